/*
 * Exercises FileLister against a small storage tree that is built fresh in a temporary folder
 * before each test. The tree holds files in five standard folders, a hidden folder with an image
 * and a hidden image at the top. The tests cover category listings, folder listings with sorting,
 * name search and the recent list.
 */
package com.jalmetro.filemanager.filesystem

import com.jalmetro.filemanager.adapters.data.LayoutElementParcelable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

class FileListerTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var root: File

    /**
     * Creates the parents, writes one byte and sets the modified time, 1,000,000 ms unless given.
     */
    private fun file(path: String, modified: Long = 1_000_000L) =
        File(root, path).apply { parentFile!!.mkdirs(); writeText("x"); setLastModified(modified) }

    private fun names(list: List<LayoutElementParcelable>) = list.map { it.title }

    @Before
    fun storage() {
        root = tmp.root
        file("DCIM/a.jpg"); file("DCIM/b.PNG"); file("Movies/c.mp4"); file("Music/d.mp3")
        file("Documents/e.pdf"); file("Documents/f.docx"); file("Documents/g.txt")
        file("Download/h.apk"); file("Download/i.zip"); file(".vault/j.jpg"); file(".k.jpg")
    }

    @Test
    fun eachCategoryHoldsExactlyItsKindAndNothingHidden() {
        // Categories are string keys. 7 yields the same images as 0, and b.PNG counts despite its
        // upper-case extension. The hidden j.jpg and .k.jpg appear in none of them.
        val expected = mapOf(
            "0" to listOf("a.jpg", "b.PNG"), "1" to listOf("c.mp4"), "2" to listOf("d.mp3"),
            "3" to listOf("e.pdf", "f.docx", "g.txt"), "4" to listOf("h.apk"), "7" to listOf("a.jpg", "b.PNG")
        )
        for ((category, files) in expected) {
            assertEquals(category, files, names(FileLister.list(category, root, true)).sorted())
        }
        // A zip is not a document.
        assertFalse(FileLister.inCategory("3", "i.zip"))
    }

    @Test
    fun aFolderListsItsChildrenFoldersFirstAndHidesDotFilesUnlessAsked() {
        val list = FileLister.list(root.path, root, false)
        // With these sort arguments the five visible folders come out in name order, and the
        // listing holds no files.
        FileLister.sort(list, 0, 1, 0)
        assertEquals(listOf("DCIM", "Documents", "Download", "Movies", "Music"), names(list))
        assertTrue(list.all { it.isDirectory })
        // Showing hidden entries adds .vault and .k.jpg: 5 + 2 = 7.
        assertEquals(7, FileLister.list(root.path, root, true).size)
        assertEquals(listOf("h.apk", "i.zip"), names(FileLister.list(File(root, "Download").path, root, false)).sorted())
    }

    @Test
    fun searchFindsNamesContainingTheTextInAnyCaseOutsideHiddenFolders() {
        assertEquals(listOf("a.jpg"), names(FileLister.search(root, "A.J")))
        // Search matches folders as well as files: do is in Documents, Download and f.docx.
        assertEquals(listOf("Documents", "Download", "f.docx"), names(FileLister.search(root, "do")).sorted())
        assertTrue(FileLister.search(root, "nothing-like-this").isEmpty())
    }

    @Test
    fun recentListsNewestFirst() {
        // Rewriting a file sets a newer time: h.apk at 3,000,000 ms and d.mp3 at 2,000,000 lead
        // the rest at 1,000,000.
        file("Download/h.apk", 3_000_000L)
        file("Music/d.mp3", 2_000_000L)
        assertEquals(listOf("h.apk", "d.mp3"), names(FileLister.recent(root)).take(2))
    }
}
