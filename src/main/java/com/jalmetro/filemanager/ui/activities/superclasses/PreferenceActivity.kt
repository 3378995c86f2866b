/*
 * A base activity that exposes preference lookups, the accent colour, the application config and
 * its utilities provider as computed properties. Each getter reads its value again on every
 * access, so nothing is cached between calls.
 */
package com.jalmetro.filemanager.ui.activities.superclasses

import android.content.SharedPreferences
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.ui.provider.UtilitiesProvider

open class PreferenceActivity : AppCompatActivity() {

    /**
     * Fetches the default SharedPreferences for this activity on each access.
     */
    val prefs: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(this)

    val isRootExplorer: Boolean
        get() = getBoolean("rootmode")

    /**
     * Returns 1 when no tab has been stored yet.
     */
    val currentTab: Int
        get() = prefs.getInt("current_tab", 1)

    /**
     * Only the listed keys are accepted, each with its own default. For example, an unset
     * "showHidden" returns false and an unset "showThumbs" returns true. Any other key throws
     * IllegalArgumentException, so a new key must be added here together with its default.
     */
    fun getBoolean(key: String): Boolean {
        return when (key) {
            "goBack_checkbox" -> prefs.getBoolean(key, false)
            "showFileSize" -> prefs.getBoolean(key, true)
            "colorednavigation" -> prefs.getBoolean(key, false)
            "sidebar_quickaccess_enable" -> prefs.getBoolean(key, true)
            "showPermissions" -> prefs.getBoolean(key, false)
            "showDividers" -> prefs.getBoolean(key, true)
            "rootmode" -> prefs.getBoolean(key, false)
            "legacyListing" -> prefs.getBoolean(key, false)
            "view" -> prefs.getBoolean(key, true)
            "circularimages" -> prefs.getBoolean(key, false)
            "sidebar_folders_enable" -> prefs.getBoolean(key, true)
            "books_added" -> prefs.getBoolean(key, false)
            "showHidden" -> prefs.getBoolean(key, false)
            "showLastModified" -> prefs.getBoolean(key, true)
            "showThumbs" -> prefs.getBoolean(key, true)
            "typeablepaths" -> prefs.getBoolean(key, false)
            "showHeaders" -> prefs.getBoolean(key, true)
            "needtosethome" -> prefs.getBoolean(key, true)
            "coloriseIcons" -> prefs.getBoolean(key, true)
            "texteditor_newstack" -> prefs.getBoolean(key, false)

            else -> throw IllegalArgumentException("Please map '$key'")
        }
    }

    val accent: Int
        @ColorInt
        get() = ContextCompat.getColor(this, R.color.accent)

    /**
     * The cast throws ClassCastException if the application is not an AppConfig.
     */
    val appConfig: AppConfig
        get() = this.application as AppConfig

    val utilsProvider: UtilitiesProvider
        get() = appConfig.utilsProvider
}
