/*
 * SizeHolder built with Integer.MAX_VALUE and null that carries an error and exposes its Throwable
 * through getThrowable.
 */
package unnamed;

public final class ErrorState extends SizeHolder {
    public final Throwable errorValue;

    public ErrorState(Throwable errorValue) {
        super(Integer.MAX_VALUE, null);
        this.errorValue = errorValue;
    }

    public final Throwable getThrowable() {
        return errorValue;
    }
}
