/*
 * Shared helpers for the Robolectric tests. newDevice sets the JVM-wide properties that the shell
 * behind device() reads, and settle and startApp drive the main looper so the app's asynchronous
 * work can finish before the asserts.
 */
package com.garralor.magictweak

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.topjohnwu.superuser.Shell
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** A fresh device folder for the root-shell stand-in; root granted unless [root] is false. */
fun newDevice(root: Boolean = true): File {
    val dir = Files.createTempDirectory("device").toFile()
    // These are JVM-wide system properties, so the latest newDevice call decides the folder and
    // the root state for every later command.
    System.setProperty("device.dir", dir.path)
    System.setProperty("device.root", root.toString())
    return dir
}

/** Runs a command on the device stand-in, as the app's root shell does. */
fun device(command: String): String = Shell.cmd(command).exec().out.joinToString("\n")

/** Gives the host what a phone has: an active network with internet. */
fun addInternet() {
    val cm = RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    // The capabilities attach to whatever the current active network is.
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}

/**
 * Lets the app run for [millis] of its main-thread clock, in small steps so that repeated delays
 * go on, giving its background threads real time to answer, then a little longer for work still
 * under way; stops early once [done] holds.
 */
fun settle(millis: Long = 0, done: () -> Boolean = { false }) {
    val looper = shadowOf(Looper.getMainLooper())
    var left = millis
    var quiet = 0
    // quiet++ is reached only once left is 0, giving up to 60 extra rounds of about 5 ms real
    // time. settle never fails, so callers assert afterwards. Example: settle(25) idles the clock
    // by 10, 10 and 5 ms, then runs the quiet rounds.
    while (!done() && (left > 0 || quiet++ < 60)) {
        looper.idle()
        Thread.sleep(if (left > 0) 1 else 5)
        val step = minOf(left, 10)
        if (step > 0) looper.idleFor(Duration.ofMillis(step))
        left -= step
    }
    looper.idle()
}

/** Starts the app as the launcher does and lets its start-up run. */
fun startApp(): MenuActivity {
    // setup() takes the activity through create, start and resume.
    val activity = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
    settle(1000)
    return activity
}
