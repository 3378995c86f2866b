/*
 * Collects the apps treated as running and the device memory figures, keeping them in one shared
 * instance. obtainRunningAppList fills runningAppInfoList in one of two ways. With usage-access
 * permission, a background thread waits two seconds and then reads usage stats, running services
 * or the plain process query, depending on the SDK level. Without the permission, the list is
 * built at once from a random sample of installed user apps. The usage-stats and installed-app
 * paths filter by application flags, while the services path filters by uid, and both the stats
 * and services paths drop apps cleaned in the last 15 minutes. obtainAvailableMemory must run
 * before memoryUsageRatio reports real values, while getMemoryPercentage queries memory on its
 * own.
 */
package com.jalmetro.filemanager.utils

import android.app.ActivityManager
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import android.os.Build
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.bean.AppInfo
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

/**
 * 获得正在运行的App及手机内存相关信息的工具类
 */
class RunningAppUtil {

    companion object {

        private val TAG = RunningAppUtil::class.java.simpleName

        /**
         * Callers of getInstance all share this object, so they also share its lists and memory
         * fields.
         */
        private val instance = RunningAppUtil()

        fun getInstance() = instance
    }

    /**
     * Byte counts copied from ActivityManager.MemoryInfo by obtainAvailableMemory. Because
     * totalMem starts at 1, memoryUsageRatio yields 0 instead of dividing by zero before the first
     * call.
     */
    private var availMem: Long = 0
    private var totalMem: Long = 1

    /**
     * Filled only by the running-services path, with one built entry per uid, and cleared at the
     * start of that path.
     */
    private val runningAppProcessInfoList = arrayListOf<ActivityManager.RunningAppProcessInfo>()
    /**
     * On the permission path this list is refilled on the scan thread, so it changes about two
     * seconds after obtainRunningAppList returns.
     */
    val runningAppInfoList = arrayListOf<AppInfo>()

    /**
     * Used memory as a whole percentage, truncated by Long division. For example, total 8000 and
     * available 2000 give (6000 * 100) / 8000 = 75.
     */
    val memoryUsageRatio get() = (((totalMem - availMem) * 100) / totalMem).toInt()

    /**
     * 根据UsageStats生成App信息, 过滤掉系统App、已停止的App和本App后加入正在运行的App列表
     */
    @Suppress("DEPRECATION")
    private fun generateAppInfoList(stats: UsageStats) {
        try {
            val context = AppConfig.getInstance()
            val packageManager = context.packageManager
            // Throws when the package is not installed, and the catch below logs it so the entry
            // is skipped.
            val info = packageManager.getPackageInfo(stats.packageName, 0)
            val flags = info.applicationInfo.flags
            // Only apps that are not system apps, not updated system apps and not in the stopped
            // state pass.
            if (flags and ApplicationInfo.FLAG_SYSTEM == 0 &&
                flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP == 0 &&
                flags and ApplicationInfo.FLAG_STOPPED == 0) {
                if (context.packageName != info.packageName) {
                    // Packages with no foreground time in the queried window are not counted as
                    // running.
                    if (stats.totalTimeInForeground > 0) {
                        val packageName = info.packageName.split(":")[0]
                        // The find check keeps at most one entry per package even when the stats
                        // repeat a package. Apps cleaned within the last 15 minutes are also left
                        // out.
                        if (checkLastCleanTime(packageName) && runningAppInfoList.find {
                                it.mAppPackageName == packageName } == null) {
                            //已经在列表中的App就不重复计入了
                            runningAppInfoList.add(AppInfo().apply {
                                mAppPackageName = info.packageName.split(":")[0]
                                mAppName = info.applicationInfo.loadLabel(packageManager).toString()
                                mAppIcon = info.applicationInfo.loadIcon(packageManager)
                            })
                        }
                    }
                }
            }
        } catch (e: Exception) {
            LogTracer.print(TAG, "e.getMessage = ${e.message}")
        }
    }

