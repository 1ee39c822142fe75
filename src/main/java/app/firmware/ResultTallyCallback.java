package app.firmware;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.NetworkFwUpgradeAdvanceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Tallies the response codes of a firmware upgrade request.
 * <p>
 * Each entry of the JSON array is counted as a plain success (200 without a detailed message),
 * a success with a detailed message, an accepted request (202) or a failure (any other code but 500),
 * and the counts are handed to the activity.
 */
public final class ResultTallyCallback extends Lambda implements Function1, androidx.lifecycle.Observer {
    // LiveData hands each value to invoke.
    @Override
    public void onChanged(Object value) {
        invoke(value);
    }

    public final NetworkFwUpgradeAdvanceActivity activity;

    public ResultTallyCallback(NetworkFwUpgradeAdvanceActivity host_activity) {
        super(1);
        activity = host_activity;
    }

    @Override
    public Object invoke(Object value) {
        JsonArray results = (JsonArray) value;
        NetworkFwUpgradeAdvanceActivity host = activity;
        try {
            int succeeded = 0;
            int accepted = 0;
            int succeededWithMessage = 0;
            // An empty array reports all four counts as zero.
            int size = results.size();
            int failed = 0;

            for (int index = 0; index < size; index++) {
                JsonObject jsonObject = results.get(index).getAsJsonObject();
                // An entry without "code", or one that is not an object, throws. The catch then
                // drops the whole tally and showUpgradeResult is not called.
                int code = jsonObject.get("code").getAsInt();
                String message = "";
                if (jsonObject.has("detailed_message") && !jsonObject.get("detailed_message").isJsonNull()) {
                    // A present but empty "detailed_message" still counts as a plain success.
                    message = jsonObject.get("detailed_message").getAsString();
                }

                if (code != 200) {
                    if (code != 202) {
                        // 500 responses are not counted
                        if (code == 500) continue;
                        failed++;
                        continue;
                    }
                    accepted = accepted + 1;
                    continue;
                }
                if (message.length() == 0) {
                    succeeded = succeeded + 1;
                    continue;
                }
                succeededWithMessage++;
            }
            // The argument order is plain successes, successes with a message, accepted, failed.
            NetworkFwUpgradeAdvanceActivity.showUpgradeResult(host, succeeded, succeededWithMessage, accepted, failed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
