/*
 * Keeps a running item count instead of the collections themselves. Each add or remove shifts the
 * count by a collection's item size and passes it through Handlers.clamp with bounds 0 and 999.
 */
package unnamed;

import android.view.ViewDebug;

public class ItemCountTracker extends ItemCollection {
   private int count;

   @Override
   public int getCount() {
      return this.count;
   }

   public void add(ItemCollection itemCollection) {
      if (itemCollection != null) {
         this.count = Handlers.clamp(this.count + itemCollection.getItems().size(), 0, 999);
      }
   }

   @ViewDebug.ExportedProperty(category = "launcher")
   public boolean hasItems() {
      return this.count > 0;
   }

   public void remove(ItemCollection coll) {
      if (coll != null) {
         this.count = Handlers.clamp(this.count - coll.getItems().size(), 0, 999);
      }
   }
}
