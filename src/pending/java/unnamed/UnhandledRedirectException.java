package unnamed;

public final class UnhandledRedirectException extends BadResponseException {
    public final String message;

    public UnhandledRedirectException(Response2 response, String body) {
        super(response, body);
        this.message = "Unhandled redirect: " + response.getRequest().getConfig().getMethod().getName() + " " +
                response.getRequest().getConfig().getUrl() + ". Status: " + response.getStatusCode() +
                ". Text: \"" + body + "\"";
    }

    @Override
    public String getMessage() {
        return message;
    }
}
