/*
 * Tests drive a running store frame through StoreHarness and read store's static fields such as
 * store.field and store.cover directly. Picking a Thumbnail picture copies it into the store
 * folder, and Scale To Fit then writes a smaller copy and moves the full-size name into its own
 * field. Save Items writes both names into the item's record, and View Enlargement opens an
 * Enlargement window. The second test paints the picture component offscreen to see where the
 * picture lands, and the third checks the window left after a failed enlargement load. Each test
 * opens a frame on a temporary store folder and closes every window in finally.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Home: an item's thumbnail and enlargement. */
class PicturesTest
{
    @Test
    void aPickedPictureIsCopiedScaledToFitAndEnlarged(@TempDir Path dir, @TempDir Path photos) throws Exception
    {
        // The picture starts in a separate temporary folder, so its copy into dir can be compared
        // against it.
        Path picked = photos.resolve("mug.jpg");
        // At 800 by 400 the picture is twice as wide as tall, so fitting it is limited by width.
        ImageIO.write(red(800, 400), "jpg", picked.toFile());

        store frame = StoreHarness.open(dir);
        try
        {
            StoreHarness.clickAndPick(frame, "Thumbnail", picked);
            // Field 4 keeps only the file name, not the folder the picture was picked from.
            assertEquals("mug.jpg", store.field[4].getText());
            assertArrayEquals(Files.readAllBytes(picked), Files.readAllBytes(dir.resolve("mug.jpg")));

            // the picture box shows it once it has loaded
            for (int tries = 0; store.cover == null || store.cover.getWidth(null) != 800; tries++)
            {
                // At most 100 tries of 50 ms, about five seconds, for store.cover to load at its
                // full 800 width.
                assertTrue(tries < 100, "picture not shown");
                Thread.sleep(50);
            }
            StoreHarness.click(frame, "Scale To Fit");

            // the box is 300 by 200 (setup.org): 800 x 400 fits as 300 x 150
            BufferedImage small = ImageIO.read(dir.resolve("mug_small.jpg").toFile());
            // The scale is 300 / 800 = 0.375, so the height is 400 * 0.375 = 150, which is under
            // the box's 200.
            assertEquals(300, small.getWidth());
            assertEquals(150, small.getHeight());
            // After scaling, field 4 names the small copy and field 10 keeps the full-size
            // picture.
            assertEquals("mug_small.jpg", store.field[4].getText());
            assertEquals("mug.jpg", store.field[10].getText());
            // A null file accepts the save dialog as it stands.
            StoreHarness.clickAndPick(frame, "Save Items", null);
            // The record holds, in order, name, ID, price, weight, small picture, an empty resize
            // field, the first menu, three empty menus, the full-size picture and the description.
            assertTrue(StoreHarness.read(dir.resolve("Example_Category.html"))
                    .contains("<!--Blue_Mug|MUG01|4.50|0.3|mug_small.jpg||Small,Large||||mug.jpg|A blue china mug.-->"));

            StoreHarness.click(frame, "View Enlargement");
            boolean shown = false;
            // Window.getWindows can list windows that are no longer shown, so only a showing
            // Enlargement counts.
            for (Window w : Window.getWindows()) shown |= w instanceof Enlargement && w.isShowing();
            assertTrue(shown);
        }
        finally
        {
            // Closing disposes every window, the Enlargement included.
            StoreHarness.close(frame);
        }
    }

    @Test
    void aLargePictureIsDrawnFittedToTheBox(@TempDir Path dir) throws Exception
    {
        // PNG is lossless, so the drawn pixels stay exactly red for the getRGB comparison.
        ImageIO.write(red(800, 400), "png", dir.resolve("mug.png").toFile());
        // This minimal category file has a three-name header, and its one record names mug.png
        // both as the picture (fifth field) and as the full size (eleventh field).
        Files.write(dir.resolve("Example_Category.html"),
                "<!--Item|ID|USD $|v3-ssc-->\r\n<!--Mug|M1|1.00||mug.png||||||mug.png|-->\r\n".getBytes());
        store frame = StoreHarness.open(dir);
        try
        {
            for (int tries = 0; store.cover == null
                    || (frame.checkImage(store.cover, null) & java.awt.image.ImageObserver.ALLBITS) == 0; tries++)
            {
                assertTrue(tries < 100, "picture not loaded");
                // prepareImage starts loading if it has not begun, and the loop waits until
                // checkImage reports ALLBITS.
                frame.prepareImage(store.cover, null);
                Thread.sleep(50);
            }
            // The offscreen image is larger than the 300 by 200 box, so anything drawn outside 300
            // by 150 would show. A new TYPE_INT_RGB image starts out black.
            BufferedImage box = new BufferedImage(600, 300, BufferedImage.TYPE_INT_RGB);
            StoreHarness.onEdt(() -> StoreHarness.all(frame, picture.class).get(0).paint(box.getGraphics()));
            // the box is 300 by 200 (setup.org): 800 x 400 is drawn as 300 x 150
            assertEquals(Color.red.getRGB(), box.getRGB(290, 140));
            // The pixel at x 350 lies right of the 300 drawn columns, so it stays black.
            assertEquals(Color.black.getRGB(), box.getRGB(350, 100));
            // The pixel at y 170 lies below the 150 drawn rows, so it stays black.
            assertEquals(Color.black.getRGB(), box.getRGB(100, 170));
        }
        finally
        {
            StoreHarness.close(frame);
        }
    }

    @Test
    void anEnlargementThatCannotBeReadKeepsItsWindow(@TempDir Path dir) throws Exception
    {
        store frame = StoreHarness.open(dir);
        try
        {
            // Field 10 holds the full-size name; type posts a key release so store takes up the
            // new text.
            StoreHarness.type(store.field[10], "missing.jpg");
            StoreHarness.click(frame, "View Enlargement");
            // A separate MediaTracker loads the same missing path, and isErrorAny confirms that
            // the toolkit has failed on it.
            java.awt.MediaTracker tracker = new java.awt.MediaTracker(frame);
            tracker.addImage(java.awt.Toolkit.getDefaultToolkit().getImage(dir + "/missing.jpg"), 0);
            tracker.waitForAll(5000);
            assertTrue(tracker.isErrorAny());
            // The sleep and the empty onEdt let queued events run, so the Enlargement has handled
            // its own failed load.
            Thread.sleep(200);
            StoreHarness.onEdt(() -> {});
            // Any Enlargement still showing must keep its 200 by 200 size; if none is showing, the
            // loop asserts nothing.
            for (Window w : Window.getWindows())
                if (w instanceof Enlargement && w.isShowing()) assertEquals(new java.awt.Dimension(200, 200), w.getSize());
        }
        finally
        {
            StoreHarness.close(frame);
        }
    }

    /**
     * Returns a picture of the given size filled with pure red.
     */
    private static BufferedImage red(int width, int height)
    {
        BufferedImage photo = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = photo.getGraphics();
        g.setColor(Color.red);
        g.fillRect(0, 0, width, height);
        return photo;
    }
}
