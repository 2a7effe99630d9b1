/*
 * Checks that closing the window and choosing Quit both save before exiting. Setup changes
 * Blue_Mug's price to 5.75 and picks Weight oz. It then installs a security manager that lets
 * everything through but turns System.exit into a SecurityException carrying the status, so the
 * run survives the exit and can read the files.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.FocusEvent;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Closing the window, or Quit, saves the category shown and the settings, then exits. */
class CloseTest
{
    @TempDir Path dir;
    store frame;

    /**
     * The removal warning is suppressed because SecurityManager is deprecated for removal.
     */
    @BeforeEach
    @SuppressWarnings("removal")
    void start() throws Exception
    {
        frame = StoreHarness.open(dir);
        StoreHarness.type(store.field[2], "5.75");
        StoreHarness.choose(StoreHarness.choice(frame, "Weight oz"), "Weight oz");
        System.setSecurityManager(new SecurityManager()
        {
            public void checkPermission(Permission p) {}
            public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
    }

    @AfterEach
    @SuppressWarnings("removal")
    void stop()
    {
        System.setSecurityManager(null);
        StoreHarness.close(frame);
    }

    private void assertSaved() throws Exception
    {
        assertTrue(StoreHarness.read(dir.resolve("Example_Category.html")).contains("<!--Blue_Mug|MUG01|5.75|"));
        // The 65th line of setup.ssc must hold the Weight oz choice.
        assertEquals("Weight oz", Files.readAllLines(dir.resolve("setup.ssc")).get(64));
    }

    @Test
    void closingTheWindowSavesThenExits() throws Exception
    {
        // The price field gains focus first, so the window closes while that field is being
        // edited.
        StoreHarness.onEdt(() -> store.field[2].dispatchEvent(new FocusEvent(store.field[2], FocusEvent.FOCUS_GAINED)));
        SecurityException exit = assertThrows(SecurityException.class, () -> StoreHarness.onEdt(
                () -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING))));
        assertEquals("exit 0", exit.getMessage());
        assertSaved();
    }

    @Test
    void quitSavesThenExits() throws Exception
    {
        // Quit is the ninth item of the first menu.
        java.awt.MenuItem quit = frame.getMenuBar().getMenu(0).getItem(8);
        assertEquals("Quit", quit.getLabel());
        assertThrows(SecurityException.class, () -> StoreHarness.post(quit));
        assertSaved();
    }
}
