/*
 * An immutable pair of float coordinates that compares by value. equals uses Float.compare on each
 * coordinate, so NaN equals NaN and 0.0f differs from -0.0f. hashCode combines the raw float bits,
 * so it agrees with that equality.
 */
package app.net.ui;

public final class Point {
    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final boolean equals(Object obj) {
        boolean equal = true;
        if (this != obj) {
            if (!(obj instanceof Point)) {
                return false;
            }
            Point point = (Point) obj;
            if (Float.compare(this.x, point.x) != 0) {
                equal = false;
            } else if (Float.compare(this.y, point.y) != 0) {
                equal = false;
            }
        }
        return equal;
    }

    public final int hashCode() {
        return Float.floatToIntBits(this.y) + Float.floatToIntBits(this.x) * 31;
    }

    public final String toString() {
        return "Point(x=" + this.x + ", y=" + this.y + ')';
    }
}
