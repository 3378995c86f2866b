/*
 * FTP server screen. The entry comes from the intent, or else from a background read of the first
 * saved row. showEntry redraws status, button, address, user, password and path from the entry and
 * FtpService.running; it runs on every change of running, on the eye toggle and after edits. The
 * start button starts FtpService with the entry, or stops it while it runs. The edit dialog
 * changes the entry in place, restarts a running server with it and writes it to the database on
 * the single executor thread.
 */
package com.jalmetro.filemanager.activity

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.asynchronous.services.ftp.FtpService
import com.jalmetro.filemanager.database.FtpDatabase
import com.jalmetro.filemanager.database.models.explorer.FtpConnectionEntry
import com.jalmetro.filemanager.databinding.ActivityFtpBinding
import com.jalmetro.filemanager.utils.DialogManager
import com.jalmetro.filemanager.view.CustomDialog
import java.util.concurrent.Executors

/**
 * Transfer to PC: serves the entry it is given (from FtpListActivity) or else the first saved
 * entry through FtpService, and shows its address, credentials, path and the server status.
 */
class FtpActivity : BaseActivity<ActivityFtpBinding>() {
    /**
     * Null until the intent or the database supplies one; start and edit do nothing meanwhile.
     */
    private var entry: FtpConnectionEntry? = null
    private var showPassword = false
    private val executor = Executors.newSingleThreadExecutor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        entry = intent.getParcelableExtra(FtpService.KEY_ENTRY)
        if (entry == null) {
            executor.execute {
                // An empty table leaves entry null, so only the status and button are shown.
                val first = FtpDatabase[this].ftpConnectionsDao()!!.getAll().firstOrNull()
                runOnUiThread { entry = first; showEntry() }
            }
        }
        binding.startStopButton.setOnClickListener {
            // A null running value, before the service first reports, counts as stopped.
            if (FtpService.running.value == true) {
                stopService(Intent(this, FtpService::class.java))
            } else {
                entry?.let { startServer(it) }
            }
        }
        binding.ftpPasswordVisible.setOnClickListener {
            showPassword = !showPassword
            showEntry()
        }
        binding.ibEdit.setOnClickListener { entry?.let { editEntry(it) } }
        // If running already holds a value, the observer receives it once it becomes active, which
        // draws the screen.
        FtpService.running.observe(this) { showEntry() }
    }

    private fun startServer(entry: FtpConnectionEntry) {
        startService(Intent(this, FtpService::class.java).putExtra(FtpService.KEY_ENTRY, entry))
    }

    private fun showEntry() {
        // Status and button are refreshed even while no entry is known.
        val running = FtpService.running.value == true
        binding.textViewFtpStatus.setText(if (running) R.string.vault_ftp_running else R.string.vault_ftp_stopped)
        binding.startStopButton.setText(if (running) R.string.vault_ftp_stop else R.string.vault_ftp_start)
        binding.ftpPasswordVisible.setImageResource(if (showPassword) R.drawable.eye_on else R.drawable.eye_off)
        val entry = entry ?: return
        val address = FtpService.getLocalInetAddress(this)?.hostAddress
        binding.textViewFtpUrl.text =
            if (address == null) getString(R.string.vault_ftp_no_network) else "ftp://$address:${entry.port}"
        // anonymous is kept as the string "true" or "false".
        binding.textViewFtpUsername.text = if (entry.anonymous == "true") "anonymous" else entry.username
        // Masked as one star per character, e.g. a 6-character password shows ******; a null
        // password shows nothing.
        binding.textViewFtpPassword.text = if (showPassword) entry.password else "*".repeat(entry.password?.length ?: 0)
        binding.textViewFtpPath.text = entry.share_path
    }

    /** Edits user, password and anonymous login; a running server is restarted with them. */
    private fun editEntry(entry: FtpConnectionEntry) {
        // The anonymous choice lives in this local until save, and the radio button's checked
        // state is set by hand on each click.
        var anonymous = entry.anonymous == "true"
        val values = Bundle().apply {
            putString("tempUsername", entry.username)
            putString("tempPwd", entry.password)
            putBoolean("tempAnon", anonymous)
            putBoolean("tempEye", showPassword)
        }
        DialogManager.showFtpEditDialog(this, CustomDialog.OnCustomDialogItemClickListener { dialog, view ->
            val username = dialog.findViewById<EditText>(R.id.dialog_edit_name)
            val password = dialog.findViewById<EditText>(R.id.dialog_edit_pwd)
            when (view.id) {
                R.id.dialog_edit_rb -> {
                    anonymous = !anonymous
                    (view as RadioButton).isChecked = anonymous
                    // Anonymous login hides the user and password fields.
                    dialog.findViewById<View>(R.id.dialog_edit_group).visibility = if (anonymous) View.GONE else View.VISIBLE
                }
                R.id.dialog_edit_eye -> {
                    // Toggles only the dialog field's masking, not the screen's showPassword.
                    val hidden = password.transformationMethod is PasswordTransformationMethod
                    password.transformationMethod =
                        if (hidden) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
                    (view as ImageView).setImageResource(if (hidden) R.drawable.eye_on else R.drawable.eye_off)
                }
                R.id.dialog_edit_cancel -> dialog.dismiss()
                R.id.dialog_edit_save -> {
                    // With anonymous login no field is required; otherwise every blank field is
                    // marked and saving stops.
                    val blank = if (anonymous) listOf() else listOf(username, password).filter { it.text.isBlank() }
                    blank.forEach { it.error = getString(R.string.vault_ftp_required) }
                    if (blank.isNotEmpty()) return@OnCustomDialogItemClickListener
                    // The entry is changed in place, so the screen shows the new values at once.
                    entry.username = username.text.toString()
                    entry.password = password.text.toString()
                    entry.anonymous = "$anonymous"
                    dialog.dismiss()
                    showEntry()
                    // A running server is started again with the new entry; a stopped one stays
                    // stopped.
                    if (FtpService.running.value == true) startServer(entry)
                    // The database write runs after the screen update, on the executor thread.
                    executor.execute { FtpDatabase[this].ftpConnectionsDao()!!.updateFtp(entry) }
                }
            }
        }, entry.share_path ?: "", anonymous, showPassword, values)
    }

    override fun onDestroy() {
        // Tasks already queued, such as a pending update, still run; new ones are refused.
        executor.shutdown()
        super.onDestroy()
    }
}
