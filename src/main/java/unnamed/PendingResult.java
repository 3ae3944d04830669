/*
 * Wraps a PendingIntent and its request code, plus optional intent, sender, fill-in, flag and
 * extras fields, so a result can be delivered later or carried across processes. It is built
 * either from an Activity's createPendingResult or from an existing PendingIntent. send fires the
 * wrapped intent with a code and data chosen by the caller. writeToParcel and the private Parcel
 * constructor store and restore every field in one fixed order, and CREATOR links them for
 * Android's Parcelable mechanism.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

/**
 * Pending result from an outgoing action. You can use this to get a final
 * result at some point in the future.
 */
public class PendingResult implements Parcelable {
    private static final String LOG_TAG = XorCipher.decodeToString(new byte[] {}, new byte[] {});
    /**
     * May be null when built through the two-argument constructor; send then does nothing.
     */
    private final PendingIntent pendingIntent;
    public final int requestCode;

    public Intent intent;
    public IntentSender intentSender;
    public Intent fillInIntent;
    public int flagMask;
    public int flagValues;
    public int extraFlags;
    public Bundle extras;

    public PendingResult(Activity activity, int requestCode) {
        // Asks the activity for a PendingIntent that delivers a result back to it under this
        // request code, then hands it to the main constructor.
        this(activity.createPendingResult(requestCode, new Intent(), 0x48000000), requestCode);
    }

    public PendingResult(PendingIntent pendingIntent, int requestCode) {
        this.pendingIntent = pendingIntent;
        this.requestCode = requestCode;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; typed reads give back null for
     * objects written as null.
     */
    private PendingResult(Parcel parcel) {
        pendingIntent = parcel.readTypedObject(android.app.PendingIntent.CREATOR);
        requestCode = parcel.readInt();
        intent = parcel.readTypedObject(android.content.Intent.CREATOR);
        intentSender = parcel.readTypedObject(android.content.IntentSender.CREATOR);
        fillInIntent = parcel.readTypedObject(android.content.Intent.CREATOR);
        flagMask = parcel.readInt();
        flagValues = parcel.readInt();
        extraFlags = parcel.readInt();
        extras = parcel.readBundle();
    }

    /// Sends the pending intent, if there is one, filled in with the given
    /// intent. A cancelled pending intent is only logged.
    public void send(Context context, int code, Intent intent) {
        try {
            if (pendingIntent != null) {
                pendingIntent.send(context, code, intent);
            }
        } catch (PendingIntent.CanceledException e) {
            Log.e(XorCipher
                    .decodeToString(new byte[] {},
                            new byte[] {}),
                    XorCipher.decodeToString(new byte[] {},
                            new byte[] {}),
                    e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any reordering here must be copied in the Parcel constructor, or later fields are read
        // from the wrong offsets.
        dest.writeTypedObject(pendingIntent, flags);
        dest.writeInt(requestCode);
        dest.writeTypedObject(intent, flags);
        dest.writeTypedObject(intentSender, flags);
        dest.writeTypedObject(fillInIntent, flags);
        dest.writeInt(flagMask);
        dest.writeInt(flagValues);
        dest.writeInt(extraFlags);
        dest.writeBundle(extras);
    }

    public static final Parcelable.Creator<PendingResult> CREATOR = new Parcelable.Creator<PendingResult>() {
        @Override
        public PendingResult createFromParcel(Parcel parcel) {
            return new PendingResult(parcel);
        }

        @Override
        public PendingResult[] newArray(int size) {
            return new PendingResult[size];
        }
    };
}
