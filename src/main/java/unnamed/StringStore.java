/*
 * Declares value-list lookup by key, key and name checks, and listener registration.
 */
package unnamed;

import java.util.List;

public interface StringStore {

    List getValues(String key);

    boolean contains(String key);

    void addListener(StringPair listener);

    boolean isEnabled(String name);
}
