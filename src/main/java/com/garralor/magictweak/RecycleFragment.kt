/*
 * Sets up the recycle screen and provides helpers that compare shell output against a fixed list
 * of property and sysctl-style keys. onViewCreated starts an access check in the view lifecycle
 * scope, makes the output text view scrollable and attaches a listener to the title. That listener
 * receives both this fragment and the text view. The companion functions share systemPropKeys: one
 * counts the keys found in a block of output, one deletes each found key from a settings
 * namespace, and updateCounters writes three totals into the screen. typeText is a suspend
 * extension that animates text inside a TextView.
 */
package com.garralor.magictweak

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.actions.NoOpCallback
import app.actions.TweakClickListener
import app.shell.runCommandAsync
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tweaks.AccessCheckAction

class RecycleFragment : Fragment(R.layout.fragment_recycle) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        val fragmentLifecycleScope = viewLifecycleOwner.lifecycleScope
        val noOpCallback = NoOpCallback(1)
        // The access check runs in the view lifecycle scope and is cancelled when the view is destroyed.
        fragmentLifecycleScope.launch {
            AccessCheckAction(noOpCallback, context, null).invoke()
        }
        val title: TextView = view.findViewById(R.id.recycle_now)
        val txt: TextView = view.findViewById(R.id.txt)

        // Lets txt scroll its own content once the text grows taller than the view, without a
        // surrounding ScrollView.
        txt.movementMethod = ScrollingMovementMethod.getInstance()
        // The listener is given this fragment as well as txt, not just the view.
        title.setOnClickListener(TweakClickListener(0, this, txt))
    }

    /**
     * Types text one character at a time on a new line and then erases it, repeating lineNum
     * times. It touches the TextView directly, so it must run on the main thread, for example in
     * lifecycleScope. After each round, the view's text is back to what it was before that round
     * started.
     */
    suspend fun TextView.typeText(text: String, lineNum: Int, delays: Long) {
        // A lineNum below 1 gives an empty range, so nothing is typed.
        for (i in 1..lineNum) {
            // The length before the newline is recorded so that the round can be undone exactly.
            val originalLength = this.text.length
            this.append("\n")
            // The per-character delay uses integer division, so a round lasts about delays ms. For
            // example, delays 1000 with an 8-character text gives 125 ms per character; 1000 with
            // a 3-character text gives 333 ms, 999 ms in all.
            val charDelay = (delays / text.length)
            // Each character is appended on its own, so it shows before the delay that follows it.
            for (i in text) {
                this.append(i.toString())
                delay(charDelay)
            }

            // Cutting back to originalLength removes the newline and every typed character.
            // toString() drops any spans on the kept part.
            this.setText(this.text.subSequence(0, originalLength).toString())
            // A fixed 500 ms pause separates each round from the next.
            delay(500)
        }
    }

    companion object {

        /**
         * Counts list entries that occur as substrings of output, not as whole keys. For example, a
         * "vm.dirty_ratio" in output matches both "dirty_ratio" and "vm.dirty_ratio". Each list entry
         * is counted once per occurrence in the list, no matter how often it appears in output.
         * recycleFragment is not used.
         */
        fun countMatchingKeys(recycleFragment: RecycleFragment, output: String): Int {
            return systemPropKeys.count { key -> output.contains(key) }
        }

        /**
         * Uses the same substring test as countMatchingKeys, so output that holds
         * ro.ril.htcmaskw1.bitmask also triggers a delete of ro.ril.htcmaskw1. Deletes run in list
         * order, and each is awaited before the next. namespace goes into the command as given,
         * and recycleFragment is not used.
         */
        suspend fun deleteMatchingSettings(recycleFragment: RecycleFragment, namespace: String, output: String) {
            for (key in systemPropKeys) {
                if (output.contains(key)) {
                    runCommandAsync("settings delete $namespace $key")
                }
            }
        }

        /**
         * Each safe call skips its update when the fragment has no view, for example after the
         * view is destroyed, instead of throwing. sc, gc and pc go to system_count, global_count
         * and permanent_count in that order.
         */
        fun updateCounters(recycleFragment: RecycleFragment, sc: Int, gc: Int, pc: Int) {
            recycleFragment.view?.findViewById<TextView>(R.id.system_count)?.text = sc.toString()
            recycleFragment.view?.findViewById<TextView>(R.id.global_count)?.text = gc.toString()
            recycleFragment.view?.findViewById<TextView>(R.id.permanent_count)?.text = pc.toString()
        }

        @JvmField
        val systemPropKeys = listOf(
                "dirty_expire_centisecs",
                "dirty_writeback_centisecs",
                "dirty_background_ratio",
                "dirty_ratio",
                "vm.dirty_ratio",
                "vm.oom_kill_allocating_task",
                "vm.vfs_cache_pressure",
                "vm.min_free_kbytes",
                "vm.panic_on_oom",
                "vm.overcommit_memory",
                "vm.min_free_order_shift",
                "vm.laptop_mode",
                "vm.block_dump",
                "vm.oom_dump_tasks",
                "vm.swappiness",
                "vm.drop_caches",
                "kernel.panic",
                "kernel.panic_on_oops",
                "kernel.msgmni",
                "kernel.msgmax",
                "kernel.random.read_wakeup_threshold",
                "kernel.random.write_wakeup_threshold",
                "kernel.hung_task_timeout_secs",
                // kernel.sched* entries
                "kernel.sched_latency_ns",
                "kernel.sched_min_granularity_ns",
                "kernel.sched_wakeup_granularity_ns",
                "kernel.sched_compat_yield",
                "kernel.sched_shares_ratelimit",
                "kernel.sched_child_runs_first",
                // net* entries
                "net.core.wmem_max",
                "net.core.rmem_max",
                "net.core.rmem_default",
                "net.core.wmem_default",
                "net.core.optmem_max",
                "net.unix.max_dgram_qlen",
                "net.ipv4.tcp_moderate_rcvbuf",
                "net.ipv4.route.flush",
                "net.ipv4.udp_rmem_min",
                "net.ipv4.udp_wmem_min",
                "net.ipv4.tcp_rfc1337",
                "net.ipv4.ip_no_pmtu_disc",
                "net.ipv4.tcp_ecn",
                "net.ipv4.tcp_rmem",
                "net.ipv4.tcp_wmem",
                "net.ipv4.tcp_timestamps",
                "net.ipv4.tcp_sack",
                "net.ipv4.tcp_fack",
                "net.ipv4.tcp_window_scaling",
                "net.ipv4.tcp_tw_recycle",
                "net.ipv4.tcp_tw_reuse",
                "net.ipv4.tcp_congestion_control",
                "net.ipv4.tcp_syncookies",
                "net.ipv4.tcp_synack_retries",
                "net.ipv4.tcp_syn_retries",
                "net.ipv4.tcp_max_syn_backlog",
                "net.ipv4.tcp_max_tw_buckets",
                "net.ipv4.icmp_echo_ignore_all",
                "net.ipv4.icmp_echo_ignore_broadcasts",
                "net.ipv4.icmp_ignore_bogus_error_responses",
                "net.ipv4.tcp_no_metrics_save",
                "net.ipv4.tcp_fin_timeout",
                "net.ipv4.tcp_keepalive_intvl",
                "net.ipv4.tcp_keepalive_probes",
                "net.ipv4.tcp_keepalive_time",
                "net.ipv4.ip_forward",
                // net.ipv* entries
                "net.ipv4.conf.all.send_redirects",
                "net.ipv4.conf.default.send_redirects",
                "net.ipv4.conf.all.rp_filter",
                "net.ipv4.conf.default.rp_filter",
                "net.ipv4.conf.all.accept_source_route",
                "net.ipv4.conf.default.accept_source_route",
                "net.ipv4.conf.all.accept_redirects",
                "net.ipv4.conf.default.accept_redirects",
                "net.ipv4.conf.all.secure_redirects",
                "net.ipv4.conf.default.secure_redirects",
                // debug.sf.* entries
                "debug.sf.showbackground",
                "debug.sf.showcpu",
                "debug.sf.showfps",
                "debug.sf.showupdates",
                "debug.sf.vsync",
                // dalvik entries
                "dalvik.vm.debug.alloc",
                "dalvik.vm.heapstartsize",
                "dalvik.vm.heapgrowthlimit",
                "dalvik.vm.heapsize",
                "dalvik.vm.heaptargetutilization",
                "dalvik.vm.heaputilization",
                "dalvik.vm.heapminfree",
                "dalvik.vm.heapmaxfree",
                "dalvik.vm.lockprof.threshold",
                "dalvik.vm.dexopt-flags",
                "dalvik.vm.execution-mode",
                "dalvik.vm.verify-bytecode",
                "dalvik.vm.jmiopts",
                // others
                "persist.sys.dalvik.vm.lib",
                "ro.ril.hsxpa",
                "ro.ril.gprsclass",
                "ro.ril.hep",
                "ro.ril.hsdpa.category",
                "ro.ril.hsupa.category",
                "persist.cust.tel.eons",
                "ro.ril.enable.3g.prefix",
                "ro.ril.htcmaskw1.bitmask",
                "ro.ril.htcmaskw1",
                "ro.ril.def.agps.mode",
                "net.tcp.buffersize.default",
                "net.tcp.buffersize.wifi",
                "net.tcp.buffersize.lte",
                "net.tcp.buffersize.umts",
                "net.tcp.buffersize.evdo",
                "net.tcp.buffersize.evdo_b",
                "net.tcp.buffersize.gprs",
                "net.tcp.buffersize.edge",
                "net.tcp.buffersize.hspa",
                "net.tcp.buffersize.hspap",
                "net.tcp.buffersize.hsupa",
                "net.tcp.buffersize.hsdpa",
                "fs.lease-break-time",
                "fs.file-max",
                "fs.nr_open",
                "fs.inotify.max_queued_events",
                "fs.inotify.max_user_instances",
                "fs.inotify.max_user_watches",
                "vold.post_fs_data_done",
                "windowsmgr.max_events_per_sec",
                "net.dns1",
                "net.dns2",
                "net.rmnet0.dns2",
                "net.ppp0.dns1",
                "net.ppp0.dns2",
                "net.rmnet0.dns1",
                "net.wlan0.dns1",
                "net.wlan0.dns2",
                "net.eth0.dns1",
                "net.eth0.dns2",
                "net.gprs.dns1",
                "net.gprs.dns2"
            )
    }
}
