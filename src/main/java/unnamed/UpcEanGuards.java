/*
 * Scans one barcode row for the UPC/EAN start guard. findGuardPattern slides a three-counter
 * window over alternating black and white runs and returns the first black-white-black triple
 * whose widths fit 1:1:1 within the variance limits. findStartGuardPattern repeats that from the
 * end of each rejected match until a match has its quiet zone. The loop ends only by a return or
 * by the NotFoundException thrown once no match is left.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.oned.OneDReader;
import com.google.zxing.common.BitArray;

/** Finds the start guard (bars 1:1:1) of a UPC/EAN row, behind a white quiet zone at least as wide as the guard. */
public abstract class UpcEanGuards extends OneDReader {
    private static final int[] START_PATTERN = {1, 1, 1};
    private static final float MAX_AVG_VARIANCE = 0.48f;
    private static final float MAX_INDIVIDUAL_VARIANCE = 0.7f;

    public static int[] findStartGuardPattern(BitArray row) throws NotFoundException {
        int next = 0;
        while (true) {
            int[] range = findGuardPattern(row, next);
            int start = range[0];
            next = range[1];
            // The quiet zone must be as wide as the guard: a guard over 10..16 needs every pixel
            // in 4..10 white, and a guard starting too near the row's left edge is passed over.
            int quietStart = start - (next - start);
            if (quietStart >= 0 && row.isRange(quietStart, start, false)) {
                return range;
            }
        }
    }

    // The first black-white-black run from `from` whose widths match the guard; {start, end} of the run.
    private static int[] findGuardPattern(BitArray row, int from) throws NotFoundException {
        int width = row.getSize();
        // The search starts at the first black pixel at or after from, so the first counter always
        // holds a black run; if none is left, the loop never runs and the method throws.
        int offset = row.getNextSet(from);
        int[] counters = new int[3];
        int position = 0;
        int patternStart = offset;
        boolean white = false;
        for (int x = offset; x < width; x++) {
            // A pixel extends the current run while its colour matches it: white is true during a
            // white run, and get returns true for black.
            if (row.get(x) != white) {
                counters[position]++;
            } else {
                if (position == 2) {
                    if (patternMatchVariance(counters, START_PATTERN, MAX_INDIVIDUAL_VARIANCE) < MAX_AVG_VARIANCE) {
                        return new int[] {patternStart, x};
                    }
                    // Slide the window by two runs: with counters 2, 3, 4 and start 10, the start
                    // moves to 15, the 4-wide black run becomes the first, and the white pixel at
                    // x begins the new second run.
                    patternStart += counters[0] + counters[1];
                    counters[0] = counters[2];
                    counters[1] = 0;
                    counters[2] = 0;
                    position--;
                } else {
                    position++;
                }
                counters[position] = 1;
                white = !white;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
