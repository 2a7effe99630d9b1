/*
 * Before each test, a pyftpdlib server starts on a free loopback port, serving a temporary folder
 * to user shopper with password secret and write access. Once it accepts connections, the store
 * opens and its Upload page is shown. The FTPDemo panel is driven through its Host, User and
 * Password boxes and its buttons. Results are read from the served folder and from the shared
 * store.ftp_box log. After each test, every window is closed and the server process destroyed.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Checkbox;
import java.awt.List;
import java.awt.TextField;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The Upload page against an FTP server on loopback (Debian's python3-pyftpdlib). */
class UploadTest
{
    @TempDir Path shop;
    @TempDir Path server;
    Process ftpd;
    int port;
    store frame;
    FTPDemo panel;

    @BeforeEach
    void start() throws Exception
    {
        // Binding port 0 gets a free port number, and the socket is closed so the server can take
        // the port.
        try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
        // The -w option lets the FTP user write, so uploads land in server.
        ftpd = new ProcessBuilder("/usr/bin/python3", "-m", "pyftpdlib", "-i", "127.0.0.1", "-p", "" + port,
                "-u", "shopper", "-P", "secret", "-d", server.toString(), "-w").inheritIO().start();
        // Up to about 100 retries of 100 ms; after that the last connection failure is thrown.
        for (int tries = 0; ; tries++)
        {
            try (Socket s = new Socket("127.0.0.1", port)) { break; }
            catch (Exception e) { if (tries > 100) throw e; Thread.sleep(100); }
        }
        frame = StoreHarness.open(shop);
        // ftp_box is static, so it is cleared to keep earlier text out of the contains checks.
        store.ftp_box.setText("");
        StoreHarness.click(frame, "Upload");
        panel = StoreHarness.all(frame, FTPDemo.class).get(0);
    }

    @AfterEach
    void stop()
    {
        StoreHarness.close(frame);
        ftpd.destroy();
    }

    private TextField box(String label)
    {
        return (TextField) StoreHarness.after(panel, label, 1);
    }

    private void connect(String password)
    {
        box("Host").setText("127.0.0.1:" + port);
        box("User").setText("shopper");
        box("Password").setText(password);
        StoreHarness.click(panel, "Connect");
    }

    @Test
    void uploadsTheStoreFolderByteForByte() throws Exception
    {
        List local = StoreHarness.list(panel, "shop.html");
        assertTrue(Arrays.asList(local.getItems()).contains("Example_Category.html"));

        StoreHarness.all(panel, Checkbox.class).get(1).setState(true);
        connect("secret");
        StoreHarness.click(panel, "Upload");

        // Every file the local list shows must arrive byte for byte the same.
        for (String name : local.getItems())
            assertArrayEquals(Files.readAllBytes(shop.resolve(name)), Files.readAllBytes(server.resolve(name)), name);
        // After the upload the local list is refreshed and now shows setup.ssc.
        assertTrue(Arrays.asList(StoreHarness.list(panel, "shop.html").getItems()).contains("setup.ssc"));
        // Connect handed the password to store, which saved it, shifted, with the settings
        java.util.List<String> settings = Files.readAllLines(shop.resolve("setup.ssc"));
        assertEquals("true", settings.get(91));
        // The shifted password keeps the six characters of "secret" but not their values.
        assertEquals(6, settings.get(90).length());
        assertNotEquals("secret", settings.get(90));
        // 226 is the FTP reply for a completed transfer.
        assertTrue(store.ftp_box.getText().contains("Uploaded shop.html: 226"), store.ftp_box.getText());
    }

    @Test
    void aWrongPasswordShowsTheServersRefusal() throws Exception
    {
        connect("wrong");
        // 530 is the FTP reply for a refused login.
        assertTrue(store.ftp_box.getText().contains("Login refused: 530"), store.ftp_box.getText());
        StoreHarness.click(panel, "Upload");
        assertTrue(store.ftp_box.getText().endsWith("Not connected\n"));
        // A refused login leaves the served folder empty.
        try (java.util.stream.Stream<Path> files = Files.list(server)) { assertEquals(0, files.count()); }
    }
}
