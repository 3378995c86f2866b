/*
 * Classifies files by extension and lists them for the browser. FileTypes maps a lowercase
 * extension to a type code and a type to an icon. FileLister uses those codes to pick category
 * members and walks the storage root for categories, recent files and search, wrapping each hit as
 * a LayoutElementParcelable. sort orders a listing in place by the chosen key, direction and
 * folder placement.
 */
package com.jalmetro.filemanager.filesystem

import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.adapters.data.LayoutElementParcelable
import java.io.File
import java.util.Locale

/**
 * File kinds (LayoutElementParcelable.filetype), told apart by the name's extension.
 */
object FileTypes {
    const val NOT_KNOWN = -1
    const val TEXT = 0
    const val AUDIO = 1
    const val DOCUMENT = 3
    const val COMPRESSED = 4
    const val APK = 8
    const val PDF = 9
    const val VIDEO = 13
    const val IMAGE = 14

    /**
     * Each extension maps to one type; the local put stores every listed extension under the given
     * type.
     */
    private val byExtension = HashMap<String, Int>().apply {
        fun put(type: Int, vararg extensions: String) = extensions.forEach { put(it, type) }
        put(IMAGE, "jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif")
        put(VIDEO, "mp4", "mkv", "avi", "3gp", "mov", "webm", "flv", "wmv", "m4v", "ts")
        put(AUDIO, "mp3", "wav", "ogg", "flac", "aac", "m4a", "amr", "wma", "opus", "mid", "midi")
        put(PDF, "pdf")
        put(DOCUMENT, "doc", "docx", "xls", "xlsx", "ppt", "pptx", "odt", "ods", "odp", "rtf", "csv")
        put(TEXT, "txt", "log", "json", "xml", "md", "html", "htm")
        put(COMPRESSED, "zip", "rar", "7z", "tar", "gz", "bz2", "xz")
        put(APK, "apk")
    }

    /**
     * Takes the text after the last dot, lowercased: "Photo.JPG" gives IMAGE, "a.tar.gz" gives
     * COMPRESSED, and a name with no dot gives NOT_KNOWN.
     */
    @JvmStatic
    fun typeOf(name: String): Int =
        byExtension[name.substringAfterLast('.', "").lowercase(Locale.ROOT)] ?: NOT_KNOWN

    @JvmStatic
    fun iconOf(type: Int, isDirectory: Boolean): Int = if (isDirectory) R.drawable.ic_files_folder else when (type) {
        IMAGE -> R.drawable.ic_files_image
        VIDEO -> R.drawable.ic_files_video
        AUDIO -> R.drawable.ic_files_audio
        PDF, DOCUMENT, TEXT -> R.drawable.ic_files_doc
        COMPRESSED -> R.drawable.ic_files_archive
        APK -> R.drawable.ic_files_apk
        else -> R.drawable.ic_files_unknown
    }
}

/**
 * Lists a folder, a category ("0" images, "1" videos, "2" audio, "3" documents, "4" apps, "6"
 * recent, "7" photos to import into the vault), or a search. Categories, recent files and search
 * look through the whole storage root but never into hidden folders, so the vault stays out.
 */
object FileLister {
    const val RECENT = "6"
    private const val RECENT_LIMIT = 20
    /**
     * Maps each category key to the file types it shows; "7" shares the image set with "0".
     */
    private val CATEGORIES = mapOf(
        "0" to setOf(FileTypes.IMAGE),
        "1" to setOf(FileTypes.VIDEO),
        "2" to setOf(FileTypes.AUDIO),
        "3" to setOf(FileTypes.DOCUMENT, FileTypes.PDF, FileTypes.TEXT),
        "4" to setOf(FileTypes.APK),
        "7" to setOf(FileTypes.IMAGE)
    )

    @JvmStatic
    fun isCategory(path: String): Boolean = path == RECENT || path in CATEGORIES

    @JvmStatic
    fun inCategory(category: String, name: String): Boolean =
        CATEGORIES[category]?.contains(FileTypes.typeOf(name)) == true

    @JvmStatic
    fun list(path: String, root: File, showHidden: Boolean): ArrayList<LayoutElementParcelable> = when {
        // Any path that is neither RECENT nor a category key is listed as a folder; listFiles
        // gives null for a missing or unreadable folder, which becomes an empty list.
        path == RECENT -> recent(root)
        path in CATEGORIES -> elements(walk(root).filter { it.isFile && inCategory(path, it.name) })
        else -> elements((File(path).listFiles() ?: emptyArray()).asSequence()
            .filter { showHidden || !it.name.startsWith(".") })
    }

    /** Files under root, newest first. */
    @JvmStatic
    fun recent(root: File): ArrayList<LayoutElementParcelable> =
        elements(walk(root).filter { it.isFile }.sortedByDescending { it.lastModified() }.take(RECENT_LIMIT))

    /** Files and folders under root whose name contains query, ignoring case. */
    @JvmStatic
    fun search(root: File, query: String): ArrayList<LayoutElementParcelable> =
        elements(walk(root).filter { it != root && it.name.contains(query, ignoreCase = true) })

    /**
     * Sorts by sortby (0 name, 1 last modified, 2 size, 3 type), ascending when asc is 1 and
     * descending when -1; dsort 0 puts folders first, 1 files first, 2 mixes them.
     */
    @JvmStatic
    fun sort(list: MutableList<LayoutElementParcelable>, sortby: Int, asc: Int, dsort: Int) {
        // The type order compares extensions and breaks ties by name, so files without an
        // extension (empty key) come first when ascending.
        val byKey: Comparator<LayoutElementParcelable> = when (sortby) {
            1 -> compareBy { it.date }
            2 -> compareBy { it.longSize }
            3 -> compareBy<LayoutElementParcelable> { it.title.substringAfterLast('.', "").lowercase(Locale.ROOT) }
                .thenBy { it.title.lowercase(Locale.ROOT) }
            else -> compareBy { it.title.lowercase(Locale.ROOT) }
        }
        // A negative asc reverses only the key; the folder placement chosen by dsort stays the
        // same either way.
        val ordered = if (asc < 0) byKey.reversed() else byKey
        list.sortWith(when (dsort) {
            // false sorts before true, so keying on !isDirectory puts folders first.
            0 -> compareBy<LayoutElementParcelable> { !it.isDirectory }.then(ordered)
            1 -> compareBy<LayoutElementParcelable> { it.isDirectory }.then(ordered)
            else -> ordered
        })
    }

    /**
     * onEnter stops descent into hidden folders and filter drops hidden entries themselves; root
     * is exempt from both, even when its own name starts with a dot.
     */
    private fun walk(root: File): Sequence<File> =
        root.walkTopDown().onEnter { it == root || !it.name.startsWith(".") }.filter { it == root || !it.name.startsWith(".") }

    private fun elements(files: Sequence<File>): ArrayList<LayoutElementParcelable> =
        files.mapTo(ArrayList()) { LayoutElementParcelable(RootHelper.generateBaseFile(it, true)) }
}
