package unnamed;

import java.util.List;

// The help page's content: its items and the about text.
public final class HelpContent {
    private final List<HelpItem> items;
    private final String description;

    public HelpContent(List<HelpItem> items, String description) {
        this.items = items;
        this.description = description;
    }

    public List<HelpItem> getItems() {
        return items;
    }
}
