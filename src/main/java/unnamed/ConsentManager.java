package unnamed;

/** The user's ad consent as the networks are told it: 1 when given; 0 while nothing has recorded it. */
public final class ConsentManager {
    private int state;

    public int getState() {
        return state;
    }

    public static final class Holder {
        private static final ConsentManager INSTANCE = new ConsentManager();

        public static ConsentManager getInstance() {
            return INSTANCE;
        }
    }
}
