package app.gateway.events;

import com.lorsara.util.ezmcloud.model.NetworkVLAN;

import java.util.List;

// Type token for a list of network VLANs.
public final class NetworkVlanListTypeToken extends com.google.gson.reflect.TypeToken<List<? extends NetworkVLAN>> {
}
