package unnamed;

public final class MediaItemTimeline extends cf5 {
    public final androidx.media3.common.d mediaItem;

    public MediaItemTimeline(androidx.media3.common.e timeline, androidx.media3.common.d mediaItem) {
        super(timeline);
        this.mediaItem = mediaItem;
    }

    @Override
    public androidx.media3.common.e.c o(int i, androidx.media3.common.e.c window, long j) {
        super.o(i, window, j);
        window.c = this.mediaItem;
        androidx.media3.common.d.h localConfiguration = this.mediaItem.b;
        window.b = localConfiguration != null ? localConfiguration.h : null;
        return window;
    }
}
