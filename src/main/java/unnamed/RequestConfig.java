/*
 * Mutable holder for request settings: token source, event sender, transport, request and response
 * interceptors, and headers. The nested Builder fills one RequestConfig through static or instance
 * setters, and build returns that same instance. Later builder calls therefore still change a
 * config that has already been built. getDefaultSink always returns null.
 */
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class RequestConfig {

    public TokenSource config;
    public EventSender logger;
    public Transport transport;
    public ValueProvider requestInterceptor;
    public ValueProvider responseInterceptor;
    /**
     * Starts as an empty map, so getHeaders returns null only if setHeaders was given null.
     */
    public Map<String, Object> headers = MapsKt.emptyMap();

    /**
     * These static setters write straight into the instance's fields. The builder uses them for
     * fields that have no instance setter.
     */
    public static final void setConfig(RequestConfig instance, TokenSource pr) {
        instance.config = pr;
    }

    public static final void setLogger(RequestConfig instance, EventSender ex) {
        instance.logger = ex;
    }

    public static final void setHeaders(RequestConfig instance, Map map) {
        instance.headers = map;
    }

    public static final void setTransport(RequestConfig instance, Transport rk) {
        instance.transport = rk;
    }

    public final TokenSource getConfig() {
        return this.config;
    }

    public final ValueProvider getResponseInterceptor() {
        return this.responseInterceptor;
    }

    public final void setResponseInterceptor(ValueProvider provider) {
        this.responseInterceptor = provider;
    }

    public final ValueProvider getRequestInterceptor() {
        return this.requestInterceptor;
    }

    public final void setRequestInterceptor(ValueProvider provider) {
        this.requestInterceptor = provider;
    }

    public final EventSender getLogger() {
        return this.logger;
    }

    public final Map<String, Object> getHeaders() {
        return this.headers;
    }

    public final Transport getTransport() {
        return this.transport;
    }

    public final Sink getDefaultSink() {
        return null;
    }

    public static final class Builder {
        /**
         * One instance shared by every builder call. build does not copy it.
         */
        public final RequestConfig result = new RequestConfig();

        public final Builder setConfig(TokenSource pr) {
            RequestConfig.setConfig(this.result, pr);
            return this;
        }

        public final Builder setResponseInterceptor(ValueProvider provider) {
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            this.result.setResponseInterceptor(provider);
            return this;
        }

        public final Builder setRequestInterceptor(ValueProvider provider) {
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            this.result.setRequestInterceptor(provider);
            return this;
        }

        public final Builder setLogger(EventSender ex) {
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            RequestConfig.setLogger(this.result, ex);
            return this;
        }

        /**
         * The map is stored as given, so later changes made by the caller show through.
         */
        public final Builder setHeaders(Map headers) {
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            RequestConfig.setHeaders(this.result, headers);
            return this;
        }

        public final Builder setTransport(Transport rk) {
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            RequestConfig.setTransport(this.result, rk);
            return this;
        }

        /**
         * Returns the live instance, so calling build twice gives the same object.
         */
        public final RequestConfig build() {
            return this.result;
        }
    }
}
