/*
 * Holds what is gathered about one installed app: package name, label, APK path, size, system
 * flag, MD5 of the APK and SHA-1 of its signing certificate. All of these are final and set once
 * by the constructor. The only mutable field is the cache flag. toAppInfo turns the record into an
 * AppInfo for code that works with that type.
 */
package com.lorlebex.sdk.data;

/**
 * What the cloud scan collects for one installed app.
 */
public class PkgInfo {
    private final String pkgName;
    private final String appName;
    private final String pkgPath;
    private final long pkgSize;
    private final boolean systemApp;
    private final String md5;
    private final String certSha1;
    /** Set for apps whose result is known locally and that are not posted; CloudScanClient posts every app. */
    private boolean cache;

    /**
     * Stores each value as given; nothing is checked for null or range.
     */
    public PkgInfo(String pkgName, String appName, String pkgPath, long pkgSize, boolean systemApp, String md5, String certSha1) {
        this.pkgName = pkgName;
        this.appName = appName;
        this.pkgPath = pkgPath;
        this.pkgSize = pkgSize;
        this.systemApp = systemApp;
        this.md5 = md5;
        this.certSha1 = certSha1;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getAppName() {
        return appName;
    }

    public String getPkgPath() {
        return pkgPath;
    }

    public long getPkgSize() {
        return pkgSize;
    }

    public boolean isSystemApp() {
        return systemApp;
    }

    public String getMd5() {
        return md5;
    }

    public String getCertSha1() {
        return certSha1;
    }

    public boolean isCache() {
        return cache;
    }

    /**
     * Creates the AppInfo from the package name and md5, then copies path, label, size, system
     * flag and certificate hash through setters. The cache flag is not carried over.
     */
    public AppInfo toAppInfo() {
        AppInfo ai = new AppInfo(pkgName, md5);
        ai.setApkPath(pkgPath);
        ai.setAppName(appName);
        ai.setSizeInBytes(pkgSize);
        ai.setSystemApp(systemApp);
        ai.setCertSha1(certSha1);
        return ai;
    }
}
