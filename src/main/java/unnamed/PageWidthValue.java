package unnamed;

/** DivKit's page width (of a pager's page). */
public final class PageWidthValue {
}
