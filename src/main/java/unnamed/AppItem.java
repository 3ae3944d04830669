package unnamed;

import android.content.ComponentName;
import android.os.UserHandle;

import java.util.Objects;

/**
 * An app entry. A picked entry is the DAO's row: its pack's package, its key, its label and its kind
 * (AppItem(primary, secondary, tertiary, state)); a launcher entry (DiscoverySession) sets its component, user,
 * label and item type.
 */
public class AppItem {
    public String packageName;
    public String key;
    public CharSequence label;
    public ProgressState state;
    public ComponentName component;
    public UserHandle user;
    public int itemType;

    public AppItem() {
    }

    public AppItem(String packageName, String key, String label, ProgressState state) {
        this.packageName = packageName;
        this.key = key;
        this.label = label;
        this.state = state;
    }

    public String getPrimaryValue() {
        return packageName;
    }

    public String getSecondaryValue() {
        return key;
    }

    public String getTertiaryValue() {
        return getLabel();
    }

    public String getLabel() {
        return label == null ? null : label.toString();
    }

    public ProgressState getState() {
        return state;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AppItem)) return false;
        AppItem other = (AppItem) o;
        return Objects.equals(packageName, other.packageName) && Objects.equals(key, other.key)
                && Objects.equals(getLabel(), other.getLabel()) && state == other.state
                && Objects.equals(component, other.component) && Objects.equals(user, other.user)
                && itemType == other.itemType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, key, getLabel(), state, component, user, itemType);
    }
}
