/*
 * Sets up the shared support and about screen from two flags. The FAQ section is always hidden,
 * the contact section is hidden when hideContact is set, and showAbout swaps the title and chooses
 * between the support card and the about section. The listener is then cast to
 * OrgTabSupportActivity to set up the toolbar, so it must be that activity.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorsara.telrotra.OrgTab.OrgTabSupportActivity;
import com.lorsara.telrotra.R;

import app.binding.SupportBindingBase;
import app.base.BasePresenter;

public final class SupportTabController extends BasePresenter {
    public TextView titleView;
    public TabListener listener;
    // The binding's click handlers reach the screen (an OrgTabSupportActivity) under this name.
    public TabListener activity;

    public interface TabListener {
    }

    public SupportTabController(Context context, boolean hideContact, boolean showAbout, SupportBindingBase supportBindingBase, TabListener tabListener) {
        this.titleView = supportBindingBase.versionText;
        supportBindingBase.faqLayout.setVisibility(View.GONE);
        if (hideContact) {
            supportBindingBase.contactLayout.setVisibility(View.GONE);
        } else {
            supportBindingBase.contactLayout.setVisibility(View.VISIBLE);
        }
        this.listener = tabListener;
        this.activity = tabListener;
        // One flag drives the title, the support card and the about section together, so exactly
        // one of the two sections is visible.
        supportBindingBase.titleText.setText(context.getString(showAbout ? R.string.About : R.string.Support));
        supportBindingBase.supportCard.setVisibility(showAbout ? View.GONE : View.VISIBLE);
        supportBindingBase.aboutLayout.setVisibility(showAbout ? View.VISIBLE : View.GONE);
        ((OrgTabSupportActivity) tabListener).setupToolbar(supportBindingBase.dividerToolbar, false);
    }
}
