/*
 * Receives Binder calls for the IOverviewProxy descriptor. These calls carry overview state such
 * as the touchable region, task info, system UI flags, gesture state, swipe progress, split and
 * layout bounds, settings, and the back and home switches. Stub attaches the descriptor when it is
 * built. In onTransact it decodes each known transaction code from the incoming Parcel into one
 * call of the matching abstract method, reading arguments in the order the sender wrote them.
 * ParcelHelper reads the nullable-object encoding, which is an int flag followed by the object
 * only when the flag is nonzero.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.Region;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface OverviewProxy extends IInterface {
    void setTouchableRegion(Region region) throws RemoteException;

    void setTaskInfo(int i, IBinder binder, int i2, int i3, boolean z) throws RemoteException;

    void setSysuiFlags(int i) throws RemoteException;

    void setSystemGestureState(boolean gestureActive, int i, int i2, boolean z, boolean splitGestureActive) throws RemoteException;

    void setSwipeProgress(float progress) throws RemoteException;

    void setSplitBounds(int i, int i2) throws RemoteException;

    void setSettingsBundle(Bundle settings) throws RemoteException;

    void setLayoutBounds(Rect nonOverlappingBounds, Rect overlappingBounds) throws RemoteException;

    void setOverviewSwipeEnabled(boolean enabled) throws RemoteException;

    void setBackAndHomeEnabled(boolean backEnabled, boolean homeEnabled) throws RemoteException;

    void setAssistantVisible(boolean visible) throws RemoteException;

    void notifyRecentsStarted() throws RemoteException;

    /**
     * Subclasses supply the setter bodies, and Stub only unmarshals and dispatches.
     */
    abstract class Stub extends Binder implements OverviewProxy {

        public Stub() {
            // Registers this object as the local implementation for the descriptor, so
            // queryLocalInterface in the same process returns it directly without a Parcel round
            // trip.
            attachInterface(this, "com.android.systemui.shared.recents.IOverviewProxy");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Shared by cases 8, 9 and 14 as their first boolean; it starts false, so a zero int
            // leaves it false.
            boolean z = false;
            // This is the range FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION; the sender must
            // have written the matching interface token first, or enforceInterface throws a
            // SecurityException.
            if (i >= 1 && i <= 16777215) {
                parcel.enforceInterface("com.android.systemui.shared.recents.IOverviewProxy");
            }
            // This is INTERFACE_TRANSACTION; the reply is the descriptor string, which lets
            // callers check which interface this binder implements.
            if (i == 1598968902) {
                parcel2.writeString("com.android.systemui.shared.recents.IOverviewProxy");
                return true;
            }
            // Codes 1 to 6 and 10 fall to the default branch, and no handled case writes anything
            // to the reply parcel.
            switch (i) {
                case 7:
                    notifyRecentsStarted();
                    break;
                case 8:
                    if (parcel.readInt() != 0) {
                        z = true;
                    }
                    setAssistantVisible(z);
                    break;
                case 9:
                    if (parcel.readInt() != 0) {
                        z = true;
                    }
                    // The back flag was read just above, before the home flag, which matches the
                    // order the sender wrote them.
                    setBackAndHomeEnabled(z, parcel.readInt() != 0);
                    break;
                case 11:
                    setSplitBounds(parcel.readInt(), parcel.readInt());
                    break;
                case 12:
                    setTouchableRegion((Region) ParcelHelper.readNullableParcelable(parcel, Region.CREATOR));
                    break;
                case 13:
                    setSettingsBundle((Bundle) ParcelHelper.readNullableParcelable(parcel, Bundle.CREATOR));
                    break;
                case 14:
                    if (parcel.readInt() != 0) {
                        z = true;
                    }
                    setOverviewSwipeEnabled(z);
                    break;
                case 15:
                    setSwipeProgress(parcel.readFloat());
                    break;
                case 16:
                    // Java evaluates arguments left to right, so the five values are read in the
                    // same order as the method's parameters.
                    setSystemGestureState(parcel.readInt() != 0, parcel.readInt(), parcel.readInt(), parcel.readInt() != 0,
                            parcel.readInt() != 0);
                    break;
                case 17:
                    setSysuiFlags(parcel.readInt());
                    break;
                case 18:
                    Parcelable.Creator<Rect> creator = Rect.CREATOR;
                    // Each Rect has its own null flag; the non-overlapping bounds are read first,
                    // then the overlapping bounds.
                    setLayoutBounds((Rect) ParcelHelper.readNullableParcelable(parcel, creator), (Rect) ParcelHelper.readNullableParcelable(parcel, creator));
                    break;
                case 19:
                    setTaskInfo(parcel.readInt(), parcel.readStrongBinder(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0);
                    break;
                default:
                    // Unknown codes go to Binder's own handling, which deals with system codes
                    // such as dump and returns false for the rest.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
            return true;
        }
    }

    abstract class ParcelHelper {
        private static <T> T readFromParcel(Parcel parcel, Parcelable.Creator<T> creator) {
            // A nonzero flag means an object follows; a zero flag yields null and reads nothing
            // more.
            return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
        }

        /**
         * Takes a raw-typed Creator so any creator fits; callers cast the returned Object to the
         * type they expect.
         */
        public static Object readNullableParcelable(Parcel parcel, Parcelable.Creator creator) {
            return readFromParcel(parcel, creator);
        }
    }
}
