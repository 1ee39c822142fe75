/*
 * Compares values of the type picked by kind. Kind 0 compares strings by the integer before their
 * first space, kind 1 uses PortDataHandler's VLAN order, and any other kind uses TimezoneUtil's
 * order. Each argument is cast, so values of the wrong type for the kind throw ClassCastException.
 */
package app.listeners2;

import java.util.Comparator;

import my.data.VLAN;
import my.util.PortDataHandler;
import my.util.TimezoneUtil;

import kotlin.text.StringsKt;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object o1, Object o2) {
        switch (kind) {
            case 0 -> {
                String str1 = (String) o1;
                String str2 = (String) o2;
                // For example, "10 Mbps" against "2 Mbps" gives 10 - 2 = 8, so "2 Mbps" sorts
                // first, unlike plain string order. A string whose first token is not an integer
                // throws NumberFormatException.
                int int1 = Integer.parseInt((StringsKt.split(str1, new String[]{" "}, false, 0).toArray(new String[0]))[0]);
                int int2 = Integer.parseInt((StringsKt.split(str2, new String[]{" "}, false, 0).toArray(new String[0]))[0]);
                return int1 - int2;
            }
            case 1 -> {
                VLAN vlan1 = (VLAN) o1;
                VLAN vlan2 = (VLAN) o2;
                return PortDataHandler.compareVlanById(vlan1, vlan2);
            }
            default -> {
                TimezoneUtil.Timezone timezone1 = (TimezoneUtil.Timezone) o1;
                TimezoneUtil.Timezone timezone2 = (TimezoneUtil.Timezone) o2;
                return TimezoneUtil.compareTimezones(timezone1, timezone2);
            }
        }
    }
}
