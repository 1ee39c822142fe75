package geometry;

import text.StringFormatter;

/**
 * Encapsulates a point with float coordinates.
 */
public class FloatPoint {

  public final float x;
  public final float y;

  public static void orderPatterns(FloatPoint[] patterns) {

    // Find distances between pattern centers
    float zeroOneDistance = distance(patterns[0], patterns[1]);
    float oneTwoDistance = distance(patterns[1], patterns[2]);
    float zeroTwoDistance = distance(patterns[0], patterns[2]);

    FloatPoint pointA;
    FloatPoint pointB;
    FloatPoint pointC;
    // Assume one closest to other two is B; A and C will just be guesses at first
    if (oneTwoDistance >= zeroOneDistance && oneTwoDistance >= zeroTwoDistance) {
      pointB = patterns[0];
      pointA = patterns[1];
      pointC = patterns[2];
    } else if (zeroTwoDistance >= oneTwoDistance && zeroTwoDistance >= zeroOneDistance) {
      pointB = patterns[1];
      pointA = patterns[0];
      pointC = patterns[2];
    } else {
      pointB = patterns[2];
      pointA = patterns[0];
      pointC = patterns[1];
    }

    // Use cross product to figure out whether A and C are correct or flipped.
    // This asks whether BC x BA has a positive z component, which is the arrangement
    // we want for A, B, C. If it's negative, then we've got it flipped around and
    // should swap A and C.
    float bX = pointB.x;
    float bY = pointB.y;
    if (((pointC.x - bX) * (pointA.y - bY)) - ((pointC.y - bY) * (pointA.x - bX)) < 0.0f) {
      FloatPoint temp = pointA;
      pointA = pointC;
      pointC = temp;
    }

    patterns[0] = pointA;
    patterns[1] = pointB;
    patterns[2] = pointC;
  }

  public FloatPoint(float x, float y) {
    this.x = x;
    this.y = y;
  }

  public static float distance(FloatPoint patternA, FloatPoint patternB) {
    float xDiff = patternA.x - patternB.x;
    float yDiff = patternA.y - patternB.y;
    return (float) Math.sqrt(yDiff * yDiff + xDiff * xDiff);
  }

  @Override
  public final boolean equals(Object other) {
    if (other instanceof FloatPoint) {
      FloatPoint otherPoint = (FloatPoint) other;
      return this.x == otherPoint.x && this.y == otherPoint.y;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return 31 * Float.floatToIntBits(x) + Float.floatToIntBits(y);
  }

  @Override
  public final String toString() {
    return StringFormatter.appendAndBuild(new StringBuilder("(").append(x).append(','), y, ')');
  }
}
