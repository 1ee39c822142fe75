package app.ui.adapter;

import android.content.Context;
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

    /**
     * showAbout switches the title, card and about section. The FAQ is always hidden. tabListener
     * must be an OrgTabSupportActivity, or the cast below throws.
     */
    public SupportTabController(Context context, boolean hideContact, boolean showAbout, SupportBindingBase supportBindingBase, TabListener tabListener) {
        this.titleView = supportBindingBase.versionText;
        supportBindingBase.faqLayout.setVisibility(8);
        if (hideContact) {
            supportBindingBase.contactLayout.setVisibility(8);
        } else {
            supportBindingBase.contactLayout.setVisibility(0);
        }
        this.listener = tabListener;
        this.activity = tabListener;
        supportBindingBase.titleText.setText(context.getString(showAbout ? R.string.About : R.string.Support));
        supportBindingBase.supportCard.setVisibility(showAbout ? 8 : 0);
        supportBindingBase.aboutLayout.setVisibility(showAbout ? 0 : 8);
        ((OrgTabSupportActivity) tabListener).setupToolbar(supportBindingBase.dividerToolbar, false);
    }
}
