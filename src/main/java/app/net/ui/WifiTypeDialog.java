/*
 * Shows a bottom sheet for choosing a Wi-Fi type and keeps the current choice in wifiType. The
 * constructor loads the layout and looks up each required child view. If one is missing, it throws
 * a NullPointerException that names it. Otherwise it wraps the views in a binding, sets them as
 * the dialog's content and attaches the click listeners. It then sets ivM1's visibility from
 * showProAp and applies the starting type through setWifiType. The DispatchClick on btnDone also
 * calls setWifiType, with General, so that method keeps wifiType and the icon visibility in step.
 */
package app.net.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorsara.telrotra.R;

import util.ViewFinder;

import my.util.EzmUtils;

import app.telrotra.ui.MultiActionClickListener;

import app.dialogs.ActionClickListener;
import app.dialogs.DialogClickListener;

import app.binding.AddAnotherStepBinding;

import app.callbacks.HtMode24MenuClickListener;

public final class WifiTypeDialog {
    public AddAnotherStepBinding binding;
    public final BottomSheetDialog dialog;
    /**
     * Set first from the constructor argument, then replaced on each setWifiType call.
     */
    public EzmUtils.WifiType wifiType;

    public interface Listener {
    }

    public WifiTypeDialog(Context context, boolean showProAp, EzmUtils.WifiType type, HtMode24MenuClickListener listener) {
        this.wifiType = type;
        this.dialog = new BottomSheetDialog(context, R.style.BottomSheetRoundDialog);
        // Inflated without a parent. The root is attached to the dialog later by setContentView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_option_wifi_type, (ViewGroup) null, false);
        // i is updated before each lookup. When one lookup returns null, the nested checks fall
        // through to the throw, and the message names that view; for example, a layout without
        // tv_title reports tv_title's resource name.
        int i = R.id.iv_pro_ap;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(i, inflate);
        if (imageView != null) {
            i = R.id.iv_smart_cast;
            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(i, inflate);
            if (imageView2 != null) {
                i = R.id.iv_wireless;
                ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(i, inflate);
                if (imageView3 != null) {
                    i = R.id.ll_smart_cast;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(i, inflate);
                    if (linearLayout != null) {
                        i = R.id.ll_wireless;
                        LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(i, inflate);
                        if (linearLayout2 != null) {
                            i = R.id.tv_cancel;
                            TextView textView = (TextView) ViewFinder.findChildViewById(i, inflate);
                            if (textView != null) {
                                i = R.id.tv_positive;
                                TextView textView2 = (TextView) ViewFinder.findChildViewById(i, inflate);
                                if (textView2 != null) {
                                    i = R.id.tv_smart_cast;
                                    TextView textView3 = (TextView) ViewFinder.findChildViewById(i, inflate);
                                    if (textView3 != null) {
                                        i = R.id.tv_title;
                                        TextView textView4 = (TextView) ViewFinder.findChildViewById(i, inflate);
                                        if (textView4 != null) {
                                            i = R.id.tv_wireless;
                                            TextView textView5 = (TextView) ViewFinder.findChildViewById(i, inflate);
                                            if (textView5 != null) {
                                                // The root is cast to LinearLayout, so the layout's
                                                // top-level element must be one.
                                                LinearLayout root = (LinearLayout) inflate;
                                                this.binding = new AddAnotherStepBinding(root, imageView, imageView2, imageView3, linearLayout, linearLayout2, textView, textView2, textView3, textView4);
                                                this.dialog.setContentView(root);
                                                ((LinearLayout) this.binding.btnDone).setOnClickListener(new DispatchClick(0, this));
                                                ((LinearLayout) this.binding.btnAddAnother).setOnClickListener(new DialogClickListener(3, this));
                                                this.binding.tvM1.setOnClickListener(new MultiActionClickListener(11, listener, this));
                                                this.binding.next.setOnClickListener(new ActionClickListener(4, this));
                                                // GONE takes the icon out of the layout entirely, so
                                                // no empty space is left where it was.
                                                this.binding.ivM1.setVisibility(showProAp ? View.VISIBLE : View.GONE);
                                                // Called last because setWifiType reads views from
                                                // the binding, which must already be assigned.
                                                setWifiType(this.wifiType);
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
        }
        // Reached only when a lookup returned null. getResourceName turns the id held in i into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Stores the type and toggles two icons in opposite directions. For General, ivM2 is hidden
     * and ivTitle is shown. For any other type, ivM2 is shown and ivTitle is hidden.
     */
    public final void setWifiType(EzmUtils.WifiType wifiType) {
        int general;
        // general is 1 for General and 0 for every other type. It serves only as a flag.
        if (wifiType == EzmUtils.WifiType.General) {
            general = 1;
        } else {
            general = 0;
        }
        // A null type is not equal to General, so null is handled like any other non-General type.
        this.wifiType = wifiType;
        // titleVisibility starts as GONE and changes to VISIBLE only for General.
        int titleVisibility = View.GONE;
        this.binding.ivM2.setVisibility(general != 0 ? View.GONE : View.VISIBLE);
        ImageView imageView = this.binding.ivTitle;
        if (general != 0) {
            titleVisibility = View.VISIBLE;
        }
        imageView.setVisibility(titleVisibility);
    }
}
