/*
 * Drives the Category Menu choice on the home page. It checks the category choice, the item list,
 * the category pages and the comma-separated category line in setup.ssc. Each test calls start
 * itself instead of having it run before the test, so a test can first write files into the
 * folder; stop closes the frame afterwards.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Choice;
import java.awt.List;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Home: the Category Menu and the category list. */
class CategoriesTest
{
    @TempDir Path dir;
    store frame;
    Choice cats;
    Choice menu;

    void start() throws Exception
    {
        frame = StoreHarness.open(dir);
        // Both choices are found by an entry they hold: the category list by the example category,
        // and the menu by its first command.
        cats = StoreHarness.choice(frame, "Example_Category");
        menu = StoreHarness.choice(frame, "Add a new Category");
    }

    @AfterEach
    void stop()
    {
        StoreHarness.close(frame);
    }

    private void command(Class<? extends java.awt.Dialog> dialog, String text, String button, String item)
    {
        // Choosing the menu item opens the dialog, which the harness answers with the given text
        // and button.
        StoreHarness.answering(dialog, text, button, () -> StoreHarness.choose(menu, item));
    }

    private String categoryLine() throws Exception
    {
        // The tenth line of setup.ssc holds the category names joined by commas.
        return Files.readAllLines(dir.resolve("setup.ssc")).get(9);
    }

    @Test
    void addNamesANewEmptyCategoryAndAnEmptyNameAddsNothing() throws Exception
    {
        start();
        command(NewCategoryDialog.class, "", "Ok", "Add a new Category");
        assertEquals(1, cats.getItemCount());

        // Spaces become underscores and the .html ending is dropped. So "Garden Tools.html" is
        // added as Garden_Tools, selected, and given one New_Item.
        command(NewCategoryDialog.class, "Garden Tools.html", "Ok", "Add a new Category");
        assertArrayEquals(new String[] {"Example_Category", "Garden_Tools"},
                new String[] {cats.getItem(0), cats.getItem(1)});
        assertEquals("Garden_Tools", cats.getSelectedItem());
        assertArrayEquals(new String[] {"New_Item"}, StoreHarness.list(frame, "New_Item").getItems());
        assertTrue(Files.exists(dir.resolve("Garden_Tools.html")));
        assertEquals("Example_Category,Garden_Tools", categoryLine());
    }

    @Test
    void renameSavesTheItemsUnderTheNewName() throws Exception
    {
        start();
        command(RenameDialog.class, "Cups", "Ok", "Rename Current Category");
        assertEquals(1, cats.getItemCount());
        assertEquals("Cups", cats.getSelectedItem());
        assertTrue(StoreHarness.read(dir.resolve("Cups.html")).contains("<!--Blue_Mug|MUG01|4.50|"));
        assertEquals("Cups", categoryLine());
    }

    @Test
    void removeDropsTheCurrentCategoryOnYes() throws Exception
    {
        start();
        command(NewCategoryDialog.class, "Hats", "Ok", "Add a new Category");
        command(removeDialog.class, null, "No", "Remove Current Category");
        assertEquals(2, cats.getItemCount());
        command(removeDialog.class, null, "Yes", "Remove Current Category");
        assertEquals(1, cats.getItemCount());
        assertEquals("Example_Category", cats.getSelectedItem());
        // After Yes the first category is shown again, and its first item, Blue_Mug, is loaded
        // into the name field.
        assertEquals("Blue_Mug", store.field[0].getText());
    }

    @Test
    void switchingLoadsTheCategoryAndAMissingFileIsReportedAndDropped() throws Exception
    {
        String settings = StoreHarness.read(Path.of("shop/setup.org"));
        // The category line is widened to three names, one of them with a space, and the bytes are
        // written as ISO-8859-1.
        Files.write(dir.resolve("setup.ssc"), settings.replace("\r\nExample_Category\r\n",
                "\r\nExample_Category,Ghost,Tea Cups\r\n").getBytes("ISO-8859-1"));
        Files.write(dir.resolve("Tea_Cups.html"), "<!--Item|ID|USD $|v3-ssc-->\r\n<!--Jug|J1|2.00-->\r\n".getBytes());
        start();
        // the first start writes every category's page: Ghost's goes missing afterwards
        Files.delete(dir.resolve("Ghost.html"));
        List items = StoreHarness.list(frame, "Blue_Mug");

        // The choice shows "Tea Cups" while its page is Tea_Cups.html, which here holds one item,
        // Jug.
        StoreHarness.choose(cats, "Tea Cups");
        assertArrayEquals(new String[] {"Jug"}, items.getItems());

        // Choosing the missing category raises an AboutDialog. Once that is dismissed, the
        // category is gone from the choice.
        StoreHarness.answering(AboutDialog.class, null, "Click to Continue", () -> StoreHarness.choose(cats, "Ghost"));
        assertEquals(2, cats.getItemCount());
        assertEquals(-1, java.util.Arrays.asList(cats.getItem(0), cats.getItem(1)).indexOf("Ghost"));
    }

    @Test
    void loadAddsASavedCategoryFile(@TempDir Path elsewhere) throws Exception
    {
        Path saved = elsewhere.resolve("Shoes.html");
        Files.write(saved, "<!--Item|ID|USD $|v3-ssc-->\r\n<!--Boot|B1|30.00-->\r\n<!--Clog|C2|12.00-->\r\n".getBytes());
        start();
        // The file picker is answered with the saved page. The category is named from the file,
        // and its items are read from it.
        StoreHarness.picking(saved, () -> StoreHarness.choose(menu, "Load a Saved Category"));
        assertEquals("Shoes", cats.getSelectedItem());
        assertArrayEquals(new String[] {"Boot", "Clog"}, StoreHarness.list(frame, "Boot").getItems());
        assertEquals("Example_Category,Shoes", categoryLine());
    }

    @Test
    void saveAllRewritesEveryCategoryPage() throws Exception
    {
        start();
        command(NewCategoryDialog.class, "Hats", "Ok", "Add a new Category");
        // Both pages are stamped with time zero, so any rewrite gives a different modification
        // time.
        FileTime old = FileTime.fromMillis(0);
        Files.setLastModifiedTime(dir.resolve("Hats.html"), old);
        Files.setLastModifiedTime(dir.resolve("Example_Category.html"), old);

        StoreHarness.choose(menu, "Save all Categories");

        assertNotEquals(old, Files.getLastModifiedTime(dir.resolve("Hats.html")));
        assertNotEquals(old, Files.getLastModifiedTime(dir.resolve("Example_Category.html")));
        assertTrue(StoreHarness.read(dir.resolve("Example_Category.html")).contains("<!--Teapot|POT03|12.00|"));
        // Saving keeps the current category and its item on screen and returns the menu to its
        // first entry.
        assertEquals("Hats", cats.getSelectedItem());
        assertEquals("New_Item", store.field[0].getText());
        assertEquals(0, menu.getSelectedIndex());
    }
}
