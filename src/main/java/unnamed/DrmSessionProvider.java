/*
 * Defines how a player obtains a DRM session and a crypto type for a stream format, and how the
 * player prepares and releases the provider. NONE is a provider with no DRM support: clear formats
 * get no session, and protected formats get a session that is already in an error state. Release,
 * prepare and the per-format release helper default to doing nothing.
 */
package unnamed;

import android.os.Looper;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.ErrorStateDrmSession;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;

public interface DrmSessionProvider {
    DrmSessionProvider NONE = new DrmSessionProvider() {
        @Override
        public DrmSession acquireSession(DrmSessionEventListener.EventDispatcher key, Format format) {
            // A format without drmInitData is clear content, so null means no session is needed.
            if (format.drmInitData == null) {
                return null;
            }
            return new ErrorStateDrmSession(new DrmSession.DrmSessionException(new UnsupportedDrmException(1), 6001));
        }

        @Override
        public int getCryptoType(Format streamFormat) {
            // Returns 1 for any format that carries drmInitData and 0 otherwise, which matches the
            // split in acquireSession.
            if (streamFormat.drmInitData != null) {
                return 1;
            }
            return 0;
        }

        @Override
        public void prepareWithLooper(Looper playbackLooper, PlayerId playerHandle) {
        }
    };

    DrmSession acquireSession(DrmSessionEventListener.EventDispatcher key, Format streamFormat);

    int getCryptoType(Format streamFormat);

    interface Releasable {
        /**
         * Shared empty action, returned by the default getReleaseHelper.
         */
        Releasable NO_OP = () -> {
        };

        void release();
    }

    default Releasable getReleaseHelper(DrmSessionEventListener.EventDispatcher key, Format format) {
        return Releasable.NO_OP;
    }

    void prepareWithLooper(Looper playbackLooper, PlayerId playerHandle);

    default void prepare() {
    }

    default void release() {
    }
}
