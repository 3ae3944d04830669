/*
 * Describes a list of ListItem entries: its size, positions, selection state, label and LiveData
 * views that callers can observe.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public interface ItemSource {
   int getCount();

   int getPositionOf(int index);

   LiveData getObservable();

   boolean isItemEnabled(ListItem item);

   int getSelectedIndex();

   boolean isEmpty();

   LiveData getObservableCopy();

   String getLabel();
}
