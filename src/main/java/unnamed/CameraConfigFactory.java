/*
 * Defines how camera configs are produced for each use case and mode: a factory interface with a
 * DEFAULT that supplies nothing, a Provider that builds a factory from a Context, and the set of
 * use case kinds.
 */
package unnamed;

import androidx.camera.core.impl.Config;

import android.content.Context;

public interface CameraConfigFactory {
    
    /**
     * Returns null for every use case and mode, so callers that fall back to DEFAULT must handle a
     * missing config.
     */
    CameraConfigFactory DEFAULT = new CameraConfigFactory() {
        @Override
        public Config create(CameraConfigFactory.UseCaseType useCaseType, int mode) {
            // Return null for default implementation
            return null;
        }
    };

    Config create(UseCaseType useCaseType, int mode);

    interface Provider {
        CameraConfigFactory createFactory(Context context);
    }

    enum UseCaseType {
        IMAGE_CAPTURE,
        PREVIEW,
        IMAGE_ANALYSIS,
        VIDEO_CAPTURE,
        STREAM_SHARING,
        METERING_REPEATING;

        private UseCaseType() {
        }

        /**
         * Builds a fresh array on each call, in declaration order, so a caller may change it
         * without affecting other callers.
         */
        public static UseCaseType[] getAllTypes() {
            return new CameraConfigFactory.UseCaseType[]{
                IMAGE_CAPTURE,
                PREVIEW,
                IMAGE_ANALYSIS,
                VIDEO_CAPTURE,
                STREAM_SHARING,
                METERING_REPEATING
            };
        }
    }
}
