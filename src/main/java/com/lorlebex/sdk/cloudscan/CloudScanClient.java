/*
 * Runs one quick scan per startQuickScan call on a new thread. It first checks the service's SDK
 * info. It then collects a hash of each readable installed APK, and of its certificate, through
 * the SimplifiedApp database cache keyed by APK path. Finally it posts the package list to the
 * scan endpoint. All listener calls are posted to mainHandler. Start and progress calls are
 * dropped once the task is cancelled or ended, and the ended flag lets at most one final call
 * (finished, error or canceled) through. The task field lets cancelScan reach the newest scan.
 */
package com.lorlebex.sdk.cloudscan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lorlebex.sdk.data.AppInfo;
import com.lorlebex.sdk.data.PkgInfo;
import com.lorlebex.sdk.data.Region;
import com.lorlebex.sdk.database.SimplifiedAppDAO;
import com.lorlebex.sdk.database.SimplifiedAppDBManager;
import com.lorlebex.sdk.database.SimplifiedPkgInfo;
import com.lorlebex.sdk.ngsescan.FileUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Cloud quick scan of the installed apps, run on a background thread; the listener is called on
 * the main thread. The service's base address is the manifest meta-data com.lorlebex.ServiceUrl
 * (e.g. http://127.0.0.1:8765/): GET {base}sdk_info, then POST {base}scan with
 * {"region":..,"pks":[{"md5":..,"pkg":..}]}. The API key is sent as CloudUtil reads it.
 */
public class CloudScanClient {
    /**
     * Manifest meta-data key read by getServiceUrl.
     */
    public static final String META_SERVICE_URL = "com.lorlebex.ServiceUrl";
    /** The SDK info could not be fetched. */
    public static final int ERROR_SDK_INFO = 1;
    /** The scan request failed or gave no answer. */
    public static final int ERROR_SCAN = 2;
    private static final String TAG = "TL";

    private final Context context;
    private final Region region;
    private final int connectionTimeout;
    private final int socketTimeout;
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whichever thread posts
     * them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile so that cancelScan on another thread sees the task set by the latest start. A later
     * startQuickScan replaces it, so cancelScan reaches only the newest task.
     */
    private volatile ScanTask task;

    private CloudScanClient(Builder builder) {
        context = builder.context;
        region = builder.region;
        connectionTimeout = builder.connectionTimeout;
        socketTimeout = builder.socketTimeout;
    }

    public void startQuickScan(CloudScanListener listener) {
        ScanTask newTask = new ScanTask(listener);
        task = newTask;
        // Each call starts a fresh thread; nothing here waits for it to finish.
        new Thread(newTask, "CloudScan").start();
    }

    /** Stops the running scan; its listener then gets onScanCanceled instead of a result. */
    public void cancelScan() {
        // Read once into a local, so a concurrent start cannot swap the task between the null
        // check and the call.
        ScanTask current = task;
        if (current != null) {
            current.cancel();
        }
    }

    static String getServiceUrl(Context context) {
        String url = "";
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // If the key is missing or not a string, the URL stays empty.
            if (metaData != null && metaData.getString(META_SERVICE_URL) != null) {
                url = metaData.getString(META_SERVICE_URL);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Failed to load meta-data: " + e.getMessage());
        }
        // Adds a trailing slash so endpoint names can be appended: a value ending in "v1" becomes
        // "v1/". An empty value stays empty, and requests then go to the bare endpoint names.
        return url.isEmpty() || url.endsWith("/") ? url : url + "/";
    }

    private final class ScanTask implements Runnable {
        private final CloudScanListener listener;
        /**
         * Written by cancel and read by the worker loop and by posted lambdas on different
         * threads, hence volatile.
         */
        private volatile boolean canceled;
        /**
         * Set by whichever final callback runs first on the main thread.
         */
        private final AtomicBoolean ended = new AtomicBoolean();

        ScanTask(CloudScanListener listener) {
            this.listener = listener;
        }

        void cancel() {
            canceled = true;
            // Posted like any other final callback. If a finish or error was posted earlier, that
            // one runs first and this one is dropped.
            end(listener::onScanCanceled);
        }

        /** Posts a terminal callback; only the first one posted is delivered. */
        private void end(Runnable callback) {
            mainHandler.post(() -> {
                // compareAndSet lets only the first final callback through; any later one, such as
                // an onScanFinished queued behind onScanCanceled, is discarded.
                if (ended.compareAndSet(false, true)) {
                    callback.run();
                }
            });
        }

        private void progress(Runnable callback) {
            mainHandler.post(() -> {
                // A progress call that was posted before a cancel but runs after it is suppressed.
                if (!canceled && !ended.get()) {
                    callback.run();
                }
            });
        }

        @Override
        public void run() {
            // Posted first, so onScanStarted reaches the listener ahead of any later callback from
            // this task.
            progress(listener::onScanStarted);
            String baseUrl = getServiceUrl(context);
            NetworkUtils networkUtils = new NetworkUtils(context, connectionTimeout, socketTimeout);
            // When the SDK info check fails, the scan ends with ERROR_SDK_INFO before any package
            // is read.
            if (!networkUtils.checkSdkInfo(baseUrl + "sdk_info")) {
                end(() -> listener.onScanError(ERROR_SDK_INFO));
                return;
            }
            PackageManager pm = context.getPackageManager();
            // GET_SIGNATURES fills PackageInfo.signatures, which certSha1 hashes.
            List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_SIGNATURES);
            SimplifiedAppDAO dao = SimplifiedAppDBManager.getInstance(context).getDao();
            List<PkgInfo> pkgInfos = new ArrayList<>();
            int total = packages.size();
            // canceled is checked before each package, so a cancel stops collection at the next
            // package.
            for (int i = 0; i < total && !canceled; i++) {
                PkgInfo pkgInfo = collect(pm, packages.get(i), dao);
                if (pkgInfo != null) {
                    pkgInfos.add(pkgInfo);
                    AppInfo current = pkgInfo.toAppInfo();
                    // count is the 1-based position among all installed packages, so skipped apps
                    // still advance it. With 50 packages, a report of 50/50 appears only if the
                    // last one was readable.
                    int count = i + 1;
                    progress(() -> listener.onScanProgress(count, total, current));
                }
            }
            // A cancelled run posts nothing more; the onScanCanceled already posted by cancel() is
            // its final callback.
            if (canceled) {
                return;
            }
            List<AppInfo> results = new ArrayList<>();
            // When no app could be read, no request is sent and onScanFinished gets an empty list.
            if (!pkgInfos.isEmpty()) {
                try {
                    results = networkUtils.scanPackages(baseUrl + "scan", buildRequest(pkgInfos), pkgInfos);
                } catch (Exception e) {
                    // Any exception here, including a failure while building the JSON, leaves
                    // results empty.
                    Log.e(TAG, "scanPackages: " + e.getMessage());
                }
                // A valid answer yields one result per posted app, so none means the request failed.
                if (results.isEmpty()) {
                    end(() -> listener.onScanError(ERROR_SCAN));
                    return;
                }
            }
            // Copied into an effectively final local so the lambda can capture it.
            List<AppInfo> finalResults = results;
            end(() -> listener.onScanFinished(finalResults));
        }

        private String buildRequest(List<PkgInfo> pkgInfos) throws JSONException {
            JSONArray pks = new JSONArray();
            for (PkgInfo pkgInfo : pkgInfos) {
                // One entry per collected app, in collection order.
                pks.put(new JSONObject().put("md5", pkgInfo.getMd5()).put("pkg", pkgInfo.getPkgName()));
            }
            // The region is sent as its enum constant name.
            return new JSONObject().put("region", region.name()).put("pks", pks).toString();
        }
    }

    /**
     * Reads one app's APK facts; md5, certificate SHA-1 and name come from the SimplifiedApp cache
     * while the APK is unchanged. An app whose APK cannot be read is left out (null).
     */
    private static PkgInfo collect(PackageManager pm, PackageInfo pi, SimplifiedAppDAO dao) {
        ApplicationInfo ai = pi.applicationInfo;
        // A missing sourceDir, or one that is not a regular file, leaves the app out.
        if (ai == null || ai.sourceDir == null || !new File(ai.sourceDir).isFile()) {
            return null;
        }
        String apkPath = ai.sourceDir;
        // Read from the live ApplicationInfo on every call, not from the cache.
        boolean systemApp = (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        try {
            String cached = dao.getPkgInfoFromDB(apkPath);
            JSONObject json = cached == null ? null : new JSONObject(cached);
            // A cache entry is used only if it parses and its md5 has 32 characters, the length of
            // an MD5 hex string. Otherwise the facts are recomputed and the row is stored again
            // under the APK path.
            if (json == null || json.optString("md5").length() != 32) {
                SimplifiedPkgInfo info = new SimplifiedPkgInfo(certSha1(pi), systemApp, pi.versionCode,
                        pi.versionName, apkPath, ai.loadLabel(pm).toString(), pi.packageName);
                info.setMd5(FileUtils.MD5(new File(apkPath), 8192));
                json = info.toJSON();
                dao.insertSimplifiedApp(apkPath, json.toString());
            }
            // The name falls back to the package name when the JSON has no appName. The size is
            // always read from the file, never from the cache.
            return new PkgInfo(pi.packageName, json.optString("appName", pi.packageName), apkPath,
                    new File(apkPath).length(), systemApp, json.getString("md5"), json.optString("certSha1", null));
        } catch (Exception e) {
            // Any failure in the cache, hashing or JSON parsing leaves just this app out.
            Log.e(TAG, "collect " + pi.packageName + ": " + e.getMessage());
            return null;
        }
    }

    private static String certSha1(PackageInfo pi) throws Exception {
        Signature[] signatures = pi.signatures;
        // With no signatures the certificate hash is null, and the app is still collected.
        if (signatures == null || signatures.length == 0) {
            return null;
        }
        StringBuilder hex = new StringBuilder();
        // Only the first signature is hashed. Each byte becomes two lowercase hex digits, giving
        // 40 characters.
        for (byte b : MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray())) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public static class Builder {
        private final Context context;
        private Region region = Region.INTL;
        /**
         * Both timeouts default to 30000 and are passed unchanged to NetworkUtils.
         */
        private int connectionTimeout = 30000;
        private int socketTimeout = 30000;

        public Builder(Context context) {
            // Keeps the application context, so a scan thread that outlives a screen does not hold
            // on to that screen's context.
            this.context = context.getApplicationContext();
        }

        public Builder setRegion(Region region) {
            this.region = region;
            return this;
        }

        public Builder setConnectionTimeout(int connectionTimeout) {
            this.connectionTimeout = connectionTimeout;
            return this;
        }

        public Builder setSocketTimeout(int socketTimeout) {
            this.socketTimeout = socketTimeout;
            return this;
        }

        public CloudScanClient build() {
            return new CloudScanClient(this);
        }
    }
}
