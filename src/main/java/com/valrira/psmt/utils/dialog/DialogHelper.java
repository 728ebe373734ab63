package com.valrira.psmt.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Dialogs that several screens show.
 */
public class DialogHelper {
    public final Context context;

    public DialogHelper(Context context) {
        this.context = context;
    }

    /**
     * Tells the user how many tasks they finished and the credits those earned.
     */
    public AlertDialog showTaskFinishedDialog(int count, int credits) {
        return new MyDailogBuilder(context)
                .setTitle("任务完成")
                .setMessage("恭喜你完成了" + count + "个任务，获得" + credits + "积分")
                .setPositiveButton("知道了", new MyDailogBuilder.OnButtonClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setWidthRatio(0.8f)
                .show();
    }
}
