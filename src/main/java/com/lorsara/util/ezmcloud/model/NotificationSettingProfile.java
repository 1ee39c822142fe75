/*
 * Holds notification preferences as read from JSON: app notifications, marketing messages, network
 * ids unsubscribed from, and email digest settings.
 */
package com.lorsara.util.ezmcloud.model;

import java.util.List;

public class NotificationSettingProfile extends Empty{

    public Boolean is_app_notification = null;
    public Boolean is_send_marketing_message = null;
    public List<String> unsubscription_network_ids = null;
    public EmailDigestSetting email_digest_setting = null;


    public NotificationSettingProfile(){
    }


    public static class EmailDigestSetting{
        /**
         * Unlike the other flags, this one starts false rather than null.
         */
        public Boolean is_enable = false;
        public String period = null;

        public EmailDigestSetting(){
        }
    }
}
