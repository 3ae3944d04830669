package unnamed;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public class WebMessagePortAdapter extends WebMessagePortBase {
   public WebMessagePortBoundaryInterface boundaryInterface;

   public WebMessagePortAdapter(InvocationHandler invocationHandler) {
      this.boundaryInterface = (WebMessagePortBoundaryInterface)BoundaryCasts.castTo(WebMessagePortBoundaryInterface.class, invocationHandler);
   }
}
