package geometry;

/**
 * Simple callback to receive a point
 */
public interface PointCallback {

  /**
   * Notifies the callback of the location of a point
   * @param point The point
   */
  void foundPoint(FloatPoint point);
}
