/*
 * Listener contract that adds a setter for the current index to ListenerBase.
 */
package unnamed;

public interface PagerListener extends ListenerBase {
    void setCurrentIndex(int index);
}
