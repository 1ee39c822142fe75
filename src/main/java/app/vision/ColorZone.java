/*
 * A zone with an id, a counts array and two points at (startX, y) and (endX, y) stored as floats;
 * equality and hashing use only the id.
 */
package app.vision;

import geometry.FloatPoint;

public final class ColorZone
{
    public final FloatPoint[] bands;
    public final int[] counts;
    public final int id;

    public ColorZone(int id, int startX, int endX, int y, int[] counts)
    {
        this.id = id;
        // The caller's array is stored as is, so later changes to it show here.
        this.counts = counts;
        this.bands = new FloatPoint[]{new FloatPoint(((float)startX), ((float)y)), new FloatPoint(((float)endX), ((float)y))};
    }

    @Override
    public final boolean equals(Object other)
    {
        return (other instanceof ColorZone) && this.id == ((ColorZone) other).id;
    }

    @Override
    public final int hashCode()
    {
        return this.id;
    }
}
