/*
 * Settings screen for private files, with a fingerprint switch, two entries that open
 * EnterPasswordActivity with different flags, and an album cover style picked from a popup.
 * Choices are stored through KVUtils under "AlbumCover" (1 or 2) and "isChangedType". onCreate
 * resets isChangedType to false and records the stored style in albumType. The popup sets
 * isChangedType to true only when the new pick differs from that starting value.
 */
package com.jalmetro.filemanager.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.databinding.ActivityPrivateFileSetBinding
import com.jalmetro.filemanager.utils.AppSettingManager
import com.jalmetro.filemanager.utils.KVUtils

class PrivateFileSetActivity : BaseActivity<ActivityPrivateFileSetBinding>() {
    /**
     * Holds the style stored when the screen opened; it is -1 only until onCreate reads it, and it
     * falls back to 1 when KVUtils.get() returns null.
     */
    private var albumType = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset on every open, so the flag reflects only a change made during this visit.
        KVUtils.get()?.putBoolean("isChangedType", false)
        // The double negation leaves the switch showing the stored value, because isOpened ends up
        // equal to readFinger().
        val finger: Boolean = !AppSettingManager.readFinger()
        albumType = KVUtils.get()?.getInt("AlbumCover", 1) ?: 1
        binding?.run {
            tvSetBack.setOnClickListener { finish() }
            isbSwitchFinger.isOpened = !finger
            // On API 23 and up, the switch state after the click is saved; below that, only a
            // toast is shown and the stored setting is left unchanged.
            isbSwitchFinger.setOnClickListener {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    AppSettingManager.saveFinger(isbSwitchFinger.isOpened)
                } else {
                    Toast.makeText(
                        this@PrivateFileSetActivity,
                        "Your device does not support",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            tvPwd.setOnClickListener {
                startActivity(
                    EnterPasswordActivity.generateIntent(
                        this@PrivateFileSetActivity,
                        false,
                        true,
                        false,
                        false
                    )
                )
            }
            // Same target as tvPwd, but with the fifth flag set instead of the second.
            tvSQ.setOnClickListener {
                startActivity(
                    EnterPasswordActivity.generateIntent(
                        this@PrivateFileSetActivity,
                        false,
                        false,
                        false,
                        true
                    )
                )
            }
            tvAlbumType.text =
                getString(if (albumType == 1) R.string.album_set1 else R.string.album_set2)
            tvAlbum.setOnClickListener { showPopupWindow() }
        }
    }

    private fun showPopupWindow() {
        val view: View = LayoutInflater.from(this).inflate(R.layout.album_convert, null, false)
        val albumSenior = view.findViewById<TextView>(R.id.tv_album1)
        val albumTraditional = view.findViewById<TextView>(R.id.tv_album2)
        val popWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popWindow.isTouchable = true
        // The interceptor returns false, so touches go on to the popup's own handling.
        popWindow.setTouchInterceptor(OnTouchListener { v, event -> false })
        popWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Anchored below tvAlbumType, shifted 200 px left and 10 px up.
        popWindow.showAsDropDown(binding!!.tvAlbumType, -200, -10)
        albumSenior.setOnClickListener {
            binding!!.tvAlbumType.text = getString(R.string.album_set1)
            KVUtils.get()?.putInt("AlbumCover", 1)
            // For example, opening with 2 and picking 1 marks a change, while opening with 1 and
            // picking 1 does not. Because the comparison is with the opening value, switching away
            // and back again still leaves the flag true.
            if (albumType != 1) {
                KVUtils.get()?.putBoolean("isChangedType", true)
            }
            popWindow.dismiss()
        }
        albumTraditional.setOnClickListener {
            binding!!.tvAlbumType.text = getString(R.string.album_set2)
            KVUtils.get()?.putInt("AlbumCover", 2)
            if (albumType != 2) {
                KVUtils.get()?.putBoolean("isChangedType", true)
            }
            popWindow.dismiss()
        }
    }
}
