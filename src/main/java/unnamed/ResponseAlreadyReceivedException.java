package unnamed;

import io.ktor.client.statement.HttpResponse;

/*
 * This exception occurs when response already received for a request.
 */
public final class ResponseAlreadyReceivedException extends IllegalStateException {
    public final String message;

    public ResponseAlreadyReceivedException(HttpResponse response) {
        message = "Response already received: " + response;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
