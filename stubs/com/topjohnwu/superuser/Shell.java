// Stand-in for libsu's Shell (com.topjohnwu.superuser): runs commands with /bin/sh on this machine,
// with the device's storage paths moved into a device folder (and back in the output lines) and the
// device-command stand-ins first on PATH.
package com.topjohnwu.superuser;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Shell {
    // A device path, not part of a longer path on either side.
    private static final Pattern DEVICE_PATH =
            Pattern.compile("(?<![\\w./-])(/storage/emulated/0|/data/data)(?![\\w.-])");

    private Shell() {}

    /** TRUE unless the system property device.root is "false". */
    public static Boolean isAppGrantedRoot() {
        // Never null here; libsu gives null until a shell has been tried.
        return !"false".equalsIgnoreCase(System.getProperty("device.root"));
    }

    public static Job cmd(String... commands) {
        return new Job(commands);
    }

    static File deviceDir() {
        String dir = System.getProperty("device.dir");
        if (dir == null || dir.isEmpty()) dir = System.getenv("DEVICE_DIR");
        if (dir == null || dir.isEmpty()) dir = "target/device";
        File f = new File(dir).getAbsoluteFile().toPath().normalize().toFile();
        new File(f, "storage/emulated/0").mkdirs();
        new File(f, "data/data").mkdirs();
        return f;
    }

    static File binDir() {
        String dir = System.getProperty("device.bin");
        if (dir == null || dir.isEmpty()) dir = "stubs/bin";
        return new File(dir).getAbsoluteFile().toPath().normalize().toFile();
    }

    static String rewritePaths(String command, String deviceDir) {
        Matcher m = DEVICE_PATH.matcher(command);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(deviceDir + m.group(1)));
        m.appendTail(sb);
        return sb.toString();
    }

    public static class Job {
        private final String[] commands;

        Job(String[] commands) {
            this.commands = commands;
        }

        /** Runs the commands one after another; the result holds their output lines. */
        public Result exec() {
            String deviceDir = deviceDir().getPath();
            String path = binDir().getPath();
            String oldPath = System.getenv("PATH");
            if (oldPath != null && !oldPath.isEmpty()) path = path + File.pathSeparator + oldPath;
            List<String> out = new ArrayList<>();
            for (String command : commands) {
                // Each command gets a fresh /bin/sh, so cd and variables don't carry over, unlike
                // libsu's one persistent shell.
                ProcessBuilder pb = new ProcessBuilder("/bin/sh", "-c", rewritePaths(command, deviceDir));
                pb.environment().put("DEVICE_DIR", deviceDir);
                pb.environment().put("PATH", path);
                // Stderr is discarded and no exit code kept; libsu's Result also offers getErr and
                // getCode.
                pb.redirectInput(new File("/dev/null")).redirectError(ProcessBuilder.Redirect.DISCARD);
                try {
                    Process p = pb.start();
                    readLines(p.getInputStream(), out, deviceDir);
                    p.waitFor();
                } catch (IOException e) {
                    // A failed start becomes an output line here instead of an error result.
                    out.add(e.toString());
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            return new Result(out);
        }

        private static void readLines(InputStream in, List<String> sink, String deviceDir) {
            try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = r.readLine()) != null) {
                    sink.add(line.replace(deviceDir + "/storage/emulated/0", "/storage/emulated/0")
                            .replace(deviceDir + "/data/data", "/data/data"));
                }
            } catch (IOException ignored) {
                // stream closed with the process
            }
        }
    }

    public static class Result {
        private final List<String> out;

        Result(List<String> out) {
            this.out = out;
        }

        public List<String> getOut() { return out; }
    }
}
