package app.shell;

import Q3.j;

import S3.d_2;

import U3.i;

import a4.p_2;

import android.util.Log;

import d1.e_2;

import e2.f;

import k4.v_2;

/**
 * Coroutine body for runCommandAsync. It tries root first and Shizuku second, and reports failures
 * as a String.
 */
public final class CommandCoroutine extends i implements p_2 {

	public final String command;

	public CommandCoroutine(String command, d_2 continuation) {
		super(2, continuation);

		this.command = command;
	}

	@Override
	public final Object d(Object scope, Object continuation) {
		// Builds a fresh instance for each call and starts it with j.a as the initial result.
		return ((CommandCoroutine) i((d_2) continuation, (v_2) scope)).l(j.a);
	}

	@Override
	public final d_2 i(d_2 continuation, Object value) {
		return new CommandCoroutine(command, continuation);
	}

	@Override
	public final Object l(Object result) {
		String command = this.command;

		f.X(result);
		try {
			Log.d("CommandExecutor", "Executing command: " + command);
			// Root takes precedence; Shizuku is tried only when root is unavailable.
			boolean isRootAvailable = ShellCommandsKt.isRootAvailable();
			if (isRootAvailable) {
				Log.d("CommandExecutor", "Using root");
				return ShellCommandsKt.runRootCommand(command);
			}
			boolean isShizukuAvailable = ShellCommandsKt.isShizukuAvailable();
			if (isShizukuAvailable) {
				Log.d("CommandExecutor", "Using Shizuku");
				return ShellCommandsKt.runShizukuCommand(command);
			}
			Log.e("CommandExecutor", "No root or Shizuku available");
			return "Permission denied: No root or Shizuku";
		} catch (Exception e) {
			Log.e("CommandExecutor", "Command execution failed: " + e.getLocalizedMessage(), e);
			// Exceptions become a message string, so callers must read the text rather than catch.
			return e_2.g("Command execution failed: ", e.getLocalizedMessage());
		}
	}
}
