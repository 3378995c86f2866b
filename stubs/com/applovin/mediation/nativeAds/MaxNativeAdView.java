// Stand-in for the AppLovin MAX SDK: a native ad view, a plain FrameLayout. Built from a binder it
// inflates the binder's layout into itself; a test-fill ad fills in the title, body and button text.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }

    public MaxNativeAdView(Context context) {
        this(context, null);
    }

    public MaxNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binder = null;
    }

    void showTestAd() {
        if (binder == null) return;
        setText(binder.titleTextViewId, "Test ad");
        setText(binder.bodyTextViewId, "Stand-in native ad");
        setText(binder.callToActionButtonId, "Open");
    }

    private void setText(int id, String text) {
        View view = id == 0 ? null : findViewById(id);
        if (view instanceof TextView) ((TextView) view).setText(text);
    }
}
