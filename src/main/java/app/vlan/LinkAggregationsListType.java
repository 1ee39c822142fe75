/*
 * Gson type token that keeps the list's element type for fromJson.
 */
package app.vlan;

import com.google.gson.reflect.TypeToken;
import com.lorsara.util.ezmcloud.model.LinkAggregations;

import java.util.List;

public final class LinkAggregationsListType extends TypeToken<List<? extends LinkAggregations>> {
}
