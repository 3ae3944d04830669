/*
 * Callback that receives cues either as a playback state or as a list.
 */
package unnamed;

import java.util.List;

public interface CueListener {
   void onCues(PlaybackState cues);

   void onCues(List cues);
}
