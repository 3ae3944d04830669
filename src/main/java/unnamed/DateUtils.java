/*
 * Converts between epoch times and text, using one shared time zone and lists of SimpleDateFormat
 * patterns, all in Locale.US. formatDate renders a millisecond time with the first pattern of
 * dateFormats. parseDate trims its input and reads a plain integer as seconds or milliseconds
 * through toMillis. Any other text is tried against each pattern of the chosen list in order, and
 * the first successful parse wins; if none parses, the result is null.
 */
package unnamed;

import kotlin.ResultKt;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class DateUtils {
   public static final DateUtils instance = new DateUtils();
   public static final TimeZone timeZone;
   public static final List dateFormats;
   public static final List strictDateFormats;

   static {
      TimeZone zone = TimeZone.getTimeZone(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
      XorCipher.decodeToString(new byte[]{}, new byte[]{});
      timeZone = zone;
      dateFormats = CollectionsKt.listOf(new String[]{});
      strictDateFormats = CollectionsKt.listOf(new String[]{});
   }

   public final String formatDate(long time) {
      // A new SimpleDateFormat is built on every call, so no formatter instance is shared between
      // callers.
      SimpleDateFormat format = new SimpleDateFormat((String)dateFormats.get(0), Locale.US);
      format.setTimeZone(timeZone);
      String formatted = format.format(Long.valueOf(time));
      XorCipher.decodeToString(new byte[]{}, new byte[]{});
      return formatted;
   }

   // Positive values below 10^10 are taken as seconds and turned into milliseconds.
   public final long toMillis(long time) {
      return time > 0L && time < 10000000000L ? time * 1000L : time;
   }

   public final Long parseDate(String text, boolean strict) {
      String trimmed;
      if (text != null) {
         trimmed = StringsKt.trim(text).toString();
      } else {
         trimmed = null;
      }

      // Null input is turned into the empty string and so returns null just below.
      if (trimmed == null) {
         trimmed = "";
      }

      if (trimmed.length() == 0) {
         return null;
      } else {
         // Purely numeric input is taken as an epoch value: for example, 1700000000 is below 10^10
         // and becomes 1700000000000 ms, while 1700000000000 passes through unchanged.
         Number number = StringsKt.toLongOrNull(trimmed);
         if (number != null) {
            long longValue = number.longValue();
            return instance.toMillis(longValue);
         } else {
            // strict picks strictDateFormats instead of dateFormats, and list order sets which
            // pattern takes precedence.
            Iterator iterator = (strict ? strictDateFormats : dateFormats).iterator();

            while(iterator.hasNext()) {
               String pattern = (String)iterator.next();
               DateFormat format = new SimpleDateFormat(pattern, Locale.US);
               // Non-lenient parsing rejects out-of-range fields such as month 13 instead of
               // rolling them into the next year.
               format.setLenient(false);
               format.setTimeZone(timeZone);

               Object result;
               try {
                  ResultBox.Companion companion = ResultBox.Companion;
                  Date date = format.parse(trimmed);
                  result = ResultBox.wrap(date != null ? Long.valueOf(date.getTime()) : null);
               } catch (Throwable e) {
                  ResultBox.Companion companion = ResultBox.Companion;
                  result = ResultBox.wrap(ResultKt.createFailure(e));
               }

               // A parse exception becomes null here, so a pattern that fails just moves the loop
               // on to the next one.
               if (ResultBox.isFailure(result)) {
                  result = null;
               }

               Long parsed = (Long)result;
               if (parsed != null) {
                  return parsed;
               }
            }

            return null;
         }
      }
   }
}
