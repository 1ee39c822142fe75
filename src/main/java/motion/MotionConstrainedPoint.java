/*
 * Describes one key point on a view's path during a motion: its position, its size, the progress
 * where it applies, easing, path drawing and rotation settings, and custom attributes. The
 * five-argument constructor interpolates a point between a start and an end point. It picks a
 * relative-to branch or position type 1, 2 or default from the key position object.
 * applyConstraintSet fills the fields from a constraint set instead. compareTo orders points by
 * startProgress. setupPolarPath turns x and y into radius and angle, and getPoint turns them back
 * into a center whenever a spline is set.
 */
package motion;


import java.util.LinkedHashMap;

import s2.c_2;

public final class MotionConstrainedPoint implements Comparable {
    /**
     * The array index is the attribute code read by getPoint and interpolateCenter: 1 is x, 2 is
     * y, 3 is width and 4 is height.
     */
    public static String[] attributeNames = {"position", "x", "y", "width", "height", "pathRotate"};
    public float height;
    public float width;
    public float x;
    public float y;
    /**
     * Both progress fields get the key's a_5 divided by 100 in the constructor. Only startProgress
     * is used for ordering.
     */
    public float startProgress = 0;
    public float progress = 0;
    public float mPathRotate = Float.NaN;
    public int mVisibilityMode = 0;
    public int drawPath = -1;
    /**
     * -1 means no reference view. A start point with another value sends the constructor down its
     * relative-to branch.
     */
    public int relativeTo = -1;
    /**
     * NaN makes setupPolarPath compute the angle from the two centers. Any other value is an angle
     * in degrees.
     */
    public float mPolarRelativeTo = Float.NaN;
    public c_2 easing;
    public n_2 spline = null;
    /**
     * Insertion order is kept. applyConstraintSet adds only attributes that are not reference,
     * boolean or string typed.
     */
    public LinkedHashMap<String, androidx.constraintlayout.widget.a_2> customAttributes = new LinkedHashMap<>();
    /**
     * Set by the constructor to the branch it used: 1 for path-relative, 2 for parent-relative, 0
     * otherwise.
     */
    public int mPositionType = 0;
    public double[] mTempValue = new double[18];
    public double[] mTempDelta = new double[18];

