/*
 * Runs a storage-junk scan, a cleanup, storage and app-usage queries and media listings for an
 * Android file manager, all on one background HandlerThread that is driven by integer message
 * codes. scanCache resets the state and queues the scan messages. Each scan step fills one of five
 * garbage groups (system, app cache, uninstall residuals, advertising, useless APKs), each with
 * its own item list and byte counter, and then posts a follow-up message that reports the group to
 * the registered ScanStatus callbacks. While the groups fill, message 17 animates a counter up
 * toward a total, and message 18 turns the counter's percentage into per-group status codes.
 * cleanGarbage zeroes the selected groups, counts the display down with message 24, and then
 * deletes the recorded paths on executor threads. Clients bind, take the service from
 * CleanerServiceBinder, and register with setScanStatus; mWorkHandler exists only after onCreate.
 */
package com.jalmetro.filemanager.service

import android.app.AppOpsManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.app.usage.StorageStatsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Message
import android.os.Process
import android.os.UserHandle
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.bean.AppInfo
import com.jalmetro.filemanager.bean.CacheItemInfo
import com.jalmetro.filemanager.bean.MusicInfo
import com.jalmetro.filemanager.bean.VideoInfo
import com.jalmetro.filemanager.infc.FileStatus
import com.jalmetro.filemanager.infc.ScanStatus
import com.jalmetro.filemanager.infc.VideoAudioStatus
import com.jalmetro.filemanager.model.DataCleanManager
import com.jalmetro.filemanager.utils.AppSettingManager
import com.jalmetro.filemanager.utils.FileUtils
import com.jalmetro.filemanager.utils.LogTracer
import com.jalmetro.filemanager.utils.MediaManager
import com.jalmetro.filemanager.utils.ScanApkFileUtil
import java.io.File
import java.io.IOException
import java.text.DecimalFormat
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlin.math.abs

/**
 * Foreground bound service. Its public methods run on the caller's thread, while every message
 * handler runs in order on the one HandlerThread created in onCreate.
 */
class CleanerService : Service() {
    /**
     * Bytes in one GiB (2^30). Byte counts divided by this are shown as GB with two decimals.
     */
    private val GB_2_B = 1073741824L
    /**
     * The value the scan counter climbs to. scanCache sets it from mAutoSize; when there is no
     * preset size, handleGarbageSize recomputes it on every tick as the sum of the five group
     * sizes.
     */
    private var mTotalGarbageSize: Long = 0L
    /**
     * One hundredth of the total, so the counter needs about 100 ticks to reach the total.
     * handleCleanGarbage also uses this value as its step when counting down.
     */
    private var mGarbageSizeScanInterval: Long = 0L
    /**
     * Set by cleanGarbage to one hundredth of the amount being removed, that is (total -
     * remaining) / 100.
     */
    private var mGarbageSizeCleanInterval: Long = 0L
    /**
     * The garbage amount currently shown. It goes up during the scan and down during the cleanup.
     */
    private var mCurrentGarbageSize: Long = 0L
    /**
     * The ratio of the counter to the total. dealScanStatus compares it against its 0.2 to 0.8
     * thresholds.
     */
    private var mCurrentGarbagePercent: Double = 0.0
    /**
     * The sum of the group sizes left unselected by cleanGarbage. The cleanup count-down stops
     * once the counter reaches this value.
     */
    private var mRemainGarbage: Long = 0L
    /**
     * Byte size of garbage group 0. Groups 1 to 4 follow in the next four fields, in the order of
     * the keys used by cleanGarbage.
     */
    private var mSystemCacheSize: Long = 0L
    private var mAppCacheSize: Long = 0L
    private var mUninstallCacheSize: Long = 0L
    private var mAdvertisingCacheSize: Long = 0L
    private var mUselessCacheSize: Long = 0L
    /**
     * Total minus remaining after a clean. notifyCleanStatus sets it to 0 when the previous clean
     * was less than 10 minutes ago; getCleanSize returns it.
     */
    private var mCleanedSize: Long = 0L
    /**
     * A GB amount held as text. When it is non-empty, scanCache derives the total from it and
     * handleGarbageSize leaves the total alone.
     */
    private var mAutoSize: String? = null
    /**
     * True while the counter animation runs. When it becomes false, the message-18 status loop
     * stops re-posting itself.
     */
    private var mScanGarbageStatus: Boolean = true
    /**
     * Maps a group label to a status code: 1 for pending, 2 once the percentage passes that
     * group's threshold, and -1 when the scan ends. Insertion order is kept.
     */
    private var mScanStatus: MutableMap<String, Int> = LinkedHashMap()
    private var mWorkHandler: Handler? = null
    private var mHandlerThread: HandlerThread? = null
    /**
     * CopyOnWriteArrayList lets callbacks be added or removed from the caller's thread while the
     * worker thread is iterating the list.
     */
    private var mCallBackScanList: MutableList<ScanStatus?> = CopyOnWriteArrayList()
    private var mCallBackFileList: MutableList<FileStatus?> = ArrayList()
    private var mCallBackVideoAudioList: MutableList<VideoAudioStatus?> = ArrayList()

    private var mAudioTotalSize = 0L
    private var mVideoTotalSize = 0L
    /**
     * Package names collected by scanAppInternalCache. updateGarbage2Ui picks one at random on
     * each tick and reports it as the package being scanned.
     */
    private var mPackageList: MutableList<String> = ArrayList()
    private var cacheItemInfoList: MutableList<CacheItemInfo?> = ArrayList()
    private var mSystemGarbageTypeItemList: MutableList<BaseNode> = ArrayList()
    private var mAppGarbageTypeItemList: MutableList<BaseNode> = ArrayList()
    private var mUninstallGarbageTypeItemList: MutableList<BaseNode> = ArrayList()
    private var mAdvertisingGarbageTypeItemList: MutableList<BaseNode> = ArrayList()
    private var mUselessPackageGarbageTypeItemList: MutableList<BaseNode> = ArrayList()
    private var mCleanStatus: MutableMap<Int, Boolean> = LinkedHashMap()
    /**
     * Maps each non-empty folder name under Android/data to that folder's total byte size.
     * scanAppStorageFile fills it; updateAppStorageCache and scanUninstallCache read it.
     */
    private var mStorageCachePackage: MutableMap<String, Long> = LinkedHashMap()
    /**
     * APK files received through message 35. cleanUseLessCache removes the deleted ones from this
     * list.
     */
    private var mApkFileResult: CopyOnWriteArrayList<File>? = null
    /**
     * Combined size of APKs whose package is not installed. These APKs go to mUnInstallInfoChild,
     * not to a garbage group.
     */
    private var mUnInstallAppSize: Long = 0L
    private var totalThreePartAppSize: Long = 0L
    private var mThreePartAppInfrequentUseTotalSize: Long = 0L
    /**
     * Keys total_storage, used_storage and proportion_of_used_storage, in GB and as a ratio. The
     * map is replaced for every storage volume.
     */
    private var mStorageInfo: HashMap<String, Double>? = null

