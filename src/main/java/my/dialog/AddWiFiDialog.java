/*
 * Shows a bottom sheet whose container holds a stack of child pages, opening on SsidDetailFragment
 * once the view exists. Child pages talk back through the SplashPageCallbacks methods.
 * restoreState pushes a PortalTemplateFragment built from a bundle, applyTemplate records the
 * chosen template (read back by currentTemplate) and steps back a page, and hideLoading notifies
 * the caller and closes the sheet. Every page is added through showFragment, so each one is a
 * back-stack entry and popping returns to the page below.
 */
package my.dialog;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dialogs.BottomSheetShowListener;
import app.ssid.SplashPageCallbacks;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PortalTemplateFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailFragment;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SplashPageTemplate;

import util.ViewFinder;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AddWiFiDialog extends BottomSheetDialogFragment implements SplashPageCallbacks {
    public static final int DEFAULT_CODE = 0;
    /**
     * Receives notifyDone only from hideLoading, right before the sheet closes.
     */
    public final WiFiDialogCallback callback;
    public SplashPageTemplate template;
    public boolean ready;
    public boolean loading = false;
    // Read by BottomSheetShowListener: the page sheet opens at full height, expanded, never half-collapsed.
    public boolean fullHeight = true, expanded = true, skipCollapsed = true;

    public interface WiFiDialogCallback {
        void notifyDone();
    }

    public AddWiFiDialog(Application app, WiFiDialogCallback callback) {
        super();
        this.callback = callback;
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    // The fragment manager recreates a shown sheet (rotation, process restore) through this; the
    // callback is gone then, so onCreate closes it.
    public AddWiFiDialog() {
        this(null, null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        // The listener is attached before the dialog is shown, so it runs on the first display.
        dialog.setOnShowListener(new BottomSheetShowListener(dialog, this));
        return dialog;
    }

    @Override
    public final void applyTemplate(final SplashPageTemplate newTemplate) {
        // Stored before showLoading, which may close the whole sheet, so the value is kept on this
        // fragment either way.
        template = newTemplate;
        showLoading();
    }


    @Override
    public final SplashPageTemplate currentTemplate() {
        return template;
    }

    @Override
    public final void restoreState(Bundle bundle) {
        // The bundle becomes the new page's arguments unchanged, and the page is pushed above the
        // current one.
        PortalTemplateFragment portalTemplateFragment = new PortalTemplateFragment(this);
        portalTemplateFragment.setArguments(bundle);
        showFragment(portalTemplateFragment);
    }

    public boolean dismissed;

    // Goes back one page unless the SSID detail page is on top; otherwise closes the dialog.
    @Override
    public final void showLoading() {
        FragmentManager fm = getChildFragmentManager();

        fm.getBackStackEntryCount();

        for (Fragment ignored : fm.getFragments()) {
        }

        // The first page is itself on the back stack, so the count is above zero even with one
        // page. Popping that page would leave the container empty, which is why the
        // SsidDetailFragment check sends that case to dismiss.
        if (fm.getBackStackEntryCount() > 0) {
            List<Fragment> list = fm.getFragments();
            if (!(CollectionsKt.last(list) instanceof SsidDetailFragment)) {
                fm.popBackStack();
                return;
            }
        }

        dismiss();
    }

    @Override
    public final void hideLoading() {
        callback.notifyDone();
        dismiss();
    }

    public final void showFragment(Fragment fragment) {

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // replace removes the current page's view from the container, and addToBackStack lets
        // popBackStack restore it.
        transaction.replace(R.id.container, fragment, null);

        transaction.addToBackStack(null);
        transaction.commit();

        // Runs the commit now instead of later, so getFragments already lists the new page when
        // showLoading next checks the top.
        getChildFragmentManager().executePendingTransactions();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        showFragment(new SsidDetailFragment(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.dialog_create_wifi, container, false);
        // i tracks the ID being checked, so the exception names the first required view that is
        // missing.
        int i = R.id.cl_loading;
        ConstraintLayout constraintLayout = ViewFinder.findChild(R.id.cl_loading, inflate);
        if (constraintLayout != null) {
            i = R.id.container;
            FrameLayout frameLayout = ViewFinder.findChild(R.id.container, inflate);
            if (frameLayout != null) {

                // The layout's root must be a RelativeLayout; any other root type fails here with
                // ClassCastException.
                return (RelativeLayout) inflate;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
