/*
 * Gson type token for List<? extends SsidDetails>, letting a JSON array parse into typed SSIDs.
 */
package app.vlan;

import com.lorsara.util.ezmcloud.model.SsidDetails;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class SsidDetailsListType extends TypeToken<List<? extends SsidDetails>> {
}
