package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A timed-text document's node tree as TextSubtitle reads it: the times at which its cues change, and the cues shown
 * at a time, laid out in the given regions with the given region and text styles.
 */
public interface CueNode {
    long[] getEventTimes();

    List getCues(long timeUs, Map regions, Map regionStyles, Map styles);
}
