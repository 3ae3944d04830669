package unnamed;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import java.util.Map;

/** A reader of one barcode from a binary image, as Pdf417Reader implements it. */
public interface BarcodeReader {
  Result decode(BinaryBitmap image, Map hints) throws NotFoundException, FormatException, ChecksumException;

  void reset();
}
