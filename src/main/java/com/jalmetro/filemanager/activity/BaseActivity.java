/*
 * Base for the app's screens. onCreate finds the ViewBinding class among the type arguments of the
 * subclass chain, calls its static inflate through reflection and sets the root as content view,
 * so subclasses can use binding after super.onCreate. serviceIsRun tracks whether a service is
 * bound, and subclasses check it before unbinding. Other methods fetch remote ad unit ids into
 * AppSettingManager, put the user in a fixed AdMob-or-MAX bucket, forward banner loading to
 * BaseActivityAds, and show a rating dialog at most once per key until a rating is saved.
 */
package com.jalmetro.filemanager.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdView;
import com.jalmetro.filemanager.bean.AdUnitConfig;
import com.jalmetro.filemanager.bean.AdUnitIdRCBean;
import com.jalmetro.filemanager.databinding.DialogStartRatingBinding;
import com.jalmetro.filemanager.network.NetworkEngine;
import com.jalmetro.filemanager.network.NetworkListener;
import com.jalmetro.filemanager.ui.activities.superclasses.PreferenceActivity;
import com.jalmetro.filemanager.utils.AppEvent;
import com.jalmetro.filemanager.utils.AppSettingManager;
import com.jalmetro.filemanager.utils.CheckUpdateUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Base of the screens: inflates the binding named by the nearest ViewBinding type argument of the
 * class chain (BaseScanActivity and OptimizeSuccessActivity pass theirs through their own type
 * parameter) and sets it as the content view. Java, so that {@code binding} is platform-typed.
 */
public abstract class BaseActivity<T extends ViewBinding> extends PreferenceActivity {

    /**
     * Null until onCreate has inflated it; subclasses read it only after super.onCreate.
     */
    protected T binding;

    protected final int mUsageRequestCode = 50;

    /** True while a bindService call of this activity has succeeded and not been unbound. */
    protected boolean serviceIsRun = false;

