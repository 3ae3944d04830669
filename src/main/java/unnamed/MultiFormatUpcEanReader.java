/*
 * Decodes UPC and EAN barcodes from a single image row by trying several ZXing UPC/EAN readers in
 * turn. The constructor chooses the readers from the POSSIBLE_FORMATS hint, falling back to
 * EAN-13, EAN-8 and UPC-E. decodeRow locates the start guard once, shares it with each reader and
 * returns the first success. reset forwards to each reader.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.EAN13Reader;
import com.google.zxing.oned.EAN8Reader;
import com.google.zxing.oned.OneDReader;
import com.google.zxing.oned.UPCAReader;
import com.google.zxing.oned.UPCEANReader;
import com.google.zxing.oned.UPCEReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiFormatUpcEanReader extends OneDReader {
  /**
   * Shared zero-length array passed to toArray so the list is copied into a correctly typed
   * UPCEANReader array.
   */
  public static final UPCEANReader[] EMPTY_READERS = new UPCEANReader[0];
  public final UPCEANReader[] readers;

  public MultiFormatUpcEanReader(Map hints) {
    Collection possibleFormats = hints == null ? null : (Collection) hints.get(DecodeHintType.POSSIBLE_FORMATS);
    Collection readers = new ArrayList();
    if (possibleFormats != null) {
      // EAN-13 and UPC-A are exclusive here because EAN13Reader also reads UPC-A codes as EAN-13
      // with a leading 0, which decodeRow converts; UPCAReader is added only when EAN-13 is not
      // requested.
      if (possibleFormats.contains(BarcodeFormat.EAN_13)) {
        readers.add(new EAN13Reader());
      } else if (possibleFormats.contains(BarcodeFormat.UPC_A)) {
        readers.add(new UPCAReader());
      }

      if (possibleFormats.contains(BarcodeFormat.EAN_8)) {
        readers.add(new EAN8Reader());
      }

      if (possibleFormats.contains(BarcodeFormat.UPC_E)) {
        readers.add(new UPCEReader());
      }
    }

    // Reached when hints are null, lack POSSIBLE_FORMATS, or name no UPC/EAN format; UPC-A is
    // still covered through EAN-13.
    if (readers.isEmpty()) {
      readers.add(new EAN13Reader());
      readers.add(new EAN8Reader());
      readers.add(new UPCEReader());
    }

    this.readers = (UPCEANReader[])readers.toArray(EMPTY_READERS);
  }

  @Override
  public Result decodeRow(int rowNumber, BitArray row, Map hints) throws NotFoundException {
    // Found once so every reader starts from the same guard position instead of searching the row
    // again.
    int[] startGuardPattern = UpcEanGuards.findStartGuardPattern(row);

    // Readers are tried in array order; a ReaderException from one moves on to the next.
    for (UPCEANReader reader : this.readers) {
      try {
        Result result = reader.decodeRow(rowNumber, row, startGuardPattern, hints);
        
        // An EAN-13 code with a leading 0 is a UPC-A code and is reported as such when allowed.
        boolean ean13MayBeUPCA = result.getBarcodeFormat() == BarcodeFormat.EAN_13 && result.getText().charAt(0) == '0';

        Collection formats = hints == null ? null : (Collection) hints.get(DecodeHintType.POSSIBLE_FORMATS);
        // With no hints or no POSSIBLE_FORMATS entry, UPC-A counts as allowed.
        boolean canReturnUPCA = formats == null || formats.contains(BarcodeFormat.UPC_A);

        // For example, EAN-13 text "0123456789012" becomes UPC-A "123456789012", keeping the same
        // raw bytes, points and metadata.
        if (ean13MayBeUPCA && canReturnUPCA) {
          Result resultUPCA = new Result(result.getText()
              .substring(1), result.getRawBytes(), result.getResultPoints(), BarcodeFormat.UPC_A);
          resultUPCA.putAllMetadata(result.getResultMetadata());
          return resultUPCA;
        } else {
          return result;
        }
      } catch (ReaderException ignored) {
      }
    }

    // Reached only when every reader threw a ReaderException.
    throw NotFoundException.getNotFoundInstance();
  }

  @Override
  public void reset() {
    UPCEANReader[] readers = this.readers;
    int count = readers.length;

    for (int index = 0; index < count; ++index) {
      UPCEANReader reader = readers[index];
      reader.reset();
    }

  }
}
