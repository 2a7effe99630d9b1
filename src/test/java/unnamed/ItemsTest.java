/*
 * Exercises the item list of the example category, whose items start as Blue_Mug, Tea_Towel and
 * Teapot. Each test opens a fresh program on a temporary folder. The list is found by its Blue_Mug
 * entry, and store.field holds the name, id and price boxes of the shown item.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.List;
import java.nio.file.Path;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Home: the items of a category. */
class ItemsTest
{
    @TempDir Path dir;
    store frame;
    List items;

    @BeforeEach
    void start() throws Exception
    {
        frame = StoreHarness.open(dir);
        items = StoreHarness.list(frame, "Blue_Mug");
    }

    @AfterEach
    void stop()
    {
        StoreHarness.close(frame);
    }

    @Test
    void aNewItemTypedInIsSavedWithTheCategory() throws Exception
    {
        // The first option menu box is found by its example text.
        java.awt.TextArea firstMenu = StoreHarness.all(frame, java.awt.TextArea.class).stream()
                .filter(t -> t.getText().equals("Small\nLarge")).findFirst().get();
        StoreHarness.click(frame, "New Item");
        assertEquals("New_Item", items.getSelectedItem());
        StoreHarness.type(store.field[0], "Kettle");
        StoreHarness.type(store.field[1], "KET04");
        StoreHarness.type(store.field[2], "20.00");
        StoreHarness.type(firstMenu, "Red\nBlue, dark");
        // Typing a name renames the selected list entry.
        assertEquals("Kettle", items.getSelectedItem());

        StoreHarness.clickAndPick(frame, "Save Items", null);

        String page = StoreHarness.read(dir.resolve("Example_Category.html"));
        // The record keeps name, id and price, then three empty fields, then the options. Each
        // line break becomes a comma, and the comma typed inside "Blue, dark" becomes a space.
        assertTrue(page.contains("\r\n<!--Kettle|KET04|20.00||||Red,Blue  dark-->\r\n"), page);
        assertTrue(page.contains("Kettle ($20.00)"));
        assertTrue(page.contains("<input type='hidden' name='id' value='KET04'>"));
    }

    @Test
    void deleteAsksFirstAndNoKeepsTheItem()
    {
        // Item 1 is Tea_Towel. No leaves all three items, while Yes removes it and shows Blue_Mug.
        StoreHarness.select(items, 1);
        StoreHarness.click(frame, "Delete Item");
        assertTrue(StoreHarness.button(frame, "Yes").isShowing());
        StoreHarness.click(frame, "No");
        assertEquals(3, items.getItemCount());

        StoreHarness.click(frame, "Delete Item");
        StoreHarness.click(frame, "Yes");
        assertArrayEquals(new String[] {"Blue_Mug", "Teapot"}, items.getItems());
        assertEquals("Blue_Mug", store.field[0].getText());
    }

    @Test
    void arrowsSwapAnItemWithItsNeighbourAndSortPutsThemBackInOrder()
    {
        StoreHarness.select(items, 0);
        StoreHarness.click(frame, "v");
        assertArrayEquals(new String[] {"Tea_Towel", "Blue_Mug", "Teapot"}, items.getItems());
        // The second v moves Blue_Mug to the bottom. The third, with nothing below, changes
        // nothing.
        StoreHarness.click(frame, "v");
        StoreHarness.click(frame, "v");
        assertArrayEquals(new String[] {"Tea_Towel", "Teapot", "Blue_Mug"}, items.getItems());
        StoreHarness.click(frame, "^");
        assertArrayEquals(new String[] {"Tea_Towel", "Blue_Mug", "Teapot"}, items.getItems());
        assertEquals("Blue_Mug", items.getSelectedItem());

        // by name, upper-cased: "TEAPOT" comes before "TEA_TOWEL"
        StoreHarness.click(frame, "Sort");
        assertArrayEquals(new String[] {"Blue_Mug", "Teapot", "Tea_Towel"}, items.getItems());
    }

    @Test
    void theSearchBoxSelectsTheFirstItemStartingWithTheText()
    {
        java.awt.TextField search = StoreHarness.all(frame, java.awt.TextField.class).stream()
                .filter(t -> t.getBounds().y == 60).findFirst().get();
        // Matching ignores case: "te" picks Tea_Towel, the first entry starting with it, and
        // "TEAP" picks Teapot.
        StoreHarness.type(search, "te");
        assertEquals("Tea_Towel", items.getSelectedItem());
        assertEquals("Tea_Towel", store.field[0].getText());
        StoreHarness.type(search, "TEAP");
        assertEquals("Teapot", items.getSelectedItem());
    }
}
