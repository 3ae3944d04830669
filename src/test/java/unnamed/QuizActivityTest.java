/*
 * Builds QuizActivity through Robolectric's full setup. It checks only that the activity reached
 * RESUMED with its binding set, not any quiz content.
 */
package unnamed;

import com.app.ui.QuizActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {
    @Test
    public void opensWithItsLayoutBound() {
        QuizActivity activity = Robolectric.buildActivity(QuizActivity.class).setup().get();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        assertNotNull(activity.getBinding());
    }
}
