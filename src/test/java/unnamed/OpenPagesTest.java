/*
 * Checks the three buttons that start a browser by reading the browser process that store keeps in
 * its private explorer_process field.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** View Store, Instructions and Online Setup open their pages with the system browser. */
class OpenPagesTest
{
    /** What the browser the program started was asked to open. */
    private static String opened(store frame) throws Exception
    {
        // Reflection reaches the private field. The process must exit with 0, and its first output
        // line, expected as "open" followed by the target, shows what it was given.
        Field f = store.class.getDeclaredField("explorer_process");
        f.setAccessible(true);
        Process browser = (Process) f.get(frame);
        assertEquals(0, browser.waitFor());
        return new BufferedReader(new InputStreamReader(browser.getInputStream())).readLine();
    }

    @Test
    void viewStoreSavesShopHtmlAndOpensIt(@TempDir Path dir) throws Exception
    {
        store frame = StoreHarness.open(dir);
        try
        {
            // shop.html is deleted so that the assertion proves View Store writes it again,
            // framing the example category's page.
            Files.delete(dir.resolve("shop.html"));
            StoreHarness.click(frame, "View Store");
            assertTrue(StoreHarness.read(dir.resolve("shop.html")).contains("SRC=\"Example_Category.html\""));
            assertEquals("open file:///" + dir + "/shop.html", opened(frame));

            StoreHarness.click(frame, "Instructions");
            String page = opened(frame);
            assertEquals("open file:///" + dir + "/instructions/index.html", page);
            // The instructions page is also put into the folder.
            assertTrue(Files.exists(dir.resolve("instructions/index.html")));

            // unregistered: the demonstration account's configuration
            StoreHarness.click(frame, "Online Setup");
            assertEquals("open http://www.shop-host.example/shop3/DemoAccount/shop3_config.html", opened(frame));
        }
        finally
        {
            StoreHarness.close(frame);
        }
    }
}
