package com.dralatro.rbmanager.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.start.Flow;
import com.dralatro.rbmanager.ui.activity.MainActivity;
import com.dralatro.rbmanager.ui.activity.ScanPrintActivity;
import com.dralatro.rbmanager.ui.activity.ScanPrintHandleActivity;
import com.evbelor.familyprint.release.ui.file.dispatch.DispatchFileActivity;
import com.evbelor.familyprint.release.ui.preview.main.PrintPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.List;

/** Scan to print, from the printer home's scan entry. */
@RunWith(RobolectricTestRunner.class)
public class ScanPrintTest extends Flow {

    @Test
    public void pagesLoseTheirHandwritingBecomeAPdfAndArePrintedAndShared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A printed page (black bar) with a blue handwritten stroke on it.
        Bitmap page = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        // Columns 10 to 109 get a black bar in rows 10 to 29 and a blue stroke in rows 100 to 119;
        // the checks below sample (60, 20) and (60, 110), inside each.
        for (int x = 10; x < 110; x++) {
            for (int y = 10; y < 30; y++) page.setPixel(x, y, Color.BLACK);
            for (int y = 100; y < 120; y++) page.setPixel(x, y, Color.BLUE);
        }
        File photo = new File(app.getCacheDir(), "page.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Quality 100 keeps JPEG shifts small, and near absorbs what remains.
            page.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }

        MainActivity main = printerHome("FT8000000001", true);
        touch(main.getWindow().getDecorView(), "扫描打印");
        ScanPrintActivity scan = next(ScanPrintActivity.class);
        touch(root(scan), R.id.iv_scan);   // the shutter: the camera is a device, which takes no picture here
        touch(root(scan), "相册");
        ShadowActivity.IntentForResult picker = shadowOf(scan).getNextStartedActivityForResult();
        // The picker's result carries the photo's file URI, as a gallery would return it.
        shadowOf(scan).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The badge counts the pictures collected; "1" means the picked photo was taken in.
        until(() -> "1".equals(((TextView) scan.findViewById(R.id.badge)).getText().toString()));
        touch(root(scan), R.id.rl_pic);

        ScanPrintHandleActivity handle = next(ScanPrintHandleActivity.class);
        ViewPager2 pages = handle.findViewById(R.id.vp_pic);
        until(() -> pages.getAdapter().getItemCount() == 1);
        // Exactly one call each, so handwriting removal ran once for the single page.
        assertEquals(1, server.calls("/oauth/2.0/token").size());
        assertEquals(1, server.calls("/rest/2.0/ocr/v1/remove_handwriting").size());
        Bitmap cleaned = shown(handle).get(0);
        assertEquals(Color.BLACK, near(cleaned.getPixel(60, 20)));
        assertEquals(Color.WHITE, near(cleaned.getPixel(60, 110)));

        // What the earlier screens started (the picker, the camera's permission request) is behind us.
        while (shadowOf(app).getNextStartedActivity() != null) ;
        touch(root(handle), "打印");
        // Opening the dispatch screen is what makes it start the preview, which nextStarted then
        // collects.
        next(DispatchFileActivity.class);
        Intent preview = nextStarted();
        assertEquals(PrintPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The path extra must name a file whose first five bytes are the PDF signature.
        assertTrue(head(new File(preview.getStringExtra("tag_file_path"))).startsWith("%PDF-"));
        ActivityController<PrintPreviewActivity> shown = Robolectric.buildActivity(PrintPreviewActivity.class, preview).setup();
        RecyclerView previewPages = shown.get().findViewById(com.evbelor.hiprintsdk.R.id.rvPreview);
        until(() -> previewPages.getAdapter() != null && previewPages.getAdapter().getItemCount() == 1);
        // The preview screen is torn down before the share step on the handle screen.
        shown.pause().stop().destroy();

        touch(root(handle), "分享");
        Intent chooser = nextStarted();
        // The chooser wraps the actual send intent in its extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream extra is a URI, read back through the content resolver.
        try (InputStream in = app.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertTrue(new String(in.readNBytes(5)).startsWith("%PDF-"));
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Bitmap> shown(ScanPrintHandleActivity handle) throws Exception {
        // The private field is read by name, so renaming it on the screen breaks this helper.
        Field f = ScanPrintHandleActivity.class.getDeclaredField("bitmapList");
        f.setAccessible(true);
        return (List<Bitmap>) f.get(handle);
    }

    /** The colour rounded to black or white, or the colour itself (JPEG shifts pixels a little). */
    private static int near(int c) {
        int sum = Color.red(c) + Color.green(c) + Color.blue(c);
        // Opaque black sums to 0, under 90, so BLACK, and white sums to 765, over 690, so WHITE.
        // Pure blue sums to 255 and is returned unchanged, so a stroke left in place fails the
        // white check.
        return sum < 90 ? Color.BLACK : sum > 690 ? Color.WHITE : c;
    }

    private static Intent nextStarted() throws InterruptedException {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda hand the intent out.
        until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    private static String head(File f) throws Exception {
        try (InputStream in = new java.io.FileInputStream(f)) {
            // A file shorter than five bytes yields a shorter string, which fails the caller's
            // startsWith.
            return new String(in.readNBytes(5));
        }
    }
}
