package com.lorsara.util.ezmcloud.model;

import wf.b_2;

/**
 * Defaults to location mode, with both timeouts at 10.
 */
public class LedBlinking extends Empty {
    @b_2("ap_blink_mode")
    public String mode = "location";

    @b_2("ap_blink_timeout")
    public int apTimeout = 10;

    @b_2("switch_blink_timeout")
    public int switchTimeout = 10;
}
