package unnamed;

import java.io.IOException;
import java.lang.reflect.Constructor;

/**
 * Opens a shell by trying up to three configurations in order, chosen by bits of the inherited
 * flags. Failures of the first two are ignored, but a failure of the last one reaches the caller.
 * Each created shell becomes the current one in ShellHolder before any init classes are
 * instantiated.
 */
public class RootShellProvider extends PreferenceLoader.Base {
	public Shell openShell() {
		Shell shell = null;

		// The first attempt, with the extra mount argument, runs only when flag bit 1 is clear and
		// flag bit 2 is set, and is kept only if its status is 2.
		if (!hasFlag(1)) {
			if (hasFlag(2)) {
				try {
					shell = createShell("", "--mount-master");

					if (shell.getStatus() != 2) {
						shell = null;
					}
				} catch (ShellException ignored) {
				}
			}
		}

		// The second attempt is kept only if its status is 1; a shell with any other status is
		// dropped.
		if (shell == null && !hasFlag(1)) {
			try {
				shell = createShell("");

				if (shell.getStatus() != 1) {
					shell = null;
				}
			} catch (ShellException ignored) {
			}
		}

		// The last attempt takes whatever status it gets, and its ShellException is not caught.
		if (shell == null) {
			shell = createShell("");
		}
		return shell;
	}

	public Shell createShell(String... command) {
		Shell shell;

		try {
			shell = new Shell(shellConfig, hasFlag(8), command);
		} catch (IOException e) {
			// IOException is wrapped in the unchecked ShellException so callers can catch one
			// exception type.
			throw new ShellException("Unable to create a shell!", e);
		}

		ShellHolder.setCurrent(shell);

		if (initClasses != null) {

			ShellLog.debug();

			for (Class initClass : initClasses) {
				try {
					// Init classes are built through their no-argument declared constructor, made
					// accessible so non-public constructors work; a failure is logged and the loop
					// moves on to the next class.
					Constructor constructor = initClass.getDeclaredConstructor((Class[]) null);
					constructor.setAccessible(true);
					UncheckedCastHelper.throwIfNotNull(constructor.newInstance((Object[]) null));
				} catch (Exception e) {
					ShellLog.error(e);
					continue;
				}
				throw null;
			}
		}

		return shell;
	}

	public boolean hasFlag(int flag) {
		// All bits of flag must be set: with flags 10, hasFlag(2) is true and hasFlag(1) is false.
		return (flags & flag) == flag;
	}
}
