/*
 * Turns an IconDataParcelable into a Glide request tied to the fragment's lifecycle. The request
 * serves either the adapter binding a row or a ListPreloader asking by position.
 */
package com.jalmetro.filemanager.adapters.glide

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.jalmetro.filemanager.adapters.data.IconDataParcelable
import com.jalmetro.filemanager.filesystem.FileTypes

/**
 * Builds the thumbnail loads for a list of icons: the picture itself for images, the app icon
 * inside the archive for APK files, the kind's drawable otherwise. isCircled crops to a circle.
 */
class RecyclerPreloadModelProvider(
    private val fragment: Fragment,
    private val icons: List<IconDataParcelable>,
    private val isCircled: Boolean
) : ListPreloader.PreloadModelProvider<IconDataParcelable> {

    override fun getPreloadItems(position: Int): List<IconDataParcelable> =
        if (position in icons.indices) listOf(icons[position]) else emptyList()

    override fun getPreloadRequestBuilder(iconData: IconDataParcelable): RequestBuilder<Drawable>? {
        val requestManager = Glide.with(fragment)
        val request = when {
            iconData.type != IconDataParcelable.IMAGE_FROMFILE -> requestManager.load(iconData.image)
            // An APK path loads the Drawable from apkIcon, which parses the archive on the calling
            // thread.
            FileTypes.typeOf(iconData.path) == FileTypes.APK -> requestManager.load(apkIcon(iconData.path))
            else -> requestManager.load(iconData.path)
        }
        return if (isCircled) request.circleCrop() else request
    }

    private fun apkIcon(path: String): Drawable? {
        val packageManager = fragment.requireContext().packageManager
        val info = packageManager.getPackageArchiveInfo(path, 0)?.applicationInfo ?: return null
        // Pointing both source dirs at the archive lets loadIcon read the icon from it; an archive
        // the package manager cannot parse yields null.
        info.sourceDir = path
        info.publicSourceDir = path
        return info.loadIcon(packageManager)
    }
}
