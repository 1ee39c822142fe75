/*
 * Runs the admin members screen. onCreate inflates activity_admin_users, checks that each expected
 * child view exists, keeps a subset of them in an AdminUsersBinding, wires the back icon, the add
 * card and pull-to-refresh to handler objects, and fills the RecyclerView through a
 * MembershipAdapter. The AdminUsersViewModel is created lazily on the first getViewModel() call,
 * by a factory built from the launching intent's orgId, hvId and networkId extras and a read-only
 * flag taken from the current network ID info. onCreate subscribes five handlers to the view
 * model's members, loading, success, roleUpdated and errorMessage LiveData, each tied to this
 * activity's lifecycle. On back press, a roleUpdated value of true makes the activity return
 * RESULT_OK with a "restart" extra to its caller.
 */
package com.lorsara.telrotra.NetworkTab;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.UserProfile;

import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import app.clicks.ClickHandler;

import my.util.EzmUtils;

import app.ui.adapter.MembershipAdapter;

import on.ViewModelFactory;

import app.telrotra.ui.AdapterRefreshHandler;
import app.telrotra.ui.AdminUserInfoCallback;
import app.telrotra.ui.AdminUsersViewModel;
import app.telrotra.ui.AlertMessageHandler;
import app.telrotra.ui.CloseOnRefreshHandler;
import app.telrotra.ui.InvitedMessageBinder;
import app.telrotra.ui.RefreshStateBinder;

import app.dialogs.RegularDialog;

import app.binding.AdminUsersBinding;

import app.callbacks.HtMode24MenuClickListener;

public final class AdminUsersActivity extends BaseActivity {
    /**
     * Assigned only in onCreate, and only after every view lookup has succeeded. Each later read
     * checks it for null and throws an uninitialized-property exception, so code that reads it
     * before onCreate fails fast rather than with a plain NullPointerException further on.
     */
    public AdminUsersBinding binding;
    /**
     * Resolves the view model from this activity's ViewModelStore on first access. The store
     * outlives configuration changes, so a recreated activity gets the same AdminUsersViewModel,
     * and the factory producer below runs only when the store has no instance yet.
     */
    public final ViewModelLazy viewModelDelegate;
    /**
     * Created in onCreate after the observers are registered, and installed on the RecyclerView at
     * the end of that method.
     */
    public MembershipAdapter mAdapter;
    public RegularDialog mAlertDialog;

    public final int SPAN_COUNT = 5;
    public static final int DEFAULT_INDEX = 0;

    /**
     * The constructor only builds the lazy delegate. The intent, the application and the admin
     * flag are read inside the factory producer, which the delegate calls on first access to the
     * view model, after the activity has been attached and given its intent.
     */
    public AdminUsersActivity() {
        // Builds the view model factory from the intent extras
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                // An arity of 0 matches the no-argument invoke() required by Function0.
                super(0);
            }

