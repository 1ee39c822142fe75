/*
 * Gson type token for a List of SsidDetails, used when parsing SSID lists.
 */
package app.dashboard;

import com.lorsara.util.ezmcloud.model.SsidDetails;

import java.util.List;

public final class SsidListTypeToken extends com.google.gson.reflect.TypeToken<List<? extends SsidDetails>> {
}
