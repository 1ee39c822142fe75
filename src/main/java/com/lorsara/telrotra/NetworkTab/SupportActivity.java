/*
 * Builds the support screen. onCreate inflates activity_support, checks that every expected view
 * exists, wraps the views it uses in a SupportActivityBinding, attaches click listeners and fills
 * five texts with the app name. The EarlyBirdViewModel comes from a ViewModelLazy set up in the
 * constructor. Its factory reads the PARAMS_ORG_ID, PARAMS_HV_ID and PARAMS_NETWORK_ID intent
 * extras only when the view model is first requested. Four LiveData streams of that view model are
 * observed with this activity as lifecycle owner. Each stream is forwarded through an
 * ObserverWrapper to a lambda that takes this activity.
 */
package com.lorsara.telrotra.NetworkTab;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import base.BaseActivity;
import app.clicks.ClickHandler;
import com.lorsara.telrotra.R;
import app.binding.SupportActivityBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.telrotra.ui.EarlyBirdInfoLambda;
import app.telrotra.ui.SupportActivityVisibilityLambda;
import app.telrotra.ui.SupportBackOrHelpCenterListener;
import app.telrotra.ui.SupportChatOrCommunityListener;
import app.telrotra.ui.SupportClickListener;
import app.telrotra.ui.SupportRefreshOrEmailListener;
import app.telrotra.ui.SupportTicketLambda;
import app.telrotra.ui.EarlyBirdViewModel;
import app.telrotra.ui.SupportVisibilityLambda;
import util.ViewFinder;
import viewmodel.SupportViewModelFactory;

import java.util.Arrays;
import java.util.TimeZone;

/**
 * Support screen showing support options and managed device info.
 * Observes {@link SupportViewModel} LiveData to update the screen.
 */
public final class SupportActivity extends BaseActivity {

    /**
     * Assigned once in onCreate, after every view lookup succeeds, and before setContentView; it
     * is null until then.
     */
    public SupportActivityBinding binding;

    /**
     * Holds the lazily created EarlyBirdViewModel. Nothing is built until getViewModel first calls
     * getValue, and later calls return that same instance. The instance lives in this activity's
     * ViewModelStore, so the factory runs only when the store has no instance yet.
     */
    public final ViewModelLazy viewModelDelegate;

