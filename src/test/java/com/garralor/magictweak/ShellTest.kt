/*
 * Checks the shell helpers. runCommandAsync runs commands on a root-granted device folder and
 * refuses them with a fixed message when root is off, and Shizuku failures come back as text.
 * AccessCheckAction then runs its callback only while access is granted.
 */
package com.garralor.magictweak

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.shell.ShellCommandsKt
import app.shell.runCommandAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import tweaks.AccessCheckAction

@RunWith(RobolectricTestRunner::class)
class ShellTest {
    @Test
    fun commandsRunAsRootOnTheDevice() {
        newDevice()
        runBlocking {
            assertEquals("hello", runCommandAsync("echo hello"))
            runCommandAsync("settings put global k 1")
            // The put and the get share the device folder, so the value written reads back.
            assertEquals("1", runCommandAsync("settings get global k"))
        }
    }

    @Test
    fun withoutRootOrShizukuTheCommandIsRefused() {
        val dir = newDevice(root = false)
        runBlocking {
            assertEquals("Permission denied: No root or Shizuku", runCommandAsync("settings put global k 1"))
        }
        // settings/global is where the device folder keeps global settings; its absence shows the
        // refused put wrote nothing.
        assertFalse(dir.resolve("settings/global").exists())
    }

    @Test
    fun aFailedShizukuCommandComesBackAsText() {
        // No Shizuku service answers here, so starting the process fails.
        assertTrue(ShellCommandsKt.runShizukuCommand("ls").startsWith("Exception during Shizuku execution: "))
    }

    @Test
    fun scanCacheActionRunsTheCallbackOnlyWithAccess() {
        newDevice()
        val activity = startApp()
        var runs = 0
        CoroutineScope(Dispatchers.Main).launch { AccessCheckAction({ runs++ }, activity, null).invoke() }
        settle { runs == 1 }
        assertEquals(1, runs)

        // Turns root off for the same device folder without making a new one, so the second action
        // sees no access.
        System.setProperty("device.root", "false")
        CoroutineScope(Dispatchers.Main).launch { AccessCheckAction({ runs++ }, activity, null).invoke() }
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.no_access_title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text)
        // runs stays 1: the denied action showed the dialog instead of calling back.
        assertEquals(1, runs)
    }
}