    /**
     * Progress is a_5 divided by 100, so an a_5 of 25 gives 0.25. Most unset (NaN) fractions of
     * the key position fall back to that value.
     */
    public MotionConstrainedPoint(int parentWidth, int parentHeight, h keyPosition, MotionConstrainedPoint startPoint,
                                  MotionConstrainedPoint endPoint) {
        float endY;
        float y2;
        float startY;
        // Relative-to branch. Width and height blend from start to end by the i and j fractions,
        // and x and y by k and l. The new point takes over the start's relativeTo.
        if (startPoint.relativeTo != -1) {
            float p_offset = keyPosition.a_5 / 100.0f;
            this.progress = p_offset;
            this.mVisibilityMode = keyPosition.h_3;
            this.mPositionType = keyPosition.o;
            float perpendicularPercentX = Float.isNaN(keyPosition.i) ? p_offset : keyPosition.i;
            float perpendicularPercentY = Float.isNaN(keyPosition.j) ? p_offset : keyPosition.j;
            float startWidth = endPoint.width;
            float startWidth2 = startPoint.width;
            float startHeight = endPoint.height;
            float startHeight2 = startPoint.height;
            this.startProgress = this.progress;
            // The int cast truncates toward zero, giving whole pixels. A start width of 100, an
            // end width of 200 and a fraction of 0.25 give 125.
            this.width = (int) (startWidth2 + ((startWidth - startWidth2) * perpendicularPercentX));
            this.height = (int) (startHeight2 + ((startHeight - startHeight2) * perpendicularPercentY));
            int i = keyPosition.o;
            // Type 1 and every type other than 2 compute x and y the same way here: a straight
            // blend from the start position to the end position.
            if (i == 1) {
                float perpendicularY = Float.isNaN(keyPosition.k) ? p_offset : keyPosition.k;
                y2 = endPoint.x;
                startY = startPoint.x;
                this.x = (y2 - startY) * perpendicularY + startY;
                endY = Float.isNaN(keyPosition.l) ? p_offset : keyPosition.l;
                y2 = endPoint.y;
                startY = startPoint.y;
                endY = (y2 - startY) * endY + startY;
            } else if (i != 2) {
                float perpendicularX = Float.isNaN(keyPosition.k) ? p_offset : keyPosition.k;
                y2 = endPoint.x;
                startY = startPoint.x;
                this.x = (y2 - startY) * perpendicularX + startY;
                endY = Float.isNaN(keyPosition.l) ? p_offset : keyPosition.l;
                y2 = endPoint.y;
                startY = startPoint.y;
                endY = (y2 - startY) * endY + startY;
            } else {
                if (Float.isNaN(keyPosition.k)) {
                    y2 = endPoint.x;
                    startY = startPoint.x;
                    this.x = (y2 - startY) * p_offset + startY;
                } else {
                    // In type 2, a set k is not blended but multiplied by the smaller of the two
                    // size fractions. A set l is used unchanged.
                    this.x = keyPosition.k * Math.min(perpendicularPercentY, perpendicularPercentX);
                }
                if (Float.isNaN(keyPosition.l)) {
                    y2 = endPoint.y;
                    startY = startPoint.y;
                    endY = (y2 - startY) * p_offset + startY;
                } else {
                    endY = keyPosition.l;
                }
            }
            this.y = endY;
            this.relativeTo = startPoint.relativeTo;
            // Easing comes from the key's f and drawPath from its g, as in every other branch.
            this.easing = c_2.c(keyPosition.f);
            this.drawPath = keyPosition.g;
            return;
        }
        int i2 = keyPosition.o;
        // Path-relative type 1 moves k, or the progress, along the vector from the start center to
        // the end center. It also moves l times the perpendicular vector (-dy, dx) sideways. With
        // centers (0,0) and (100,0), k 0.5 and l 0.1, and equal sizes, the point moves 50 along
        // and 10 in y.
        if (i2 == 1) {
            float p_offset2 = keyPosition.a_5 / 100.0f;
            this.progress = p_offset2;
            this.mVisibilityMode = keyPosition.h_3;
            float offsetWidthPct = Float.isNaN(keyPosition.i) ? p_offset2 : keyPosition.i;
            float offsetHeightPct = Float.isNaN(keyPosition.j) ? p_offset2 : keyPosition.j;
            float keyFrameWidth = endPoint.width - startPoint.width;
            float keyFrameHeight = endPoint.height - startPoint.height;
            this.startProgress = this.progress;
            float f = keyPosition.k;
            if (!Float.isNaN(f)) {
                p_offset2 = f;
            }
            float centerX = startPoint.x;
            float leftpos = startPoint.width;
            float centerY = startPoint.y;
            float toppos = startPoint.height;
            // End center minus start center. Each center is its top-left corner plus half its
            // size.
            float endCenterX = (endPoint.x + (endPoint.width / 2.0f)) - ((leftpos / 2.0f) + centerX);
            float endCenterY = (endPoint.y + (endPoint.height / 2.0f)) - ((toppos / 2.0f) + centerY);
            float k = endCenterX * p_offset2;
            float j = endCenterY * p_offset2;
            float offsetWidth = keyFrameWidth * offsetWidthPct;
            this.x = (int) ((centerX + k) - (offsetWidth / 2.0f));
            float offsetHeight = offsetHeightPct * keyFrameHeight;
            this.y = (int) ((centerY + j) - (offsetHeight / 2.0f));
            this.width = (int) (leftpos + offsetWidth);
            this.height = (int) (toppos + offsetHeight);
            // offset perpendicular to the path between the two centers
            float perpendicular = Float.isNaN(keyPosition.l) ? 0.0f : keyPosition.l;
            float perpendicularX = -endCenterY * perpendicular;
            float perpendicularY = endCenterX * perpendicular;
            this.mPositionType = 1;
            // Subtracting half the size growth keeps the point's center on the path while its box
            // grows or shrinks.
            float pathX = (int) ((startPoint.x + k) - (offsetWidth / 2.0f));
            float pathY = (int) ((startPoint.y + j) - (offsetHeight / 2.0f));
            this.x = pathX + perpendicularX;
            this.y = pathY + perpendicularY;
            this.relativeTo = this.relativeTo;
            this.easing = c_2.c(keyPosition.f);
            this.drawPath = keyPosition.g;
            return;
        }
        // Parent-relative type 2 starts from the center-line interpolation. A set k or l then
        // places the point as that fraction of the parent space left after its own size: a parent
        // 1080 wide, a width of 80 and k 0.5 give x = 500.
        if (i2 == 2) {
            float p_offset3 = keyPosition.a_5 / 100.0f;
            this.progress = p_offset3;
            this.mVisibilityMode = keyPosition.h_3;
            float perpendicularPercentX2 = Float.isNaN(keyPosition.i) ? p_offset3 : keyPosition.i;
            float perpendicularPercentY2 = Float.isNaN(keyPosition.j) ? p_offset3 : keyPosition.j;
            float keyFrameWidth2 = endPoint.width - startPoint.width;
            float keyFrameHeight2 = endPoint.height - startPoint.height;
            this.startProgress = this.progress;
            float centerX2 = startPoint.x;
            float leftpos2 = startPoint.width;
            float centerY2 = startPoint.y;
            float toppos2 = startPoint.height;
            float endCenterX2 = (endPoint.x + (endPoint.width / 2.0f)) - ((leftpos2 / 2.0f) + centerX2);
            float endCenterY2 = (endPoint.y + (endPoint.height / 2.0f)) - ((toppos2 / 2.0f) + centerY2);
            float perpendicularX2 = keyFrameWidth2 * perpendicularPercentX2;
            this.x = (int) ((centerX2 + (endCenterX2 * p_offset3)) - (perpendicularX2 / 2.0f));
            float perpendicularY2 = keyFrameHeight2 * perpendicularPercentY2;
            this.y = (int) ((centerY2 + (endCenterY2 * p_offset3)) - (perpendicularY2 / 2.0f));
            this.width = (int) (leftpos2 + perpendicularX2);
            this.height = (int) (toppos2 + perpendicularY2);
            this.mPositionType = 2;
            if (!Float.isNaN(keyPosition.k)) {
                this.x = (int) (keyPosition.k * ((int) (parentWidth - this.width)));
            }
            if (!Float.isNaN(keyPosition.l)) {
                this.y = (int) (keyPosition.l * ((int) (parentHeight - this.height)));
            }
            this.relativeTo = this.relativeTo;
            this.easing = c_2.c(keyPosition.f);
            this.drawPath = keyPosition.g;
            return;
        }
        // Default type 0 blends along the parent axes. x moves k of the x center delta plus m of
        // the y delta. y moves l of the y delta plus n of the x delta. m and n default to 0, which
        // leaves a plain blend.
        float p_offset4 = keyPosition.a_5 / 100.0f;
        this.progress = p_offset4;
        this.mVisibilityMode = keyPosition.h_3;
        float perpendicularPercentX3 = Float.isNaN(keyPosition.i) ? p_offset4 : keyPosition.i;
        float perpendicularPercentY3 = Float.isNaN(keyPosition.j) ? p_offset4 : keyPosition.j;
        float startWidth3 = endPoint.width;
        float startWidth4 = startPoint.width;
        float startHeight3 = endPoint.height;
        float startHeight4 = startPoint.height;
        this.startProgress = this.progress;
        float startX = startPoint.x;
        float startY2 = startPoint.y;
        float startCenterX = startX + (startWidth4 / 2.0f);
        float startCenterY = startY2 + (startHeight4 / 2.0f);
        float endCenterX2 = (endPoint.x + (endPoint.width / 2.0f)) - startCenterX;
        float endCenterY2 = (endPoint.y + (endPoint.height / 2.0f)) - startCenterY;
        float offsetWidth = (startWidth3 - startWidth4) * perpendicularPercentX3;
        this.x = (int) ((startX + (endCenterX2 * p_offset4)) - (offsetWidth / 2.0f));
        float offsetHeight = (startHeight3 - startHeight4) * perpendicularPercentY3;
        this.y = (int) ((startY2 + (endCenterY2 * p_offset4)) - (offsetHeight / 2.0f));
        this.width = (int) (startWidth4 + offsetWidth);
        this.height = (int) (startHeight4 + offsetHeight);
        float percentPosXCalculated = Float.isNaN(keyPosition.k) ? p_offset4 : keyPosition.k;
        float percentPosCyliders = Float.isNaN(keyPosition.n) ? 0.0f : keyPosition.n;
        float percentPosYCalculated = Float.isNaN(keyPosition.l) ? p_offset4 : keyPosition.l;
        float percentPosSpirals = Float.isNaN(keyPosition.m) ? 0.0f : keyPosition.m;
        this.mPositionType = 0;
        this.x = (int) ((percentPosSpirals * endCenterY2) + (startPoint.x + (percentPosXCalculated * endCenterX2)) - (offsetWidth / 2.0f));
        this.y = (int) ((endCenterY2 * percentPosYCalculated) + (startPoint.y + (endCenterX2 * percentPosCyliders)) - (offsetHeight / 2.0f));
        this.easing = c_2.c(keyPosition.f);
        this.drawPath = keyPosition.g;
    }

