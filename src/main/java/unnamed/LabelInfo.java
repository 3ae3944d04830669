/*
 * Holds five text fields, each with a getter and a setter.
 */
package unnamed;

public final class LabelInfo {
    /**
     * All five fields start as empty strings, so the getters return non-null values. The setters
     * store whatever they receive without any null check.
     */
    public String summary = "";
    public String name = "";
    public String description = "";
    public String title = "";
    public String label = "";

    public final String getDescription() {
        return description;
    }

    public final String getLabel() {
        return label;
    }

    public final String getName() {
        return name;
    }

    public final String getSummary() {
        return summary;
    }

    public final String getTitle() {
        return title;
    }

    public final void setDescription(String description) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        this.description = description;
    }

    public final void setLabel(String label) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        this.label = label;
    }

    public final void setName(String name) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        this.name = name;
    }

    public final void setSummary(String summary) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        this.summary = summary;
    }

    public final void setTitle(String title) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        this.title = title;
    }
}
