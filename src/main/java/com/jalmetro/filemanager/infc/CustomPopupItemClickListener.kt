/*
 * Reports a click on a custom view, with its position and an optional Bundle of extras.
 */
package com.jalmetro.filemanager.infc

import android.os.Bundle
import android.view.View

interface CustomPopupItemClickListener {

    fun customViewClick(view: View?, position: Int, bundle: Bundle?)
}
