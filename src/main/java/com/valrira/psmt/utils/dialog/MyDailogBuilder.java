package com.valrira.psmt.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Builds the app's dialogs: a custom view or a title and message with buttons, a width as a share
 * of the screen, a gravity, and whether back or an outside touch cancels it.
 */
public class MyDailogBuilder {
    public final Context context;
    public final AlertDialog.Builder builder;
    public AlertDialog dialog;
    public View view;
    public boolean transparentBackground;
    public float widthRatio;
    public int gravity = -1;
    public boolean cancelOnTouchOutside;

    public interface OnButtonClickListener {
        void onClick(AlertDialog dialog);
    }

    public MyDailogBuilder(Context context) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
    }

    /**
     * transparent: the view draws its own background, so the window's is removed.
     */
    public MyDailogBuilder setView(View view, boolean transparent) {
        this.view = view;
        this.transparentBackground = transparent;
        builder.setView(view);
        return this;
    }

    public MyDailogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public MyDailogBuilder setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    /**
     * The dialog's width as a share of the screen width, e.g. 0.8f.
     */
    public MyDailogBuilder setWidthRatio(float ratio) {
        this.widthRatio = ratio;
        return this;
    }

    public MyDailogBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public MyDailogBuilder setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public MyDailogBuilder setCancelOnTouchOutside() {
        cancelOnTouchOutside = true;
        return this;
    }

    public MyDailogBuilder setPositiveButton(String text, final OnButtonClickListener listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                listener.onClick(dialog);
            }
        });
        return this;
    }

    /**
     * A "取消" button that closes the dialog.
     */
    public MyDailogBuilder addCancelButton() {
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
            }
        });
        return this;
    }

    public MyDailogBuilder build() {
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        return this;
    }

    /**
     * Shows the dialog, building it first if needed, and returns it.
     */
    public AlertDialog show() {
        if (dialog == null) {
            build();
        }
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            if (transparentBackground) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            WindowManager.LayoutParams lp = window.getAttributes();
            if (widthRatio > 0) {
                lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthRatio);
            }
            if (gravity != -1) {
                lp.gravity = gravity;
            }
            window.setAttributes(lp);
        }
        return dialog;
    }
}
