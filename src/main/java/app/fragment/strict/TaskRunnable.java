/*
 * Runs one of sixteen deferred actions picked by the integer kind, casting the captured target and
 * payload to the types each branch expects. Kinds 0 to 14 have their own branches. Any other value
 * falls to the default, which delivers an EzmAsyncTask result to its listener. Several branches
 * serve Facebook SDK work: completing a graph request batch, recording which SDK libraries are on
 * the class path, and logging codeless or view-index events. Branches 5 and 6 run only while
 * CrashShieldHandler does not flag their class, and they route any Throwable to it. The remaining
 * branches forward results to dashboard, login, image-crop, help-center and site screens.
 */
package app.fragment.strict;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.lorsara.telrotra.Login.Activity_TFA;
import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.ApplyTemplateTask;
import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoCropActivity;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.GraphResponse;
import com.facebook.appevents.InternalAppEventsLogger;
import com.facebook.appevents.codeless.CodelessLoggingEventListener;
import com.facebook.appevents.codeless.ViewIndexer;
import com.facebook.internal.Utility;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import io.intercom.android.sdk.databinding.IntercomFragmentHelpCenterArticleBinding;
import io.intercom.android.sdk.helpcenter.articles.ArticleFragment$renderContent$1$2;
import io.intercom.android.sdk.helpcenter.webview.HelpCenterWebViewInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import my.dialog.NetworkSiteActivity;
import my.util.EzmAsyncTask;
import my.util.EzmUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Runnable {

    /**
     * Values 0 to 14 select a case; every other value, negatives included, runs the default
     * EzmAsyncTask branch.
     */
    public final int kind;
    /**
     * Cast per branch to the type that branch expects, so a mismatch fails with ClassCastException
     * only inside run.
     */
    public final Object target;
    public final Object payload;

    public TaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Object policy = target;
                FragmentViolation fragmentViolation = (FragmentViolation) payload;
                Intrinsics.checkNotNullParameter(policy, "$policy");
                Intrinsics.checkNotNullParameter(fragmentViolation, "$violation");
                throw null;
            }
            case 1: {
                Object owner = target;
                String query = (String) payload;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(query, "$query");
                throw null;
            }
            case 2: {
                Runnable runnable = (Runnable) target;
                androidx.activity.RunnableHelpers.checkNullCast(payload);
                Intrinsics.checkNotNullParameter(runnable, "$command");
                Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;
            }
            case 3: {
                ArrayList<Pair> callbacks = (ArrayList<Pair>) target;
                GraphRequestBatch requestBatch = (GraphRequestBatch) payload;
                Intrinsics.checkNotNullParameter(callbacks, "$callbacks");
                Intrinsics.checkNotNullParameter(requestBatch, "$requests");
                // Each GraphRequest callback gets its paired response, in list order, before any
                // batch listener runs. A null pair.second makes the check below throw, skipping
                // the remaining callbacks and every batch listener.
                for (Pair pair : callbacks) {
                    GraphRequest.Callback callback = (GraphRequest.Callback) pair.first;
                    Object response = pair.second;
                    Intrinsics.checkNotNullExpressionValue(response, "pair.second");
                    callback.onCompleted((GraphResponse) response);
                }
                // Each listener in the batch's callbacks list receives the whole batch.
                for (GraphRequestBatch.Callback listener : requestBatch.callbacks) {
                    listener.onBatchCompleted(requestBatch);
                }
                return;
            }
            case 4: {
                Context context = (Context) target;
                InternalAppEventsLogger logger = (InternalAppEventsLogger) payload;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(logger, "$logger");
                // Only libraries that are found get their flag key set to 1 in this bundle;
                // missing ones are left out rather than stored as 0.
                Bundle bundle = new Bundle();
                int i = 0;
                // bit tracks 1 << i, so bit i of bitmask stands for classNames[i].
                int bit = 1;
                int bitmask = 0;
                // classNames and flagKeys are parallel arrays of 11 entries each: entry i of one
                // matches entry i of the other.
                String[] classNames = {"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService"};
                String[] flagKeys = {"core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included"};
                // one bit per library found on the class path
                do {
                    int next = i + 1;
                    try {
                        // A ClassNotFoundException means the library is absent. It is ignored,
                        // leaving that flag unset and that bit clear.
                        Class.forName(classNames[i]);
                        bundle.putInt(flagKeys[i], 1);
                        bitmask |= bit;
                    } catch (ClassNotFoundException ignored) {
                    }
                    // Shifts whether or not the class was found, keeping bit positions aligned
                    // with array indexes.
                    bit <<= 1;
                    i = next;
                } while (i <= 10);
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                // A missing key reads as 0, so when none of the classes is found nothing is stored
                // or logged. Otherwise the event fires only when the set of found libraries
                // differs from the stored one, as on a first run or after a library is added or
                // removed.
                if (sharedPreferences.getInt("kitsBitmask", 0) != bitmask) {
                    // apply stores the new mask asynchronously; the event is logged right after
                    // without waiting for the write.
                    sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply();
                    logger.logEventImplicitly("fb_sdk_initialize", bundle);
                }
                return;
            }
            case 5: {
                String eventName = (String) target;
                Bundle bundle = (Bundle) payload;
                CodelessLoggingEventListener instance = CodelessLoggingEventListener.INSTANCE;
                if (!CrashShieldHandler.isObjectCrashing(CodelessLoggingEventListener.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(eventName, "$eventName");
                        Intrinsics.checkNotNullParameter(bundle, "$parameters");
                        // A new InternalAppEventsLogger is built on the application context for
                        // every call.
                        new InternalAppEventsLogger(FacebookSdk.getApplicationContext(), null).logEvent(eventName, bundle);
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, CodelessLoggingEventListener.class);
                    }
                }
                return;
            }
            case 6: {
                String tree = (String) target;
                ViewIndexer builder = (ViewIndexer) payload;
                String tag = ViewIndexer.TAG;
                if (!CrashShieldHandler.isObjectCrashing(ViewIndexer.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(tree, "$tree");
                        Intrinsics.checkNotNullParameter(builder, "this$0");
                        // Uses UTF-8 bytes so the digest does not depend on the platform default
                        // charset.
                        byte[] bytes = tree.getBytes(kotlin.text.Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
                        // The MD5 of the tree's bytes is used only to detect a change against
                        // builder.previousDigest.
                        String hash = Utility.hashWithAlgorithm("MD5", bytes);
                        Date date = AccessToken.MAX_DATE;
                        // The current access token goes, with the tree and the application ID,
                        // into the indexing request below.
                        AccessToken settings = AccessToken.getCurrentAccessToken();
                        // Rebuilds and stores the tree when no hash came back or it differs from
                        // the stored one, so an unchanged tree skips builder.processRequest.
                        if (hash == null || !Intrinsics.areEqual(hash, builder.previousDigest)) {
                            builder.processRequest(ViewIndexer.buildAppIndexingRequest(tree, settings, FacebookSdk.getApplicationId()), hash);
                        }
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, ViewIndexer.class);
                    }
                }
                return;
            }
            case 7: {
                Activity_TFA activity = (Activity_TFA) target;
                ViewPager pager = (ViewPager) payload;
                if (activity.backupError) {
                    // Moves to page index 1 only when backupError is set; otherwise the pager
                    // keeps its current page.
                    pager.setCurrentItem(1);
                }
                return;
            }
            case 8: {
                DashboardActivity activity = (DashboardActivity) target;
                DashboardActivity.DashboardDataListener dashboardDataListener = (DashboardActivity.DashboardDataListener) payload;
                Handler mainHandler = DashboardActivity.mainHandler;
                activity.getClass();
                // Passes the activity's deviceStatusList reference itself, not a copy.
                dashboardDataListener.onDeviceStatusUpdated(activity.deviceStatusList);
                return;
            }
            case 9: {
                DashboardDeviceDetailActivity_switch activity = (DashboardDeviceDetailActivity_switch) target;
                String name = (String) payload;
                // Marks the configuration as changed before the name is applied; name is stored as
                // given, null included.
                activity.configChanged = true;
                activity.deviceName = name;
                // The field text goes through EzmUtils.convertNullString, while deviceName keeps
                // the raw value.
                activity.binder.binding.searchInput.setText(EzmUtils.convertNullString(name, false));
                activity.binder.setEditMode(false);
                return;
            }
            case 10: {
                ApplyTemplateTask task = (ApplyTemplateTask) target;
                String message = (String) payload;
                // Forwards the message through task.editor.listener with false as the second
                // argument.
                task.editor.listener.onDeleteFailed(message, false);
                return;
            }
            case 11: {
                OrgTabDetailPhotoCropActivity orgTabDetailPhotoCropActivity = (OrgTabDetailPhotoCropActivity) target;
                Bitmap bitmap = (Bitmap) payload;
                int noResult = OrgTabDetailPhotoCropActivity.NO_RESULT;
                orgTabDetailPhotoCropActivity.getClass();
                // The timestamp follows the pattern yyyyMMdd_HHmmss in the default locale and time
                // zone, 15 characters long. It is passed both to the temp-file write and to the UI
                // callback.
                String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                // The bitmap is written on whichever thread runs this runnable; only the follow-up
                // carrying the uri goes to the UI thread.
                Uri uri = EzmUtils.writeImageDataToTempFile(orgTabDetailPhotoCropActivity, timestamp, bitmap);
                // runOnUiThread runs the task at once when already on the UI thread and posts it
                // otherwise.
                orgTabDetailPhotoCropActivity.runOnUiThread(new androidx.emoji2.text.TaskResultRunnable(6, orgTabDetailPhotoCropActivity, uri, timestamp));
                return;
            }
            case 12: {
                IntercomFragmentHelpCenterArticleBinding binding = (IntercomFragmentHelpCenterArticleBinding) target;
                ArticleFragment$renderContent$1$2 callback = (ArticleFragment$renderContent$1$2) payload;
                ArticleFragment$renderContent$1$2.a(binding, callback);
                return;
            }
            case 13: {
                HelpCenterWebViewInterface helpCenterWebViewInterface = (HelpCenterWebViewInterface) target;
                Map map = (Map) payload;
                HelpCenterWebViewInterface.a(helpCenterWebViewInterface, map);
                return;
            }
            case 14: {
                NetworkSiteActivity activity = (NetworkSiteActivity) target;
                EditText editText = (EditText) payload;
                // The keyboard is shown only for a non-null editText, but ownerRole.hide() runs in
                // both cases.
                if (editText != null) {
                    activity.showKeyboard(editText);
                }
                activity.ownerRole.hide();
                return;
            }
            default: {
                EzmAsyncTask task = (EzmAsyncTask) target;
                // Reached for kind 15 and any other value outside 0 to 14.
                EzmAsyncTask.deliverResult(task, (EzmAsyncTask.EzmCloudTaskResultListener) payload);
                return;
            }
        }
    }
}
