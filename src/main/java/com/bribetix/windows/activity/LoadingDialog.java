/*
 * A full-screen dialog built on the dialog_windows style and the dialog_my layout, with a banner
 * image, an icon and a message text. Its getters set the icon and banner background images on
 * every call, so callers always get views already styled.
 */
package com.bribetix.windows.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribetix.windows.R;

/**
 * 全屏加载对话框
 */
public final class LoadingDialog extends Dialog {

    /**
     * Public so callers can reach the activity the dialog belongs to.
     */
    public Activity ownerActivity;
    private ImageView bannerView;
    private ImageView iconView;
    private TextView messageView;

    public LoadingDialog(Activity context) {

        super(context, R.style.dialog_windows);
        ownerActivity = context;
        setContentView(R.layout.dialog_my);
        bannerView = (ImageView) this.findViewById(R.id.baner);
        iconView = (ImageView) this.findViewById(R.id.icon);
        messageView = (TextView) this.findViewById(R.id.message);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = this.getWindow().getWindowManager().getDefaultDisplay();
        // The dialog is as large as the display. For example, a 720x1280 screen
        // gives a 720x1280 dialog.
        lp.height = d.getHeight();
        lp.width = d.getWidth();
        // setAttributes must be called for the changed height and width to take effect.
        window.setAttributes(lp);
    }

    public ImageView getIconView() {

        iconView.setBackgroundResource(R.drawable.dialog_sure);
        return iconView;
    }

    public void setMessage(String message) {

        messageView.setText(message);
    }

    public ImageView getBannerView() {

        bannerView.setBackgroundResource(R.drawable.dialog_cancle);
        return bannerView;
    }
}
