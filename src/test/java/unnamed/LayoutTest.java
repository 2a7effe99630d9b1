/*
 * Drives the Layout page, then View Store, which writes setup.ssc and the category page, and
 * checks the colours and layout in them. Colours are set three ways: a named Choice, a hex text
 * field, and three sliders for the colour picked in the selector.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The Layout page: the shop's colours, set by name, by hex text and by the sliders. */
class LayoutTest
{
    @Test
    void coloursGoIntoTheSettingsAndThePages(@TempDir Path dir) throws Exception
    {
        store frame = StoreHarness.open(dir);
        try
        {
            StoreHarness.click(frame, "Layout");
            // Controls are found by their position after a label: the Choice one step on, the hex
            // field two.
            StoreHarness.choose((Choice) StoreHarness.after(frame, "Background", 1), "Yellow");

            TextField title = (TextField) StoreHarness.after(frame, "Title", 2);
            StoreHarness.type(title, "FF8000");

            StoreHarness.choose(StoreHarness.choice(frame, "Button Background"), "Button Background");
            List<Scrollbar> sliders = StoreHarness.all(frame, Scrollbar.class);
            int[] rgb = {10, 120, 250};
            for (int n = 0; n < 3; n++)
            {
                Scrollbar s = sliders.get(n);
                int value = rgb[n];
                // setValue fires no scroll event. So each slider is set on the event thread and
                // then sent SCROLL_ABSOLUTE with the same value.
                StoreHarness.onEdt(() -> s.setValue(value));
                StoreHarness.post(s, Event.SCROLL_ABSOLUTE, value);
            }
            // Red 10, green 120 and blue 250 give 0A, 78 and FA, so the hex box reads 0A78FA.
            assertEquals("0A78FA", ((TextField) StoreHarness.after(frame, "Button Background", 2)).getText());

            StoreHarness.click(frame, "View Store");

            List<String> settings = Files.readAllLines(dir.resolve("setup.ssc"));
            assertEquals(Color.yellow.getRGB(), Integer.parseInt(settings.get(21)));
            assertEquals(new Color(0xFF8000).getRGB(), Integer.parseInt(settings.get(22)));
            assertEquals(new Color(10, 120, 250).getRGB(), Integer.parseInt(settings.get(26)));
            assertEquals(Arrays.asList("Yellow", "Custom", "Black", "White", "Black", "Custom"), settings.subList(33, 39));

            String page = StoreHarness.read(dir.resolve("Example_Category.html"));
            // The page writes the named background in lower case and the typed colours in upper
            // case.
            assertTrue(page.contains("BGCOLOR=\"#ffff00\""), page);
            assertTrue(page.contains("color='#FF8000'"));
            assertTrue(page.contains("background-color: #0A78FA; color: #FFFFFF;"));
        }
        finally
        {
            StoreHarness.close(frame);
        }
    }

    @Test
    void returnAddressAndTemplateRowsAreShownAndTheTemplateIsUsed(@TempDir Path dir) throws Exception
    {
        store frame = StoreHarness.open(dir);
        try
        {
            StoreHarness.click(frame, "Layout");
            // Each control one and three steps after the return-page label must lie wholly inside
            // its parent. So must every container above it, up to the frame.
            for (int n : new int[] {1, 3})
                for (Component c = StoreHarness.after(frame, "URL of Return Page:", n); c != frame; c = c.getParent())
                    assertTrue(new Rectangle(c.getParent().getSize()).contains(c.getBounds()), c + " is cut off");

            Path page = dir.resolve("page.html");
            Files.write(page, "<html><title>Mine</title>Before us shopping_cart After us</html>".getBytes());
            StoreHarness.clickAndPick(frame, "Template", page);
            StoreHarness.click(frame, "View Store");
            String written = StoreHarness.read(dir.resolve("Example_Category.html"));
            // The template's placeholder shopping_cart is replaced by the shop, so the last Teapot
            // falls between the template's two texts.
            int before = written.indexOf("Before us"), item = written.lastIndexOf("Teapot");
            assertTrue(0 < before && before < item && item < written.indexOf("After us"), written);
        }
        finally
        {
            StoreHarness.close(frame);
        }
    }
}
