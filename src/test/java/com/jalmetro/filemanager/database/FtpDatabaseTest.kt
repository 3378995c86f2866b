/*
 * Runs the FTP connection DAO through one insert, update and delete sequence and reads the names
 * back. Every DAO call goes through offMain, which runs the block on a fresh single-thread
 * executor and blocks until it has the result.
 */
package com.jalmetro.filemanager.database

import com.jalmetro.filemanager.database.models.explorer.FtpConnectionEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class FtpDatabaseTest {
    /**
     * Only the uid and the name vary; every other field is fixed.
     */
    private fun entry(uid: Int, name: String) =
        FtpConnectionEntry(uid, name, "ftp", "user", "pw", "2122", "/sdcard", "false", null, "false", null, null, null, null)

    /** Room refuses DAO calls on the main thread, which the test thread is. */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    @Test
    fun entriesAreAddedEditedAndDeletedAfterTheBundledDefault() {
        val dao = FtpDatabase[RuntimeEnvironment.getApplication()].ftpConnectionsDao()!!
        val names = offMain {
            dao.insertFtp(entry(1, "pc"))
            dao.insertFtp(entry(2, "laptop"))
            dao.updateFtp(entry(1, "desktop"))
            dao.deleteFtp(entry(2, "laptop"))
            dao.getAll().map { it.connection_name }
        }
        // The bundled Cloud storage entry comes first, laptop is gone and pc shows its new name.
        assertEquals(listOf("Cloud storage", "desktop"), names)
    }
}
