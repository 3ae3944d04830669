/*
 * Lazily builds and caches the launcher help content: four title/content pairs and an about
 * description, several of them formatted with the app name.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class LauncherHelpProvider implements ValueSupplier {
   public HelpContent cachedContent;

   @Override
   public HelpContent get() {
      HelpContent cached = this.cachedContent;
      // After the first build, the stored HelpContent is returned unchanged, so the strings are
      // resolved only once.
      if (cached != null) {
         return cached;
      } else {
         // The app name is substituted into title 1, content 1, content 3 and the about text.
         String appName = AppContext.getString(StringResources.app_name);
         Context context = AppContext.INSTANCE.getContext();
         List items = new ArrayList();
         items.add(new HelpItem(context.getString(StringResourceIds.launcher_help_item_title_1, new Object[]{appName}), context.getString(StringResourceIds.launcher_help_item_content_1, new Object[]{appName})));
         items.add(new HelpItem(context.getString(StringResourceIds.launcher_help_item_title_2), context.getString(StringResourceIds.launcher_help_item_content_2)));
         items.add(new HelpItem(context.getString(StringResourceIds.launcher_help_item_title_3), context.getString(StringResourceIds.launcher_help_item_content_3, new Object[]{appName})));
         items.add(new HelpItem(context.getString(StringResourceIds.launcher_help_item_title_4), context.getString(StringResourceIds.launcher_help_item_content_4)));
         String aboutText = context.getString(StringResourceIds.launcher_about_desc, new Object[]{appName});
         this.cachedContent = new HelpContent(items, aboutText);
         return this.cachedContent;
      }
   }
}
