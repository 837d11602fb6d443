/*
 * Wraps the system DownloadManager behind one shared instance. enqueueDownload starts a Wi-Fi-only
 * download into update.apk in the app's external Downloads folder and returns its id. Callers then
 * pass that id to getDownloadStatus to follow progress, or to getDownloadedUri to fetch the file.
 */
package com.garrivan.lelanglife.download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

public class DownloadHelper {

    private static DownloadHelper instance;
    private DownloadManager downloadManager;
    private Context context;

    private DownloadHelper(Context context) {
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        this.context = context.getApplicationContext();
    }

    /**
     * The first caller's context creates the instance; later calls ignore their argument and
     * return the same object.
     */
    public static DownloadHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadHelper(context);
        }
        return instance;
    }

    public long enqueueDownload(String downloadUrl,
                                String title,
                                String desc) {
        DownloadManager.Request request =
                new DownloadManager.Request(Uri.parse(downloadUrl));
        // Limiting the request to Wi-Fi means the download waits for Wi-Fi rather than using
        // mobile data.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request
                .VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Every request targets the same file name, update.apk, under the app's own external
        // Downloads directory.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        request.setTitle(title);
        request.setDescription(desc);
        return downloadManager.enqueue(request);
    }

    public Uri getDownloadedUri(long downloadId) {
        return downloadManager.getUriForDownloadedFile(downloadId);
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    public int getDownloadStatus(long id) {
        // -1 is returned when the cursor is null or no row matches the id; otherwise the value is
        // one of the DownloadManager STATUS_ constants.
        int statusCode = -1;
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(id);
        Cursor cursor = downloadManager.query(query);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    statusCode = cursor.getInt(cursor
                            .getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                }
            } finally {
                cursor.close();
            }
        }
        return statusCode;
    }
}
