/*
 * Tests reach store through its frame, finding choices, buttons and fields with StoreHarness, and
 * reach its private helpers by reflection. The settings file setup.ssc is checked by its line
 * count and by fixed line positions for currency, weight, view, password and flags. Reopening must
 * restore those values and rewrite the file unchanged. Other tests check that shipping bands after
 * the fixed lines survive a save and reach shop.pl, that a category file's header and records read
 * back, and what the splitters and the price formatter return at their edges. frame is a field, so
 * stop closes whichever frame a test opened last.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Checkbox;
import java.awt.TextArea;
import java.awt.TextField;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/** The rules the jobs rest on: the settings file, the category file, the splitters and prices. */
class RulesTest
{
    @TempDir Path dir;
    store frame;

    @AfterEach
    void stop()
    {
        // frame is null when a test fails before opening one.
        if (frame != null) StoreHarness.close(frame);
    }

    /**
     * Finds the first declared method with this name, whatever its parameters, makes it accessible
     * and invokes it on frame; an unknown name fails with an AssertionError naming it.
     */
    private Object call(String name, Object... args) throws Exception
    {
        for (Method m : store.class.getDeclaredMethods())
            if (m.getName().equals(name))
            {
                m.setAccessible(true);
                return m.invoke(frame, args);
            }
        throw new AssertionError(name);
    }

    private TextField box(String label)
    {
        // Returns the component placed just after the label in the label's own panel.
        return (TextField) StoreHarness.after(frame, label, 1);
    }

    @Test
    void theSettingsFileReadsBackAfterASave() throws Exception
    {
        frame = StoreHarness.open(dir);
        // Each choice is found by one of its items and then set to that item.
        StoreHarness.choose(StoreHarness.choice(frame, "Euro \u20ac"), "Euro \u20ac");
        StoreHarness.choose(StoreHarness.choice(frame, "Weight g"), "Weight g");
        StoreHarness.choose(StoreHarness.choice(frame, "Store B"), "Store B");
        // The Password and Host boxes are on the Upload page.
        StoreHarness.click(frame, "Upload");
        box("Password").setText("Pa55 word~z");
        // Nothing listens on loopback port 1, so Connect fails with "Connection failed".
        box("Host").setText("127.0.0.1:1");
        for (Checkbox c : StoreHarness.all(frame, Checkbox.class))
            if (c.getLabel().equals("Save password") || c.getLabel().equals("Passive mode")) c.setState(true);
        StoreHarness.click(frame, "Connect");
        assertTrue(store.ftp_box.getText().contains("Connection failed"));
        StoreHarness.close(frame);

        List<String> lines = Files.readAllLines(dir.resolve("setup.ssc"), java.nio.charset.StandardCharsets.ISO_8859_1);
        // The file has 98 lines; indexes are zero-based, so get(9) is the tenth line.
        assertEquals(98, lines.size());
        assertEquals("Example_Category", lines.get(9));
        assertEquals("Euro,EUR,\u00ac", lines.get(57));
        assertEquals("Weight g", lines.get(64));
        assertEquals("Store B", lines.get(85));
        // The saved password is not the plain text that was typed.
        assertNotEquals("Pa55 word~z", lines.get(90));
        assertEquals("true", lines.get(91));
        assertEquals("true", lines.get(97));

        // Clearing the statics first shows that the values after reopening come from the file, not
        // from the first frame.
        store.ftp_password = "";
        store.save_password = false;
        store.passive_mode = false;
        frame = StoreHarness.open(dir);
        assertEquals("Pa55 word~z", store.ftp_password);
        assertTrue(store.save_password && store.passive_mode);
        assertEquals(4, StoreHarness.choice(frame, "Euro \u20ac").getSelectedIndex());
        assertEquals("Weight g", StoreHarness.choice(frame, "Weight g").getSelectedItem());
        assertEquals("Store B", StoreHarness.choice(frame, "Store B").getSelectedItem());
        // Reopening rewrites setup.ssc byte for byte the same.
        assertEquals(lines, Files.readAllLines(dir.resolve("setup.ssc"), java.nio.charset.StandardCharsets.ISO_8859_1));
    }

    @Test
    void eachShortCurrencyNameStandsForItsCurrency() throws Exception
    {
        frame = StoreHarness.open(dir);
        StoreHarness.choose(StoreHarness.choice(frame, "Israel"), "Israel");
        StoreHarness.click(frame, "View Store");
        // The short choice item "Israel" is saved as its long name and currency code.
        assertEquals("Israeli,ILS", Files.readAllLines(dir.resolve("setup.ssc")).get(57));
    }

