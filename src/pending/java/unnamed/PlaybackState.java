package unnamed;

import java.util.List;

public final class PlaybackState {
    public static final PlaybackState
    EMPTY = new PlaybackState(ImmutableList2.of(), 0);

    public static final String KEY_ITEMS = Util.intToStringMaxRadix(0);
    public static final String KEY_OFFSET = Util.intToStringMaxRadix(1);

    public final ImmutableList2
            items;
    public final long startOffset;


    public PlaybackState(List items, long startOffset) {
        this.items = ImmutableList2.copyOf(items);
        this.startOffset = startOffset;
    }
}
