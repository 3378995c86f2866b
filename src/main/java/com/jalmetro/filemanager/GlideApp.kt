package com.jalmetro.filemanager

import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Entry point for Glide loads. Glide's annotation processor is not part of this build, so this
 * hands on to Glide directly.
 */
object GlideApp {
    @JvmStatic
    fun with(fragment: Fragment): RequestManager = Glide.with(fragment)
}
