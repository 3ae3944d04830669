/*
 * Renders its text by reading the whole source through the inherited text reader, passing 5.
 */
package unnamed;

public final class TextElement extends AbstractTextElement {
    public TextElement(TextSource text) {
        super(text);
    }

    @Override
    public String toText() throws TextReadException, TextFormatException {
        StringBuilder stringBuilder = new StringBuilder();
        return getTextReader().readAll(stringBuilder, 5);
    }
}
