/*
 * Holds a switch configuration made of six sections (spanning tree, LLDP, VLAN, QoS, IGMP snooping
 * and jumbo frames), each a nested class whose public fields Gson maps to the snake_case keys in
 * the annotations. Copy constructors chain downward, so copying a SwitchSetting copies each
 * section, and lists inside sections go into new ArrayLists whose elements are still shared with
 * the source. Three sections pair stored raw codes such as "rstp" or "wrr" with display labels:
 * static convert...ToRawData methods turn a label into a code, and getDisplay... instance methods
 * turn the stored code back into a label, giving "" for codes they do not know.
 */
package com.lorsara.util.ezmcloud.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SwitchSetting extends Empty {

    @SerializedName("spanning_tree_protocol")
    public SpanningTree spanningTree = null;

    @SerializedName("lldp")
    public LLDP lldp = null;

    @SerializedName("vlan")
    public VLAN vlan = null;

    @SerializedName("qos")
    public QoS qoS = null;

    @SerializedName("igmp_snooping")
    public IGMP igmp = null;

    @SerializedName("jumbo_frames")
    public Jumbo jumbo = null;

    public SwitchSetting() {
    }

    /**
     * Copies section by section through the nested copy constructors, so the source and all six of
     * its sections must be non-null because each one is dereferenced here.
     */
    public SwitchSetting(SwitchSetting switchSetting) {
        this.spanningTree = new SpanningTree(switchSetting.spanningTree);
        this.lldp = new LLDP(switchSetting.lldp.isEnable);
        // VLAN's constructor copies the VoiceVLAN it receives, so the new setting gets its own
        // voice block rather than the source's object.
        this.vlan = new VLAN(switchSetting.vlan.voiceVLAN);
        this.qoS = new QoS(switchSetting.qoS);
        this.igmp = new IGMP(switchSetting.igmp);
        this.jumbo = new Jumbo(switchSetting.jumbo);
    }

    public static class SpanningTree {
        @SerializedName("is_enable")
        public Boolean isEnable = null;

        public String protocol = null;

        @SerializedName("bridge_priority")
        public Integer bridgePriority = null;

        public SpanningTree() {
        }

        public SpanningTree(SpanningTree spanningTreeSetting) {
            this.isEnable = spanningTreeSetting.isEnable;
            this.protocol = spanningTreeSetting.protocol;
            this.bridgePriority = spanningTreeSetting.bridgePriority;
        }

        public SpanningTree(Boolean isEnable, String protocol/*rstp/mstp*/, Integer bridgePriority) {
            this.isEnable = isEnable;
            this.protocol = protocol;
            this.bridgePriority = bridgePriority;
        }

        /**
         * Maps a display label to the raw protocol code: null becomes "rstp", any text containing
         * the RSTP label becomes "rstp", and every other string, including the MSTP label, becomes
         * "mstp".
         */
        public static String convertDisplayToRawData(String displayData) {
            if (displayData == null)
                return "rstp";
            return displayData.contains("Rapid Spanning Tree Protocol (RSTP)") ? "rstp" : "mstp";
        }

        /**
         * Reports an unset priority as "0"; otherwise the number as text, e.g. 4096 gives "4096".
         */
        public String getDisplayBridgePriority() {
            if (this.bridgePriority == null) {
                return "0";
            }
            return String.valueOf(this.bridgePriority);
        }

        /**
         * Turns the known codes "rstp" and "mstp" into their full labels; null or any other code
         * gives an empty label.
         */
        public String getDisplayProtocol() {
            if (this.protocol == null)
                return "";
            String retValue;
            switch (this.protocol) {
                case "rstp":
                    retValue = "Rapid Spanning Tree Protocol (RSTP)";
                    break;
                case "mstp":
                    retValue = "Multiple Spanning Tree Protocol (MSTP)";
                    break;
                default:
                    retValue = "";
                    break;
            }
            return retValue;
        }
    }

    public static class LLDP {
        @SerializedName("is_enable")
        public Boolean isEnable = null;

        public LLDP() {
        }

        public LLDP(Boolean isEnable) {
            this.isEnable = isEnable;
        }
    }

    public static class VLAN {
        @SerializedName("voice")
        public VoiceVLAN voiceVLAN;

        /**
         * Stores a copy rather than the passed VoiceVLAN; the argument must be non-null because
         * the VoiceVLAN copy constructor reads its fields.
         */
        public VLAN(VoiceVLAN voiceVLAN) {
            this.voiceVLAN = new VoiceVLAN(voiceVLAN);
        }
    }

    public static class QoS {
        public QoS() {
        }

        /**
         * Copies the three scalar fields and rebuilds queueMapping through QueueMapping's copy
         * constructor, so the source's queueMapping must be set.
         */
        public QoS(QoS qoSSetting) {
            this.isEnable = qoSSetting.isEnable;
            this.trustMode = qoSSetting.trustMode;
            this.schedulingMethod = qoSSetting.schedulingMethod;
            this.queueMapping = new QueueMapping(qoSSetting.queueMapping);
        }

        @SerializedName("is_enable")
        public Boolean isEnable = null;

        @SerializedName("trust_mode")
        public String trustMode = null; // [“cos”, “dscp”, “cos+dscp"]

        @SerializedName("scheduling_method")
        public String schedulingMethod = null; // [“wrr”, “strict_priority"]

        @SerializedName("queue_mapping")
        public QueueMapping queueMapping = null;

        /**
         * Turns a trust-mode label into its raw code: null and "802.1p (CoS)" give "cos", "DSCP"
         * gives "dscp", and anything else gives "cos+dscp".
         */
        public static String convertTrustDisplayToRawData(String displayData) {
            if (displayData == null)
                return "cos";
            String retValue;
            switch (displayData) {
                case "DSCP":
                    retValue = "dscp";
                    break;
                case "802.1p (CoS)":
                    retValue = "cos";
                    break;
                // The default label sits above the "CoS+DSCP" case with no break between them, so
                // unrecognised labels fall through and take the same "cos+dscp" result.
                default:
                case "CoS+DSCP":
                    retValue = "cos+dscp";
                    break;
            }
            return retValue;
        }

        /**
         * Only null or the exact label "Strict Priority" yields "strict_priority"; any other text,
         * such as "WRR", yields "wrr".
         */
        public static String convertSchedulingDisplayToRawData(String displayData) {
            if (displayData == null)
                return "strict_priority";

            return displayData.equals("Strict Priority") ? "strict_priority" : "wrr";
        }

        /**
         * Expects a non-null trustMode, since a Java switch on a null String throws
         * NullPointerException; codes other than the three known ones give "".
         */
        public String getDisplayTrustMode() {
            String retValue;
            switch (this.trustMode) {
                case "cos":
                    retValue = "802.1p (CoS)";
                    break;
                case "dscp":
                    retValue = "DSCP";
                    break;
                case "cos+dscp":
                    retValue = "CoS+DSCP";
                    break;
                default:
                    retValue = "";
                    break;
            }
            return retValue;
        }

        /**
         * Same shape as getDisplayTrustMode: "strict_priority" gives "Strict Priority", "wrr"
         * gives "WRR", other codes give "", and schedulingMethod must be non-null.
         */
        public String getDisplaySchedulingMethod() {
            String retValue;
            switch (this.schedulingMethod) {
                case "strict_priority":
                    retValue = "Strict Priority";
                    break;
                case "wrr":
                    retValue = "WRR";
                    break;
                default:
                    retValue = "";
                    break;
            }
            return retValue;
        }
    }

    public static class IGMP {
        public IGMP() {
        }

        public IGMP(IGMP igmpSetting) {
            this.isEnable = igmpSetting.isEnable;
            this.version = igmpSetting.version;
            // Builds a new list holding the same VlanItem objects, so editing an item's fields
            // shows in both copies while adding or removing items does not; the source vlanList
            // must be non-null.
            this.vlanList = new ArrayList<>(igmpSetting.vlanList);
        }

        @SerializedName("is_enable")
        public Boolean isEnable = null;

        public String version = null;

        @SerializedName("vlans")
        public List<VlanItem> vlanList = null;
    }

    public static class Jumbo {

        public Jumbo() {
        }

        public Jumbo(Jumbo jumboSetting) {
            this.isEnable = jumboSetting.isEnable;
            this.mtuSize = jumboSetting.mtuSize;
        }

        @SerializedName("is_enable")
        public Boolean isEnable = null;

        @SerializedName("mtu_size")
        public Integer mtuSize = null;

    }

    /**
     * One entry of the IGMP section's vlans list, pairing a VLAN id with its on/off flag.
     */
    public static class VlanItem {
        public Integer id;

        @SerializedName("is_enable")
        public Boolean isEnable;

        public VlanItem(Integer id, Boolean isEnable) {
            this.id = id;
            this.isEnable = isEnable;
        }
    }

    public static class Ouis {
        public String address = null;
        public String description = null;
    }

    public static class VoiceVLAN {

        public VoiceVLAN() {
        }

        public VoiceVLAN(VoiceVLAN voiceVLANSetting) {
            this.isEnable = voiceVLANSetting.isEnable;
            this.vlanId = voiceVLANSetting.vlanId;
            this.qosPriority = voiceVLANSetting.qosPriority;
            this.mode = voiceVLANSetting.mode;
            // A null ouisList stays null; otherwise the copy is a new list holding the same Ouis
            // objects as the source.
            this.ouisList = voiceVLANSetting.ouisList != null ? new ArrayList<>(voiceVLANSetting.ouisList) : null;
        }

        @SerializedName("is_enable")
        public Boolean isEnable = null;

        @SerializedName("vlan_id")
        public Integer vlanId = null;

        @SerializedName("qos_priority")
        public String qosPriority = null;

        public String mode = null;

        @SerializedName("ouis")
        public List<Ouis> ouisList = null;

        /**
         * Maps the labels "OUI" and "Auto" to "oui" and "auto" by exact match; any other label
         * gives "".
         */
        public static String convertModeToRawData(String displayData) {
            switch (displayData) {
                case "OUI":
                    return "oui";
                case "Auto":
                    return "auto";
                default:
                    return "";
            }
        }

        /**
         * Matches the exact label, so "5 (VO)" gives "vo"; labels outside the eight listed give
         * "".
         */
        public static String convertQosPriorityToRawData(String displayData) {
            switch (displayData) {
                case "0 (BK)":
                    return "bk";
                case "1 (BE)":
                    return "be";
                case "2 (EE)":
                    return "ee";
                case "3 (CA)":
                    return "ca";
                case "4 (VI)":
                    return "vi";
                case "5 (VO)":
                    return "vo";
                case "6 (IC)":
                    return "ic";
                case "7 (NC)":
                    return "nc";
                default:
                    return "";
            }
        }

        /**
         * Reverses convertModeToRawData for its two codes; mode must be non-null for the switch.
         */
        public String getDisplayMode() {
            String retValue;
            switch (this.mode) {
                case "oui":
                    retValue = "OUI";
                    break;
                case "auto":
                    retValue = "Auto";
                    break;
                default:
                    retValue = "";
                    break;
            }
            return retValue;
        }

        /**
         * Reverses convertQosPriorityToRawData, e.g. "vo" gives "5 (VO)"; unknown codes give "",
         * and qosPriority must be non-null.
         */
        public String getDisplayQosPriority() {
            String retValue;
            switch (this.qosPriority) {
                case "bk":
                    retValue = "0 (BK)";
                    break;
                case "be":
                    retValue = "1 (BE)";
                    break;
                case "ee":
                    retValue = "2 (EE)";
                    break;
                case "ca":
                    retValue = "3 (CA)";
                    break;
                case "vi":
                    retValue = "4 (VI)";
                    break;
                case "vo":
                    retValue = "5 (VO)";
                    break;
                case "ic":
                    retValue = "6 (IC)";
                    break;
                case "nc":
                    retValue = "7 (NC)";
                    break;
                default:
                    retValue = "";
                    break;
            }
            return retValue;
        }
    }

    /**
     * One mapping entry, an id paired with a queue number, held in QueueMapping's cos or dscp
     * list.
     */
    public static class QueueMappingItem {
        public Integer id;

        public Integer queue;

        public QueueMappingItem(Integer id, Integer queue) {
            this.id = id;
            this.queue = queue;
        }
    }

    public static class QueueMapping {

        /**
         * Copies both lists into new ArrayLists that share their QueueMappingItem entries; both
         * source lists must be non-null.
         */
        public QueueMapping(QueueMapping queueMappingSetting) {
            this.cosList = new ArrayList<>(queueMappingSetting.cosList);
            this.dscpList = new ArrayList<>(queueMappingSetting.dscpList);
        }

        @SerializedName("cos")
        public List<QueueMappingItem> cosList = null;

        @SerializedName("dscp")
        public List<QueueMappingItem> dscpList = null;
    }
}
