/*
 * Stores variables that are retrieved and removed by a context string. VariableStoreHelper.addAll
 * wraps each string of a set in a VariableItem together with the shared context and puts the items
 * one at a time.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public interface LocalVariableStore {

    void put(VariableItem variable);

    void putSet(String key, Set<String> values);

    List getVariables(String context);

    void removeVariables(String context);

    abstract class VariableStoreHelper {
        public static void addAll(LocalVariableStore store, String context, Set<String> values) {
            // An empty set puts nothing.
            for (String key : values) {
                store.put(new VariableItem(key, context));
            }
        }
    }
}
