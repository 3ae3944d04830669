/*
 * A failure type for parse errors that carries only a message.
 */
package unnamed;

public final class ParseFailure extends BaseFailure {

    public ParseFailure(String message) {
        super(message);
    }
}
