package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiFormatUpcEanReader extends BarcodeReader {
  public static final UpcEanRowReader[] EMPTY_READERS = new UpcEanRowReader[0];
  public final UpcEanRowReader[] readers;

  public MultiFormatUpcEanReader(Map hints) {
    Collection possibleFormats = hints == null ? null : (Collection) hints.get(DecodeHintType.POSSIBLE_FORMATS);
    Collection readers = new ArrayList();
    if (possibleFormats != null) {
      if (possibleFormats.contains(BarcodeFormat.EAN_13)) {
        readers.add(new Ean13Reader());
      } else if (possibleFormats.contains(BarcodeFormat.UPC_A)) {
        readers.add(new UpcAReader());
      }

      if (possibleFormats.contains(BarcodeFormat.EAN_8)) {
        readers.add(new Ean8Reader());
      }

      if (possibleFormats.contains(BarcodeFormat.UPC_E)) {
        readers.add(new UpcEReader());
      }
    }

    if (readers.isEmpty()) {
      readers.add(new Ean13Reader());
      readers.add(new Ean8Reader());
      readers.add(new UpcEReader());
    }

    this.readers = (UpcEanRowReader[])readers.toArray(EMPTY_READERS);
  }

  @Override
  public DecodeResult decodeRow(int rowNumber, BitArray row, Map hints) throws NotFoundException {
    int[] startGuardPattern = UpcEanRowReader.findStartGuardPattern(row);

    for (UpcEanRowReader reader : this.readers) {
      try {
        DecodeResult result = reader.decodeRow(rowNumber, row, startGuardPattern, hints);
        
        // An EAN-13 code with a leading 0 is a UPC-A code and is reported as such when allowed.
        boolean ean13MayBeUPCA = result.getFormat() == BarcodeFormat.EAN_13 && result.getText().charAt(0) == '0';

        Collection formats = hints == null ? null : (Collection) hints.get(DecodeHintType.POSSIBLE_FORMATS);
        boolean canReturnUPCA = formats == null || formats.contains(BarcodeFormat.UPC_A);

        if (ean13MayBeUPCA && canReturnUPCA) {
          DecodeResult resultUPCA = new DecodeResult(result.getText()
              .substring(1), result.getRawBytes(), result.getResultPoints(), BarcodeFormat.UPC_A);
          resultUPCA.putAllMetadata(result.getMetadata());
          return resultUPCA;
        } else {
          return result;
        }
      } catch (ReaderException ignored) {
      }
    }

    throw NotFoundException.getNotFoundInstance();
  }

  @Override
  public void reset() {
    UpcEanRowReader[] readers = this.readers;
    int count = readers.length;

    for (int index = 0; index < count; ++index) {
      UpcEanRowReader reader = readers[index];
      reader.reset();
    }

  }
}
