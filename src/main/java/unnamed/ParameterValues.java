package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function2;

/** Named lists of values (ktor's Parameters under the names EmptyParameters gives them). */
public interface ParameterValues {
    void forEachEntry(Function2 action);

    boolean isUnbounded();

    Set names();

    List getValues(String name);

    boolean isEmpty();

    /** The entries: each name with its list of values. */
    Set getKeys();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Hands each name and its values to the action. */
        public static void run(ParameterValues values, Function2 action) {
            for (Object entry : values.getKeys()) {
                action.invoke(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
            }
        }
    }
}
