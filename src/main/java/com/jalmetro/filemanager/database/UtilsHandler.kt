package com.jalmetro.filemanager.database

import android.content.Context

/**
 * Handle for the explorer's utility tables, held once by the application.
 */
class UtilsHandler(val context: Context)
