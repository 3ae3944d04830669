/*
 * Linear scan for the given value; an empty array returns false.
 */
package unnamed;

public abstract class BooleanArrayUtils {
    public static boolean contains(boolean[] bArr, boolean z) {
        for (boolean z2 : bArr) {
            if (z2 == z) {
                return true;
            }
        }
        return false;
    }
}
