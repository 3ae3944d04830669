/*
 * Represents an HTTP body with no bytes and a content length of zero, offered as one shared
 * instance. Equality depends only on the type, so every EmptyContent equals every other and all
 * share one fixed hash code, which keeps equals and hashCode consistent.
 */
package unnamed;

import io.ktor.http.content.OutgoingContent;

/** Content that is always empty. */
public final class EmptyContent extends OutgoingContent.NoContent {

    public static final long emptyValue = 0L;

    public static final EmptyContent instance = new EmptyContent();

    @Override
    public Long getContentLength() {
        return emptyValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EmptyContent)) return false;
        return true;
        }

    @Override
    public int hashCode() {
        return 1450860306;
    }

    @Override
    public String toString() {
        return "EmptyContent";
    }
}