    /**
     * Two NaNs count as equal, and NaN against a number counts as different. Otherwise values
     * within 1e-6 are equal, so 0.5 and 0.5000005 are not different.
     */
    public static boolean isDifferent(float a, float b) {
        boolean z = true;
        if (Float.isNaN(a) || Float.isNaN(b)) {
            if (Float.isNaN(a) == Float.isNaN(b)) {
                z = false;
            }
            return z;
        } else if (Math.abs(a - b) <= 1.0E-6f) {
            z = false;
        }
        return z;
    }

    /**
     * Takes x, y, width and height from mTempValue by their codes 1 to 4 in the attribute array.
     * Other codes are ignored and missing values stay 0. It writes the spot at fraction
     * mTempValue1 across and mTempValue2 down the box: x 10, width 40 and fraction 0.5 give
     * point[0] = 30.
     */
    public static void interpolateCenter(float mTempValue1, float mTempValue2, float[] point, int[] contraclayoutst_shape_attrs_pointAttributes, double[] mTempValue, double[] mTempDelta) {
        float cx = 0.0f;
        float cy = 0.0f;
        float cw = 0.0f;
        float ch = 0.0f;
        for (int i = 0; i < contraclayoutst_shape_attrs_pointAttributes.length; i++) {
            float v = (float) mTempValue[i];
            double d = mTempDelta[i];
            switch (contraclayoutst_shape_attrs_pointAttributes[i]) {
                case 1:
                    cx = v;
                    break;
                case 2:
                    cy = v;
                    break;
                case 3:
                    cw = v;
                    break;
                case 4:
                    ch = v;
                    break;
            }
        }
        float cx2 = cx - ((0.0f * cw) / 2.0f);
        float cy2 = cy - ((0.0f * ch) / 2.0f);
        float point2 = ((1.0f * cw) + cx2) * mTempValue1;
        float f = (1.0f - mTempValue1) * cx2;
        point[0] = f + point2 + 0.0f;
        float point3 = ((1.0f * ch) + cy2) * mTempValue2;
        point[1] = point3 + ((1.0f - mTempValue2) * cy2) + 0.0f;
    }

