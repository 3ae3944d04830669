package unnamed;

import android.widget.ImageView;

/** ServiceLocator3's request manager while none is set: loads through ImageLoader2. */
public final class DefaultRequestManager implements RequestManager {
   public static final DefaultRequestManager INSTANCE = new DefaultRequestManager();

   private DefaultRequestManager() {
   }

   @Override
   public void loadInto(ImageView view, String source, int width, int height) {
      ImageLoader2.with(view).load(source).into(view);
   }
}
