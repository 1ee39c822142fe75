/*
 * Takes a splash page template, or null, and writes its style name into one of the activity's text
 * views. Staff SSIDs show it in the date text view and all other roles in the error text view. A
 * null template or a null style falls back to the Classic template name. It returns Unit, so it
 * fits a Kotlin callback that takes a template.
 */
package app.ssid;

import android.widget.TextView;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailActivity;
import com.lorsara.util.ezmcloud.model.SplashPageTemplate;

import app.binding.FormViews;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import my.util.EzmUtils;

public final class PortalStyleUpdater extends Lambda implements Function1 {
    public final SSIDDetailActivity activity;

    @Override
    public final Object invoke(Object obj) {
        TextView textView;
        String str;
        SplashPageTemplate splashPageTemplate = (SplashPageTemplate) obj;
        SSIDDetailActivity sSIDDetailActivity = this.activity;
        int i = SSIDDetailActivity.DEFAULT_INDEX;
        // The role is read from the view model on each call, so the target view follows the role
        // at that moment.
        if (sSIDDetailActivity.getViewModel().ssidRole == EzmUtils.SSIDRoleType.STAFF) {
            FormViews formViews = this.activity.binding;
            // The binding must be set before this runs, or an uninitialized-property exception is
            // thrown.
            if (formViews == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            textView = formViews.dateText;
            // Both branches resolve the text the same way; only the view differs.
            if (splashPageTemplate != null) {
                str = splashPageTemplate.style;
                if (str == null) {
                    str = EzmUtils.PortalTemplate.Classic.name();
                }
            } else {
                str = EzmUtils.PortalTemplate.Classic.name();
            }
        } else {
            FormViews formViews2 = this.activity.binding;
            if (formViews2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            textView = formViews2.errorText;
            if (splashPageTemplate != null) {
                str = splashPageTemplate.style;
                if (str == null) {
                    str = EzmUtils.PortalTemplate.Classic.name();
                }
            } else {
                str = EzmUtils.PortalTemplate.Classic.name();
            }
        }
        textView.setText(str);
        return Unit.INSTANCE;
    }

    public PortalStyleUpdater(SSIDDetailActivity sSIDDetailActivity) {
        super(1);
        this.activity = sSIDDetailActivity;
    }
}
