/*
 * Checks the version prompt against the server's version 1.0. When the installed version name
 * matches, only a toast appears and no dialog is shown. When the name is set to 0.9, the main
 * screen shows a dialog with release notes. Confirming it queues a download of the 1.0 APK and
 * stores its id; declining keeps the stored id. If the download service is disabled, confirming
 * asks the user to enable it and opens that package's settings page. Each test installs the
 * download service package first, because the download path looks it up.
 */
package com.garrivan.lelanglife.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.garrivan.lelanglife.AppTestRunner;
import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.Users;
import com.garrivan.lelanglife.download.ApkDownloader;
import com.garrivan.lelanglife.download.DownloadHelper;
import com.garrivan.lelanglife.download.DownloadPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * J03: the version check against the stand-in's version (1.0). The phone here has the older 0.9
 * installed, as a user who has not updated yet, and has the system's download service.
 */
@RunWith(AppTestRunner.class)
public class NewVersionTest {
    /**
     * Package name of the system download service, which is installed before each test and
     * disabled in one of them.
     */
    private static final String DOWNLOADS = "com.android.providers.downloads";
    private Application app;

    @Before
    public void phone() {
        app = RuntimeEnvironment.getApplication();
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = DOWNLOADS;
        // Makes the package manager know about the download service, so the app finds it
        // installed.
        shadowOf(app.getPackageManager()).installPackage(downloads);
    }

    @Test
    public void sameVersionShowsNothingAndANewerOneIsDownloadedOnConfirm() throws Exception {
        Users.loggedIn("13901000301");
        // Waits until the check against the server has finished and shown its toast.
        Phone.waitForToast("1.0");
        assertNull(ShadowDialog.getLatestDialog());

        MainActivity main = olderAppStarted();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Phone.texts(dialog.getWindow().getDecorView()).contains("1.0版：支持代饭路线管理与钱包支付\n"));
        tap(main.mMaterialDialog.getPositiveButton());
        assertFalse(dialog.isShowing());
        // -1 is the default returned when no download id has been stored.
        long id = DownloadPrefs.getInstance(app).getLong(ApkDownloader.KEY_DOWNLOAD_ID, -1L);
        // The stored id must name a request queued with the system DownloadManager.
        DownloadManager.Request request = shadowOf(DownloadHelper.getInstance(app).getDownloadManager()).getRequest(id);
        assertEquals(Uri.parse("http://" + AppTestRunner.SERVER.hostPort() + "/download/lelanglife-1.0.apk"),
                shadowOf(request).getUri());
        assertEquals(app.getString(R.string.app_name), shadowOf(request).getTitle());

        MainActivity later = olderAppStarted();
        tap(later.mMaterialDialog.getNegativeButton());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Declining leaves the stored id unchanged, so no new download is recorded.
        assertEquals(id, DownloadPrefs.getInstance(app).getLong(ApkDownloader.KEY_DOWNLOAD_ID, -1L));
    }

    @Test
    public void disabledDownloadServiceIsToBeEnabledInSettings() throws Exception {
        app.getPackageManager().setApplicationEnabledSetting(DOWNLOADS,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER, 0);
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + DOWNLOADS));
        // Makes the settings intent resolve, so the app can start it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(details, new ResolveInfo());

        tap(olderAppStarted().mMaterialDialog.getPositiveButton());
        assertEquals("下载服务不可用,请您启用", Phone.toast());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        assertEquals("package:" + DOWNLOADS, next.getDataString());
    }

    /** The 0.9 build installed, the main screen opens and the server's answer shows the dialog. */
    private MainActivity olderAppStarted() {
        // Changes the installed version name in place before each launch, so the check sees an
        // older build.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        MainActivity main = Phone.start(MainActivity.class);
        // Returns only once the update dialog is on screen, so callers can use its buttons at
        // once.
        Phone.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return main;
    }

    /** A tap on one of the dialog's buttons, which shows. */
    private static void tap(View button) {
        // A button that is not shown must fail the test rather than be clicked.
        assertTrue(button.isShown());
        Phone.click(button);
    }
}
