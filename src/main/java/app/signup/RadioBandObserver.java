/*
 * Observes boolean LiveData for two screens, with kind choosing which. Kind 0 enables and fades
 * the login activity's sign-in button. Any other kind treats the owner as the diagnostics fragment
 * and sets its two band labels to 2.4G or 5G text, colour and background from the view model's
 * band24 and band5 values, then pushes those flags back to the view model.
 */
package app.signup;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.lorsara.telrotra.Login.Activity_Login;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagActivityFragment;
import com.lorsara.telrotra.R;

import app.binding.DeviceItemBinding;

/**
 * One class serves both screens; kind must match the owner's type or the cast in onChanged throws
 * ClassCastException.
 */
public final class RadioBandObserver implements Observer {
    public final int kind;
    /**
     * Held as Object because it is either the login activity or the diagnostics fragment,
     * depending on kind.
     */
    public final Object owner;

    public RadioBandObserver(int kind, Object activity){
        this.kind = kind;
        this.owner =activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind){
            case 0:{
                Activity_Login activity = (Activity_Login) this.owner;
                Boolean valueOf = (Boolean) obj;
                // An enabled button is drawn at full opacity and a disabled one at half, so the
                // button's look always matches whether it can be tapped.
                activity.binding.signinButton.setAlpha(valueOf ? 1.0F : 0.5F);
                activity.binding.signinButton.setEnabled(valueOf);
                break;
            }
            // Every kind other than 0 lands here; the labels come from the view model's band
            // values, not from the observed value.
            default: {
                DiagActivityFragment activity = (DiagActivityFragment) this.owner;
                ((Boolean) obj).booleanValue();
                int i10 = DiagActivityFragment.DEFAULT_INDEX;
                // Throws a Kotlin null-parameter error if the fragment is null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // An unset band value counts as false, so a missing band24 or band5 gives the 5G
                // label set.
                Object obj2 = activity.getViewModel().band24.getValue();
                if (obj2 == null) {
                    obj2 = Boolean.FALSE;
                }
                boolean booleanValue2 = ((Boolean) obj2).booleanValue();
                Object obj3 = activity.getViewModel().band5.getValue();
                if (obj3 == null) {
                    obj3 = Boolean.FALSE;
                }
                boolean booleanValue3 =
                        ((Boolean) obj3).booleanValue();

                DeviceItemBinding fragment;
                // band1Label follows band24: true gives "2.4G" with the 2.4G colour and
                // background, false gives "5G" with the 5G colour and background.
                if (booleanValue2) {
                    fragment = activity.binding;
                    // The Kotlin helper throws UninitializedPropertyAccessException when the
                    // fragment's binding has not been set, for example before its view exists, so
                    // throw null is never reached.
                    if (fragment == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The label text is a literal here, whereas the activity version reads it from
                    // string resources.
                    fragment.band1Label.setText("2.4G");
                    DeviceItemBinding fragment2 =
                            activity.binding;
                    if (fragment2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView =
                            fragment2.band1Label;
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached to a context, so this observer must only fire while the fragment is
                    // attached.
                    Context requireContext = activity.requireContext();
                    Object obj4 = androidx.core.content.ContextCompat.class;
                    textView.
                            setTextColor(androidx.core.content.ContextCompat.getColor(requireContext, R.color.textRadio24));
                    DeviceItemBinding fragment3 =
                            activity.binding;
                    if (fragment3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView2 = fragment3.band1Label;
                    Context requireContext2 = activity.requireContext();
                    textView2.
                            setBackground(androidx.core.content.ContextCompat.getDrawable(requireContext2, R.drawable.background_radio_24));
                } else {
                    fragment = activity.binding;
                    if (fragment == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragment.band1Label.setText("5G");
                    DeviceItemBinding fragment4 =
                            activity.binding;
                    if (fragment4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView3 =
                            fragment4.band1Label;
                    Context requireContext3 = activity.requireContext();
                    Object obj5 = androidx.core.content.ContextCompat.class;
                    textView3.
                            setTextColor(androidx.core.content.ContextCompat.getColor(requireContext3, R.color.textRadio5));
                    DeviceItemBinding fragment5 =
                            activity.binding;
                    if (fragment5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView4 = fragment5.band1Label;
                    Context requireContext4 = activity.requireContext();
                    textView4.
                            setBackground(androidx.core.content.ContextCompat.getDrawable(requireContext4, R.drawable.background_radio_5));
                }
                // band2Label follows band5 with the same rule as band1Label.
                if (booleanValue3) {
                    DeviceItemBinding fragment6 =
                            activity.binding;
                    if (fragment6 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragment6.band2Label.setText("2.4G");
                    DeviceItemBinding fragment7 =
                            activity.binding;
                    if (fragment7 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView5 = fragment7.band2Label;
                    Context requireContext5 = activity.requireContext();
                    textView5.
                            setTextColor(androidx.core.content.ContextCompat.getColor(requireContext5, R.color.textRadio24));
                    DeviceItemBinding fragment8 =
                            activity.binding;
                    if (fragment8 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView6 =
                            fragment8.band2Label;
                    Context requireContext6 = activity.requireContext();
                    textView6.
                            setBackground(androidx.core.content.ContextCompat.getDrawable(requireContext6, R.drawable.background_radio_24));
                } else {
                    DeviceItemBinding fragment9 =
                            activity.binding;
                    if (fragment9 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragment9.band2Label.setText("5G");
                    DeviceItemBinding fragment10 =
                            activity.binding;
                    if (fragment10 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView7 = fragment10.band2Label;
                    Context requireContext7 = activity.requireContext();
                    textView7.
                            setTextColor(androidx.core.content.ContextCompat.getColor(requireContext7, R.color.textRadio5));
                    DeviceItemBinding fragment11 =
                            activity.binding;
                    if (fragment11 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView8 =
                            fragment11.band2Label;
                    Context requireContext8 = activity.requireContext();
                    textView8.
                            setBackground(androidx.core.content.ContextCompat.getDrawable(requireContext8, R.drawable.background_radio_5));
                }
                // Sends both flags back to the view model after the labels are updated; the third
                // argument is always false here.
                activity.getViewModel().updateBands(booleanValue2, booleanValue3, false);
            }
        }
    }
}
