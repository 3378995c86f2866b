/*
 * Supplies fixed qr resource ids to the FakeAds contract, including three background images, and
 * builds a rounded button background. Ids are assigned once in init and the getters return them
 * unchanged; getShape picks its fill colour from the radius it is given.
 */
package com.jalmetro.filemanager.bean

import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat

import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.application.AppConfig

class QRFakeAds: FakeAds() {
    private val icon: Int
    private val background: Int
    private val background2: Int
    private val background3: Int
    private val name: Int
    private val text1: Int
    private val text2: Int
    private val text3: Int
    init {
        icon =R.mipmap.ad_qr
        background =R.mipmap.ad_qr_1
        background2 =R.mipmap.ad_qr_2
        background3 =R.mipmap.ad_qr_3
        name =R.string.native_ad_name_qr
        text1 =R.string.native_ad_des_qr
        text2 =R.string.native_ad_body_qr
        text3 =R.string.native_ad_cta_manager

    }
    override fun getIcon(): Int {
        return icon
    }

    override fun getBackground(): Int {
        return background
    }

    override fun getBackground2(): Int{
        return background2
    }

    override fun getBackground3(): Int{
        return background3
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
     * Makes a new drawable per call; radius 27 selects ad_btn_bg_clean and any other value
     * ad_btn_bg_apklarge, so getShape(12) gives a 12f corner in the apklarge colour, resolved
     * through AppConfig's application context.
     */
    override fun getShape(radius:Int): GradientDrawable{
        val shape = GradientDrawable()
        shape.cornerRadius = radius.toFloat()
        shape.setColor(ContextCompat.getColor(AppConfig.getInstance().applicationContext, if(radius == 27) R.color.ad_btn_bg_clean else R.color.ad_btn_bg_apklarge))
        return shape
    }
}
