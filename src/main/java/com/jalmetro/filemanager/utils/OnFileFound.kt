/*
 * Callback that receives one found HybridFileParcelable per call.
 */
package com.jalmetro.filemanager.utils

import com.jalmetro.filemanager.filesystem.HybridFileParcelable

interface OnFileFound {
    fun onFileFound(f: HybridFileParcelable)
}
