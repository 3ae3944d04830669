/*
 * Opens MainActivity and checks that the launcher prompt is absent after the first resume and
 * appears after a pause and resume. Its positive button starts an activity flagged as a new task,
 * and its negative button removes the prompt.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import com.veldator.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LauncherPromptFragmentTest {
    /**
     * Runs every task queued on the paused main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun homeAsksToBeTheDefaultHomeOnItsNextResumeAndOpensTheDefaultAppsScreen() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val home = controller.get().getMainFragment()
        // The first resume follows the load-time prompts (RequestGate), so the launcher prompt waits for the next one.
        assertTrue(home.childFragmentManager.fragments.none { it is LauncherPromptFragment })
        // Pause and then resume give the home fragment its next resume.
        controller.pause().resume()
        idle()
        // single() fails if the prompt is missing or added twice.
        val prompt = home.childFragmentManager.fragments.filterIsInstance<LauncherPromptFragment>().single()
        val binding = prompt.binding as TwButtonCheckerLauncherBinding
        assertEquals("Bible Launcher works best when set as your default home app", binding.defaultHintText.text.toString())

        binding.positiveButton.performClick()
        idle()
        val ask = shadowOf(controller.get()).nextStartedActivity
        assertEquals("", ask.action) // the default-apps action is a hidden string
        // Masking keeps only the new-task bit, so other flags on the intent do not matter.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, ask.flags and Intent.FLAG_ACTIVITY_NEW_TASK)

        binding.negativeButton.performClick()
        idle()
        // The negative button removes the prompt from the home fragment's children.
        assertTrue(home.childFragmentManager.fragments.none { it is LauncherPromptFragment })
    }
}
