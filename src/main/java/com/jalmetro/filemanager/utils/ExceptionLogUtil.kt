/*
 * Reports a caught error to AppEvent with file name, line and message in a Bundle, then logs it at
 * error level; a null message becomes "null".
 */
package com.jalmetro.filemanager.utils

import android.os.Bundle
import android.util.Log

object ExceptionLogUtil {
    fun logError(errorMsg: String?, fileName: String, line: Int) {
        val params = Bundle()
        params.putString("file_name", fileName)
        params.putInt("file_line", line)
        params.putString("file_error", errorMsg ?: "null")
        AppEvent.sendAppException(params)
        Log.e("FILE EXPLORER CRASH ===>",
            "error msg: $errorMsg \nFileName: $fileName \nLineNumber: $line \n"
        )
    }
}
