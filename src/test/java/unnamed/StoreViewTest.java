package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Choice;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Home: Store A, B and C rewrite every category page in that view. */
class StoreViewTest
{
    @Test
    void choosingAViewRegeneratesEveryCategoryPage(@TempDir Path dir) throws Exception
    {
        String settings = StoreHarness.read(Path.of("shop/setup.org"));
        // Category names share one CRLF-ended line, separated by commas.
        Files.write(dir.resolve("setup.ssc"), settings.replace("\r\nExample_Category\r\n",
                "\r\nExample_Category,Hats\r\n").getBytes("ISO-8859-1"));
        // The Hats page has a three-name header and one record.
        Files.write(dir.resolve("Hats.html"), "<!--Item|ID|USD $|v3-ssc-->\r\n<!--Cap|C1|9.00-->\r\n".getBytes());
        store frame = StoreHarness.open(dir);
        try
        {
            Choice views = StoreHarness.choice(frame, "Store B");
            // Both pages are read before any view is chosen, to compare with what each view
            // writes.
            String mugsA = StoreHarness.read(dir.resolve("Example_Category.html"));
            String hatsA = StoreHarness.read(dir.resolve("Hats.html"));

            StoreHarness.choose(views, "Store B");
            String mugsB = StoreHarness.read(dir.resolve("Example_Category.html"));
            String hatsB = StoreHarness.read(dir.resolve("Hats.html"));
            assertNotEquals(mugsA, mugsB);
            assertNotEquals(hatsA, hatsB);
            // The rewritten page keeps the record's data comment and shows the item's name in
            // bold.
            assertTrue(hatsB.contains("<!--Cap|C1|9.00-->") && hatsB.contains("Cap</font></b>"));
            assertEquals("Store B", Files.readAllLines(dir.resolve("setup.ssc")).get(85));
            // button throws unless a View B button is showing, so this call is itself the check.
            StoreHarness.button(frame, "View B");

            StoreHarness.choose(views, "Store C");
            assertNotEquals(mugsB, StoreHarness.read(dir.resolve("Example_Category.html")));
            assertNotEquals(hatsB, StoreHarness.read(dir.resolve("Hats.html")));
            StoreHarness.button(frame, "View C");
            // the page shown is still the category chosen
            assertEquals("Blue_Mug", store.field[0].getText());
        }
        finally
        {
            StoreHarness.close(frame);
        }
    }

    @Test
    void storeBAndCGiveEachItemItsOwnDiscount(@TempDir Path dir) throws Exception
    {
        // Discount is the sixth header name, so values such as "2,8.00," sit in each record's
        // sixth field.
        Files.write(dir.resolve("Example_Category.html"), ("<!--Item|ID|USD $|Weight|Picture|Discount|v3-ssc-->\r\n"
                + "<!--Cap|C1|9.00|||2,8.00,-->\r\n<!--Hat|H1|5.00|||3,4.00,-->\r\n").getBytes());
        store frame = StoreHarness.open(dir);
        try
        {
            for (String view : new String[] {"Store B", "Store C"})
            {
                // The view choice is found by its "Store B" item in both passes.
                StoreHarness.choose(StoreHarness.choice(frame, "Store B"), view);
                String page = StoreHarness.read(dir.resolve("Example_Category.html"));
                for (String[] item : new String[][] {{"C1", "2,8.00,"}, {"H1", "3,4.00,"}})
                {
                    // The page is cut from the item's ID value to the end of its form, so the disc
                    // input found belongs to that item.
                    String form = page.substring(page.indexOf("value='" + item[0] + "'"));
                    form = form.substring(0, form.indexOf("</form>"));
                    assertTrue(form.contains("<input type='hidden' name='disc' value='" + item[1] + "'>"), view + form);
                }
            }
        }
        finally
        {
            StoreHarness.close(frame);
        }
    }
}
