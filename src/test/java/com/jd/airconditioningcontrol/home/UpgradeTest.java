/*
 * Runs the upgrade flow that starts when MainActivity opens. Before each test a newer release
 * built from fixed pseudo-random bytes is published, external storage is mounted and granted, and
 * the path the download is expected at is computed. archive then decides what the package manager
 * reports for that file, so the app's check sees a matching or a foreign package. Dialogs are
 * located by scanning ShadowDialog's shown list for a text view with the wanted text, depth first.
 */
package com.jd.airconditioningcontrol.home;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.jd.airconditioningcontrol.AppTestBase;
import com.jd.airconditioningcontrol.MainActivity;
import com.jd.airconditioningcontrol.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import standin.NewsApi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: the upgrade offered by GetAndroidUpgrade (73), its download and the package check. */
public class UpgradeTest extends AppTestBase {

    /**
     * The fixed seed in newerRelease makes these bytes the same on every run, so the downloaded
     * file can be compared byte for byte.
     */
    private final byte[] apk = new byte[40000];
    private String path;

    /** A newer release 1.1 on the server; the phone has storage, granted to the app; U1 signed in. */
    @Before
    public void newerRelease() {
        new Random(5).nextBytes(apk);
        NewsApi.publish(server, "1.1", apk);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Both archive and the file checks use this path, so it must be set before either runs.
        path = app.getExternalFilesDir(null).getAbsolutePath() + "/mailBox.apk";
        signIn("13800000001");
    }

    @Test
    public void matchingPackageOpensInstaller() throws Exception {
        // The app's own signature and the archive's are the same key and the archive names the
        // app's package, so both sides of the check match.
        Signature key = new Signature("30820101");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{key};
        archive(app.getPackageName(), key);
        launch(MainActivity.class);
        AlertDialog offer = (AlertDialog) shown("版本升级");
        assertEquals("发现新版本！请及时更新", text(offer, android.R.id.message));

        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog install = (AlertDialog) shown("下载完成");
        // Index 1 relies on the shown order: the offer first, then the progress dialog.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getShownDialogs().get(1);
        assertTrue(holds(progress.getWindow().getDecorView(), "正在下载"));
        // The progress reached 100 and closed before the install dialog appeared.
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
        assertArrayEquals(apk, Files.readAllBytes(new File(path).toPath()));

        install.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        // The data Uri must come from the FileProvider with authority package name plus
        // .fileprovider; the read grant is checked by mask since other flags may also be set.
        assertEquals(FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", new File(path)), intent.getData());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    @Test
    public void foreignPackageIsDeletedAndTheOfferComesOnce() {
        // Both the package name and the key differ from the app's, so the check fails, the file is
        // removed and no install dialog follows.
        archive("com.example.other", new Signature("0a0b0c0d"));
        MainActivity main = launch(MainActivity.class);
        ((AlertDialog) shown("版本升级")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "安装包校验失败".equals(toast()));
        assertFalse(new File(path).exists());
        assertNull(find("下载完成"));

        // Pull to refresh asks for the release again: still newer, but the offer is not repeated.
        int dialogs = ShadowDialog.getShownDialogs().size();
        View refresh = main.findViewById(R.id.refreshLayout);
        pull(refresh);
        // The refresh header shows its loading text while the request runs.
        assertTrue(holds(refresh, "正在刷新..."));
        quiet();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    /** What the host's package manager reports for the downloaded archive. */
    private void archive(String packageName, Signature key) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signatures = new Signature[]{key};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(path, info);
    }

    /** Waits for a showing dialog that holds this text. */
    private Dialog shown(String text) {
        // find runs again after the wait to return the dialog it matched.
        waitFor(() -> find(text) != null);
        return find(text);
    }

    private static Dialog find(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only showing dialogs are searched, so a dismissed dialog with the same text is not
            // returned.
            if (d.isShowing() && holds(d.getWindow().getDecorView(), text)) return d;
        }
        return null;
    }

    private static boolean holds(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text matches by its
        // characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Reads a TextView by id inside a dialog's own view tree.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
