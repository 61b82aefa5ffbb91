/*
 * Suspend body that runs one shell command and resolves to a String. It logs the command, uses
 * root when it is granted, falls back to Shizuku, and otherwise returns a permission-denied
 * message. invoke builds a fresh instance through create and runs it, and any exception from the
 * checks or runners becomes a failure message instead of propagating.
 */
package app.shell;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import android.util.Log;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class CommandCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public final String command;

	public CommandCoroutine(String command, Continuation continuation) {
		// The arity 2 matches Function2, whose two arguments are the scope and the continuation.
		super(2, continuation);

		this.command = command;
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		// Builds a fresh instance for each call and starts it with Unit as the initial result.
		return ((CommandCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		// The value argument (the scope) is ignored; only the command carries over to the new
		// instance.
		return new CommandCoroutine(command, continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		String command = this.command;

		// Rethrows at once if the resume value holds a failure, before any command work starts.
		ResultKt.throwOnFailure(result);
		try {
			Log.d("CommandExecutor", "Executing command: " + command);
			boolean isRootAvailable = ShellCommandsKt.isRootAvailable();
			// Root wins even when Shizuku is also available; Shizuku is checked only when root is
			// not granted.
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
			return "Command execution failed: " + e.getLocalizedMessage();
		}
	}
}
