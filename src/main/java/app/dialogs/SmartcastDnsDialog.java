/*
 * Builds a non-cancelable, full-screen dialog from an inflated layout and binds its required child
 * views by hand into a ViewVariantBinding. If any required view is absent, the constructor throws
 * a NullPointerException naming it, so no half-built dialog is returned. Two views of the binding
 * get click listeners that also hold this dialog: one is given the ActionDispatcher, the other the
 * NoOpClickListener.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.lorsara.telrotra.R;

import app.binding.ViewVariantBinding;
import app.clicks.DnsDialogClickListener;
import app.signup.ClickDispatcher;
import app.ssid.NoOpClickListener;
import kotlin.jvm.internal.Intrinsics;
import util.ViewFinder;
import app.tensor.ActionDispatcher;

public final class SmartcastDnsDialog {
    /**
     * Set only after every required view is found, so it is non-null whenever the constructor
     * returns normally.
     */
    public ViewVariantBinding binding;
    public final Dialog dialog;

    public interface DnsListener {
    }

    public SmartcastDnsDialog(Context context, ActionDispatcher actionDispatcher, NoOpClickListener noOpClickListener) {
        // Fails before any dialog is created if the context is null.
        Intrinsics.checkNotNullParameter(context, "context");
        this.dialog = new Dialog(context, R.style.RegularDialogActivity);
        // Inflated with no parent, so the layout is attached only by setContentView below.
        View view = this.dialog.getLayoutInflater().inflate(R.layout.dialog_smarcast_dns, null, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported
        int i = R.id.border_left;
        // The left guideline only has to exist; unlike the other views, it is not passed into the
        // binding.
        if (((Guideline) ViewFinder.findChildViewById(R.id.border_left, view)) != null) {
            i = R.id.border_right;
            Guideline guideline = (Guideline) ViewFinder.findChildViewById(R.id.border_right, view);
            if (guideline != null) {
                i = R.id.rb_auto_enable_mdns;
                RadioButton autoButton = (RadioButton) ViewFinder.findChildViewById(R.id.rb_auto_enable_mdns, view);
                if (autoButton != null) {
                    i = R.id.rb_manual_enable_mdns;
                    RadioButton manualButton = (RadioButton) ViewFinder.findChildViewById(R.id.rb_manual_enable_mdns, view);
                    if (manualButton != null) {
                        i = R.id.rg;
                        RadioGroup radioGroup = (RadioGroup) ViewFinder.findChildViewById(R.id.rg, view);
                        if (radioGroup != null) {
                            i = R.id.tv_message;
                            TextView messageText = (TextView) ViewFinder.findChildViewById(R.id.tv_message, view);
                            if (messageText != null) {
                                i = R.id.tv_negative;
                                TextView negativeText = (TextView) ViewFinder.findChildViewById(R.id.tv_negative, view);
                                if (negativeText != null) {
                                    i = R.id.tv_positive;
                                    TextView positiveText = (TextView) ViewFinder.findChildViewById(R.id.tv_positive, view);
                                    if (positiveText != null) {
                                        i = R.id.tv_title;
                                        TextView titleText = (TextView) ViewFinder.findChildViewById(R.id.tv_title, view);
                                        if (titleText != null) {
                                            // The root cast requires the layout's top element to
                                            // be a ConstraintLayout; otherwise a
                                            // ClassCastException is thrown here.
                                            this.binding = new ViewVariantBinding((ConstraintLayout) view, guideline, autoButton,
                                                    manualButton, radioGroup, messageText, negativeText, positiveText, titleText);
                                            this.dialog.setContentView(this.binding.getRoot());
                                            // Neither the back key nor an outside tap closes this
                                            // dialog.
                                            this.dialog.setCancelable(false);
                                            this.dialog.setCanceledOnTouchOutside(false);
                                            ((TextView) this.binding.topView).setOnClickListener(new ClickDispatcher(4, this, actionDispatcher));
                                            this.binding.subtitleView.setOnClickListener(new DnsDialogClickListener(noOpClickListener, this));
                                            try {
                                                Window window = this.dialog.getWindow();
                                                if (window != null) {
                                                    // The dialog covers the whole
                                                    // screen in both directions.
                                                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                                    // The window's default background is replaced with a
                                                    // transparent one.
                                                    window.setBackgroundDrawableResource(android.R.color.transparent);
                                                } else {
                                                    // A null window becomes an exception that the catch
                                                    // only prints, so the dialog keeps its default
                                                    // window size.
                                                    throw new NullPointerException();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // Returning here skips the missing-view throw below,
                                            // which is reached only when one of the lookups
                                            // returned null.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // At this point i still holds the id of the failed lookup; for example, it is
        // R.id.tv_positive when only the positive text is missing. getResourceName turns it into
        // its full package:type/name form.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
