/*
 * Callback that receives progress values of type T through onUpdate.
 */
package com.jalmetro.filemanager.utils

interface OnProgressUpdate<T> {
    fun onUpdate(progress: T)
}
