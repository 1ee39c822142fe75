/*
 * Hosts a two-page registration flow. It inflates the main layout, fails fast when any expected
 * view is missing, and puts a RegisterQrcodeFragment (page 0) and a RegisterManualFragment (page
 * 1) into a pager as child fragments. RegisterMainViewModel comes from the host activity's store,
 * so other fragments of that activity that use the same store reach the same instance. Through
 * RegisterScanCallback the pages call back here to change page or submit a serial number, which
 * starts a background validation in the view model. binding is set only in onCreateView, and each
 * method that reads it throws until then.
 */
package com.lorsara.telrotra.Registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import androidx.lifecycle.ViewModelKt;

import app.net.ui.FragmentListAdapter;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.binding.SmartCastItemBinding;
import app.listeners2.ClickDispatcher;
import app.registration.NavigateToResultLambda;
import app.registration.NoOpBooleanLambda;
import app.registration.RegisterMainViewModel;
import app.registration.RegisterPageChangeListener;
import app.registration.ValidateDeviceCoroutine;
import app.registration2.RegisterManualFragment;
import app.registration2.RegisterQrcodeFragment;
import app.registration2.RegisterScanCallback;

import com.lorsara.telrotra.R;

import util.ViewFinder;

import java.util.ArrayList;

import my.view.NonSwipeableViewPager;


public final class RegisterMainViewFragment extends Fragment implements RegisterScanCallback {

    public static final int DEFAULT_PAGE = 0;

