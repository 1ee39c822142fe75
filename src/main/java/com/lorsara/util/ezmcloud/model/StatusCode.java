package com.lorsara.util.ezmcloud.model;

/**
 * The status reply of the cloud API: {code, message, detailed_message}. Mutating calls answer with
 * code 200, and errors come in the same shape.
 */
public class StatusCode extends Empty {
    public Integer code = null;
    public String message = null;
    public String detailed_message = null;
}
