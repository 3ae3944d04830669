// Stands in for Meta Audience Network (com.facebook.android:audience-network-sdk), which no configured registry serves:
// only the members the app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/** The view a native ad's media is shown in. */
public class MediaView extends RelativeLayout {
    public MediaView(Context context) {
        super(context);
    }
}
