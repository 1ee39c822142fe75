/*
 * Shows a new support pass code. It hides the request section, reveals the pass-code section, and
 * fills two texts from resource format strings: one with the ticket value and one with the expiry
 * time. Each step rereads the activity's binding and throws UninitializedPropertyAccessException
 * if it is unset, leaving any visibility changes already made in place.
 */
package app.telrotra.ui;

import android.view.View;
import android.widget.TextView;

import com.lorsara.telrotra.NetworkTab.SupportActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SupportTicket;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import app.binding.SupportActivityBinding;

public final class SupportTicketLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SupportActivity activity;

    public SupportTicketLambda(SupportActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        SupportTicket ticket = (SupportTicket) o;
        SupportActivityBinding firstBinding;
        firstBinding = this.activity.binding;
        if (firstBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The request section is hidden before the pass code is shown, so only one of the two
        // stays on screen.
        firstBinding.requestLayout.setVisibility(View.GONE);
        SupportActivityBinding secondBinding = this.activity.binding;
        if (secondBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        secondBinding.passCodeLayout.setVisibility(View.VISIBLE);
        SupportActivity activity = this.activity;
        SupportActivityBinding binding = activity.binding;
        if (binding != null) {
            TextView textView = binding.passCodeText;
            String str = activity.getString(R.string.PassCodeMessage);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.PassCodeMessage)");
            // The resource string needs one format placeholder for ticket.ticket. String.format
            // here uses the default locale.
            String format = String.format(str, Arrays.copyOf(new Object[]{ticket.ticket}, 1));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            textView.setText(format);
            Locale locale = Locale.ENGLISH;
            // The English locale keeps the "yyyy-MM-dd HH:mm" output in Latin digits. No time zone
            // is set, so the device default applies.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", locale);
            SupportActivity activity2 = this.activity;
            SupportActivityBinding binding2 = activity2.binding;
            if (binding2 != null) {
                TextView textView2 = binding2.passCodeExpireText;
                String str2 = activity2.getString(R.string.PassCodeExpireMessage);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str2, "getString(R.string.PassCodeExpireMessage)");
                // Date reads expiration_date as epoch milliseconds, and the value must be non-null
                // because it is unboxed. The formatted time fills the expire message's single
                // placeholder.
                String format2 = String.format(str2, Arrays.copyOf(new Object[]{dateFormat.format(new Date(ticket.expiration_date.longValue()))}, 1));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
                textView2.setText(format2);
                return kotlin.Unit.INSTANCE;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
