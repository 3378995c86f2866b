/*
 * Plain mutable holder for one app's package details: system flag, version code and name, APK
 * path, app name, package name, MD5 and certificate SHA-1. Values are set through the constructors
 * or setters and read back through getters; toString and toJSON give text and JSON forms of the
 * same fields.
 */
package com.lorlebex.sdk.database;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class SimplifiedPkgInfo {

    /**
     * systemApp defaults to false, and versionCode to 0, when a constructor leaves them unset;
     * toJSON still writes both keys since neither can be null.
     */
    private boolean systemApp;
    private int versionCode;
    private String versionName;
    private String apkPath;
    private String appName;
    private String packageName;
    private String md5;
    private String certSha1;

    /**
     * Leaves every field at its default; fill it through the setters.
     */
    public SimplifiedPkgInfo(){
    }

    /**
     * Only apkPath is set; the other strings stay null and are left out of toJSON.
     */
    public SimplifiedPkgInfo(String apkPath){
        this.apkPath = apkPath;
    }

    /**
     * certSha1 comes first in the argument list, unlike the field order; md5 is not a parameter
     * and stays null until setMd5 is called.
     */
    public SimplifiedPkgInfo(String certSha1, boolean systemApp, int versionCode, String versionName, String apkPath, String appName, String packageName){
        this.systemApp = systemApp;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.apkPath = apkPath;
        this.appName = appName;
        this.packageName = packageName;
        this.certSha1 = certSha1;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isSystemApp() {
        return systemApp;
    }

    public void setSystemApp(boolean systemApp) {
        this.systemApp = systemApp;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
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

    public String getCertSha1() {
        return certSha1;
    }

    public void setCertSha1(String certSha1) {
        this.certSha1 = certSha1;
    }

    @Override
    public String toString() {
        // Labels systemApp as isSystemAp, the same name toJSON uses as its key, and prints a null
        // string as the text null inside the quotes.
        return "SimplifiedPkgInfo{" +
                ", isSystemAp=" + systemApp +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", apkPath='" + apkPath + '\'' +
                ", appName='" + appName + '\'' +
                ", packageName='" + packageName + '\'' +
                ", md5='" + md5 + '\'' +
                ", certSha1='" + certSha1 + '\'' +
                '}';
    }

    /**
     * The key for systemApp is "isSystemAp", not the field name. Putting a null value removes the
     * key in org.json, so null strings are left out of the result. If an exception stops the puts,
     * the object is still returned holding only the keys added before it.
     */
    public JSONObject toJSON() {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("isSystemAp", systemApp);
            jobj.put("packageName", packageName);
            jobj.put("appName", appName);
            jobj.put("md5", md5);
            jobj.put("versionCode", versionCode);
            jobj.put("versionName", versionName);
            jobj.put("apkPath", apkPath);
            jobj.put("certSha1", certSha1);
        } catch (JSONException e) {
            Log.e("TL", "toJSON JSONException: " + e.getMessage());
        }

        return jobj;
    }
}
