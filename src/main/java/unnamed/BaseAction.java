/*
 * Base for Glide library modules, with an empty onAction hook that receives a GlideBuilder and an
 * isEnabled check that returns true unless overridden.
 */
package unnamed;

import android.content.Context;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.LibraryGlideModule;

public abstract class BaseAction extends LibraryGlideModule {

    public void onAction(Context context, GlideBuilder contentView) {

    }

    public boolean isEnabled() {
        return true;
    }
}