            @Override
            public final Object invoke() {
                // Each absent extra becomes an empty string, so the factory never receives a null
                // id. For example, a launch with orgId and hvId but no networkId passes "" as the
                // network id.
                String orgId = getIntent().getStringExtra("orgId");
                if (orgId == null) orgId = "";
                String hvId = getIntent().getStringExtra("hvId");
                if (hvId == null) hvId = "";
                String networkId = getIntent().getStringExtra("networkId");
                if (networkId == null) networkId = "";

                ViewModelFactory.Target.AdminUsers target = ViewModelFactory.Target.AdminUsers.INSTANCE;
                Application application = getApplication();
                // Throws a NullPointerException naming "application" if getApplication() returned
                // null, rather than handing null to the factory.
                Intrinsics.checkNotNullExpressionValue(application, "application");
                // readOnly is the negation of isAdmin(): an admin gets false, any other user gets
                // true. It is read once, when the view model is first created, so a later change
                // in admin status does not reach a view model already held in the store.
                boolean readOnly = !EzmUtils.getNetworkIDInfo().isAdmin();
                // The factory receives the target type, the application, the three ids in the
                // order orgId, hvId, networkId, a null sixth argument, and the read-only flag.
                return new ViewModelFactory(
                        target,
                        application,
                        orgId,
                        hvId,
                        networkId,
                        null,
                        readOnly
                );
            }
        }
        final FactoryProducer initializer = new FactoryProducer();

        // The delegate takes the view model class, a producer for the ViewModelStore, the factory
        // producer above and a producer for the creation extras. All three producers are called
        // only when the view model is first requested.
        this.viewModelDelegate = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(AdminUsersViewModel.class),
                new ViewModelStoreProvider(this),
                initializer,
                new CreationExtrasProvider(this)
        );
    }

    /**
     * Reports a role change back to the caller before the screen closes.
     */
    @Override
    public final void onBackPressed() {
        // areEqual with true is false for both false and null, so a roleUpdated that never
        // emitted, or that emitted false, leaves the result unset.
        if (Intrinsics.areEqual(getViewModel().roleUpdated.getValue(), true)) {
            Intent intent = new Intent();
            intent.putExtra("restart", true);
            // The result is set before super.onBackPressed(), which finishes the activity; the
            // caller receives RESULT_OK with "restart" set to true.
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and without attaching, so the returned view is the layout root
        // itself; it is cast to ConstraintLayout once all lookups succeed.
        View inflate = getLayoutInflater().inflate(R.layout.activity_admin_users, null, false);
        // missingId is set before each lookup so that, on failure, it holds exactly the ID that came
        // back null for the message at the end.
        int missingId = R.id.cl_back;
        // Nineteen lookups run in a fixed order, each nested in the previous success, so the first
        // null stops the chain and falls through to the throw after the nesting.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_back);
        if (constraintLayout != null) {
            missingId = R.id.cl_reach_limit;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_reach_limit);
            if (constraintLayout2 != null) {
                missingId = R.id.cl_tfa;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_tfa);
                if (constraintLayout3 != null) {
                    missingId = R.id.cv_add;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.cv_add);
                    if (cardView != null) {
                        missingId = R.id.iv_back;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_back);
                        if (imageView != null) {
                            missingId = R.id.iv_detail;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_detail);
                            if (imageView2 != null) {
                                missingId = R.id.iv_tfa;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_tfa);
                                if (imageView3 != null) {
                                    missingId = R.id.layout_ripple;
                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layout_ripple);
                                    if (constraintLayout4 != null) {
                                        missingId = R.id.ll_icon;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.ll_icon);
                                        if (relativeLayout != null) {
                                            missingId = R.id.rv;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv);
                                            if (recyclerView != null) {
                                                missingId = R.id.swp;
                                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.swp);
                                                if (swipeRefreshLayout != null) {
                                                    missingId = R.id.tfa;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tfa);
                                                    if (textView != null) {
                                                        missingId = R.id.toolbar;
                                                        ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                                        if (constraintLayout5 != null) {
                                                            missingId = R.id.tv_icon;
                                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.tv_icon);
                                                            if (imageView4 != null) {
                                                                missingId = R.id.tv_invite;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_invite);
                                                                if (textView2 != null) {
                                                                    missingId = R.id.tv_invite_count;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_invite_count);
                                                                    if (textView3 != null) {
                                                                        missingId = R.id.tv_name;
                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_name);
                                                                        if (textView4 != null) {
                                                                            missingId = R.id.tv_Org_tfa;
                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_Org_tfa);
                                                                            if (textView5 != null) {
                                                                                missingId = R.id.tv_title;
                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                                                                                if (textView6 != null) {
                                                                                    // Assumes the layout root is a ConstraintLayout; any
                                                                                    // other root type makes this cast throw
                                                                                    // ClassCastException.
                                                                                    ConstraintLayout constraintLayout6 = (ConstraintLayout) inflate;
                                                                                    // The binding keeps the root and seven of the
                                                                                    // nineteen looked-up views. The others are only
                                                                                    // checked for presence, so removing any of them from
                                                                                    // the layout still makes onCreate throw.
                                                                                    this.binding = new AdminUsersBinding(constraintLayout6, constraintLayout2, cardView, imageView, recyclerView, swipeRefreshLayout, constraintLayout5, textView3);
                                                                                    // The view tree is installed before the toolbar and
                                                                                    // listeners are set up on it.
                                                                                    setContentView(constraintLayout6);
                                                                                    AdminUsersBinding adminUsersBinding = this.binding;
                                                                                    // binding was assigned just above, so this branch is
                                                                                    // not taken on this path. The same check is repeated
                                                                                    // before each later read of the field.
                                                                                    if (adminUsersBinding == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    setupToolbar(adminUsersBinding.toolbar, true);

                                                                                    AdminUsersBinding adminUsersBinding2 = this.binding;
                                                                                    if (adminUsersBinding2 == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    adminUsersBinding2.ivBack.setOnClickListener(new ClickHandler(4, this));

                                                                                    AdminUsersBinding adminUsersBinding3 = this.binding;
                                                                                    if (adminUsersBinding3 == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    adminUsersBinding3.cvAdd.setOnClickListener(new app.signup.ClickHandler(3, this));

                                                                                    AdminUsersBinding adminUsersBinding4 = this.binding;
                                                                                    if (adminUsersBinding4 == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    // A pull-to-refresh gesture on the
                                                                                    // SwipeRefreshLayout is routed to a listener that
                                                                                    // holds this activity.
                                                                                    adminUsersBinding4.swp.setOnRefreshListener(new HtMode24MenuClickListener(6, this));

                                                                                    // Each observe call passes this activity as the
                                                                                    // LifecycleOwner. LiveData then delivers values only
                                                                                    // while the activity is at least started and removes
                                                                                    // the observer when it is destroyed. Each handler is
                                                                                    // wrapped in an ObserverWrapper so it can act as an
                                                                                    // Observer.
                                                                                    AdminUsersViewModel viewModel = getViewModel();
                                                                                    InvitedMessageBinder binder1 = new InvitedMessageBinder(this);
                                                                                    // members is observed before mAdapter is created
                                                                                    // further down. This is fine because LiveData does
                                                                                    // not dispatch to an observer until its owner
                                                                                    // reaches STARTED, which happens after onCreate
                                                                                    // returns, and by then the adapter exists.
                                                                                    viewModel.members.observe(this, new ObserverWrapper(binder1));

                                                                                    viewModel = getViewModel();
                                                                                    RefreshStateBinder binder2 = new RefreshStateBinder(this);
                                                                                    viewModel.loading.observe(this, new ObserverWrapper(binder2));

                                                                                    viewModel = getViewModel();
                                                                                    CloseOnRefreshHandler binder3 = new CloseOnRefreshHandler(this);
                                                                                    viewModel.success.observe(this, new ObserverWrapper(binder3));

                                                                                    viewModel = getViewModel();
                                                                                    AdapterRefreshHandler binder4 = new AdapterRefreshHandler(this);
                                                                                    // The same roleUpdated LiveData is also read
                                                                                    // synchronously in onBackPressed to decide the
                                                                                    // activity result.
                                                                                    viewModel.roleUpdated.observe(this, new ObserverWrapper(binder4));

                                                                                    viewModel = getViewModel();
                                                                                    AlertMessageHandler binder5 = new AlertMessageHandler(this);
                                                                                    viewModel.errorMessage.observe(this, new ObserverWrapper(binder5));

                                                                                    // email falls back to an empty string when the
                                                                                    // network info has no user profile or the profile
                                                                                    // has no email, so the adapter never receives null.
                                                                                    UserProfile userProfile2 = EzmUtils.getNetworkIDInfo().getMUserProfile();
                                                                                    String email = "";
                                                                                    if (userProfile2 != null) {
                                                                                        String email2 = userProfile2.getEmail();
                                                                                        if (email2 != null) {
                                                                                            email = email2;
                                                                                        }
                                                                                    }
                                                                                    // The adapter gets the signed-in user's email, the
                                                                                    // view model's canManage value and a callback
                                                                                    // holding this activity. getViewModel() returns the
                                                                                    // same instance already used for the observers
                                                                                    // above.
                                                                                    this.mAdapter = new MembershipAdapter(
                                                                                            email,
                                                                                            getViewModel().canManage,
                                                                                            new AdminUserInfoCallback(this)
                                                                                    );

                                                                                    AdminUsersBinding adminUsersBinding5 = this.binding;
                                                                                    if (adminUsersBinding5 == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    RecyclerView recyclerView1 = adminUsersBinding5.rv;
                                                                                    getBaseContext();
                                                                                    // An orientation of 1 is
                                                                                    // LinearLayoutManager.VERTICAL, and false keeps the
                                                                                    // items in forward order, so members are listed top
                                                                                    // to bottom.
                                                                                    recyclerView1.setLayoutManager(new LinearLayoutManager(null, 1, false));

                                                                                    AdminUsersBinding adminUsersBinding6 = this.binding;
                                                                                    if (adminUsersBinding6 == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }

                                                                                    RecyclerView recyclerView2 = adminUsersBinding6.rv;
                                                                                    MembershipAdapter adapter2 = this.mAdapter;
                                                                                    // mAdapter was assigned a few lines above, so the
                                                                                    // else branch is not taken on this path.
                                                                                    if (adapter2 != null) {
                                                                                        recyclerView2.setAdapter(adapter2);
                                                                                        // This return is the only normal exit from onCreate;
                                                                                        // every path that skips it reaches the missing-view
                                                                                        // throw below.
                                                                                        return;
                                                                                    } else {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                                                                        throw null;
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
        // This is reached only when a lookup returned null. For a missing list the message reads
        // like "Missing required view with ID: com.lorsara.telrotra:id/rv".
        final String resourceName = inflate.getResources().getResourceName(missingId);
        // The exception ends activity creation, so a layout that lacks any looked-up ID cannot
        // open this screen.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The first call runs the factory producer and stores the view model; later calls, including
     * the one in onBackPressed, return that same instance.
     */
    public final AdminUsersViewModel getViewModel() {
        return (AdminUsersViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Exactly one of the two icons is visible at a time. With showOn true, onIcon becomes VISIBLE
     * and offIcon INVISIBLE, and with false the reverse. INVISIBLE, unlike GONE, keeps the hidden
     * icon's space in the layout, so the layout does not shift when the icons swap.
     */
    public static void toggleIcons(ImageView onIcon, ImageView offIcon, boolean showOn) {
        onIcon.setVisibility(showOn ? View.VISIBLE : View.INVISIBLE);
        offIcon.setVisibility(showOn ? View.INVISIBLE : View.VISIBLE);
    }
}
