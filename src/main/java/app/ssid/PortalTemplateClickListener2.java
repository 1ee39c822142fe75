/*
 * Handles two clicks on a portal template editing screen, chosen by mode. Mode 0 checks that the
 * title, message and button fields are not blank and, if any are, shows a dialog naming them.
 * Otherwise it checks the page HTML against a size limit and hands a saved template to the
 * fragment's callback. Any other mode belongs to that warning dialog's confirm button: it scrolls
 * the form back to the top and closes the dialog. The fragment's binding and regularDialog are the
 * shared state, and the dialog stored in mode 0 is the one a mode 1 instance later dismisses.
 */
package app.ssid;

import android.view.View;

import app.binding.PortalTemplateBinding2;
import app.dialogs.RegularDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PortalTemplateFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.TemplatePresenter;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SplashPageTemplate;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

public final class PortalTemplateClickListener2 implements View.OnClickListener {

    public final PortalTemplateFragment fragment;
    /**
     * 0 selects the validate-and-save path; every other value selects the scroll-and-dismiss path.
     */
    public final int mode;

    public PortalTemplateClickListener2(PortalTemplateFragment frag, int mode) {
        this.mode = mode;
        this.fragment = frag;
    }

    @Override
    public void onClick(View v) {
        int i = mode;
        if (i == 0) {
            PortalTemplateFragment fragment = this.fragment;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            StringBuilder sb = new StringBuilder();
            PortalTemplateBinding2 portalTemplateBinding = fragment.binding;
            // The binding is null before the fragment's view exists or after it is destroyed;
            // reaching this point then throws instead of continuing.
            if (portalTemplateBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String obj = portalTemplateBinding.etTitle.getEditableText().toString();
            // trim surrounding whitespace
            int i3 = 0;
            int length = obj.length() - 1;
            boolean z = false;
            // Characters with code 32 or below count as blank, as in String.trim. The loop moves
            // i3 forward past leading blanks, and once z is set it moves length back past trailing
            // blanks; for "  ab " it stops at i3 = 2 and length = 3, leaving "ab".
            while (i3 <= length) {
                boolean z2 = kotlin.jvm.internal.Intrinsics.compare((int) obj.charAt(!z ? i3 : length), 32) <= 0;
                if (!z) {
                    if (!z2) {
                        z = true;
                    } else {
                        i3++;
                    }
                } else if (!z2) {
                    break;
                } else {
                    length--;
                }
            }
            // An all-blank title such as "   " ends with i3 = 3 and length = 2, so the trimmed
            // text is empty. From here on z3 means that some field name is already listed, which
            // decides whether a ", " separator goes before the next one.
            boolean z3 = obj.subSequence(i3, length + 1).toString().length() == 0;
            if (z3) {
                sb.append(fragment.getString(R.string.Title));
            }
            PortalTemplateBinding2 portalTemplateBinding2 = fragment.binding;
            if (portalTemplateBinding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String obj2 = portalTemplateBinding2.etMessage.getEditableText().toString();
            // Same trimming as for the title, applied to the message text.
            int i5 = 0;
            int length2 = obj2.length() - 1;
            boolean z4 = false;
            while (i5 <= length2) {
                boolean z5 = kotlin.jvm.internal.Intrinsics.compare((int) obj2.charAt(!z4 ? i5 : length2), 32) <= 0;
                if (!z4) {
                    if (!z5) {
                        z4 = true;
                    } else {
                        i5++;
                    }
                } else if (!z5) {
                    break;
                } else {
                    length2--;
                }
            }
            // With the title also blank, the list so far reads the title name, then ", ", then the
            // message name.
            if (obj2.subSequence(i5, length2 + 1).toString().length() == 0) {
                if (z3) {
                    sb.append(", ");
                }
                sb.append(fragment.getString(R.string.Message));
                z3 = true;
            }
            PortalTemplateBinding2 portalTemplateBinding3 = fragment.binding;
            if (portalTemplateBinding3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Same trimming again for the button label.
            String obj3 = portalTemplateBinding3.etButton.getEditableText().toString();
            int i6 = 0;
            int length3 = obj3.length() - 1;
            boolean z6 = false;
            while (i6 <= length3) {
                boolean z7 = kotlin.jvm.internal.Intrinsics.compare((int) obj3.charAt(!z6 ? i6 : length3), 32) <= 0;
                if (!z6) {
                    if (!z7) {
                        z6 = true;
                    } else {
                        i6++;
                    }
                } else if (!z7) {
                    break;
                } else {
                    length3--;
                }
            }
            if (obj3.subSequence(i6, length3 + 1).toString().length() == 0) {
                if (z3) {
                    sb.append(", ");
                }
                sb.append(fragment.getString(R.string.button));
                z3 = true;
            }
            // z8 is set only when no field is blank and the size check passes; it gates the save
            // at the end.
            boolean z8 = false;
            if (z3) {
                String string = fragment.getString(R.string.InvalidValueTitle);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.InvalidValueTitle)");
                String string2 = fragment.getString(R.string.dialog_value_invalid_empty);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.dialog_value_invalid_empty)");
                // The comma-separated list of blank field names is substituted into the
                // empty-value message.
                String format = text.StringFormatter.format(new Object[]{sb.toString()}, 1, string2, "format(format, *args)");
                String string3 = fragment.getString(R.string.YES);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.YES)");
                // The confirm button gets a mode 1 listener on the same fragment. The new dialog
                // is stored on the fragment because that listener reads it back from there to
                // dismiss it.
                fragment.regularDialog = new RegularDialog(fragment.requireContext(), string, format, string3, new PortalTemplateClickListener2(fragment, 1));
                RegularDialog regularDialog = fragment.regularDialog;
                if (regularDialog != null) {
                    regularDialog.setCancelable(false);
                    RegularDialog regularDialog2 = fragment.regularDialog;
                    if (regularDialog2 != null) {
                        regularDialog2.show();
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("regularDialog");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("regularDialog");
                    throw null;
                }
            } else {
                // html must be set by now; checkNotNull throws if it is null.
                String str = fragment.html;
                kotlin.jvm.internal.Intrinsics.checkNotNull(str);
                Charset charset = StandardCharsets.UTF_8;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
                byte[] bytes = str.getBytes(charset);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                // The limit applies to the UTF-8 byte length, not the character count, so any
                // character outside ASCII counts as more than one byte.
                int length4 = bytes.length;
                TemplatePresenter networkHelper = fragment.getNetworkHelper();
                String str2 = fragment.html;
                // getNetworkHelper must return non-null here, even though the size call below is
                // static.
                Objects.requireNonNull(networkHelper);
                // The bytes counted by logoByteSize are taken off before the comparison with
                // 128000. For example, 140000 bytes of HTML of which 20000 are logo gives 120000
                // and passes, while 150000 with the same logo gives 130000 and shows the error
                // dialog below.
                if (length4 - TemplatePresenter.logoByteSize(str2) <= 128000) {
                    z8 = true;
                } else {
                    String string4 = fragment.getString(R.string.Error);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.Error)");
                    String string5 = fragment.getString(R.string.SplashPageLimitMessage);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.SplashPageLimitMessage)");
                    String string6 = fragment.getString(R.string.OK);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.OK)");
                    // This error dialog is built without a click listener, unlike the blank-field
                    // warning.
                    fragment.regularDialog = new RegularDialog(fragment.requireContext(), string4, string5, string6);
                    RegularDialog regularDialog3 = fragment.regularDialog;
                    if (regularDialog3 != null) {
                        regularDialog3.setCancelable(false);
                        RegularDialog regularDialog4 = fragment.regularDialog;
                        if (regularDialog4 != null) {
                            regularDialog4.show();
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("regularDialog");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("regularDialog");
                        throw null;
                    }
                }
            }
            if (z8) {
                // A new template with no templateId is built with the fragment's authType, and an
                // existing one uses the constructor without it. Either way its name is the fixed
                // text "Saved Page".
                SplashPageTemplate splashPageTemplate = fragment.templateId == null
                        ? new SplashPageTemplate(fragment.authType, "Saved Page", fragment.html)
                        : new SplashPageTemplate("Saved Page", fragment.html);
                // For a new template this assigns null, overwriting whatever id the constructor
                // may have set.
                splashPageTemplate.id = fragment.templateId;
                // Only reached when every field is filled in and the size check passed.
                fragment.callback.applyTemplate(splashPageTemplate);
            }
        } else {
            PortalTemplateFragment fragment2 = this.fragment;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment2, "this$0");
            PortalTemplateBinding2 portalTemplateBinding4 = fragment2.binding;
            if (portalTemplateBinding4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Scrolls the form to the top before the warning dialog closes.
            portalTemplateBinding4.scrollView.smoothScrollTo(0, 0);
            // regularDialog is the warning dialog that mode 0 stored before creating this
            // listener; if none is stored, the access throws.
            RegularDialog regularDialog5 = fragment2.regularDialog;
            if (regularDialog5 != null) {
                regularDialog5.dismiss();
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("regularDialog");
                throw null;
            }
        }
    }
}
