/*
 * Runs a subclass's getResult() on a new worker thread and posts the outcome back through a
 * Handler, where the posted TaskRunnable carries this task and its listener so that deliverResult
 * can turn the stored result or exception into onSuccess or onFailure. Every constructor starts
 * the work at once through goTask, and cancel() stops anything from being posted or delivered.
 * When a call fails with an ApiClientException whose status the relogin listener accepts (400 for
 * the default one), the task logs in again with the stored sign-in method, installs a new cloud
 * client and retries getResult() once. A static one-slot array makes concurrent tasks share a
 * single relogin. Status codes from results and errors can also trigger app-wide reactions in
 * procGlobalError.
 */
package my.util;

import config.ApiConfig;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Pair;

import app.dashboard.tasks.DispatchRunnable;
import app.dialogs.RegularDialog;
import app.fragment.strict.TaskRunnable;

import cloud.ellazo.FitCloudApi;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory;
import com.google.gson.JsonElement;
import com.lorsara.telrotra.EzmApplication;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.StatusCode;
import com.lorsara.util.ezmcloud.model.User;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.Map;

import org.json.JSONObject;

/**
 * Base for one-shot cloud calls: a subclass supplies getResult() and setFinish(), and the task
 * cannot be restarted because the thread is built and started only from the constructor.
 */
public abstract class EzmAsyncTask<T> {

    /**
     * Receives the outcome on whatever thread runs deliverResult; onSuccess gets only a non-null
     * result from a run that ended without an exception.
     */
    public interface EzmCloudTaskResultListener<V> {
        void onSuccess(V result);

        void onFailure(EzmTaskError taskError);
    }

    /**
     * Relogin hook consulted by the worker: isReloginNeeded decides from the parsed status,
     * onRelogin performs the login and reports success, and isReloginDone/isReloginOk let other
     * tasks poll an ongoing relogin's outcome.
     */
    public interface EzmCloudTaskReloginListener {
        boolean isReloginNeeded(int status, String code, String detailed_message);

        boolean onRelogin() throws InterruptedException;
        boolean isReloginDone();
        boolean isReloginOk();
    }

    /**
     * canceled is set once by cancel(); finished is set by the worker at the end only if the task
     * was not canceled by then, and both writes happen under synchronized(this).
     */
    private boolean canceled = false, finished = false;
    private final WeakReference<Handler> callbackRef ;
    private Thread thread;
    /**
     * True when relogin was needed but onRelogin returned false or threw; notifyListener then logs
     * the user out instead of calling the listener.
     */
    private boolean loginError = false;
    /**
     * Written by the worker and read by notifyListener after the post; a successful relogin resets
     * it to null before the retry.
     */
    private Exception exception = null;
    private T result = null;

    public final static class EzmTaskError {
        public final int status;
        public final String code, detailed_message;
        public final Exception exception;
        public final AmazonServiceException.ErrorType type;
        public final boolean had_relogin;

        public EzmTaskError(AmazonServiceException.ErrorType _type, int _status, String _code, String _detailed_message, Exception e, boolean _had_relogin) {
            type = _type;
            status = _status;
            code = _code;
            exception = e;
            detailed_message = _detailed_message;
            had_relogin = _had_relogin;
        }
    }

    /**
     * Enables relogin only if the user is logged in at construction, and always enables global
     * status handling.
     */
    public EzmAsyncTask(Handler callback, EzmCloudTaskResultListener<T> listener) {
        callbackRef = new WeakReference<>(callback);
        goTask(listener, EzmUtils.isLoginOk() ? getDefaultReloginListener() :  null, true);
    }

    /**
     * Same as the two-argument form, but relogin_task false turns relogin off while global status
     * handling stays on.
     */
    public EzmAsyncTask(Handler callback, EzmCloudTaskResultListener<T> listener, boolean relogin_task) {
        callbackRef = new WeakReference<>(callback);
        goTask(listener, (relogin_task && EzmUtils.isLoginOk()) ? getDefaultReloginListener() :  null, true);
    }

