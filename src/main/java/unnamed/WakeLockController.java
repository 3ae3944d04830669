/*
 * Holds a partial wake lock while the player should stay awake and is also playing. The setters
 * record the two flags on the calling thread and post each change to a handler on the given
 * looper. There WakeLockHolder creates, acquires or releases the lock, so all lock work happens on
 * that thread in the order it was posted.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.PowerManager;

import io.bidmachine.media3.common.util.Clock;
import io.bidmachine.media3.common.util.HandlerWrapper;
import io.bidmachine.media3.common.util.Log;

public final class WakeLockController {
    public final WakeLockHolder wakeLockHolder;
    public boolean stayAwake;
    public boolean playing;
    public final HandlerWrapper handler;

    public WakeLockController(Context context, Looper looper, Clock clock) {
        wakeLockHolder = new WakeLockHolder(context.getApplicationContext());
        handler = clock.createHandler(looper, null);
    }

    public void setStayAwake(boolean stayAwake) {
        if (this.stayAwake == stayAwake) return;
        this.stayAwake = stayAwake;
        boolean isPlaying = playing;
        // playing is copied before posting, so the task uses the flags as they were at this call
        // rather than as a later setPlaying leaves them.
        handler.post(() -> wakeLockHolder.updateWakeLock(stayAwake, isPlaying));
    }

    public void setPlaying(boolean playing) {
        if (this.playing != playing) {
            this.playing = playing;
            // Nothing is posted while stayAwake is false, because the lock has then been released
            // by an earlier task or was never created.
            if (stayAwake) {
                handler.post(() -> wakeLockHolder.updateWakeLock(true, playing));
            }
        }
    }

    public static final class WakeLockHolder {
        public final Context context;
        public PowerManager.WakeLock wakeLock;

        public WakeLockHolder(Context context) {
            this.context = context;
        }

        /**
         * The lock is created lazily, and only when staying awake is requested. It is not
         * reference counted, so one release undoes any number of acquires. Example: stayAwake true
         * with playing false creates the lock and then releases it.
         */
        public void updateWakeLock(boolean stayAwake, boolean playing) {
            if (stayAwake && wakeLock == null) {
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                if (pm == null) {
                    Log.w("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.");
                    return;
                }
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ExoPlayer:WakeLockManager");
                wakeLock.setReferenceCounted(false);
            }
            // There is no lock here when staying awake was never requested or PowerManager was
            // missing, and in that case nothing is done.
            if (wakeLock == null) return;

            if (stayAwake && playing) {
                wakeLock.acquire();
            } else {
                wakeLock.release();
            }
        }
    }
}
