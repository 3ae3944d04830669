/*
 * Holds an HTTP response's status code, dates, headers, protocol version, body and coroutine
 * context, plus a completion date taken at construction. The field called headers holds a GMTDate,
 * version holds the Headers, and callContext holds the protocol version. Each getter returns the
 * field it is named after.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import io.ktor.http.Headers;
import io.ktor.http.HttpProtocolVersion;
import io.ktor.http.HttpStatusCode;
import io.ktor.util.date.GMTDate;

public final class HttpResponseData {

    public final HttpStatusCode statusCode;
    public final GMTDate headers;
    public final Headers version;
    public final HttpProtocolVersion callContext;
    public final Object body;
    public final CoroutineContext coroutineContext;
    public final GMTDate completion;

    public HttpResponseData(HttpStatusCode statusCode, GMTDate headers, Headers version, HttpProtocolVersion callContext, Object body, CoroutineContext coroutineContext) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.version = version;
        this.callContext = callContext;
        this.body = body;
        this.coroutineContext = coroutineContext;
        // GMTDate with a null timestamp takes the current time, so completion records when this
        // object was built.
        this.completion = io.ktor.util.date.DateJvmKt.GMTDate(null);
    }

    public final Object getBody() {
        return this.body;
    }

    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    public final Headers getVersion() {
        return this.version;
    }

    public final GMTDate getHeaders() {
        return this.headers;
    }

    public final GMTDate getCompletion() {
        return this.completion;
    }

    public final HttpStatusCode getStatusCode() {
        return this.statusCode;
    }

    public final HttpProtocolVersion getCallContext() {
        return this.callContext;
    }

    @Override
    public String toString() {
        // Only the status code appears in the string form.
        return "HttpResponseData=(statusCode=" + this.statusCode + ')';
    }
}
