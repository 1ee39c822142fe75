/*
 * Counts how often the occupancy of a bit grid changes along a straight line between two points.
 * traceLine truncates the float endpoints to cells, walks them with integer Bresenham stepping and
 * returns a Path2 holding both endpoints and the count, which CountComparator can order.
 * isInBounds checks a point against the grid size, and incrementCount tallies hits per point in a
 * raw map. The grid is shared by all methods and is wrapped in a VisibilityHelper when the object
 * is built.
 */
package app.los;

import geometry.FloatPoint;
import geometry.MapException;
import grid.BitGrid;
import scan.VisibilityHelper;

import java.io.Serializable;
import java.util.Comparator;
import java.util.HashMap;

public final class LineOfSight {

    public final BitGrid map;
    public final VisibilityHelper visibility;

    /**
     * Bounds are half-open: x equal to map.width or y equal to map.height is outside, and negative
     * values are rejected. y is read only after x passes.
     */
    public final boolean isInBounds(FloatPoint point) {
        float x = point.x;
        if (x >= 0 && x < map.width) {
            float y = point.y;
            return y >= 0 && y < map.height;
        }
        return false;
    }

    // Bresenham walk between the two points, counting how often the grid value changes on the way
    public final Path2 traceLine(FloatPoint from, FloatPoint to) {
        // Casting truncates toward zero, so (2.9, 3.7) becomes cell (2, 3), and a value such as
        // -0.5 also lands on cell 0.
        int x0 = (int)from.x;
        int y0 = (int)from.y;
        int x1 = (int)to.x;
        int y1 = (int)to.y;

        // For steep lines the axes are swapped so the loop always advances along the longer axis;
        // each map read swaps them back.
        boolean steep = Math.abs(y1 - y0) > Math.abs(x1 - x0);
        if (steep) {
            int tmp = x0;
            x0 = y0;
            y0 = tmp;
            tmp = x1;
            x1 = y1;
            y1 = tmp;
        }

        int dx = Math.abs(x1 - x0);
        int dy = Math.abs(y1 - y0);
        // Starting at minus half of dx puts the minor-axis steps near the middle. With dx=4 and
        // dy=2, err goes -2, 0, 2 (step y, back to -2), 0, 2 (step y), so y moves after the second
        // and fourth x steps.
        int err = -dx / 2;
        int yStep = y0 < y1 ? 1 : -1;

        int xStep = x0 < x1 ? 1 : -1;

        // The start cell seeds previous, so the first iteration, which reads the same cell again,
        // never counts a change.
        boolean previous = map.get(steep ? y0 : x0, steep ? x0 : y0);

        int count = 0;
        // The loop ends when x reaches x1, so the destination cell itself is never compared.
        // Endpoints in the same major-axis cell give a count of 0.
        while (x0 != x1) {
            boolean value = map.get(steep ? y0 : x0, steep ? x0 : y0);
            if (value != previous) {
                count++;
                previous = value;
            }

            err += dy;
            if (err > 0) {
                // When the minor axis already sits at y1, the walk stops rather than stepping past
                // it.
                if (y0 == y1) break;
                y0 += yStep;
                err -= dx;
            }
            
            x0 += xStep;
        }
        return new Path2(from, to, count);
    }

    public LineOfSight(BitGrid bitMatrix) throws MapException {
        map = bitMatrix;
        visibility = new VisibilityHelper(bitMatrix);
    }

    /**
     * A point seen for the first time maps to 1, and each later call adds one; keys match through
     * FloatPoint's equals and hashCode.
     */
    public static void incrementCount(HashMap map, FloatPoint point) {
        Integer count = (Integer) map.get(point);
        map.put(point, count != null ? count + 1 : 1);
    }

    public static final class CountComparator implements Serializable, Comparator {

        @Override
        public final int compare(Object o0, Object o1) {
            Path2 p0 = (Path2) o0;
            Path2 p1 = (Path2) o1;
            // Orders paths by ascending change count; a negative result places p0 before p1.
            return p0.count - p1.count;
        }
    }

    /**
     * Immutable result of one traced segment: its two endpoints and the number of value changes
     * seen between them.
     */
    public static final class Path2 {

        public Path2(FloatPoint start, FloatPoint end, int count) {
            this.start = start;
            this.end = end;
            this.count = count;
        }

        @Override
        public final String toString() {
            return start + "/" + end + "/" + count;
        }

        public final FloatPoint start;
        public final FloatPoint end;
        public final int count;
    }
}
