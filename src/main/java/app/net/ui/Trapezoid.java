/*
 * A value type for a four-cornered shape given by its corner points, which can turn itself into an
 * Android Path for drawing. equals, hashCode and toString all cover the four corners in the order
 * leftTop, leftBottom, rightTop, rightBottom. The constructor takes them in that same order.
 */
package app.net.ui;

import android.graphics.Path;

import java.util.Objects;

public final class Trapezoid {
    public final Point leftBottom;
    public final Point leftTop;
    public final Point rightBottom;
    public final Point rightTop;

    public Trapezoid(Point leftTop, Point leftBottom, Point rightTop, Point rightBottom) {
        this.leftTop = leftTop;
        this.leftBottom = leftBottom;
        this.rightTop = rightTop;
        this.rightBottom = rightBottom;
    }

    /**
     * The path visits the corners in perimeter order: leftTop, leftBottom, rightBottom, rightTop.
     * This differs from the constructor's order, so the outline runs down the left side, across
     * the bottom, up the right side and back across the top.
     */
    public final Path toPath() {
        Path path = new Path();
        Point point = this.leftTop;
        path.moveTo(point.x, point.y);
        Point point2 = this.leftBottom;
        path.lineTo(point2.x, point2.y);
        Point point3 = this.rightBottom;
        path.lineTo(point3.x, point3.y);
        Point point4 = this.rightTop;
        path.lineTo(point4.x, point4.y);
        Point point5 = this.leftTop;
        // The final lineTo back to leftTop closes the outline; close() is not called.
        path.lineTo(point5.x, point5.y);
        return path;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Trapezoid)) {
            return false;
        }
        Trapezoid trapezoid = (Trapezoid) obj;
        // The corners are compared pairwise with Point.equals, so two trapezoids are equal only
        // when all four matching corners have identical coordinates.
        if (Objects.equals(this.leftTop, trapezoid.leftTop) && Objects.equals(this.leftBottom, trapezoid.leftBottom) && Objects.equals(this.rightTop, trapezoid.rightTop) && Objects.equals(this.rightBottom, trapezoid.rightBottom)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Folds the four corner hashes with a multiplier of 31 in field order, which matches the
        // fields equals compares.
        return this.rightBottom.hashCode() + ((this.rightTop.hashCode() + ((this.leftBottom.hashCode() + (this.leftTop.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "Trapezoid(leftTop=" + this.leftTop + ", leftBottom=" + this.leftBottom + ", rightTop=" + this.rightTop + ", rightBottom=" + this.rightBottom + ')';
    }
}
