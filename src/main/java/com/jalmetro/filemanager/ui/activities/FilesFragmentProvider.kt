/*
 * Supplies a new TabFragment on each invoke, for use as a zero-argument factory.
 */
package com.jalmetro.filemanager.ui.activities

import com.jalmetro.filemanager.ui.fragments.TabFragment

internal object FilesFragmentProvider : kotlin.jvm.functions.Function0<TabFragment> {
    override fun invoke() = TabFragment()
}
