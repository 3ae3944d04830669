package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class TextViewComposablesKt {

    /**
     * Hosts {@code text} in the composition. The text is cleared when the view is created, and on
     * each update the current content color and text size are applied before
     * {@code onBindTextView} runs.
     */
    public static final void TextViewContent(TextView text, androidx.compose.ui.e modifier, Function1 onBindTextView,
            TextStyleData style, Composer $composer, int $changed, int $default) {
        int dirty = $changed;
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        Composer composer = $composer.A(-874985404);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        if (($default & 1) != 0) {
            dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            dirty |= (($changed & 8) == 0 ? composer.r(text) : composer.O(text)) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            dirty |= 48;
        } else if (($changed & 48) == 0) {
            dirty |= composer.r(modifier) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            dirty |= ($default & 4) == 0 && composer.O(onBindTextView) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            dirty |= ($default & 8) == 0 && composer.r(style) ? 2048 : 1024;
        }
        if ((dirty & 1171) != 1170 || !composer.b()) {
            composer.P();
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            if (($changed & 1) != 0 && !composer.o()) {
                composer.n();
                if (($default & 4) != 0) {
                    dirty &= -897;
                }
                if (($default & 8) != 0) {
                    dirty &= -7169;
                }
            } else {
                if (($default & 2) != 0) {
                    modifier = androidx.compose.ui.e.a_5;
                }
                if (($default & 4) != 0) {
                    onBindTextView = ViewHost.defaultUpdate();
                    dirty &= -897;
                }
                if (($default & 8) != 0) {
                    ProvidableLocal<TextStyleData> styleLocal = TextCore.localTextStyle();
                    XorCipher.decodeToString(new byte[]{}, new byte[]{});
                    style = composer.c(styleLocal);
                    dirty &= -7169;
                }
            }
            composer.H();
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-874985404, dirty, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            ProvidableLocal<TextStyleData> styleLocal = TextCore.localTextStyle();
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            TextStyleData finalStyle = composer.c(styleLocal).merge(style);
            ProvidableLocal<ComposeColor> colorLocal = ContentColors.localContentColor();
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            int textColor = colorToArgb(composer.c(colorLocal).value(), composer, 0);
            ProvidableLocal<ScreenDensity> densityLocal = PlatformLocals.localDensity();
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            float textSize = composer.c(densityLocal).toPx(finalStyle.fontSize());
            composer.s(5004770);
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            boolean invalid = (dirty & 14) != 4 && !((dirty & 8) != 0 && composer.O(text)) ? false : true;
            Object remembered = composer.M();
            if (invalid || remembered == Composer.a_5.a()) {
                remembered = (Function1<Context, TextView>) context -> {
                    XorCipher.decodeToString(new byte[]{}, new byte[]{});
                    text.setText("");
                    return text;
                };
                composer.F(remembered);
            }
            Function1 clearText = (Function1) remembered;
            composer.p();
            composer.s(-1746271574);
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            boolean invalidUpdate = composer.x(textColor) | composer.v(textSize)
                    | (((dirty & 896) ^ 384) > 256 && composer.r(onBindTextView) || (dirty & 384) == 256);
            remembered = composer.M();
            if (invalidUpdate || remembered == Composer.a_5.a()) {
                Function1 bind = onBindTextView;
                remembered = (Function1<TextView, Unit>) textView -> {
                    XorCipher.decodeToString(new byte[]{}, new byte[]{});
                    textView.setTextColor(textColor);
                    // Size unit 0 is pixels.
                    textView.setTextSize(0, textSize);
                    bind.invoke(textView);
                    return Unit.a;
                };
                composer.F(remembered);
            }
            Function1 updateTextView = (Function1) remembered;
            composer.p();
            ViewHost.androidView(clearText, modifier, updateTextView, composer, dirty & 112, 0);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.n();
        }
        ScopeUpdate endRestartGroup = composer.C();
        if (endRestartGroup != null) {
            androidx.compose.ui.e restartModifier = modifier;
            Function1 restartOnBind = onBindTextView;
            TextStyleData restartStyle = style;
            endRestartGroup.updateScope((restartComposer, changed) -> {
                TextViewContent(text, restartModifier, restartOnBind, restartStyle, restartComposer,
                        BitUtils.updateChangedFlags($changed | 1), $default);
                return Unit.a;
            });
        }
    }

    public static final void DefaultTextView(androidx.compose.ui.e modifier, Function1 onBindTextView, TextStyleData style,
            Composer $composer, int $changed, int $default) {
        Composer composer = $composer.A(-980399508);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        int dirty = $changed;
        if (($default & 1) != 0) {
            dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            dirty = dirty | (composer.r(modifier) ? 4 : 2);
        }
        if (($changed & 48) == 0) {
            dirty = dirty | (($default & 2) == 0 && composer.O(onBindTextView) ? 32 : 16);
        }
        if (($changed & 384) == 0) {
            dirty = dirty | (($default & 4) == 0 && composer.r(style) ? 256 : 128);
        }
        if ((dirty & 147) == 146 && composer.b()) {
            composer.n();
        } else {
            composer.P();
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            if (($changed & 1) != 0 && !composer.o()) {
                composer.n();
                if (($default & 2) != 0) {
                    dirty &= -113;
                }
                if (($default & 4) != 0) {
                    dirty &= -897;
                }
            } else {
                if (($default & 1) != 0) {
                    modifier = androidx.compose.ui.e.a_5;
                }
                if (($default & 2) != 0) {
                    onBindTextView = ViewHost.defaultUpdate();
                    dirty &= -113;
                }
                if (($default & 4) != 0) {
                    ProvidableLocal<TextStyleData> styleLocal = TextCore.localTextStyle();
                    XorCipher.decodeToString(new byte[]{}, new byte[]{});
                    style = composer.c(styleLocal);
                    dirty &= -897;
                }
            }
            composer.H();
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-980399508, dirty, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            ProvidableLocal<Context> contextLocal = AndroidCompositionLocals_androidKt.g();
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Context context = composer.c(contextLocal);
            composer.s(1849434622);
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Object remembered = composer.M();
            if (remembered == Composer.a_5.a()) {
                ViewContext textView = new ViewContext(context);
                composer.F(textView);
                remembered = textView;
            }
            composer.p();
            TextViewContent((ViewContext) remembered, modifier, onBindTextView, style, composer, dirty << 3 & 8176, 0);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        }
        ScopeUpdate endRestartGroup = composer.C();
        if (endRestartGroup != null) {
            androidx.compose.ui.e restartModifier = modifier;
            Function1 restartOnBind = onBindTextView;
            TextStyleData restartStyle = style;
            endRestartGroup.updateScope((restartComposer, changed) -> {
                DefaultTextView(restartModifier, restartOnBind, restartStyle, restartComposer,
                        BitUtils.updateChangedFlags($changed | 1), $default);
                return Unit.a;
            });
        }
    }

    public static final int colorToArgb(long color, Composer $composer, int $changed) {
        $composer.s(-550388475);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(-550388475, $changed, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        $composer.s(5004770);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        boolean invalid = ($changed & 0xE ^ 6) > 4 && $composer.y(color)
                || ($changed & 6) == 4;
        Object remembered = $composer.M();
        if (invalid || remembered == Composer.a_5.a()) {
            long converted = ComposeColor.convert(color, ColorSpaceCatalog.INSTANCE.srgb());
            float red = ComposeColor.red(converted);
            float green = ComposeColor.green(converted);
            float blue = ComposeColor.blue(converted);
            float alpha = ComposeColor.alpha(converted);
            float scale = 255;
            remembered = Color.argb(
                    (int) (alpha * scale),
                    (int) (red * scale),
                    (int) (green * scale),
                    (int) (blue * scale)
            );
            $composer.F(remembered);
        }
        int argb = ((Number) remembered).intValue();
        $composer.p();
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }
        $composer.p();
        return argb;
    }
}