    /**
     * Never relogins; global_process alone decides whether status codes reach procGlobalError.
     */
    public EzmAsyncTask(Handler callback, boolean global_process, EzmCloudTaskResultListener<T> listener) {
        callbackRef = new WeakReference<>(callback);
        goTask(listener, null, global_process);
    }

    public final EzmAsyncTask getThis() {
        return this;
    }

    public final boolean isCanceled() {
        return canceled;
    }

    public final boolean isFinished() {
        return finished;
    }

    /**
     * Runs on the worker thread, and runs a second time after a successful relogin; a thrown
     * exception becomes the reported error, and a null return with no exception is reported as
     * status 999 "fail to get result!".
     */
    public abstract T getResult() throws Exception;

    /**
     * Called on the worker thread after the finished flag is settled, even when the task was
     * canceled, and before anything is posted.
     */
    public abstract void setFinish();

    /**
     * Static entry to the private notifyListener; it should run only after the worker has posted,
     * since it reads the worker's stored result and exception.
     */
    public static void deliverResult(EzmAsyncTask task, EzmCloudTaskResultListener listener) {
        task.notifyListener(listener);
    }

    public static void showFailedDialog(Activity a)
    {
        showFailedDialogNow(a);
    }

    /**
     * The array is both the lock and the slot for the relogin in progress; null in slot 0 means no
     * relogin is running, so the next caller becomes the one that logs in.
     */
    private static final EzmCloudTaskReloginListener reloginTask[] = new EzmCloudTaskReloginListener[]{null};

