/*
 * Contract for a toolbar-like decor: query, show and hide its overflow menu, install a menu with a
 * presenter callback, and set the window callback, title and icon.
 */
package unnamed;

import android.view.Menu;
import android.view.Window;

public interface ToolbarDecor {
   boolean canShowOverflowMenu();

   void dismissPopups();

   boolean hideOverflowMenu();

   boolean isOverflowMenuShowPending();

   boolean isOverflowMenuShowing();

   void setMenu(Menu menu, androidx.appcompat.view.menu.MenuPresenter.Callback callback);

   void setMenuPrepared();

   void setWindowCallback(Window.Callback callback);

   void setWindowTitle(CharSequence title);

   boolean showOverflowMenu();
   
   void setIcon(int resId);
}
