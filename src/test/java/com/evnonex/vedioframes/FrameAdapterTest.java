/*
 * Binds two FrameItems to a RecyclerView through FrameAdapter, then checks the rows' titles and
 * that the first row's thumbnail is loaded from a file URL. Native graphics mode gives real
 * bitmaps, so the test can check pixel sizes and colours.
 */
package com.evnonex.vedioframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameAdapterTest {

    /**
     * Builds an item with only the title and image URL set.
     */
    private static FrameItem item(String title, String url) {
        FrameItem frameItem = new FrameItem();
        frameItem.setTitle(title);
        frameItem.setImageUrl(url);
        return frameItem;
    }

    @Test
    public void rowsShowTitlesAndTheThumbnailFromAFileUrl() throws Exception {
        File png = TestMedia.make("thumb.png", "-f", "lavfi", "-i", "color=red:size=100x60", "-frames:v", "1");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<FrameItem> items = new ArrayList<>();
        items.add(item("First", Uri.fromFile(png).toString()));
        items.add(item("Second", Uri.fromFile(png).toString()));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new FrameAdapter(activity, items));
        activity.setContentView(list);
        // Runs pending main-thread work so the RecyclerView lays out and binds its rows.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("First", ((TextView) list.getChildAt(0).findViewById(R.id.tv1)).getText().toString());
        assertEquals("Second", ((TextView) list.getChildAt(1).findViewById(R.id.tv1)).getText().toString());
        ImageView thumb = list.getChildAt(0).findViewById(R.id.absW);
        // Picasso decodes on its own threads, batches on the (fake) clock and delivers on the main looper.
        for (int i = 0; i < 100 && !(thumb.getDrawable() instanceof BitmapDrawable); i++) {
            // Up to 100 rounds of 50 ms, about 5 s in all. The real sleep lets the loader threads
            // work, while idleFor advances the fake clock.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // If the thumbnail never arrived, this cast throws, failing the test.
        Bitmap b = ((BitmapDrawable) thumb.getDrawable()).getBitmap();
        // The file is 100x60 but the bitmap is 400x400, so this checks the resize done while
        // loading.
        assertEquals(400, b.getWidth());
        assertEquals(400, b.getHeight());
        // The centre pixel must keep the red of the source colour.
        assertTrue(Color.red(b.getPixel(200, 200)) > 200);
    }
}