    /**
     * 这里获取已经安装的App列表
     * 用于生成正在运行的App列表的备选
     */
    @Suppress("DEPRECATION")
    val installedAppList: ArrayList<AppInfo> get() {
        // Builds a fresh list on every read and loads a label and icon for each qualifying
        // package, so every read repeats that work.
        val context = AppConfig.getInstance()
        val packageManager = context.packageManager
        val packagesList = packageManager.getInstalledPackages(0)
        val infoList = arrayListOf<AppInfo>()
        packagesList.forEach {
            val flags = it.applicationInfo.flags
            // Uses the same flag and self filters as generateAppInfoList, without the
            // foreground-time and recent-clean checks.
            if (flags and ApplicationInfo.FLAG_SYSTEM == 0 && flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP == 0 &&
                flags and ApplicationInfo.FLAG_STOPPED == 0 && context.packageName != it.packageName) {
                val packageName = it.packageName.split(":")[0]
                infoList.add(AppInfo().apply {
                    mAppPackageName = packageName
                    mAppName = it.applicationInfo.loadLabel(packageManager).toString()
                    mAppIcon = it.applicationInfo.loadIcon(packageManager)
                })
            }
        }
        return infoList
    }

    /**
     * 获得手机的总内存和可用内存, 通过 ActivityManager.MemoryInfo 取得, 取出的是 long 型, 单位是 B
     */
    fun obtainAvailableMemory() {
        val manager = AppConfig.getInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val outInfo = ActivityManager.MemoryInfo()
        // Both fields are overwritten from this fresh query, so memoryUsageRatio reflects memory
        // as of the last call.
        manager.getMemoryInfo(outInfo)
        totalMem = outInfo.totalMem
        availMem = outInfo.availMem
    }

    /**
     * 获取正在运行的App列表
     */
    fun obtainRunningAppList() {
        // With the permission, the scan runs on a new thread. Without it, the fallback list is
        // built synchronously on the calling thread.
        if (ToolsEnterUtil.isHasUsageStatsPermission()) {
            ScanRunningProcessThread().start()
        } else {
            generateRunningAppListFromInstalledApp()
        }
    }

    /**
     * 没有使用情况权限时, 从已安装的App中随机选取一组数据作为正在运行的App列表
     */
    private fun generateRunningAppListFromInstalledApp() {
        runningAppInfoList.clear()
        // Works on its own fresh copy, so the removals below touch nothing shared.
        val installedAppList = this.installedAppList
        // count is 11 to 20: Math.random() lies in [0, 1), so 11 + [0, 10) truncates to a value
        // from 11 through 20.
        val count = (11 + Math.random() * 10).toInt()
        // When there are no more installed apps than count, all of them are used.
        if (installedAppList.size <= count) {
            runningAppInfoList.addAll(installedAppList)
        } else {
            // Each pick is removed from the copy, so no app is chosen twice. With 30 installed
            // apps and count 15, the list ends with 15 distinct apps.
            for (i in 0 until count) {
                val index = (Math.random() * installedAppList.size).toInt()
                if (index < installedAppList.size) {
                    runningAppInfoList.add(installedAppList[index])
                    installedAppList.removeAt(index)
                }
            }
        }
    }

    /**
     * 通过ActivityManager获取正在运行的服务, 按uid去重后记录其所在进程, 并把对应App加入正在运行的App列表
     */
    private fun getMiddleVersionRunningApps() {
        val manager = AppConfig.getInstance()
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE asks for every running service the system will return.
        val runningServiceList = manager.getRunningServices(Int.MAX_VALUE)
        val tempUidList = arrayListOf<Int>()
        runningAppInfoList.clear()
        runningAppProcessInfoList.clear()
        runningServiceList.forEach {
            // Only services with a uid above 2000 are taken, once per uid, so later services with
            // the same uid are skipped.
            if (it.uid > 2000 && it.uid != 0 && !tempUidList.contains(it.uid)) {
                tempUidList.add(it.uid)
                var processName = it.process
                val uid = it.uid
                // A process name such as "com.app:remote" becomes "com.app", which is then looked
                // up as a package name.
                if (processName.contains(":")) {
                    processName = processName.split(":")[0]
                }
                val info = ActivityManager.RunningAppProcessInfo(it.process, uid, arrayOf(processName))
                info.uid = it.uid
                runningAppProcessInfoList.add(info)
                try {
                    val packageManager = AppConfig.getInstance().packageManager
                    // Throws when the trimmed process name is not an installed package, and such
                    // services are logged and skipped.
                    val appInfo = packageManager.getApplicationInfo(processName, 0)
                    if (checkLastCleanTime(processName)) {
                        runningAppInfoList.add(AppInfo().apply {
                            mAppPackageName = processName
                            mAppName = appInfo.loadLabel(packageManager).toString()
                            mAppIcon = appInfo.loadIcon(packageManager)
                        })
                    }
                } catch (e: Exception) {
                    LogTracer.print(TAG, "e.getMessage = ${e.message}")
                }
            }
        }
    }

