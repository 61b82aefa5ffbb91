package app.shell;

import O3.d_2;
import O3.i;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

import k4.E;
import k4.x_2;

public final class ShellCommandsKt {

	/**
	 * Runs the command through the root shell and returns its output lines joined with newlines.
	 */
	public static final String runRootCommand(String command) {
		String[] commands = {command};
		ExecutorService executor = N3.c_2.i;
		d_2 job = new d_2();
		ArrayList sources = job.d;
		sources.add(new O3.b_2(commands));
		job.h = new D.a_2(job, 3);
		e1.c_2 resultHolder = job.g = new e1.c_2();
		runJob: {
			i shell;
			try {
				shell = O3.c_2.a();
			} catch (N3.a_2 e) {
				// Stores an empty result so the read below still finds a value in the holder.
				e1.d_2 emptyResult = new e1.d_2(8);
				e1.c_2 holder = job.g;
				if (holder != null) {
					holder.i = emptyResult;
				}
				break runJob;
			}
			try {
				// lets the checked IOException be caught around the shell call
				if (false) {
					throw (IOException) null;
				}
				shell.d(job);
			} catch (IOException ignored) {}
		}
		e1.d_2 result = (e1.d_2) resultHolder.i;
		// A missing result and a missing output list both fall back to empty.
		List out = (List) (result == null ? new e1.d_2(8) : result).j_2;
		if (out == null) {
			out = Collections.EMPTY_LIST;
		}

		return R3.i.F0((Iterable) out, "\n", null, null, null, 62);
	}

	public static final String runShizukuCommand(String command) {
		String str;
		Log.d("CommandExecutor", "Starting Shizuku execution for command: " + command);
		try {
			// Runs through sh -c, so pipes and quoting in the command are handled by the shell.
			x4.d_2 process = x4.b_2.b(new String[]{"/system/bin/sh", "-c", command});

			BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
			StringBuilder sb = new StringBuilder();

			while ((str = br.readLine()) != null) {
				sb.append(str).append("\n");
				Log.d("CommandExecutor", "STDOUT: " + str);
			}
			br.close();
			Log.d("CommandExecutor", "Finished reading standard output for command: " + command);

			BufferedReader errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
			StringBuilder err = new StringBuilder();
			while ((str = errorReader.readLine()) != null) {
				err.append(str).append("\n");
				Log.e("CommandExecutor", "STDERR: " + str);
			}
			errorReader.close();
			Log.d("CommandExecutor", "Finished reading error output for command: " + command);
			int exitCode = process.waitFor();
			Log.d("CommandExecutor", "Process exited with code " + exitCode + " for command: " + command);

			// A nonzero exit counts as failure only when stdout is empty; otherwise the output is
			// returned and the exit code is dropped.
			if (exitCode != 0 && sb.length() == 0) {
				String errorMessage = "Shizuku command failed with exit code " + exitCode + "\nError: " + err;
				Log.e("CommandExecutor", errorMessage);
				return errorMessage;
			}
			Log.d("CommandExecutor", "Command executed successfully. Output: " + sb);
			return i4.i.X(sb.toString()).toString();
		} catch (Exception e) {
			String errorMessage = "Exception during Shizuku execution: " + e.getLocalizedMessage();
			Log.e("CommandExecutor", errorMessage, e);
			return errorMessage;
		}
	}

	public static Object runCommandAsync(String command, S3.d_2 continuation) {
		// Runs CommandCoroutine on E.b; the resulting String reaches the continuation.
		return x_2.p(E.b, new CommandCoroutine(command, null), continuation);
	}

	public static boolean isRootAvailable() {
		try {
			// Only an explicit TRUE counts as root; null or false means no root.
			return Boolean.TRUE.equals(N3.c_2.a());
		} catch (Exception e) {
			Log.e("RootCheck", "Error checking root access: " + e.getLocalizedMessage(), e);
			// Failures are logged, passed to Y2.d_2, then treated as unavailable.
			Y2.d_2.a().b(e);
			return false;
		}
	}

	public static boolean isShizukuAvailable() {
		try {
			// Shizuku counts only when d() holds and a() returns 0.
			if (x4.b_2.d() && x4.b_2.a() == 0) {
				return true;
			}
		} catch (Exception e) {
			Log.e("Shizuku", "Error checking Shizuku availability: " + e.getLocalizedMessage(), e);
			Y2.d_2.a().b(e);
		}
		return false;
	}
}
