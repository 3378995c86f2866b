/*
 * Shows the about screen: the back control closes the activity, two underlined text views open
 * fixed web pages through launchUrl, and a setting_about page-exposure event is sent on each
 * onCreate.
 */
package com.jalmetro.filemanager.activity

import android.os.Bundle
import android.text.Html
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.databinding.ActivityAboutBinding
import com.jalmetro.filemanager.utils.AppEvent

class AboutActivity : BaseActivity<ActivityAboutBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getBinding()?.apply {
            back.setOnClickListener { finish() }
            // Wrapping the string resource in u tags makes Html.fromHtml render the label
            // underlined.
            tvClickPp.text = Html.fromHtml("<u>${getString(R.string.pp)}</u>")
            tvClickTs.text = Html.fromHtml("<u>${getString(R.string.ts)}</u>")
            tvClickPp.setOnClickListener { launchUrl("https://app-docs.example/privacy_policy.html") }
            tvClickTs.setOnClickListener { launchUrl("https://app-docs.example/file_service_term.html") }
        }
        AppEvent.sendPageExpose("setting_about")
    }
}
