package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class HttpResponseData {

    public final FieldDescriptor2 statusCode;
    public final HttpTimestamp headers;
    public final DefaultProvider2 version;
    public final CallContext callContext;
    public final Object body;
    public final CoroutineContext coroutineContext;
    public final HttpTimestamp completion;

    public HttpResponseData(FieldDescriptor2 statusCode, HttpTimestamp headers, DefaultProvider2 version, CallContext callContext, Object body, CoroutineContext coroutineContext) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.version = version;
        this.callContext = callContext;
        this.body = body;
        this.coroutineContext = coroutineContext;
        this.completion = HttpTimestamps.create(null, 1, null);
    }

    public final Object getBody() {
        return this.body;
    }

    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    public final DefaultProvider2 getVersion() {
        return this.version;
    }

    public final HttpTimestamp getHeaders() {
        return this.headers;
    }

    public final HttpTimestamp getCompletion() {
        return this.completion;
    }

    public final FieldDescriptor2 getStatusCode() {
        return this.statusCode;
    }

    public final CallContext getCallContext() {
        return this.callContext;
    }

    @Override
    public String toString() {
        return "HttpResponseData=(statusCode=" + this.statusCode + ')';
    }
}
