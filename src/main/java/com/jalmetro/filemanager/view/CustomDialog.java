/*
 * Builds a title-less dialog with a transparent window background from a layout. It looks up each
 * id in clickableIds and makes itself their click handler, so every click is passed to one
 * listener together with the view. Width, outside-touch cancelling and back-key blocking are set
 * by callers after construction. Callers tell views apart by id or by their index in getViews().
 */
package com.jalmetro.filemanager.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;

/**
 * Dialog over a layout whose listed views (clickable ids, in order) report clicks to one listener.
 * getViews() returns those views in the same order.
 */
public class CustomDialog extends Dialog implements View.OnClickListener {

    /** Java SAM, so Kotlin callers may pass a lambda. */
    public interface OnCustomDialogItemClickListener {
        void onCustomDialogItemClick(CustomDialog dialog, View view);
    }

    private final View[] views;
    private OnCustomDialogItemClickListener listener;
    private boolean keyDownForbid = false;

    public CustomDialog(Context context, @LayoutRes int layoutId, int[] clickableIds) {
        super(context);
        // Window features have to be requested before setContentView, so this call must stay ahead
        // of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        Window window = getWindow();
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        views = new View[clickableIds.length];
        for (int i = 0; i < clickableIds.length; i++) {
            // An id that is not in the layout leaves a null slot at its index and gets no
            // listener. This keeps indices aligned with clickableIds.
            views[i] = findViewById(clickableIds[i]);
            if (views[i] != null) views[i].setOnClickListener(this);
        }
    }

    public View[] getViews() {
        // Returns the dialog's own array, not a copy.
        return views;
    }

    public void setOnDialogItemClickListener(OnCustomDialogItemClickListener listener) {
        this.listener = listener;
    }

    public void setDialogWidth(int width) {
        Window window = getWindow();
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        // Takes a pixel width or a LayoutParams constant such as MATCH_PARENT; the height is left
        // as it was.
        params.width = width;
        window.setAttributes(params);
    }

    public void setIsDismissTouchOut(boolean dismiss) {
        setCanceledOnTouchOutside(dismiss);
    }

    /** When true, the back key no longer closes the dialog. */
    public void setKeyDownForbid(boolean forbid) {
        keyDownForbid = forbid;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for the back key skips Dialog's own key handling, so the dialog is not
        // cancelled; every other key still goes to super.
        if (keyDownForbid && keyCode == KeyEvent.KEYCODE_BACK) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks on the listed views do nothing.
        if (listener != null) listener.onCustomDialogItemClick(this, v);
    }
}
