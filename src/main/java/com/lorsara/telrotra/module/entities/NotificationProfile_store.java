/*
 * Holds one shared, mutable DatabaseInitializer reference in a static field that starts as null.
 */
package com.lorsara.telrotra.module.entities;

import database.DatabaseInitializer;

public class NotificationProfile_store {
    public static DatabaseInitializer store = null;
}
