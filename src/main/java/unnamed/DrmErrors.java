/*
 * Maps a DRM-related Throwable to a numeric playback error code. getErrorCode tests the platform
 * MediaDrm exceptions first, gated on Util.SDK_INT being at least 21 or 23. It then tests specific
 * exception types, and finally falls back on errorSource values 1, 2 or 3. The two
 * NoSuchMethodError helpers recognize, on API level 34 only, errors whose message names the
 * NotProvisionedException or ResourceBusyException constructor.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.KeysExpiredException;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;

import androidx.media3.common.util.Util;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;

import androidx.annotation.Nullable;

public abstract class DrmErrors {

    public abstract static class Api21 {
        public static int getDiagnosticErrorCode(Throwable throwable) {
            // Util parses the diagnostic info string into an int. Callers must check
            // isMediaDrmStateException first, or the cast throws ClassCastException.
            return Util.getErrorCodeFromPlatformDiagnosticsInfo(((MediaDrm.MediaDrmStateException) throwable).getDiagnosticInfo());
        }

        public static boolean isMediaDrmStateException(@Nullable Throwable throwable) {
            return throwable instanceof MediaDrm.MediaDrmStateException;
        }
    }

    public abstract static class Api23 {
        public static boolean isMediaDrmResetException(@Nullable Throwable throwable) {
            return throwable instanceof MediaDrmResetException;
        }
    }

    public static int getErrorCode(Throwable throwable, int errorSource) {
        if (Util.SDK_INT >= 21) {
            if (Api21.isMediaDrmStateException(throwable)) {
                return Api21.getDiagnosticErrorCode(throwable);
            }
            if (Util.SDK_INT >= 23 && Api23.isMediaDrmResetException(throwable)) {
                return 6006;
            }
        }
        // A NoSuchMethodError raised on API 34 while constructing NotProvisionedException gets the
        // same 6002 code as the real exception.
        if ((throwable instanceof NotProvisionedException) || isNotProvisionedNoSuchMethod(throwable)) {
            return 6002;
        }
        if (throwable instanceof DeniedByServerException) {
            return 6007;
        }
        if (throwable instanceof UnsupportedDrmException) {
            return 6001;
        }
        if (throwable instanceof DefaultDrmSessionManager.MissingSchemeDataException) {
            return 6003;
        }
        if (throwable instanceof KeysExpiredException) {
            return 6008;
        }
        // Used only when no type above matched. For example, a plain RuntimeException gives 6006
        // with source 1, 6004 with source 2 and 6002 with source 3, and any other source throws
        // IllegalArgumentException.
        if (errorSource == 1) {
            return 6006;
        }
        if (errorSource != 2) {
            if (errorSource == 3) {
                return 6002;
            }
            throw new IllegalArgumentException();
        }
        return 6004;
    }

    public static boolean isNotProvisionedNoSuchMethod(Throwable throwable) {
        // A null message short-circuits to false before contains is called.
        return Util.SDK_INT == 34 && (throwable instanceof NoSuchMethodError) && ((NoSuchMethodError) throwable).getMessage() != null && ((NoSuchMethodError) throwable).getMessage().contains("Landroid/media/NotProvisionedException;.<init>(");
    }

    public static boolean isResourceBusyNoSuchMethod(Throwable throwable) {
        return Util.SDK_INT == 34 && (throwable instanceof NoSuchMethodError) && ((NoSuchMethodError) throwable).getMessage() != null && ((NoSuchMethodError) throwable).getMessage().contains("Landroid/media/ResourceBusyException;.<init>(");
    }
}
