// Stands in for libsu's Shell (com.github.topjohnwu.libsu, served by no registry), under the name RootShellProvider
// uses: a shell process started with ProcessBuilder from the given command ("su" on a rooted device). Its status
// asks the shell for its user id: 0 is a root shell (2 when started with --mount-master), else a plain shell.
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class Shell {
    public final Process process;
    public final long timeout;
    public final String[] command;
    private Integer status;

    public Shell(long timeout, boolean redirect, String... command) throws IOException {
        this.timeout = timeout;
        this.command = command;
        this.process = new ProcessBuilder(command).redirectErrorStream(redirect).start();
    }

    public synchronized int getStatus() {
        if (status == null) {
            status = 0;
            try {
                OutputStream in = process.getOutputStream();
                in.write("id -u\n".getBytes(StandardCharsets.UTF_8));
                in.flush();
                String line = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)).readLine();
                if (line != null && line.trim().equals("0")) {
                    status = Arrays.asList(command).contains("--mount-master") ? 2 : 1;
                }
            } catch (IOException e) {
                status = -1;
            }
        }
        return status;
    }

    public void close() throws InterruptedException {
        process.destroy();
        process.waitFor(timeout, TimeUnit.SECONDS);
    }
}
