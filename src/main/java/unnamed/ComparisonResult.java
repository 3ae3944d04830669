package unnamed;

import java.util.Comparator;

/**
 * Result of a chain of comparisons.
 *
 * [EQUAL] performs each further comparison and moves to [LESS] or [GREATER] on the first difference;
 * [LESS] and [GREATER] ignore every further comparison.
 */
public abstract class ComparisonResult {

    public static final ComparisonResult EQUAL = new ComparisonResult() {
        @Override
        public ComparisonResult compareInts(int left, int right) {
            return fromSign(Integer.compare(left, right));
        }

        @Override
        public ComparisonResult compareLongs(long left, long right) {
            return fromSign(Long.compare(left, right));
        }

        @Override
        public ComparisonResult compareWith(Object left, Object right, Comparator comparator) {
            return fromSign(comparator.compare(left, right));
        }

        @Override
        public ComparisonResult compareBooleans(boolean left, boolean right) {
            return fromSign(Boolean.compare(left, right));
        }

        @Override
        public ComparisonResult compareBooleansReversed(boolean left, boolean right) {
            return fromSign(Boolean.compare(right, left));
        }

        @Override
        public int getSign() {
            return 0;
        }

        public ComparisonResult fromSign(int sign) {
            if (sign < 0) {
                return ComparisonResult.less();
            } else if (sign > 0) {
                return ComparisonResult.greater();
            } else {
                return ComparisonResult.equal();
            }
        }
    };
    public static final ComparisonResult LESS = new SignedResult(-1);
    public static final ComparisonResult GREATER = new SignedResult(1);

    public static ComparisonResult less() {
        return LESS;
    }

    public static ComparisonResult greater() {
        return GREATER;
    }

    public static ComparisonResult equal() {
        return EQUAL;
    }

    public static ComparisonResult equalResult() {
        return EQUAL;
    }

    /**
     * Compares [left] and [right] integer values and returns the result.
     */
    public abstract ComparisonResult compareInts(int left, int right);

    /**
     * Compares [left] and [right] long values and returns the result.
     *
     * @see compareInts
     */
    public abstract ComparisonResult compareLongs(long left, long right);

    /**
     * Compares [left] and [right] objects with the given [comparator] and returns the result.
     */
    public abstract ComparisonResult compareWith(Object left, Object right, Comparator comparator);

    /**
     * Compares [left] and [right] boolean values (`false < true`) and returns the result.
     *
     * @see compareInts
     */
    public abstract ComparisonResult compareBooleans(boolean left, boolean right);

    /**
     * Compares [left] and [right] boolean values (`true < false`) and returns the result.
     *
     * @see compareBooleans
     */
    public abstract ComparisonResult compareBooleansReversed(boolean left, boolean right);

    /**
     * Returns the sign of the [ComparisonResult] as an [Int] value `-1`, `0`, or `1`.
     *
     * The sign of the [less][LESS] is `-1`, the sign of the [equal][EQUAL] is `0` and the sign of the
     * [greater][GREATER] is `1`.
     */
    public abstract int getSign();

    public ComparisonResult() {
    }

    /**
     * A settled result with a fixed sign; it returns itself for every further comparison.
     */
    public static final class SignedResult extends ComparisonResult {
        public final int sign;

        public SignedResult(int sign) {
            super();
            this.sign = sign;
        }

        @Override
        public ComparisonResult compareInts(int left, int right) {
            return this;


        }

        @Override
        public ComparisonResult compareLongs(long left, long right) {
            return this;


        }

        @Override
        public ComparisonResult compareWith(Object left, Object right, Comparator comparator) {
            return this;


        }

        @Override
        public ComparisonResult compareBooleans(boolean left, boolean right) {
            return this;


        }

        @Override
        public ComparisonResult compareBooleansReversed(boolean left, boolean right) {
            return this;


        }

        @Override
        public int getSign() {
            return sign;


        }
    }
}
