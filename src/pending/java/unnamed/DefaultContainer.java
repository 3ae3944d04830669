/*
 * Subclass of ResolutionDimension that adds nothing and passes its ConstraintState straight to the
 * superclass constructor.
 */
package unnamed;

public class DefaultContainer extends ResolutionDimension {
    public DefaultContainer(ConstraintState state) {
        super(state);
    }
}
