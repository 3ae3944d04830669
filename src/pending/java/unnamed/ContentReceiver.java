package unnamed;

public interface ContentReceiver {
    ContentPayload onReceiveContent(ContentPayload payload);
}
