package unnamed;

public class BadResponseException extends IllegalStateException {
    public final transient Response2 response;

    public BadResponseException(Response2 response, String body) {
        super("Bad response: " + response + ". Text: \"" + body + "\"");
        this.response = response;
    }
}
