/*
 * Carries the full List-of-NetworkVLAN type so Gson keeps element types when parsing.
 */
package app.vlan;

import com.lorsara.util.ezmcloud.model.NetworkVLAN;

import java.util.List;

public final class VlanListResult extends com.google.gson.reflect.TypeToken<List<? extends NetworkVLAN>> {
}
