package com.garrivan.lelanglife.download;

import android.content.Context;

/**
 * Queues the update apk with the system DownloadManager and stores the download id.
 */
public class ApkDownloader {

    public static final String KEY_DOWNLOAD_ID = "downloadId";

    public static void download(Context context, String url, String title) {
        long downloadId = DownloadHelper.getInstance(context).enqueueDownload(url, title, "");
        DownloadPrefs.getInstance(context).putLong(KEY_DOWNLOAD_ID, downloadId);
    }
}
