/*
 * Flow cancellation with a fixed message whose owner field holds whatever object was passed when
 * it was created.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public class OwnedAbortException extends CancellationException {
    public final Object owner;

    public OwnedAbortException(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}
