/*
 * Posts menu bar items directly and checks their effects. Records item 0 adds and selects
 * New_Item, item 1 asks before deleting, and Categories item 0 opens the new-category dialog.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.List;
import java.awt.MenuBar;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The Categories and Records menus on the frame's menu bar. */
class MenuBarTest
{
    @Test
    void theRecordsMenuAddsAndDeletesItems(@TempDir Path dir) throws Exception
    {
        store frame = StoreHarness.open(dir);
        try
        {
            MenuBar bar = frame.getMenuBar();
            assertEquals("Categories Menu", bar.getMenu(0).getLabel());
            assertEquals("Records Menu", bar.getMenu(1).getLabel());
            List items = StoreHarness.list(frame, "Blue_Mug");

            StoreHarness.post(bar.getMenu(1).getItem(0));
            // Three example items plus the new one.
            assertEquals(4, items.getItemCount());
            assertEquals("New_Item", items.getSelectedItem());

            StoreHarness.post(bar.getMenu(1).getItem(1));
            assertTrue(StoreHarness.button(frame, "Yes").isShowing());
            StoreHarness.click(frame, "Yes");
            assertEquals(3, items.getItemCount());

            // The dialog is answered with Hats and Ok. The category choice, found by its example
            // entry, then selects Hats.
            StoreHarness.answering(NewCategoryDialog.class, "Hats", "Ok", () -> StoreHarness.post(bar.getMenu(0).getItem(0)));
            assertEquals("Hats", StoreHarness.choice(frame, "Example_Category").getSelectedItem());
        }
        finally
        {
            StoreHarness.close(frame);
        }
    }
}
