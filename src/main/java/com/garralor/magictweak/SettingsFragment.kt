/*
 * Builds the settings screen. Eight rows get a SettingsClickListener keyed by their position, and
 * the about row moves to the about screen through the navigation graph.
 */
package com.garralor.magictweak

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.actions.SettingsClickListener

class SettingsFragment : Fragment(R.layout.fragment_settings) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The position in this list is the listener's kind: 0 the bug report, 1 to 7 the links.
        listOf(
            R.id.settings_bug_report,
            R.id.settings_youtube,
            R.id.settings_telegram,
            R.id.settings_website,
            R.id.settings_donate,
            R.id.settings_android_dev,
            R.id.settings_app_site,
            R.id.settings_membership,
        ).forEachIndexed { kind, id -> view.findViewById<View>(id).setOnClickListener(SettingsClickListener(this, kind)) }
        // The about row navigates by action id instead of through a listener kind, so it is kept
        // out of the numbered list.
        view.findViewById<View>(R.id.settings_about).setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.action_about)
        }
    }

    /**
     * Hands the address to any app that handles ACTION_VIEW.
     */
    fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
