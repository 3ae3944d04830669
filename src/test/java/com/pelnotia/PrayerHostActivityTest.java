/*
 * Builds PrayerHostActivity through create, start and resume with no intent extras and checks that
 * its lifecycle reaches RESUMED.
 */
package com.pelnotia;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrayerHostActivityTest {
    @Test
    public void opensFromTheManifest() {
        PrayerHostActivity activity = Robolectric.buildActivity(PrayerHostActivity.class).setup().get();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
    }
}
