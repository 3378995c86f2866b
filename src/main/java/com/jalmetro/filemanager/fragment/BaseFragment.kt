/*
 * Open base fragment whose updateList hook does nothing unless overridden.
 */
package com.jalmetro.filemanager.fragment

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {
    open fun updateList() {
    }
}
