/*
 * Abstract scheduling: scheduleDirect runs a task after a delay, and a Worker schedules tasks and
 * can itself be disposed.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {
    public abstract Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit);

    public abstract Worker createWorker();

    public abstract static class Worker implements Disposable {
        public abstract Disposable schedule(Runnable run, long delay, TimeUnit unit);
    }
}
