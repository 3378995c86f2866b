/*
 * Reports internal storage capacity, usage and free space for the data directory, plus available
 * RAM, as formatted strings or ratios. getStorageSize first rounds capacity up to a power-of-two
 * number of GB. The used figures and the used ratio are that rounded total minus the free bytes,
 * so they include the gap between the rounded and the real capacity. getUnit turns byte counts
 * into one-decimal text in units from B to TB.
 */
package com.jalmetro.filemanager.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.R
import java.text.DecimalFormat
import java.util.Locale
import kotlin.Pair

/**
 * 获取内部存储及内存的信息
 */
object SDCardUtils {

    private var maxMemory = 0
    private val units: Array<String>

    init {
        maxMemory = (Runtime.getRuntime().maxMemory() / 1024 / 1024).toInt()
        units = arrayOf("B", "KB", "MB", "GB", "TB")
    }

    /**
     * 获取内部存储总容量, 向上取为2的幂次GB
     *
     * @return Float | 单位(B)
     */
    fun getStorageSize(): Float {
        val fs = StatFs(Environment.getDataDirectory().absolutePath)
        // 存储空间大小
        val totalSize = fs.blockCountLong * fs.blockSizeLong / 1024 / 1024

        // 向上取值
        var result = 1
        // totalSize is in MB, so totalSize / 1024 is whole GB. For example, 58000 MB gives 56 GB,
        // result doubles 1, 2, 4 up to 64, and 64 GB is returned in bytes. The second condition
        // caps result at 1024 * 1024 GB.
        while (totalSize / 1024 > result && result < 1024 * 1024) {
            result *= 2
        }

        return 1024f * result * 1024 * 1024
    }

    //获取磁盘信息
    fun queryStorage(): String {
        val used = getStorageUsed()
        return "$used ${AppConfig.getInstance().getString(R.string.fm_used)}/${getUnit(getStorageSize())}"
    }

    fun getStorageUsed(): String {
        val fs = StatFs(Environment.getDataDirectory().absolutePath)
        // 存储空间使用情况
        val usedSize = getStorageSize() - fs.availableBytes
        return getUnit(usedSize)
    }

    fun getStorageFree(): String {
        val fs = StatFs(Environment.getDataDirectory().absolutePath)
        // 可用空间大小
        return getUnit(fs.availableBytes.toFloat())
    }

    fun queryStorageUsedPercent(): Pair<String, Float> {
        val percent = getStorageUsedRatio()
        // "#0%" multiplies by 100 and rounds, so 0.4567 becomes "46%", and the raw ratio is
        // returned beside it.
        val f = DecimalFormat("#0%")
        return Pair(f.format(percent), percent)
    }

    /**
     * 获取 已用百分比 数字类型
     */
    fun getStorageUsedRatio(): Float {
        val fs = StatFs(Environment.getDataDirectory().absolutePath)
        // 存储空间大小
        val totalSize = getStorageSize()
        // 存储空间使用情况
        val usedSize = totalSize - fs.availableBytes
        return (usedSize / totalSize)
    }

    /**
     * 单位换算
     *
     * @param size 单位为B
     * @return 单位转换为GB/MB/KB
     */
    private fun getUnit(size: Float): String {
        var size = size
        var index = 0
        // Divides only while the size is above 1024, so exactly 1024 B stays "1024.0 B" while 1536
        // B becomes "1.5 KB". The index stops at 4, which is TB.
        while (size > 1024 && index < 4) {
            size /= 1024.0f
            index++
        }
        return String.format(Locale.getDefault(), "%.1f %s", size, units[index])
    }

    /**
     * 获取RAM可用容量百分比
     */
    fun getRAMAvailablePercent(context: Context): String {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(info)
        //总容量
        val memTotal = info.totalMem / 1024 / 1024 / 1024.0f //换算成GB
        //可用容量
        return " ${((info.availMem / 1024 / 1024 / 1024.0f) / memTotal * 100).toInt()}%"
    }
}
