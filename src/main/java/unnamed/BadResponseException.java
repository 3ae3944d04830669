/*
 * IllegalStateException that carries a failed HTTP response, with the response and its body text
 * in the message.
 */
package unnamed;

import io.ktor.client.statement.HttpResponse;

public class BadResponseException extends IllegalStateException {
    public final transient HttpResponse response;

    public BadResponseException(HttpResponse response, String body) {
        super("Bad response: " + response + ". Text: \"" + body + "\"");
        this.response = response;
    }
}
