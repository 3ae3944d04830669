/*
 * Abstract list base marked RandomAccess that passes false to AbstractListBase's constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class BaseRandomAccessList extends AbstractListBase implements Preconditions2.Checker, RandomAccess, IndexedSource {
    protected BaseRandomAccessList() {
        super(false);
    }
}
