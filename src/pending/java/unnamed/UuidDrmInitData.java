package unnamed;

import java.util.UUID;

public final class UuidDrmInitData implements DrmConfig {

    public final UUID uuid;
    public final byte[] initData;
    public final boolean persistent;

    /** True on Amazon AFTM and AFTB devices. */
    public static final boolean isFireTv = "Amazon".equals(Util2.MANUFACTURER)
            && ("AFTM".equals(Util2.MODEL) || "AFTB".equals(Util2.MODEL));

    /**
     * initData is stored as given, not copied, so later writes to the caller's array show through
     * this field.
     */
    public UuidDrmInitData(
            UUID uuid, byte[] initData, boolean persistent) {
        this.uuid = uuid;
        this.initData = initData;
        this.persistent = persistent;
    }
}
