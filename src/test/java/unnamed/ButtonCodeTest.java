/*
 * Checks the HTML Button Code page under three store modes. StoreHarness opens the program on a
 * temporary folder. Each test selects an item in a list found by one of its entries, clicks HTML
 * Button Code and reads the generated form from the showing text area. The form must carry the
 * item's name and price, and its id and underscored name as hidden inputs.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.TextArea;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** HTML Button Code: the selected item's buy button, ready to copy. */
class ButtonCodeTest
{
    @Test
    void showsTheSelectedItemsForm(@TempDir Path dir) throws Exception
    {
        store frame = StoreHarness.open(dir);
        try
        {
            // Item 2 of the example category is Teapot, with id POT03 and price 12.00.
            StoreHarness.select(StoreHarness.list(frame, "Teapot"), 2);
            StoreHarness.click(frame, "HTML Button Code");
            // The Return button is only looked up here, not pressed, so the form stays on screen.
            StoreHarness.button(frame, "Return");
            String code = code(frame);
            assertTrue(code.contains("Teapot ($12.00)</b></font><form method='POST'"), code);
            assertTrue(code.contains("<input type='hidden' name='id' value='POT03'>"));
            assertTrue(code.contains("<input type='hidden' name='add_to_order' value='Teapot'>"));
            assertTrue(code.contains("<input type='hidden' name='item_price' value='12.00'>"));
            assertTrue(code.trim().endsWith("</form>"));
        }
        finally
        {
            StoreHarness.close(frame);
        }
    }

    @Test
    void storeCShowsTheSelectedItemsForm(@TempDir Path dir) throws Exception
    {
        store frame = StoreHarness.open(dir);
        try
        {
            StoreHarness.choose(StoreHarness.choice(frame, "Store C"), "Store C");
            java.awt.List items = StoreHarness.list(frame, "Teapot");
            StoreHarness.select(items, 2);
            StoreHarness.click(frame, "HTML Button Code");
            String teapot = code(frame);
            assertTrue(teapot.contains("<input type='hidden' name='id' value='POT03'>"), teapot);
            assertTrue(teapot.contains("<input type='hidden' name='item_price' value='12.00'>"));
            // Return leaves the code page so another item can be chosen. Item 0 is Blue_Mug, with
            // id MUG01.
            StoreHarness.click(frame, "Return");
            StoreHarness.select(items, 0);
            StoreHarness.click(frame, "HTML Button Code");
            String mug = code(frame);
            assertTrue(mug.contains("<input type='hidden' name='add_to_order' value='Blue_Mug'>"), mug);
            assertTrue(mug.contains("<input type='hidden' name='id' value='MUG01'>"));
        }
        finally
        {
            StoreHarness.close(frame);
        }
    }

    @Test
    void storeBShowsTheFormOfACategorysOnlyItem(@TempDir Path dir) throws Exception
    {
        // Written before opening, this page makes Cap the category's only item. It holds a header
        // record, then a record with name, id and price.
        java.nio.file.Files.write(dir.resolve("Example_Category.html"),
                "<!--Item|ID|USD $|v3-ssc-->\r\n<!--Cap|C1|9.00-->\r\n".getBytes());
        store frame = StoreHarness.open(dir);
        try
        {
            StoreHarness.choose(StoreHarness.choice(frame, "Store B"), "Store B");
            StoreHarness.select(StoreHarness.list(frame, "Cap"), 0);
            StoreHarness.click(frame, "HTML Button Code");
            String cap = code(frame);
            assertTrue(cap.contains("<input type='hidden' name='id' value='C1'>"), cap);
            assertTrue(cap.contains("<input type='hidden' name='item_price' value='9.00'>"));
        }
        finally
        {
            StoreHarness.close(frame);
        }
    }

    private static String code(store frame)
    {
        // Only a showing text area that holds a form counts. With none, the empty string makes the
        // caller's assertion fail.
        for (TextArea box : StoreHarness.all(frame, TextArea.class))
            if (box.isShowing() && box.getText().contains("<form")) return box.getText();
        return "";
    }
}
