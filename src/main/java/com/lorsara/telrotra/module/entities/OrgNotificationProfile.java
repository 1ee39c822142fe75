/*
 * Declares an empty public class with no fields or methods.
 */
package com.lorsara.telrotra.module.entities;

public class OrgNotificationProfile {
}
