// Stand-in for the Facebook SDK's ErrorReportData: an SDK error message with its timestamp and report file name.
package com.facebook.internal.instrument.errorreport;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only built from a message here; the SDK class also reads reports from files and saves them.
 */
public final class ErrorReportData {
    public final String filename;
    public final String errorMessage;
    public final Long timestamp;

    public ErrorReportData(String message) {
        this.timestamp = System.currentTimeMillis() / 1000;
        this.errorMessage = message;
        this.filename = "error_log_" + timestamp + ".json";
    }

    public boolean isValid() {
        return errorMessage != null && timestamp != null;
    }

    @Override
    public String toString() {
        try {
            JSONObject json = new JSONObject();
            json.put("timestamp", timestamp);
            json.put("error_message", errorMessage);
            return json.toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
