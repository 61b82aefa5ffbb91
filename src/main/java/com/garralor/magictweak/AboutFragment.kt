/*
 * Inflates the about layout and gives each of its three rows an AboutLinkClickListener holding
 * this fragment and the row's position.
 */
package com.garralor.magictweak

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.actions.AboutLinkClickListener

class AboutFragment : Fragment(R.layout.fragment_about) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listOf(R.id.about_donate, R.id.about_youtube, R.id.about_website)
            .forEachIndexed { index, id -> view.findViewById<View>(id).setOnClickListener(AboutLinkClickListener(this, index)) }
    }

    /**
     * Opens the link in whatever app handles ACTION_VIEW for it.
     */
    fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
