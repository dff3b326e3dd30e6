package com.qc.wegame;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * A small loading dialog with a text, shown while an ad loads. Only one is up at a time.
 */
public class ViewLoading {

    private static ProgressDialog loadingDialog;

    public static void show(Activity activity, String text) {
        dismiss(activity);
        loadingDialog = ProgressDialog.show(activity, null, text, true, false);
    }

    public static void dismiss(Activity activity) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
