/*
 * Three-state result type: in progress, success, or failure carrying its cause. inProgress and
 * success are shared constants, while each Failure is a new object holding its own Throwable.
 */
package unnamed;

public interface Outcome {
    public static final Result.InProgress inProgress = new Result.InProgress();
    public static final Result.Success success = new Result.Success();

    public static abstract class Result {

        public static final class Failure extends Result {
            public final Throwable cause;

            public Failure(Throwable th) {
                this.cause = th;
            }

            public final Throwable getCause() {
                return this.cause;
            }

            public String toString() {
                // Uses only the cause's message, so a cause without one prints "FAILURE (null)",
                // and a null cause throws NullPointerException here.
                return "FAILURE (" + this.cause.getMessage() + ")";
            }
        }

        public static final class InProgress extends Result {
            public InProgress() {
            }

            public String toString() {
                return "IN_PROGRESS";
            }
        }

        public static final class Success extends Result {
            public Success() {
            }

            public String toString() {
                return "SUCCESS";
            }
        }
    }
}
