/*
 * Gives Kotlin callers suspending and plain names that pass straight to ShellCommandsKt.
 * runCommandAsync hands its own continuation on, so the caller suspends only if that call does.
 */
@file:JvmName("ShellCommands")

package app.shell

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The names Kotlin callers import; the work is ShellCommandsKt's.

suspend fun runCommandAsync(command: String): String =
    suspendCoroutineUninterceptedOrReturn<String> { ShellCommandsKt.runCommandAsync(command, it) }

fun isRootAvailable(): Boolean = ShellCommandsKt.isRootAvailable()

fun isShizukuAvailable(): Boolean = ShellCommandsKt.isShizukuAvailable()
