/*
 * Inflates the LED indicator registration step, checks its views, and gives the wireless
 * connection mode phrase inside the message its own text appearance. It also shows an LED icon
 * that follows a LiveData. Two view models work together. viewModel lives in the host activity's
 * store and carries the shared registration state, while indicatorViewModel lives in this
 * fragment's own store and its factory is built from orgId, hvId and the registered model read
 * from viewModel. Both are lazy, so the first indicatorViewModel access in onCreateView resolves
 * viewModel first, and that needs the fragment to be attached to an activity. Clicks on the done
 * button and on the binding's secondaryText go to listener classes.
 */
package com.lorsara.telrotra.Registration;

import android.app.Application;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.lorsara.telrotra.R;

import androidx.core.content.ContextCompat;
import layouts.FragmentRegistrationMapLedIndicatorBinding;
import app.listeners2.ClickDispatcher2;
import app.registration.LedIconBinder;
import app.registration.LedIndicatorClickListener;
import app.registration.LedIndicatorViewModel;
import app.registration.RegisterData;
import app.registration.RegisterMainViewModel;
import util.ViewFinder;
import kotlin.text.StringsKt;

import kotlin.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RegistrationMapLedIndicatorFragment extends Fragment {
    public static final int STATIC_INIT = 0;
    /**
     * Assigned in onCreateView once all six lookups succeed; every later read checks it and throws
     * an UninitializedPropertyAccessException naming "binding" when it is null.
     */
    public FragmentRegistrationMapLedIndicatorBinding binding;
    /**
     * Activity-scoped, because store, extras and factory all come from requireActivity().
     * Fragments of that activity therefore share the instance, and the first getValue throws
     * IllegalStateException when no activity is attached.
     */
    public final ViewModelLazy viewModel = ViewFinder.viewModels(this, Reflection.getOrCreateKotlinClass(RegisterMainViewModel.class), new ViewModelStoreProviderOwnerFragment(this), new CreationExtrasProviderFragment(this), new ViewModelFactoryProviderFragment(this));
    /**
     * Fragment-scoped and set in the constructor; its factory provider is an inner class that
     * reads viewModel from this fragment.
     */
    public final ViewModelLazy indicatorViewModel;

    // Builds the factory for the LED indicator view model from the shared registration state.
    public final class IndicatorFactoryProvider extends Lambda implements Function0 {
        public IndicatorFactoryProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Runs only when the fragment's store lacks a LedIndicatorViewModel, so the orgId,
            // hvId and model passed are those present at that moment. Later changes to them do not
            // reach a view model that has already been created.
            ViewModelProvider.Factory factory;
            RegisterMainViewModel registerMainViewModel = (RegisterMainViewModel) RegistrationMapLedIndicatorFragment.this.viewModel.getValue();
            RegistrationMapLedIndicatorFragment registrationMapLedIndicatorFragment = RegistrationMapLedIndicatorFragment.this;
            String str = registerMainViewModel.orgId;
            String str2 = ((RegisterMainViewModel) registrationMapLedIndicatorFragment.viewModel.getValue()).hvId;
            RegisterData registerData = (RegisterData) ((RegisterMainViewModel) registrationMapLedIndicatorFragment.viewModel.getValue()).registerResultView.getValue();
            // If no registration result has been posted yet, registerResultView holds null and the
            // model argument is null. A RegisterData whose model is "X" passes "X".
            String str3 = registerData != null ? registerData.model : null;
            RegistrationType.FallbackType fallbackType = RegistrationType.FallbackType.INSTANCE;
            Application application = RegistrationMapLedIndicatorFragment.this.requireActivity().getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
            // The fallback registration type and the application are passed along with the three
            // values read above.
            factory = new RegistrationViewModelFactory(fallbackType, application, str, str2, str3, null, 96);
            return factory;
        }
    }

    /**
     * Supplies the host activity's default creation extras for the activity-scoped viewModel.
     */
    public static final class CreationExtrasProviderFragment extends Lambda implements Function0 {
        public final Fragment fragment;

        public CreationExtrasProviderFragment(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }
    }

    /**
     * Observer whose equality and hash come from the wrapped LedIconBinder, so two wrappers
     * compare equal exactly when their binders are equal.
     */
    public static final class LiveDataObserverWrapper implements Observer, FunctionAdapter {
        public final Function1 function;

        public LiveDataObserverWrapper(LedIconBinder ledIconBinder) {
            this.function = ledIconBinder;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean zAreEqual;
            // An object that is an Observer but not a FunctionAdapter makes the result false
            // without any delegate comparison.
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                zAreEqual = Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
            } else {
                zAreEqual = false;
            }
            return zAreEqual;
        }

        @Override
        public final Function getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final int hashCode() {
            return this.function.hashCode();
        }

        @Override
        public final void onChanged(Object obj) {
            // Each ledIcon value is forwarded unchanged to the LedIconBinder.
            this.function.invoke(obj);
        }
    }

    /**
     * Creation extras for indicatorViewModel. They come from the owner that ViewFinder.ownerOf
     * returns for the shared lazy when that owner offers default extras; otherwise the method
     * returns CreationExtras.Empty, so it never returns null.
     */
    public static final class OwnerCreationExtrasProvider extends Lambda implements Function0 {
        public final Lazy lazy;

        public OwnerCreationExtrasProvider(Lazy lazy) {
            super(0);
            this.lazy = lazy;
        }

        @Override
        public final Object invoke() {
            ViewModelStoreOwner viewModelStoreOwnerOwnerOf = ViewFinder.ownerOf(this.lazy);
            CreationExtras defaultViewModelCreationExtras = null;
            HasDefaultViewModelProviderFactory hasDefaultViewModelCreationExtras;
            if (viewModelStoreOwnerOwnerOf instanceof HasDefaultViewModelProviderFactory) {
                hasDefaultViewModelCreationExtras = (HasDefaultViewModelProviderFactory) viewModelStoreOwnerOwnerOf;
            } else {
                hasDefaultViewModelCreationExtras = null;
            }
            if (hasDefaultViewModelCreationExtras != null) {
                defaultViewModelCreationExtras = hasDefaultViewModelCreationExtras.getDefaultViewModelCreationExtras();
            }
            if (defaultViewModelCreationExtras == null) {
                return CreationExtras.Empty.INSTANCE;
            }
            return defaultViewModelCreationExtras;
        }
    }

    /**
     * Returns this fragment itself as the owner, which makes indicatorViewModel's store the
     * fragment's own.
     */
    public static final class OwnerProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public OwnerProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return this.fragment;
        }
    }

    /**
     * Resolves the shared lazy owner and returns its store. The same lazy also feeds
     * OwnerCreationExtrasProvider, so store and extras come from one owner.
     */
    public static final class OwnerViewModelStoreProvider extends Lambda implements Function0 {
        public final Lazy lazy;

        public OwnerViewModelStoreProvider(Lazy lazy) {
            super(0);
            this.lazy = lazy;
        }

        @Override
        public final Object invoke() {
            return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
        }
    }

    /**
     * Supplies the host activity's default factory for the activity-scoped viewModel.
     */
    public static final class ViewModelFactoryProviderFragment extends Lambda implements Function0 {
        public final Fragment fragment;

        public ViewModelFactoryProviderFragment(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    /**
     * Supplies the host activity's ViewModelStore, which scopes viewModel to the activity.
     */
    public static final class ViewModelStoreProviderOwnerFragment extends Lambda implements Function0 {
        public final Fragment fragment;

        public ViewModelStoreProviderOwnerFragment(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Casts the supplied owner to ViewModelStoreOwner; the fragment from OwnerProvider always
     * passes, because androidx Fragment implements that interface.
     */
    public static final class ViewModelStoreOwnerCast extends Lambda implements Function0 {
        public final Function0 ownerProvider;

        public ViewModelStoreOwnerCast(OwnerProvider ownerProvider) {
            super(0);
            this.ownerProvider = ownerProvider;
        }

        @Override
        public final Object invoke() {
            return (ViewModelStoreOwner) this.ownerProvider.invoke();
        }
    }

    public RegistrationMapLedIndicatorFragment() {
        IndicatorFactoryProvider indicatorFactoryProvider = new IndicatorFactoryProvider();
        OwnerProvider ownerProvider = new OwnerProvider(this);
        // NONE mode skips synchronization, so the owner must first be read from a single thread;
        // after the first read the lazy caches the fragment.
        Lazy lazyLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerCast(ownerProvider));
        // Store and extras come from this fragment through the shared lazy, and the factory comes
        // from IndicatorFactoryProvider. None of them runs until the first getValue.
        this.indicatorViewModel = ViewFinder.viewModels(this, Reflection.getOrCreateKotlinClass(LedIndicatorViewModel.class), new OwnerViewModelStoreProvider(lazyLazy), new OwnerCreationExtrasProvider(lazyLazy), indicatorFactoryProvider);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the inflated tree is not added to viewGroup here; the fragment
        // shows the view this method returns.
        View viewInflate = inflater.inflate(R.layout.fragment_registration_map_led_indicator, viewGroup, false);
        // missingId holds the ID under check, so the final exception names the first view whose lookup
        // returned null.
        int missingId = R.id.btn_done;
        Button button = (Button) ViewFinder.requireViewById(missingId, viewInflate);
        if (button != null) {
            missingId = R.id.divider;
            View viewRequireViewById = ViewFinder.requireViewById(missingId, viewInflate);
            if (viewRequireViewById != null) {
                missingId = R.id.iv_device_led;
                ImageView imageView = (ImageView) ViewFinder.requireViewById(missingId, viewInflate);
                if (imageView != null) {
                    missingId = R.id.tv_dont_see_it;
                    TextView textView = (TextView) ViewFinder.requireViewById(missingId, viewInflate);
                    if (textView != null) {
                        missingId = R.id.tv_message;
                        TextView textView2 = (TextView) ViewFinder.requireViewById(missingId, viewInflate);
                        if (textView2 != null) {
                            missingId = R.id.tv_title;
                            TextView textView3 = (TextView) ViewFinder.requireViewById(missingId, viewInflate);
                            if (textView3 != null) {
                                this.binding = new FragmentRegistrationMapLedIndicatorBinding((ConstraintLayout) viewInflate, button, viewRequireViewById, imageView, textView, textView2, textView3, 3);
                                // The done button routes through a ClickDispatcher2 holding this
                                // fragment, while the secondaryText listener gets no reference to
                                // the fragment.
                                button.setOnClickListener(new ClickDispatcher2(11, this));
                                FragmentRegistrationMapLedIndicatorBinding ledIndicatorBinding = this.binding;
                                if (ledIndicatorBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ledIndicatorBinding.secondaryText.setOnClickListener(new LedIndicatorClickListener());
                                // The full message comes from MapLEDIndicatorMessage, and the span
                                // covers only the first case-sensitive occurrence of the
                                // Wireless_Connection_Mode text.
                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.MapLEDIndicatorMessage));
                                String string = getString(R.string.Wireless_Connection_Mode);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.Wireless_Connection_Mode)");
                                String string2 = spannableStringBuilder.toString();
                                Intrinsics.checkNotNullExpressionValue(string2, "stringBuilder.toString()");
                                // Example: the message "Turn on Wireless Mode now" with the phrase
                                // "Wireless Mode" gives start 8 and end 8 + 13 = 21. The message
                                // must contain the phrase, because a start of -1 is rejected by
                                // setSpan with an IndexOutOfBoundsException.
                                int startIndexOf = StringsKt.indexOf(string2, string, 0, false);
                                // The appearance uses the medium font family from resources, style
                                // 0, a pixel size from text_16sp, the textColorGrey3 color state
                                // list and no link color.
                                spannableStringBuilder.setSpan(new TextAppearanceSpan(getString(R.string.font_family_medium), 0, getResources().getDimensionPixelSize(R.dimen.text_16sp), ContextCompat.getColorStateList(requireContext(), R.color.textColorGrey3), null), startIndexOf, string.length() + startIndexOf, 18);
                                FragmentRegistrationMapLedIndicatorBinding ledIndicatorBinding2 = this.binding;
                                if (ledIndicatorBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Setting the builder keeps its span, so only the phrase is styled
                                // differently.
                                ledIndicatorBinding2.messageText.setText(spannableStringBuilder);
                                ((LedIndicatorViewModel) this.indicatorViewModel.getValue()).ledIcon.observe(getViewLifecycleOwner(), new LiveDataObserverWrapper(new LedIconBinder(this)));
                                // The ledIcon observer registered just above wraps a new
                                // LedIconBinder for this fragment and is tied to the view
                                // lifecycle. It is removed when the view is destroyed, and each
                                // new view registers its own.
                                FragmentRegistrationMapLedIndicatorBinding ledIndicatorBinding3 = this.binding;
                                if (ledIndicatorBinding3 != null) {
                                    return ledIndicatorBinding3.getRoot();
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; if iv_device_led is missing, for example,
        // missingId holds R.id.iv_device_led and the message ends with its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }
}
