/*
 * Reads text output from a stream line by line until a line ends in ShellConstants.END_MARKER,
 * collecting the earlier lines in an optional list. ReadTask only collects, while ExitCodeTask
 * also reads the line after the marker and parses it as an exit code. Both are Callables and can
 * be submitted to an executor.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.Callable;

public abstract class ShellOutputReader<T> implements Callable<T> {

    public final InputStream stream;
    /**
     * May be null, in which case lines are read and discarded.
     */
    public final List<String> lines;

    public ShellOutputReader(InputStream stream, List<String> lines) {
        this.stream = stream;
        this.lines = lines;
    }

    public static class ReadTask extends ShellOutputReader<Void> {

        public ReadTask(InputStream stream, List<String> lines) {
            super(stream, lines);
        }

        @Override
        public Void call() throws IOException {
            readOutput(false);
            return null;
        }
    }

    public static class ExitCodeTask extends ShellOutputReader<Integer> {

        public ExitCodeTask(InputStream stream, List<String> lines) {
            super(stream, lines);
        }

        @Override
        public Integer call() throws IOException {
            String value = readOutput(true);
            try {
                // A missing or non-numeric line after the marker is reported as exit code 1.
                return value == null? 1 :
                    Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return 1;
            }
        }
    }

    public String readOutput(boolean isExitCodeTask) throws IOException {
        BufferedReader stdin = new BufferedReader(
            new InputStreamReader(stream, StreamCharsets.DEFAULT));
        // Read until the end marker line; the exit code follows it.
        while (this.addLine(stdin.readLine())) {}
        if (isExitCodeTask) {
            return stdin.readLine();
        }
        return null;
    }

    public final boolean addLine(String line) {
        if (line == null) return false;
        final int length = line.length();
        final int additionalRead = length - 36;
        // Checks whether the marker starts 36 characters before the end; a shorter line gives a
        // negative offset and never matches.
        boolean isComplete = line.startsWith(ShellConstants.END_MARKER, additionalRead);
        if (isComplete) {
            // A line that is only the marker adds nothing and stops reading.
            if (length == 36) return false;
            // Text before the marker is kept, e.g. a 40-character line ending with the marker
            // stores its first 4 characters and then stops reading.
            line = line.substring(0, additionalRead);
        }
        if (this.lines != null) this.lines.add(line);
        return ! isComplete;
    }
}
