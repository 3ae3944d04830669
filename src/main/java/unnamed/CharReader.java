package unnamed;

/**
 * The base of the project's JSON lexer (CharCursor): the source text, the reading position (-1 once past the end),
 * the token moves each reader implements, and the checks and errors they share.
 */
public abstract class CharReader {
    private final String source;
    public int position;

    public CharReader(String source) {
        this.source = source;
    }

    public String text() {
        return source;
    }

    public abstract byte peekByte();

    public abstract boolean hasNextValue();

    public abstract byte nextByte();

    public abstract void expectChar(char c);

    public abstract int skipWhitespace();

    /** A value can start with any character but a closing bracket, a colon or a comma. */
    public boolean isValueStart(char c) {
        return !(c == '}' || c == ']' || c == ':' || c == ',');
    }

    /** Fails with the expected character and what stands at the position instead. */
    public void throwExpected(char expected) {
        int at = position == -1 ? source.length() : Math.max(0, position - 1);
        String had = position == -1 || at >= source.length() ? "EOF" : String.valueOf(source.charAt(at));
        ParseErrors.fail$default(this, "Expected '" + expected + "', but had '" + had + "' instead", at, null, 4, null);
    }
}
