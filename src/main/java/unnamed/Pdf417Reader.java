/*
 * PDF417 barcode reader built on zxing's detector and scanning decoder. decodeAll detects one or
 * several symbols and decodes each one using width bounds derived from its eight points. It wraps
 * the text, raw bytes, points and metadata of each symbol in a Result. decode asks for a single
 * symbol and turns an empty outcome into NotFoundException. minDelta and maxDelta derive those
 * bounds from the horizontal spans between point pairs.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.pdf417.PDF417ResultMetadata;
import com.google.zxing.pdf417.decoder.PDF417ScanningDecoder;
import com.google.zxing.pdf417.detector.Detector;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Pdf417Reader implements BarcodeReader {
  /**
   * A shared zero-length array passed to toArray, which allocates a correctly sized array whenever
   * there are results.
   */
  public static final Result[] EMPTY_RESULTS = new Result[0];

  public static Result[] decodeAll(BinaryBitmap image,
                                       Map hints,
                                       boolean multiple) throws NotFoundException, FormatException, ChecksumException {
    List<Result> results = new ArrayList<>();
    // The multiple flag decides whether the detector looks for more than one symbol. Each element
    // of getPoints describes one symbol.
    PDF417DetectorResult detectorResult = Detector.detect(image, hints, multiple);
    for (ResultPoint[] points: (List<ResultPoint[]>) detectorResult.getPoints()) {
      // Points 4 to 7 go to the decoder directly, while the width limits are computed from all
      // eight points.
      DecoderResult decoderResult = PDF417ScanningDecoder.decode(detectorResult.getBits(), points[4], points[5], points[6], points[7], minDelta(points), maxDelta(points));
      Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.PDF_417);
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());
      result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, decoderResult.getErrorsCorrected());
      result.putMetadata(ResultMetadataType.ERASURES_CORRECTED, decoderResult.getErasures());
      PDF417ResultMetadata pdf417ResultMetadata = (PDF417ResultMetadata) decoderResult.getOther();
      // Extra metadata is attached only when the decoder produced some.
      if (pdf417ResultMetadata != null) {
        result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
      }
      result.putMetadata(ResultMetadataType.ORIENTATION, detectorResult.getRotation());
      result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]L" + decoderResult.getSymbologyModifier());
      results.add(result);
    }
    // If the detector returns no point sets, the result is an empty array rather than an
    // exception.
    return results.toArray(EMPTY_RESULTS);
  }

  /**
   * Returns the largest of four horizontal spans. The 6/2 and 7/3 pairs are scaled by 17/18 in
   * integer math. For example, spans 34, 36, 30 and 20 become 34, 34, 30 and 18, so the result is
   * 34.
   */
  public static int maxDelta(ResultPoint[] points) {
    int maxPairDelta = pairDelta(points[0], points[4]);
    int startMiddle = pairDelta(points[6], points[2]) * 17 / 18;
    int miEnd = pairDelta(points[1], points[5]);
    int startEnd = pairDelta(points[7], points[3]) * 17 / 18;
    return Math.max(Math.max(maxPairDelta, startMiddle), Math.max(miEnd, startEnd));
  }
  
  /**
   * A missing point yields 0, which can never raise the maximum above a real span.
   */
  public static int pairDelta(ResultPoint start, ResultPoint end) {
    if (start != null && end != null) {
      return (int)Math.abs(start.getX() - end.getX());
    }
    return 0;
  }
  
  /**
   * Returns the smallest of the same four spans, with the same 17/18 scaling. With all points
   * present and spans 34, 36, 30 and 20, the result is 18.
   */
  public static int minDelta(ResultPoint[] points) {
      int minPairDelta = pairDeltaOrMax(points[0], points[4]);
      int startMiddle = pairDeltaOrMax(points[6], points[2]) * 17 / 18;
      int miEnd = pairDeltaOrMax(points[1], points[5]);
      int startEnd = pairDeltaOrMax(points[7], points[3]) * 17 / 18;
      return Math.min(Math.min(minPairDelta, startMiddle), Math.min(miEnd, startEnd));
  }

  /**
   * Same span as pairDelta, but returns Integer.MAX_VALUE instead of 0 when either point is null.
   */
  public static int pairDeltaOrMax(ResultPoint start, ResultPoint end) {
    if (start != null && end != null) {
      return (int)Math.abs(start.getX() - end.getX());
    }
    return Integer.MAX_VALUE;
  }

  /**
   * The reader keeps no state between calls, so there is nothing to clear.
   */
  @Override
  public void reset() {
    // do nothing
  }

  @Override
  public Result decode(BinaryBitmap image, Map hints)
      throws NotFoundException, FormatException, ChecksumException {
    // Single-symbol mode: only the first result is returned, and an empty outcome becomes
    // NotFoundException.
    Result[] result = decodeAll(image, hints, false);
    if (result.length == 0 || result[0] == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    return result[0];
  }

}