    /**
     * The store, extras and factory all come from the host activity, so this view model can
     * outlive the fragment while the activity keeps its store; nothing is resolved until getValue
     * is first called.
     */
    public final ViewModelLazy viewModel = ViewFinder.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RegisterMainViewModel.class), new ViewModelStoreSupplier(this), new CreationExtrasSupplier(this), new ViewModelFactorySupplier(this));
    /**
     * Each page fragment is created on the first getValue and then reused, so a recreated view
     * gets the same page objects back.
     */
    public final Lazy prefixPage = LazyKt.lazy(PrefixPageFactory.INSTANCE);
    public final Lazy namePage = LazyKt.lazy(SecondPageFactory.INSTANCE);

    /**
     * Null until onCreateView finishes its lookups; holds the root layout as container and the
     * pager as itemLayout.
     */
    public SmartCastItemBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // missingId always holds the id being looked up, so the exception at the end names the first
        // view that was missing.
        int missingId = R.id.checkbox_prefix;
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_register_main, container, false);
        CheckBox checkBox = (CheckBox) ViewFinder.findChildViewById(R.id.checkbox_prefix, inflate);
        if (checkBox != null) {
            missingId = R.id.div_bottom;
            // div_bottom and divider are only checked for presence; neither is kept in the
            // binding.
            if (ViewFinder.findChildViewById(R.id.div_bottom, inflate) != null) {
                missingId = R.id.divider;
                if (ViewFinder.findChildViewById(R.id.divider, inflate) != null) {
                    missingId = R.id.layout_prefix;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.layout_prefix, inflate);
                    if (relativeLayout != null) {
                        missingId = R.id.textview_edit;
                        TextView textView = (TextView) ViewFinder.findChildViewById(R.id.textview_edit, inflate);
                        if (textView != null) {
                            missingId = R.id.textview_name_prefix;
                            TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.textview_name_prefix, inflate);
                            if (textView2 != null) {
                                missingId = R.id.viewpager;
                                NonSwipeableViewPager nonSwipeableViewPager = (NonSwipeableViewPager) ViewFinder.findChildViewById(R.id.viewpager, inflate);
                                if (nonSwipeableViewPager != null) {
                                    // Built only after all six lookups succeed; the casts below
                                    // rely on the pager being stored as itemLayout and the root as
                                    // container.
                                    this.binding = new SmartCastItemBinding((ConstraintLayout) inflate, checkBox, textView, textView2, nonSwipeableViewPager);
                                    // Both view-model LiveData fields are then observed with the
                                    // view lifecycle owner, so their observers are removed when
                                    // this view is destroyed and do not pile up when it is
                                    // recreated.
                                    textView.setOnClickListener(new ClickDispatcher(7, this));
                                    ((RegisterMainViewModel) viewModel.getValue()).loadingView.observe(getViewLifecycleOwner(), new ObserverWrapper(NoOpBooleanLambda.INSTANCE));

                                    ((RegisterMainViewModel) viewModel.getValue()).registerResultView.observe(getViewLifecycleOwner(), new ObserverWrapper(new NavigateToResultLambda(this)));

                                    // Insertion order fixes the pager indices: 0 is the QR code
                                    // page and 1 the manual page, which goToPreviousPage and
                                    // goToNextPage depend on.
                                    ArrayList<Fragment> arrayList = new ArrayList<>();
                                    arrayList.add((RegisterQrcodeFragment) prefixPage.getValue());
                                    arrayList.add((RegisterManualFragment) namePage.getValue());

                                    // The child fragment manager makes both pages children of this
                                    // fragment, so they are saved and destroyed along with it.
                                    FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(getChildFragmentManager(), arrayList);

                                    // binding was assigned just above, so on this path this and
                                    // the following null checks do not fire; each would throw
                                    // naming binding.
                                    SmartCastItemBinding smartCastItemBinding = this.binding;
                                    if (smartCastItemBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((NonSwipeableViewPager) smartCastItemBinding.itemLayout).setAdapter(fragmentListAdapter);
                                    // With an offscreen limit of 1 and only two pages, the page
                                    // that is not shown is kept next to the current one instead of
                                    // being torn down on every switch.
                                    SmartCastItemBinding smartCastItemBinding2 = this.binding;
                                    if (smartCastItemBinding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((NonSwipeableViewPager) smartCastItemBinding2.itemLayout).setOffscreenPageLimit(1);
                                    SmartCastItemBinding smartCastItemBinding3 = this.binding;
                                    if (smartCastItemBinding3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((NonSwipeableViewPager) smartCastItemBinding3.itemLayout).addOnPageChangeListener(new RegisterPageChangeListener(this));
                                    SmartCastItemBinding smartCastItemBinding4 = this.binding;
                                    if (smartCastItemBinding4 != null) {
                                        // The returned view is the inflated root ConstraintLayout
                                        // stored in the binding as container.
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) smartCastItemBinding4.container;
                                        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.root");
                                        return constraintLayout2;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; missingId then holds that view's id. For example,
        // with no R.id.viewpager the message ends with the full resource name of that id.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onPrefixCleared() {

    }

    @Override
    public void onPrefixChanged() {

    }

    /**
     * Moves to page 1, the RegisterManualFragment, with a smooth scroll, and does nothing when
     * that page is already shown. Throws if called before the view exists.
     */
    @Override
    public void goToNextPage() {
        SmartCastItemBinding smartCastItemBinding = this.binding;
        if (smartCastItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (((NonSwipeableViewPager) smartCastItemBinding.itemLayout).getCurrentItem() != 1) {
            SmartCastItemBinding smartCastItemBinding2 = this.binding;
            if (smartCastItemBinding2 != null) {
                ((NonSwipeableViewPager) smartCastItemBinding2.itemLayout).setCurrentItem(1, true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    @Override
    public void onNameCleared() {

    }

    /**
     * Moves back to page 0, the RegisterQrcodeFragment, with a smooth scroll, only when another
     * page is shown; throws before onCreateView has set binding.
     */
    @Override
    public void goToPreviousPage() {
        SmartCastItemBinding smartCastItemBinding = this.binding;
        if (smartCastItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (((NonSwipeableViewPager) smartCastItemBinding.itemLayout).getCurrentItem() != 0) {
            SmartCastItemBinding smartCastItemBinding2 = this.binding;
            if (smartCastItemBinding2 != null) {
                ((NonSwipeableViewPager) smartCastItemBinding2.itemLayout).setCurrentItem(0, true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * loadingLiveData is set with setValue, which LiveData allows only on the main thread, so this
     * must be called there. The ValidateDeviceCoroutine then runs on the IO dispatcher in the view
     * model's scope, so it is cancelled when the view model is cleared, not when this view goes
     * away.
     */
    @Override
    public void submitRegistration(String serialNumber) {
        RegisterMainViewModel value = (RegisterMainViewModel) viewModel.getValue();
        value.loadingLiveData.setValue(Boolean.TRUE);
        BuildersKt.launch(ViewModelKt.getViewModelScope(value), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ValidateDeviceCoroutine(serialNumber, value, null));
    }
}
