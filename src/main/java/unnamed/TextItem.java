/*
 * Abstract item that exposes its text and a length, each supplied by subclasses.
 */
package unnamed;

public abstract class TextItem {
    public abstract int getLength();
    public abstract CharSequence getText();
}
