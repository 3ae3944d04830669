package unnamed;

// A queued topic operation of TopicOperationStore, kept in its serialized form.
public final class TopicOperation {

    private final String serialized;

    private TopicOperation(String serialized) {
        this.serialized = serialized;
    }

    public static TopicOperation from(String serialized) {
        if (serialized == null || serialized.isEmpty())
            return null;
        return new TopicOperation(serialized);
    }

    public String serialize() {
        return serialized;
    }
}
