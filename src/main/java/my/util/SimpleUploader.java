/*
 * Uploads one file with a single HTTP PUT and blocks the calling thread until a reply, an error or
 * an abort. upload builds an OkHttp client with the given timeouts, enqueues the request, then
 * waits on the instance monitor. The OkHttp callback stores the outcome in the shared fields and
 * calls notify. abort, called from another thread, sets requestStopped and wakes the waiter, so
 * upload returns null. An instance runs one upload at a time and accepts a new one once the
 * current one finishes.
 */
package my.util;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;


import okhttp3.Call;

/**
 * Upload a single file using HTTP PUT only
 */
public class SimpleUploader {
    private static final String TAG = "SimpleUploader";
    private static final boolean DEBUG = false;

    /**
     * These outcome fields are written by the OkHttp callback thread and read by the waiting
     * upload thread. resMessage or myError becoming non-null marks the request as complete.
     */
    private Exception myError = null;
    private String resMessage = null;
    private int resCode = 0;
    private String httpMsg = null;
    /**
     * requestStopped is set by abort or when upload finishes. requestStarted tells abort whether a
     * waiter is blocked and needs notify.
     */
    private boolean requestStopped = false;
    private boolean requestStarted = false;
    private long uploadedBytes = 0;

    public static class SimpleUploadResult {
        public final int statusCode;
        public final String message;
        public final long totalBytes;

        public SimpleUploadResult(int rcode, String msg, long totalBytes) {
            this.statusCode = rcode;
            this.message = msg;
            this.totalBytes = totalBytes;
        }
    }

    /**
     * Set to the uploading thread. While requestStopped is still false, a non-null value marks an
     * upload in progress.
     */
    private Thread task = null;

    public SimpleUploadResult upload(String url, File toUpload, int readTimeoutMilli, int connectTimeoutMilli) throws Exception {
        SimpleUploadResult result = null;
        // A second call while an upload is running logs an error and returns null instead of
        // starting another upload.
        if(task != null && !requestStopped) {
            Log.e(TAG, "cannot duplicate task!");
            return null;
        } else {
            myError = null;
            resMessage = null;
            resCode = 0;
            httpMsg = null;
            requestStarted = requestStopped = false;
            uploadedBytes = 0;
            task = Thread.currentThread();

            try {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();

                builder.connectTimeout(connectTimeoutMilli, TimeUnit.MILLISECONDS);
                builder.readTimeout(readTimeoutMilli, TimeUnit.MILLISECONDS);

                OkHttpClient client = builder.build();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(url);

                MediaType mediaType = null;
                // If the media type string cannot be parsed, the body gets a null media type. The
                // Content-Type header is set explicitly below in either case.
                try { mediaType = MediaType.get("application/octet-stream"); } catch (IllegalArgumentException ignored) { }
                final RequestBody fileBody = RequestBody.create(mediaType, toUpload);
                // The file's length. It is reported as totalBytes only after the response body has
                // been read.
                final long uploadbytes = fileBody.contentLength();

                requestBuilder.method("PUT", fileBody);
                requestBuilder.header("Content-Type", "application/octet-stream");

                final Call call = client.newCall(requestBuilder.build());
                final okhttp3.Callback task = new okhttp3.Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        Log.d(TAG, "request failed: " + e.getMessage());
                        call.cancel();
                        synchronized (SimpleUploader.this) {
                            myError = e;
                            // After an abort, the waiter has already been woken by abort, so no
                            // notify is sent.
                            if (!requestStopped)
                                SimpleUploader.this.notify();
                        }
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, Response response) throws IOException {
                        String s = null;
                        try {
                            s = response.body().string();
                            uploadedBytes = uploadbytes;
                        } catch (Exception ignored) {
                        }

                        if (s == null) s = "";
                        httpMsg = response.message();
                        resCode = response.code();

                        synchronized (SimpleUploader.this) {
                            resMessage = s;
                            if (!requestStopped)
                                SimpleUploader.this.notify();
                        }
                    }
                };

                synchronized (this) {
                    // Checked under the lock, so an abort that arrives before the request is
                    // enqueued returns null without sending anything.
                    if (requestStopped) {
                        return null;
                    }
                    requestStarted = true;
                    call.enqueue(task);
                    // wait releases the monitor until the callback or abort calls notify.
                    wait();
                }

                if (requestStopped) {
                    // If the upload was aborted before any reply arrived, the in-flight call is
                    // cancelled. If a reply or error had already come, there is nothing to cancel.
                    if (myError == null && resMessage == null) {
                        call.cancel();
                    }
                    return null;
                } else {
                    if (myError != null) {
                        throw myError;
                    }
                    return new SimpleUploadResult(resCode, httpMsg, uploadedBytes);

                }
            } catch (Exception e) {
                // Any failure before or during the wait is recorded, unless the callback has
                // already stored one.
                if (myError == null)
                    myError = e;
            } finally {
                // Marking the run stopped lets the instance accept its next upload. A recorded
                // error is thrown from here, so failures caught above still reach the caller.
                if (!requestStopped) {
                    requestStopped = true;
                    if (myError != null)
                        throw myError;
                    result = new SimpleUploadResult(resCode, httpMsg, uploadedBytes);
                }
            }
        }
        return result;
    }


    /**
     * Stops waiting for the current upload unless a reply or error has already arrived. If no
     * request has started yet, only the flag is set, and upload checks it before enqueuing.
     */
    public void abort() {
        synchronized(this) {
            if(resMessage == null && myError == null && !requestStopped) {
                requestStopped = true;
                if(requestStarted)
                    notify(); // if requestStarted, notify
            }
        }
    }

    /**
     * Passes each OkHttp log line to the Android debug log under TAG.
     */
    public static class HttpLogger implements okhttp3.logging.HttpLoggingInterceptor.Logger {
        private HttpLogger() { }

        @Override
        public void log(String message) {
            Log.d(TAG, message);
        }
    }
}
