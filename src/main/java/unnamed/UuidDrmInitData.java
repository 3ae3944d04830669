/*
 * Carries a scheme UUID, init data bytes and a persistence flag as a media3 CryptoConfig. The
 * constructor keeps the caller's array itself, so later changes to that array show through here.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.decoder.CryptoConfig;

import java.util.UUID;

public final class UuidDrmInitData implements CryptoConfig {

    public final UUID uuid;
    public final byte[] initData;
    public final boolean persistent;

    /** True on Amazon AFTM and AFTB devices. */
    public static final boolean isFireTv = "Amazon".equals(Util.MANUFACTURER)
            && ("AFTM".equals(Util.MODEL) || "AFTB".equals(Util.MODEL));

    public UuidDrmInitData(
            UUID uuid, byte[] initData, boolean persistent) {
        this.uuid = uuid;
        this.initData = initData;
        this.persistent = persistent;
    }
}
