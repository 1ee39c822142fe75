/*
 * Delivers one result for a request code: looks up the key stored for that code, then passes the
 * value to the registered callback or keeps it under the key for later.
 */
package androidx.activity;

import contract.ResultContract;

public final class f_2 implements Runnable {
    public final ComponentActivity$b A;
    public final int m;
    public final ResultContract.ImmediateResult z;

    public f_2(ComponentActivity$b registry, int requestCode, ResultContract.ImmediateResult result) {
        this.A = registry;
        this.m = requestCode;
        this.z = result;
    }

    @Override
    public final void run() {
        ComponentActivity$b registry = this.A;
        int requestCode = this.m;
        Object obj = this.z.value;
        String str = (String) registry.b.get(requestCode);
        // An unknown request code ends the run with no effect.
        if (str != null) {
            androidx.activity.result.f_2.a_2 callbackEntry = (androidx.activity.result.f_2.a_2) registry.f.get(str);
            // With no entry or no callback, the key is removed from h and the value is saved in g
            // under that key.
            if (callbackEntry == null || callbackEntry.a == null) {
                registry.h.remove(str);
                registry.g.put(str, obj);
                return;
            }
            androidx.activity.result.ActivityResultCallback callback = callbackEntry.a;
            // The callback fires only if the key was still in e; removing it means a second
            // delivery for the same key is skipped unless the key is added again.
            if (registry.e.remove(str)) {
                callback.b(obj);
            }
        }
    }
}
