/*
 * Decides whether the signed-in user has the admin role on the current network and posts the
 * answer to hasAdminRole. The body runs a fetch lambda inside runEzmCatching that lists
 * memberships for the view model's org, hv and network ids. It parses the JSON into
 * OrgMembershipInfo entries and searches them for one matching both the user id and the network
 * id. It never posts loading true, and it posts loading false only when the fetch failed.
 */
package app.ui.radio;

import com.google.gson.JsonElement;
import com.lorsara.util.ezmcloud.model.OrgMembershipInfo;

import java.util.Iterator;

import my.util.EzmGsonUtils;
import my.util.EzmResultKt;
import my.util.EzmResultList;
import my.util.EzmTaskResult;
import my.util.EzmUtils;

import cloud.ellazo.FitCloudApi;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.Unit;

/* compiled from: NetworkRadioSettingViewModel.kt */
@DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.general.radio.NetworkRadioSettingViewModel$getNetworkPermission$1", f = "NetworkRadioSettingViewModel.kt", l = {}, m = "invokeSuspend")
public final class PermissionCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Source of the three ids and of the user's network, and target of hasAdminRole and loading.
    public final DashboardViewModel viewModel;

    public PermissionCheckCoroutine(DashboardViewModel dashboardViewModel, Continuation<? super PermissionCheckCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = dashboardViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PermissionCheckCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PermissionCheckCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        EzmTaskResult runEzmCatching = EzmResultKt.runEzmCatching(new PermissionCheckFetcher(this.viewModel));
        DashboardViewModel dashboardViewModel = this.viewModel;
        if (runEzmCatching.isSuccess()) {
            // The JSON is parsed as an array type. A null result skips everything below and leaves
            // hasAdminRole untouched.
            EzmResultList ezmResultList = EzmGsonUtils.parseJsonListResult(OrgMembershipInfo[].class, (JsonElement) runEzmCatching.getValue());
            if (ezmResultList != null) {
                // Compared with each membership's id; areEqual treats two nulls as equal.
                String userId = EzmUtils.getUserId();
                Iterable list = ezmResultList.list;
                Intrinsics.checkNotNullExpressionValue(list, "list");
                Iterator it = list.iterator();
                Object match;
                // Find the current user's membership in this network
                while (true) {
                    if (!it.hasNext()) {
                        // Running out of entries leaves match null, so no role is posted.
                        match = null;
                        break;
                    }
                    match = it.next();
                    OrgMembershipInfo orgMembershipInfo = (OrgMembershipInfo) match;
                    if (Intrinsics.areEqual(userId, orgMembershipInfo.id)) {
                        String str = dashboardViewModel.networkId;
                        OrgMembershipInfo.MemberNetworkInfo singleNetworkInfo = orgMembershipInfo.singleNetworkInfo;
                        // A membership for the right user but with a different or missing network
                        // is skipped, and the search goes on.
                        if (Intrinsics.areEqual(str, singleNetworkInfo != null ? singleNetworkInfo.id : null)) {
                            // The first entry matching both ids wins; later duplicates are never
                            // looked at.
                            break;
                        }
                    }
                }
                OrgMembershipInfo orgMembershipInfo2 = (OrgMembershipInfo) match;
                if (orgMembershipInfo2 != null) {
                    OrgMembershipInfo.MemberNetworkInfo singleNetworkInfo2 = orgMembershipInfo2.singleNetworkInfo;
                    // The role must equal exactly the lowercase string admin. A null network info
                    // or role posts false. Example: role "Admin" posts false.
                    dashboardViewModel.hasAdminRole.postValue(Boolean.valueOf(Intrinsics.areEqual("admin", singleNetworkInfo2 != null ? singleNetworkInfo2.role : null)));
                }
            }
        }
        DashboardViewModel dashboardViewModel2 = this.viewModel;
        // Only the failure path touches loading, and the exception itself is not reported.
        if (runEzmCatching.exceptionOrNull() != null) {
            dashboardViewModel2.loading.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }

    /* compiled from: NetworkRadioSettingViewModel.kt */
    public static final class PermissionCheckFetcher extends Lambda implements Function0 {
        public final DashboardViewModel viewModel;

        public PermissionCheckFetcher(DashboardViewModel dashboardViewModel) {
            super(0);
            this.viewModel = dashboardViewModel;
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            FitCloudApi ezmClient = EzmUtils.getEzmClient();
            DashboardViewModel dashboardViewModel = this.viewModel;
            // Calls listMemberships with the three ids; anything it throws is captured by
            // runEzmCatching rather than propagated.
            return ezmClient.listMemberships(dashboardViewModel.orgId, dashboardViewModel.hvId, dashboardViewModel.networkId);
        }
    }
}
