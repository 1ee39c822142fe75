/*
 * Bundles one deferred action into a Runnable. The constructor only stores a kind code, a target
 * and an argument, and run switches on kind and casts the target and argument to the types that
 * branch expects. Kinds 0 to 5 return at once. Kinds 6 and 7 persist or forward app events behind
 * crash-shield guards, and kind 8 reports settings success. Kinds 9 to 13 and the default drive
 * app screens: the login animation, the soft keyboard, upload failure, SSID blocking and photo
 * cropping. A target or argument of another type throws ClassCastException when run.
 */
package popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.activity.ComponentActivity;

import com.lorsara.telrotra.Login.Activity_Login;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.UploadRetryListener;
import com.lorsara.telrotra.NwDashboard.block.ClientAccessControlActivity;
import com.lorsara.telrotra.NwDashboard.block.SsidBlockController;
import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoCropActivity;
import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoEditActivity;
import com.lorsara.util.ezmcloud.model.AccessControl;


import app.signup.AutoLoginAnimationEndListener;
import app.signup.LoginAnimationEndListener;
import app.ssid.PasswordDialog;
import app.ssid.SplashPageFragment;

import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventStore;
import com.facebook.appevents.SessionEventsState;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager;
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;
import com.facebook.internal.FetchedAppSettingsManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import my.data.Language;
import my.util.EzmUtils;

