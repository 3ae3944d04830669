package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiFormatReader extends BarcodeReader {
   public static final BarcodeReader[] EMPTY_READERS = new BarcodeReader[0];
   public final BarcodeReader[] readers;

   @Override
   public Result decodeRow(int rowNumber, BitArray row, Map hints) throws NotFoundException {
      BarcodeReader[] readerArray = this.readers;
      int count = readerArray.length;

      // the first reader that decodes the row wins
      for(int i = 0; i < count; ++i) {
         BarcodeReader reader = readerArray[i];

         Result result;
         try {
            result = reader.decodeRow(rowNumber, row, hints);
            return result;
         } catch (ReaderException e) {
         }
      }

      throw NotFoundException.getNotFoundInstance();
   }

   @Override
   public void reset() {
      BarcodeReader[] readerArray = this.readers;
      int count = readerArray.length;

      for(int i = 0; i < count; ++i) {
         readerArray[i].reset();
      }

   }
   public MultiFormatReader(Map hints) {
      Collection formats = null;
      if (hints == null) {
         formats = null;
      } else {
         formats = (Collection)hints.get(DecodeHintType.POSSIBLE_FORMATS);
      }

      boolean assumeCheckDigit;
      if (hints != null && hints.get(DecodeHintType.ASSUME_CODE_39_CHECK_DIGIT) != null) {
         assumeCheckDigit = true;
      } else {
         assumeCheckDigit = false;
      }

      ArrayList readerList = new ArrayList();
      if (formats != null) {
         if (formats.contains(BarcodeFormat.EAN_13) || formats.contains(BarcodeFormat.UPC_A) || formats.contains(BarcodeFormat.EAN_8) || formats.contains(BarcodeFormat.UPC_E)) {
            readerList.add(new MultiFormatUpcEanReader(hints));
         }

         if (formats.contains(BarcodeFormat.CODE_39)) {
            readerList.add(new Code39Reader(assumeCheckDigit));
         }

         if (formats.contains(BarcodeFormat.CODE_93)) {
            readerList.add(new Code93Reader());
         }

         if (formats.contains(BarcodeFormat.CODE_128)) {
            readerList.add(new Code128Reader());
         }

         if (formats.contains(BarcodeFormat.ITF)) {
            readerList.add(new ItfReader());
         }

         if (formats.contains(BarcodeFormat.CODABAR)) {
            readerList.add(new CodabarReader());
         }

         if (formats.contains(BarcodeFormat.RSS_14)) {
            readerList.add(new Rss14Reader());
         }

         if (formats.contains(BarcodeFormat.RSS_EXPANDED)) {
            readerList.add(new RssExpandedReader());
         }
      }

      // no usable format hint: try every reader
      if (readerList.isEmpty()) {
         readerList.add(new MultiFormatUpcEanReader(hints));
         readerList.add(new Code39Reader());
         readerList.add(new CodabarReader());
         readerList.add(new Code93Reader());
         readerList.add(new Code128Reader());
         readerList.add(new ItfReader());
         readerList.add(new Rss14Reader());
         readerList.add(new RssExpandedReader());
      }

      this.readers = (BarcodeReader[])readerList.toArray(EMPTY_READERS);
   }
}