    /**
     * Sorting a list of points puts them in order of startProgress. Any other object type throws
     * ClassCastException.
     */
    @Override
    public final int compareTo(Object obj) {
        return Float.compare(this.startProgress, ((MotionConstrainedPoint) obj).startProgress);
    }

    /**
     * Starts from the stored bounds and replaces each one whose code (1 to 4) appears in the
     * attribute array with the matching mTempValue entry. It writes the center into points at off
     * and off + 1, so x 10 and width 40 give 30. v is used only when a spline is set.
     */
    public final void getPoint(double v, int[] contraclayoutst_shape_attrs_pointAttributes, double[] mTempValue, float[] points, int off) {
        float rcw = this.x;
        float rch = this.y;
        float cx = this.width;
        float cy = this.height;
        for (int i = 0; i < contraclayoutst_shape_attrs_pointAttributes.length; i++) {
            float v2 = (float) mTempValue[i];
            switch (contraclayoutst_shape_attrs_pointAttributes[i]) {
                case 1:
                    rcw = v2;
                    break;
                case 2:
                    rch = v2;
                    break;
                case 3:
                    cx = v2;
                    break;
                case 4:
                    cy = v2;
                    break;
            }
        }
        n_2 curveFit = this.spline;
        if (curveFit != null) {
            // polar coordinates: x holds the radius and y the angle around the center
            float[] pos = new float[2];
            float[] mTempValue2 = new float[2];
            // The spline's position at v is the center being circled. The result is that position
            // plus radius times (sin angle, -cos angle), so angle 0 lies straight up (smaller y)
            // and pi/2 lies to the right.
            curveFit.b(v, pos, mTempValue2);
            double radius = rcw;
            double angle = rch;
            // Half the size is taken off here because the writes below add it back, which leaves
            // the polar center as the output.
            rcw = (float) ((Math.sin(angle) * radius) + pos[0] - (cx / 2.0f));
            rch = (float) (pos[1] - (Math.cos(angle) * radius) - (cy / 2.0f));
        }
        points[off] = rcw + (cx / 2.0f) + 0.0f;
        int off2 = off + 1;
        points[off2] = rch + (cy / 2.0f) + 0.0f;
    }

