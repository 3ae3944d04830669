/*
 * Recycles Glide resources without nesting one recycle inside another. When a recycle is already
 * under way, or main-thread recycling is asked for, the resource is posted with code 1 to a
 * main-looper Handler. Otherwise it is recycled at once.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class SafeRecycler {
    public final Handler handler = new Handler(Looper.getMainLooper(), new MessageCallback());
    public boolean recycling;

    public synchronized void recycleSafely(Resource resource, boolean recycleOnMain) {
        if (recycling || recycleOnMain) {
            handler.obtainMessage(1, resource).sendToTarget();

        } else {
            // The flag catches a recycle that triggers another recycleSafely call on the same
            // thread, which re-enters the lock, and posts that call instead of recursing.
            recycling = true;
            resource.recycle();
            recycling = false;
        }
    }

    public static final class MessageCallback implements Handler.Callback {
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                ((Resource) msg.obj).recycle();
                return true;
            } else {
                return false;
            }
        }
    }
}
