/*
 * Builds a bottom-sliding note dialog from dialog_note with a title, a message, an optional icon
 * and a close control, and shows it on request. The main constructor binds every required child
 * view by id before using any of them, and if one is missing it throws a NullPointerException
 * naming that id. The second constructor lets callers default arguments through a bit mask and
 * always hides the icon.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.listeners2.ClickRouter;
import app.network.ClickHandler;

import com.lorsara.telrotra.R;

public final class NoteDialog {
    public final Dialog dialog;

    public NoteDialog(Context context, String title, String message, String closeText, boolean showIcon) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        Dialog dialog2 = new Dialog(context, R.style.BottomDialog);
        this.dialog = dialog2;
        View inflate = dialog2.getLayoutInflater().inflate(R.layout.dialog_note, null, false);
        // missingId is advanced just before each lookup, so when a lookup returns null it still
        // holds the id that failed, which the error below reports.
        int missingId = R.id.cl_empty;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_empty);
        if (constraintLayout != null) {
            missingId = R.id.divider;
            View divider = ViewBindings.findChildViewById(inflate, R.id.divider);
            if (divider != null) {
                missingId = R.id.gl_top;
                // The guideline is only checked for presence and is not used afterwards.
                if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.gl_top)) != null) {
                    missingId = R.id.iv_title;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_title);
                    if (imageView != null) {
                        missingId = R.id.tv_close;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_close);
                        if (textView != null) {
                            missingId = R.id.tv_message;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_message);
                            if (textView2 != null) {
                                missingId = R.id.tv_title;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                                if (textView3 != null) {
                                    // Content is set only after every view is found, so a failed
                                    // lookup never leaves a half-built dialog.
                                    this.dialog.setContentView((ConstraintLayout) inflate);
                                    this.dialog.setCancelable(true);
                                    this.dialog.setCanceledOnTouchOutside(true);
                                    imageView.setVisibility(showIcon ? View.VISIBLE : View.GONE);
                                    textView3.setText(title);
                                    // A null closeText keeps the close label from the layout.
                                    if (closeText != null) {
                                        textView.setText(closeText);
                                    }
                                    textView2.setText(message);
                                    constraintLayout.setOnClickListener(new ClickRouter(26, this));
                                    textView.setOnClickListener(new ClickHandler(20, this));
                                    try {
                                        Window window = this.dialog.getWindow();
                                        if (window != null) {
                                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                            window.setBackgroundDrawableResource(android.R.color.transparent);
                                            // The window uses Animation_bottom_top for its enter
                                            // and exit animations.
                                            window.getAttributes().windowAnimations = R.style.Animation_bottom_top;
                                            return;
                                        }
                                        // A null window is raised only for the catch to log; the
                                        // dialog then keeps its default window settings.
                                        throw new NullPointerException();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; the message carries the full
        // resource name of missingId.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Bit 2 of defaults blanks the title, bit 4 blanks the message and bit 8 drops closeText so
     * the layout's label stays; the icon is always hidden. Example: defaults 10 (8 + 2) gives an
     * empty title, the given message and the layout's close label.
     */
    public NoteDialog(Context context, String title, String message, String closeText, int defaults) {
        this(context, (defaults & 2) != 0 ? "" : title, (defaults & 4) != 0 ? "" : message, (defaults & 8) != 0 ? null : closeText, false);
    }

    public final void show() {
        this.dialog.show();
    }
}
