/*
 * Type token that lets Gson read a JSON array as a list of NetworkStatInfo.
 */
package app.network.ui;

import com.lorsara.util.ezmcloud.model.NetworkStatInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class NetworkStatListType extends TypeToken<List<? extends NetworkStatInfo>>{}
