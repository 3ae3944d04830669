package unnamed;

/** A source that wraps an upstream source: each subscriber is handed to subscribeActual. */
public abstract class UpstreamObservable implements UpdateListener {
    public final UpdateListener source;

    public UpstreamObservable(UpdateListener source) {
        this.source = source;
    }

    public abstract void subscribeActual(DownstreamSubscriber downstreamSubscriber);

    @Override
    public void onUpdate(DownstreamSubscriber update) {
        subscribeActual(update);
    }
}
