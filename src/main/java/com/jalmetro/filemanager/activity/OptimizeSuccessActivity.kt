/*
 * Shows a result screen where a header icon and prompt slide up and fade out while a card list
 * slides in from below. onCreate calls initView, which binds the back button and header views and
 * then calls initRecycler. initRecycler calls the subclass's getData before building the adapter,
 * so getData must fill mData first. executeAnimation reads the header views and mRecycler, so it
 * can only run after initView has assigned them.
 */
package com.jalmetro.filemanager.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.adapters.OptimizeSuccessRecycleAdapter
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.bean.OptimizeCard
import com.jalmetro.filemanager.databinding.ActivityOptimizeSuccessBinding
import com.jalmetro.filemanager.utils.LogTracer

abstract class OptimizeSuccessActivity<T> : BaseActivity<ActivityOptimizeSuccessBinding>() {
    internal lateinit var back: ImageView
    internal lateinit var mData: ArrayList<OptimizeCard>
    private lateinit var mRecycler: RecyclerView
    internal lateinit var optimizeSuccessAdapter: OptimizeSuccessRecycleAdapter
    internal lateinit var mOptimizeSuccessIcon: TextView
    internal lateinit var mOptimizeSuccessPrompt: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Called from initRecycler before the adapter is built; an implementation must assign mData
     * here, or reading the lateinit field in initRecycler throws.
     */
    abstract fun getData();

    /**
     * 完成动画
     */
    internal fun executeAnimation() {
        // Current offsets are read so each header view moves 1000 px up from where it already
        // sits, for example from 0 to -1000, rather than from zero.
        val iconTranslationY = mOptimizeSuccessIcon.translationY
        val promptTranslationY = mOptimizeSuccessPrompt.translationY
        //启动动画
        val iconAnimatorTranslation = PropertyValuesHolder.ofFloat(
            "translationY", iconTranslationY,
            iconTranslationY - 1000f
        )
        val promptAnimatorTranslation = PropertyValuesHolder.ofFloat(
            "translationY",
            promptTranslationY,
            promptTranslationY - 1000f
        )
        // This one fade-out holder is shared by both header animators.
        val alphaBackward = PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
        // The list starts a full window height below its place and rises to offset 0 while fading
        // from 0 to 1.
        val recyclerTranslation = PropertyValuesHolder.ofFloat(
            "translationY",
            AppConfig.getInstance().getWindowHeight().toFloat(), 0f
        )
        val recyclerAlpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        val iconAnimator = ObjectAnimator.ofPropertyValuesHolder(
            mOptimizeSuccessIcon,
            iconAnimatorTranslation, alphaBackward
        )
        val promptAnimator = ObjectAnimator.ofPropertyValuesHolder(
            mOptimizeSuccessPrompt,
            promptAnimatorTranslation, alphaBackward
        )
        val recyclerAnimator = ObjectAnimator.ofPropertyValuesHolder(
            mRecycler, recyclerTranslation,
            recyclerAlpha
        )
        recyclerAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                LogTracer.print(TAG, "onAnimationStart")
                // The list is made visible only when the set actually starts, after the 1000 ms
                // delay.
                mRecycler.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        val animatorSet = AnimatorSet()
        // All three run together for 500 ms after a 1000 ms delay, so the swap ends 1.5 s after
        // executeAnimation is called.
        animatorSet.play(iconAnimator).with(promptAnimator).with(recyclerAnimator)
        animatorSet.duration = 500
        animatorSet.startDelay = 1000
        animatorSet.start()
    }


    open fun initView() {
        back = findViewById(R.id.back)
        mOptimizeSuccessIcon = findViewById(R.id.optimize_success_icon)
        mOptimizeSuccessPrompt = findViewById(R.id.optimize_success_prompt)
        back.setOnClickListener { finish() }
        initRecycler()
    }

    /**
     * A subclass override must still assign mRecycler and optimizeSuccessAdapter, because
     * executeAnimation and other callers read them.
     */
    internal open fun initRecycler() {
        mRecycler = findViewById(R.id.recycler)
        mRecycler.layoutManager = LinearLayoutManager(this)
        getData()
        optimizeSuccessAdapter = OptimizeSuccessRecycleAdapter(this, mData)
        mRecycler.adapter = optimizeSuccessAdapter
    }

    companion object {
        private val TAG = OptimizeSuccessActivity::class.java.simpleName
    }
}