    @Test
    @Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void theShippingBandsAreKeptInTheSettings() throws Exception
    {
        // Region names alternate with limit,charge lines, and every line ends in CRLF.
        String bands = "UK\r\n$10,$2.50\r\n$50,$5.00\r\nEurope\r\n$10,$4.00\r\n";
        String settings = StoreHarness.read(Path.of("shop/setup.org"));
        // Replacing the zero row shows that row is kept at its position; the bands go after all
        // the fixed lines.
        Files.write(dir.resolve("setup.ssc"), (settings.replace("0,0,0,0,0,0,0,", "1,2,3,4,5,6,7,") + bands)
                .getBytes("ISO-8859-1"));
        frame = StoreHarness.open(dir);
        StoreHarness.click(frame, "View Store");

        String saved = StoreHarness.read(dir.resolve("setup.ssc"));
        // The bands follow the last fixed line, "false", unchanged.
        assertTrue(saved.endsWith("\r\nfalse\r\n" + bands), saved);
        assertTrue(saved.contains("\r\n1,2,3,4,5,6,7,\r\n"));
        // The bands are written into shop.pl as one single-quoted Perl string.
        assertTrue(StoreHarness.read(dir.resolve("shop.pl")).contains("local our $postbox = '" + bands + "';"));
    }

    @Test
    void aCategoryFilesHeaderAndRecordsReadBack() throws Exception
    {
        frame = StoreHarness.open(dir);
        // The description area is the one showing the first sample item's text.
        TextArea description = StoreHarness.all(frame, TextArea.class).stream()
                .filter(t -> t.getText().equals("A blue china mug.")).findFirst().get();
        StoreHarness.click(frame, "New Item");
        // As the saved record shows, a pipe in the name becomes a space, since pipes separate the
        // record's fields.
        StoreHarness.type(store.field[0], "Jug|Large");
        StoreHarness.type(store.field[2], "7.5");
        // The newline is saved as a section sign and turned back into a newline on reading.
        StoreHarness.type(description, "Holds\na pint.");
        StoreHarness.clickAndPick(frame, "Save Items", null);
        StoreHarness.close(frame);

        String page = StoreHarness.read(dir.resolve("Example_Category.html"));
        // The header names all 14 fields and ends with the v3-ssc marker.
        assertTrue(page.contains("\r\n<!--Item|ID|USD $|Weight|Picture|Resize|Menu 1|Menu 2|Menu 3|Menu 4|Full Size|Description|Menu 5|Menu 6|v3-ssc-->\r\n"));
        assertTrue(page.contains("\r\n<!--Jug Large||7.5|||||||||Holds\u00a7a pint.-->\r\n"));

        frame = StoreHarness.open(dir);
        // Index 3 is the fourth entry, after the three sample items.
        StoreHarness.select(StoreHarness.list(frame, "Jug Large"), 3);
        assertEquals("Jug Large", store.field[0].getText());
        assertEquals("7.5", store.field[2].getText());
        assertTrue(StoreHarness.all(frame, TextArea.class).stream().anyMatch(t -> t.getText().equals("Holds\na pint.")));
    }

    @Test
    void theFieldSplittersAndPrices() throws Exception
    {
        frame = StoreHarness.open(dir);
        // f_value counts pipe-separated fields from 1; an empty field or a position past the end
        // gives "".
        assertEquals("b", call("f_value", "a|b|c", 2));
        assertEquals("a", call("f_value", "a|b|c", 1));
        assertEquals("", call("f_value", "a||c", 2));
        assertEquals("", call("f_value", "a|b|c", 14));
        // g_value splits on commas and line_value on newlines, with the same 1-based counting and
        // empty results.
        assertEquals("c", call("g_value", "a,b,c", 3));
        assertEquals("", call("g_value", "a,b", 9));
        assertEquals("second", call("line_value", "first\nsecond\nthird", 2));
        assertEquals("", call("line_value", "first", 9));

        // pounds rounds to two decimals, so 1.2345 gives "1.23" and 0.0999 gives "0.10".
        assertEquals("2.50", call("pounds", 2.5));
        assertEquals("3.00", call("pounds", 3.0));
        assertEquals("1.23", call("pounds", 1.2345));
        assertEquals("0.10", call("pounds", 0.0999));
    }
}
