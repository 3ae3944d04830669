/*
 * Queues runnables and runs them only after two things hold: it has been marked ready (or attached
 * with waitForView false), and the view has drawn. Draw callbacks and markReady post run() through
 * the view, and run() checks both flags. Once both hold, it runs the queue once and then finishes,
 * which removes its listeners and calls the finish consumer. Queuing work sets the worker
 * executor's thread priority to 10, and finish sets it back to 0.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.android.launcher3.o;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class OnDrawDeferredExecutor implements Executor, ViewTreeObserver.OnDrawListener, Runnable, View.OnAttachStateChangeListener {

    private final ArrayList<Runnable> queue = new ArrayList<>();
    private boolean finished;
    private boolean readyToRun;
    private boolean drawn;
    private View view;

    private Consumer<OnDrawDeferredExecutor> onFinish;

    /**
     * Skipped after finish, so a late attach does not register again.
     */
    private void registerDrawListener() {
        if (!finished) {
            view.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    /**
     * The draw listener is added now if the view is already attached, otherwise from
     * onViewAttachedToWindow.
     */
    public void attach(View view, boolean waitForView, Consumer<OnDrawDeferredExecutor> onFinish) {
        this.onFinish = onFinish;
        this.view = view;
        view.addOnAttachStateChangeListener(this);
        if (!waitForView) {
            readyToRun = true;
        }
        if (this.view.isAttachedToWindow()) {
            registerDrawListener();
        }
    }

    /**
     * Passes waitForView true, so markReady must be called before the queue can run.
     */
    public void attachTo(o launcher) {
        attach(launcher.s2(),true, launcher::D1);
    }

    public void finish() {
        queue.clear();
        finished = true;
        if (view != null) {
            view.getViewTreeObserver().removeOnDrawListener(this);
            view.removeOnAttachStateChangeListener(this);
        }
        if (onFinish != null) {
            onFinish.accept(this);
        }
        AppExecutors.WORKER_EXECUTOR.setThreadPriority(0);
    }

    @Override
    public void execute(Runnable runnable) {
        queue.add(runnable);
        AppExecutors.WORKER_EXECUTOR.setThreadPriority(10);
    }

    public void markReady() {
        readyToRun = true;
        if (view != null) {
            view.post(this);
        }
    }

    public void runQueued() {
        // Only the runnables queued before this call are run.
        int size = queue.size();
        for (int i = 0; i < size; i++) {
            queue.get(i).run();
        }
        finish();
    }

    @Override
    public void onDraw() {
        drawn = true;
        view.post(this);
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        registerDrawListener();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // no op
    }

    @Override
    public void run() {
        // Both draws and markReady post this, so it can run several times; only the first call
        // that finds every flag set does any work.
        if (readyToRun && drawn && !finished) {
            runQueued();
        }
    }
}
