/*
 * Callback that receives a finished task's result of type T.
 */
package com.jalmetro.filemanager.utils

interface OnAsyncTaskFinished<T> {
    fun onAsyncTaskFinished(t: T)
}
