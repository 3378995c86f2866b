/*
 * Fetches an app store listing page with Jsoup, scrapes the version text beside the "Current
 * Version" label, and compares it with the build's version name; it also opens the store listing
 * for a package. startCheckVersion drives the check through getVersionGooglePlay, which is a
 * blocking network call with a 30 second timeout, so Android requires it to run off the main
 * thread. The scraped value passes through the shared newVersion field, which is reset at the
 * start of each fetch.
 */
package com.jalmetro.filemanager.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.jalmetro.filemanager.BuildConfig
import java.io.IOException
import org.jsoup.Jsoup

object CheckUpdateUtils {
    /** Setting that replaces the Play listing address, e.g. with a local page in tests. */
    const val KEY_PAGE_URL = "key_update_page_url"
    private val tag = javaClass.simpleName + "=="
    /**
     * Cleared at the start of each fetch, so a failed fetch returns null rather than the previous
     * result.
     */
    private var newVersion: String? = null
    private fun getVersionGooglePlay(): String? {
        newVersion = null
        try {
            // A stored page address takes precedence; otherwise the Play listing is requested with
            // hl=en so the page carries the English label searched for below.
            val url = KVUtils.get()?.getString(KEY_PAGE_URL)
                ?: "https://play.google.com/store/apps/details?id=${BuildConfig.APPLICATION_ID}&hl=en"
            val doc = Jsoup.connect(url)
                .timeout(30000)
                .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                .referrer("http://www.google.com")
                .get()
            // Matches elements whose own text, not their children's, contains the phrase.
            val newerVersionElements = doc.getElementsContainingOwnText("Current Version")
            newerVersionElements.forEach {
                LogTracer.print(tag, "ele:$it")
                if (it.siblingElements() != null) {
                    LogTracer.print(
                        tag, "ele.siblingElements:${it.siblingElements()}"
                    )
                    val siblings = it.siblingElements()
                    // Each sibling overwrites newVersion, so the last sibling of the last matching
                    // element wins: a label with one sibling "1.2.0" yields "1.2.0".
                    siblings.forEach { sibling ->
                        newVersion = sibling.text()
                    }
                }
            }
        } catch (e: IOException) {
            // A timeout or HTTP error is swallowed and the method returns null, which
            // startCheckVersion reports as not different.
            e.printStackTrace()
        }
        return newVersion
    }
    /**
     * Returns (local, remote, differs). No remote version found counts as not different. If the
     * check throws, it returns (null, null, false).
     */
    fun startCheckVersion(): Triple<String?, String?, Boolean> {
        val localVersionName = BuildConfig.VERSION_NAME
        try {
            val versionName = getVersionGooglePlay()
            LogTracer.print(tag, "versionName:$versionName")
            LogTracer.print(tag, "VERSION_CODE:${BuildConfig.VERSION_NAME}")

            // Plain string inequality, not an ordering: local "1.0.3" with remote "1.0.4" gives
            // true, remote "1.0.2" also gives true, and remote null gives false.
            return Triple(localVersionName, versionName, versionName != null && versionName != BuildConfig.VERSION_NAME)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Triple(null, null, false)
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun jumpToGooglePlay(activity: Activity?, packageName: String = BuildConfig.APPLICATION_ID) {
        // A null activity makes this a no-op.
        activity ?: return
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("market://details?id=$packageName")
        }
        val packageManager = activity.packageManager
        if (packageManager != null && intent.resolveActivity(packageManager) != null) {
            activity.startActivity(intent)
        } else {
            val url = "https://play.google.com/store/apps/details?id=$packageName"
            intent.data = Uri.parse(url)
            activity.startActivity(intent)
        }
    }
}
