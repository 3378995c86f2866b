/*
 * Shows the vault help text in tvContent and closes the screen when tvHelpBack is tapped,
 * returning to the screen that opened it.
 */
package com.jalmetro.filemanager.activity

import android.os.Bundle
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.databinding.ActivityHelpBinding

/** Explains the private files; opened from their help icon. */
class HelpActivity : BaseActivity<ActivityHelpBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvContent.setText(R.string.vault_help_content)
        binding.tvHelpBack.setOnClickListener { finish() }
    }
}
