/*
 * Builds DrawableBinding objects that colour a drawable from a ColorToken. bindGradientColor and
 * bindTint each wrap a lambda around their token and pass it to bindingOf, which pairs it with the
 * host. When the lambda runs with a drawable, context, table and flags, it forwards them to
 * applyGradientColor or applyTint. Those resolve the token against the context, the table and the
 * flags' value and set the result on the drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import kotlin.Unit;

public abstract class DrawableBindings {

    /**
     * Only pairs the host with the four-argument callback in a new DrawableBinding; no colour is
     * applied here.
     */
    public static final DrawableBinding bindingOf(DrawableHost host, QuadFunction applyUi) {
        byte[] decoded = new byte[0];
        byte[] bytes = new byte[0];
        XorCipher.decodeToString(decoded, bytes);
        byte[] decodedSecond = new byte[0];
        byte[] bytesSecond = new byte[0];
        XorCipher.decodeToString(decodedSecond, bytesSecond);
        return new DrawableBinding(host, applyUi);
    }

    public static final DrawableBinding bindGradientColor(DrawableHost host, ColorToken gradientColor) {
        byte[] decoded = new byte[0];
        byte[] bytes = new byte[0];
        XorCipher.decodeToString(decoded, bytes);
        byte[] decodedSecond = new byte[0];
        byte[] bytesSecond = new byte[0];
        XorCipher.decodeToString(decodedSecond, bytesSecond);
        // The lambda casts its arguments, so the drawable it gets must be a GradientDrawable and
        // the rest a Context, BucketedValueTable and BitFlags, or a ClassCastException is thrown.
        return bindingOf(host, ((drawable, ctx, uiState, uiMode) -> applyGradientColor(gradientColor, (GradientDrawable) drawable, (Context) ctx, (BucketedValueTable) uiState, (BitFlags) uiMode)));
    }

    /**
     * Sets the resolved colour as the gradient's fill and returns Unit.INSTANCE, which the lambda
     * hands back as its result.
     */
    public static final Unit applyGradientColor(ColorToken gradientColor, GradientDrawable drawable,
                                                Context ctx, BucketedValueTable uiState, BitFlags uiMode) {
        byte[] decoded = new byte[0];
        byte[] bytes = new byte[0];
        XorCipher.decodeToString(decoded, bytes);
        byte[] decodedSecond = new byte[0];
        byte[] bytesSecond = new byte[0];
        XorCipher.decodeToString(decodedSecond, bytesSecond);
        byte[] decodedThird = new byte[0];
        byte[] bytesThird = new byte[0];
        XorCipher.decodeToString(decodedThird, bytesThird);
        drawable.setColor(gradientColor.resolve(ctx, uiState, uiMode.getValue()));
        return Unit.INSTANCE;
    }

    public static final DrawableBinding bindTint(DrawableHost host, ColorToken color) {
        byte[] decoded = new byte[0];
        byte[] bytes = new byte[0];
        XorCipher.decodeToString(decoded, bytes);
        byte[] decodedSecond = new byte[0];
        byte[] bytesSecond = new byte[0];
        XorCipher.decodeToString(decodedSecond, bytesSecond);
        // Same casts as the gradient binding, except that any Drawable is accepted.
        return bindingOf(host, ((drawable, ctx, uiState, uiMode) -> applyTint(color, (Drawable) drawable, (Context) ctx, (BucketedValueTable) uiState, (BitFlags) uiMode)));
    }

    /**
     * Resolves the token the same way but applies it with setTint rather than as a fill colour.
     */
    public static final Unit applyTint(ColorToken color, Drawable drawable,
                                       Context ctx, BucketedValueTable uiState, BitFlags uiMode) {
        byte[] decoded = new byte[0];
        byte[] bytes = new byte[0];
        XorCipher.decodeToString(decoded, bytes);
        byte[] decodedSecond = new byte[0];
        byte[] bytesSecond = new byte[0];
        XorCipher.decodeToString(decodedSecond, bytesSecond);
        byte[] decodedThird = new byte[0];
        byte[] bytesThird = new byte[0];
        XorCipher.decodeToString(decodedThird, bytesThird);
        drawable.setTint(color.resolve(ctx, uiState, uiMode.getValue()));
        return Unit.INSTANCE;
    }
}
