/*
 * Wraps an InvocationHandler as a WebMessagePortBoundaryInterface through the support library's
 * boundary reflection helper, and keeps it in a public field for subclasses of
 * WebMessagePortCompat to call.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public abstract class WebMessagePortAdapter extends androidx.webkit.WebMessagePortCompat {
   public WebMessagePortBoundaryInterface boundaryInterface;

   public WebMessagePortAdapter(InvocationHandler invocationHandler) {
      this.boundaryInterface = (WebMessagePortBoundaryInterface)org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePortBoundaryInterface.class, invocationHandler);
   }
}
