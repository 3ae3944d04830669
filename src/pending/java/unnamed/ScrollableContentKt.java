package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ScrollableContentKt {
   public static final void ContentPanel(vw.m arrangement, mg.b verticalArrangement, bdb lazyListState, String label, long borderColor, zj5 shape, boolean active, Function0 onClick, zj5 currentState, wn1 $composer, int $changed, int $default) {
      XorCipher.decodeToString(new byte[]{}, new byte[]{});
      XorCipher.decodeToString(new byte[]{}, new byte[]{});
      $composer = $composer.A(-1587559474);
      XorCipher.decodeToString(new byte[]{}, new byte[]{});
      int $dirty = $changed;
      if (($default & 1) != 0) {
         $dirty = $changed | 6;
      } else if (($changed & 6) == 0) {
         $dirty |= $composer.r(arrangement) ? 4 : 2;
      }

      if (($default & 2) != 0) {
         $dirty |= 48;
      } else if (($changed & 48) == 0) {
         $dirty |= $composer.r(verticalArrangement) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         $dirty |= ($default & 4) == 0 && $composer.r(lazyListState) ? 256 : 128;
      }

      if (($default & 8) != 0) {
         $dirty |= 3072;
      } else if (($changed & 3072) == 0) {
         $dirty |= $composer.r(label) ? 2048 : 1024;
      }

      if (($default & 16) != 0) {
         $dirty |= 24576;
      } else if (($changed & 24576) == 0) {
         $dirty |= $composer.y(borderColor) ? 16384 : 8192;
      }

      if (($default & 32) != 0) {
         $dirty |= 196608;
      } else if (($changed & 196608) == 0) {
         $dirty |= $composer.O(shape) ? 131072 : 65536;
      }

      if (($default & 64) != 0) {
         $dirty |= 1572864;
      } else if (($changed & 1572864) == 0) {
         $dirty |= $composer.u(active) ? 1048576 : 524288;
      }

      if (($default & 128) != 0) {
         $dirty |= 12582912;
      } else if (($changed & 12582912) == 0) {
         $dirty |= $composer.O(onClick) ? 8388608 : 4194304;
      }

      if (($default & 256) != 0) {
         $dirty |= 100663296;
      } else if (($changed & 100663296) == 0) {
         $dirty |= $composer.O(currentState) ? 67108864 : 33554432;
      }

      if (($dirty & 38347923) == 38347922 && $composer.b()) {
         $composer.n();
      } else {
         $composer.P();
         XorCipher.decodeToString(new byte[]{}, new byte[]{});
         if (($changed & 1) != 0 && !$composer.o()) {
            $composer.n();
            if (($default & 4) != 0) {
               $dirty &= -897;
            }
         } else {
            if (($default & 1) != 0) {
               arrangement = vw.a.f();
            }

            if (($default & 2) != 0) {
               verticalArrangement = mg.a_5.k();
            }

            if (($default & 4) != 0) {
               lazyListState = xcb.a(0, $composer, 0, 1);
               $dirty &= -897;
            }

            if (($default & 16) != 0) {
               borderColor = ne1.b.f();
            }

            if (($default & 32) != 0) {
               shape = ScrollDefaults.Companion.getPanelShape();
            }

            if (($default & 64) != 0) {
               active = true;
            }

            if (($default & 128) != 0) {
               $composer.s(1849434622);
               XorCipher.decodeToString(new byte[]{}, new byte[]{});
               Object it$iv = $composer.M();
               if (it$iv == wn1.a_5.a()) {
                  it$iv = (Function0) () -> ContentPanel$lambda$0();
                  $composer.F(it$iv);
               }

               onClick = (Function0)it$iv;
               $composer.p();
            }
         }

         $composer.H();
         if (do1.H()) {
            do1.P(-1587559474, $dirty, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
         }

         tbc canScrollUp = rememberHasItems(lazyListState, $composer, $dirty >> 6 & 14);
         vw.m currentArrangement = arrangement;
         mg.b currentVerticalArrangement = verticalArrangement;
         bdb currentLazyListState = lazyListState;
         long currentBorderColor = borderColor;
         ml1 content$iv = ol1.e(1573475029, true, new zj5() {
            public final void invoke(he9 padding, wn1 $composer, int $changed) {
               XorCipher.decodeToString(new byte[]{}, new byte[]{});
               XorCipher.decodeToString(new byte[]{}, new byte[]{});
               int $dirty = $changed;
               if (($changed & 6) == 0) {
                  $dirty = $changed | ($composer.r(padding) ? 4 : 2);
               }

               if (($dirty & 19) == 18 && $composer.b()) {
                  $composer.n();
               } else {
                  if (do1.H()) {
                     do1.P(1573475029, $dirty, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                  }

                  OverlayUtils.drawOverlay(currentArrangement, currentVerticalArrangement, currentLazyListState, padding, currentBorderColor, currentState, $composer, $dirty << 9 & 7168, 0);
                  if (do1.H()) {
                     do1.O();
                  }
               }
            }

            @Override
            public Object invoke(Object scope, Object composer, Object changed) {
               invoke((he9) scope, (wn1) composer, ((Number) changed).intValue());
               return Unit.INSTANCE;
            }
         }, $composer, 54);
         ScrollableSurfaceKt.Surface(active, canScrollUp, label, borderColor, onClick, shape, content$iv, $composer, $dirty >> 18 & 14 | 1572864 | $dirty >> 3 & 896 | $dirty >> 3 & 7168 | $dirty >> 9 & 57344 | $dirty & 458752, 0);
         if (do1.H()) {
            do1.O();
         }
      }

      // Lets the runtime restart this composable with the same arguments.
      bcb applyUpdate$iv = $composer.C();
      if (applyUpdate$iv != null) {
         vw.m arrangementArg = arrangement;
         mg.b verticalArrangementArg = verticalArrangement;
         bdb lazyListStateArg = lazyListState;
         long borderColorArg = borderColor;
         zj5 shapeArg = shape;
         boolean activeArg = active;
         Function0 onClickArg = onClick;
         applyUpdate$iv.a((composer, force) -> updateContentPanel$lambda$1(arrangementArg, verticalArrangementArg, lazyListStateArg, label, borderColorArg, shapeArg, activeArg, onClickArg, currentState, $changed, $default, composer, (int) force));
      }
   }

   public static final void ContentOverlay(Modifier modifier, boolean enabled, xh7 scrollState, String label, zj5 shape, boolean active, Function0 onClick, Function1 content, wn1 $composer, int $changed, int $default) {
      XorCipher.decodeToString(new byte[]{}, new byte[]{});
      XorCipher.decodeToString(new byte[]{}, new byte[]{});
      $composer = $composer.A(1629688720);
      XorCipher.decodeToString(new byte[]{}, new byte[]{});
      int $dirty = $changed;
      if (($default & 1) != 0) {
         $dirty = $changed | 6;
      } else if (($changed & 6) == 0) {
         $dirty |= $composer.r(modifier) ? 4 : 2;
      }

      if (($default & 2) != 0) {
         $dirty |= 48;
      } else if (($changed & 48) == 0) {
         $dirty |= $composer.u(enabled) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         $dirty |= ($default & 4) == 0 && $composer.r(scrollState) ? 256 : 128;
      }

      if (($default & 8) != 0) {
         $dirty |= 3072;
      } else if (($changed & 3072) == 0) {
         $dirty |= $composer.r(label) ? 2048 : 1024;
      }

      if (($default & 16) != 0) {
         $dirty |= 24576;
      } else if (($changed & 24576) == 0) {
         $dirty |= $composer.O(shape) ? 16384 : 8192;
      }

      if (($default & 32) != 0) {
         $dirty |= 196608;
      } else if (($changed & 196608) == 0) {
         $dirty |= $composer.u(active) ? 131072 : 65536;
      }

      if (($default & 64) != 0) {
         $dirty |= 1572864;
      } else if (($changed & 1572864) == 0) {
         $dirty |= $composer.O(onClick) ? 1048576 : 524288;
      }

      if (($default & 128) != 0) {
         $dirty |= 12582912;
      } else if (($changed & 12582912) == 0) {
         $dirty |= $composer.O(content) ? 8388608 : 4194304;
      }

      if (($dirty & 4793491) == 4793490 && $composer.b()) {
         $composer.n();
      } else {
         $composer.P();
         XorCipher.decodeToString(new byte[]{}, new byte[]{});
         if (($changed & 1) != 0 && !$composer.o()) {
            $composer.n();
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
               scrollState = yh7.b(0, 0, $composer, 0, 3);
               $dirty &= -897;
            }

            if (($default & 16) != 0) {
               shape = ScrollDefaults.Companion.getOverlayShape();
            }

            if (($default & 32) != 0) {
               active = true;
            }

            if (($default & 64) != 0) {
               $composer.s(1849434622);
               XorCipher.decodeToString(new byte[]{}, new byte[]{});
               Object it$iv = $composer.M();
               if (it$iv == wn1.a_5.a()) {
                  it$iv = (Function0) () -> ContentOverlay$lambda$0();
                  $composer.F(it$iv);
               }

               onClick = (Function0)it$iv;
               $composer.p();
            }
         }

         $composer.H();
         if (do1.H()) {
            do1.P(1629688720, $dirty, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
         }

         tbc canScrollUp = rememberCanScroll(scrollState, $composer, $dirty >> 6 & 14);
         Modifier currentModifier = modifier;
         boolean currentEnabled = enabled;
         xh7 currentScrollState = scrollState;
         ScrollableSurfaceKt.Surface(active, canScrollUp, label, 0L, onClick, shape, ol1.e(-1564258711, true, new zj5() {
            public final void invoke(he9 padding, wn1 $composer, int $changed) {
               XorCipher.decodeToString(new byte[]{}, new byte[]{});
               XorCipher.decodeToString(new byte[]{}, new byte[]{});
               int $dirty = $changed;
               if (($changed & 6) == 0) {
                  $dirty = $changed | ($composer.r(padding) ? 4 : 2);
               }

               if (($dirty & 19) == 18 && $composer.b()) {
                  $composer.n();
               } else {
                  if (do1.H()) {
                     do1.P(-1564258711, $dirty, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                  }

                  OverlayUtils.touchOverlay(currentModifier, currentEnabled, currentScrollState, padding, content, $composer, $dirty << 9 & 7168, 0);
                  if (do1.H()) {
                     do1.O();
                  }
               }
            }

            @Override
            public Object invoke(Object scope, Object composer, Object changed) {
               invoke((he9) scope, (wn1) composer, ((Number) changed).intValue());
               return Unit.INSTANCE;
            }
         }, $composer, 54), $composer, $dirty >> 6 & 57344 | ($dirty >> 15 & 14 | 1572864 | $dirty >> 3 & 896) | $dirty << 3 & 458752, 8);
         if (do1.H()) {
            do1.O();
         }
      }

      // Lets the runtime restart this composable with the same arguments.
      bcb applyUpdate$iv = $composer.C();
      if (applyUpdate$iv != null) {
         Modifier modifierArg = modifier;
         boolean enabledArg = enabled;
         xh7 scrollStateArg = scrollState;
         zj5 shapeArg = shape;
         boolean activeArg = active;
         Function0 onClickArg = onClick;
         applyUpdate$iv.a((composer, force) -> updateContentOverlay$lambda$0(modifierArg, enabledArg, scrollStateArg, label, shapeArg, activeArg, onClickArg, content, $changed, $default, composer, (int) force));
      }
   }

   public static final Unit ContentOverlay$lambda$0() {
      return Unit.INSTANCE;
   }

   public static final Unit updateContentOverlay$lambda$0(Modifier $modifier, boolean $enabled, xh7 $scrollState, String $label, zj5 $shape, boolean $active, Function0 $onClick, Function1 $content, int $$changed, int $$default, wn1 $composer, int $force) {
      ContentOverlay($modifier, $enabled, $scrollState, $label, $shape, $active, $onClick, $content, $composer, mqa.a($$changed | 1), $$default);
      return Unit.INSTANCE;
   }

   public static final Unit ContentPanel$lambda$0() {
      return Unit.INSTANCE;
   }

   public static final Unit updateContentPanel$lambda$1(vw.m $arrangement, mg.b $verticalArrangement, bdb $lazyListState, String $label, long $borderColor, zj5 $shape, boolean $active, Function0 $onClick, zj5 $currentState, int $$changed, int $$default, wn1 $composer, int $force) {
      ContentPanel($arrangement, $verticalArrangement, $lazyListState, $label, $borderColor, $shape, $active, $onClick, $currentState, $composer, mqa.a($$changed | 1), $$default);
      return Unit.INSTANCE;
   }

   public static final tbc rememberCanScroll(xh7 scrollState, wn1 $composer, int $changed) {
      XorCipher.decodeToString(new byte[]{}, new byte[]{});
      $composer.s(-1108510867);
      XorCipher.decodeToString(new byte[]{}, new byte[]{});
      if (do1.H()) {
         do1.P(-1108510867, $changed, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
      }

      $composer.s(5004770);
      XorCipher.decodeToString(new byte[]{}, new byte[]{});
      boolean invalid = ($changed & 14 ^ 6) > 4 && $composer.r(scrollState) || ($changed & 6) == 4;
      Object value$iv = $composer.M();
      if (invalid || value$iv == wn1.a_5.a()) {
         value$iv = m1c.e(() -> canScroll(scrollState));
         $composer.F(value$iv);
      }

      tbc state = (tbc) value$iv;
      $composer.p();
      if (do1.H()) {
         do1.O();
      }

      $composer.p();
      return state;
   }

   public static final tbc rememberHasItems(bdb lazyListState, wn1 $composer, int $changed) {
      $composer.s(1072402440);
      XorCipher.decodeToString(new byte[]{}, new byte[]{});
      if (do1.H()) {
         do1.P(1072402440, $changed, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
      }

      $composer.s(5004770);
      XorCipher.decodeToString(new byte[]{}, new byte[]{});
      boolean invalid = ($changed & 14 ^ 6) > 4 && $composer.r(lazyListState) || ($changed & 6) == 4;
      Object value$iv = $composer.M();
      if (invalid || value$iv == wn1.a_5.a()) {
         // Without a state there is nothing to observe, so the result stays false.
         value$iv = lazyListState != null ? m1c.e(() -> hasItems(lazyListState)) : m1c.i(Boolean.FALSE, null, 2, null);
         $composer.F(value$iv);
      }

      tbc state = (tbc) value$iv;
      $composer.p();
      if (do1.H()) {
         do1.O();
      }

      $composer.p();
      return state;
   }

   public static final boolean hasItems(bdb $this$hasItems) {
      return $this$hasItems.m() > 0;
   }

   public static final boolean canScroll(xh7 $this$canScroll) {
      return $this$canScroll.p() > 0 || $this$canScroll.q() > 0;
   }
}
