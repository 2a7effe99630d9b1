/*
 * Opening the store on a fresh copy of the shipped folder shows the title, a user_dir ending in a
 * slash, the first category chosen with its three items in file order, the first item in field 0,
 * and the Home card.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest
{
    @Test
    void opensOnHomeWithTheFirstCategorysItems(@TempDir Path dir) throws Exception
    {
        store frame = StoreHarness.open(dir);
        try
        {
            assertEquals("Shopping Cart Setup Program", frame.getTitle());
            // user_dir is the store folder with a trailing "/", so file names join onto it
            // directly.
            assertEquals(dir.toString() + "/", store.user_dir);
            assertEquals("Example_Category", StoreHarness.choice(frame, "Example_Category").getSelectedItem());
            assertArrayEquals(new String[] {"Blue_Mug", "Tea_Towel", "Teapot"},
                    StoreHarness.list(frame, "Blue_Mug").getItems());
            assertEquals("Blue_Mug", store.field[0].getText());
            // Home is the card shown: its New Item button is on screen
            assertTrue(StoreHarness.button(frame, "New Item").isShowing());
        }
        finally
        {
            // Closing disposes every window, so later tests start with none.
            StoreHarness.close(frame);
        }
    }
}
