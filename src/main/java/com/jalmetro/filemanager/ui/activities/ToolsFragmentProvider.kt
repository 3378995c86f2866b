/*
 * Supplies a new ToolsFragment on each invoke, for use as a zero-argument factory.
 */
package com.jalmetro.filemanager.ui.activities

import com.jalmetro.filemanager.fragment.ToolsFragment

internal object ToolsFragmentProvider : kotlin.jvm.functions.Function0<ToolsFragment> {
    override fun invoke() = ToolsFragment()
}
