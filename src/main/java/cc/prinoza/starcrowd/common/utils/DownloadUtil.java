/*
 * Downloads files in two ways. startDownload runs a private AsyncTask that streams an HTTP
 * response into a file and shows progress either in a notification or in a dialog. Running tasks
 * are kept in downloadTasks by absolute file path, so starting a second download of the same file
 * cancels the first. The enqueue methods hand the URL to the system DownloadManager instead, store
 * a record of the request and prune records older than seven days.
 */
package cc.prinoza.starcrowd.common.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.webkit.URLUtil;

import androidx.core.app.NotificationCompat;

import app.network.ResultCallback;
import cc.prinoza.starcrowd.R;
import cc.prinoza.starcrowd.base.CustomApplication;
import cc.prinoza.starcrowd.db.model.SystemDownloadTaskModel;
import cc.prinoza.starcrowd.db.table.SystemDownloadTaskTable;

import com.baidu.homework.common.ui.dialog.ProgressDialog;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import analytics.DebugLog;
import toast.ToastUtil;

public class DownloadUtil {
    /**
     * 下载文件，进度显示在通知栏或弹窗中
     */
    @TargetApi(11)
    public static void startDownload(final Activity activity, final File file, final String url, final String desc,
            final String path, final boolean disableDialog,
            final ResultCallback<Boolean> callback) {
        // The old entry is removed before it is cancelled; cancel(true) interrupts its thread, and
        // its read loop also stops at the next isCancelled() check.
        if(downloadTasks.containsKey(file.getAbsolutePath())){
            DownloadTask task = downloadTasks.remove(file.getAbsolutePath()).get();
            if(task != null){
                task.cancel(true);
            }
        }
        DownloadTask task = new DownloadTask(activity, file, url, desc, path, disableDialog, callback);
        // Running on the thread pool executor lets downloads of different files proceed in
        // parallel instead of queuing on AsyncTask's serial default.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // The map holds a weak reference, so it does not by itself keep a task object alive.
        downloadTasks.put(file.getAbsolutePath(), new WeakReference<DownloadTask>(task));
    }
    /**
     * 使用系统下载
     */
    public static long enqueueNamedDownload(Context context, int type, String name, String extra, String url,
            String posts) {
        // The same name is used both as the file name on disk and as the notification title.
        return enqueueSystemDownload(context, type, name, name, extra, url, posts);
    }
    public static long enqueueSystemDownload(Context context, int type, String fileName, String title, String desc,
            String url, String posts) {
        try {
            if (fileName == null) {
                // A null file name is guessed from the URL, but the title stays whatever was
                // passed in.
                fileName = URLUtil.guessFileName(url, null, null);
            }
            DownloadManager downloadManager =
                    (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri resource = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(resource);
            request.setTitle(title);
            // The posts argument is the public directory type, such as
            // Environment.DIRECTORY_DOWNLOADS, under which the file is saved.
            request.setDestinationInExternalPublicDir(posts, fileName);
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(
                    DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The returned id is what the saved record is keyed by and what the caller gets back.
            long id = downloadManager.enqueue(request);
            ToastUtil.show("正在下载，通知栏查看进度");

            // 记录下载任务
            long curtime = System.currentTimeMillis();
            SystemDownloadTaskModel downloadTask = new SystemDownloadTaskModel();
            downloadTask.id = id;
            downloadTask.type = type;
            downloadTask.url = url;
            downloadTask.extra = desc;
            downloadTask.time = curtime;
            saveDownloadTask(downloadTask);
            SystemDownloadTaskTable.replace(downloadTask);
            // 清理久远记录
            long t7daysago_msec = System.currentTimeMillis() - 7 * 24 * 3600 * 1000;
            SystemDownloadTaskTable.delete("time<?", t7daysago_msec);
            return id;
        } catch (Exception e) {
            ToastUtil.show(context.getString(R.string.app_common_ui_tip));
        }
        return -1;
    }

    /**
     * Maps URL to timestamp; within these files entries are only removed, never added.
     */
    private static final Map<String, Long> urlTimestamps = new HashMap<>();

    public static void saveDownloadTask(SystemDownloadTaskModel task) {
        if (task == null) {
            return;
        }
        String url = task.url;
        removeTimestamp(url);
    }

    public static void removeTimestamp(String url) {
        urlTimestamps.remove(url);
    }

    public static long enqueueDownload(
            Context context, int type, String extra, String url, String posts) {
        // Passing a null name means the file name is guessed from the URL and the title is null.
        return enqueueNamedDownload(context, type, null, extra, url, posts);
    }

    /**
     * Keyed by absolute file path, and only read and changed from startDownload and the task's
     * main-thread callbacks.
     */
    static Map<String, WeakReference<DownloadTask>> downloadTasks = new HashMap<>();
    private static class DownloadTask extends AsyncTask<String, Integer, Boolean> {
        private ProgressDialog progressDialog;
        private NotificationManager notificationManager;
        private NotificationCompat.Builder notificationBuilder;
        private Notification notification;
        private String url;
        private File targetFile;
        private ResultCallback<Boolean> callback;
        /**
         * Comes from getContentLength, which is -1 when the server sends no length; progress then
         * stays indeterminate.
         */
        private int totalLength;
        /**
         * True when the caller disabled the dialog, so progress goes to the notification instead.
         */
        private boolean showNotification;
        public DownloadTask(Activity activity, File targetFile, String fileUrl, String desc,
                String posts, boolean disableDialog,
                ResultCallback<Boolean> callback) {
            this.targetFile = targetFile;
            this.url = fileUrl;
            this.callback = callback;
            showNotification = disableDialog;
            if (disableDialog) {
                notificationManager = (NotificationManager) CustomApplication.getApplication()
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                Intent notificationIntent = new Intent();
                PendingIntent pIntent = PendingIntent.getActivity(
                        CustomApplication.getApplication(), 0, notificationIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                // From Android O on, a notification must name a channel, here
                // "zyb_download_subscribe".
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    notificationBuilder = new NotificationCompat.Builder(
                            CustomApplication.getApplication(),"zyb_download_subscribe");
                }else{
                    notificationBuilder = new NotificationCompat.Builder(
                            CustomApplication.getApplication());
                }
                notificationBuilder.setOngoing(true).setContentTitle(posts).setTicker(desc).setSmallIcon(
                        activity.getApplicationInfo().icon).setContentText(
                        CustomApplication.getApplication().getString(R.string.app_common_no_notification))
                        .setWhen(System.currentTimeMillis()).setOnlyAlertOnce(true);
                // Every task uses the same notification id, so notification-mode downloads running
                // at once overwrite one another's progress.
                notificationManager.cancel(R.id.message_download_message_id);
            } else { // 弹出框
                // The dialog is shown from the constructor, so the task must be created on the
                // main thread.
                progressDialog =
                        ProgressDialog.show(activity, posts, null, true, false, null);
            }

        }

        /**
         * 此方法在子线程执行，主要的工作在这里操作
         */
        @Override
        protected Boolean doInBackground(String... params) {
            InputStream is = null;
            FileOutputStream os = null;
            try {
                // Negative values make the first progress display indeterminate while the
                // connection is opening.
                publishProgress(-1, -1);
                URL ur = new URL(url);
                long startTime = SystemClock.elapsedRealtime();
                HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(ur.openConnection());
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                connection.setUseCaches(false);
                connection.setInstanceFollowRedirects(true);
                // Overriding Accept-Encoding keeps the connection from requesting gzip itself, so
                // the content length matches the bytes written to the file.
                connection.setRequestProperty("Connection", "close");
                connection.setRequestProperty("Accept-Encoding", "");

                is = connection.getInputStream();
                if (!targetFile.exists()) {
                    targetFile.createNewFile();
                }
                // FileOutputStream truncates an existing file, so an earlier partial download is
                // overwritten, not appended to.
                os = new FileOutputStream(targetFile);
                totalLength = connection.getContentLength();

                byte[] buffer = new byte[1024];
                int len = 0;
                int downloaded = 0;
                long prevUpdateTime = SystemClock.elapsedRealtime();

                // Cancellation is checked before every 1 KB read; a cancelled task stops early and
                // leaves the partly written file in place.
                while (!isCancelled() && (len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);

                    downloaded += len;

                    long currUpdateTime = SystemClock.elapsedRealtime();
                    // Example: chunks at 0.4 s, 0.9 s and 1.3 s update the display only at 1.3 s.
                    // The next update comes only after 2.3 s, and the final bytes may never be
                    // reported.
                    if (currUpdateTime - prevUpdateTime > 1000) {
                        publishProgress(totalLength, downloaded);
                        prevUpdateTime = currUpdateTime;
                    }
                }
                connection.disconnect();
                long duration = SystemClock.elapsedRealtime() - startTime;
                // 不足一秒按一秒计算，避免除零
                float speed = totalLength / Math.max(1L, duration / 1000);
                if(DebugLog.isEnabled()){
                    DebugLog.log("DOWNLOAD","url",url,"duration",String.valueOf(duration),"speed",String.valueOf(speed));
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                if(DebugLog.isEnabled()){
                    DebugLog.log("DOWNLOAD","url",url,"error",e.getMessage());
                }
                return false;
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (os != null) {
                        os.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * 此方法在主线程执行，任务执行的结果作出操作
         */
        @Override
        protected void onPostExecute(Boolean result) {
            // AsyncTask calls this only for a task that was not cancelled; cancelled tasks get
            // onCancelled instead.
            downloadTasks.remove(targetFile.getAbsolutePath());
            try {
                // Exceptions are swallowed, for example when the dialog's window is already gone.
                if (showNotification) {
                    notificationManager.cancel(R.id.message_download_message_id);
                } else {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
            }
            if (!isCancelled()) {
                try {
                    if (callback != null) {
                        // The callback gets true when the stream was fully copied and false after
                        // any exception.
                        callback.callback(result);
                    }
                } catch (Exception e) {

                }
            }
        }

        /**
         * 此方法在主线程执行，随着doInBackground()执行而变化
         */
        @Override
        protected void onProgressUpdate(Integer... values) {
            int total = values[0];
            int progress = values[1];
            try {
                if (showNotification) {
                    if (notificationBuilder != null) {
                        // The third argument switches to an indeterminate bar whenever the total
                        // is unknown (negative).
                        notificationBuilder.setProgress(total, progress, total < 0);
                        notificationManager.notify(R.id.message_download_message_id, notificationBuilder.build());
                    } else {
                        notification.contentView.setProgressBar(R.id.common_pb_progress, total, progress,
                                total < 0);
                        notificationManager.notify(R.id.message_download_message_id, notification);
                    }
                } else {
                    progressDialog.setIndeterminate(total < 0);
                    // A zero total is skipped so the percentage never divides by zero. Example:
                    // 512 of 2048 bytes gives 512 / 2048 * 100 = 25.
                    if (total > 0) {
                        progressDialog.setMax(100);
                        progressDialog.setProgress((int) ((float) progress / total * 100));
                    }
                }
            } catch (Exception e) {
            }
        }

        /**
         * 此方法在主线程执行，当任务被取消后，onCancelled()会被调用
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Same cleanup as onPostExecute, but the callback is not called. The map entry is
            // only removed while it still refers to this task.
            WeakReference<DownloadTask> ref = downloadTasks.get(targetFile.getAbsolutePath());
            if (ref != null && ref.get() == this) {
                downloadTasks.remove(targetFile.getAbsolutePath());
            }
            try {
                if (showNotification) {
                    notificationManager.cancel(R.id.message_download_message_id);
                } else {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
            }
        }
    }

}
