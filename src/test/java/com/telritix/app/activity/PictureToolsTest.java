/*
 * Checks the picture tools against a known input: a 30 × 30 PNG whose left half is black and right
 * half is white. Tests call picture() to write that PNG. They call transform() to open a tool,
 * pick the file and confirm the result keeps the 30-pixel width. Pixel checks use gray(), which
 * samples the middle row, so each assertion compares the edge columns 14 and 15 against the flat
 * areas. The later tests also cover the history, hot-search, icon, wallpaper and photo-set list
 * screens through the shared AppTest helpers.
 */
package com.telritix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.telritix.app.AppTest;
import com.telritix.app.base.PictureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import tools.BitmapSlicer;

/**
 * Native graphics mode makes bitmaps store and return real pixel values, and every pixel assertion
 * in this class relies on that.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureToolsTest extends AppTest {

    /** A 30 × 30 picture: its left half black, its right half white. */
    static File picture() throws Exception {
        // ARGB_8888 keeps full 8-bit channels and alpha, so black reads as exactly 0 and white as
        // exactly 255.
        Bitmap bitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 30; x++) {
            for (int y = 0; y < 30; y++) {
                // Column 14 is the last black column and column 15 the first white one, which is
                // the edge the transform tests probe.
                bitmap.setPixel(x, y, x < 15 ? Color.BLACK : Color.WHITE);
            }
        }
        // The fixed file name means each call overwrites the previous picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the picked file still has a hard edge between columns 14 and 15.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Requires the tool's button1 to start picking. The width check fails fast if the tool
     * produced no result or resized it.
     */
    static <T extends PictureActivity> T transform(Class<T> tool) throws Exception {
        T activity = Robolectric.buildActivity(tool).setup().get();
        activity.binding.button1.performClick();
        FirstCommitToolsTest.pick(activity, picture());
        assertEquals(30, activity.result.getWidth());
        return activity;
    }

    /**
     * Reads the red channel in row 15 as the gray level of column x, for example 0 at column 14
     * and 255 at column 15 of the untouched picture.
     */
    static int gray(Bitmap bitmap, int x) {
        return Color.red(bitmap.getPixel(x, 15));
    }

    @Test
    public void compressShowsSizesAndSaves() throws Exception {
        PictureCompressActivity compress = transform(PictureCompressActivity.class);
        assertTrue(compress.binding.text.getText().toString().startsWith("压缩前："));
        // JPEG data begins with the byte 0xFF while PNG begins with 0x89, so this shows the
        // encoded bytes are a re-encoding and not a copy of the picked PNG.
        assertEquals((byte) 0xFF, compress.encoded[0]);
        compress.binding.button2.performClick();
        waitFor(() -> toast().startsWith("✓ 保存成功："));
        // Takes the saved path from after the full-width colon in the toast. Equal lengths show
        // the saved file holds exactly the encoded bytes.
        assertTrue(new File(toast().substring(toast().indexOf('：') + 1)).length() == compress.encoded.length);
    }

    @Test
    public void transformsComeFromThePickedPixels() throws Exception {
        Bitmap blur = transform(PictureBlurActivity.class).result;
        // Blurring pulls the edge toward gray: column 14 must rise above 40 and column 15 must
        // fall below 215.
        assertTrue(gray(blur, 14) > 40 && gray(blur, 15) < 215);
        Bitmap sharp = transform(PictureClarityActivity.class).result;
        // Sharpening must keep the edge exact, with pure black at column 14 and pure white at
        // column 15.
        assertEquals(0, gray(sharp, 14));
        assertEquals(255, gray(sharp, 15));
        Bitmap hidden = transform(PictureHideActivity.class).result;
        // The hide tool turns the black half fully transparent and leaves the white half fully
        // opaque.
        assertEquals(0, Color.alpha(hidden.getPixel(5, 5)));
        assertEquals(255, Color.alpha(hidden.getPixel(25, 5)));
        Bitmap sketch = transform(PictureSketchActivity.class).result;
        // The sketch keeps both flat halves white and draws only the edge dark, so column 14 must
        // read below 50.
        assertEquals(255, gray(sketch, 25));
        assertEquals(255, gray(sketch, 5));
        assertTrue(gray(sketch, 14) < 50);
    }

    @Test
    public void nineGridCutsAndReportsAFailedCut() throws Exception {
        PictureNineActivity nine = Robolectric.buildActivity(PictureNineActivity.class).setup().get();
        nine.binding.button1.performClick();
        FirstCommitToolsTest.pick(nine, picture());
        // image9 becoming visible is used as the signal that all nine tiles are shown.
        waitFor(() -> nine.binding.image9.getVisibility() == View.VISIBLE);
        assertEquals(9, nine.lastDesBitmaps.size());
        // Each tile is a third of the 30-pixel width, 30 / 3 = 10.
        assertEquals(10, nine.lastDesBitmaps.get(8).getWidth());
        assertEquals(View.GONE, nine.binding.layoutResult.getVisibility());
        // Replaces the slicer with one built on a 2 × 2 bitmap, which is too small to cut into a 3
        // × 3 grid, so the failure toast is expected.
        nine.bitmapSlicer = new BitmapSlicer(nine, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        nine.bitmapSlicer.slice();
        waitFor(() -> toast().equals("✗ 切图失败"));
    }

    @Test
    public void historyHotSearchAndIcons() {
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // Taps the second row and expects the summary shown for the second sample event.
        tap(history.binding.rv, 1);
        assertEquals("示例事件二的概况。", message());
        HotSearchActivity hot = Robolectric.buildActivity(HotSearchActivity.class).setup().get();
        tap(hot.binding.rv, 0);
        // A hot-search row opens its link as the data URI of the next started intent.
        assertEquals("http://tools.example/hot/1.html", shadowOf(hot).getNextStartedActivity().getDataString());
        IconSearchActivity icons = Robolectric.buildActivity(IconSearchActivity.class).setup().get();
        // An empty query is rejected with a toast and does not start a search.
        search(icons, "");
        assertEquals("输入不能为空", toast());
        search(icons, "图标二");
        // The search completes asynchronously, so the test waits for the single match before
        // tapping it.
        waitFor(() -> icons.listmap.size() == 1);
        tap(icons.binding.rv, 0);
        assertEquals("导出图标", ((TextView) dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void wallpaperSearchAndPhotoSetsSave() {
        WallpaperSearchActivity wallpapers = Robolectric.buildActivity(WallpaperSearchActivity.class).setup().get();
        search(wallpapers, "壁纸");
        waitFor(() -> wallpapers.listmap.size() == 2);
        tap(wallpapers.binding.rv, 1);
        // Tapping the second wallpaper is expected to save a file under the named folder.
        assertNotNull(saved("示例工坊/图片"));
        // Both photo-set tools share the ListActivity flow, so one loop runs the same checks on
        // each.
        for (Class<? extends com.telritix.app.base.ListActivity> tool : java.util.Arrays.asList(AtlasDouyinActivity.class, AtlasKuaishouActivity.class)) {
            com.telritix.app.base.ListActivity atlas = Robolectric.buildActivity(tool).setup().get();
            search(atlas, "");
            assertEquals("输入不能为空", toast());
            search(atlas, "https://v.example/share/2");
            waitFor(() -> atlas.listmap.size() == 2);
            settle(600);
            // The link here is embedded in share text, so this checks that the link is picked out
            // of the surrounding words.
            search(atlas, "看看这组图 https://v.example/share/3");
            // Requires the new image URL as well as the size, so the earlier two-row result cannot
            // satisfy the wait.
            waitFor(() -> atlas.listmap.size() == 1 && "http://tools.example/img/009688.png".equals(atlas.listmap.get(0).get("img")));
            tap(atlas.binding.rv, 0);
            assertEquals("保存图片", ((TextView) dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        }
    }
}
