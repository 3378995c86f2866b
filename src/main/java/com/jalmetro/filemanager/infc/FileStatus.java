package com.jalmetro.filemanager.infc;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.jalmetro.filemanager.bean.AppInfo;

import java.util.List;
import java.util.Map;

/**
 * Lists may be null; the two updateAppInfo overloads differ only by parameter types.
 */
public interface FileStatus {
    //update storage data
    void onStorageInfo(Map<String, Double> storageInfo);

    //update file data
    void updateAppInfo(List<AppInfo> appList, long totalSize);

    //update installed and uninstalled app data
    void updateAppInfo(List<BaseNode> installedApps, List<BaseNode> uninstalledApks, long totalSize);

    /**
     * Same list and size shape as the first updateAppInfo, under its own name.
     */
    void updateAppInfrequentUseInfo(List<AppInfo> appList, long totalSize);

    void obtainUsagePermission();
}
