/*
 * Fragment shown after a successful registration that inflates the success layout, wires its two
 * buttons to click listeners and fills in its text. It shares a RegisterMainViewModel with its
 * host activity and reads only isEditable from it: when that flag is false, the title, icon and
 * done-button label switch to the manage-device variants. It then builds the follow-up message
 * with styled spans over two substrings before returning the root view.
 */
package com.lorsara.telrotra.Registration;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import com.lorsara.telrotra.R;

import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentViewModelLazyKt;

import androidx.lifecycle.viewmodel.CreationExtras;

import l7.ItemScanSnBinding;

import app.listeners2.ActionClickListener;
import app.listeners2.ClickDispatcher2;

import app.registration.RegisterMainViewModel;

import app.binding.AddAnotherStepBinding;


public final class RegistrationResultSuccessFragment extends Fragment {
    /**
     * Activity-scoped view model: the store, creation extras and factory all come from
     * requireActivity(), so this fragment gets the same RegisterMainViewModel instance as any
     * other fragment that uses the activity scope. It is created lazily on the first getValue()
     * call, which happens in onCreateView, once the fragment is attached.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RegisterMainViewModel.class), new Function0<ViewModelStore>() {
        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = RegistrationResultSuccessFragment.this.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
    }, new Function0<CreationExtras>() {
        @Override
        public final CreationExtras invoke() {
            CreationExtras defaultViewModelCreationExtras = RegistrationResultSuccessFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }
    }, new Function0<ViewModelProvider.Factory>() {
        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = RegistrationResultSuccessFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    });
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException
     * through the guards below.
     */
    public ItemScanSnBinding binding;

    @Override
    @SuppressLint({"UseCompatLoadingForDrawables"})
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.fragment_registration_success, viewGroup, false);
        View layoutReady = ViewBindings.findChildViewById(view, R.id.layout_ready);
        // The layout must contain layout_ready; otherwise a NullPointerException naming that
        // resource id is thrown.
        if (layoutReady == null) {
            String resourceName = view.getResources().getResourceName(R.id.layout_ready);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        AddAnotherStepBinding contentBinding = AddAnotherStepBinding.bind(layoutReady);
        // The inflated root and the bound layout_ready content are wrapped together, and the code
        // below reaches the buttons and texts through contentView.
        this.binding = new ItemScanSnBinding(5, (FrameLayout) view, contentBinding);
        ((Button) contentBinding.btnDone).setOnClickListener(new ActionClickListener(17, this));
        ItemScanSnBinding itemScanSnBinding = this.binding;
        if (itemScanSnBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) itemScanSnBinding.contentView.btnAddAnother).setOnClickListener(new ClickDispatcher2(13, this));
        // Only the non-editable case changes the texts; when isEditable is true, the title, icon
        // and button text stay as inflated.
        if (!((RegisterMainViewModel) this.viewModel.getValue()).isEditable) {
            ItemScanSnBinding itemScanSnBinding2 = this.binding;
            if (itemScanSnBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            itemScanSnBinding2.contentView.tvTitle.setText(getString(R.string.Device_Ready_Manage));
            ItemScanSnBinding itemScanSnBinding3 = this.binding;
            if (itemScanSnBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Context.getDrawable resolves the drawable against the current theme; the lint
            // warning for this call is suppressed on the method.
            itemScanSnBinding3.contentView.ivTitle.setImageDrawable(requireContext().getDrawable(R.drawable.ic_device_create_ready));
            ItemScanSnBinding itemScanSnBinding4 = this.binding;
            if (itemScanSnBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((Button) itemScanSnBinding4.contentView.btnDone).setText(getString(R.string.Manage_The_Device));
        }
        // Highlight the PWR label and the solid-on text inside the message.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.WHATS_NEXT_MESSAGE2));
        String string = getString(R.string.PWR);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.PWR)");
        String string2 = getString(R.string.Solid_on_Bold);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.Solid_on_Bold)");
        String spannableStringBuilder2 = spannableStringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(spannableStringBuilder2, "stringBuilder.toString()");
        // indexOf finds the first case-sensitive occurrence of PWR, scanning from index 0.
        int pwrIndex = StringsKt.indexOf(spannableStringBuilder2, string, 0, false);
        String spannableStringBuilder3 = spannableStringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(spannableStringBuilder3, "stringBuilder.toString()");
        // lastIndexOf scans backward from the last index, so it picks the last solid-on
        // occurrence. Both searches return -1 when the text is absent, and that -1 would become a
        // span start, so the message string must contain both substrings.
        int solidOnIndex = StringsKt.lastIndexOf(spannableStringBuilder3, string2, StringsKt.getLastIndex(spannableStringBuilder3), false);
        // Each span covers the range from index to index plus length; if PWR starts at 6, the span
        // runs from 6 to 9. Style 0 is normal weight, the size comes in pixels from text_14sp, and
        // no link color is given.
        spannableStringBuilder.setSpan(new TextAppearanceSpan(getString(R.string.font_family_medium), 0, getResources().getDimensionPixelSize(R.dimen.text_14sp), ContextCompat.getColorStateList(requireContext(), R.color.textColorGrey4), null), pwrIndex, string.length() + pwrIndex, 18);
        // A separate span object is needed for the second range, because setting the same span
        // instance twice only moves it to the new range.
        spannableStringBuilder.setSpan(new TextAppearanceSpan(getString(R.string.font_family_medium), 0, getResources().getDimensionPixelSize(R.dimen.text_14sp), ContextCompat.getColorStateList(requireContext(), R.color.textColorGrey4), null), solidOnIndex, string2.length() + solidOnIndex, 18);
        ItemScanSnBinding itemScanSnBinding5 = this.binding;
        if (itemScanSnBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // setText receives the builder itself, so the spans reach the TextView.
        itemScanSnBinding5.contentView.tvM1.setText(spannableStringBuilder);
        ItemScanSnBinding itemScanSnBinding6 = this.binding;
        if (itemScanSnBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FrameLayout root = itemScanSnBinding6.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    public static final int DEFAULT_INDEX = 0;
}
