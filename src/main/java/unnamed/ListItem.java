package unnamed;

/** A content item of the notice feed: its title, the page it opens and the text a row shows;
 * a news item (EventPayload) also carries its subtitle, body, author and image token. */
public class ListItem {
    private String title = "";
    private String url = "";
    private String content = "";
    private String subtitle = "";
    private String body = "";
    private String author = "";
    private String token = "";

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public String getBody() { return body; }
    public void setBody(String body) { this.body = body; }
    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
