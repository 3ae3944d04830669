/*
 * An empty ComponentActivity subclass that adds no behavior of its own.
 */
package com.pelnotia;

import androidx.activity.ComponentActivity;

public final class PrayerHostActivity extends ComponentActivity {
}
