/*
 * Mutable holder for one cleanup-list card: title, icon, description, button label and id, all
 * nullable, with a toString for logging.
 */
package com.jalmetro.filemanager.bean

import android.graphics.drawable.Drawable

/**
 * 清理列表卡片内容
 */
class OptimizeCard (var mCleanTitle: String?, var mCleanIcon: Drawable?, var mCleanText: String?, var mBtnText: String?, var mCleanId: Int?) {
    override fun toString(): String {
        return "CleanCard(mCleanTitle=$mCleanTitle, mCleanIcon=$mCleanIcon, mCleanText=$mCleanText, mBtnText=$mBtnText, mCleanId=$mCleanId)"
    }
}
