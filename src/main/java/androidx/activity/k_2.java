/*
 * Consumes one value and acts on the stored target chosen by a: 0 treats it as an
 * OnBackPressedDispatcher, any other value as a FragmentManager.
 */
package androidx.activity;

import androidx.fragment.app.FragmentManager;

import compat.VersionCheck;

import util.ValueConsumer;

public final class k_2 implements ValueConsumer {
    public final int a;
    public final Object b;

    public k_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override // util.ValueConsumer
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher) this.b;
                Boolean bool = (Boolean) obj;
                onBackPressedDispatcher.getClass();
                // The Boolean is never read; c runs only when VersionCheck.isSupported returns
                // true.
                if (VersionCheck.isSupported()) {
                    onBackPressedDispatcher.c();
                    return;
                }
                return;
            default:
                FragmentManager manager = (FragmentManager) this.b;
                Integer num = (Integer) obj;
                // Acts only when O() is true and the value is exactly 80; any other number, or a
                // false O(), returns at once.
                if (!manager.O() || num.intValue() != 80) {
                    return;
                }
                manager.m(false);
                return;
        }
    }
}
