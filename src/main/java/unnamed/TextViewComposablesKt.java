/*
 * Shows an Android TextView inside Compose UI. DefaultTextView creates one TextView from the local
 * Context, remembers it at its call site and passes it to TextViewContent. TextViewContent
 * resolves the text style, content color and density from composition locals. It then gives
 * AndroidView a factory that clears and returns the given view, and an update callback that sets
 * the color and pixel size before running the caller's bind callback. colorToArgb converts the
 * Compose color to an Android ARGB int and caches it. Each function gathers change bits in a dirty
 * mask to skip unchanged calls, and registers a restart lambda that calls it again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class TextViewComposablesKt {

    /**
     * Hosts {@code text} in the composition. The text is cleared when the view is created, and on
     * each update the current content color and text size are applied before
     * {@code onBindTextView} runs.
     */
    public static final void TextViewContent(TextView text, Modifier modifier, Function1 onBindTextView,
            TextStyle style, Composer $composer, int $changed, int $default) {
        // dirty holds three change bits per parameter: text at bits 1-3, modifier at 4-6,
        // onBindTextView at 7-9 and style at 10-12. In each slot the lower set bit means unchanged
        // and the higher means changed.
        int dirty = $changed;
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        Composer composer = $composer.startRestartGroup(-874985404);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        if (($default & 1) != 0) {
            dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            // If bit 8 is set, the text is compared by instance with changedInstance; otherwise
            // changed is used. A change sets 4 and no change sets 2.
            dirty |= (($changed & 8) == 0 ? composer.changed(text) : composer.changedInstance(text)) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            dirty |= 48;
        } else if (($changed & 48) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            // A defaulted callback or style is marked unchanged (128 or 1024) without asking the
            // composer, since its value is filled in from defaults below.
            dirty |= ($default & 4) == 0 && composer.changedInstance(onBindTextView) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            dirty |= ($default & 8) == 0 && composer.changed(style) ? 2048 : 1024;
        }
        // All four slots reading unchanged gives 2|16|128|1024 = 1170. Masking with 1171 also
        // keeps the force bit, so the body is skipped only when every argument is unchanged, the
        // force bit is clear and the composer is skipping.
        if ((dirty & 1171) != 1170 || !composer.getSkipping()) {
            composer.startDefaults();
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            // When the force bit is set and defaults are still valid, the defaults group is
            // skipped and earlier default values stay. -897 and -7169 clear the onBindTextView and
            // style slots.
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if (($default & 4) != 0) {
                    dirty &= -897;
                }
                if (($default & 8) != 0) {
                    dirty &= -7169;
                }
            } else {
                // Fresh defaults are filled in here: Modifier.Companion for modifier, the no-op
                // AndroidView update for the callback, and the current LocalTextStyle for style.
                if (($default & 2) != 0) {
                    modifier = Modifier.Companion;
                }
                if (($default & 4) != 0) {
                    onBindTextView = AndroidView_androidKt.getNoOpUpdate();
                    dirty &= -897;
                }
                if (($default & 8) != 0) {
                    ProvidableCompositionLocal<TextStyle> styleLocal = TextKt.getLocalTextStyle();
                    XorCipher.decodeToString(new byte[]{}, new byte[]{});
                    style = composer.consume(styleLocal);
                    dirty &= -7169;
                }
            }
            composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-874985404, dirty, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            ProvidableCompositionLocal<TextStyle> styleLocal = TextKt.getLocalTextStyle();
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            // The local text style is merged with style, so fields set in style override the
            // ambient ones. A style that was itself defaulted from the local style merges to the
            // same values.
            TextStyle finalStyle = composer.consume(styleLocal).merge(style);
            ProvidableCompositionLocal<androidx.compose.ui.graphics.Color> colorLocal = ContentColorKt.getLocalContentColor();
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            // Passing 0 as the change flags makes colorToArgb ask the composer whether the color
            // changed.
            int textColor = colorToArgb(ComposeColor.value(composer.consume(colorLocal)), composer, 0);
            ProvidableCompositionLocal<Density> densityLocal = CompositionLocalsKt.getLocalDensity();
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            // FontSizes.toPx receives the local density and the merged style, and its result is
            // applied below as a size in pixels.
            float textSize = FontSizes.toPx(composer.consume(densityLocal), finalStyle);
            composer.startReplaceGroup(5004770);
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            // The factory is rebuilt only when the text slot reads changed (4), or when bit 8 is
            // set and changedInstance reports a new instance. For example, dirty & 14 == 2 with
            // bit 8 clear reuses the remembered factory.
            boolean invalid = (dirty & 14) != 4 && !((dirty & 8) != 0 && composer.changedInstance(text)) ? false : true;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                // The factory ignores the context and returns the given view after clearing its
                // text, so AndroidView hosts the caller's TextView itself.
                remembered = (Function1<Context, TextView>) context -> {
                    XorCipher.decodeToString(new byte[]{}, new byte[]{});
                    text.setText("");
                    return text;
                };
                composer.updateRememberedValue(remembered);
            }
            Function1 clearText = (Function1) remembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1746271574);
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            // The non-short-circuit | runs each changed call on every pass, keeping the composer's
            // slots aligned. For onBindTextView: slot 256 forces a rebuild; slot 128 gives 128^384
            // = 256, not above 256, so there is no check; slot 0 gives 384, so the composer is
            // asked.
            boolean invalidUpdate = composer.changed(textColor) | composer.changed(textSize)
                    | (((dirty & 896) ^ 384) > 256 && composer.changed(onBindTextView) || (dirty & 384) == 256);
            remembered = composer.rememberedValue();
            if (invalidUpdate || remembered == Composer.Companion.getEmpty()) {
                // This copy is needed because onBindTextView may be reassigned above, and a Java
                // lambda can capture only effectively final variables.
                Function1 bind = onBindTextView;
                remembered = (Function1<TextView, Unit>) textView -> {
                    XorCipher.decodeToString(new byte[]{}, new byte[]{});
                    // Color and size are set before the caller's callback runs, so the callback
                    // can override either of them.
                    textView.setTextColor(textColor);
                    // Size unit 0 is pixels.
                    textView.setTextSize(0, textSize);
                    bind.invoke(textView);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(remembered);
            }
            Function1 updateTextView = (Function1) remembered;
            composer.endReplaceGroup();
            // dirty & 112 passes the modifier slot through unchanged, because modifier is the
            // second parameter both here and in AndroidView.
            AndroidView_androidKt.AndroidView(clearText, modifier, updateTextView, composer, dirty & 112, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // These copies give the restart lambda effectively final values, since modifier,
            // onBindTextView and style may have been replaced by defaults.
            Modifier restartModifier = modifier;
            Function1 restartOnBind = onBindTextView;
            TextStyle restartStyle = style;
            // The restart lambda reruns this function with the resolved arguments, the original
            // default mask and the force bit (1) added to $changed.
            endRestartGroup.updateScope((restartComposer, changed) -> {
                TextViewContent(text, restartModifier, restartOnBind, restartStyle, restartComposer,
                        RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Builds the TextView that TextViewContent hosts, using the local Context, and keeps it for
     * this call site. Its own slots are modifier at bits 1-3, onBindTextView at 4-6 and style at
     * 7-9.
     */
    public static final void DefaultTextView(Modifier modifier, Function1 onBindTextView, TextStyle style,
            Composer $composer, int $changed, int $default) {
        Composer composer = $composer.startRestartGroup(-980399508);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        int dirty = $changed;
        if (($default & 1) != 0) {
            dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            dirty = dirty | (composer.changed(modifier) ? 4 : 2);
        }
        if (($changed & 48) == 0) {
            dirty = dirty | (($default & 2) == 0 && composer.changedInstance(onBindTextView) ? 32 : 16);
        }
        if (($changed & 384) == 0) {
            dirty = dirty | (($default & 4) == 0 && composer.changed(style) ? 256 : 128);
        }
        // 147 masks the force bit and all three slots. 146 = 2|16|128 means all three arguments
        // are unchanged, and only then can the body be skipped.
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if (($default & 2) != 0) {
                    dirty &= -113;
                }
                if (($default & 4) != 0) {
                    dirty &= -897;
                }
            } else {
                if (($default & 1) != 0) {
                    modifier = Modifier.Companion;
                }
                if (($default & 2) != 0) {
                    onBindTextView = AndroidView_androidKt.getNoOpUpdate();
                    dirty &= -113;
                }
                if (($default & 4) != 0) {
                    ProvidableCompositionLocal<TextStyle> styleLocal = TextKt.getLocalTextStyle();
                    XorCipher.decodeToString(new byte[]{}, new byte[]{});
                    style = composer.consume(styleLocal);
                    dirty &= -897;
                }
            }
            composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-980399508, dirty, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            ProvidableCompositionLocal<Context> contextLocal = AndroidCompositionLocals_androidKt.getLocalContext();
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Context context = composer.consume(contextLocal);
            composer.startReplaceGroup(1849434622);
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Object remembered = composer.rememberedValue();
            // The TextView is built only on the first composition at this position. There is no
            // key, so a later change of Context keeps the first view.
            if (remembered == Composer.Companion.getEmpty()) {
                TextView textView = new TextView(context);
                composer.updateRememberedValue(textView);
                remembered = textView;
            }
            composer.endReplaceGroup();
            // Shifting by 3 moves each slot up one parameter to make room for text. Masking with
            // 8176 keeps bits 4-12, which drops the force bit and leaves the text slot at 0, so
            // TextViewContent checks the view itself. For example, unchanged modifier (2) becomes
            // 16. The default mask is 0 because every argument is now resolved.
            TextViewContent((TextView) remembered, modifier, onBindTextView, style, composer, dirty << 3 & 8176, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier restartModifier = modifier;
            Function1 restartOnBind = onBindTextView;
            TextStyle restartStyle = style;
            endRestartGroup.updateScope((restartComposer, changed) -> {
                DefaultTextView(restartModifier, restartOnBind, restartStyle, restartComposer,
                        RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Converts a Compose color long to an Android ARGB int. The result is remembered in a replace
     * group, so the conversion reruns only when the color is reported or detected as changed.
     */
    public static final int colorToArgb(long color, Composer $composer, int $changed) {
        $composer.startReplaceGroup(-550388475);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-550388475, $changed, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        $composer.startReplaceGroup(5004770);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // Bits 1-3 of $changed describe color. A value of 0 gives 0^6 = 6 > 4, so the composer is
        // asked. A value of 2 (unchanged) gives 4 and keeps the cached int. A value of 4 (changed)
        // meets the second test and forces recomputation.
        boolean invalid = ($changed & 0xE ^ 6) > 4 && $composer.changed(color)
                || ($changed & 6) == 4;
        Object remembered = $composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            // Converting to sRGB first means each component is read in that space before it is
            // scaled.
            long converted = ComposeColor.convert(color, ColorSpaces.INSTANCE.getSrgb());
            float red = ComposeColor.red(converted);
            float green = ComposeColor.green(converted);
            float blue = ComposeColor.blue(converted);
            float alpha = ComposeColor.alpha(converted);
            // Each component is multiplied by 255 and truncated, so 0.5 becomes 127 and 1.0
            // becomes 255.
            float scale = 255;
            remembered = Color.argb(
                    (int) (alpha * scale),
                    (int) (red * scale),
                    (int) (green * scale),
                    (int) (blue * scale)
            );
            $composer.updateRememberedValue(remembered);
        }
        // The remembered value is the boxed Integer from Color.argb, unboxed through Number.
        int argb = ((Number) remembered).intValue();
        $composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // This closes the outer group opened at the start. The inner group was closed first, since
        // groups must end in reverse order of opening.
        $composer.endReplaceGroup();
        return argb;
    }
}
