package unnamed;

import android.os.Handler;
import android.view.View;

import java.util.function.BooleanSupplier;
import java.util.function.LongConsumer;

/** A helper for running an action after the next frames of a view */
public abstract class ViewPreDrawHelper {

    /** Calls the specified action after the next frames of the view */
    public static boolean doOnPreDraw(View view, Runnable action) {
        return doOnPreDrawWithCondition(view, action, () -> false);
    }

    /**
     * Like {@link #doOnPreDraw}, but nothing more happens once the condition
     * returns {@code true} when a frame arrives
     */
    public static boolean doOnPreDrawWithCondition(
            View view, Runnable action, BooleanSupplier condition) {
        return PreDrawCallback.attempt(new PreDrawCallback(view, action, condition));
    }

    public static class PreDrawCallback implements LongConsumer {

        final ViewInvalidator viewInvalidator;
        final Handler handler;
        final Runnable action;
        final BooleanSupplier condition;

        int retries = 1;

        /**
         * Returns {@code true} if the callback was added.
         * {@code false} otherwise.
         */
        private boolean tryInvalidate() {
            if (!viewInvalidator.isValid()) {
                return false;
            }
            viewInvalidator.setCallback(this);
            viewInvalidator.getView().invalidate();
            return true;
        }

        private void retryOrRun() {
            if (condition.getAsBoolean()) {
                return;
            }
            if (retries > 0) {
                retries--;
                tryInvalidate();
            } else if (action != null) {
                action.run();
            }
        }

        public static boolean attempt(PreDrawCallback drawCallback) {
            return drawCallback.tryInvalidate();
        }

        public PreDrawCallback(View view, Runnable action, BooleanSupplier condition) {
            this.viewInvalidator = new ViewInvalidator(view);
            this.action = action;
            this.condition = condition;
            this.handler = new Handler();
        }

        @Override
        public void accept(long frameTimeNanos) {
            Handlers.post(handler, this::retryOrRun);
        }
    }
}
