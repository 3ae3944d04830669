package unnamed;

public abstract class EventCallback {
    public void onSelected(int i) {
    }

    public void onItemAdded(int i, ItemInfo itemInfo) {
    }

    public void onItemRemoved(int i, ErrorHolder errorHolder) {
    }

    public void onItemMoved(int i) {
    }
}
