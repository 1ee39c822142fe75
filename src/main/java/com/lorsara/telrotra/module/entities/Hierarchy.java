/*
 * Hierarchy declares no fields, so its equality, hash code and text form are fixed: every
 * Hierarchy equals every other, all hash to zero, and each prints the same all-null description.
 */
package com.lorsara.telrotra.module.entities;

import kotlin.jvm.internal.Intrinsics;

public final class Hierarchy {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Hierarchy)) {
            return false;
        }
        // Each comparison is null against null, so this test never fails and any two Hierarchy
        // objects compare equal.
        if (!Intrinsics.areEqual((Object) null, null) || !Intrinsics.areEqual((Object) null, null) || !Intrinsics.areEqual((Object) null, null) || !Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // All instances are equal, so they share one hash code
        return 0;
    }

    @Override
    public final String toString() {
        return "Hierarchy(hvId=null, name=null, networkCount=0, apCount=0, switchCount=0, gatewayCount=null, clientCount=0, hierarchyData=null)";
    }
}
