/*
 * Supplies fixed tiny resource ids (icon, one background, name and three texts) to the FakeAds
 * contract and builds a rounded button background. Ids are set once in init and only read back by
 * the getters.
 */
package com.jalmetro.filemanager.bean

import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat

import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.application.AppConfig

class TinyFakeAds: FakeAds() {
    private val icon: Int
    private val background: Int
    private val name: Int
    private val text1: Int
    private val text2: Int
    private val text3: Int
    /**
     * Resource ids only; nothing is loaded until a caller resolves them.
     */
    init {
        icon =R.mipmap.ad_schedule_reminder
        background =R.mipmap.ad_schedule_reminder_1
        name =R.string.native_ad_name_tiny
        text1 =R.string.native_ad_des_tiny
        text2 =R.string.native_ad_body_tiny1
        text3 =R.string.native_ad_cta_manager

    }
    override fun getIcon(): Int {
        return icon
    }

    override fun getBackground(): Int {
        return background
    }

    override fun getName(): Int {
        return name
    }

    override fun getText1(): Int {
        return text1
    }

    override fun getText2():Int{
        return text2
    }

    override fun getText3(): Int {
        return text3
    }

    /**
     * Makes a new drawable per call with cornerRadius equal to radius as a float; the fill is
     * always ad_btn_bg_practice, whatever the radius.
     */
    override fun getShape(radius:Int): GradientDrawable{
        val shape = GradientDrawable()
        shape.cornerRadius = radius.toFloat()
        shape.setColor(ContextCompat.getColor(AppConfig.getInstance().applicationContext, R.color.ad_btn_bg_practice))
        return shape
    }
}
