/*
 * Coordinate pair with a mutable count and its zone; inherited equality still compares only x and
 * y.
 */
package app.vision;

public final class CountedPoint
extends IntPair
{
    public int count;

    public final ColorZone zone;

    public CountedPoint(int x, int y, ColorZone zone)
    {
        super(x, y);
        this.zone = zone;
    }
}
