/*
 * Request body naming an access value and the clients it is removed from, each client identified
 * by scope and MAC. Gson writes the client list under "clients", and the nested scope and mac keys
 * use the field names.
 */
package com.lorsara.util.ezmcloud.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DeleteAccessControl  {
    @SerializedName("access")
    private String access;

    @SerializedName("clients")
    private List<DeleteClientAccessInfo> clientList;

    public DeleteAccessControl(String access, List<DeleteClientAccessInfo> clientList) {
        super();
        this.access = access;
        this.clientList = clientList;
    }

    public static class DeleteClientAccessInfo {
        private String scope;

        private String mac;

        public DeleteClientAccessInfo(String scope, String mac) {
            this.scope = scope;
            this.mac = mac;
        }
    }
}
