/*
 * Builds, shows and returns app dialogs on CustomDialog: a usage-stats permission prompt, a
 * private file warning, a manual FTP entry form and a start prompt. Each function passes a layout
 * and an array of view IDs to CustomDialog, attaches the caller's listener, and sets the width to
 * 8/9 of AppConfig's window width. It then shows the dialog and calls setIsDismissTouchOut(false)
 * and setKeyDownForbid(true). The dialog is returned so the caller can dismiss it or reach its
 * views. showFtpEditDialog also fills its form from the arguments or from a saved Bundle.
 */
package com.jalmetro.filemanager.utils

import android.content.Context
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.view.CustomDialog

object DialogManager {

    fun showUsageStatsPermissionDialog2(
        context: Context,
        dialogListener: CustomDialog.OnCustomDialogItemClickListener,
    ): CustomDialog {
        val viewArray = intArrayOf(
            R.id.btn_continue,
            R.id.btn_not_now,
            R.id.textViewTitle
        )

        val permissionDialog2 = CustomDialog(
            context, R.layout.dialog_usage_stats_permission, viewArray
        )
        permissionDialog2.setOnDialogItemClickListener(dialogListener)
        // Multiplying before dividing keeps integer precision: a width of 1080 gives 8640 / 9 =
        // 960.
        permissionDialog2.setDialogWidth(AppConfig.getInstance().windowWidth * 8 / 9)
        permissionDialog2.show()
        // Here these flags are set after show(), while showStartDialog sets them before.
        permissionDialog2.setIsDismissTouchOut(false)
        permissionDialog2.setKeyDownForbid(true)
        // The title text is replaced in code after the dialog has been shown.
        val dialogTitleText: TextView = permissionDialog2.findViewById(R.id.textViewTitle)
        dialogTitleText.text = context.getString(R.string.dialog_usage_stats2)
        return permissionDialog2
    }

    fun showPrivateFileWarningDialog(
        context: Context, dialogListener: CustomDialog.OnCustomDialogItemClickListener,
    ): CustomDialog {
        val viewArray = intArrayOf(
            R.id.tv_warn_ok,
            R.id.tv_warn_no
        )

        val warningDialog = CustomDialog(
            context, R.layout.dialog_private_file_warn, viewArray
        )
        warningDialog.setOnDialogItemClickListener(dialogListener)
        warningDialog.setDialogWidth(AppConfig.getInstance().windowWidth * 8 / 9)
        warningDialog.show()
        warningDialog.setIsDismissTouchOut(false)
        warningDialog.setKeyDownForbid(true)
        return warningDialog
    }

    fun showFtpEditDialog(
        context: Context,
        dialogListener: CustomDialog.OnCustomDialogItemClickListener,
        path: String,
        useAnonymous: Boolean,
        showPassword: Boolean,
        bundle: Bundle?
    ): CustomDialog {
        val viewArray = intArrayOf(
            R.id.dialog_edit_path,
            R.id.dialog_edit_name,
            R.id.dialog_edit_pwd,
            R.id.dialog_edit_group,
            R.id.dialog_edit_rb,
            R.id.dialog_edit_save,
            R.id.dialog_edit_cancel,
            R.id.dialog_edit_eye
        )
        val manuallyEnterFtpDialog = CustomDialog(
            context, R.layout.dialog_ftp_edit, viewArray
        )
        manuallyEnterFtpDialog.setOnDialogItemClickListener(dialogListener)
        manuallyEnterFtpDialog.setDialogWidth(AppConfig.getInstance().windowWidth * 8 / 9)
        manuallyEnterFtpDialog.show()
        manuallyEnterFtpDialog.setIsDismissTouchOut(false)
        manuallyEnterFtpDialog.setKeyDownForbid(true)
        // views is indexed in the order of viewArray, so reordering the IDs means changing these
        // indices; each cast fails with ClassCastException if the layout uses another view type.
        val ipAddressView = manuallyEnterFtpDialog.views[0] as TextView
        val usernameView = manuallyEnterFtpDialog.views[1] as EditText
        val passwordView = manuallyEnterFtpDialog.views[2] as EditText
        val passwordLayout = manuallyEnterFtpDialog.views[3] as Group
        val checkAnonymousView = manuallyEnterFtpDialog.views[4] as RadioButton
        val saveFtpView = manuallyEnterFtpDialog.views[5] as TextView
        val cancelFtpView = manuallyEnterFtpDialog.views[6] as TextView
        val showPwdButton = manuallyEnterFtpDialog.views[7] as ImageView
        // Mutable copies so that saved state can override the arguments.
        var _useAnonymous = useAnonymous
        var _showPassword = showPassword
        // When a bundle is given, its values replace the arguments, and missing keys fall back to
        // "" and false: a bundle without "tempAnon" turns off anonymous mode even if useAnonymous
        // was true.
        if (bundle != null) {
            usernameView.setText(bundle.getString("tempUsername", ""))
            passwordView.setText(bundle.getString("tempPwd", ""))
            _useAnonymous = bundle.getBoolean("tempAnon", false)
            _showPassword = bundle.getBoolean("tempEye", false)
        }
        // The path always comes from the argument, never from the bundle.
        ipAddressView.text = path
        checkAnonymousView.isChecked = _useAnonymous
        // Anonymous login hides the whole password group, since no password is entered.
        if (_useAnonymous) {
            passwordLayout.visibility = View.GONE
        } else {
            passwordLayout.visibility = View.VISIBLE
        }
        // PasswordTransformationMethod masks the text with the eye_off icon;
        // HideReturnsTransformationMethod shows it plainly with eye_on.
        if (!_showPassword) {
            passwordView.transformationMethod = PasswordTransformationMethod.getInstance()
            showPwdButton.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.eye_off
                )
            )
        } else {
            passwordView.transformationMethod = HideReturnsTransformationMethod.getInstance()
            showPwdButton.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.eye_on
                )
            )
        }
        return manuallyEnterFtpDialog
    }

    fun showStartDialog(
        context: Context,
        dialogListener: CustomDialog.OnCustomDialogItemClickListener
    ): CustomDialog {
        val viewArray = intArrayOf(
            R.id.permission_btnNext,
            R.id.textStart1,
            R.id.textStart2,
            R.id.textStart3

        )
        val storageDialog = CustomDialog(
            context, R.layout.dialog_start, viewArray
        )
        storageDialog.setOnDialogItemClickListener(dialogListener)
        storageDialog.setDialogWidth(AppConfig.getInstance().windowWidth * 8 / 9)
        // Any exception from these calls, including from show(), is swallowed and the dialog is
        // still returned, possibly not on screen.
        try {
            storageDialog.setIsDismissTouchOut(false)
            storageDialog.setKeyDownForbid(true)
            storageDialog.show()
        } catch (e: Exception) {
        }
        return storageDialog
    }


}
