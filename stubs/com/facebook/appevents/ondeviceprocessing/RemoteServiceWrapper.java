// Stand-in for the Facebook SDK's RemoteServiceWrapper: hands events to the Facebook app's on-device service; there is no Facebook app here.
package com.facebook.appevents.ondeviceprocessing;

import com.facebook.appevents.AppEvent;

import java.util.List;

public final class RemoteServiceWrapper {
    public static final RemoteServiceWrapper INSTANCE = new RemoteServiceWrapper();

    public enum EventType {
        MOBILE_INSTALL_EVENT, CUSTOM_APP_EVENTS
    }

    public enum ServiceResult {
        OPERATION_SUCCESS, SERVICE_NOT_AVAILABLE, SERVICE_ERROR
    }

    private RemoteServiceWrapper() {
    }

    public ServiceResult sendEvents(EventType eventType, String applicationId, List<AppEvent> appEvents) {
        return ServiceResult.SERVICE_NOT_AVAILABLE;
    }
}