    private var mThreePartAppList: MutableList<AppInfo> = ArrayList()
    private var mThreePartAppInfrequentUseList: MutableList<AppInfo> = ArrayList()
    /**
     * Rebuilt from mThreePartAppList just before notifyInstallUnInstallInfo sends it to the file
     * callbacks.
     */
    private var mInstallInfoChild: MutableList<BaseNode?> = ArrayList()
    private var mUnInstallInfoChild: MutableList<BaseNode?> = ArrayList()
    private var mVideoInfoList: MutableList<VideoInfo?> = ArrayList()
    private var mAudioInfoList: MutableList<MusicInfo?> = ArrayList()
    /**
     * Registers a callback and immediately replays the current results of all five groups, the
     * status map and the scan flag, so a screen that attaches in the middle of a scan catches up.
     * A non-null mAutoSize replaces the stored one; null keeps it.
     */
    fun setScanStatus(
        scanStatus: ScanStatus,
        mAutoSize: String? = null
    ) {
        if (mAutoSize != null) {
            this.mAutoSize = mAutoSize
        }
        mCallBackScanList.add(scanStatus)
        getCacheInfo()
        notifyCurrentScanStatus(mScanStatus)
        notifyScanStatus(mScanGarbageStatus)
    }

    /**
     * Sends the installed third-party apps together with the APKs of uninstalled packages, and the
     * sum of both sizes. It runs only at the end of getAppUsageStatistics.
     */
    private fun notifyInstallUnInstallInfo() {
        mInstallInfoChild.clear()
        mInstallInfoChild.addAll(mThreePartAppList)
        if (!mCallBackFileList.isNullOrEmpty()) {
            mCallBackFileList.forEach {
                it?.updateAppInfo(
                    mInstallInfoChild, mUnInstallInfoChild,
                    totalThreePartAppSize + mUnInstallAppSize
                )
            }

        }
    }

    fun removeScanStatus(scanStatus: ScanStatus) {
        mCallBackScanList.remove(scanStatus)
    }

    /**
     * Keys 0 to 4 pick groups; a value of true means clean that group. The map must not be null.
     * Zeroing the selected sizes first makes the sum below the unselected remainder. Example:
     * total 1000, app cache 300 selected, useless 200 not selected: remaining 200, cleaned 800,
     * and the counter then counts down to 200.
     */
    fun cleanGarbage(
        cleanStatus: Map<Int, Boolean>?,
        mSelectedSize: String?
    ) {
        mCleanStatus.clear()
        for ((key, value) in cleanStatus!!) {
            mCleanStatus.put(key, value)
            handleCleanStatusKey(key, value)
        }
        mRemainGarbage = mSystemCacheSize + mAppCacheSize + mUninstallCacheSize +
                mAdvertisingCacheSize + mUselessCacheSize

        // If no scan total exists, for example in a fresh service, the total and the counter start
        // from the size text the caller shows.
        if (mTotalGarbageSize == 0L && mSelectedSize != null) {
            mTotalGarbageSize = DataCleanManager.sizeToLong(mSelectedSize)
            mCurrentGarbageSize = mTotalGarbageSize
            mGarbageSizeScanInterval = mTotalGarbageSize / 100
        }

        mGarbageSizeCleanInterval = (mTotalGarbageSize - mRemainGarbage) / 100
        mCleanedSize = mTotalGarbageSize - mRemainGarbage
        // The count-down runs on the worker thread. Files are deleted only after the counter has
        // reached mRemainGarbage.
        mWorkHandler!!.sendEmptyMessage(24)
    }

    /**
     * Keys outside 0 to 4 are ignored, and a value of false leaves that group's size unchanged.
     */
    private fun handleCleanStatusKey(key: Int, value: Boolean) {
        when (key) {
            0 -> {
                if (value) {
                    mSystemCacheSize = 0L
                }
            }
            1 -> {
                if (value) {
                    mAppCacheSize = 0L
                }
            }
            2 -> {
                if (value) {
                    mUninstallCacheSize = 0L
                }
            }
            3 -> {
                if (value) {
                    mAdvertisingCacheSize = 0L
                }
            }
            4 -> {
                if (value) {
                    mUselessCacheSize = 0L
                }
            }
        }
    }

    /**
     * Clears the list and the size and reports success. No files are touched for this group.
     */
    private fun cleanSystemCache() {
        mSystemGarbageTypeItemList.clear()
        mSystemCacheSize = 0L
        notifyCleanResult(0, true)
    }

    /**
     * Copies the paths before clearing the list, so the background deletion does not depend on the
     * list. Items without mPath, such as the ones scanAppInternalCache adds, are skipped by
     * mapNotNull. The group size is not reset here, because cleanGarbage has already zeroed it.
     */
    private fun cleanAppCache() {
        // Only the Android/data/<package>/cache folders found by updateAppStorageCache.
        val paths = mAppGarbageTypeItemList.mapNotNull { (it as AppInfo).mPath }
        // Each call creates its own executor. The deletion runs off the handler thread, so the
        // callers' result notifications can arrive before the files are gone.
        Executors.newSingleThreadExecutor().submit {
            for (path in paths) {
                DataCleanManager.deleteFolderFile(path, true)
            }
        }
        mAppGarbageTypeItemList.clear()
    }

    /**
     * These paths are whole Android/data/<package> folders of packages that scanUninstallCache
     * found not installed.
     */
    private fun cleanUnInstallCache() {
        val paths = mUninstallGarbageTypeItemList.mapNotNull { (it as AppInfo).mPath }
        Executors.newSingleThreadExecutor().submit {
            for (path in paths) {
                DataCleanManager.deleteFolderFile(path, true)
            }
        }
        mUninstallGarbageTypeItemList.clear()
        mUninstallCacheSize = 0L
        notifyCleanResult(2, true)
    }

    private fun cleanAdvertiseCache() {
        mAdvertisingGarbageTypeItemList.clear()
        mAdvertisingCacheSize = 0L
        notifyCleanResult(3, true)
    }

    /**
     * Removes each deleted path from mApkFileResult after the deletions, on the executor thread.
     * The list is a CopyOnWriteArrayList, so this removal can overlap with reads on other threads.
     */
    private fun cleanUseLessCache() {
        // Only the APKs listed in the group: those of apps that are installed.
        val paths = mUselessPackageGarbageTypeItemList.mapNotNull { (it as AppInfo).mPath }
        Executors.newSingleThreadExecutor().submit {
            for (path in paths) {
                DataCleanManager.deleteFolderFile(path, true)
            }
            mApkFileResult?.removeAll { it.absolutePath in paths }
        }

        mUselessPackageGarbageTypeItemList.clear()
        mUselessCacheSize = 0L
        notifyCleanResult(4, true)
    }

    /**
     * Reports a group key and its outcome to every registered scan callback.
     */
    private fun notifyCleanResult(key: Int, code: Boolean) {
        for (callBack in mCallBackScanList) {
            callBack?.cleanCallBack(key, code)
        }
    }

