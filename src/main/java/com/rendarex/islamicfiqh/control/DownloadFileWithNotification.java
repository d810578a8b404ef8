/*
 * Each instance runs one download. The constructor posts a progress notification and starts a
 * thread. The thread streams the body from the shared OkHttp client into a file and updates the
 * same notification, and showEnd replaces it with the result. The context, builder and manager
 * fields are shared between the caller's thread and the download thread, and the notification id
 * ties every update to one entry.
 */
package com.rendarex.islamicfiqh.control;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;

import com.crashlytics.android.Crashlytics;
import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.remote.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file as soon as it is constructed, on its own thread, into the app's external
 * Downloads folder under fileName. A notification shows the progress, then whether the download
 * completed or failed.
 */
public class DownloadFileWithNotification {

    public static final String CHANNEL_ID = "downloads";

    private final Context context;
    private final String fileName;
    private final String url;
    private final int notificationId;
    private final NotificationManager notificationManager;
    private final NotificationCompat.Builder builder;

    public DownloadFileWithNotification(Context context, String fileName, String url) {
        // Keeps the application context because the download thread can outlive the activity that
        // started it.
        this.context = context.getApplicationContext();
        this.fileName = fileName;
        this.url = url;
        // Two downloads of the same URL get the same id, so the later one takes over the earlier
        // one's notification.
        this.notificationId = url.hashCode();
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance, so the progress updates make no sound.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    this.context.getString(R.string.downloads_channel_name), NotificationManager.IMPORTANCE_LOW));
        }
        // Starts as ongoing with an indeterminate bar, so it cannot be swiped away until showEnd
        // clears the flag.
        builder = new NotificationCompat.Builder(this.context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_logo)
                .setContentTitle(fileName)
                .setContentText(this.context.getString(R.string.downloading_file))
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(100, 0, true);
        notificationManager.notify(notificationId, builder.build());

        // execute() below blocks, so the transfer runs on its own thread instead of the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }).start();
    }

    private void download() {
        // getExternalFilesDir returns null when shared storage is unavailable.
        File directory = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Without external storage the file goes to internal storage.
        File file = new File(directory != null ? directory : context.getFilesDir(), fileName);
        Request request = new Request.Builder().url(url).build();
        // Try-with-resources closes the response on every path, including the thrown non-success
        // case.
        try (Response response = ApiClient.getOkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("Download failed with HTTP " + response.code());
            }
            long total = body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int shownPercent = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // An unknown length (-1) keeps the indeterminate bar.
                    if (total > 0) {
                        // For example, total 2,000,000 and done 1,000,000 give 50. Because done is
                        // a long, done * 100 does not overflow at ordinary file sizes.
                        int percent = (int) (done * 100 / total);
                        // Notifying only when the whole percent changes keeps updates to about 101
                        // per download, not one per 8 KB chunk.
                        if (percent != shownPercent) {
                            shownPercent = percent;
                            builder.setProgress(100, percent, false);
                            notificationManager.notify(notificationId, builder.build());
                        }
                    }
                }
            }
            showEnd(R.string.download_complete);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            // Deletes the partial or empty file, so a failed download leaves no file under
            // fileName.
            file.delete();
            showEnd(R.string.download_failed);
        }
    }

    /**
     * setProgress(0, 0, false) removes the bar, and autoCancel lets a tap dismiss the finished
     * entry.
     */
    private void showEnd(int messageId) {
        builder.setContentText(context.getString(messageId))
                .setProgress(0, 0, false)
                .setOngoing(false)
                .setAutoCancel(true);
        notificationManager.notify(notificationId, builder.build());
    }
}
