/*
 * Models a list of notifications as read from JSON: a size and the entries, each carrying
 * top-level metadata (title, description, category, event, timestamps, priority, read flag,
 * source) and a NotificationData payload with the organization, network, device, VLAN, port, SSID
 * and firmware details it refers to. Field names match the JSON keys directly, since no
 * annotations rename them. Both NotificationLog constructors create the payload first, so data is
 * non-null after construction; the long constructor then splits its arguments between the log and
 * its payload.
 */
package com.lorsara.util.ezmcloud.model;

import java.util.List;

public class NotificationList extends Empty{
    /**
     * Filled from JSON and not computed here, so nothing ties it to the length of notifications.
     */
    public Integer size = null;
    public List<NotificationLog> notifications = null;

    public NotificationList(){
    }


    public static class NotificationLog{
        public String id = null;
        public String notification_title = null;
        public String notification_description = null;
        public String category = null;
        public String event = null;
        public Long date = null;
        public String priority;
        public String sub_type = null;
        public Boolean is_read = null;
        public String source = null;
        public NotificationData data = null;
        public String original_template = null;
        public Long created_time = null;
        public Long modified_time = null;
        public String login_account = null;

        /**
         * Starts with an empty payload so its fields can be set without a null check.
         */
        public NotificationLog(){
            data = new NotificationData();
        }

        /**
         * Arguments go by position, so callers must keep this order; the many adjacent String
         * parameters are not told apart by type. Top-level fields take id, title, description,
         * category, event, dates, priority, sub-type, read flag, source, template and login
         * account, and every other argument goes into data. modified_time and the data fields
         * ssid_id, client_mac, client_name, radio and aid are not set here and stay null.
         */
        public NotificationLog(
                String _id,
                String _notification_title,
                String _notification_description,
                String _category,
                String _event,
                Long _date,
                Long _created_time,
                String _priority,
                String _sub_type,

                String _source,
                String _operator,
                String _operator_name,
                String _network_id,
                String _network_name,
                String _mac,
                String _device_name,

                String _org_id,
                String _org_name,
                String _hierarchy_view_id,
                String _hierarchy_view_name,
                String _device_id,

                String _model,
                String _description,
                String _serial_number,
                String _device_type,
                String _login_account,

                String _app_destination,
                String _original_template,

                String _vlanId,
                String _vlanName,
                List<String> _networkPath,
                String _port,
                String _status,
                String _type,
                Long _uptime,
                String _ssidProfileName,
                Boolean _is_read,
                String _reason,
                String _from_firmware_version,
                String _to_firmware_version,
                String _channel,
                String _typeid,
                String _jump_to
        )
        {
            // Created before the assignments below, which all write into it.
            data = new NotificationData();

            notification_title = _notification_title;
            notification_description = _notification_description;
            category = _category;
            event = _event;
            date = _date;
            priority = _priority;
            sub_type = _sub_type;
            // A null read flag is stored as false, so a log built here never has a null is_read;
            // for example passing null gives false and passing true keeps true.
            is_read = _is_read == null ? false: _is_read;
            created_time = _created_time;
            id = _id;
            login_account= _login_account;

            source = _source;
            original_template = _original_template;
            data.app_destination = _app_destination;
            data.operator_name = _operator_name;
            data.operator = _operator;
            data.network_id = _network_id;
            data.network_name = _network_name;
            data.mac = _mac;
            data.device_name = _device_name;

            data.org_id = _org_id;
            data.org_name = _org_name;
            data.hierarchy_view_id = _hierarchy_view_id;
            data.hierarchy_view_name = _hierarchy_view_name;
            data.device_id = _device_id;

            data.model = _model;
            data.description = _description;
            data.serial_number = _serial_number;
            data.device_type = _device_type;
            data.vlan_id = _vlanId;
            // The VLAN name is stored in the generic name field; the payload has no separate VLAN
            // name field.
            data.name = _vlanName;
            // Stores the caller's list object itself, so later changes to that list show through
            // here.
            data.network_path = _networkPath;
            data.port = _port;
            data.status = _status;
            data.type = _type;
            data.uptime = _uptime;
            data.ssid_profile_name = _ssidProfileName;
            data.reason = _reason;
            data.to_firmware_version = _to_firmware_version;
            data.from_firmware_version = _from_firmware_version;
            data.channel = _channel;
            data.typeid = _typeid;
            data.jump_to = _jump_to;
        }
    }

    /**
     * Every field starts null; only those present in the JSON or passed to the long
     * NotificationLog constructor get values.
     */
    public static class NotificationData {
        public String org_name = null;
        public String org_id = null;
        public String hierarchy_view_name = null;
        public String hierarchy_view_id = null;
        public String network_name = null;
        public String network_id = null;
        public String operator_name = null;
        public String operator = null;
        public List<String> network_path = null;
        public String device_name = null;
        public String device_id = null;
        public String mac = null;
        public String model = null;
        public String description = null;
        public String device_type = null;
        public String serial_number = null;
        public String ssid_id = null;
        public String ssid_profile_name = null;
        public String reason = null;
        public String from_firmware_version = null;
        public String to_firmware_version = null;
        public String channel = null;
        public String typeid = null;
        public String jump_to = null;
        public String app_destination = null;
        public String vlan_id = null;
        public String name = null;
        public String status = null;
        public String port = null;
        public String type = null;
        public Long uptime = null;
        public String client_mac = null;
        public String client_name = null;
        public String radio = null;
        public String aid = null;

        public NotificationData(){
        }
    }
}
