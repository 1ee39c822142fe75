package com.lorsara.util.ezmcloud.model;

/**
 * The base of the cloud API's models. As a request body it carries no fields, so it is sent as an
 * empty JSON object.
 */
public class Empty {
}
