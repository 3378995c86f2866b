/*
 * Drives the FTP screen under Robolectric with a connection entry passed in the launch intent. The
 * start/stop button is clicked, and the service that the activity asked to start is then built and
 * started by hand, so a real server listens on a free local port. A small raw FTP client logs in,
 * lists and downloads over passive-mode data connections, and confirms that a wrong password is
 * refused. A second test opens the edit dialog twice to check that masking of the password field
 * follows the screen's show-password toggle.
 */
package com.jalmetro.filemanager.activity

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.asynchronous.services.ftp.FtpService
import com.jalmetro.filemanager.database.models.explorer.FtpConnectionEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.Closeable
import java.io.File
import java.net.ConnectException
import java.net.ServerSocket
import java.net.Socket

@RunWith(RobolectricTestRunner::class)
class FtpActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun startServesTheSharePathWithTheEntrysCredentialsAndStopEndsIt() {
        val share = tmp.newFolder("share")
        File(share, "hello.txt").writeText("hi pc")
        // Binding port 0 makes the OS pick a free port, and use closes the socket at once so the
        // service can bind that port.
        val port = ServerSocket(0).use { it.localPort }
        // The entry carries the port as a string and the share folder as its path; user and pw are
        // the credentials the server must accept.
        val entry = FtpConnectionEntry(1, "pc", "ftp", "user", "pw", "$port", share.path, "false", null, "false", null, null, null, null)
        val activity = Robolectric.buildActivity(FtpActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), FtpActivity::class.java).putExtra(FtpService.KEY_ENTRY, entry)).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())

        activity.binding.startStopButton.performClick()
        // Robolectric only records a started service, so the recorded intent is used to create the
        // service and deliver onStartCommand with start id 1; until then nothing listens.
        val service = Robolectric.buildService(FtpService::class.java, app.nextStartedService).create().startCommand(0, 1)
        assertEquals("Running", activity.binding.textViewFtpStatus.text.toString())
        // The shown URL must end with the chosen port.
        assertTrue(activity.binding.textViewFtpUrl.text.endsWith(":$port"))
        FtpClient(port).use {
            // 331 means the user name was taken and a password is needed, and 230 means login
            // succeeded.
            it.command("USER user", 331)
            it.command("PASS pw", 230)
            // Each transfer opens its own passive data connection, so LIST and RETR each get a
            // fresh one.
            assertTrue(it.transfer("LIST").contains("hello.txt"))
            assertEquals("hi pc", it.transfer("RETR hello.txt"))
        }
        FtpClient(port).use {
            it.command("USER user", 331)
            // A fresh control connection checks that the server answers a wrong password with 530.
            it.command("PASS wrong", 530)
        }

        activity.binding.startStopButton.performClick()
        // The second click only asks the system to stop the service; destroy must be called by
        // hand before the server shuts down and the status reads Stopped.
        assertEquals(FtpService::class.java.name, app.nextStoppedService.component!!.className)
        service.destroy()
        assertEquals("Stopped", activity.binding.textViewFtpStatus.text.toString())
        // After destroy nothing listens on the port, so a plain connect throws ConnectException.
        assertThrows(ConnectException::class.java) { Socket("127.0.0.1", port).close() }
    }

    /** The edit dialog opens with the entry's credentials, its password hidden or shown as on the screen. */
    @Test
    fun editDialogShowsThePasswordOnlyWhenTheScreenShowsIt() {
        val entry = FtpConnectionEntry(1, "pc", "ftp", "user", "pw", "2121", tmp.root.path, "false", null, "false", null, null, null, null)
        val activity = Robolectric.buildActivity(FtpActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), FtpActivity::class.java).putExtra(FtpService.KEY_ENTRY, entry)).setup().get()
        // The first round runs with the password hidden; the toggle click at the end of the round
        // makes the second round run with it shown.
        for (shown in listOf(false, true)) {
            activity.binding.ibEdit.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals("user", dialog.findViewById<EditText>(R.id.dialog_edit_name)!!.text.toString())
            val password = dialog.findViewById<EditText>(R.id.dialog_edit_pwd)!!
            assertEquals("pw", password.text.toString())
            // Masking is detected through the transformation method: a
            // PasswordTransformationMethod means hidden.
            assertEquals(!shown, password.transformationMethod is PasswordTransformationMethod)
            dialog.dismiss()
            activity.binding.ftpPasswordVisible.performClick()
        }
    }

    /** A raw FTP control connection on 127.0.0.1; each reply's code is checked. */
    private class FtpClient(port: Int) : Closeable {
        /**
         * The five-second read timeout makes a missing reply fail the test instead of hanging it.
         */
        private val socket = Socket("127.0.0.1", port).apply { soTimeout = 5000 }
        private val reader = socket.getInputStream().bufferedReader()
        private val writer = socket.getOutputStream().bufferedWriter()

        init {
            // The server sends a 220 greeting on each new control connection before any command.
            reply(220)
        }

        fun reply(code: Int): String {
            var line = reader.readLine()
            // Continuation lines of a multi-line reply have '-' after the code, as in
            // "230-Welcome", and are skipped until the final line, such as "230 OK"; a bare "226"
            // stops the loop.
            while (line.length > 3 && line[3] == '-') line = reader.readLine()
            // The whole reply line is the assertion message, so a wrong code shows the server's
            // text.
            assertEquals(line, code, line.take(3).toInt())
            return line
        }

        fun command(command: String, code: Int): String {
            // FTP commands end with CRLF, and flush is needed because the writer buffers.
            writer.write("$command\r\n")
            writer.flush()
            return reply(code)
        }

        fun transfer(command: String): String {
            val n = Regex("(\\d+),(\\d+),(\\d+),(\\d+),(\\d+),(\\d+)").find(command("PASV", 227))!!
                .groupValues.drop(1).map { it.toInt() }
            // The data port is p1*256+p2, so 4,1 gives 1025. The data socket is connected before
            // the command is sent, then 150 is expected.
            Socket("127.0.0.1", n[4] * 256 + n[5]).use { data ->
                command(command, 150)
                // readText returns once the server closes the data connection, and the server then
                // sends 226.
                val text = data.getInputStream().bufferedReader().readText()
                reply(226)
                return text
            }
        }

        override fun close() = socket.close()
    }
}
