package unnamed;

import androidx.compose.foundation.layout.o;

public abstract class PaddingModifierKt {
    public static final ModifierChain padding(ModifierChain modifier, float start, float top, float end, float bottom,
            ComposerHandle composer, int changed, int defaults) {
        StringCipher.decode(new byte[]{}, new byte[]{});
        composer.startGroup(406964609);
        StringCipher.decode(new byte[]{}, new byte[]{});
        // Arguments flagged in the defaults mask fall back to zero
        if ((defaults & 2) != 0) {
            start = Dimensions.dp(0);
        }
        if ((defaults & 4) != 0) {
            top = Dimensions.dp(0);
        }
        if ((defaults & 8) != 0) {
            end = Dimensions.dp(0);
        }
        if ((defaults & 0x10) != 0) {
            bottom = Dimensions.dp(0);
        }
        if (ComposeTrace.isEnabled()) {
            ComposeTrace.beginEvent(406964609, changed, -1,
                    StringCipher.decode(new byte[]{},
                    new byte[]{}));
        }
        composer.startGroup(-1224400529);
        StringCipher.decode(new byte[]{},
                new byte[]{});
        // The stored modifier is rebuilt when any of the paddings changed
        int invalid = ((((changed & 0x70) ^ 0x30) > 32 && composer.changed(start)) || (changed & 0x30) == 32 ? 1 : 0)
                | ((((changed & 0x380) ^ 0x180) > 256 && composer.changed(top)) || (changed & 0x180) == 256 ? 1 : 0)
                | ((((changed & 0x1c00) ^ 0xc00) > 2048 && composer.changed(end)) || (changed & 0xc00) == 2048 ? 1 : 0)
                | ((((changed & 0xe000) ^ 0x6000) > 16384 && composer.changed(bottom)) || (changed & 0x6000) == 16384 ? 1 : 0);
        Object stored = composer.readSlot();
        if (invalid != 0 || stored == ComposerHandle.Companion.getEmpty()) {
            stored = new PaddedModifier(modifier, o.d(start, top, end, bottom));
            composer.writeSlot(stored);
        }
        PaddedModifier result = (PaddedModifier) stored;
        composer.endGroup();
        if (ComposeTrace.isEnabled()) {
            ComposeTrace.endEvent();
        }
        composer.endGroup();
        return result;
    }
}
