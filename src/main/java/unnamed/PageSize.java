package unnamed;

/** DivKit's page size: the page width. */
public final class PageSize {
    public final PageWidthValue pageWidth;

    public PageSize(PageWidthValue pageWidth) {
        this.pageWidth = pageWidth;
    }
}
