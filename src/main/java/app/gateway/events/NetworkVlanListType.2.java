package app.gateway.events;

import com.google.gson.reflect.TypeToken;
import com.lorsara.util.ezmcloud.model.NetworkVLAN;

import java.util.ArrayList;

/**
 * Type token that captures the generic type {@code ArrayList<NetworkVLAN>}.
 */
public final class NetworkVlanListType extends TypeToken<ArrayList<NetworkVLAN>> { }
