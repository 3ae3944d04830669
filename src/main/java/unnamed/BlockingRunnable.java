/*
 * Lets one thread wait for a task run on another. run counts the latch down once the task ends,
 * and awaitCompletion blocks on that latch.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class BlockingRunnable implements Runnable {
    public final Runnable task;
    public final CountDownLatch done = new CountDownLatch(1);

    public BlockingRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            // This is in finally, so a task that throws still releases its waiters; the exception
            // still reaches the thread running it.
            done.countDown();
        }
    }

    public void awaitCompletion() {
        boolean interrupted = false;
        // Interrupts do not end the wait. They are remembered, and the thread's interrupt flag is
        // set again once the task has finished.
        while (true) {
            try {
                done.await();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
