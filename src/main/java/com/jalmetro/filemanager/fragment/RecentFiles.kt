package com.jalmetro.filemanager.fragment

import android.os.Environment
import androidx.fragment.app.Fragment
import com.jalmetro.filemanager.adapters.data.LayoutElementParcelable
import com.jalmetro.filemanager.filesystem.FileLister

/**
 * The newest files on the storage (the Files tab's "6" list), for fragment's recent strip. Null
 * when fragment has left its activity or the storage cannot be read.
 */
fun loadRecentList(fragment: Fragment): ArrayList<LayoutElementParcelable>? {
    // A fragment that has left its activity has no context; stop before touching storage.
    fragment.context ?: return null
    val root = Environment.getExternalStorageDirectory()
    // An unreadable root gives null, not an empty list.
    if (!root.canRead()) return null
    return FileLister.recent(root)
}
