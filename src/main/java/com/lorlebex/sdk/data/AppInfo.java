/*
 * Holds one app's scan result. The package name and md5 are fixed at construction. The path, name,
 * size, system flag, certificate hash and the service's verdict fields are filled in afterwards
 * through setters. Size, system flag, certificate hash, summary and category can be set but have
 * no getters here.
 */
package com.lorlebex.sdk.data;

/**
 * Cloud scan result for one installed app.
 */
public class AppInfo {
    /**
     * Final, so a result stays tied to one package and one APK content hash.
     */
    private final String packageName;
    private final String md5;
    private String apkPath;
    private String appName;
    private long sizeInBytes;
    private boolean systemApp;
    private String certSha1;
    private int score;
    private String virusName;
    private String[] summary;
    private String[] category;
    /**
     * Stored exactly as given; no value is interpreted here.
     */
    private int upload;
    private int deepScan;

    public AppInfo(String packageName, String md5) {
        this.packageName = packageName;
        this.md5 = md5;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getMd5() {
        return md5;
    }

    public String getApkPath() {
        return apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setSizeInBytes(long sizeInBytes) {
        this.sizeInBytes = sizeInBytes;
    }

    public void setSystemApp(boolean systemApp) {
        this.systemApp = systemApp;
    }

    public void setCertSha1(String certSha1) {
        this.certSha1 = certSha1;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getVirusName() {
        return virusName;
    }

    public void setVirusName(String virusName) {
        this.virusName = virusName;
    }

    /** {zh, en} */
    public void setSummary(String[] summary) {
        this.summary = summary;
    }

    /** {zh, en} */
    public void setCategory(String[] category) {
        this.category = category;
    }

    public int getUpload() {
        return upload;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }

    public int getDeepScan() {
        return deepScan;
    }

    public void setDeepScan(int deepScan) {
        this.deepScan = deepScan;
    }

    /**
     * For apps without a description from the service: name and summary follow the score, with
     * 8 and above counted as malicious.
     */
    public void setVirusNameAndSummaryByScore(int score) {
        // The threshold is inclusive: 8 gives the malicious pair and 7 the safe one. The argument
        // is not stored; the score field changes only through setScore, and category is left
        // untouched.
        if (score >= 8) {
            virusName = "Malware";
            // Same two-entry order that setSummary documents.
            summary = new String[]{"恶意应用", "Malicious app"};
        } else {
            virusName = "Safe";
            summary = new String[]{"未发现风险", "No risk found"};
        }
    }
}
