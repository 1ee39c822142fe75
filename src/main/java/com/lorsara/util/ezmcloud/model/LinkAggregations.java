package com.lorsara.util.ezmcloud.model;

/**
 * One link aggregation (trunk) of a switch: its number and its member ports (1-based).
 */
public class LinkAggregations extends Empty implements java.io.Serializable { // carried in the switch screens' intents (PARAM_TRUNK_LIST)
    public int id = 0;
    public int[] members = null;
}
