package unnamed;

/** A source of content items (UriSource is one item kind; no member is called). */
public final class ContentSource {
    private ContentSource() {
    }

    public abstract static class Item {
    }
}
