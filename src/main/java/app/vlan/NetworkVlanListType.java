package app.vlan;

import com.lorsara.util.ezmcloud.model.NetworkVLAN;

import java.util.List;

import app.reflect.TypeTokenBase;

/**
 * Type token for a List of NetworkVLAN, so the element type is kept despite generic erasure.
 */
public final class NetworkVlanListType extends TypeTokenBase<List<? extends NetworkVLAN>> {
}
