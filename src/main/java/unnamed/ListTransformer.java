/*
 * Abstract base declaring a List-to-List transform and a List lookup by String key.
 */
package unnamed;

import java.util.List;

public abstract class ListTransformer {
    public abstract List transformList(List list);
    public abstract List getListForKey(String keyName);
}