    /**
     * Zero. It is passed to Lambda as the arity, which matches Function0, and as the int argument
     * for the first use of each Support listener class; the second use of each class passes 1.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Only wires up the lazy view model. The intent, the application and the store are read later,
     * inside the producers.
     */
    public SupportActivity() {

        // Builds the view model factory from the intent extras
        final class ViewModelFactoryProducer extends Lambda implements Function0 {

            public ViewModelFactoryProducer() {
                super(DEFAULT_FLAG);
            }

            /**
             * Runs only when ViewModelLazy has to create a new view model, so getIntent and
             * getApplication are called during onCreate rather than during construction.
             */
            @Override
            public final Object invoke() {

                // Each missing extra becomes an empty string, so the factory never receives null.
                // For example, an intent with only PARAMS_NETWORK_ID set yields empty org and HV
                // IDs plus that network ID.
                String orgId = getIntent().getStringExtra("PARAMS_ORG_ID");
                if (orgId == null) {
                    orgId = "";
                }

                String installLocationId = getIntent().getStringExtra("PARAMS_HV_ID");
                if (installLocationId == null) {
                    installLocationId = "";
                }

                String networkId = getIntent().getStringExtra("PARAMS_NETWORK_ID");
                if (networkId == null) {
                    networkId = "";
                }

                // Arguments follow the factory constructor's order: the repository singleton, the
                // application, the three IDs, the default time zone as it is when the view model
                // is created, and the constant 64.
                return new SupportViewModelFactory(
                        SupportViewModelFactory.Source.SupportRepository.INSTANCE,
                        getApplication(),
                        orgId,
                        installLocationId,
                        networkId,
                        TimeZone.getDefault(),
                        64
                );
            }
        }

        // Store, factory and extras are all given as producers, so each is resolved only on first
        // access. The store comes from this activity, so the view model is scoped to it.
        viewModelDelegate =
                new ViewModelLazy(
                        Reflection.getOrCreateKotlinClass(EarlyBirdViewModel.class),
                        new ViewModelStoreProvider(this),
                        new ViewModelFactoryProducer(),
                        new CreationExtrasProvider(this)
                );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent. The root is later cast to ConstraintLayout, which throws
        // ClassCastException if the layout's root is another type.
        View view = getLayoutInflater().inflate(R.layout.activity_support, null, false);

        // Every view of the layout must be present; the first missing one is reported by its ID
        SupportActivityBinding viewBinding = null;
        // Holds the ID currently being checked. When a lookup fails, the break leaves this
        // variable naming the missing view for the error message.
        int missingId;
        // Any null lookup jumps past the binding construction and leaves viewBinding null. Checks
        // run in this order, so the first absent view is the one reported. For example, if both
        // ask_title and tv_title are absent, ask_title is named. Views tested only inline, such as
        // ask_message or the dividers, must exist but are not kept in the binding. Each cast
        // throws ClassCastException if the found view has another type.
        lookup:
        {
            missingId = R.id.ask_message;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.ask_title;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.cl_back;
            ConstraintLayout clBack = (ConstraintLayout) ViewFinder.findChildViewById(missingId, view);
            if (clBack == null) break lookup;
            missingId = R.id.cl_community;
            ConstraintLayout clCommunity = (ConstraintLayout) ViewFinder.findChildViewById(missingId, view);
            if (clCommunity == null) break lookup;
            missingId = R.id.cl_contact;
            ConstraintLayout clContact = (ConstraintLayout) ViewFinder.findChildViewById(missingId, view);
            if (clContact == null) break lookup;
            missingId = R.id.cl_generated;
            ConstraintLayout clGenerated = (ConstraintLayout) ViewFinder.findChildViewById(missingId, view);
            if (clGenerated == null) break lookup;
            missingId = R.id.cl_help;
            ConstraintLayout clHelp = (ConstraintLayout) ViewFinder.findChildViewById(missingId, view);
            if (clHelp == null) break lookup;
            missingId = R.id.cl_loading;
            ConstraintLayout clLoading = (ConstraintLayout) ViewFinder.findChildViewById(missingId, view);
            if (clLoading == null) break lookup;
            missingId = R.id.cl_start_conversation;
            ConstraintLayout clStartConversation = (ConstraintLayout) ViewFinder.findChildViewById(missingId, view);
            if (clStartConversation == null) break lookup;
            missingId = R.id.community_message;
            TextView communityMessage = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (communityMessage == null) break lookup;
            missingId = R.id.contact_message;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.contact_message2;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.contact_title;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.cv_early_bird_ended;
            CardView cvEarlyBirdEnded = (CardView) ViewFinder.findChildViewById(missingId, view);
            if (cvEarlyBirdEnded == null) break lookup;
            missingId = R.id.divider1;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.divider2;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.divider4;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.early_expired_title;
            TextView earlyExpiredTitle = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (earlyExpiredTitle == null) break lookup;
            missingId = R.id.early_message;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.early_title;
            TextView earlyTitle = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (earlyTitle == null) break lookup;
            missingId = R.id.ended_on;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.expired_on;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.help_message;
            TextView helpMessage = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (helpMessage == null) break lookup;
            missingId = R.id.help_title;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.iv_back;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.iv_community;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.iv_contact;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.iv_conversation;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.iv_device;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.iv_device_expired;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.iv_early_bird;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.iv_expired_close;
            ImageView ivExpiredClose = (ImageView) ViewFinder.findChildViewById(missingId, view);
            if (ivExpiredClose == null) break lookup;
            missingId = R.id.iv_help;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.iv_network;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.iv_network_expired;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.ll_early;
            LinearLayout llEarly = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
            if (llEarly == null) break lookup;
            missingId = R.id.ll_none_early;
            LinearLayout llNoneEarly = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
            if (llNoneEarly == null) break lookup;
            missingId = R.id.managed_device;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.managed_device2;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.managed_device_expired;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.managed_device_expired2;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.network_create;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.network_create2;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.network_create_expired;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.network_create_expired2;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.passcode_title;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.passcode_tooltip;
            ImageView passcodeTooltip = (ImageView) ViewFinder.findChildViewById(missingId, view);
            if (passcodeTooltip == null) break lookup;
            missingId = R.id.start_conversation;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.toolbar;
            ConstraintLayout toolbar = (ConstraintLayout) ViewFinder.findChildViewById(missingId, view);
            if (toolbar == null) break lookup;
            missingId = R.id.tv_community;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.tv_contact;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.tv_copy_passcode;
            TextView tvCopyPasscode = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (tvCopyPasscode == null) break lookup;
            missingId = R.id.tv_ended_on;
            TextView tvEndedOn = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (tvEndedOn == null) break lookup;
            missingId = R.id.tv_expired_on;
            TextView tvExpiredOn = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (tvExpiredOn == null) break lookup;
            missingId = R.id.tv_generate_passcode;
            TextView tvGeneratePasscode = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (tvGeneratePasscode == null) break lookup;
            missingId = R.id.tv_help;
            TextView tvHelp = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (tvHelp == null) break lookup;
            missingId = R.id.tv_managed_device;
            TextView tvManagedDevice = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (tvManagedDevice == null) break lookup;
            missingId = R.id.tv_managed_device_expired;
            TextView tvManagedDeviceExpired = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (tvManagedDeviceExpired == null) break lookup;
            missingId = R.id.tv_network_create;
            TextView tvNetworkCreate = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (tvNetworkCreate == null) break lookup;
            missingId = R.id.tv_network_create_expired;
            TextView tvNetworkCreateExpired = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (tvNetworkCreateExpired == null) break lookup;
            missingId = R.id.tv_passcode;
            TextView tvPasscode = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (tvPasscode == null) break lookup;
            missingId = R.id.tv_passcode_message;
            TextView tvPasscodeMessage = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (tvPasscodeMessage == null) break lookup;
            missingId = R.id.tv_title;
            if (ViewFinder.findChildViewById(missingId, view) == null) break lookup;

            // The inflated root becomes the binding's root view.
            ConstraintLayout root = (ConstraintLayout) view;
            // Arguments are positional, so they must match the SupportActivityBinding
            // constructor's order exactly. Swapping two views of the same type would still compile
            // but bind the wrong views.
            viewBinding = new SupportActivityBinding(root, clBack, clCommunity, clContact,
                    clGenerated, clHelp, clLoading, clStartConversation,
                    communityMessage, cvEarlyBirdEnded, earlyExpiredTitle, earlyTitle, helpMessage,
                    ivExpiredClose, llEarly, llNoneEarly, passcodeTooltip, toolbar,
                    tvCopyPasscode, tvEndedOn, tvExpiredOn, tvGeneratePasscode, tvHelp,
                    tvManagedDevice, tvManagedDeviceExpired, tvNetworkCreate, tvNetworkCreateExpired, tvPasscode,
                    tvPasscodeMessage);
        }
        // getResourceName returns the package:type/entry form, so a missing tv_title is reported
        // as "Missing required view with ID: <package>:id/tv_title".
        if (viewBinding == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        binding = viewBinding;

        // The view placed on screen is the same root the binding wraps, so binding fields point at
        // the visible views.
        setContentView(view);

        // Runs after binding is assigned, because the toolbar is taken from it.
        setupToolbar(binding.toolbar, true);

        // back
        binding.clBack.setOnClickListener(
                new SupportBackOrHelpCenterListener(this, DEFAULT_FLAG)
        );

        // Each of the four Support listener classes is attached twice. The 0 instances go on the
        // back, start-conversation, generate-passcode and copy-passcode views. The 1 instances go
        // on the help, community, contact and expired-close views. The int alone tells each pair
        // apart.
        binding.clStartConversation.setOnClickListener(
                new SupportChatOrCommunityListener(this, DEFAULT_FLAG)
        );

        binding.tvGeneratePasscode.setOnClickListener(
                new SupportRefreshOrEmailListener(this, DEFAULT_FLAG)
        );

        binding.tvCopyPasscode.setOnClickListener(
                new SupportClickListener(this, DEFAULT_FLAG)
        );

        // ClickHandler takes the number first and the activity second, the reverse of the Support
        // listeners' argument order.
        binding.passcodeTooltip.setOnClickListener(new ClickHandler(9, this));

        binding.clHelp.setOnClickListener(
                new SupportBackOrHelpCenterListener(this, 1)
        );

        binding.clCommunity.setOnClickListener(
                new SupportChatOrCommunityListener(this, 1)
        );

        binding.clContact.setOnClickListener(
                new SupportRefreshOrEmailListener(this, 1)
        );

        binding.ivExpiredClose.setOnClickListener(
                new SupportClickListener(this, 1)
        );

        // This first getViewModel call creates the view model or fetches the stored one; the three
        // later calls return the same cached instance.
        EarlyBirdViewModel eligible = getViewModel();
        // Observing with this activity as LifecycleOwner means the lambda is called only while the
        // activity is at least started, and it is removed when the activity is destroyed.
        // Registering in onCreate gives one observer per stream for each activity instance.
        eligible.eligibilityResult.observe(
                this,
                new ObserverWrapper(
                        new SupportActivityVisibilityLambda(this)
                )
        );

        EarlyBirdViewModel earlyBirdInfo = getViewModel();
        earlyBirdInfo.earlyBirdInfo.observe(
                this,
                new ObserverWrapper(
                        new EarlyBirdInfoLambda(this)
                )
        );

        EarlyBirdViewModel supportTicket = getViewModel();
        supportTicket.supportTicketLiveData.observe(
                this,
                new ObserverWrapper(
                        new SupportTicketLambda(this)
                )
        );

        // When the activity starts, any of these streams that already holds a value delivers it to
        // its new observer, so the screen is filled without waiting for a new change.
        EarlyBirdViewModel visibility = getViewModel();
        visibility.earlyBirdEligible.observe(
                this,
                new ObserverWrapper(
                        new SupportVisibilityLambda(this)
                )
        );

        // Read once; it is the only format argument for the five texts set below.
        String appName = getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(appName, "getString(R.string.app_name)");

        TextView temp_2 = binding.helpMessage;

        String tempFormat_2 = getString(R.string.AdviceMessage);
        Intrinsics.checkNotNullExpressionValue(tempFormat_2, "getString(R.string.AdviceMessage)");

        // String.format uses the default locale. An argument with no matching placeholder is
        // ignored, and a format needing a second argument throws MissingFormatArgumentException.
        // For example, the format "%s help" with app name "X" gives "X help". Arrays.copyOf only
        // copies the one-element array.
        String temp_2_text = String.format(tempFormat_2, Arrays.copyOf(new Object[]{appName}, 1));
        Intrinsics.checkNotNullExpressionValue(temp_2_text, "format(format, *args)");
        temp_2.setText(temp_2_text);


        TextView temp_3 = binding.tvHelp;

        String tempFormat_3 = getString(R.string.HelpCenter);
        Intrinsics.checkNotNullExpressionValue(tempFormat_3, "getString(R.string.HelpCenter)");

        String temp_3_text = String.format(tempFormat_3, Arrays.copyOf(new Object[]{appName}, 1));
        Intrinsics.checkNotNullExpressionValue(temp_3_text, "format(format, *args)");
        temp_3.setText(temp_3_text);


        // earlyExpiredTitle and earlyTitle both use the EarlyBirdMessage format with the same
        // argument, so they show identical text.
        TextView temp_4 = binding.earlyExpiredTitle;

        String tempFormat_4 = getString(R.string.EarlyBirdMessage);
        Intrinsics.checkNotNullExpressionValue(tempFormat_4, "getString(R.string.EarlyBirdMessage)");

        String temp_4_text = String.format(tempFormat_4, Arrays.copyOf(new Object[]{appName}, 1));
        Intrinsics.checkNotNullExpressionValue(temp_4_text, "format(format, *args)");
        temp_4.setText(temp_4_text);


        TextView temp_5 = binding.earlyTitle;

        String tempFormat_5 = getString(R.string.EarlyBirdMessage);
        Intrinsics.checkNotNullExpressionValue(tempFormat_5, "getString(R.string.EarlyBirdMessage)");

        String temp_5_text = String.format(tempFormat_5, Arrays.copyOf(new Object[]{appName}, 1));
        Intrinsics.checkNotNullExpressionValue(temp_5_text, "format(format, *args)");
        temp_5.setText(temp_5_text);

        // Same pattern as above: the FindHelp format is filled with the app name.
        TextView temp_6 = binding.communityMessage;

        String tempFormat_6 = getString(R.string.FindHelp);
        Intrinsics.checkNotNullExpressionValue(tempFormat_6, "getString(R.string.FindHelp)");

        String temp_6_text = String.format(tempFormat_6, Arrays.copyOf(new Object[]{appName}, 1));
        Intrinsics.checkNotNullExpressionValue(temp_6_text, "format(format, *args)");

        temp_6.setText(temp_6_text);
    }

    /**
     * Delegates to ViewModelLazy.getValue, which builds the view model on the first call.
     * ComponentActivity throws IllegalStateException if its store is requested before the activity
     * is attached to its application, so this must not run from the constructor.
     */
    public final EarlyBirdViewModel getViewModel() {
        return (EarlyBirdViewModel) viewModelDelegate.getValue();
    }
}
