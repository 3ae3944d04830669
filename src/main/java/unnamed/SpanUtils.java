/*
 * Helpers that set a span on a Spannable range after removing existing spans of the same class
 * with exactly the same start, end and flags.
 */
package unnamed;

import android.text.Spannable;
import android.text.style.RelativeSizeSpan;

public abstract class SpanUtils {

   public static void applyRelativeSize(Spannable spannable, float newSize, int start, int end, int flags) {
      // getSpans also returns spans that merely overlap the range, but only exact matches are
      // removed.
      RelativeSizeSpan[] spans = spannable.getSpans(start, end, RelativeSizeSpan.class);
      for (RelativeSizeSpan existing : spans) {
         if (spannable.getSpanStart(existing) == start && spannable.getSpanEnd(existing) == end
               && spannable.getSpanFlags(existing) == flags) {
            // Relative sizes compound: an existing 1.5 span on the same range with the same flags,
            // plus a new 2.0, leaves a single 3.0 span.
            newSize *= existing.getSizeChange();
         }
         removeMatchingSpans(spannable, existing, start, end, flags);
      }
      spannable.setSpan(new RelativeSizeSpan(newSize), start, end, flags);
   }

   public static void applySpan(Spannable spannable, Object newSpan, int start, int end, int flags) {
      for (Object existing : spannable.getSpans(start, end, newSpan.getClass()))
         removeMatchingSpans(spannable, existing, start, end, flags);
      spannable.setSpan(newSpan, start, end, flags);
   }

   public static void removeMatchingSpans(Spannable spannable, Object span, int start, int end, int flags) {
      // All three of start, end and flags must match; a span that differs in any of them stays.
      if (spannable.getSpanStart(span) == start
              && spannable.getSpanEnd(span) == end
              && spannable.getSpanFlags(span) == flags)
         spannable.removeSpan(span);
   }
}
