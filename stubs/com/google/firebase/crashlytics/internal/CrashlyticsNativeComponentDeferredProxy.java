// Stand-in for Firebase Crashlytics' CrashlyticsNativeComponentDeferredProxy (internal): holds the NDK component once it arrives.
package com.google.firebase.crashlytics.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class CrashlyticsNativeComponentDeferredProxy {
    public final AtomicReference<CrashlyticsNativeComponent> availableNativeComponent = new AtomicReference<>(null);
}
