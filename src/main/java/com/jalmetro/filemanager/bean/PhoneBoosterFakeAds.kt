/*
 * Supplies fixed phone_booster resource ids to the FakeAds contract and builds a rounded button
 * background. The ids are set once in init and the getters only return them; getShape makes a new
 * drawable on every call.
 */
package com.jalmetro.filemanager.bean

import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat

import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.application.AppConfig

class PhoneBoosterFakeAds: FakeAds() {
    private val icon: Int
    private val background: Int
    private val name: Int
    private val text1: Int
    private val text2: Int
    private val text3: Int
    /**
     * These are resource ids only; nothing is loaded until a caller resolves them.
     */
    init {
        icon =R.mipmap.ad_phone_booster
        background =R.mipmap.ad_phone_booster_1
        name =R.string.native_ad_name_phone_booster
        text1 =R.string.native_ad_des_phone_booster
        text2 =R.string.native_ad_body_phone_booster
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
     * Radius becomes cornerRadius unchanged, so 27 gives 27f; the fill is always ad_btn_bg_login,
     * resolved through the application context from AppConfig.
     */
    override fun getShape(radius:Int): GradientDrawable{
        val shape = GradientDrawable()
        shape.cornerRadius = radius.toFloat()
        shape.setColor(ContextCompat.getColor(AppConfig.getInstance().applicationContext, R.color.ad_btn_bg_login))
        return shape
    }
}
