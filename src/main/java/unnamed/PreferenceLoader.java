package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class PreferenceLoader {
    /** Runs SerialExecutor's queue runners off the caller's thread. */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /** Whether the app's shell runs as root (libsu's Shell.rootAccess): the last shell made, else a new one. */
    public static boolean load() {
        try {
            Shell shell = ShellHolder.current != null ? ShellHolder.current : new RootShellProvider().openShell();
            return shell.getStatus() >= 1;
        } catch (ShellException e) {
            return false;
        }
    }

    /** A shell builder's settings: the shell's timeout (seconds), its flag bits and the classes run on a new shell. */
    public static class Base {
        public long shellConfig;
        public int flags;
        public Class[] initClasses;
    }
}
