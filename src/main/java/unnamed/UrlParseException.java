/*
 * Signals a URL that failed to parse, keeping the original cause.
 */
package unnamed;

public final class UrlParseException extends IllegalStateException {
    public UrlParseException(String url, Throwable cause) {
        super("Fail to parse url: " + url, cause);
    }
}