    /**
     * Each call builds a new listener with its own taskDone/taskOk state, so one task's relogin
     * never reuses another task's flags except through the shared slot.
     */
    private static EzmCloudTaskReloginListener getDefaultReloginListener() {
        return new EzmCloudTaskReloginListener() {
            // volatile so tasks polling from other threads see the flags written by the thread
            // that performs the login.
            public volatile boolean taskDone = false, taskOk = false;
            @Override
            public boolean isReloginNeeded(int status, String code, String detailed_message) {
                // Only HTTP 400 asks for a relogin; code and message are not consulted.
                return (status == 400);
            }
            @Override
            public boolean onRelogin() throws InterruptedException {
                // Without a sign-in type or a foreground activity the method returns false before
                // claiming the slot, so no login is tried and the caller keeps loginError set.
                final EzmUtils.SigninType st = EzmUtils.getSigninType();
                if (st == null)
                    return false;
                final Activity current = EzmApplication.getTopActivity();
                final Context context = current != null ? current.getApplicationContext() : null;
                if (context == null)
                    return false;
                EzmCloudTaskReloginListener trueTask = null;
                // The first caller claims the slot and logs in; any later caller keeps a reference
                // to the owner and waits for it instead of logging in twice.
                synchronized (reloginTask) {
                    if (reloginTask[0] == null)
                        reloginTask[0] = this;
                    else
                        trueTask = reloginTask[0];
                }
                if (trueTask != null) {
                    // another relogin is running, wait for its outcome
                    do {
                        // Polls every 300 ms until the owner's finally block sets taskDone; an
                        // interrupt from cancel() ends the wait with InterruptedException, which
                        // goTask stores as the error.
                        Thread.sleep(300);
                    } while (!trueTask.isReloginDone());
                    return trueTask.isReloginOk();
                } else {
                    try {
                        // re-make ezm client
                        final ApiClientFactory factory = new ApiClientFactory();
                        // Fake-JSON mode without fake offline gets an empty endpoint, dev-like
                        // targets get a staging, mini-cloud or dev endpoint, and the Product
                        // target keeps the factory's default endpoint.
                        if (EzmUtils.isFakeJsonOn() && !EzmUtils.isFakeOffline()) {
                            factory.endpoint("");
                        }
                        else if (EzmConfigs.isTargetDev()) {
                            factory.endpoint(EzmConfigs.isTargetStaging() ? "https://falcon.staging.example" : EzmConfigs.isTargetMiniCloud() ? ApiConfig.baseUrl : "https://falcon.dev.example");
                        }
                        FitCloudApi cc = factory.build(FitCloudApi.class);
                        JsonElement je;
                        String username,password;
                        switch (st)
                        {
                            case Account:
                                Pair<String,String> info = EzmUtils.getAccountInfo(context);
                                // An empty stored username skips the login and leaves je null, so
                                // the relogin fails.
                                if(info.first.isEmpty())
                                    je = null;
                                else {
                                    // Strips the target suffix before sending, e.g. "bob:staging"
                                    // with target Staging becomes "bob".
                                    username = EzmConfigs.LoginTarget.removeSuffix(info.first,EzmConfigs.getLoginTarget());
                                    password = info.second;
                                    je = cc.login(username, password, null);
                                }
                                break;
                            case Facebook:
                                je = cc.loginWithFacebook(EzmUtils.getFacebookSinginToken(context), null);
                                break;
                            case Google:
                                je = cc.loginWithGoogle(EzmUtils.getGoogleSinginToken(context), null);
                                break;
                            default:
                                je = null;
                                break;
                        }
                        // Success needs a parsed User with code 200 and a non-null client built
                        // from it; only then is the shared client replaced and taskOk set, so the
                        // retry in goTask runs against the new session.
                        if (je != null) {
                            User auth = EzmGsonUtils.parseJsonResult(User.class, je);
                            if (auth != null && auth.code == 200) {
                                final FitCloudApi client = EzmUtils.getEzmClient(context, auth, EzmConfigs.getLoginTarget());
                                if (client != null) {
                                    EzmUtils.setEzmClient(client);
                                    taskOk = true;
                                }
                            }
                        }
                    } finally {
                        // Runs even when a login call throws, so waiting tasks stop polling; the
                        // slot is cleared afterwards so a later failure can start a new relogin,
                        // and any exception still leaves onRelogin and reaches goTask's catch.
                        taskDone = true;
                        synchronized (reloginTask) {
                            if (reloginTask[0] != null) {
                                reloginTask[0] = null;
                            }
                        }
                    }
                    return taskOk;
                }
            }

            @Override
            public boolean isReloginDone() {
                return taskDone;
            }
            @Override
            public boolean isReloginOk() {
                return taskOk;
            }
        };
    }
    /**
     * Builds the worker: call getResult(), on failure parse the status and maybe relogin and
     * retry, then mark the task finished, call setFinish() and post the outcome unless canceled.
     */
    private void goTask(final EzmCloudTaskResultListener<T> listener, final EzmCloudTaskReloginListener relogin_listener, final boolean global_process) {
        // The worker holds the Handler until it posts: a caller's new Handler() has no other
        // reference, and once collected the result would never be delivered.
        final Handler callback = callbackRef.get();
        thread = new Thread(() -> {
            if (!canceled) {
                try {
                    result = getResult();
                    // On success, results that carry a status (StatusCode or EzmResult) still go
                    // through procGlobalError, so a returned 401 or 503 sends the user back to the
                    // dashboard.
                    if (global_process) {
                        if (result instanceof StatusCode) {
                            procGlobalError(((StatusCode) result).code, ((StatusCode) result).message, ((StatusCode) result).detailed_message);
                        } else if (result instanceof EzmResult) {
                            procGlobalError(((EzmResult) result).status, ((EzmResult) result).message, ((EzmResult) result).detailMessage);
                        }
                    }
                } catch (Exception e) {
                    // The exception is kept even when no relogin follows; parsing and relogin
                    // happen only with a relogin listener, an ApiClientException and no cancel.
                    exception = e;
                    if (relogin_listener != null && !canceled) {
                        if (e instanceof ApiClientException) {
                            // check login
                            int status = ((ApiClientException) e).getStatusCode();
                            String code = ((ApiClientException) e).getErrorCode();
                            String detailed_message = ((ApiClientException) e).getErrorMessage();
                            // Status 0 means the exception carried no HTTP status, so it is taken
                            // from an AmazonServiceException cause or else parsed from the message
                            // text.
                            if (status == 0) {
                                if (((ApiClientException) e).getCause() instanceof AmazonServiceException) {
                                    status = ((AmazonServiceException)((ApiClientException) e).getCause()).getStatusCode();
                                    code = ((AmazonServiceException)((ApiClientException) e).getCause()).getErrorCode();
                                    detailed_message = ((AmazonServiceException)((ApiClientException) e).getCause()).getErrorMessage();
                                } else {
                                    // parse status and code out of the message text
                                    Map<String, String> ktv = EzmResultKt.getExceptionMessage("Response Code:",detailed_message, ',');
                                    // Tries "Response Code:" entries separated by commas first,
                                    // then "Status Code:" entries separated by semicolons, reading
                                    // the "status" and "code" keys of the returned map.
                                    if(!ktv.containsKey("status"))
                                        ktv = EzmResultKt.getExceptionMessage("Status Code:",detailed_message, ';');
                                    try {
                                        // A missing or non-numeric status makes parseInt throw;
                                        // that is only printed and status stays 0, which the
                                        // default listener does not treat as a relogin case.
                                        status = Integer.parseInt(ktv.get("status"));
                                    }catch (Exception ex)
                                    {
                                        ex.printStackTrace();
                                    }
                                    code = ktv.get("code");
                                }
                            }
                            // Global handling runs before the relogin decision, so its dashboard
                            // or dialog reactions happen even if a relogin follows.
                            if (global_process) {
                                procGlobalError(status, code, detailed_message);
                            }

                            if (relogin_listener.isReloginNeeded(status, code, detailed_message)) {
                                loginError = true;

                                try {
                                    // After a successful relogin the error state is cleared and
                                    // getResult() runs once more; if the retry throws, that
                                    // exception is reported as an ordinary failure with loginError
                                    // false.
                                    if (relogin_listener.onRelogin()) {
                                        loginError = false;
                                        exception = null;

                                        try {
                                            result = getResult();
                                        } catch (Exception e2) {
                                            exception = e2;
                                        }
                                    }
                                } catch (Exception e2) {
                                    exception = e2;
                                }
                            }
                        }
                    }
                }
            }

            // Shares the lock with cancel(): if cancel() wins, finished stays false; if the worker
            // wins, a later cancel() no longer interrupts.
            synchronized (this) {
                if (!canceled)
                    finished = true;
            }
            setFinish();
            // A canceled task posts nothing, and a Handler missing here means the caller passed
            // null, so no listener is ever called in either case.
            if (!canceled) {
                if (callback != null) {
                    callback.post(new TaskRunnable(15, getThis(), listener));
                }
            }
        });
        // Subclasses set their fields after super() returns: on the callback's own thread the start
        // waits for the current message to end, so getResult() sees them.
        if (callback != null && callback.getLooper().isCurrentThread()) callback.post(thread::start);
        else thread.start();

    }

