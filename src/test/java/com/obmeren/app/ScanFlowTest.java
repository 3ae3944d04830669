/*
 * Walks scanned text through ScanningCodeActivity and ScanResultActivity while advancing the main
 * looper's clock by hand. At 1.6 s the success layout shows; within 1.1 s more the result screen
 * is started with the text. The result screen's open button then starts an activity whose data is
 * the text parsed as a Uri.
 */
package com.obmeren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ViewIds6;

@RunWith(RobolectricTestRunner.class)
public class ScanFlowTest {
    private static final String TEXT = "https://example.org/scan";

    @Test
    public void scannedTextGoesThroughTheScanningScreenToTheResultThatOpensIt() {
        Context context = RuntimeEnvironment.getApplication();
        // the scanner hands the decoded text on under a hidden extra key, "" at run time
        Intent scanned = new Intent(context, ScanningCodeActivity.class).putExtra("", TEXT);
        ScanningCodeActivity scanning = Robolectric.buildActivity(ScanningCodeActivity.class, scanned).setup().get();

        // idleFor moves the looper clock forward and runs everything posted up to that time, so
        // the delays are exercised without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(View.VISIBLE, scanning.findViewById(ViewIds6.successfulLayout).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent next = shadowOf(scanning).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ScanResultActivity.class.getName(), next.getComponent().getClassName());

        // Reusing the captured intent hands the result screen the same extras the scanning screen
        // sent.
        ScanResultActivity result = Robolectric.buildActivity(ScanResultActivity.class, next).setup().get();
        assertEquals(TEXT, ((TextView) result.findViewById(ViewIds6.resultView)).getText().toString());
        result.findViewById(ViewIds6.openView).performClick();
        // Only the data of the started intent is checked, compared with the same text run through
        // Uri.parse.
        assertEquals(Uri.parse(TEXT), shadowOf(result).getNextStartedActivity().getData());
    }
}
