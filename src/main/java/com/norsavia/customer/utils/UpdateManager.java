/*
 * Offers an app update and installs it. showDownloadDialog asks the user, and on confirm download
 * fetches the APK with xUtils into the app's external files folder while a horizontal progress
 * dialog tracks it. A finished file is opened with an install intent, while a failure dismisses
 * the dialog and shows a toast. The single shared instance holds no state, so each call uses only
 * the context and URL it is given.
 */
package com.norsavia.customer.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/** Downloads a new APK with a progress dialog and hands it to the installer. */
public class UpdateManager {

    private static UpdateManager instance;

    /**
     * Synchronized lazy creation, so concurrent first calls still get one instance.
     */
    public static synchronized UpdateManager getUpdateManager() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    public void showDownloadDialog(final Context context, final String url) {
        new AlertDialog.Builder(context)
                .setTitle("版本更新")
                .setMessage("是否下载并安装新版本？")
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(context, url);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void download(final Context context, String url) {
        final ProgressDialog progress = new ProgressDialog(context);
        progress.setTitle("正在下载");
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setCanceledOnTouchOutside(false);
        RequestParams params = new RequestParams(url);
        // Every download goes to the same fixed file path.
        params.setSaveFilePath(new File(context.getExternalFilesDir(null), "update.apk").getPath());
        // The returned handle is kept so the dialog's cancel button can stop the download.
        final Callback.Cancelable task = x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                if (total > 0) {
                    // Percent of bytes received: 3 MB of 12 MB gives 25. When the total is unknown
                    // (0 or less) the bar is left as it is, which also avoids dividing by zero.
                    progress.setProgress((int) (current * 100 / total));
                }
            }

            @Override
            public void onSuccess(File file) {
                progress.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                // NEW_TASK lets the installer start even when the context is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                progress.dismiss();
                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
        // Set after the request starts because it needs the task handle, and before show so the
        // button is there when the dialog appears.
        progress.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                task.cancel();
            }
        });
        progress.show();
    }
}
