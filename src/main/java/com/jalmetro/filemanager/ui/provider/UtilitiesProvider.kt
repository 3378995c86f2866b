package com.jalmetro.filemanager.ui.provider

import android.content.Context

/**
 * Shared helpers for the explorer screens, held once by the application.
 */
class UtilitiesProvider(val context: Context)
