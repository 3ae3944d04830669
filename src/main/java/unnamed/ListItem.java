package unnamed;

/** A content item of the notice feed: its title, the page it opens and the text a row shows. */
public class ListItem {
    private String title = "";
    private String url = "";
    private String content = "";

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