    public T getBinding() {
        return binding;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Generated binding classes have a static inflate(LayoutInflater), so null is passed
            // as the receiver.
            binding = (T) bindingClass().getMethod("inflate", android.view.LayoutInflater.class)
                    .invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            // A binding class without that method, or one whose inflate throws, aborts the
            // screen's creation.
            throw new IllegalStateException("Cannot inflate the binding of " + getClass().getName(), e);
        }
        setContentView(binding.getRoot());
    }

    private Class<?> bindingClass() {
        // Walks up from the runtime class, and the first parameterized superclass with a
        // ViewBinding class argument wins, e.g. CleanAnimationActivity's superclass
        // BaseActivity<ActivityCleanSuccessBinding> yields ActivityCleanSuccessBinding.
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                // Type variables such as the T of an intermediate class are not Class objects and
                // are skipped.
                if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                    return (Class<?>) arg;
                }
            }
        }
        throw new IllegalStateException(getClass().getName() + " names no ViewBinding");
    }

    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        // The flag is raised only when the bind succeeded, and unbindService clears it again, so
        // CleanAnimationActivity unbinds only a connection that was bound.
        boolean bound = super.bindService(service, conn, flags);
        if (bound) serviceIsRun = true;
        return bound;
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
        serviceIsRun = false;
    }

    public void launchUrl(String url) {
        // Throws ActivityNotFoundException when no installed app handles the URI.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void showSoftInputFromWindow(Activity activity, EditText editText) {
        // The view must hold focus before showSoftInput, which does not show the keyboard for an
        // unfocused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Fetches the remote ad unit ids and stores each ad_attr's list (replacing the stored one),
     * which AdsUtil then prefers over the built-in ids.
     */
    public void getAdUnitIDConfig() {
        NetworkEngine.INSTANCE.getAdUnitID(new NetworkListener<AdUnitIdRCBean>() {
            @Override
            public void onSuccess(AdUnitIdRCBean bean) {
                // AdMob and MAX configs are handled as one list.
                List<AdUnitConfig> configs = new ArrayList<>(bean.getData().getAdmob());
                configs.addAll(bean.getData().getMax());
                // All removals finish before any save, so when several configs share an ad_attr,
                // each of their ids is saved after the old list is gone and no later removal wipes
                // an earlier save.
                Set<String> attrs = new LinkedHashSet<>();
                for (AdUnitConfig config : configs) attrs.add(config.getAd_attr());
                for (String attr : attrs) AppSettingManager.INSTANCE.removeRCAdUnitId(attr);
                for (AdUnitConfig config : configs) {
                    AppSettingManager.INSTANCE.saveRCAdUnitIdArray(config.getAd_attr(), config.getUnit_id());
                }
                // 0 reports success; onError and onFailed both report -1 and leave the stored ids
                // untouched.
                AppEvent.INSTANCE.sendPullAdUnitResult(0);
            }

            @Override
            public void onError(String message) {
                AppEvent.INSTANCE.sendPullAdUnitResult(-1);
            }

            @Override
            public void onFailed(AdUnitIdRCBean bean) {
                AppEvent.INSTANCE.sendPullAdUnitResult(-1);
            }
        });
    }

    /**
     * Puts the user once into a bucket 1..100; buckets up to percent use MAX, the rest AdMob
     * (read by the next SplashActivity).
     */
    public String readLocalUserTestingState(long percent) {
        // 0 means no bucket yet; the drawn bucket is saved, so later calls reuse it and only
        // percent can change the result.
        int state = AppSettingManager.INSTANCE.readCurrentUserTestState();
        if (state == 0) {
            state = new Random().nextInt(100) + 1;
            AppSettingManager.INSTANCE.saveCurrentUserTestState(state);
        }
        // E.g. bucket 37 with percent 50 gives MAX and returns "37/50 Max"; percent 0 sends
        // everyone to AdMob, 100 everyone to MAX.
        boolean isAdMob = state > percent;
        AppSettingManager.INSTANCE.saveAdmobOrMax(isAdMob);
        return state + "/" + percent + (isAdMob ? " AdMob" : " Max");
    }

    /** For screens opened without the splash, e.g. from a notification. */
    public void checkSDKIsInitialized() {
        BaseActivityAdsKt.initAdSdk(this);
    }

    public AdView loadBanner(AdView adView, String adUnitId, ViewGroup container, String position, boolean adaptive) {
        // loadBanner is a Kotlin extension function, so the AdView goes in as its first argument.
        return BaseActivityAdsKt.loadBanner(adView, adUnitId, container, position, adaptive);
    }

    public MaxAdView loadMaxBanner(String adUnitId, ViewGroup container, String position) {
        return BaseActivityAdsKt.addMaxBanner(this, adUnitId, container, position);
    }

    /** Shows the rating dialog once per key, until the user has rated. */
    public void isShowRatingDialog(String key) {
        // Any saved result (0, 1 or 2) ends the prompts; -1 means none yet.
        if (AppSettingManager.INSTANCE.readRatingResult() != -1) return;
        if (AppSettingManager.INSTANCE.readFirstRating(key) > 0) return;
        // The key is marked before the dialog shows, so closing or leaving the dialog still uses
        // up this key.
        AppSettingManager.INSTANCE.saveFirstRating(key, 1);
        Dialog dialog = new Dialog(this);
        DialogStartRatingBinding rating = DialogStartRatingBinding.inflate(getLayoutInflater());
        dialog.setContentView(rating.getRoot());
        // Good saves 2 and opens the app's store page; middle and bad save 1 and 0.
        rating.tvStartGood.setOnClickListener(v -> {
            rate(dialog, 2, "good");
            CheckUpdateUtils.INSTANCE.jumpToGooglePlay(this, getPackageName());
        });
        rating.tvStartMiddle.setOnClickListener(v -> rate(dialog, 1, "middle"));
        rating.tvStartBad.setOnClickListener(v -> rate(dialog, 0, "bad"));
        rating.ivStartClose.setOnClickListener(v -> {
            // Close saves no result, so the dialog can still appear for other keys.
            AppEvent.INSTANCE.sendRatingClick("close");
            dialog.dismiss();
        });
        dialog.show();
        AppEvent.INSTANCE.sendRatingShow();
    }

    private void rate(Dialog dialog, int result, String click) {
        AppSettingManager.INSTANCE.saveRatingResult(result);
        AppEvent.INSTANCE.sendRatingClick(click);
        dialog.dismiss();
    }
}
