package com.jalmetro.filemanager.infc;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;
import java.util.Map;

/**
 * Scan callbacks report totalSize as a String, while cleanCallBack takes an Int. Java, so that
 * implementers may declare the parameters nullable or not.
 */
public interface ScanStatus {
    /**
     * A start and stop flag only; totals arrive through the per-kind callbacks below.
     */
    void scanStatus(boolean isScanning);

    void cleanStatus(boolean isCleaning);

    void updateGarbage2Ui(String title, String info);

    void OnScanStatus(Map<String, Integer> scanCount);

    void OnScanPackage(String packageName);

    //scan useless PackageInfo CallBack
    void OnUselessPackageScan(List<BaseNode> packageInfo, String totalSize);

    //scan residuals PackageInfo CallBack
    void OnUninstallResidualsScan(List<BaseNode> uninstallPackageInfo, String totalSize);

    //scan App Cache Size CallBack
    void OnAppCacheSizeScan(List<BaseNode> cacheFileInfo, String totalSize);

    //scan Advertising Spam CallBack
    void OnAdvertisingSpamScan(List<BaseNode> uselessFileInfo, String totalSize);

    //scan System Cache Size CallBack
    void OnSystemCacheSizeScan(List<BaseNode> cacheFileInfo, String totalSize);

    //clean Memory CallBack
    void cleanCallBack(int totalSize, boolean success);

    /**
     * FileStatus declares the same signature, so a class implementing both interfaces satisfies
     * both with one method.
     */
    void obtainUsagePermission();

}
