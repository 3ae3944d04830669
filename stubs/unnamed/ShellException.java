// Stands in for libsu's NoShellException (served by no registry): no shell could be started.
package unnamed;

public class ShellException extends RuntimeException {
    public ShellException(String message, Throwable cause) {
        super(message, cause);
    }
}
