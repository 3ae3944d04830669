/*
 * A Ktor response error whose message names the request method and URL, the response status and
 * the quoted body text.
 */
package unnamed;

import io.ktor.client.statement.HttpResponse;

public final class UnhandledRedirectException extends BadResponseException {
    public final String message;

    public UnhandledRedirectException(HttpResponse response, String body) {
        super(response, body);
        // Built once in the constructor; getMessage returns this string in place of the superclass
        // message.
        this.message = "Unhandled redirect: " + response.getCall().getRequest().getMethod().getValue() + " " +
                response.getCall().getRequest().getUrl() + ". Status: " + response.getStatus() +
                ". Text: \"" + body + "\"";
    }

    @Override
    public String getMessage() {
        return message;
    }
}
