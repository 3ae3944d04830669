package unnamed;

/** Result of a placement load or show asked through the ads facade. */
public interface RequestCallback {

    void onSuccess();

    void onMessage(int code, String message);
}