    /**
     * Promotes the service to the foreground again on every start request and keeps the default
     * restart behaviour from super.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        initializeForeground()
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * On Android O and later a notification needs a channel, so one is created at minimum
     * importance first. Re-creating a channel that already exists is allowed, which lets this run
     * from both onCreate and onStartCommand.
     */
    private fun initializeForeground() {
        val notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(
                    "miscellaneous", getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN
                )
            )
            Notification.Builder(this, "miscellaneous").setSmallIcon(R.mipmap.ic_launcher).build()
        } else Notification.Builder(this).setSmallIcon(R.mipmap.ic_launcher).build()

        // FOREGROUND_ID must not be 0, because startForeground rejects 0.
        startForeground(FOREGROUND_ID, notification)
    }

    /**
     * Starts the worker thread and its handler. Every message below runs one at a time on that
     * thread, so scan steps never interleave with each other.
     */
    override fun onCreate() {
        super.onCreate()

        initializeForeground()

        mHandlerThread = HandlerThread("HandlerThread")
        mHandlerThread!!.start()
        val mLooper = mHandlerThread!!.looper
        mWorkHandler = object : Handler(mLooper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Message codes: 17 counter up, 18 status loop, 19 to 22 group scans, 23
                // advertising report, 24 count-down and clean, 25 folder scan, 32 to 37 app cache,
                // APK and report steps, 38 storage, 39 usage, 40 system report, 41 and 48 media.
                when (msg.what) {
                    17 -> {
                        handleGarbageSize()
                    }
                    18 -> {
                        LogTracer.print(TAG, "mScanGarbageStatus" + mScanGarbageStatus)
                        if (mScanGarbageStatus) {
                            dealScanStatus()
                            // Waits a random 10 to 20 ms between status refreshes. The loop
                            // continues only while mScanGarbageStatus is true.
                            val delay = (10.toDouble() + 10.toDouble() * Math.random()).toLong()
                            mWorkHandler!!.sendEmptyMessageDelayed(
                                18,
                                delay
                            )
                        }
                    }
                    19 -> {
                        scanSystemCache()
                    }
                    20 -> {
                        scanAppInternalCache()
                    }
                    21 -> {
                        scanUninstallCache()
                    }
                    22 -> {
                        scanAdvertisingCache()
                    }
                    23 -> {
                        updateAdvertiseCache()
                    }
                    24 -> {
                        handleCleanGarbage()
                    }
                    25 -> {
                        scanAppStorageFile()
                    }
                    40 -> {
                        notifySystemCache()
                    }
                    32 -> {
                        updateAppStorageCache()
                    }
                    33 -> {
                        cleanAppCache()
                    }
                    34 -> {
                        scanApkFile()
                    }
                    35 -> {
                        // msg.obj must be a CopyOnWriteArrayList<File>; anything else makes this
                        // cast throw on the worker thread.
                        val files = msg.obj as CopyOnWriteArrayList<File>
                        updateUseLessPackageFile(files)
                    }
                    36 -> {
                        updateUselessPackageItem()
                    }
                    37 -> {
                        notifyAppCache()
                    }
                    39 -> {
                        getAppUsageStatistics()
                    }
                    38 -> {
                        // Any failure while reading storage is swallowed, and mStorageInfo then
                        // keeps its earlier value.
                        try {
                            obtainStorageInfo()
                        } catch (e: Exception) {
                        }
                    }
                    41 -> {
                        scanVideoInfo()
                    }
                    48 -> {
                        scanAudioInfo()
                    }

                }
            }
        }
    }


    /**
     * Counts down by mGarbageSizeScanInterval every 50 ms until the counter is no longer above
     * mRemainGarbage, then runs the cleaners of the selected groups in the map's insertion order.
     * Example: counter 1000, remaining 200, step 10 gives 80 ticks, about 4 s. The percentage
     * passed along is the last value from the scan.
     */
    private fun handleCleanGarbage() {
        if (mCurrentGarbageSize > mRemainGarbage) {
            mCurrentGarbageSize -= mGarbageSizeScanInterval
            updateGarbage2Ui(mCurrentGarbageSize, mCurrentGarbagePercent)
            mWorkHandler!!.sendEmptyMessageDelayed(24, 50L)
        } else {
            notifyCleanStatus(true)
            for ((key, value) in mCleanStatus) {
                when (key) {
                    0 -> {
                        if (value) {
                            cleanSystemCache()
                        }
                    }
                    // Group 1's result is reported here because cleanAppCache does not report
                    // anything itself.
                    1 -> {
                        if (value) {
                            notifyCleanResult(1, true)
                            cleanAppCache()
                        }
                    }
                    2 -> {
                        if (value) {
                            cleanUnInstallCache()
                        }
                    }
                    3 -> {
                        if (value) {
                            cleanAdvertiseCache()
                        }
                    }
                    4 -> {
                        if (value) {
                            cleanUseLessCache()
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds one step every 70 ms while the counter is at or below the total, so it overshoots once.
     * Example: total 2000, step 20: at 2000 it still adds, showing 2020 and a ratio of 1.01, then
     * stops. A total of 0 leaves the ratio at 0/0 = NaN and keeps the loop polling until the
     * groups grow.
     */
    private fun handleGarbageSize() {
        if (mAutoSize.isNullOrEmpty()) {
            // Without a preset size the scan counts up to what the groups have found so far.
            mTotalGarbageSize = mSystemCacheSize + mAppCacheSize + mUninstallCacheSize +
                    mAdvertisingCacheSize + mUselessCacheSize
            mGarbageSizeScanInterval = mTotalGarbageSize / 100
        }
        if (mCurrentGarbageSize <= mTotalGarbageSize) {
            mCurrentGarbageSize += mGarbageSizeScanInterval
            mCurrentGarbagePercent =
                mCurrentGarbageSize.toDouble() / mTotalGarbageSize.toDouble()
            updateGarbage2Ui(mCurrentGarbageSize, mCurrentGarbagePercent)
            mWorkHandler!!.sendEmptyMessageDelayed(
                17,
                70L
            )
            mScanGarbageStatus = true

            notifyScanStatus(mScanGarbageStatus)
        } else {
            // Ends the scan phase. This stops the message-18 loop and marks every group -1.
            mScanGarbageStatus = false
            hideScanStatus()
        }
    }

    /**
     * Reports group 0. Callback exceptions are swallowed.
     */
    private fun notifySystemCache() {
        try {
            if (mCallBackScanList!!.size > 0) {
                for (callBack in mCallBackScanList) {
                    callBack?.OnSystemCacheSizeScan(
                        mSystemGarbageTypeItemList,
                        DataCleanManager.getFormatSize(mSystemCacheSize)
                    )
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Reports group 3. Callback exceptions are swallowed.
     */
    private fun updateAdvertiseCache() {
        try {
            if (mCallBackScanList!!.size > 0) {
                for (callBack in mCallBackScanList) {
                    callBack?.OnAdvertisingSpamScan(
                        mAdvertisingGarbageTypeItemList,
                        DataCleanManager.getFormatSize(mAdvertisingCacheSize)
                    )
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Reports group 1. Unlike the two methods above, callback exceptions propagate to the worker
     * thread.
     */
    private fun notifyAppCache() {
        if (mCallBackScanList!!.size > 0) {
            for (callBack in mCallBackScanList) {
                callBack?.OnAppCacheSizeScan(
                    mAppGarbageTypeItemList,
                    DataCleanManager.getFormatSize(mAppCacheSize)
                )
            }
        }
    }


    /**
     * Reads each APK's package without installing it. The APK goes to the useless group when its
     * package is installed; otherwise it goes to the uninstalled-app list and size. Files that the
     * package manager cannot parse are skipped. The loop iterates a snapshot array, and message 36
     * reports the useless group afterwards.
     */
    private fun updateUseLessPackageFile(files: CopyOnWriteArrayList<File>) {
        mApkFileResult = files
        for (file in mApkFileResult!!.toTypedArray()) {
            LogTracer.print(TAG, "updateUseLessPackageFile" + file.name)
            var apkPath: String = file.absolutePath
            val packageInfo = packageManager.getPackageArchiveInfo(
                apkPath,
                PackageManager.GET_ACTIVITIES
            )
            if (packageInfo != null) {
                val appInfo = packageInfo.applicationInfo
                val appPackageName: String = appInfo.packageName
                val appItemInfo = AppInfo()

                appItemInfo.mAppName = appInfo.loadLabel(packageManager).toString()
                appItemInfo.mAppIcon = appInfo.loadIcon(packageManager)
                appItemInfo.mAppPackageName = appPackageName
                appItemInfo.mPath = apkPath;
                val appUselessGarbageSize: Long = file.length()

                appItemInfo.mAppGarbageSize =
                    DataCleanManager.getFormatSize(appUselessGarbageSize)
                val installed = isApplicationInstalled(appPackageName)
                if (installed) {
                    mUselessCacheSize += appUselessGarbageSize
                    mUselessPackageGarbageTypeItemList.add(appItemInfo)
                } else {
                    mUnInstallAppSize += appUselessGarbageSize
                    mUnInstallInfoChild.add(appItemInfo)
                }
            }
        }
        mWorkHandler!!.sendEmptyMessage(36)
    }


    /**
     * Runs a linear search over a fresh installed-package list on every call. Only the argument is
     * trimmed. An empty list gives false. On Android 11 and later, the list holds only packages
     * visible to this app.
     */
    private fun isApplicationInstalled(packageName: String): Boolean {
        val info = packageManager.getInstalledPackages(0)
        if (info.isNullOrEmpty()) {
            return false
        }
        val size = info.size
        for (i in 0 until size) {
            var packages = info[i]
            var packageName1 = packages.packageName
            if (packageName.trim().toString() == packageName1) {
                return true;
            }
        }

        return false
    }

    /**
     * 600,000 ms is 10 minutes. A clean within 10 minutes of the previous one reports a cleaned
     * size of 0, and the timestamp is saved on every clean.
     */
    private fun notifyCleanStatus(flag: Boolean) {
        val lastCleanAppTimeStamp: Long =
            AppSettingManager.readLastCleanAppTimeStamp(packageName)
        if (System.currentTimeMillis() - lastCleanAppTimeStamp < 600_000) {
            mCleanedSize = 0L
        }
        AppSettingManager.saveLastCleanAppTimeStamp(
            System.currentTimeMillis(),
            packageName
        )

        if (mCallBackScanList!!.size > 0) {
            for (callBack in mCallBackScanList) {
                callBack?.cleanStatus(flag)
            }
        }
    }

    /**
     * For each Android/data folder that belongs to an installed package, measures only its cache
     * subfolder. An existing entry with the same label has its size swapped, so 2 MB shown and 5
     * MB measured means subtract 2 MB, add 5 MB. Every entry sharing that label is updated.
     * Uninstalled packages throw NameNotFoundException and are skipped.
     */
    private fun updateAppStorageCache() {
        for (stringLongEntry in mStorageCachePackage.entries) {
            try {
                val appInfoPackageInfo =
                    packageManager.getPackageInfo(stringLongEntry.key.trim().toString(), 0)
                val appInfo = appInfoPackageInfo.applicationInfo
                val appName: String = appInfo.loadLabel(packageManager).toString()
                // An installed app's junk is its external cache folder, not the whole folder.
                val cacheDir = File(
                    Environment.getExternalStorageDirectory(),
                    "Android/data/" + stringLongEntry.key + "/cache"
                )
                val cacheSize = FileUtils.getTotalSizeOfFilesInDir(cacheDir)
                // An empty or missing cache folder gets no entry and no deletable path.
                if (cacheSize <= 0) continue
                var isAppInfo = false
                if (!mAppGarbageTypeItemList.isNullOrEmpty()) {
                    for (node in mAppGarbageTypeItemList) {
                        val appItemInfo = node as AppInfo?
                        if (appItemInfo!!.mAppName == appName) {
                            mAppCacheSize -= DataCleanManager.sizeToLong(appItemInfo.mAppGarbageSize!!)
                            appItemInfo.mAppGarbageSize =
                                DataCleanManager.getFormatSize(cacheSize)
                            LogTracer.print(TAG, "appItemInfo.appGarbageSize!!" + appItemInfo.mAppGarbageSize!!)
                            mAppCacheSize += cacheSize
                            appItemInfo.mPath = cacheDir.absolutePath
                            isAppInfo = true
                        }
                    }
                }
                if (!isAppInfo) {
                    var appItemInfo = AppInfo()
                    appItemInfo.mAppIcon = appInfo.loadIcon(packageManager)
                    appItemInfo.mAppName = appName
                    appItemInfo.mAppGarbageSize =
                        DataCleanManager.getFormatSize(cacheSize)
                    appItemInfo.mPath = cacheDir.absolutePath
                    mAppCacheSize += cacheSize
                    mAppGarbageTypeItemList.add(appItemInfo)
                }
            } catch (e: Exception) {
            }
        }
        // Message 37 reports the updated app-cache group.
        mWorkHandler!!.sendEmptyMessage(37)
    }

    /**
     * Reached through message 25 after scanAppInternalCache. It records every non-empty
     * Android/data subfolder. Message 32 is queued only when the listing is non-empty; message 21
     * is queued whenever storage is mounted, after 32. If storage is not mounted, neither message
     * is sent and uninstall residuals are never reported.
     */
    private fun scanAppStorageFile() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            var pathAPP: String =
                Environment.getExternalStorageDirectory().absolutePath + "/Android/data/"//系统APP私有目录
            val file = File(pathAPP)
            if (file.exists()) {
                val files = file.listFiles()
                if (files.isNullOrEmpty()) {
                    LogTracer.print(TAG, "The folder is empty!")
                } else {
                    var folderSize = 0L
                    for (file2 in files) {
                        folderSize = FileUtils.getTotalSizeOfFilesInDir(file2)
                        if (folderSize > 0) {
                            LogTracer.print(
                                TAG,
                                "file2 name " + file2.name + " folderSize " + folderSize
                            )
                            mStorageCachePackage[file2.name] = folderSize
                        }
                    }
                    mWorkHandler!!.sendEmptyMessage(32)
                    LogTracer.print(TAG, "mStorageCachePackage" + mStorageCachePackage)
                }
            }
            mWorkHandler!!.sendEmptyMessage(21)
        }
    }

    /**
     * Packages in mStorageCachePackage that are not installed become residual entries holding
     * their whole folder path and size. An exception ends the loop early, but the group is still
     * reported.
     */
    private fun scanUninstallCache() {
        try {
            if (!mStorageCachePackage.isNullOrEmpty()) {
                for (key in mStorageCachePackage.keys) {
                    val installed = isApplicationInstalled(key)
                    if (!installed) {
                        val uninstallItemInfo = AppInfo()
                        uninstallItemInfo.mAppIcon =
                            ContextCompat.getDrawable(this, R.mipmap.ic_launcher)
                        uninstallItemInfo.mAppName = key
                        uninstallItemInfo.mPath = File(
                            Environment.getExternalStorageDirectory(), "Android/data/$key"
                        ).absolutePath
                        mUninstallCacheSize += mStorageCachePackage.get(key)!!
                        uninstallItemInfo.mAppGarbageSize =
                            mStorageCachePackage[key]?.let { DataCleanManager.getFormatSize(it) }
                        mUninstallGarbageTypeItemList.add(uninstallItemInfo)
                    }
                }
            }
        } catch (e: Exception) {
        }
        updateUnInstallCache()
    }

    private fun updateUnInstallCache() {
        if (mCallBackScanList!!.size > 0) {
            for (callBack in mCallBackScanList) {
                callBack?.OnUninstallResidualsScan(
                    mUninstallGarbageTypeItemList,
                    DataCleanManager.getFormatSize(mUninstallCacheSize)
                )
            }
        }
    }

    /**
     * Fills group 0 only from API 21 on.
     */
    private fun scanSystemCache() {
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            initSystemCacheItem()
        }
    }

    /**
     * Fills group 3 only from API 21 on.
     */
    private fun scanAdvertisingCache() {
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            initAdvertisingCacheItem()
        }
    }


    /**
     * Sets every group to -1 and reports this together with the current scan flag.
     */
    private fun hideScanStatus() {
        mScanStatus["System Cache"] = -1
        mScanStatus["APP Cache"] = -1
        mScanStatus["Uninstall residuals"] = -1
        mScanStatus["Advertising Spam"] = -1
        mScanStatus["Useless package"] = -1
        notifyCurrentScanStatus(mScanStatus)
        notifyScanStatus(mScanGarbageStatus)
    }

    private fun notifyScanStatus(status: Boolean) {
        if (mCallBackScanList!!.size > 0) {
            for (callBack in mCallBackScanList) {
                callBack?.scanStatus(status)
            }
        }


    }

    /**
     * Only the highest band that applies is updated on each tick. The map is not cleared, so
     * earlier marks stay. Example: a tick at 0.3 marks System Cache and a later tick at 0.5 marks
     * APP Cache. A NaN ratio fails every comparison and resets all groups to 1. Useless package is
     * never set to 2 here.
     */
    private fun dealScanStatus() {
        when {
            mCurrentGarbagePercent > 0.8 -> {
                mScanStatus["Advertising Spam"] = 2
            }
            mCurrentGarbagePercent > 0.6 -> {
                mScanStatus["Uninstall residuals"] = 2
            }
            mCurrentGarbagePercent > 0.4 -> {
                mScanStatus["APP Cache"] = 2
            }
            mCurrentGarbagePercent > 0.2 -> {
                mScanStatus["System Cache"] = 2
            }
            else -> {
                mScanStatus["System Cache"] = 1
                mScanStatus["APP Cache"] = 1
                mScanStatus["Uninstall residuals"] = 1
                mScanStatus["Advertising Spam"] = 1
                mScanStatus["Useless package"] = 1
            }
        }
        notifyCurrentScanStatus(mScanStatus)
    }

    /**
     * Called from both the caller's thread and the worker thread, so the instance lock serializes
     * the dispatches. Callbacks receive the live mScanStatus map.
     */
    @Synchronized
    private fun notifyCurrentScanStatus(status: Map<String, Int>) {
        try {
            if (mCallBackScanList!!.size > 0) {
                for (callBack in mCallBackScanList) {
                    callBack?.OnScanStatus(status)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Needs usage access. It covers non-system apps other than this one, sized by their
     * StorageStats cache bytes (0 before Android O). These items have no path, so a clean deletes
     * nothing for them unless updateAppStorageCache later sets one. Message 25 follows either way.
     */
    private fun scanAppInternalCache() {
        val isHasUsagePermission: Boolean = checkUsageStatsPermission()
        LogTracer.print(TAG, "isHasUsagePermission" + isHasUsagePermission)
        if (isHasUsagePermission) {
            LogTracer.print(TAG, "scan the app internal cache")
            val list = packageManager.getInstalledPackages(0)
            for (packageInfo in list) {
                try {
                    val appInfo = packageInfo.applicationInfo
                    // only non-system apps other than this one
                    if (appInfo.flags and ApplicationInfo.FLAG_SYSTEM == 0 &&
                        appInfo.packageName != AppConfig.getInstance().packageName
                    ) {
                        val appItemInfo = AppInfo()
                        appItemInfo.mAppIcon = packageInfo.applicationInfo.loadIcon(packageManager)
                        appItemInfo.mAppName =
                            packageInfo.applicationInfo.loadLabel(packageManager).toString()

                        val size: Long = getAppCacheBytes(packageInfo)
                        appItemInfo.mAppGarbageSize = DataCleanManager.getFormatSize(size)
                        mAppCacheSize += size
                        mAppGarbageTypeItemList.add(appItemInfo)
                        mPackageList.add(packageInfo.packageName)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            mWorkHandler!!.sendEmptyMessage(25)
        } else {
            mWorkHandler!!.sendEmptyMessage(25)
        }
    }

    /**
     * Returns 0 before Android O, where StorageStatsManager does not exist.
     */
    @Throws(PackageManager.NameNotFoundException::class, IOException::class)
    private fun getAppCacheBytes(info: PackageInfo): Long {
        var result: Long = 0
        if (VERSION.SDK_INT >= VERSION_CODES.O) {
            val storageStatsManager =
                getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
            val applicationInfo = info.applicationInfo
            val storageStats = storageStatsManager.queryStatsForPackage(
                applicationInfo.storageUuid, info.packageName,
                UserHandle.getUserHandleForUid(applicationInfo.uid)
            )
            result = storageStats.cacheBytes
        }
        return result
    }

    /**
     * A volume with no UUID, or one whose UUID text UUID.fromString rejects, is queried as the
     * default volume. Example: 128,000,000,000 bytes becomes 119.21 GB. DecimalFormat uses the
     * default locale, so with a comma decimal separator the parsing fails and the defaults 64, 32
     * and 0.5 remain. Callbacks are notified once per volume.
     */
    @Throws(IOException::class)
    private fun obtainStorageInfo() {
        if (VERSION.SDK_INT >= VERSION_CODES.O) {
            val storageStatsManager =
                getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
            val storageManager =
                getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val storageVolumes: List<StorageVolume> = storageManager.getStorageVolumes()
            for (storageVolume in storageVolumes) {
                var uuidStr: String? = storageVolume.uuid
                var uuid: UUID? = null
                uuid = if (uuidStr == null || uuidStr.isEmpty()) {
                    StorageManager.UUID_DEFAULT
                } else {
                    try {
                        UUID.fromString(uuidStr)
                    } catch (e: IllegalArgumentException) {
                        StorageManager.UUID_DEFAULT
                    }
                }
                if (uuid != null) {
                    val df = DecimalFormat("0.00")
                    val totalStorage: Double =
                        storageStatsManager.getTotalBytes(uuid).toDouble() * 1.0 / GB_2_B
                    val usageStorage: Double =
                        (storageStatsManager.getTotalBytes(uuid) - storageStatsManager.getFreeBytes(
                            uuid
                        )).toDouble() * 1.0 / GB_2_B
                    val usedRatio = usageStorage / totalStorage
                    var total: Double = 64.0
                    var used: Double = 32.0
                    var ratio: Double = 0.5
                    try {
                        total = df.format(totalStorage).toDouble()
                    } catch (e: NumberFormatException) {
                    }

                    try {
                        used = df.format(usageStorage).toDouble()
                    } catch (e: NumberFormatException) {
                    }

                    try {
                        ratio = df.format(usedRatio).toDouble()
                    } catch (e: Exception) {
                    }
                    mStorageInfo = HashMap()
                    mStorageInfo!!["total_storage"] = total
                    mStorageInfo!!["used_storage"] = used
                    mStorageInfo!!["proportion_of_used_storage"] = ratio

                    if (!mCallBackFileList.isNullOrEmpty()) {
                        for (back in mCallBackFileList) {
                            back!!.onStorageInfo(mStorageInfo)
                        }
                    }
                }
            }
        }

    }

    /**
     * Usage access counts only when the mode is MODE_ALLOWED (0). MODE_DEFAULT and the -1 used on
     * KitKat and earlier both give false.
     */
    private fun checkUsageStatsPermission(): Boolean {
        val appOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        var mode: Int
        mode = if (VERSION.SDK_INT > VERSION_CODES.KITKAT) {
            appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(),
                packageName
            )
        } else {
            -1
        }
        return mode == 0
    }

    /**
     * Builds two fixed entries of 100 and 2048 bytes, so group 0 totals 2148 bytes. Message 40
     * then reports the group.
     */
    private fun initSystemCacheItem() {
        mSystemGarbageTypeItemList.clear()
        var appItemInfo = AppInfo()
        appItemInfo.mAppIcon = ContextCompat.getDrawable(this, R.mipmap.ic_launcher)
        appItemInfo.mAppName = "System's log"
        appItemInfo.mAppGarbageSize = DataCleanManager.getFormatSize(100)
        var appItemInfo2 = AppInfo()
        appItemInfo2.mAppIcon = ContextCompat.getDrawable(this, R.mipmap.ic_launcher)
        appItemInfo2.mAppName = "System's cache"
        appItemInfo2.mAppGarbageSize = DataCleanManager.getFormatSize((2 * 1024).toLong())
        mSystemGarbageTypeItemList.add(appItemInfo)
        mSystemGarbageTypeItemList.add(appItemInfo2)
        mSystemCacheSize = 100 + 2 * 1024L
        mWorkHandler!!.sendEmptyMessage(40)
    }

    /**
     * Builds three fixed entries of 20, 10 and 40 bytes, so group 3 totals 70 bytes. Message 23
     * then reports the group.
     */
    private fun initAdvertisingCacheItem() {
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            mAdvertisingGarbageTypeItemList.clear()
            var appItemInfo = AppInfo()
            appItemInfo.mAppIcon = ContextCompat.getDrawable(this, R.mipmap.ic_launcher)
            appItemInfo.mAppName = "YouTube\' AD"
            appItemInfo.mAppGarbageSize = DataCleanManager.getFormatSize((1 * 20).toLong())
            var appItemInfo2 = AppInfo()
            appItemInfo2.mAppIcon = ContextCompat.getDrawable(this, R.mipmap.ic_launcher)
            appItemInfo2.mAppName = "Ali’ Webpage AD"
            appItemInfo2.mAppGarbageSize = DataCleanManager.getFormatSize((1 * 10).toLong())
            var appItemInfo3 = AppInfo()
            appItemInfo3.mAppIcon = ContextCompat.getDrawable(this, R.mipmap.ic_launcher)
            appItemInfo3.mAppName = "Google’ AD"
            appItemInfo3.mAppGarbageSize = DataCleanManager.getFormatSize((1 * 40).toLong())
            mAdvertisingGarbageTypeItemList.add(appItemInfo)
            mAdvertisingGarbageTypeItemList.add(appItemInfo2)
            mAdvertisingGarbageTypeItemList.add(appItemInfo3)

            mAdvertisingCacheSize = 20 + 10 + 40.toLong()
            mWorkHandler!!.sendEmptyMessage(23)
        }
    }

    /**
     * Reports group 4. It returns early when no callback is registered.
     */
    private fun updateUselessPackageItem() {
        if (mCallBackScanList.isNullOrEmpty()) {
            return
        }

        for (callBack in mCallBackScanList) {
            callBack?.OnUselessPackageScan(
                mUselessPackageGarbageTypeItemList,
                DataCleanManager.getFormatSize(mUselessCacheSize)
            )
        }
    }

    /**
     * Replays all five groups to every callback, so a newly registered screen receives the current
     * state.
     */
    private fun getCacheInfo() {
        if (mCallBackScanList.isNullOrEmpty()) {
            return
        }

        for (callBack in mCallBackScanList) {
            callBack?.OnSystemCacheSizeScan(
                mSystemGarbageTypeItemList,
                DataCleanManager.getFormatSize(mSystemCacheSize)
            )
            callBack?.OnAppCacheSizeScan(
                mAppGarbageTypeItemList,
                DataCleanManager.getFormatSize(mAppCacheSize)
            )
            callBack?.OnUninstallResidualsScan(
                mUninstallGarbageTypeItemList,
                DataCleanManager.getFormatSize(mUninstallCacheSize)
            )
            callBack?.OnAdvertisingSpamScan(
                mAdvertisingGarbageTypeItemList,
                DataCleanManager.getFormatSize(mAdvertisingCacheSize)
            )
            callBack?.OnUselessPackageScan(
                mUselessPackageGarbageTypeItemList,
                DataCleanManager.getFormatSize(mUselessCacheSize)
            )
        }
    }

    /**
     * Iterates a snapshot of the callbacks. Example: 536870912 bytes and a ratio of 0.5 are sent
     * as "0.50" and "0.50". It also sends one randomly chosen scanned package name on each tick.
     */
    private fun updateGarbage2Ui(currentSize: Long, percent: Double) {
        if (mCallBackScanList!!.size > 0) {

            val callBackScanList2 = ArrayList<ScanStatus?>()
            callBackScanList2.addAll(mCallBackScanList)
            for (callBack in callBackScanList2) {
                val df = DecimalFormat("0.00")
                val currentGarbage: String? =
                    df.format(abs(currentSize.toDouble() * 1.0 / GB_2_B))
                val currentPercent: String? = df.format(abs(percent))
                callBack?.updateGarbage2Ui(currentGarbage, currentPercent)
            }
        }
        if (mPackageList!!.size > 0) {
            val random = (Math.random() * mPackageList!!.size).toInt()
            val currentPackageName: String =
                mPackageList!![random]
            if (mCallBackScanList!!.size > 0) {
                val callBackScanList2 = ArrayList<ScanStatus?>()
                callBackScanList2.addAll(mCallBackScanList)
                for (callBack in callBackScanList2) {
                    callBack?.OnScanPackage(currentPackageName)
                }
            }
        }
    }

    /**
     * Every bind receives a new binder, and each binder returns this same service.
     */
    override fun onBind(intent: Intent): IBinder? {
        return CleanerServiceBinder()
    }

    inner class CleanerServiceBinder : Binder() {
        val service: CleanerService
            get() = this@CleanerService
    }

    /**
     * Example: an mAutoSize of "3" sets the total to the size of 3GB minus that of 0.02GB.
     * Messages are handled in the order they are sent, so the animation starts first. Then 20
     * runs, which leads to 25 and then 32 and 21, followed by 19, 22, 34 and 38, with the
     * re-posted 17 and 18 interleaved among them.
     */
    fun scanCache() {
        resetData()

        mTotalGarbageSize =
            if (mAutoSize != null && mAutoSize!!.isNotEmpty()) DataCleanManager.sizeToLong(
                mAutoSize + "GB"
            ) - DataCleanManager.sizeToLong("0.02GB")
            else 0L // handleGarbageSize takes it from the groups as they are found
        mGarbageSizeScanInterval = mTotalGarbageSize / 100
        mRemainGarbage = mTotalGarbageSize

        mWorkHandler!!.sendEmptyMessage(17)
        mWorkHandler!!.sendEmptyMessage(18)
        mWorkHandler!!.sendEmptyMessage(20)
        mWorkHandler!!.sendEmptyMessage(19)
        mWorkHandler!!.sendEmptyMessage(22)

        mWorkHandler!!.sendEmptyMessage(34)
        mWorkHandler!!.sendEmptyMessage(38)
    }

    /**
     * Clears group 4 before the search starts. When external storage is not mounted, it returns
     * with the group empty.
     */
    private fun scanApkFile() {
        mUselessPackageGarbageTypeItemList.clear()
        val status = Environment.getExternalStorageState()
        if (status != Environment.MEDIA_MOUNTED) {
            return
        }
        val filePath = Environment.getExternalStorageDirectory().absolutePath
        // The file search runs on its own executor thread and is given mWorkHandler.
        Executors.newSingleThreadExecutor().submit {
            val fileScan = ScanApkFileUtil.Builder(mWorkHandler).setFilePath(filePath).create()
            fileScan.scanApkFile()
        }
    }

    /**
     * Clears the scan counters, the groups and the per-scan maps, but keeps the usage-app lists,
     * mApkFileResult and the media lists.
     */
    private fun resetData() {
        mScanStatus.clear()
        mTotalGarbageSize = 0L
        mGarbageSizeScanInterval = 0L
        mGarbageSizeCleanInterval = 0
        mCurrentGarbageSize = 0
        mCurrentGarbagePercent = 0.0
        mRemainGarbage = 0
        mSystemCacheSize = 0
        mAppCacheSize = 0
        mUninstallCacheSize = 0
        mAdvertisingCacheSize = 0
        mUselessCacheSize = 0
        mScanGarbageStatus = true
        mScanStatus.clear()
        mPackageList!!.clear()
        cacheItemInfoList!!.clear()
        mSystemGarbageTypeItemList.clear()
        mAppGarbageTypeItemList.clear()
        mUninstallGarbageTypeItemList.clear()
        mAdvertisingGarbageTypeItemList.clear()
        mUselessPackageGarbageTypeItemList.clear()
        mCleanStatus.clear()
        mStorageCachePackage.clear()
        mUnInstallInfoChild.clear()
        mUnInstallAppSize = 0L
    }

    /**
     * Requires Android O and usage access; without access, the callbacks are asked to request it.
     * Apps used in the past year are ordered by AppInfo's own comparison, ascending for all apps
     * and descending for the infrequent ones. An app counts as infrequent when it has gone at
     * least 30 days unused.
     */
    private fun getAppUsageStatistics() {
        if (VERSION.SDK_INT < VERSION_CODES.O) {
            return
        }
        mThreePartAppList.clear()
        mThreePartAppInfrequentUseList.clear()
        val hasPermission = checkUsageStatsPermission()
        if (hasPermission) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.YEAR, -1)
            val usage =
                getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            val stats = usage.queryUsageStats(
                UsageStatsManager.INTERVAL_YEARLY,
                calendar.timeInMillis, System.currentTimeMillis()
            )
            for (uss in stats) {
                val packageName = uss.packageName
                val appInfo = getAppInfoByPackageName(packageName)
                if (appInfo != null) {
                    val dateTime = uss.lastTimeUsed
                    val days = calculatesDaysBeforeNow(dateTime)
                    appInfo.mAppNotUsedDay = days
                    mThreePartAppList.add(appInfo)
                    if (days >= 30) {
                        mThreePartAppInfrequentUseList.add(appInfo)
                    }
                }
            }
            mThreePartAppList.sort()
            mThreePartAppInfrequentUseList.sortDescending()

            notifyAppInfrequentUseInfo()
            notifyAppInfo()
            notifyInstallUnInstallInfo()
        } else {
            notifyUiObtainUsagePermission()
        }
    }

    /**
     * The total is recomputed only when the infrequent list and the file callbacks are both
     * non-empty.
     */
    private fun notifyAppInfrequentUseInfo() {
        if (!mThreePartAppInfrequentUseList.isNullOrEmpty() && !mCallBackFileList.isNullOrEmpty()) {
            mThreePartAppInfrequentUseTotalSize = 0
            for (item in mThreePartAppInfrequentUseList) {
                mThreePartAppInfrequentUseTotalSize += item.mAppSize
            }

            for (back in mCallBackFileList) {
                back!!.updateAppInfrequentUseInfo(
                    mThreePartAppInfrequentUseList,
                    mThreePartAppInfrequentUseTotalSize
                )
            }
        }
    }

    /**
     * The total is always recomputed, even when no callback is registered, because
     * notifyInstallUnInstallInfo adds it to the uninstalled size afterwards.
     */
    private fun notifyAppInfo() {
        totalThreePartAppSize = 0L
        if (!mThreePartAppList.isNullOrEmpty()) {
            for (item in mThreePartAppList) {
                totalThreePartAppSize += item.mAppSize
            }
        }
        if (!mThreePartAppList.isNullOrEmpty() && !mCallBackFileList!!.isNullOrEmpty()) {
            for (back in mCallBackFileList) {
                back!!.updateAppInfo(mThreePartAppList, totalThreePartAppSize)
            }
        }
    }

    /**
     * Uses whole days, capped at 30. Example: 45 days ago gives 30, 29.9 days gives 29, and a time
     * in the future gives 0.
     */
    private fun calculatesDaysBeforeNow(time: Long): Int {
        var day = 0
        val now = System.currentTimeMillis()
        if (now > time) {
            val diff = (now - time) / (24 * 1000 * 60 * 60)
            day = if (diff > 30) {
                30
            } else diff.toInt()
        }
        return day
    }

    /**
     * Returns null below Android O, for system apps, for this app and for unknown packages.
     * mAppSize is StorageStats appBytes, not data or cache.
     */
    private fun getAppInfoByPackageName(packageName: String): AppInfo? {
        if (VERSION.SDK_INT >= VERSION_CODES.O) {
            var appInfo: android.content.pm.ApplicationInfo?
            try {
                appInfo = packageManager.getApplicationInfo(packageName, 0)
                val packageInfo = packageManager.getPackageInfo(packageName, 0)
                val mAppInfo = packageInfo.applicationInfo
                if (mAppInfo.flags and ApplicationInfo.FLAG_SYSTEM == 0 &&
                    mAppInfo.packageName != AppConfig.getInstance().packageName
                ) {
                    val appBeanInfo: AppInfo?
                    appBeanInfo = AppInfo()
                    appBeanInfo.mAppName = appInfo.loadLabel(packageManager).toString()
                    appBeanInfo.mAppIcon = appInfo.loadIcon(packageManager)
                    appBeanInfo.mVersion = packageInfo.versionName
                    appBeanInfo.mLastUpdateDate = packageInfo.lastUpdateTime
                    appBeanInfo.mAppPackageName = appInfo.packageName
                    val storageStatsManager =
                        getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                    val applicationInfo = packageInfo.applicationInfo
                    val storageStats = storageStatsManager.queryStatsForPackage(
                        applicationInfo.storageUuid, packageInfo.packageName, UserHandle.getUserHandleForUid(applicationInfo.uid)
                    )
                    appBeanInfo.mAppSize = storageStats.appBytes
                    return appBeanInfo
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }
        return null
    }

    /**
     * Asks both scan and file callbacks to request usage access.
     */
    private fun notifyUiObtainUsagePermission() {
        if (!mCallBackScanList.isNullOrEmpty()) {
            for (callBack in mCallBackScanList) {
                callBack?.obtainUsagePermission()
            }
        }

        if (!mCallBackFileList.isNullOrEmpty()) {
            for (callBack in mCallBackFileList) {
                callBack?.obtainUsagePermission()
            }
        }
    }

    /**
     * Asks only the media callbacks to request storage permission.
     */
    private fun notifyUiObtainStoragePermission() {
        if (mCallBackVideoAudioList.isNullOrEmpty()) {
            return
        }

        for (callBack in mCallBackVideoAudioList) {
            callBack?.obtainStoragePermission()
        }
    }

    /**
     * Shows the counter in GB as a Double string, so 1610612736 bytes gives "1.5". A parse failure
     * gives "0.0", and abs turns a negative value positive.
     */
    fun getCurrentGarbageSize(): String? {
        var currentGarbageSize: Double = 0.0
        val df = DecimalFormat("0.00")
        try {
            currentGarbageSize = df.format(mCurrentGarbageSize * 1.0 / GB_2_B).toDouble()
        } catch (e: NumberFormatException) {
        }
        return abs(currentGarbageSize).toString()
    }

    fun getCleanSize(): Long {
        return mCleanedSize
    }


    /**
     * Leaves the foreground and removes the notification, then broadcasts the destroy action
     * before the normal teardown.
     */
    override fun onDestroy() {
        stopForeground(true)

        val stopCleaner = Intent("com.master.sweeper.CleanerService.Destroy")

        sendBroadcast(stopCleaner)
        super.onDestroy()
    }

    /**
     * Needs both storage permissions; otherwise it asks the media callbacks for them. A null list
     * leaves the previous list unchanged and sends nothing.
     */
    fun scanVideoInfo() {
        if (!XXPermissions.isGranted(
                this,
                Permission.READ_EXTERNAL_STORAGE,
                Permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            notifyUiObtainStoragePermission()
            return
        }
        mVideoTotalSize = 0
        val instance = MediaManager.getInstance(this)
        val listVideo: List<VideoInfo>? = instance?.getVideos()
        if (listVideo != null) {
            mVideoInfoList.clear()
            mVideoInfoList.addAll(listVideo)
            for (item in mVideoInfoList) {
                mVideoTotalSize += item!!.size
            }
            notifyVideoInfo(mVideoInfoList)
        }
    }

    /**
     * An empty list is reported as null with a count and size of 0.
     */
    private fun notifyVideoInfo(mVideoInfoList: MutableList<VideoInfo?>) {
        if (mCallBackVideoAudioList.size > 0 && mVideoInfoList.isNotEmpty()) {
            for (callBack in mCallBackVideoAudioList) {
                callBack!!.onVideoStatus(mVideoInfoList, mVideoInfoList.size, mVideoTotalSize)
            }
        } else if (mCallBackVideoAudioList.size > 0 && mVideoInfoList.isNullOrEmpty()) {
            for (callBack in mCallBackVideoAudioList) {
                callBack!!.onVideoStatus(null, 0, 0)
            }
        }
    }

    /**
     * Same flow as scanVideoInfo, applied to the music list.
     */
    fun scanAudioInfo() {
        if (!XXPermissions.isGranted(
                this,
                Permission.READ_EXTERNAL_STORAGE,
                Permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            notifyUiObtainStoragePermission()
            return
        }
        mAudioTotalSize = 0
        val instance = MediaManager.getInstance(this)
        val listAudio = instance?.getMusics()
        if (listAudio != null) {
            mAudioInfoList.clear()
            mAudioInfoList.addAll(listAudio)
            for (item in mAudioInfoList) {
                mAudioTotalSize += item!!.size
            }
            notifyAudioInfo(mAudioInfoList)
        }
    }

    /**
     * An empty list is reported as null with a count and size of 0.
     */
    private fun notifyAudioInfo(mAudioInfoList: MutableList<MusicInfo?>) {
        if (mCallBackVideoAudioList.size > 0 && mAudioInfoList.isNotEmpty()) {
            for (callBack in mCallBackVideoAudioList) {
                callBack!!.onAudioStatus(mAudioInfoList, mAudioInfoList.size, mAudioTotalSize)
            }
        } else if (mCallBackVideoAudioList.size > 0 && mAudioInfoList.isNullOrEmpty()) {
            for (callBack in mCallBackVideoAudioList) {
                callBack!!.onAudioStatus(null, 0, 0)
            }
        }
    }



    companion object {
        private val TAG = CleanerService::class.java.simpleName
        private const val FOREGROUND_ID = 100
    }
}
