/*
 * Focus-change listener shared by two screens and picked by kind. Kind 0 adjusts the bandwidth
 * limit screen's bottom padding around the soft keyboard. Any other kind moves the cursor to the
 * end of the smart cast edit dialog's name field when it gains focus. target holds the screen
 * object and is cast to the type that the kind requires.
 */
package app.ssid;

import android.view.View;
import android.widget.EditText;

import app.binding.ActivityBandwidthLimitBinding;
import app.binding.DialogSmartCastEditBinding;
import app.net.ui.SmartCastEditDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailBandwidthLimitActivity;

import kotlin.jvm.internal.Intrinsics;

import my.util.EzmUtils;

public final class SsidFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    /**
     * Must be an SSIDDetailBandwidthLimitActivity when kind is 0 and a SmartCastEditDialog
     * otherwise, or the cast throws ClassCastException.
     */
    public final Object target;

    public SsidFocusListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                {
                    SSIDDetailBandwidthLimitActivity activity = (SSIDDetailBandwidthLimitActivity) this.target;
                    int index = SSIDDetailBandwidthLimitActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // This branch ignores hasFocus and depends only on whether the keyboard is
                    // shown.
                    if (activity.isKeyboardShown()) {
                        ActivityBandwidthLimitBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Padding is added only when the bottom padding is still 0 and the footer
                        // is hidden, so repeated focus changes do not stack it.
                        if (binding.content.getPaddingBottom() == 0) {
                            ActivityBandwidthLimitBinding binding1 = activity.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // 8 == View.GONE
                            if (binding1.footer.getVisibility() == View.GONE) {
                                ActivityBandwidthLimitBinding binding2 = activity.binding;
                                if (binding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // 160 dp is converted to pixels for this activity and set as
                                // bottom padding only; the other sides become 0.
                                binding2.content.setPadding(0, 0, 0, EzmUtils.convertDPtoPixel(activity, 160.0F));
                            }
                        }
                    } else {
                        ActivityBandwidthLimitBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // With the keyboard hidden, a DeferredTaskRunnable with code 13 and this
                        // activity is posted on content to run 325 ms later.
                        binding.content.postDelayed(new androidx.compose.ui.platform.DeferredTaskRunnable(13, activity), 325L);
                    }
                    return;
                }
            default:
                {
                    SmartCastEditDialog dialog = (SmartCastEditDialog) this.target;
                    int index = SmartCastEditDialog.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    // Acts only when focus is gained; setting the selection to the text length
                    // puts the cursor after the last character, for example at 5 for "Hello".
                    if (hasFocus) {
                        DialogSmartCastEditBinding binding = dialog.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        EditText editText = binding.etName;
                        editText.setSelection(editText.getText().length());
                    }
                    return;
                }
        }
    }
}