    public final void setBounds(float left, float top, float w, float h) {
        this.x = left;
        this.y = top;
        this.width = w;
        this.height = h;
    }

    public final void setupPolarPath(n_2 spline, MotionConstrainedPoint endPoint) {
        // Offsets run from the end point's center to this point's center. Both must already hold
        // Cartesian bounds, because x and y are replaced below.
        double dx = (this.width / 2.0f) + this.x - endPoint.x - (endPoint.width / 2.0f);
        double dy2 = (this.height / 2.0f) + this.y - endPoint.y - (endPoint.height / 2.0f);
        this.spline = spline;
        this.x = (float) Math.hypot(dy2, dx);
        // Adding pi/2 to atan2 matches getPoint's sin and -cos convention. An offset of dx 0, dy
        // -50 gives radius 50 and angle -pi/2 + pi/2 = 0, which getPoint places 50 above the end
        // center.
        this.y = (float) (Float.isNaN(this.mPolarRelativeTo) ? Math.atan2(dy2, dx) + 1.5707963267948966 : Math.toRadians(this.mPolarRelativeTo));
    }

    public MotionConstrainedPoint() {
    }

    /**
     * Copies easing, drawPath, relativeTo, mPathRotate and mVisibilityMode from cset.d, and
     * mPolarRelativeTo from cset.e. Custom attributes with null values are skipped.
     */
    public final void applyConstraintSet(androidx.constraintlayout.widget.ConstraintSet.a_2 cset) {
        this.easing = c_2.c(cset.d.d);
        androidx.constraintlayout.widget.ConstraintSet.c_3 dloc = cset.d;
        this.drawPath = dloc.e;
        this.relativeTo = dloc.b;
        this.mPathRotate = dloc.h;
        this.mVisibilityMode = dloc.f;
        float a = cset.c.e;
        this.mPolarRelativeTo = cset.e.C;
        for (String s : cset.g.keySet()) {
            androidx.constraintlayout.widget.a_2 attr = cset.g.get(s);
            if (attr == null) {
                continue;
            }
            // For reference, boolean and string types the break only leaves the switch, so those
            // attributes are not stored. Every other type is put into customAttributes under its
            // key, replacing an earlier entry with the same name.
            switch (attr.c) {
                case REFERENCE_TYPE:
                case BOOLEAN_TYPE:
                case STRING_TYPE:
                    break;
                default:
                    this.customAttributes.put(s, attr);
                    continue;
            }
        }
    }
}
