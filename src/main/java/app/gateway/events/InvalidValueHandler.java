/*
 * Callback that shows an invalid-value dialog with the given message, taking its title and button
 * text from string resources. A null or empty message does nothing.
 */
package app.gateway.events;

import android.content.Context;

import app.dialogs.RegularDialog;

import com.lorsara.telrotra.NwDashboard.general.gateway.GatewayLanSettingFragment;
import com.lorsara.telrotra.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InvalidValueHandler extends Lambda implements Function1 {
    public final GatewayLanSettingFragment fragment;

    public InvalidValueHandler(GatewayLanSettingFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a String or null; any other type fails this cast with a
        // ClassCastException.
        String message = (String)value;
        boolean isEmpty;
        if (message == null || message.length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }

        if (!isEmpty) {
            GatewayLanSettingFragment fragment = this.fragment;
            // requireContext throws IllegalStateException if the fragment is not attached, so the
            // callback must only run while it is attached.
            Context context = fragment.requireContext();
            int defaultIndex = GatewayLanSettingFragment.DEFAULT_INDEX;
            String title = fragment.getString(R.string.InvalidValueTitle);
            String okText = fragment.getString(R.string.OK);
            (new RegularDialog(context, title, message, okText)).show();
        }

        return Unit.INSTANCE;
    }
}
