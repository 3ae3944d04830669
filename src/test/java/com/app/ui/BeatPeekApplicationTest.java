/*
 * Checks that Robolectric's application is BeatPeekApplication and that starting it fills
 * AppContext and ServiceLocator2. It then checks that a stored language tag becomes the context's
 * first locale.
 */
package com.app.ui;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import unnamed.AppContext;
import unnamed.LanguagePrefs;
import unnamed.ServiceLocator2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BeatPeekApplicationTest {

    @Test
    public void startSetsUpContextLocatorAndSavedLocale() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BeatPeekApplication);
        assertSame(app, AppContext.application);
        assertTrue(ServiceLocator2.INSTANCE.get(Application.class, "") instanceof BeatPeekApplication);

        // The tag is stored first and onCreate is then run again by hand, so this second start
        // reads it; "fr-CA" equals Locale.CANADA_FRENCH.
        LanguagePrefs.Companion.storeLanguage("fr-CA");
        app.onCreate();
        assertEquals(Locale.CANADA_FRENCH, AppContext.context.getResources().getConfiguration().getLocales().get(0));
    }
}
