/*
 * Represents a client session by the calendar day of its last-seen time, formatted as yyyy/MM/dd,
 * and can link to a previous session. Equality and hashing use only the date string, so two
 * sessions on the same day are equal whatever they link to. All formatting goes through the one
 * static DATE_FORMAT shared by every instance.
 */
package com.lorsara.util.ezmcloud.model;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ClientSession {
    public static final String DEFAULT_DATE = "0000/00/00";
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
    public ClientSession mPreClientSession = null;
    public String dateString = null;

    public ClientSession(Long lastSeen, TimeZone timeZone) {
        setDate(lastSeen, timeZone);
    }

    public ClientSession(String date) {
        dateString = date;
    }

    public ClientSession() {

    }

    public void setPreClientSession(ClientSession mPreClientSession) {
        this.mPreClientSession = mPreClientSession;
    }

    public ClientSession getPreClientSession() {
        return mPreClientSession;
    }

    public String getDate() {
        return dateString;
    }

    /**
     * lastSeen is epoch milliseconds, and a null value throws on unboxing. A non-null time zone is
     * also set on the shared DATE_FORMAT and stays there for later calls, including calls that
     * pass null. Example: 0 in UTC formats as 1970/01/01.
     */
    public void setDate(Long lastSeen, TimeZone timeZone) {
        Calendar lastSeenCalendar = Calendar.getInstance();

        if (timeZone != null) {
            lastSeenCalendar.setTimeZone(timeZone);
        }

        lastSeenCalendar.setTime(new Date(lastSeen));

        if (timeZone != null) {
            DATE_FORMAT.setTimeZone(timeZone);
        }

        dateString = DATE_FORMAT.format(lastSeenCalendar.getTime());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj){
            return true;
        }

        if (obj == null || getClass() != obj.getClass()){
            return false;
        }

        // A null dateString on this side throws, which falls through to false.
        try {
            ClientSession object = (ClientSession) obj;
            return this.dateString.equals(object.dateString);
        } catch (Exception e) {}

        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the date alone, consistent with equals; a null date hashes without throwing.
        return Arrays.hashCode(new Object[]{dateString});
    }
}
