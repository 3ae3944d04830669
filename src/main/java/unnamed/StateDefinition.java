package unnamed;

import android.content.Context;

/** A launcher state: its flags, the state it stands for, and how long a move into it takes. */
public interface StateDefinition<T> {
    static int flag(int bit) {
        return 1 << bit;
    }

    boolean hasFlag(int mask);

    T resolveOrDefault(T defaultValue);

    int getTransitionDuration(Context context);
}
