/*
 * Two composables wrap scrollable content in ScrollableSurfaceKt.Surface and pass it a
 * State<Boolean> that says whether the content has moved away from its start. ContentPanel takes a
 * ScrollState, derives the flag with rememberHasItems and draws its body through
 * OverlayUtils.drawOverlay. ContentOverlay takes a LazyListState, derives the flag with
 * rememberCanScroll and draws through OverlayUtils.touchOverlay. Each packs per-parameter change
 * fields into $dirty, fills defaults chosen by $default, and skips its body when nothing changed.
 * Each then registers a restart lambda that calls it again with the resolved arguments and bit 0
 * of $changed set.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class ScrollableContentKt {
   public static final void ContentPanel(Arrangement.Vertical arrangement, Alignment.Horizontal verticalArrangement, ScrollState lazyListState, String label, long borderColor, Function3 shape, boolean active, Function0 onClick, Function3 currentState, Composer $composer, int $changed, int $default) {
      XorCipher.decodeToString(new byte[]{}, new byte[]{});
      XorCipher.decodeToString(new byte[]{}, new byte[]{});
      // The restart group lets the runtime rerun just this function; its ScopeUpdateScope is
      // fetched at the end.
      $composer = $composer.startRestartGroup(-1587559474);
      XorCipher.decodeToString(new byte[]{}, new byte[]{});
      int $dirty = $changed;
      // Each parameter owns a field of three bits in $changed and $dirty, starting at bit 1. A
      // defaulted parameter gets 6 (static), so it never blocks skipping. Otherwise
      // composer.changed picks 4 (different) or 2 (same), and a field the caller already filled is
      // left alone.
      if (($default & 1) != 0) {
         $dirty = $changed | 6;
      } else if (($changed & 6) == 0) {
         $dirty |= $composer.changed(arrangement) ? 4 : 2;
      }

      if (($default & 2) != 0) {
         $dirty |= 48;
      } else if (($changed & 48) == 0) {
         $dirty |= $composer.changed(verticalArrangement) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         // The scroll state is never marked static even when defaulted, because its default is a
         // remembered object; it gets 128 (same), and that field is cleared again once the default
         // is applied.
         $dirty |= ($default & 4) == 0 && $composer.changed(lazyListState) ? 256 : 128;
      }

      if (($default & 8) != 0) {
         $dirty |= 3072;
      } else if (($changed & 3072) == 0) {
         $dirty |= $composer.changed(label) ? 2048 : 1024;
      }

      if (($default & 16) != 0) {
         $dirty |= 24576;
      } else if (($changed & 24576) == 0) {
         $dirty |= $composer.changed(borderColor) ? 16384 : 8192;
      }

      if (($default & 32) != 0) {
         $dirty |= 196608;
      } else if (($changed & 196608) == 0) {
         // Function arguments are compared with changedInstance, which compares by identity rather
         // than by equals.
         $dirty |= $composer.changedInstance(shape) ? 131072 : 65536;
      }

      if (($default & 64) != 0) {
         $dirty |= 1572864;
      } else if (($changed & 1572864) == 0) {
         $dirty |= $composer.changed(active) ? 1048576 : 524288;
      }

      if (($default & 128) != 0) {
         $dirty |= 12582912;
      } else if (($changed & 12582912) == 0) {
         $dirty |= $composer.changedInstance(onClick) ? 8388608 : 4194304;
      }

      if (($default & 256) != 0) {
         $dirty |= 100663296;
      } else if (($changed & 100663296) == 0) {
         $dirty |= $composer.changedInstance(currentState) ? 67108864 : 33554432;
      }

      // Mask 38347923 holds bit 0 and the low bit of each of the nine fields. The result 38347922
      // means every field is same or static and no forced restart is pending, so the previous
      // output is reused.
      if (($dirty & 38347923) == 38347922 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         $composer.startDefaults();
         XorCipher.decodeToString(new byte[]{}, new byte[]{});
         // Bit 0 set means a restart whose arguments already hold resolved defaults, because the
         // restart lambda captures them after this block. Those values are kept instead of being
         // computed again.
         if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
            $composer.skipToGroupEnd();
            if (($default & 4) != 0) {
               // -897 clears bits 7 to 9 (896), the third field, so a remembered default scroll
               // state counts as uncertain rather than same.
               $dirty &= -897;
            }
         } else {
            if (($default & 1) != 0) {
               arrangement = Arrangement.INSTANCE.getTop();
            }

            if (($default & 2) != 0) {
               verticalArrangement = Alignment.Companion.getStart();
            }

            if (($default & 4) != 0) {
               // rememberScrollState(0) keeps one ScrollState across recompositions, starting at
               // scroll position 0.
               lazyListState = ScrollKt.rememberScrollState(0, $composer, 0, 1);
               $dirty &= -897;
            }

            if (($default & 16) != 0) {
               borderColor = ColorKt.UnspecifiedColor;
            }

            if (($default & 32) != 0) {
               shape = ScrollDefaults.Companion.getPanelShape();
            }

            if (($default & 64) != 0) {
               active = true;
            }

            if (($default & 128) != 0) {
               // The no-op default is remembered, so the same instance comes back on every
               // recomposition and changedInstance on onClick stays false.
               $composer.startReplaceGroup(1849434622);
               XorCipher.decodeToString(new byte[]{}, new byte[]{});
               Object it$iv = $composer.rememberedValue();
               if (it$iv == Composer.Companion.getEmpty()) {
                  it$iv = (Function0) () -> ContentPanel$lambda$0();
                  $composer.updateRememberedValue(it$iv);
               }

               onClick = (Function0)it$iv;
               $composer.endReplaceGroup();
            }
         }

         $composer.endDefaults();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1587559474, $dirty, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
         }

         // Shifting right by 6 and masking with 14 moves the third field (bits 7 to 9) into the
         // first-parameter slot of rememberHasItems. For example, 128 (same) becomes 2.
         State canScrollUp = rememberHasItems(lazyListState, $composer, $dirty >> 6 & 14);
         // Java lambdas can capture only effectively final locals, and the parameters are
         // reassigned above, so the values after defaults are copied here for the content lambda.
         Arrangement.Vertical currentArrangement = arrangement;
         Alignment.Horizontal currentVerticalArrangement = verticalArrangement;
         ScrollState currentLazyListState = lazyListState;
         long currentBorderColor = borderColor;
         // The remembered composable lambda keeps one instance across recompositions and updates
         // its captured block, so Surface sees a stable content argument.
         ComposableLambda content$iv = ComposableLambdaKt.rememberComposableLambda(1573475029, true, new Function3() {
            public final void invoke(PaddingValues padding, Composer $composer, int $changed) {
               XorCipher.decodeToString(new byte[]{}, new byte[]{});
               XorCipher.decodeToString(new byte[]{}, new byte[]{});
               int $dirty = $changed;
               if (($changed & 6) == 0) {
                  $dirty = $changed | ($composer.changed(padding) ? 4 : 2);
               }

               // The body is skipped only when bit 0 is clear and the low bits of the first two
               // fields (2 and 16) are set.
               if (($dirty & 19) == 18 && $composer.getSkipping()) {
                  $composer.skipToGroupEnd();
               } else {
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(1573475029, $dirty, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                  }

                  // Shifting left by 9 and masking with 7168 moves padding's field into the
                  // fourth-parameter slot of drawOverlay. For example, 2 becomes 1024.
                  OverlayUtils.drawOverlay(currentArrangement, currentVerticalArrangement, currentLazyListState, padding, currentBorderColor, currentState, $composer, $dirty << 9 & 7168, 0);
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventEnd();
                  }
               }
            }

            @Override
            public Object invoke(Object scope, Object composer, Object changed) {
               invoke((PaddingValues) scope, (Composer) composer, ((Number) changed).intValue());
               return Unit.INSTANCE;
            }
         }, $composer, 54);
         // The flags move each field to its slot in Surface. active moves from bits 19 to 21 down
         // to bits 1 to 3 (1048576 >> 18 = 4). label and borderColor move down three bits, onClick
         // moves down nine bits, and shape keeps its place. 1572864 marks the seventh argument,
         // the content lambda, as static. canScrollUp gets 0, which means uncertain.
         ScrollableSurfaceKt.Surface(active, canScrollUp, label, borderColor, onClick, shape, (Function3) content$iv, $composer, $dirty >> 18 & 14 | 1572864 | $dirty >> 3 & 896 | $dirty >> 3 & 7168 | $dirty >> 9 & 57344 | $dirty & 458752, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // Lets the runtime restart this composable with the same arguments.
      ScopeUpdateScope applyUpdate$iv = $composer.endRestartGroup();
      // The runtime returns null when this scope cannot be restarted, and then no lambda is
      // registered.
      if (applyUpdate$iv != null) {
         // These copies hold the values after defaults. label and currentState are captured
         // directly because they are never reassigned.
         Arrangement.Vertical arrangementArg = arrangement;
         Alignment.Horizontal verticalArrangementArg = verticalArrangement;
         ScrollState lazyListStateArg = lazyListState;
         long borderColorArg = borderColor;
         Function3 shapeArg = shape;
         boolean activeArg = active;
         Function0 onClickArg = onClick;
         applyUpdate$iv.updateScope((composer, force) -> updateContentPanel$lambda$1(arrangementArg, verticalArrangementArg, lazyListStateArg, label, borderColorArg, shapeArg, activeArg, onClickArg, currentState, $changed, $default, composer, (int) force));
      }
   }

   public static final void ContentOverlay(Modifier modifier, boolean enabled, LazyListState scrollState, String label, Function3 shape, boolean active, Function0 onClick, Function1 content, Composer $composer, int $changed, int $default) {
      XorCipher.decodeToString(new byte[]{}, new byte[]{});
      XorCipher.decodeToString(new byte[]{}, new byte[]{});
      $composer = $composer.startRestartGroup(1629688720);
      XorCipher.decodeToString(new byte[]{}, new byte[]{});
      // Same field layout as ContentPanel, but with eight parameters starting from modifier.
      int $dirty = $changed;
      if (($default & 1) != 0) {
         $dirty = $changed | 6;
      } else if (($changed & 6) == 0) {
         $dirty |= $composer.changed(modifier) ? 4 : 2;
      }

      if (($default & 2) != 0) {
         $dirty |= 48;
      } else if (($changed & 48) == 0) {
         $dirty |= $composer.changed(enabled) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         $dirty |= ($default & 4) == 0 && $composer.changed(scrollState) ? 256 : 128;
      }

      if (($default & 8) != 0) {
         $dirty |= 3072;
      } else if (($changed & 3072) == 0) {
         $dirty |= $composer.changed(label) ? 2048 : 1024;
      }

      if (($default & 16) != 0) {
         $dirty |= 24576;
      } else if (($changed & 24576) == 0) {
         $dirty |= $composer.changedInstance(shape) ? 16384 : 8192;
      }

      if (($default & 32) != 0) {
         $dirty |= 196608;
      } else if (($changed & 196608) == 0) {
         $dirty |= $composer.changed(active) ? 131072 : 65536;
      }

      if (($default & 64) != 0) {
         $dirty |= 1572864;
      } else if (($changed & 1572864) == 0) {
         $dirty |= $composer.changedInstance(onClick) ? 1048576 : 524288;
      }

      if (($default & 128) != 0) {
         $dirty |= 12582912;
      } else if (($changed & 12582912) == 0) {
         $dirty |= $composer.changedInstance(content) ? 8388608 : 4194304;
      }

      // Mask 4793491 covers bit 0 and the low bits of the eight fields; every one of them must
      // read same or static for the skip.
      if (($dirty & 4793491) == 4793490 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         $composer.startDefaults();
         XorCipher.decodeToString(new byte[]{}, new byte[]{});
         // On a forced restart, the resolved values captured by the restart lambda are kept and
         // defaults are not applied again.
         if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
            $composer.skipToGroupEnd();
            if (($default & 4) != 0) {
               $dirty &= -897;
            }
         } else {
            if (($default & 1) != 0) {
               modifier = Modifier.Companion;
            }

            if (($default & 2) != 0) {
               enabled = true;
            }

            if (($default & 4) != 0) {
               // rememberLazyListState(0, 0) starts at item 0 with offset 0 and survives
               // recomposition. The following line clears the third field, as in ContentPanel.
               scrollState = LazyListStateKt.rememberLazyListState(0, 0, $composer, 0, 3);
               $dirty &= -897;
            }

            if (($default & 16) != 0) {
               shape = ScrollDefaults.Companion.getOverlayShape();
            }

            if (($default & 32) != 0) {
               active = true;
            }

            if (($default & 64) != 0) {
               $composer.startReplaceGroup(1849434622);
               XorCipher.decodeToString(new byte[]{}, new byte[]{});
               Object it$iv = $composer.rememberedValue();
               if (it$iv == Composer.Companion.getEmpty()) {
                  it$iv = (Function0) () -> ContentOverlay$lambda$0();
                  $composer.updateRememberedValue(it$iv);
               }

               onClick = (Function0)it$iv;
               $composer.endReplaceGroup();
            }
         }

         $composer.endDefaults();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1629688720, $dirty, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
         }

         // The scroll state's field (bits 7 to 9) is shifted into rememberCanScroll's first slot.
         State canScrollUp = rememberCanScroll(scrollState, $composer, $dirty >> 6 & 14);
         // Copied into effectively final locals so the anonymous content class can capture them.
         Modifier currentModifier = modifier;
         boolean currentEnabled = enabled;
         LazyListState currentScrollState = scrollState;
         // Surface receives 0L as its fourth argument together with a $default of 8, the bit for
         // that fourth parameter.
         ScrollableSurfaceKt.Surface(active, canScrollUp, label, 0L, onClick, shape, (Function3) ComposableLambdaKt.rememberComposableLambda(-1564258711, true, new Function3() {
            public final void invoke(PaddingValues padding, Composer $composer, int $changed) {
               XorCipher.decodeToString(new byte[]{}, new byte[]{});
               XorCipher.decodeToString(new byte[]{}, new byte[]{});
               int $dirty = $changed;
               if (($changed & 6) == 0) {
                  $dirty = $changed | ($composer.changed(padding) ? 4 : 2);
               }

               if (($dirty & 19) == 18 && $composer.getSkipping()) {
                  $composer.skipToGroupEnd();
               } else {
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(-1564258711, $dirty, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                  }

                  // Padding's field is moved into the fourth-parameter slot of touchOverlay, and
                  // content is passed through unchanged.
                  OverlayUtils.touchOverlay(currentModifier, currentEnabled, currentScrollState, padding, content, $composer, $dirty << 9 & 7168, 0);
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventEnd();
                  }
               }
            }

            @Override
            public Object invoke(Object scope, Object composer, Object changed) {
               invoke((PaddingValues) scope, (Composer) composer, ((Number) changed).intValue());
               return Unit.INSTANCE;
            }
         }, $composer, 54), $composer, $dirty >> 6 & 57344 | ($dirty >> 15 & 14 | 1572864 | $dirty >> 3 & 896) | $dirty << 3 & 458752, 8);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // Lets the runtime restart this composable with the same arguments.
      ScopeUpdateScope applyUpdate$iv = $composer.endRestartGroup();
      // With a non-null scope, the captured arguments are those after defaults; label and content
      // were never reassigned, so they are captured as passed.
      if (applyUpdate$iv != null) {
         Modifier modifierArg = modifier;
         boolean enabledArg = enabled;
         LazyListState scrollStateArg = scrollState;
         Function3 shapeArg = shape;
         boolean activeArg = active;
         Function0 onClickArg = onClick;
         applyUpdate$iv.updateScope((composer, force) -> updateContentOverlay$lambda$0(modifierArg, enabledArg, scrollStateArg, label, shapeArg, activeArg, onClickArg, content, $changed, $default, composer, (int) force));
      }
   }

   /**
    * The default click handler: remembered once and does nothing.
    */
   public static final Unit ContentOverlay$lambda$0() {
      return Unit.INSTANCE;
   }

   /**
    * The restart entry sets bit 0 of $$changed so defaults are not applied again, and it passes
    * $$default unchanged.
    */
   public static final Unit updateContentOverlay$lambda$0(Modifier $modifier, boolean $enabled, LazyListState $scrollState, String $label, Function3 $shape, boolean $active, Function0 $onClick, Function1 $content, int $$changed, int $$default, Composer $composer, int $force) {
      ContentOverlay($modifier, $enabled, $scrollState, $label, $shape, $active, $onClick, $content, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
      return Unit.INSTANCE;
   }

   public static final Unit ContentPanel$lambda$0() {
      return Unit.INSTANCE;
   }

   /**
    * Restart entry for ContentPanel. It works like the ContentOverlay one, with bit 0 forced on.
    */
   public static final Unit updateContentPanel$lambda$1(Arrangement.Vertical $arrangement, Alignment.Horizontal $verticalArrangement, ScrollState $lazyListState, String $label, long $borderColor, Function3 $shape, boolean $active, Function0 $onClick, Function3 $currentState, int $$changed, int $$default, Composer $composer, int $force) {
      ContentPanel($arrangement, $verticalArrangement, $lazyListState, $label, $borderColor, $shape, $active, $onClick, $currentState, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
      return Unit.INSTANCE;
   }

   /**
    * Returns a remembered derived State that tracks canScroll for the given list state. The same
    * object is reused until the state argument changes.
    */
   public static final State rememberCanScroll(LazyListState scrollState, Composer $composer, int $changed) {
      XorCipher.decodeToString(new byte[]{}, new byte[]{});
      $composer.startReplaceGroup(-1108510867);
      XorCipher.decodeToString(new byte[]{}, new byte[]{});
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-1108510867, $changed, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
      }

      $composer.startReplaceGroup(5004770);
      XorCipher.decodeToString(new byte[]{}, new byte[]{});
      // In Java, & binds tighter than ^, so the caller's field is XORed with 6. Uncertain (0)
      // gives 6 > 4, so the composer is asked. Same (2) gives 4 and static (6) gives 0, so nothing
      // is recreated. Different (4) gives 2 but matches the second test, so the state is rebuilt.
      boolean invalid = ($changed & 14 ^ 6) > 4 && $composer.changed(scrollState) || ($changed & 6) == 4;
      Object value$iv = $composer.rememberedValue();
      if (invalid || value$iv == Composer.Companion.getEmpty()) {
         // derivedStateOf reruns canScroll only when the list state's read values change. Readers
         // are notified only when the boolean flips.
         value$iv = SnapshotStateKt.derivedStateOf(() -> canScroll(scrollState));
         $composer.updateRememberedValue(value$iv);
      }

      State state = (State) value$iv;
      $composer.endReplaceGroup();
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      $composer.endReplaceGroup();
      return state;
   }

   /**
    * Same caching rule as rememberCanScroll, but for a ScrollState that may be null.
    */
   public static final State rememberHasItems(ScrollState lazyListState, Composer $composer, int $changed) {
      $composer.startReplaceGroup(1072402440);
      XorCipher.decodeToString(new byte[]{}, new byte[]{});
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(1072402440, $changed, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
      }

      $composer.startReplaceGroup(5004770);
      XorCipher.decodeToString(new byte[]{}, new byte[]{});
      boolean invalid = ($changed & 14 ^ 6) > 4 && $composer.changed(lazyListState) || ($changed & 6) == 4;
      Object value$iv = $composer.rememberedValue();
      if (invalid || value$iv == Composer.Companion.getEmpty()) {
         // Without a state there is nothing to observe, so the result stays false.
         value$iv = lazyListState != null ? SnapshotStateKt.derivedStateOf(() -> hasItems(lazyListState)) : SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
         $composer.updateRememberedValue(value$iv);
      }

      State state = (State) value$iv;
      $composer.endReplaceGroup();
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      $composer.endReplaceGroup();
      return state;
   }

   /**
    * True once the scroll position is above 0 pixels. For example, a value of 0 gives false and 35
    * gives true.
    */
   public static final boolean hasItems(ScrollState $this$hasItems) {
      return $this$hasItems.getValue() > 0;
   }

   /**
    * True once the list has moved from its start. Index 0 with offset 0 gives false, index 0 with
    * offset 12 gives true, and index 3 gives true whatever the offset.
    */
   public static final boolean canScroll(LazyListState $this$canScroll) {
      return $this$canScroll.getFirstVisibleItemIndex() > 0 || $this$canScroll.getFirstVisibleItemScrollOffset() > 0;
   }
}
