package com.lorsara.util.ezmcloud.model;

import java.util.ArrayList;
import java.util.List;

import wf.b_2;

public class NetworkBackup extends Empty {
    public int size = 0;

    @b_2("backups")
    public List<BackupData> backupDataList = new ArrayList<BackupData>();

    public static class BackupData {
        public String id = null;
        public String name = null;
        public String creator = null;
        public Long snapshot_time = null;
        public Long created_time = null;
        public Long modified_time = null;
        public String description = null;

        @b_2("is_protected")
        public Boolean isProtected = null;

        @b_2("network_id")
        public String networkId = null;

        @b_2("network_name")
        public String networkName = null;

        /**
         * Backups are equal when their ids match; a null id on this side yields false.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj){
                return true;
            }

            if (obj == null || getClass() != obj.getClass()){
                return false;
            }

            try {
                BackupData object = (BackupData) obj;
                return this.id.equals(object.id);
            } catch (Exception e) {}

            return false;
        }

        /**
         * Hashes id only, matching equals; throws NullPointerException when id is null.
         */
        @Override
        public int hashCode() {
            return id.hashCode();
        }
    }
}
