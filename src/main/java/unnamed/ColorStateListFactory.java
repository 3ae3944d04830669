/*
 * Builds two-entry ColorStateLists, with one color for the selected state and one fallback for
 * every other state. Each builder resolves both colors from ColorTokens, using the context, a
 * BucketedValueTable and the value read from a BitFlags. The two ColorFactory wrappers cast their
 * three untyped arguments to those types before calling a builder, and CombinedColorFactory is
 * given both wrappers.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Builds color state lists with one color for the selected state and one for all other states.
 */
public final class ColorStateListFactory {
    public static final ColorStateListFactory INSTANCE = new ColorStateListFactory();

    /**
     * The casts throw ClassCastException if the factory is called with arguments of any other
     * types.
     */
    public static final ColorFactory primaryFactory = new ColorFactory((context, theme, colorList) ->
            createPrimaryColors((Context) context, (BucketedValueTable) theme, (BitFlags) colorList));

    public static final ColorFactory secondaryFactory = new ColorFactory((context, theme, colorList) ->
            createSecondaryColors((Context) context, (BucketedValueTable) theme, (BitFlags) colorList));

    public static final CombinedColorFactory combinedFactory = new CombinedColorFactory(primaryFactory, secondaryFactory);

    public static final ColorStateList createSecondaryColors(Context context, BucketedValueTable theme, BitFlags colorList) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        int[] stateSpecItem0 = {android.R.attr.state_selected};
        int[] stateSpecItem2 = {};
        // Order matters: ColorStateList uses the first state spec that matches, and the empty spec
        // matches every state, so it must come last.
        int[][] states = {stateSpecItem0, stateSpecItem2};

        int c0 = ColorTokens.SELECTED_SECONDARY.resolve(context, theme, colorList.getValue());
        int c2 = ColorTokens.UNSELECTED.resolve(context, theme, colorList.getValue());
        return new ColorStateList(states, new int[]{c0, c2});
    }

    public static final ColorStateList createPrimaryColors(Context context, BucketedValueTable theme, BitFlags colorList) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        int[] stateSpecItem0 = {android.R.attr.state_selected};
        int[] stateSpecItem2 = {};
        int[][] states = {stateSpecItem0, stateSpecItem2};

        // The two builders differ only in this selected-state token; both use the same unselected
        // color.
        int c0 = ColorTokens.SELECTED_PRIMARY.resolve(context, theme, colorList.getValue());
        int c2 = ColorTokens.UNSELECTED.resolve(context, theme, colorList.getValue());
        return new ColorStateList(states, new int[]{c0, c2});
    }
}
