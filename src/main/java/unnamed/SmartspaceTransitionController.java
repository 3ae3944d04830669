/*
 * Binder interface whose Stub turns an IBinder into this interface. asInterface returns null for a
 * null binder. It returns the local object when the binder was registered in this process under
 * the given descriptor. Otherwise it returns a Proxy2, which only wraps the remote binder and
 * hands it back from asBinder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface SmartspaceTransitionController extends IInterface {

  abstract class Stub extends Binder implements SmartspaceTransitionController {
    public static SmartspaceTransitionController asInterface(IBinder obj) {
      if (obj == null) return null;
      IInterface iin = obj
          .queryLocalInterface("com.android.systemui.shared.system.smartspace.ISmartspaceTransitionController");
      if (iin != null && iin instanceof SmartspaceTransitionController) {
        return (SmartspaceTransitionController) iin;
      }
      return new Proxy2(obj);
    }

    public static class Proxy2 implements SmartspaceTransitionController {
      private IBinder binder;

      public Proxy2(IBinder binder) {
        this.binder = binder;
      }

      @Override
      public IBinder asBinder() {
        return binder;
      }
    }
  }


}
