package unnamed;

public class DiscoverySession extends AppItem {

    public ActivityEntry source;

    public DiscoverySession(ActivityEntry source) {
        this.source = source;
        this.component = source.getComponent();
        this.user = source.getUser();
        this.label = source.getLabel();
        this.itemType = -105;
    }
}
