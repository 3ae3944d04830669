/*
 * Plays one two-verse chapter through the shared MediaPlaybackController, with Robolectric's
 * ShadowTextToSpeech recording what is spoken. The chapter and its verses are handed over before
 * any play. resumeOrPlay then toggles playback and prefetchNext steps forward. Each step is
 * checked through the spoken text, the player state and the isPlaying values that onFinish
 * reports.
 */
package unnamed

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import android.speech.tts.TextToSpeech

@RunWith(RobolectricTestRunner::class)
class MediaPlaybackControllerTest {

    private val book = BookItem(1L, "Genesis", null, "")
    private val chapter = RecordPayload(2L, 1L, 1, 0, book)
    /**
     * Both verses refer to the chapter above by id 2 and by object, with indexes 0 and 1. After
     * one prefetchNext the position reads 1 and the second verse is spoken.
     */
    private val verses = listOf(
        TimedRecord(10L, 2L, 0, "First verse", chapter),
        TimedRecord(11L, 2L, 1, "Second verse", chapter),
    )

    @Test
    fun playsPausesAndMovesToTheNextVerse() {
        val states = mutableListOf<Boolean>()
        // The listener keeps only isPlaying from each onFinish. The last assertion expects the
        // four values it sees to alternate true, false, true, false.
        MediaPlaybackController.addListener(object : TransitionListener {
            override fun onPrepare(state: PlayerController.PlaybackState) {}
            override fun onStart(state: PlayerController.PlaybackState) {}
            override fun onFinish(state: PlayerController.PlaybackState) { states += state.isPlaying }
            override fun setReversed(reversed: Boolean) {}
        })
        MediaPlaybackController.playItem(chapter)
        MediaPlaybackController.onVersesLoaded(chapter, verses)
        // These checks run before any play, so they depend only on playItem and onVersesLoaded.
        assertTrue(MediaPlaybackController.isPlayerConnected)
        assertEquals("Genesis 2", MediaPlaybackController.describeCurrentItem())

        // The engine starts with the first play; once ready it reads the chapter through, verse after verse.
        MediaPlaybackController.resumeOrPlay()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Reporting SUCCESS by hand completes initialisation. Idling the main looper then lets
        // both queued verses be spoken, after which the player is no longer playing.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("First verse", "Second verse"), tts.spokenTextList)
        assertFalse(MediaPlaybackController.getPlayerState().isPlaying)

        // The next toggle starts again from the first verse rather than from where reading ended.
        MediaPlaybackController.resumeOrPlay()
        assertTrue(MediaPlaybackController.getPlayerState().isPlaying)
        assertEquals("First verse", tts.lastSpokenText)
        MediaPlaybackController.prefetchNext()
        assertEquals(1L, MediaPlaybackController.getPlayerState().position)
        assertEquals("Second verse", tts.lastSpokenText)
        // A toggle while playing pauses: the shadow engine is stopped and isPlaying drops.
        MediaPlaybackController.resumeOrPlay()
        assertFalse(MediaPlaybackController.getPlayerState().isPlaying)
        assertTrue(tts.isStopped)
        assertEquals(listOf(true, false, true, false), states)
    }
}
