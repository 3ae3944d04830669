package unnamed;

/**
 * Each index is a position in the matching array below. For example, GradientButton_gb_textStyle =
 * 10 selects the 11th entry of GradientButton.
 */
public abstract class StyleableAttrs {
    public static int GradientButton_gb_cornerRadius = 0;
    public static int GradientButton_gb_endColor = 1;
    public static int GradientButton_gb_icon = 2;
    public static int GradientButton_gb_iconPadding = 3;
    public static int GradientButton_gb_iconSize = 4;
    public static int GradientButton_gb_orientation = 5;
    public static int GradientButton_gb_startColor = 6;
    public static int GradientButton_gb_text = 7;
    public static int GradientButton_gb_textColor = 8;
    public static int GradientButton_gb_textSize = 9;
    public static int GradientButton_gb_textStyle = 10;

    public static int StrokeShadowTextView_gradientEnabled = 0;
    public static int StrokeShadowTextView_gradientEndColor = 1;
    public static int StrokeShadowTextView_gradientStartColor = 2;
    public static int StrokeShadowTextView_shadowColor = 3;
    public static int StrokeShadowTextView_shadowDx = 4;
    public static int StrokeShadowTextView_shadowDy = 5;
    public static int StrokeShadowTextView_shadowRadius = 6;
    public static int StrokeShadowTextView_strokeColor = 7;
    public static int StrokeShadowTextView_strokeWidth = 8;

    /**
     * The order must stay aligned with the GradientButton_ indices, because styled-attribute
     * values come back in array order. The attrs' numbers are the ones aapt gives (it places attr first,
     * so 0x7f04.... cannot be pinned).
     */
    public static int[] GradientButton = R.styleable.GradientButton;
    /**
     * The order matches the StrokeShadowTextView_ indices. For example, index 3 (shadowColor)
     * selects 0x7f04050e.
     */
    public static int[] StrokeShadowTextView = {
            0x7f0402b9,
            0x7f0402ba,
            0x7f0402bb,
            0x7f04050e,
            0x7f04050f,
            0x7f040510,
            0x7f040511,
            0x7f04055d,
            0x7f04055e
    };
}
