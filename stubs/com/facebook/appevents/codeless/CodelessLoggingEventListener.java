// Stand-in for the Facebook SDK's CodelessLoggingEventListener (its object instance, which the crash shield keys on).
package com.facebook.appevents.codeless;

public final class CodelessLoggingEventListener {
    public static final CodelessLoggingEventListener INSTANCE = new CodelessLoggingEventListener();

    private CodelessLoggingEventListener() {
    }
}
