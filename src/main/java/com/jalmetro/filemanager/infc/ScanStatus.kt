package com.jalmetro.filemanager.infc

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Scan callbacks report totalSize as a String, while cleanCallBack takes an Int. Lists may be
 * null.
 */
interface ScanStatus {
    fun scanStatus(scanType: Boolean)

    fun cleanStatus(cleanCache: Boolean)

    fun updateGarbage2Ui(title: String?, info: String?)

    fun OnScanStatus(scanCount: Map<String, Int>?)

    fun OnScanPackage(packageName: String?)

    //scan useless PackageInfo CallBack
    fun OnUselessPackageScan(packageInfo: List<BaseNode>?, totalSize: String?)

    //scan residuals PackageInfo CallBack
    fun OnUninstallResidualsScan(uninstallPackageInfo: List<BaseNode>?, totalSize: String?)

    //scan App Cache Size CallBack
    fun OnAppCacheSizeScan(cacheFileInfo: List<BaseNode>?, totalSize: String?)

    //scan Advertising Spam CallBack
    fun OnAdvertisingSpamScan(uselessFileInfo: List<BaseNode>?, totalSize: String?)

    //scan System Cache Size CallBack
    fun OnSystemCacheSizeScan(cacheFileInfo: List<BaseNode>?, totalSize: String?)

    //clean Memory CallBack
    fun cleanCallBack(totalSize: Int, success: Boolean)

    /**
     * FileStatus declares the same signature, so a class implementing both interfaces satisfies
     * both with one method.
     */
    fun obtainUsagePermission()

}
