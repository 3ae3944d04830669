package unnamed;

import android.content.Context;

/** Resolves a value for a context and a color mode. */
public interface ThemeValueSource {
  /** Resolves the value from a {@link BucketedValueTable} for the {@code specifier}. */
  Object resolveValue(Context context, BucketedValueTable valueTable, int specifier);

  /**
   * Resolves the value for the color mode set in the context's theme.
   *
   * @see #resolveForMode(Context, int)
   */
  default Object resolveDefault(Context context) {
    XorCipher.decodeToString(new byte[]{}, new byte[]{});
    return resolveForMode(
        context,
        ContextColors.resolveAttr(context, AttrIds2.uiColorMode));
  }

  /**
   * Resolves the value for the given {@code specifier}, given a context.
   */
  default Object resolveForMode(Context context, int specifier) {
    XorCipher.decodeToString(new byte[]{}, new byte[]{});
    return resolveValue(
        context,
        DrawableCache.Companion.getINSTANCE().get(context).getRenderer(),
        specifier);
  }
}
