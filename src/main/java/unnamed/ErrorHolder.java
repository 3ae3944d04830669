/*
 * Holds an error kind; the ErrorType enum has only ERROR.
 */
package unnamed;

public class ErrorHolder {
    public enum ErrorType {
        ERROR
    }

    public final ErrorType type;

    public ErrorHolder(ErrorType type) {
        this.type = type;
    }

}
