/*
 * Helpers around Coil image requests: a shared default options object, a check on a request's
 * precision, size resolver and target, and placeholder resolution. The placeholder prefers a given
 * drawable, then a resource id, then a fallback.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import coil.request.DefaultRequestOptions;
import coil.request.ImageRequest;
import coil.size.DisplaySizeResolver;
import coil.size.Precision;
import coil.size.ViewSizeResolver;
import coil.target.ViewTarget;
import kotlin.NoWhenBranchMatchedException;

public abstract class ImageLoadUtils {
   public static final DefaultRequestOptions DEFAULT_OPTIONS = new DefaultRequestOptions();

   /**
    * EXACT gives false and INEXACT gives true. AUTOMATIC gives true when no size resolver was set
    * explicitly and the resolver is a DisplaySizeResolver. It also gives true when the target's
    * view is an ImageView and is the same view the ViewSizeResolver measures.
    */
   public static final boolean shouldCrossFade(ImageRequest request) {
      Precision sizeMode = request.getPrecision();
      switch(sizeMode) {
      case EXACT:
         return false;
      case INEXACT:
         return true;
      case AUTOMATIC:
         if(request.getDefined().getSizeResolver() == null && request.getSizeResolver() instanceof DisplaySizeResolver) {
            return true;
         }
         return request.getTarget() instanceof ViewTarget && request.getSizeResolver() instanceof ViewSizeResolver
               && ((ViewTarget) request.getTarget()).getView() instanceof ImageView
               && ((ViewTarget) request.getTarget()).getView() == ((ViewSizeResolver) request.getSizeResolver()).getView();
      default:
         throw new NoWhenBranchMatchedException();
      }
   }

   public static final DefaultRequestOptions getDefaultOptions() {
      return DEFAULT_OPTIONS;
   }

   /**
    * A non-null drawable always wins. A resource id of 0 yields null rather than the fallback, and
    * the fallback is used only when no id is given.
    */
   public static final Drawable resolvePlaceholder(ImageRequest request, Drawable drawable, Integer placeholderRes, Drawable fallback) {
      if(drawable == null) {
         if(placeholderRes != null) {
            if(placeholderRes.intValue() == 0) {
               drawable = null;
            } else {
               drawable = ResourceUtils.loadDrawable(request.getContext(), placeholderRes.intValue());
            }
         } else {
            drawable = fallback;
         }
      }

      return drawable;
   }
}