    /**
     * 检查上次点击清理该App的时间
     * 15分钟内清理过的App不再放入列表中
     */
    private fun checkLastCleanTime(packageName: String): Boolean {
        val timeStamp = AppSettingManager.readLastCleanAppTimeStamp(packageName)
        val elapsed = System.currentTimeMillis() - timeStamp
        // Compares the stored clean time with now. An app cleaned 10 minutes ago gives 600000 ms,
        // which is not above 900000 (15 minutes), so it is left out.
        return elapsed > 900000L
    }

    /**
     * 低版本系统的方案, 仅调用 getRunningAppProcesses, 结果未使用
     */
    @Suppress("DEPRECATION")
    private fun getDefaultVersionRunningApps() {
        val manager = AppConfig.getInstance()
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        manager.runningAppProcesses
    }

    /**
     * 通过UsageStatsManager获取最近3小时内使用过的App信息
     */
    private fun getHighVersionRunningApps() {
        // The scan thread calls this only on O and above, so this check holds there.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            val aroundHour = 3
            val manager = AppConfig.getInstance()
                .getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            val now = System.currentTimeMillis()
            // The window covers the last 3 hours, since 3 * 60 * 60 * 1000 = 10,800,000 ms, which
            // fits in an Int before subtraction from the Long time.
            val stateList = manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, (now - aroundHour * 60 * 60 * 1000), now)
            LogTracer.print(TAG, "${stateList.size} running apps detected!")
            // An empty result returns before the clear, so the previous list is kept.
            if (stateList.size == 0) {
                LogTracer.print(TAG, "stateList.size = 0, return")
                return
            }
            runningAppInfoList.clear()
            for (state in stateList) {
                generateAppInfoList(state)
            }
        } else {
            LogTracer.print(TAG, "getRunningApps(), api < 22")
        }
    }

    /**获取指定包名的Icon图标*/
    fun getAppIconDrawable(packageName: String): Drawable {
        val packageManager = AppConfig.getInstance().packageManager
        // getPackageInfo throws NameNotFoundException for an unknown package, and it is not caught
        // here, so it reaches the caller.
        val info = packageManager.getPackageInfo(packageName, 0)
        return info.applicationInfo.loadIcon(packageManager)
    }

    /**
     * 获取内存使用比率
     */
    private fun getMemory(cxt: Context): Float {
        val info = ActivityManager.MemoryInfo()
        (cxt.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        val total = info.totalMem.toFloat()
        val available = info.availMem.toFloat()
        // Returns the used fraction from 0 to 1, or 0 when the total is reported as 0.
        return if (total != 0f) 1 - (available / total) else 0f
    }

    fun getMemoryPercentage(context: Context): Int {
        return try {
            // The "0" pattern rounds to a whole number, so a used fraction of 0.7349 gives "73".
            // Any failure while formatting or parsing returns 0.
            val decimalFormat = DecimalFormat("0")
            val p = decimalFormat.format(getMemory(context) * 100)
            p.toInt()
        } catch (e: Exception) {
            0
        }
    }

    private inner class ScanRunningProcessThread: Thread() {

        override fun run() {
            // The sleep blocks only this scan thread, not the caller of obtainRunningAppList.
            TimeUnit.SECONDS.sleep(2L) //延迟2秒后再扫描
            // O and above use usage stats, N and N_MR1 (above M but below O) use running services,
            // and older levels use the process query.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getHighVersionRunningApps()
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                getMiddleVersionRunningApps()
            } else {
                getDefaultVersionRunningApps()
            }
        }
    }
}
