/*
 * Captures the generic type List of SmartCastInfo at runtime so Gson can deserialize a JSON array
 * into it.
 */
package app.ssid;

import com.google.gson.reflect.TypeToken;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import java.util.List;

public final class SmartCastListTypeToken extends TypeToken<List<? extends SsidDetails.SmartCastInfo>> {
}
