/*
 * Deprecated final subclass of LegacyBaseTwo that adds no members of its own.
 */
package app.compat;

import app.legacy2.LegacyBaseTwo;

@Deprecated
public final class DeprecatedLegacyAliasTwo extends LegacyBaseTwo {
}
