/*
 * Collects resources in insertion order and closes each in that order when the group closes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CloseableGroup implements ClosableResource {
    public final List closeables = new ArrayList<>();

    public final void add(ClosableResource closable) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        this.closeables.add(closable);
    }

    @Override
    public void close() {
        // An exception from one close ends the loop, leaving later entries unclosed.
        for (ClosableResource closable : (List<ClosableResource>) this.closeables) {
            closable.close();
        }
    }
}
