/*
 * Single callback that reports an integer result once showing an ad completes.
 */
package com.jalmetro.filemanager.infc

interface OnShowAdCompleteListener {
    fun onShowAdComplete(result: Int)
}
