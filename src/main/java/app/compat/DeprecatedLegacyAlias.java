/*
 * Deprecated final subclass of LegacyBase that adds no members of its own.
 */
package app.compat;

import app.legacy.LegacyBase;

@Deprecated
public final class DeprecatedLegacyAlias extends LegacyBase {
}
