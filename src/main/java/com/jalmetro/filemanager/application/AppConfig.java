/*
 * Sets up app-wide state when the process starts and hands it out through the static getInstance.
 * onCreate stores the instance and initialises KVUtils before reading any stored setting. It then
 * records the install time when readInstallTime gives -1, and loads the ad network choice and the
 * screen size. Helpers are created lazily on first request, and app-open ads go through one shared
 * manager.
 */
package com.jalmetro.filemanager.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.jalmetro.filemanager.ads.AppOpenAdManager;
import com.jalmetro.filemanager.bean.AppInfo;
import com.jalmetro.filemanager.database.UtilsHandler;
import com.jalmetro.filemanager.infc.OnShowAdCompleteListener;
import com.jalmetro.filemanager.ui.provider.UtilitiesProvider;
import com.jalmetro.filemanager.utils.AppSettingManager;
import com.jalmetro.filemanager.utils.KVUtils;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The Application. Holds the app-wide state the screens and services share. Java, so that
 * alertAppList reads as a platform-typed list in Kotlin.
 */
public class AppConfig extends Application {
    /**
     * Null until onCreate runs.
     */
    private static AppConfig instance;

    /** AdMob (true) or AppLovin MAX (false); SplashActivity sets it from the stored choice. */
    public static boolean isAdMob = true;

    /** Loaded interstitials shared by every GoogleInterstitialAds. */
    public static final ConcurrentLinkedQueue<InterstitialAd> interPool = new ConcurrentLinkedQueue<>();

    private final ArrayList<AppInfo> alertAppList = new ArrayList<>();
    private final AppOpenAdManager appOpenAdManager = new AppOpenAdManager();
    private UtilsHandler utilsHandler;
    private UtilitiesProvider utilsProvider;
    /**
     * A plain flag with no synchronization; its setter and getter here are its only accessors.
     */
    private boolean notifyActivityShowing = false;
    /**
     * Captured once in onCreate, so later rotation or resizing is not reflected.
     */
    private int windowWidth;
    private int windowHeight;

    public static AppConfig getInstance() {
        return instance;
    }

    public static void toast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        KVUtils.Companion.init(this);
        // Runs saveInstallTime only while readInstallTime returns -1, so an install time already
        // stored is not overwritten.
        if (AppSettingManager.INSTANCE.readInstallTime() == -1L) {
            AppSettingManager.INSTANCE.saveInstallTime();
        }
        // Set here from the stored choice on every start, before any activity of the process is
        // created.
        isAdMob = AppSettingManager.INSTANCE.readAdmobOrMax();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        windowWidth = metrics.widthPixels;
        windowHeight = metrics.heightPixels;
    }

    public int getWindowWidth() {
        return windowWidth;
    }

    public int getWindowHeight() {
        return windowHeight;
    }

    public boolean isNotifyActivityShowing() {
        return notifyActivityShowing;
    }

    public void setNotifyActivityShowing(boolean showing) {
        notifyActivityShowing = showing;
    }

    /** Apps the last antivirus scan found harmful. */
    public ArrayList<AppInfo> getAlertAppList() {
        // Returns the live list, not a copy, so changes made by one caller are seen by every
        // other.
        return alertAppList;
    }

    /**
     * synchronized makes the lazy creation yield one instance even when first called from several
     * threads.
     */
    public synchronized UtilsHandler getUtilsHandler() {
        if (utilsHandler == null) utilsHandler = new UtilsHandler(this);
        return utilsHandler;
    }

    public synchronized UtilitiesProvider getUtilsProvider() {
        if (utilsProvider == null) utilsProvider = new UtilitiesProvider(this);
        return utilsProvider;
    }

    /**
     * Both ad calls use the single appOpenAdManager held for the process.
     */
    public void loadAppOpenAd(Activity activity, String unitId) {
        appOpenAdManager.loadAd(activity, unitId);
    }

    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
        appOpenAdManager.showAdIfAvailable(activity, listener);
    }
}
