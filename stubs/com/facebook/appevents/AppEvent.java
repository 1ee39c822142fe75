// Stand-in for the Facebook SDK's AppEvent: one logged app event.
package com.facebook.appevents;

import android.os.Bundle;

public final class AppEvent {
    private final String name;
    private final Bundle parameters;

    public AppEvent(String name, Bundle parameters) {
        this.name = name;
        this.parameters = parameters;
    }
}
