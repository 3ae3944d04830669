/*
 * List that also exposes raw element access by index, its underlying elements and observer
 * registration.
 */
package unnamed;

import java.util.List;

public interface RawList extends List {
   void registerObserver(RawObserver observer);

   Object getRaw(int index);

   List getUnderlyingElements();
}
