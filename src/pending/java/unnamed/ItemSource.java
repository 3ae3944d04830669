package unnamed;

import androidx.lifecycle.q;

public interface ItemSource {
   int getCount();

   int getPositionOf(int index);

   q getObservable();

   boolean isItemEnabled(ListItem item);

   int getSelectedIndex();

   boolean isEmpty();

   q getObservableCopy();

   String getLabel();
}
