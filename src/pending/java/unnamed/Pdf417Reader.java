package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Pdf417Reader implements BarcodeReader {
  public static final BarcodeResult[] EMPTY_RESULTS = new BarcodeResult[0];

  public static BarcodeResult[] decodeAll(BarcodeBitmap image,
                                       Map hints,
                                       boolean multiple) throws BarcodeNotFoundException, BarcodeFormatException, BarcodeChecksumException {
    List<BarcodeResult> results = new ArrayList<>();
    Pdf417DetectionResult detectorResult = Pdf417Detector.detect(image, hints, multiple);
    for (BarcodePoint[] points: (List<BarcodePoint[]>) detectorResult.getPoints()) {
      DecodedBarcode decoderResult = Pdf417ScanDecoder.decode(detectorResult.getBits(), points[4], points[5], points[6], points[7], minDelta(points), maxDelta(points));
      BarcodeResult result = new BarcodeResult(decoderResult.getName(), decoderResult.getData(), points, BarcodeType.PDF_417);
      result.putMetadata(ResultMetadataKey.ERROR_CORRECTION_LEVEL, decoderResult.getLabel());
      result.putMetadata(ResultMetadataKey.ERRORS_CORRECTED, decoderResult.getStartOffset());
      result.putMetadata(ResultMetadataKey.ERASURES_CORRECTED, decoderResult.getEndOffset());
      Pdf417Metadata pdf417ResultMetadata = (Pdf417Metadata) decoderResult.getTag();
      if (pdf417ResultMetadata != null) {
        result.putMetadata(ResultMetadataKey.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
      }
      result.putMetadata(ResultMetadataKey.ORIENTATION, detectorResult.getRotation());
      result.putMetadata(ResultMetadataKey.SYMBOLOGY_IDENTIFIER, "" + decoderResult.getDepth());
      results.add(result);
    }
    return results.toArray(EMPTY_RESULTS);
  }

  public static int maxDelta(BarcodePoint[] points) {
    int maxPairDelta = pairDelta(points[0], points[4]);
    int startMiddle = pairDelta(points[6], points[2]) * 17 / 18;
    int miEnd = pairDelta(points[1], points[5]);
    int startEnd = pairDelta(points[7], points[3]) * 17 / 18;
    return Math.max(Math.max(maxPairDelta, startMiddle), Math.max(miEnd, startEnd));
  }
  
  public static int pairDelta(BarcodePoint start, BarcodePoint end) {
    if (start != null && end != null) {
      return (int)Math.abs(start.getX() - end.getX());
    }
    return 0;
  }
  
  public static int minDelta(BarcodePoint[] points) {
      int minPairDelta = pairDeltaOrMax(points[0], points[4]);
      int startMiddle = pairDeltaOrMax(points[6], points[2]) * 17 / 18;
      int miEnd = pairDeltaOrMax(points[1], points[5]);
      int startEnd = pairDeltaOrMax(points[7], points[3]) * 17 / 18;
      return Math.min(Math.min(minPairDelta, startMiddle), Math.min(miEnd, startEnd));
  }

  public static int pairDeltaOrMax(BarcodePoint start, BarcodePoint end) {
    if (start != null && end != null) {
      return (int)Math.abs(start.getX() - end.getX());
    }
    return Integer.MAX_VALUE;
  }

  @Override
  public void reset() {
    // do nothing
  }

  @Override
  public BarcodeResult decode(BarcodeBitmap image, Map hints)
      throws BarcodeNotFoundException, BarcodeFormatException, BarcodeChecksumException {
    BarcodeResult[] result = decodeAll(image, hints, false);
    if (result.length == 0 || result[0] == null) {
      throw BarcodeNotFoundException.getNotFoundInstance();
    }
    return result[0];
  }

}
