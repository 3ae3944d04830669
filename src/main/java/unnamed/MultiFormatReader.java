/*
 * Decodes a barcode row with several ZXing one-dimensional readers. The constructor picks the
 * readers from the POSSIBLE_FORMATS hint and falls back to all eight; decodeRow tries them in that
 * fixed order and returns the first result, and reset is passed on to each reader.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.CodaBarReader;
import com.google.zxing.oned.Code128Reader;
import com.google.zxing.oned.Code39Reader;
import com.google.zxing.oned.Code93Reader;
import com.google.zxing.oned.ITFReader;
import com.google.zxing.oned.MultiFormatUPCEANReader;
import com.google.zxing.oned.OneDReader;
import com.google.zxing.oned.rss.RSS14Reader;
import com.google.zxing.oned.rss.expanded.RSSExpandedReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiFormatReader extends OneDReader {
   public static final OneDReader[] EMPTY_READERS = new OneDReader[0];
   /**
    * The array is built once in the constructor, and its order sets the order in which decodeRow
    * tries the formats.
    */
   public final OneDReader[] readers;

   @Override
   public Result decodeRow(int rowNumber, BitArray row, Map hints) throws NotFoundException {
      OneDReader[] readerArray = this.readers;
      int count = readerArray.length;

      // the first reader that decodes the row wins
      for(int i = 0; i < count; ++i) {
         OneDReader reader = readerArray[i];

         Result result;
         try {
            // Any ReaderException, such as a not-found, checksum or format failure, only moves on
            // to the next reader.
            result = reader.decodeRow(rowNumber, row, hints);
            return result;
         } catch (ReaderException e) {
         }
      }

      // This is reached when every reader has failed.
      throw NotFoundException.getNotFoundInstance();
   }

   @Override
   public void reset() {
      OneDReader[] readerArray = this.readers;
      int count = readerArray.length;

      for(int i = 0; i < count; ++i) {
         readerArray[i].reset();
      }

   }
   /**
    * A null hints map acts the same as a map with no format list.
    */
   public MultiFormatReader(Map hints) {
      Collection formats = null;
      if (hints == null) {
         formats = null;
      } else {
         // The hint value must be a Collection, or this cast throws.
         formats = (Collection)hints.get(DecodeHintType.POSSIBLE_FORMATS);
      }

      boolean assumeCheckDigit;
      // Only the key's presence counts, so a value of Boolean.FALSE still turns the check digit
      // on.
      if (hints != null && hints.get(DecodeHintType.ASSUME_CODE_39_CHECK_DIGIT) != null) {
         assumeCheckDigit = true;
      } else {
         assumeCheckDigit = false;
      }

      ArrayList readerList = new ArrayList();
      if (formats != null) {
         // One UPC/EAN reader covers all four of these formats and receives the hints, so it can
         // narrow them itself.
         if (formats.contains(BarcodeFormat.EAN_13) || formats.contains(BarcodeFormat.UPC_A) || formats.contains(BarcodeFormat.EAN_8) || formats.contains(BarcodeFormat.UPC_E)) {
            readerList.add(new MultiFormatUPCEANReader(hints));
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
            readerList.add(new ITFReader());
         }

         if (formats.contains(BarcodeFormat.CODABAR)) {
            readerList.add(new CodaBarReader());
         }

         if (formats.contains(BarcodeFormat.RSS_14)) {
            readerList.add(new RSS14Reader());
         }

         if (formats.contains(BarcodeFormat.RSS_EXPANDED)) {
            readerList.add(new RSSExpandedReader());
         }
      }

      // no usable format hint: try every reader
      if (readerList.isEmpty()) {
         // This also covers a list that holds no one-dimensional format: hints with only QR_CODE
         // add no reader above, so all eight readers are tried.
         readerList.add(new MultiFormatUPCEANReader(hints));
         // Here the Code 39 reader uses its default setting, so the check-digit flag read above
         // does not apply to it.
         readerList.add(new Code39Reader());
         readerList.add(new CodaBarReader());
         readerList.add(new Code93Reader());
         readerList.add(new Code128Reader());
         readerList.add(new ITFReader());
         readerList.add(new RSS14Reader());
         readerList.add(new RSSExpandedReader());
      }

      // EMPTY_READERS only supplies the array type; toArray allocates an array of the right size.
      this.readers = (OneDReader[])readerList.toArray(EMPTY_READERS);
   }
}
