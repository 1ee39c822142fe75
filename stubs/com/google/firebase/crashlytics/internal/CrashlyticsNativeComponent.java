// Stand-in for Firebase Crashlytics' CrashlyticsNativeComponent (internal): the NDK crash component.
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsNativeComponent {
}
