/*
 * WorkManager constraint controller that applies only to work whose constraints require battery
 * not low; such work counts as constrained whenever the tracked Boolean is false, because
 * isConstrained returns its negation.
 */
package unnamed;

import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

public final class InvertedBooleanFilter extends ConstraintController<Boolean> {
    public InvertedBooleanFilter(ConstraintTracker<Boolean> config) {
        super(config);
    }

    @Override
    public boolean hasConstraint(WorkSpec item) {
        return item.constraints.requiresBatteryNotLow();
    }

    @Override
    public boolean isConstrained(Boolean obj) {
        return negate((Boolean) obj);
    }

    public boolean negate(boolean value) {
        return !value;
    }
}
