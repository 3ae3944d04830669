package unnamed;

import com.google.common.base.CharMatcher;
import com.google.common.collect.AbstractIterator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Splitter {
  public final SplittingStrategy strategy;
  public final boolean trimResults;
  public final CharMatcher trimmer;
  public final int limit;

  /**
   * Returns a splitter that uses the given single-character separator.
   *
   * @param separator the character to recognize as a separator
   * @return a splitter, with default settings, that recognizes that separator
   */
  public static Splitter onChar(char separator) {
    return onCharMatcher(CharMatcher.is(separator));
  }

  /**
   * Returns a splitter that considers any single character matched by a {@link CharMatcher} to be a
   * separator.
   *
   * @param separatorMatcher a {@link CharMatcher} that determines whether a character is a
   *     separator
   * @return a splitter, with default settings, that uses this matcher
   */
  public static Splitter onCharMatcher(CharMatcher separatorMatcher) {
    Checks.checkNotNull(separatorMatcher);
   	return new Splitter(new SplittingStrategy() {
	      @Override
	      public SplitIterator iterator(Splitter _splitter, CharSequence toSplit) {
	        return new SplitIterator(_splitter, toSplit) {
	          @Override
	          public int separatorStart(int start) {
	            return separatorMatcher.indexIn(toSplit, start);
	          }

	          @Override
	          public int separatorEnd(int separatorPosition) {
	            return separatorPosition + 1;
	          }
	        };
	      }
	    });
  }

  public Splitter(SplittingStrategy strategy) {
    this(strategy, false, CharMatcher.none(), Integer.MAX_VALUE);
  }

  public Splitter(SplittingStrategy strategy, boolean omitEmptyStrings, CharMatcher trimmer, int limit) {
    this.strategy = strategy;
    this.trimResults = omitEmptyStrings;
    this.trimmer = trimmer;
    this.limit = limit;
  }


  /**
   * Splits {@code sequence} into string components and returns them as an unmodifiable
   * {@link List}.
   *
   * @param sequence the sequence of characters to split
   * @return an unmodifiable list of the segments split from the parameter.
   */ 
  public List splitToList(CharSequence sequence) {
    Checks.checkNotNull(sequence);
    Iterator<String> iterator = splittingIterator(sequence);
    List<String> result = new ArrayList<>();

    while (iterator.hasNext()) {
      result.add(iterator.next());
    }
    return Collections.unmodifiableList(result);
  }

  public final Iterator splittingIterator(CharSequence sequence) {
    return strategy.iterator(this, sequence);
  }

  public interface SplittingStrategy {
    Iterator iterator(Splitter splitter, CharSequence toSplit);
  }

  public abstract static class SplitIterator extends AbstractIterator {
    public final CharSequence toSplit;
    public final CharMatcher trimmer;
    public final boolean omitEmptyStrings;

    /**
     * Returns the first index in {@code toSplit} at or after {@code start} that contains the
     * separator.
     */
    public abstract int separatorStart(int start);

    /**
     * Returns the first index in {@code toSplit} after {@code separatorPosition} that does not
     * contain a separator. This method is only invoked after a call to {@code separatorStart}.
     */
    public abstract int separatorEnd(int separatorPosition);

    public int offset = 0;
    public int limit;

    public SplitIterator(Splitter _splitter, CharSequence toSplit) {
      this.trimmer = _splitter.trimmer;
      this.omitEmptyStrings = _splitter.trimResults;
      this.limit = _splitter.limit;
      this.toSplit = toSplit;
    }

    @Override
    public String computeNext() {
      int nextStart = offset;
      while (offset != -1) {
        int start = nextStart;
        int end;

        int separatorPosition = separatorStart(offset);
        if (separatorPosition == -1) {
          end = toSplit.length();
          offset = -1;
        } else {
          end = separatorPosition;
          offset = separatorEnd(separatorPosition);
        }
        if (offset == nextStart) {
          /*
           * This occurs when some pattern has an empty match, even if it doesn't match the empty
           * string -- for example, if it requires lookahead or the like. The offset must be
           * increased to look for separators beyond this point, without changing the start position
           * in the next iteration.
           */
          offset++;
          if (offset > toSplit.length()) {
            offset = -1;
          }
          continue;
        }

        while (start < end && trimmer.matches(toSplit.charAt(start))) {
          start++;
        }
        while (end > start && trimmer.matches(toSplit.charAt(end - 1))) {
          end--;
        }

        if (omitEmptyStrings && start == end) {
          // Don't include the (unused) separator in next split string.
          nextStart = offset;
          continue;
        }

        if (limit == 1) {
          // The limit has been reached, return the rest of the sequence as this iteration's segment
          end = toSplit.length();
          offset = -1;
          // Since rests of characters has been appended to current segment,
          // check again to remove trailing trimmables.
          while (end > start && trimmer.matches(toSplit.charAt(end - 1))) {
            end--;
          }
        } else {
          limit--;
        }
        return toSplit.subSequence(start, end).toString();
      }
      return (String) endOfData();
    }
  }
}
