// Stands in for libsu's main-shell holder (served by no registry): the shell last created.
package unnamed;

public final class ShellHolder {
    public static volatile Shell current;

    public static void setCurrent(Shell shell) {
        current = shell;
    }
}
