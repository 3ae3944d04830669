/*
 * Immutable list of items paired with a start offset. EMPTY has no items and an offset of 0, and
 * the two keys are the max-radix strings of 0 and 1.
 */
package unnamed;

import androidx.media3.common.util.Util;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class PlaybackState {
    public static final PlaybackState
    EMPTY = new PlaybackState(ImmutableList.of(), 0);

    public static final String KEY_ITEMS = Util.intToStringMaxRadix(0);
    public static final String KEY_OFFSET = Util.intToStringMaxRadix(1);

    public final ImmutableList
            items;
    public final long startOffset;


    public PlaybackState(List items, long startOffset) {
        // The list is copied, so later changes to the caller's list do not reach items.
        this.items = ImmutableList.copyOf(items);
        this.startOffset = startOffset;
    }
}
