/*
 * Implements an appcompat ActionMode that shows its title, subtitle and custom view in an
 * ActionBarContextView and routes its menu events to an ActionMode.Callback. The MenuBuilder is
 * created with this object as its callback. A selected item therefore reaches onActionItemClicked,
 * and a menu mode change re-runs onPrepareActionMode before the overflow menu opens. Ending the
 * mode reports onDestroyActionMode at most once.
 */
package unnamed;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class ContextualActionMode extends ActionMode implements MenuBuilder.Callback {
   public Context context;
   public ActionBarContextView contextView;
   public ActionMode.Callback callback;
   public MenuBuilder menu;
   /**
    * Held weakly so the mode does not keep a removed custom view alive; getCustomView returns null
    * once it is collected.
    */
   public WeakReference customViewRef;
   /**
    * Set by the first finish call and never cleared, so later calls do nothing.
    */
   public boolean finished;
   public boolean titleOptional;

   public ContextualActionMode(Context context, ActionBarContextView contextView, ActionMode.Callback callback, boolean isFloating) {
      this.context = context;
      this.contextView = contextView;
      this.callback = callback;
      // Default show-as-action 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied to items that do not
      // set their own.
      this.menu = (new MenuBuilder(contextView.getContext())).setDefaultShowAsAction(1);
      this.menu.setCallback((MenuBuilder.Callback)this);
      this.titleOptional = isFloating;
   }

   @Override
   public void finish() {
      if (!this.finished) {
         this.finished = true;
         this.callback.onDestroyActionMode(this);
      }
   }

   @Override
   public View getCustomView() {
      Reference reference = this.customViewRef;
      if (reference != null) {
         View view;
         if ((view = (View)reference.get()) != null) {
            return view;
         }
      }

      return null;
   }

   @Override
   public Menu getMenu() {
      return (Menu)this.menu;
   }

   @Override
   public MenuInflater getMenuInflater() {
      // A new inflater on each call, bound to the context view's context rather than the stored
      // context.
      return (MenuInflater)(new SupportMenuInflater(this.contextView.getContext()));
   }

   @Override
   public CharSequence getSubtitle() {
      return this.contextView.getSubtitle();
   }

   @Override
   public CharSequence getTitle() {
      return this.contextView.getTitle();
   }

   @Override
   public void invalidate() {
      // Passes the live menu so the callback can update its items in place.
      this.callback.onPrepareActionMode(this, this.menu);
   }

   @Override
   public boolean isTitleOptional() {
      return this.contextView.isTitleOptional();
   }

   @Override
   public void setCustomView(View view) {
      this.contextView.setCustomView(view);
      this.customViewRef = view != null ? new WeakReference(view) : null;
   }

   @Override
   public void setSubtitle(int resId) {
      // The resource is resolved with the stored context, not the context view's.
      this.setSubtitle((CharSequence)this.context.getString(resId));
   }

   @Override
   public void setSubtitle(CharSequence subtitle) {
      this.contextView.setSubtitle(subtitle);
   }

   @Override
   public void setTitle(int resId) {
      this.setTitle((CharSequence)this.context.getString(resId));
   }

   @Override
   public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
      return this.callback.onActionItemClicked(this, item);
   }

   @Override
   public void onMenuModeChange(MenuBuilder menu) {
      this.invalidate();
      this.contextView.showOverflowMenu();
   }

   @Override
   public void setTitle(CharSequence title) {
      this.contextView.setTitle(title);
   }

   @Override
   public void setTitleOptionalHint(boolean optional) {
      super.setTitleOptionalHint(optional);
      this.contextView.setTitleOptional(optional);
   }
}