/** Runs one of several deferred actions, chosen by kind, on a target and an argument. */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run: 0 to 13 each pick their own case, and any other value, negatives
     * included, reaches the default photo-crop launch.
     */
    public final int kind;
    /**
     * Receiver of the action, cast in run to whatever type the chosen kind expects.
     */
    public final Object target;
    /**
     * Second input, ignored by kinds 0 to 5, 8 and 9, which read only the target or nothing.
     */
    public final Object argument;

    /**
     * Nothing is checked or cast here, so a wrong pairing of kind and objects only shows up when
     * run executes.
     */
    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Serial task-queue step: library code, run by its library itself.
                return;
            case 1:
                // Font-load callback delivery: library code, run by androidx.core itself.
                return;
            case 2:
                // Lifecycle dispatch-queue enqueue: library code, run by androidx.lifecycle itself.
                return;
            case 3:
                // Room query-callback step: library code, run by androidx.room itself.
                return;
            case 4:
                // Facebook request-batch dispatch: library code, run by the Facebook SDK itself.
                return;
            case 5:
                // Facebook request completion callback: library code, run by the Facebook SDK itself.
                return;
            case 6: {
                // Target is the key the events belong to and argument is the batch to persist
                // under that key.
                AccessTokenAppIdPair appKey = (AccessTokenAppIdPair) target;
                SessionEventsState batch = (SessionEventsState) argument;
                String tag = AppEventStore.TAG;
                // When the crash shield has disabled persistence, the batch is silently skipped. Any
                // Throwable from persisting is recorded rather than thrown to whoever runs the
                // task.
                if (!CrashShieldHandler.isObjectCrashing(AppEventStore.class)) {
                    try {
                        // A null key or batch makes these checks throw, and the catch below
                        // records that through the crash shield instead of letting it leave run.
                        Intrinsics.checkNotNullParameter(appKey, "$accessTokenAppId");
                        Intrinsics.checkNotNullParameter(batch, "$appEvents");
                        AppEventStore.persistEvents(appKey, batch);
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, AppEventStore.class);
                    }
                }
                return;
            }
            case 7: {
                String applicationId = (String) target;
                AppEvent event = (AppEvent) argument;
                OnDeviceProcessingManager forwarder = OnDeviceProcessingManager.INSTANCE;
                if (!CrashShieldHandler.isObjectCrashing(OnDeviceProcessingManager.class)) {
                    try {
                        // A null id or event throws here, before any send is tried, and the outer
                        // catch records it under OnDeviceProcessingManager.
                        Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                        Intrinsics.checkNotNullParameter(event, "$event");
                        RemoteServiceWrapper sender = RemoteServiceWrapper.INSTANCE;
                        // The one event goes into a one-element list because sendEvents is given a
                        // list.
                        List list = CollectionsKt.listOf(event);
                        // Each level has its own guard. A send failure is recorded under
                        // RemoteServiceWrapper, and anything else under OnDeviceProcessingManager, so nothing escapes
                        // the task.
                        if (!CrashShieldHandler.isObjectCrashing(RemoteServiceWrapper.class)) {
                            try {
                                RemoteServiceWrapper.INSTANCE.sendEvents(RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS, applicationId, list);
                            } catch (Throwable e) {
                                CrashShieldHandler.handleThrowable(e, RemoteServiceWrapper.class);
                            }
                        }
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, OnDeviceProcessingManager.class);
                    }
                }
                return;
            }
            case 8: {
                // Unlike kinds 6 and 7 there is no crash shield, so an exception from onSuccess
                // propagates to whoever runs the task.
                FetchedAppSettingsManager.FetchedAppSettingsCallback listener = (FetchedAppSettingsManager.FetchedAppSettingsCallback) target;
                FetchedAppSettingsManager fetcher = FetchedAppSettingsManager.INSTANCE;
                listener.onSuccess();
                return;
            }
            case 9: {
                // Runs the login screen's entrance sequence: an optional locale update, then fades
                // on the content and the splash logo.
                Activity_Login loginActivity = (Activity_Login) this.target;
                WeakReference<Activity_Login> reference = Activity_Login.instance;
                loginActivity.getClass();
                // Only API levels above 26 apply the saved language here, so on 26 and below the
                // locale is left unchanged by this task.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                    // The app locales follow the chosen language; appcompat hands them to the
                    // platform locale manager where there is one, otherwise it reapplies them to
                    // every live activity when they differ.
                    androidx.appcompat.app.AppCompatDelegate.setApplicationLocales(androidx.core.os.LocaleListCompat.forLanguageTags(
                            Language.Companion.parseLanguageTag(loginActivity, EzmUtils.getLanguage(loginActivity))));
                }
                // The login content fades from 0 to 1 over 800 ms after a 1600 ms offset, so it
                // appears between 1600 and 2400 ms.
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(800);
                alphaAnimation.setRepeatCount(0);
                alphaAnimation.setStartOffset(1600);
                loginActivity.binding.loginContent.startAnimation(alphaAnimation);
                alphaAnimation.setFillAfter(true);
                // The logo fades in from 0 to 800 ms, and its listener is told when this fade
                // ends.
                AlphaAnimation alphaAnimation2 = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation2.setDuration(800);
                alphaAnimation2.setRepeatCount(0);
                alphaAnimation2.setStartOffset(0);
                alphaAnimation2.setAnimationListener(new LoginAnimationEndListener(loginActivity));
                alphaAnimation2.setFillAfter(true);
                // The logo then fades out over 300 ms after a 1600 ms offset, from 1600 to 1900
                // ms, leaving an 800 ms hold at full opacity after the fade-in.
                AlphaAnimation alphaAnimation3 = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation3.setDuration(300);
                alphaAnimation3.setRepeatCount(0);
                alphaAnimation3.setStartOffset(1600);
                alphaAnimation3.setAnimationListener(new AutoLoginAnimationEndListener(loginActivity));
                alphaAnimation3.setFillAfter(true);
                // Both logo fades go into one set whose true argument shares the set's
                // interpolator, while each child keeps its own offset and duration.
                AnimationSet animationSet2 = new AnimationSet(true);
                animationSet2.addAnimation(alphaAnimation2);
                animationSet2.addAnimation(alphaAnimation3);
                loginActivity.binding.splashLogo.startAnimation(animationSet2);
                return;
            }
            case 10: {
                Context context;
                // Moves the caret to the end of the password text, then asks for the soft keyboard
                // without forcing it.
                PasswordDialog passwordDialog = (PasswordDialog) target;
                passwordDialog.getClass();
                EditText editText = (EditText) argument;
                try {
                    // Selecting at the text length puts the caret after the last character; with
                    // "abcde" the length is 5, so the caret goes to position 5.
                    editText.setSelection(editText.getEditableText().toString().length());
                    context = passwordDialog.dialog.getContext();
                    // A dialog with no context throws here. The catch prints the stack trace and
                    // the task ends quietly, as it does for any other Exception in this block.
                    Objects.requireNonNull(context);
                    ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
                return;
            }
            case 11: {
                // Like kind 10, but it focuses the field first when it lacks focus and skips the
                // keyboard request when the input method service is absent.
                SplashPageFragment fragment = (SplashPageFragment) this.target;
                EditText editText = (EditText) argument;
                int mode = SplashPageFragment.DEFAULT_MODE;
                fragment.getClass();
                try {
                    if (!editText.isFocused()) {
                        editText.requestFocus();
                    }
                    editText.setSelection(editText.getText().length());
                    Context context2 = fragment.getContext();
                    // A fragment with no context throws here, and the catch leaves the switch
                    // without printing anything.
                    Objects.requireNonNull(context2);
                    InputMethodManager systemService = (InputMethodManager) context2.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (systemService != null) {
                        systemService.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                        // Breaking out of the switch ends run, the same outcome as the return
                        // below.
                        break;
                    }
                } catch (Exception exc) {
                    break;
                }
                return;
            }
            case 12: {
                // Hands the file to the listener held by the target's editor, with true as the
                // second argument; a null editor or listener throws out of run.
                UploadRetryListener uploadRetryListener = (UploadRetryListener) this.target;
                File file = (File) this.argument;
                uploadRetryListener.editor.listener.onUploadFailed(file, true);
                return;
            }
            case 13: {
                SsidBlockController ssidBlockController = (SsidBlockController) target;
                // Values are cast to AccessMode and the keys of BLOCK entries to String, so a map
                // holding other types throws ClassCastException.
                Map map = (Map) argument;
                Objects.requireNonNull(ssidBlockController);
                // allNone stays true for an empty map or for one whose every value is NONE, and
                // either case goes straight to the callback.
                boolean allNone = true;
                for (Object state : map.values()) {
                    if ((ClientAccessControlActivity.AccessMode) state != ClientAccessControlActivity.AccessMode.NONE) {
                        allNone = false;
                        break;
                    }
                }
                if (!allNone) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    // Only keys mapped to BLOCK are collected. A mode other than NONE or BLOCK
                    // clears allNone but adds nothing to the list.
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        if (entry.getValue() == ClientAccessControlActivity.AccessMode.BLOCK) {
                            arrayList.add((String) entry.getKey());
                        }
                    }
                    // The new AccessControl replaces the controller's previous one even when it
                    // ends up not being submitted.
                    ssidBlockController.accessControl = new AccessControl("", "ssid", "block", arrayList);
                    // For {a=BLOCK, b=NONE} the list is [a] and is submitted, and the callback
                    // below is skipped. For a map whose only non-NONE mode is not BLOCK, the list
                    // is empty and control falls through to the callback.
                    if (ssidBlockController.accessControl.getSsidList().size() > 0) {
                        ssidBlockController.submitAccessControl(ssidBlockController.accessControl);
                        return;
                    }
                }
                // Reached whenever nothing was submitted, and always reports true.
                ssidBlockController.callback.onAccessControlUpdated(true);
                return;
            }
            default: {
                // Opens the crop screen for a result, adding the path as the "uri" extra only when
                // a path is given.
                ComponentActivity activity = (OrgTabDetailPhotoEditActivity) this.target;
                String path = (String) this.argument;
                Handler handler = OrgTabDetailPhotoEditActivity.handler;
                activity.getClass();
                Intent intent = new Intent();
                intent.setClass(activity, OrgTabDetailPhotoCropActivity.class);
                // A null path starts the crop screen with no extra. Both branches use request code
                // 100, so the result cannot be told apart by request code.
                if (path == null) {
                    activity.startActivityForResult(intent, 100);
                } else {
                    intent.putExtra("uri", path);
                    activity.startActivityForResult(intent, 100);
                }
                return;
            }
        }
    }
}
