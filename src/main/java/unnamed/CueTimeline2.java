/*
 * Declares event times read by index and cues looked up by time.
 */
package unnamed;

import java.util.List;

public interface CueTimeline2 {

    int getEventTimeCount();

    long getEventTime(int index);

    int getNextEventTimeIndex(long timeUs);

    List getCues(long timeUs);
}
