/*
 * Decodes a Data Matrix symbol from a binary image in one of two ways. With the PURE_BARCODE hint,
 * it assumes an upright symbol with no other black pixels, measures the module size from the
 * top-left black run, samples one pixel per module and reports no points. Otherwise it finds four
 * corners, takes the two sides with the fewest colour changes as the solid L, and derives the
 * fourth corner and the symbol's dimensions from transition counts. It then samples the image
 * through a perspective transform. Either sampled matrix goes to the shared Decoder, and the
 * result carries text, raw bytes and optional metadata.
 */
package datamatrix;

import geometry.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import geometry.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.PerspectiveTransform;
import com.google.zxing.datamatrix.decoder.Decoder;
import com.google.zxing.datamatrix.detector.Detector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DataMatrixReader implements Reader {

  /**
   * Shared zero-length array used as the points of a pure-barcode result, which has no located
   * corners.
   */
  public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];

  /**
   * A single Decoder, reused by every decode call, turns a sampled module matrix into a
   * DecoderResult.
   */
  public final Decoder detector = new Decoder();

  /**
   * Locates and decodes a Data Matrix code in an image.
   *
   * @return the decoded content and the points where the code was found
   * @throws NotFoundException if a Data Matrix code cannot be found
   * @throws FormatException if a Data Matrix code cannot be decoded
   */
  @Override
  public  Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
    // Delegates with null hints, which always takes the corner-detection path.
    return decode(image, null);
  }

  @Override
  public  Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, ChecksumException, FormatException {
    DecoderResult decoderResult;
    ResultPoint[] points;
    // Only the presence of the PURE_BARCODE key matters; its value is never read.
    if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      BitMatrix bits = image.getBlackMatrix();
      int[] leftTopBlack = bits.getTopLeftOnBit();
      int[] bottomRightBlack = bits.getBottomRightOnBit();
      // getTopLeftOnBit and getBottomRightOnBit return null when the matrix has no black pixel.
      if (leftTopBlack == null || bottomRightBlack == null) {
        throw NotFoundException.INSTANCE;
      }
      // The module size is the length of the first black run in the top row.
      int bits_width = bits.width;
      int x = leftTopBlack[0];
      int y = leftTopBlack[1];
      // Walks right along the row of the first black pixel until a white pixel. Reaching the image
      // edge leaves no end to the run, and the image is rejected.
      while (x < bits_width && bits.get(x, y)) {
        x++;
      }
      if (x == bits_width) {
        throw NotFoundException.INSTANCE;
      }
      int left = leftTopBlack[0];
      // Example: leftTopBlack at (10, 20) and the first white pixel at x = 14 give moduleSize 4.
      int moduleSize = x - left;
      if (moduleSize == 0) {
        throw NotFoundException.INSTANCE;
      }
      int top = leftTopBlack[1];
      int bottom = bottomRightBlack[1];
      int right = bottomRightBlack[0];
      // Example: left 10, right 49 and moduleSize 4 give (49 - 10 + 1) / 4 = 10 columns. Integer
      // division drops any partial module.
      int matrixWidth = (right - left + 1) / moduleSize;
      int matrixHeight = (bottom - top + 1) / moduleSize;
      if (matrixWidth <= 0 || matrixHeight <= 0) {
        throw NotFoundException.INSTANCE;
      }
      // Sample from the centre of each module.
      int nudge = moduleSize / 2;
      // With moduleSize 4, nudge 2 moves the first sample from (10, 20) to (12, 22), and each
      // further module is 4 pixels on.
      top += nudge;
      left += nudge;
      BitMatrix bitsOut = new BitMatrix(matrixWidth, matrixHeight);
      // Row and column indexes map straight to output cells, so the sampled matrix keeps the
      // image's orientation and is not rotated.
      for (int row = 0; row < matrixHeight; row++) {
        int yOffset = row * moduleSize + top;
        for (int column = 0; column < matrixWidth; column++) {
          if (bits.get(column * moduleSize + left, yOffset)) {
            bitsOut.set(column, row);
          }
        }
      }
      // The sampled matrix is decoded as it is. A FormatException or ChecksumException from the
      // decoder passes to the caller.
      decoderResult = detector.decode(bitsOut);
      points = EMPTY_POINTS;
    } else {
      // A fresh Detector wraps this image's black matrix on every call. Its rectangle detector
      // supplies four corners in the order read below.
      Detector lineOfSight = new Detector(image.getBlackMatrix());

      ResultPoint[] cornerPoints = lineOfSight.rectangleDetector.detect();
      ResultPoint upperLeft = cornerPoints[0];
      ResultPoint upperRight = cornerPoints[1];
      ResultPoint lowerLeft = cornerPoints[2];
      ResultPoint lowerRight = cornerPoints[3];
      // Each entry pairs one side's end points with the number of black-white changes counted
      // along it.
      List<Detector.ResultPointsAndTransitions> paths = new ArrayList<>(4);
      paths.add(lineOfSight.transitionsBetween(upperLeft, upperRight));
      paths.add(lineOfSight.transitionsBetween(upperLeft, lowerLeft));
      paths.add(lineOfSight.transitionsBetween(upperRight, lowerRight));
      paths.add(lineOfSight.transitionsBetween(lowerLeft, lowerRight));
      Collections.sort(paths, new Detector.ResultPointsAndTransitionsComparator());
      // The two sides with the fewest transitions form the solid "L".
      Detector.ResultPointsAndTransitions path1 = paths.get(0);
      Detector.ResultPointsAndTransitions path2 = paths.get(1);
      // Counting the end points of the two chosen sides makes the corner they share count 2 and
      // each other end count 1.
      Map<ResultPoint,Integer> pointCount = new HashMap<>();
      Detector.increment(pointCount, path1.from);
      Detector.increment(pointCount, path1.to);
      Detector.increment(pointCount, path2.from);
      Detector.increment(pointCount, path2.to);
      // The corner shared by both sides is the pattern, the other two are the fingers
      ResultPoint pattern = null;
      ResultPoint finger1 = null;
      ResultPoint finger2 = null;
      for (Map.Entry<ResultPoint,Integer> entry : pointCount.entrySet()) {
        ResultPoint point = entry.getKey();
        if (entry.getValue() == 2) {
          pattern = point;
        } else if (finger1 == null) {
          finger1 = point;
        } else {
          finger2 = point;
        }
      }
      // Two opposite sides share no corner, which gives four entries of count 1 and no pattern, so
      // the image is rejected.
      if (pattern == null || finger1 == null || finger2 == null) {
        throw NotFoundException.INSTANCE;
      }
      ResultPoint[] patterns = new ResultPoint[]{finger1, pattern, finger2};
      // orderBestPatterns puts the corner opposite the longest of the three distances in the
      // middle and orders the other two by the sign of a cross product, so index 1 is the L's
      // corner.
      ResultPoint.orderBestPatterns(patterns);
      ResultPoint finger1New = patterns[0];
      ResultPoint pattern2 = patterns[1];
      ResultPoint finger2New = patterns[2];

      // The destination is the corner that is not on the "L".
      ResultPoint destination;
      // pointCount holds exactly the three L corners, so the nested tests pick the one detected
      // corner it lacks.
      if (pointCount.containsKey(upperLeft)) {
        destination = pointCount.containsKey(upperRight) ? pointCount.containsKey(lowerLeft) ? lowerRight : lowerLeft : upperRight;
      } else {
        destination = upperLeft;
      }
      // The transition counts from each finger to the fourth corner estimate the module counts of
      // the two sides that are not part of the L.
      Detector.ResultPointsAndTransitions pds_path = lineOfSight.transitionsBetween(finger2New, destination);
      Detector.ResultPointsAndTransitions fds_path = lineOfSight.transitionsBetween(finger1New, destination);
      int fudgeCount = fds_path.transitions & 1; // round an odd count up to even
      // Example: 15 transitions give 15 + 1 + 2 = 18, and 16 give 16 + 0 + 2 = 18 as well.
      int searchLength2 = fds_path.transitions + fudgeCount + 2;

      fudgeCount = pds_path.transitions & 1;
      int searchLength1 = pds_path.transitions + fudgeCount + 2;

      int dimensionTop;
      int dimensionRight;
      // The symbol is treated as square when neither length reaches 7/4 of the other. Example: 18
      // and 26 give 72 < 182 and 104 < 126, so square; 18 and 32 give 128 >= 126, so rectangular.
      if (searchLength1 * 4 < searchLength2 * 7 && searchLength2 * 4 < searchLength1 * 7) {
        // Square symbol: both sides share one dimension.
        int finalLength = Math.min(searchLength2, searchLength1);
        // Each L side's pixel length divided by the module count gives a module size. The corner
        // estimate is then moved one such step further along the unit direction from a finger
        // through it, which gives two candidates.
        float module_size_L1 = (float) com.google.zxing.common.detector.MathUtils.round(ResultPoint.distance(pattern2, finger1New)) / finalLength;
        int int_TL_to_pattern_pixels_L1 = com.google.zxing.common.detector.MathUtils.round(ResultPoint.distance(finger2New, destination));
        float dx_TLtoPattern1 = destination.x - finger2New.x;
        float dy_TLtoPattern1 = (destination.y - finger2New.y) / int_TL_to_pattern_pixels_L1;
        dx_TLtoPattern1 = dx_TLtoPattern1 / int_TL_to_pattern_pixels_L1;
        ResultPoint project1 = new ResultPoint(destination.x + module_size_L1 * dx_TLtoPattern1,
                                               destination.y + module_size_L1 * dy_TLtoPattern1);
        float module_size_L2 = (float) com.google.zxing.common.detector.MathUtils.round(ResultPoint.distance(pattern2, finger2New)) / finalLength;
        int int_TL_to_pattern_pixels_L2 = com.google.zxing.common.detector.MathUtils.round(ResultPoint.distance(finger1New, destination));
        float dx_TLtoPattern2 = destination.x - finger1New.x;
        float dy_TLtoPattern2 = (destination.y - finger1New.y) / int_TL_to_pattern_pixels_L2;
        dx_TLtoPattern2 = dx_TLtoPattern2 / int_TL_to_pattern_pixels_L2;
        ResultPoint project2 = new ResultPoint(destination.x + module_size_L2 * dx_TLtoPattern2,
                                               destination.y + module_size_L2 * dy_TLtoPattern2);
        // A candidate is kept only if isValid finds it inside the image bounds. When neither
        // candidate passes, destination stays unchanged.
        ResultPoint corrected = null;
        if (lineOfSight.isValid(project1)) {
          if (lineOfSight.isValid(project2)) {
            // Prefer the candidate whose two sides are closest in transition count.
            int pixels2ndis = Math.abs(lineOfSight.transitionsBetween(finger2New, project1).transitions -
                                   lineOfSight.transitionsBetween(finger1New, project1).transitions);
            int pixels1stis = Math.abs(lineOfSight.transitionsBetween(finger2New, project2).transitions -
                                   lineOfSight.transitionsBetween(finger1New, project2).transitions);
            // A tie picks project1.
            if (pixels2ndis > pixels1stis) {
              corrected = project2;
            } else {
              corrected = project1;
            }
          } else {
            corrected = project1;
          }
        } else if (lineOfSight.isValid(project2)) {
          corrected = project2;
        }
        if (corrected != null) {
          destination = corrected;
        }
        // The dimension is the larger recount to the corrected corner, plus one, raised to even.
        // Example: counts 16 and 17 give 18; counts 16 and 16 give 17, raised to 18.
        finalLength = Math.max(lineOfSight.transitionsBetween(finger2New, destination).transitions,
                               lineOfSight.transitionsBetween(finger1New, destination).transitions);
        finalLength++;
        if ((finalLength & 1) == 1) {
          finalLength++; // must be even
        }
        dimensionTop = finalLength;
        dimensionRight = finalLength;
      } else {
        // Rectangular symbol: each side is measured on its own.
        float module_size_L1 = (float) com.google.zxing.common.detector.MathUtils.round(ResultPoint.distance(pattern2, finger1New)) / searchLength1;
        int int_TL_to_pattern_pixels_L1 = com.google.zxing.common.detector.MathUtils.round(ResultPoint.distance(finger2New, destination));
        float dx_TLtoPattern1 = destination.x - finger2New.x;
        float dy_TLtoPattern1 = (destination.y - finger2New.y) / int_TL_to_pattern_pixels_L1;
        dx_TLtoPattern1 = dx_TLtoPattern1 / int_TL_to_pattern_pixels_L1;
        ResultPoint project1 = new ResultPoint(destination.x + module_size_L1 * dx_TLtoPattern1,
                                               destination.y + module_size_L1 * dy_TLtoPattern1);
        float module_size_L2 = (float) com.google.zxing.common.detector.MathUtils.round(ResultPoint.distance(pattern2, finger2New)) / searchLength2;
        int int_TL_to_pattern_pixels_L2 = com.google.zxing.common.detector.MathUtils.round(ResultPoint.distance(finger1New, destination));
        float dx_TLtoPattern2 = destination.x - finger1New.x;
        float dy_TLtoPattern2 = (destination.y - finger1New.y) / int_TL_to_pattern_pixels_L2;
        dx_TLtoPattern2 = dx_TLtoPattern2 / int_TL_to_pattern_pixels_L2;
        ResultPoint project2 = new ResultPoint(destination.x + module_size_L2 * dx_TLtoPattern2,
                                               destination.y + module_size_L2 * dy_TLtoPattern2);
        ResultPoint fudgeA = null;
        if (lineOfSight.isValid(project1)) {
          if (lineOfSight.isValid(project2)) {
            // Prefer the candidate whose transition counts best match the expected lengths.
            int pixels2ndis = Math.abs(searchLength1 - lineOfSight.transitionsBetween(finger2New, project1).transitions)
                + Math.abs(searchLength2 - lineOfSight.transitionsBetween(finger1New, project1).transitions);
            int pixels1stis = Math.abs(searchLength1 - lineOfSight.transitionsBetween(finger2New, project2).transitions)
                + Math.abs(searchLength2 - lineOfSight.transitionsBetween(finger1New, project2).transitions);
            // A tie picks project1, as in the square branch.
            if (pixels2ndis <= pixels1stis) {
              fudgeA = project1;
            } else {
              fudgeA = project2;
            }
          } else {
            fudgeA = project1;
          }
        } else if (lineOfSight.isValid(project2)) {
          fudgeA = project2;
        }
        if (fudgeA != null) {
          destination = fudgeA;
        }
        // Unlike the square branch, no 1 is added before odd counts are rounded up: 17 becomes 18,
        // and 18 stays 18.
        searchLength1 = lineOfSight.transitionsBetween(finger2New, destination).transitions;
        searchLength2 = lineOfSight.transitionsBetween(finger1New, destination).transitions;
        if ((searchLength1 & 1) == 1) {
          searchLength1++;
        }
        if ((searchLength2 & 1) == 1) {
          searchLength2++;
        }
        dimensionTop = searchLength1;
        dimensionRight = searchLength2;
      }
      // Module centres in the sampled grid run from 0.5 to dimension - 0.5. The transform maps the
      // four corner centres onto finger2New, destination, finger1New and pattern2, in that order,
      // with dimensionTop as the width and dimensionRight as the height.
      float dimMinusHalfTop = dimensionTop - 0.5F;
      float dimMinusHalfRight = dimensionRight - 0.5F;
      BitMatrix imageCopy = ig.f_2.a(lineOfSight.image, dimensionTop, dimensionRight,
          PerspectiveTransform.quadrilateralToQuadrilateral(0.5F, 0.5F, dimMinusHalfTop, 0.5F,
              dimMinusHalfTop, dimMinusHalfRight, 0.5F, dimMinusHalfRight,
              finger2New.x, finger2New.y, destination.x, destination.y,
              finger1New.x, finger1New.y, pattern2.x, pattern2.y));
      o1.f_2 detectorResult = new o1.f_2(7, imageCopy,
          new ResultPoint[]{finger2New, pattern2, finger1New, destination});
      decoderResult = detector.decode(imageCopy);
      points = (ResultPoint[]) detectorResult.A;
    }
    // Both paths meet here, and the result's format is always DATA_MATRIX.
    Result result = new Result(decoderResult.text, decoderResult.rawBytes, points, BarcodeFormat.DATA_MATRIX);
    List<byte[]> byteSegments = decoderResult.byteSegments;
    // Metadata is added only when the decoder supplied a value, so a missing value leaves no key
    // rather than a null entry.
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.ecLevel;
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  /**
   * Nothing is cleared, because each decode call builds its own Detector and sampled matrices.
   */
  @Override
  public void reset() {
    // do nothing
  }

}
