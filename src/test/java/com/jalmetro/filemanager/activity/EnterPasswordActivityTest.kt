package com.jalmetro.filemanager.activity

import android.os.SystemClock
import android.view.MotionEvent
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.utils.AppSettingManager
import com.jalmetro.filemanager.utils.PatternLockUtils
import com.jalmetro.filemanager.view.PatternLockView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AppConfig::class)
class EnterPasswordActivityTest {
    private val context get() = RuntimeEnvironment.getApplication()

    private fun launch(intent: android.content.Intent) =
        Robolectric.buildActivity(EnterPasswordActivity::class.java, intent).setup().get()

    /** Slides a finger through the dots (ids 0..8, row by row) of the activity's lock view. */
    private fun EnterPasswordActivity.draw(vararg dots: Int) {
        val view = binding.patterLockView
        val time = SystemClock.uptimeMillis()
        dots.forEachIndexed { i, id ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            val x = view.width * (id % 3 + 0.5f) / 3
            val y = view.height * (id / 3 + 0.5f) / 3
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
            if (i == dots.lastIndex) view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0))
        }
    }

    private val EnterPasswordActivity.subTitle get() = binding.tvSubTitle.text.toString()

    @Test
    fun firstPatternIsConfirmedSavedAndThenOpensTheVault() {
        val setUp = launch(EnterPasswordActivity.generateIntent(context, thirdLead = true))
        setUp.draw(0, 1, 2)
        assertEquals(context.getString(R.string.vault_pattern_too_short), setUp.subTitle)
        setUp.draw(0, 1, 2, 5)
        setUp.draw(0, 1, 2, 4)
        assertEquals(context.getString(R.string.vault_pattern_mismatch), setUp.subTitle)
        assertEquals("", AppSettingManager.readPrivateFilePatternMd5())
        setUp.draw(0, 1, 2, 5)
        val md5 = PatternLockUtils.patternToMD5(setUp.binding.patterLockView, listOf(0, 1, 2, 5).map { PatternLockView.Dot.of(it / 3, it % 3) })
        assertEquals(md5, AppSettingManager.readPrivateFilePatternMd5())
        assertEquals(QuestionActivity::class.java.name, shadowOf(setUp).nextStartedActivity.component!!.className)
        assertTrue(setUp.isFinishing)

        val enter = launch(EnterPasswordActivity.generateIntent(context))
        enter.draw(0, 1, 2, 4)
        assertEquals(context.getString(R.string.vault_pattern_wrong), enter.subTitle)
        assertFalse(enter.isFinishing)
        enter.draw(0, 1, 2, 5)
        assertEquals(PrivateFileActivity::class.java.name, shadowOf(enter).nextStartedActivity.component!!.className)
    }
}
