/*
 * Gives the base URL for a request; the request argument is ignored and the result is constant.
 */
package unnamed;

public abstract class BaseUrlProvider {
    public static final String baseUrl(UrlConfig.Request request) {
        return "http://localhost";
    }
}
