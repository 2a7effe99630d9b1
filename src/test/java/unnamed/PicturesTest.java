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
        BufferedImage photo = new BufferedImage(800, 400, BufferedImage.TYPE_INT_RGB);
        photo.getGraphics().setColor(Color.red);
        photo.getGraphics().fillRect(0, 0, 800, 400);
        Path picked = photos.resolve("mug.jpg");
        ImageIO.write(photo, "jpg", picked.toFile());

        store frame = StoreHarness.open(dir);
        try
        {
            StoreHarness.clickAndPick(frame, "Thumbnail", picked);
            assertEquals("mug.jpg", store.field[4].getText());
            assertArrayEquals(Files.readAllBytes(picked), Files.readAllBytes(dir.resolve("mug.jpg")));

            // the picture box shows it once it has loaded
            for (int tries = 0; store.cover == null || store.cover.getWidth(null) != 800; tries++)
            {
                assertTrue(tries < 100, "picture not shown");
                Thread.sleep(50);
            }
            StoreHarness.click(frame, "Scale To Fit");

            // the box is 300 by 200 (setup.org): 800 x 400 fits as 300 x 150
            BufferedImage small = ImageIO.read(dir.resolve("mug_small.jpg").toFile());
            assertEquals(300, small.getWidth());
            assertEquals(150, small.getHeight());
            assertEquals("mug_small.jpg", store.field[4].getText());
            assertEquals("mug.jpg", store.field[10].getText());
            StoreHarness.clickAndPick(frame, "Save Items", null);
            assertTrue(StoreHarness.read(dir.resolve("Example_Category.html"))
                    .contains("<!--Blue_Mug|MUG01|4.50|0.3|mug_small.jpg||Small,Large||||mug.jpg|A blue china mug.-->"));

            StoreHarness.click(frame, "View Enlargement");
            boolean shown = false;
            for (Window w : Window.getWindows()) shown |= w instanceof Image1 && w.isShowing();
            assertTrue(shown);
        }
        finally
        {
            StoreHarness.close(frame);
        }
    }
}
