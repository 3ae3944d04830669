package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Keeps the tracking events an ad declares, prepared once when the tracker is made for that ad. */
public class BaseEventsTracker {
    protected final Object source;
    protected final List<Object> events = new ArrayList<>();

    public BaseEventsTracker(Object source) {
        this.source = source;
    }

    protected void prepareEvents(List<?> list) {
        if (list != null) {
            events.addAll(list);
        }
    }
}
