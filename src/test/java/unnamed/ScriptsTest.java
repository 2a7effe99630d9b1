/*
 * One test deletes shop.pl and show_orders.pl from the copied store folder, changes the currency
 * and weight, and saves the items. It then checks that shop.pl is written again with the chosen
 * settings as Perl variables, followed by the User Defined part of the shop.org template. perl -c
 * must compile both scripts, so a perl must be on the PATH.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Every save writes the server scripts from their templates in the store folder. */
class ScriptsTest
{
    private static int perlCheck(Path script) throws Exception
    {
        // perl -c only compiles, and exit code 0 means the syntax check passed; inheritIO sends
        // perl's messages to the test output.
        return new ProcessBuilder("perl", "-c", script.toString()).inheritIO().start().waitFor();
    }

    @Test
    void saveItemsWritesShopPlWithTheSettingsAndTheTemplatesPart(@TempDir Path dir) throws Exception
    {
        store frame = StoreHarness.open(dir);
        try
        {
            // Deleting both scripts first shows that a save writes them anew.
            Files.delete(dir.resolve("shop.pl"));
            Files.delete(dir.resolve("show_orders.pl"));
            StoreHarness.choose(StoreHarness.choice(frame, "UK pound \u00a3"), "UK pound \u00a3");
            StoreHarness.choose(StoreHarness.choice(frame, "Weight lb"), "Weight lb");

            StoreHarness.clickAndPick(frame, "Save Items", null);

            String shop = StoreHarness.read(dir.resolve("shop.pl"));
            assertTrue(shop.startsWith("#!/usr/bin/perl\nuse strict;\n"), shop);
            assertTrue(shop.contains("\nlocal our $currency_code='GBP';\n"));
            assertTrue(shop.contains("\nlocal our $weight_text = 'Weight lb';\n"));
            assertTrue(shop.contains("\nlocal our $business='';\n"));
            String template = StoreHarness.read(dir.resolve("shop.org"));
            // Everything from "# User Defined" to the end of shop.org must end shop.pl unchanged.
            assertTrue(shop.endsWith(template.substring(template.indexOf("# User Defined"))));
            // the Authorize.net lines stay switched off
            assertTrue(shop.contains("\n#use SimLib;\n"));
            // A nonzero exit here means the generated script does not compile.
            assertEquals(0, perlCheck(dir.resolve("shop.pl")));
            assertEquals(0, perlCheck(dir.resolve("show_orders.pl")));
        }
        finally
        {
            StoreHarness.close(frame);
        }
    }
}