    private static void showFailedDialogNow(Activity a)
    {
        final String title = a.getString(R.string.Failed);
        final String message = a.getString(R.string.OfflineMessage);
        final String ok = a.getString(R.string.OK);
        new RegularDialog(a, title, message, ok).show();
    }

    /**
     * Runs on the worker thread; a null status or no foreground activity means nothing to do, and
     * any status not matched below is ignored.
     */
    private void procGlobalError(final Integer status, final String code, final String detailed_message) {
        if (status == null)
            return;
        final Activity current = EzmApplication.getTopActivity();
        if (current == null)
            return;
        boolean show_limit_error = false;
        switch (status) {
            // 406 and 202 show the limit message only when the detail text equals the expected
            // phrase, ignoring case, and it is dispatched onto the UI thread of the top activity.
            case HttpURLConnection.HTTP_NOT_ACCEPTABLE:  // Device Offline
                show_limit_error = detailed_message != null && detailed_message.equalsIgnoreCase("Device Is Offline");
                break;
            // 401 and 503 close activities back to the dashboard.
            case HttpURLConnection.HTTP_UNAUTHORIZED:
            case 503:
                EzmApplication.finishActivitiesToDashboard(true);
                break;
            case 202:
                show_limit_error = detailed_message != null && detailed_message.equalsIgnoreCase("Device Is Not Connected");
                break;
        }
        if (show_limit_error) {
            current.runOnUiThread(new DispatchRunnable(3, current));
        }
    }
    /**
     * Safe to call more than once; the worker is interrupted only while it is still running and
     * has not recorded an exception, and canceled also stops the post and the delivery.
     */
    public void cancel() {
        synchronized (this) {
            if (canceled)
                return;
            canceled = true;
            if (!finished && exception == null) {
                thread.interrupt();
            }
        }
    }

