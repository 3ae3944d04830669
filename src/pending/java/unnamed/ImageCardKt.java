package unnamed;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ImageCardKt {
    public static final void ImageCard(final String title, final Bitmap bitmap, final Function0 onClick, boolean active, float indent, Function2 leading, wn1 composer, final int changed, final int defaults) {
        int dirty = changed;
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        wn1 current = composer.A(818864255);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // Record which arguments changed since the last composition
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (current.r(title) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= current.O(bitmap) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= current.O(onClick) ? 256 : 128;
        }
        int defaultActive = defaults & 8;
        if (defaultActive != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= current.u(active) ? 2048 : 1024;
        }
        int defaultIndent = defaults & 16;
        if (defaultIndent != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= current.v(indent) ? 16384 : 8192;
        }
        int defaultLeading = defaults & 32;
        Function2 leading2;
        if (defaultLeading != 0) {
            dirty |= 196608;
            leading2 = leading;
        } else if ((changed & 196608) == 0) {
            leading2 = leading;
            dirty |= current.O(leading) ? 131072 : 65536;
        } else {
            leading2 = leading;
        }
        if ((dirty & 74899) == 74898 && current.b()) {
            current.n();
        } else {
            if (defaultActive != 0) {
                active = false;
            }
            if (defaultIndent != 0) {
                indent = c64.g(0);
            }
            if (defaultLeading != 0) {
                leading2 = null;
            }
            if (do1.H()) {
                do1.P(818864255, dirty, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            androidx.compose.ui.e modifier = androidx.compose.foundation.c.f(androidx.compose.ui.e.a_5, false, null, null, onClick, 7, null);
            ml1 image = ol1.e(954172782, true, new Function2<wn1, Integer, Unit>() {
                @Override
                public Unit invoke(wn1 composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.a;
                }

                public final void invoke(wn1 composer2, int changed2) {
                    XorCipher.decodeToString(new byte[]{}, new byte[]{});
                    if ((changed2 & 3) == 2 && composer2.b()) {
                        composer2.n();
                        return;
                    }
                    if (do1.H()) {
                        do1.P(954172782, changed2, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                    }
                    ce6.b(il.c(bitmap), null, androidx.compose.foundation.layout.r.q(androidx.compose.ui.e.a_5, c64.g(30)), null, null, 0.0f, null, 0, composer2, 432, 248);
                    if (do1.H()) {
                        do1.O();
                    }
                }
            }, current, 54);
            ml1 label = ol1.e(1901339725, true, new Function2<wn1, Integer, Unit>() {
                @Override
                public Unit invoke(wn1 composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.a;
                }

                public final void invoke(wn1 composer2, int changed2) {
                    XorCipher.decodeToString(new byte[]{}, new byte[]{});
                    if ((changed2 & 3) == 2 && composer2.b()) {
                        composer2.n();
                        return;
                    }
                    if (do1.H()) {
                        do1.P(1901339725, changed2, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                    }
                    p0d.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    if (do1.H()) {
                        do1.O();
                    }
                }
            }, current, 54);
            int shifted = dirty >> 6;
            OptionButton(modifier, active, indent, leading2, image, label, current, shifted & 112 | 221184 | shifted & 896 | shifted & 7168, 0);
            if (do1.H()) {
                do1.O();
            }
        }
        // Re-run this composable when its scope is invalidated
        bcb scope = current.C();
        if (scope != null) {
            final boolean active2 = active;
            final float indent2 = indent;
            final Function2 leading3 = leading2;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ImageCardKt.restartImageCard(title, bitmap, onClick, active2, indent2, leading3, changed, defaults, (wn1) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    public static final void ImageListItem(final ImageItem item, final Function1 onSelect, boolean active, float indent, Function2 leading, wn1 composer, final int changed, final int defaults) {
        int dirty = changed;
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        wn1 current = composer.A(-1040064489);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (current.O(item) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= current.O(onSelect) ? 32 : 16;
        }
        int defaultActive = defaults & 4;
        if (defaultActive != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= current.u(active) ? 256 : 128;
        }
        int defaultIndent = defaults & 8;
        if (defaultIndent != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= current.v(indent) ? 2048 : 1024;
        }
        int defaultLeading = defaults & 16;
        Function2 leading2;
        if (defaultLeading != 0) {
            dirty |= 24576;
            leading2 = leading;
        } else if ((changed & 24576) == 0) {
            leading2 = leading;
            dirty |= current.O(leading) ? 16384 : 8192;
        } else {
            leading2 = leading;
        }
        if ((dirty & 9363) == 9362 && current.b()) {
            current.n();
        } else {
            if (defaultActive != 0) {
                active = false;
            }
            if (defaultIndent != 0) {
                indent = c64.g(0);
            }
            leading2 = defaultLeading != 0 ? null : leading2;
            if (do1.H()) {
                do1.P(-1040064489, dirty, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            String label = item.getLabel();
            Bitmap bitmap = item.getBitmap();
            current.s(-1633490746);
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            boolean selectChanged = (dirty & 112) == 32;
            boolean invalid = current.O(item) | selectChanged;
            Object remembered = current.M();
            // Rebuild the click handler only when the item or callback changed
            if (invalid || remembered == wn1.a_5.a()) {
                remembered = new Function0() {
                    @Override
                    public final Object invoke() {
                        return ImageCardKt.selectItem(onSelect, item);
                    }
                };
                current.F(remembered);
            }
            Function0 onClick = (Function0) remembered;
            current.p();
            ImageCard(label, bitmap, onClick, active, indent, leading2, current, dirty << 3 & 523264, 0);
            if (do1.H()) {
                do1.O();
            }
        }
        bcb scope = current.C();
        if (scope != null) {
            final boolean active2 = active;
            final float indent2 = indent;
            final Function2 leading3 = leading2;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ImageCardKt.restartImageListItem(item, onSelect, active2, indent2, leading3, changed, defaults, (wn1) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    public static final void OptionButton(androidx.compose.ui.e modifier, boolean active, float indent, Function2 leading, final Function2 content, final Function2 action, wn1 composer, final int changed, final int defaults) {
        int dirty = changed;
        wn1 current = composer.A(-1925771972);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        int defaultModifier = defaults & 1;
        androidx.compose.ui.e modifier2;
        if (defaultModifier != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            dirty = (current.r(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        int defaultActive = defaults & 2;
        if (defaultActive != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= current.u(active) ? 32 : 16;
        }
        int defaultIndent = defaults & 4;
        if (defaultIndent != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= current.v(indent) ? 256 : 128;
        }
        int defaultLeading = defaults & 8;
        Function2 leading2;
        if (defaultLeading != 0) {
            dirty |= 3072;
            leading2 = leading;
        } else if ((changed & 3072) == 0) {
            leading2 = leading;
            dirty |= current.O(leading) ? 2048 : 1024;
        } else {
            leading2 = leading;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= current.O(content) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= current.O(action) ? 131072 : 65536;
        }
        if ((dirty & 74899) == 74898 && current.b()) {
            current.n();
        } else {
            if (defaultModifier != 0) {
                modifier2 = androidx.compose.ui.e.a_5;
            }
            if (defaultActive != 0) {
                active = false;
            }
            if (defaultIndent != 0) {
                indent = c64.g(0);
            }
            if (defaultLeading != 0) {
                leading2 = null;
            }
            if (do1.H()) {
                do1.P(-1925771972, dirty, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            final Function2 leading3 = leading2;
            ml1 label = ol1.e(487376151, true, new Function2<wn1, Integer, Unit>() {
                @Override
                public Unit invoke(wn1 composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.a;
                }

                public final void invoke(wn1 composer2, int changed2) {
                    XorCipher.decodeToString(new byte[]{}, new byte[]{});
                    if ((changed2 & 3) == 2 && composer2.b()) {
                        composer2.n();
                        return;
                    }
                    if (do1.H()) {
                        do1.P(487376151, changed2, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                    }
                    Function2 leading4 = leading3;
                    composer2.s(217046656);
                    XorCipher.decodeToString(new byte[]{}, new byte[]{});
                    // Optional leading content followed by a 16dp spacer
                    if (leading4 != null) {
                        leading4.invoke(composer2, 0);
                        r6c.a(androidx.compose.foundation.layout.r.p(androidx.compose.ui.e.a_5, c64.g(16)), composer2, 6);
                        Unit unit = Unit.a;
                    }
                    composer2.p();
                    content.invoke(composer2, 0);
                    if (do1.H()) {
                        do1.O();
                    }
                }
            }, current, 54);
            float zero = 0;
            // A non-zero indent gets an extra 16dp
            o2a.b(action, modifier2, null, label, null, false, active, c64.g(!c64.i(indent, c64.g(zero)) ? c64.g(16) + indent : zero), false, 0.0f, c64.g(12), null, current, dirty >> 15 & 14 | 3072 | dirty << 3 & 112 | 3670016 & dirty << 15, 6, 2868);
            if (do1.H()) {
                do1.O();
            }
        }
        final boolean active2 = active;
        bcb scope = current.C();
        if (scope != null) {
            final androidx.compose.ui.e modifier3 = modifier2;
            final float indent2 = indent;
            final Function2 leading5 = leading2;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ImageCardKt.restartOptionButton(modifier3, active2, indent2, leading5, content, action, changed, defaults, (wn1) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    public static final Unit restartOptionButton(androidx.compose.ui.e modifier, boolean active, float indent, Function2 leading, Function2 content, Function2 action, int changed, int defaults, wn1 composer, int changedFlags) {
        OptionButton(modifier, active, indent, leading, content, action, composer, mqa.a(changed | 1), defaults);
        return Unit.a;
    }

    public static final void DefaultOptionButton(boolean active, float indent, Function2 leading, wn1 composer, final int changed, final int defaults) {
        int dirty = changed;
        wn1 current = composer.A(-2095379012);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        int defaultActive = defaults & 1;
        if (defaultActive != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (current.u(active) ? 4 : 2) | changed;
        }
        int defaultIndent = defaults & 2;
        if (defaultIndent != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= current.v(indent) ? 32 : 16;
        }
        int defaultLeading = defaults & 4;
        Function2 leading2;
        if (defaultLeading != 0) {
            dirty |= 384;
            leading2 = leading;
        } else if ((changed & 384) == 0) {
            leading2 = leading;
            dirty |= current.O(leading) ? 256 : 128;
        } else {
            leading2 = leading;
        }
        if ((dirty & 147) == 146 && current.b()) {
            current.n();
        } else {
            if (defaultActive != 0) {
                active = false;
            }
            if (defaultIndent != 0) {
                indent = c64.g(0);
            }
            if (defaultLeading != 0) {
                leading2 = null;
            }
            if (do1.H()) {
                do1.P(-2095379012, dirty, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            ImageCardSingletons singletons = ImageCardSingletons.INSTANCE;
            Function2 content = singletons.getContent();
            Function2 action = singletons.getAction();
            int shifted = dirty << 3;
            OptionButton(null, active, indent, leading2, content, action, current, shifted & 112 | 221184 | shifted & 896 | shifted & 7168, 1);
            if (do1.H()) {
                do1.O();
            }
        }
        bcb scope = current.C();
        if (scope != null) {
            final boolean active2 = active;
            final float indent2 = indent;
            final Function2 leading3 = leading2;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ImageCardKt.restartDefaultOptionButton(active2, indent2, leading3, changed, defaults, (wn1) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    public static final Unit restartDefaultOptionButton(boolean active, float indent, Function2 leading, int changed, int defaults, wn1 composer, int changedFlags) {
        DefaultOptionButton(active, indent, leading, composer, mqa.a(changed | 1), defaults);
        return Unit.a;
    }

    public static final Unit restartImageCard(String title, Bitmap bitmap, Function0 onClick, boolean active, float indent, Function2 leading, int changed, int defaults, wn1 composer, int changedFlags) {
        ImageCard(title, bitmap, onClick, active, indent, leading, composer, mqa.a(changed | 1), defaults);
        return Unit.a;
    }

    public static final Unit selectItem(Function1 onSelect, ImageItem item) {
        onSelect.invoke(item);
        return Unit.a;
    }

    public static final Unit restartImageListItem(ImageItem item, Function1 onSelect, boolean active, float indent, Function2 leading, int changed, int defaults, wn1 composer, int changedFlags) {
        ImageListItem(item, onSelect, active, indent, leading, composer, mqa.a(changed | 1), defaults);
        return Unit.a;
    }
}
