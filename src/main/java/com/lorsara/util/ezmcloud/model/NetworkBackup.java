/*
 * List of configuration backups with a count read from the size key. Each backup records its
 * creator, snapshot, creation and modification times, protection flag and source network. Backups
 * compare and hash by id alone, so collections treat two entries with the same id as one backup.
 */
package com.lorsara.util.ezmcloud.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NetworkBackup extends Empty {
    public int size = 0;

    @SerializedName("backups")
    public List<BackupData> backupDataList = new ArrayList<BackupData>();

    public static class BackupData {
        public String id = null;
        public String name = null;
        public String creator = null;
        public Long snapshot_time = null;
        public Long created_time = null;
        public Long modified_time = null;
        public String description = null;

        @SerializedName("is_protected")
        public Boolean isProtected = null;

        @SerializedName("network_id")
        public String networkId = null;

        @SerializedName("network_name")
        public String networkName = null;

        @Override
        public boolean equals(Object obj) {
            if (this == obj){
                return true;
            }

            if (obj == null || getClass() != obj.getClass()){
                return false;
            }

            // A null id on this side throws, which ends in false.
            try {
                BackupData object = (BackupData) obj;
                return this.id.equals(object.id);
            } catch (Exception e) {}

            return false;
        }

        @Override
        public int hashCode() {
            // Uses only id, consistent with equals.
            return id.hashCode();
        }
    }
}
