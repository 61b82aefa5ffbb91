/*
 * Static helpers that run shell commands through root (libsu Shell) or Shizuku and report which of
 * the two is usable. runCommandAsync runs CommandCoroutine on the IO dispatcher, and that
 * coroutine uses these checks and runners. Root output lines are joined with newlines. Shizuku
 * output is read from separate stdout and stderr streams, and the exit code then decides between
 * the output and an error message. Both availability checks turn exceptions into false and report
 * them to Crashlytics.
 */
package app.shell;

import android.content.pm.PackageManager;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.topjohnwu.superuser.Shell;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import rikka.shizuku.Shizuku;
import rikka.shizuku.ShizukuRemoteProcess;

public final class ShellCommandsKt {

	public static final String runRootCommand(String command) {
		// Only the standard output lines of the finished command are collected.
		List out = Shell.cmd(command).exec().getOut();
		// A missing output list falls back to empty.
		if (out == null) {
			out = Collections.EMPTY_LIST;
		}

		// Joins with newlines and no trailing newline; for example, lines "a" and "b" give "a\nb".
		return String.join("\n", out);
	}

	public static final String runShizukuCommand(String command) {
		String str;
		Log.d("CommandExecutor", "Starting Shizuku execution for command: " + command);
		try {
			// Runs through sh -c so the command string may use pipes and other shell syntax;
			// environment and working directory are left null.
			ShizukuRemoteProcess process = Shizuku.newProcess(new String[]{"/system/bin/sh", "-c", command}, null, null);

			BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
			StringBuilder sb = new StringBuilder();
			BufferedReader errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
			// Standard error is read on its own thread while standard output is read here, so a
			// command that fills either pipe cannot block the other read.
			FutureTask<String> errorTask = new FutureTask<>(() -> {
				StringBuilder err = new StringBuilder();
				String line;
				while ((line = errorReader.readLine()) != null) {
					err.append(line).append("\n");
					Log.e("CommandExecutor", "STDERR: " + line);
				}
				errorReader.close();
				return err.toString();
			});
			new Thread(errorTask).start();

			while ((str = br.readLine()) != null) {
				sb.append(str).append("\n");
				Log.d("CommandExecutor", "STDOUT: " + str);
			}
			br.close();
			Log.d("CommandExecutor", "Finished reading standard output for command: " + command);

			// Blocks until the stderr thread has drained its stream, so err is complete before
			// waitFor.
			String err = errorTask.get();
			Log.d("CommandExecutor", "Finished reading error output for command: " + command);
			int exitCode = process.waitFor();
			Log.d("CommandExecutor", "Process exited with code " + exitCode + " for command: " + command);

			// A nonzero exit still returns stdout when any was produced: exit 1 with no output
			// gives the error message, while exit 1 with output "ok" returns "ok".
			if (exitCode != 0 && sb.length() == 0) {
				String errorMessage = "Shizuku command failed with exit code " + exitCode + "\nError: " + err;
				Log.e("CommandExecutor", errorMessage);
				return errorMessage;
			}
			Log.d("CommandExecutor", "Command executed successfully. Output: " + sb);
			// The trim drops the newline appended after each line, along with any other
			// surrounding whitespace.
			return kotlin.text.StringsKt.trim((CharSequence) sb.toString()).toString();
		} catch (Exception e) {
			String errorMessage = "Exception during Shizuku execution: " + e.getLocalizedMessage();
			Log.e("CommandExecutor", errorMessage, e);
			return errorMessage;
		}
	}

	public static Object runCommandAsync(String command, Continuation continuation) {
		// Runs CommandCoroutine on the IO dispatcher; the resulting String reaches the continuation.
		return BuildersKt.withContext(Dispatchers.getIO(), new CommandCoroutine(command, null), continuation);
	}

	public static boolean isRootAvailable() {
		try {
			// Boolean.TRUE.equals makes a null result count as not granted.
			return Boolean.TRUE.equals(Shell.isAppGrantedRoot());
		} catch (Exception e) {
			Log.e("RootCheck", "Error checking root access: " + e.getLocalizedMessage(), e);
			// Failures are logged, passed to the crash reporter, then treated as unavailable.
			FirebaseCrashlytics.getInstance().recordException(e);
			return false;
		}
	}

	public static boolean isShizukuAvailable() {
		try {
			// Shizuku counts only when the binder answers and the permission is granted.
			if (Shizuku.pingBinder() && Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED) {
				return true;
			}
		} catch (Exception e) {
			Log.e("Shizuku", "Error checking Shizuku availability: " + e.getLocalizedMessage(), e);
			FirebaseCrashlytics.getInstance().recordException(e);
		}
		return false;
	}
}
