/*
 * Chains an IntPairModifier built from the two ints onto the given Modifier and returns the
 * combined Modifier.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public abstract class ModifierUtils {
    public static final Modifier withSpacing(Modifier modifier, int i, int j) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        return modifier.then(new IntPairModifier(i, j));
    }
}
