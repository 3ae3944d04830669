package unnamed;

/** Thrown by ServiceBinder.connect when the app has no root shell, so the root helper can't be bound. */
public class CancelledException extends Exception {
    public CancelledException() {
    }
}
