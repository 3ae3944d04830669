/*
 * Compose UI for a clickable row that shows a 30dp bitmap and a text title. Calls run
 * ImageListItem → ImageCard → OptionButton → SectionLayout, and DefaultOptionButton is a second
 * entry point that feeds OptionButton fixed slots from ImageCardSingletons. Each composable takes
 * a changed int with a 3-bit slot per argument and a defaults int with one bit per argument, and
 * it shifts its own dirty slots into the callee's positions. A body runs only when some argument
 * is reported changed or the composer is not skipping. When the composer returns a scope, each
 * composable registers a lambda that re-enters it through the matching restart method.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ImageCardKt {
    /**
     * Wraps onClick in a clickable modifier and hands OptionButton two composable lambdas: the
     * bitmap image as content and the title as action. Slots follow parameter order (title 6,
     * bitmap 48, onClick 384, active 3072, indent 24576, leading 196608). Defaults bits 8, 16 and
     * 32 pick false, 0 and null for active, indent and leading.
     */
    public static final void ImageCard(final String title, final Bitmap bitmap, final Function0 onClick, boolean active, float indent, Function2 leading, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // Opens the restart group that endRestartGroup closes further down. Both the skip branch
        // and the body branch fall through to that call, so an early return in between would leave
        // the group unbalanced.
        Composer current = composer.startRestartGroup(818864255);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // Record which arguments changed since the last composition
        if ((defaults & 1) != 0) {
            // A defaulted argument has its slot forced to 6, a pattern that passes the skip test,
            // so the composer is never asked about it.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // The composer is consulted only when the caller left this slot at 0. A change yields
            // 4 and no change yields 2, OR-ed onto the caller's flags.
            dirty = (current.changed(title) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            // changedInstance compares by identity, so a new bitmap object counts as a change even
            // if its pixels are equal.
            dirty |= current.changedInstance(bitmap) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= current.changedInstance(onClick) ? 256 : 128;
        }
        int defaultActive = defaults & 8;
        if (defaultActive != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= current.changed(active) ? 2048 : 1024;
        }
        int defaultIndent = defaults & 16;
        if (defaultIndent != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= current.changed(indent) ? 16384 : 8192;
        }
        int defaultLeading = defaults & 32;
        Function2 leading2;
        if (defaultLeading != 0) {
            dirty |= 196608;
            leading2 = leading;
        } else if ((changed & 196608) == 0) {
            leading2 = leading;
            dirty |= current.changedInstance(leading) ? 131072 : 65536;
        } else {
            leading2 = leading;
        }
        // 74899 selects bit 0 plus the low bit of each slot (2, 16, 128, 1024, 8192, 65536). The
        // body is skipped only if all six low bits are set and bit 0 is clear. For example, if
        // only indent changed, its slot holds 16384, bit 8192 is missing, and the body runs.
        if ((dirty & 74899) == 74898 && current.getSkipping()) {
            current.skipToGroupEnd();
        } else {
            // Defaults are substituted only on the executing path. On the skip path the arguments
            // stay exactly as passed, and those are what the restart lambda captures.
            if (defaultActive != 0) {
                active = false;
            }
            if (defaultIndent != 0) {
                indent = 0f;
            }
            if (defaultLeading != 0) {
                leading2 = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(818864255, dirty, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            // Makes the whole row clickable. This modifier reaches OptionButton with its slot left
            // at 0, so OptionButton compares it itself.
            Modifier modifier = DpModifiers.clickable(Modifier.Companion, onClick);
            // Remembered composable lambda that draws the captured bitmap at 30dp with no content
            // description. asImageBitmap wraps the bitmap on every run of this lambda.
            Function2 image = ComposableLambdas.composableLambda(954172782, true, new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changed2) {
                    XorCipher.decodeToString(new byte[]{}, new byte[]{});
                    // Skips when the lambda's own flags report no change (low two bits equal to 2)
                    // and the composer allows skipping.
                    if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(954172782, changed2, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                    }
                    IconComposables.image(AndroidImageBitmap_androidKt.asImageBitmap(bitmap), null, DpModifiers.size(Modifier.Companion, 30f), composer2, 432);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, current, 54);
            // Title text, with every other text argument passed as zero or null.
            Function2 label = ComposableLambdas.composableLambda(1901339725, true, new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changed2) {
                    XorCipher.decodeToString(new byte[]{}, new byte[]{});
                    if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1901339725, changed2, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                    }
                    TextCore.text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, current, 54);
            // Moves the slots for active, indent and leading six bits down into OptionButton's
            // positions: 3072 becomes 48, 24576 becomes 384 and 196608 becomes 3072, kept by masks
            // 112, 896 and 7168. 221184 sets the content and action slots to 6.
            int shifted = dirty >> 6;
            OptionButton(modifier, active, indent, leading2, image, label, current, shifted & 112 | 221184 | shifted & 896 | shifted & 7168, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Re-run this composable when its scope is invalidated
        ScopeUpdateScope scope = current.endRestartGroup();
        // A null scope means no restart is registered for this call.
        if (scope != null) {
            // These final copies hold the values after default substitution, and the restart pairs
            // them with the original changed and defaults.
            final boolean active2 = active;
            final float indent2 = indent;
            final Function2 leading3 = leading2;
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ImageCardKt.restartImageCard(title, bitmap, onClick, active2, indent2, leading3, changed, defaults, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Reads the label and bitmap from item and forwards them to ImageCard, together with a click
     * handler that reports item to onSelect. Slots are item 6, onSelect 48, active 384, indent
     * 3072 and leading 24576; defaults bits 4, 8 and 16 pick false, 0 and null.
     */
    public static final void ImageListItem(final ImageItem item, final Function1 onSelect, boolean active, float indent, Function2 leading, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        Composer current = composer.startRestartGroup(-1040064489);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (current.changedInstance(item) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= current.changedInstance(onSelect) ? 32 : 16;
        }
        int defaultActive = defaults & 4;
        if (defaultActive != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= current.changed(active) ? 256 : 128;
        }
        int defaultIndent = defaults & 8;
        if (defaultIndent != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= current.changed(indent) ? 2048 : 1024;
        }
        int defaultLeading = defaults & 16;
        Function2 leading2;
        if (defaultLeading != 0) {
            dirty |= 24576;
            leading2 = leading;
        } else if ((changed & 24576) == 0) {
            leading2 = leading;
            dirty |= current.changedInstance(leading) ? 16384 : 8192;
        } else {
            leading2 = leading;
        }
        // 9363 is bit 0 plus 2, 16, 128, 1024 and 8192, the low bits of the five slots. All five
        // must be set, with bit 0 clear, for the body to be skipped.
        if ((dirty & 9363) == 9362 && current.getSkipping()) {
            current.skipToGroupEnd();
        } else {
            if (defaultActive != 0) {
                active = false;
            }
            if (defaultIndent != 0) {
                indent = 0f;
            }
            leading2 = defaultLeading != 0 ? null : leading2;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1040064489, dirty, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            String label = item.getLabel();
            Bitmap bitmap = item.getBitmap();
            // Replaceable group around the cached click handler, so the remembered lambda keeps a
            // stable slot.
            current.startReplaceableGroup(-1633490746);
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            // 32 in the onSelect slot means the callback was reported different, either by the
            // caller or by the check above.
            boolean selectChanged = (dirty & 112) == 32;
            // The non-short-circuit | runs changedInstance(item) on every call, so the composer's
            // comparison slots are consumed in the same order whatever selectChanged is.
            boolean invalid = current.changedInstance(item) | selectChanged;
            // The composer's Empty marker means nothing has been cached yet, which is the case on
            // first composition.
            Object remembered = current.rememberedValue();
            // Rebuild the click handler only when the item or callback changed
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new Function0() {
                    @Override
                    public final Object invoke() {
                        return ImageCardKt.selectItem(onSelect, item);
                    }
                };
                current.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            current.endReplaceableGroup();
            // Shifting by 3 moves each slot one position over: active 384→3072, indent 3072→24576,
            // leading 24576→196608. Mask 523264 keeps only those three, so ImageCard compares
            // title, bitmap and onClick itself.
            ImageCard(label, bitmap, onClick, active, indent, leading2, current, dirty << 3 & 523264, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            final boolean active2 = active;
            final float indent2 = indent;
            final Function2 leading3 = leading2;
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ImageCardKt.restartImageListItem(item, onSelect, active2, indent2, leading3, changed, defaults, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Lays out an optional leading slot, a 16dp spacer and content as SectionLayout's label, with
     * action as SectionLayout's first argument. Slots are modifier 6, active 48, indent 384,
     * leading 3072, content 24576 and action 196608. Defaults bits 1, 2, 4 and 8 pick
     * Modifier.Companion, false, 0 and null.
     */
    public static final void OptionButton(Modifier modifier, boolean active, float indent, Function2 leading, final Function2 content, final Function2 action, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Composer current = composer.startRestartGroup(-1925771972);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        int defaultModifier = defaults & 1;
        Modifier modifier2;
        if (defaultModifier != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            dirty = (current.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        int defaultActive = defaults & 2;
        if (defaultActive != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= current.changed(active) ? 32 : 16;
        }
        int defaultIndent = defaults & 4;
        if (defaultIndent != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= current.changed(indent) ? 256 : 128;
        }
        int defaultLeading = defaults & 8;
        Function2 leading2;
        if (defaultLeading != 0) {
            dirty |= 3072;
            leading2 = leading;
        } else if ((changed & 3072) == 0) {
            leading2 = leading;
            dirty |= current.changedInstance(leading) ? 2048 : 1024;
        } else {
            leading2 = leading;
        }
        // The defaults bits 16 and 32 for content and action only mark their slots; no value is
        // substituted for these two.
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= current.changedInstance(content) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= current.changedInstance(action) ? 131072 : 65536;
        }
        // Same skip mask as in ImageCard, applied here to modifier, active, indent, leading,
        // content and action.
        if ((dirty & 74899) == 74898 && current.getSkipping()) {
            current.skipToGroupEnd();
        } else {
            if (defaultModifier != 0) {
                modifier2 = Modifier.Companion;
            }
            if (defaultActive != 0) {
                active = false;
            }
            if (defaultIndent != 0) {
                indent = 0f;
            }
            if (defaultLeading != 0) {
                leading2 = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1925771972, dirty, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            // Final copy, so the label lambda captures leading after default substitution.
            final Function2 leading3 = leading2;
            Function2 label = ComposableLambdas.composableLambda(487376151, true, new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changed2) {
                    XorCipher.decodeToString(new byte[]{}, new byte[]{});
                    if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(487376151, changed2, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                    }
                    Function2 leading4 = leading3;
                    // The group keeps the slot table the same shape whether or not the leading
                    // branch emits anything.
                    composer2.startReplaceableGroup(217046656);
                    XorCipher.decodeToString(new byte[]{}, new byte[]{});
                    // Optional leading content followed by a 16dp spacer
                    if (leading4 != null) {
                        leading4.invoke(composer2, 0);
                        SpacerKt.Spacer(DpModifiers.width(Modifier.Companion, 16f), composer2, 6);
                        Unit unit = Unit.INSTANCE;
                    }
                    composer2.endReplaceableGroup();
                    // content always follows, and its flags are passed as 0.
                    content.invoke(composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, current, 54);
            // With indent 8, SectionLayout gets 24; with indent 0, it gets 0. In the flags,
            // action's slot shifted down 15 lands in slot 0 (mask 14) and modifier's slot shifted
            // up 3 lands in slot 1 (mask 112). 3072 sets slot 3, the label, to 6, and active's
            // slot shifted up 15 lands in slot 6 (mask 3670016).
            float zero = 0;
            // A non-zero indent gets an extra 16dp
            SectionLayoutsKt.SectionLayout(action, modifier2, null, label, null, false, active, indent != zero ? 16f + indent : zero, false, 0.0f, 12f, null, current, dirty >> 15 & 14 | 3072 | dirty << 3 & 112 | 3670016 & dirty << 15, 6, 2868);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Captures the active value used in this call for the restart lambda.
        final boolean active2 = active;
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            final Modifier modifier3 = modifier2;
            final float indent2 = indent;
            final Function2 leading5 = leading2;
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ImageCardKt.restartOptionButton(modifier3, active2, indent2, leading5, content, action, changed, defaults, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Re-enters OptionButton with the arguments captured when the group closed. It passes the
     * original changed, with bit 0 OR-ed in, through updateChangedFlags and leaves the original
     * defaults unchanged.
     */
    public static final Unit restartOptionButton(Modifier modifier, boolean active, float indent, Function2 leading, Function2 content, Function2 action, int changed, int defaults, Composer composer, int changedFlags) {
        OptionButton(modifier, active, indent, leading, content, action, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Calls OptionButton with its modifier left to default (defaults bit 1) and with content and
     * action taken from ImageCardSingletons. Slots are active 6, indent 48 and leading 384;
     * defaults bits 1, 2 and 4 pick false, 0 and null.
     */
    public static final void DefaultOptionButton(boolean active, float indent, Function2 leading, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Composer current = composer.startRestartGroup(-2095379012);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        int defaultActive = defaults & 1;
        if (defaultActive != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (current.changed(active) ? 4 : 2) | changed;
        }
        int defaultIndent = defaults & 2;
        if (defaultIndent != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= current.changed(indent) ? 32 : 16;
        }
        int defaultLeading = defaults & 4;
        Function2 leading2;
        if (defaultLeading != 0) {
            dirty |= 384;
            leading2 = leading;
        } else if ((changed & 384) == 0) {
            leading2 = leading;
            dirty |= current.changedInstance(leading) ? 256 : 128;
        } else {
            leading2 = leading;
        }
        // 147 is bit 0 plus 2, 16 and 128, the low bits of the three slots.
        if ((dirty & 147) == 146 && current.getSkipping()) {
            current.skipToGroupEnd();
        } else {
            if (defaultActive != 0) {
                active = false;
            }
            if (defaultIndent != 0) {
                indent = 0f;
            }
            if (defaultLeading != 0) {
                leading2 = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2095379012, dirty, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            ImageCardSingletons singletons = ImageCardSingletons.INSTANCE;
            Function2 content = singletons.getContent();
            Function2 action = singletons.getAction();
            // Shifting up 3 moves active 6→48, indent 48→384 and leading 384→3072, kept by masks
            // 112, 896 and 7168. 221184 sets content and action to 6, and the modifier slot stays
            // 0 because that argument is defaulted.
            int shifted = dirty << 3;
            OptionButton(null, active, indent, leading2, content, action, current, shifted & 112 | 221184 | shifted & 896 | shifted & 7168, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            final boolean active2 = active;
            final float indent2 = indent;
            final Function2 leading3 = leading2;
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ImageCardKt.restartDefaultOptionButton(active2, indent2, leading3, changed, defaults, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Same restart pattern as restartOptionButton, applied to DefaultOptionButton.
     */
    public static final Unit restartDefaultOptionButton(boolean active, float indent, Function2 leading, int changed, int defaults, Composer composer, int changedFlags) {
        DefaultOptionButton(active, indent, leading, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same restart pattern, applied to ImageCard with its captured title, bitmap and onClick.
     */
    public static final Unit restartImageCard(String title, Bitmap bitmap, Function0 onClick, boolean active, float indent, Function2 leading, int changed, int defaults, Composer composer, int changedFlags) {
        ImageCard(title, bitmap, onClick, active, indent, leading, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Body of the remembered click handler: hands the item to onSelect.
     */
    public static final Unit selectItem(Function1 onSelect, ImageItem item) {
        onSelect.invoke(item);
        return Unit.INSTANCE;
    }

    /**
     * Same restart pattern, applied to ImageListItem.
     */
    public static final Unit restartImageListItem(ImageItem item, Function1 onSelect, boolean active, float indent, Function2 leading, int changed, int defaults, Composer composer, int changedFlags) {
        ImageListItem(item, onSelect, active, indent, leading, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
