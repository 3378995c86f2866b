/*
 * Abstract callbacks that a cloud scan reports to: start, per-app progress with a count, a total
 * and an AppInfo, the finished result list, an integer error code, and cancellation.
 */
package com.lorlebex.sdk.cloudscan;

import com.lorlebex.sdk.data.AppInfo;

import java.util.List;

public abstract class CloudScanListener {

    public abstract void onScanStarted();

    public abstract void onScanProgress(int progress, int total, AppInfo result);

    public abstract void onScanFinished(List<AppInfo> results);

    public abstract void onScanError(int errorCode);

    public abstract void onScanCanceled();
}
