// Stand-in for the Intercom SDK's IntercomStatusCallback: the outcome of a user call.
package io.intercom.android.sdk;

public interface IntercomStatusCallback {
    void onSuccess();

    void onFailure(IntercomError intercomError);
}