    /**
     * Order of outcomes: canceled delivers nothing; an exception with loginError logs out without
     * calling the listener; any other exception becomes an EzmTaskError; otherwise a non-null
     * result goes to onSuccess and a null one to a status 999 error.
     */
    private void notifyListener(EzmCloudTaskResultListener listener) {
        // Re-checked here because cancel() can happen after the worker posted but before the
        // posted runnable runs.
        synchronized (this) {
            if (canceled)
                return;
        }
        EzmTaskError error;
        if (exception != null) {  // error
            if (loginError) {
                EzmUtils.unsetLoginOk();
                EzmApplication.finishActivitiesToDashboard(true);
                return;
            } else {     // exception
                AmazonServiceException.ErrorType type = AmazonServiceException.ErrorType.Unknown;
                // 999 marks an exception that is not an ApiClientException and so has no HTTP
                // status.
                int status = 999;
                String code = null;
                String detailed_message = null;
                if (exception instanceof ApiClientException) {
                    type = ((ApiClientException) exception).getErrorType();
                    status = ((ApiClientException) exception).getStatusCode();
                    code = ((ApiClientException) exception).getErrorCode();
                    String head;
                    final String tmp = ((ApiClientException) exception).getErrorMessage();
                    // The first line of the error text is read as JSON, or the whole text for 503;
                    // e.g. a first line {"code":409,"message":"Conflict"} gives status 409 and
                    // code "Conflict", and the missing detailed_message key throws, which leaves
                    // detailed_message null.
                    head = tmp.split("\\r?\\n")[0].trim();
                    try {
                        JSONObject jo;
                        if(status == 503)
                            jo = new JSONObject(tmp);
                        else
                            jo = new JSONObject(head);
                        try {
                            status = jo.getInt("code");
                        } catch (Exception ignored) {
                        }
                        try {
                            String tmp2 = jo.getString("message");
                            if (tmp2 != null && !tmp2.isEmpty()) code = tmp2;
                        } catch (Exception ignored) {
                        }
                        detailed_message = jo.getString("detailed_message");
                    } catch (Exception ignored) {
                    }
                    // With no usable message field the first line of the error text becomes the
                    // code.
                    if (code == null) code = head;
                }

                // Reached only for exceptions other than ApiClientException; the code falls back
                // to the localized unknown-error string, or a fixed English text when no activity
                // is shown.
                if (code == null) {
                    final Activity current = EzmApplication.getTopActivity();
                    final Context context = current != null ? current.getApplicationContext() : null;
                    code = context != null ? context.getString(R.string.unknown_error) : "unknown error";
                    if (detailed_message == null) {
                        detailed_message = exception.getMessage();
                    }
                }
                error = new EzmTaskError(type, status, code, detailed_message, exception, loginError);
            }
        } else if (result != null) {
            listener.onSuccess(result);
            return;
        } else {
            error = new EzmTaskError(AmazonServiceException.ErrorType.Unknown, 999, "fail to get result!", null, null, loginError);
        }

        listener.onFailure(error);
    }

}
