package unnamed;

import android.os.Looper;

public interface DrmSessionProvider {
    DrmSessionProvider NONE = new DrmSessionProvider() {
        @Override
        public DrmSession acquireSession(DrmSessionKeys.Key key, StreamFormat format) {
            if (format.drmInitData == null) {
                return null;
            }
            return new ErrorDrmSession(new DrmSession.Error(new DrmContentException(1), 6001));
        }

        @Override
        public int getCryptoType(StreamFormat streamFormat) {
            if (streamFormat.drmInitData != null) {
                return 1;
            }
            return 0;
        }

        @Override
        public void prepareWithLooper(Looper playbackLooper, PlayerHandle playerHandle) {
        }
    };

    DrmSession acquireSession(DrmSessionKeys.Key key, StreamFormat streamFormat);

    int getCryptoType(StreamFormat streamFormat);

    interface Releasable {
        Releasable NO_OP = () -> {
        };

        void release();
    }

    default Releasable getReleaseHelper(DrmSessionKeys.Key key, StreamFormat format) {
        return Releasable.NO_OP;
    }

    void prepareWithLooper(Looper playbackLooper, PlayerHandle playerHandle);

    default void prepare() {
    }

    default void release() {
    }
}
