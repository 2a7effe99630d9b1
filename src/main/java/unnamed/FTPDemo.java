/*
 * Builds an absolutely positioned AWT panel and runs one FTP session through a single commons-net
 * FTPClient. Connect copies the password, the checkboxes and the remote directory from the panel
 * into store's statics. connect then reads them back from there to log in, set the transfer modes,
 * change directory and list the server's files. Upload needs that open session; it stores the
 * selected local files, or all of them, and then lists the server again. Every step reports into
 * store.ftp_box, the shared text area this panel also places on itself.
 */
package unnamed;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Event;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

/**
 * The Upload page's FTP panel: sends the files of the store folder to the shop's server. The
 * password, the two checkboxes and the remote directory live in store's statics, so that
 * store saves them with the settings.
 */
public class FTPDemo extends Panel
{
    private TextField host = new TextField("", 30);
    private TextField user = new TextField("", 30);
    private TextField password = new TextField("", 30);
    private TextField directory = new TextField("", 30);
    private Checkbox passive = new Checkbox("Passive mode");
    private Checkbox keep_password = new Checkbox("Save password");
    private List local_files = new List(12, true);
    private List remote_files = new List(12);
    private FTPClient ftp = new FTPClient();

    /**
     * Fields start from store's saved statics, while host and user start empty. Rows sit 28 pixels
     * apart from y 10, with labels at x 10 and boxes at x 120.
     */
    public FTPDemo()
    {
        setLayout(null);
        password.setEchoChar('*');
        password.setText(store.ftp_password);
        directory.setText(store.remote_directory);
        passive.setState(store.passive_mode);
        keep_password.setState(store.save_password);

        String[] names = {"Host", "User", "Password", "Remote directory"};
        TextField[] boxes = {host, user, password, directory};
        for (int n = 0; n < 4; n++)
        {
            Label label = new Label(names[n]);
            add(label);
            label.reshape(10, 10 + n * 28, 110, 24);
            add(boxes[n]);
            boxes[n].reshape(120, 10 + n * 28, 240, 24);
        }
        add(passive);
        passive.reshape(380, 10, 150, 24);
        add(keep_password);
        keep_password.reshape(380, 38, 150, 24);

        String[] buttons = {"Connect", "Upload", "Disconnect"};
        for (int n = 0; n < 3; n++)
        {
            Button button = new Button(buttons[n]);
            add(button);
            button.reshape(380 + n * 110, 80, 100, 26);
        }

        Label local_label = new Label("Files in the store folder");
        add(local_label);
        local_label.reshape(10, 125, 370, 20);
        add(local_files);
        local_files.reshape(10, 145, 370, 200);
        Label remote_label = new Label("Files on the server");
        add(remote_label);
        remote_label.reshape(400, 125, 370, 20);
        add(remote_files);
        remote_files.reshape(400, 145, 370, 200);

        // store.ftp_box belongs to store; adding it here puts the shared log at the foot of this
        // panel.
        add(store.ftp_box);
        store.ftp_box.reshape(10, 355, 760, 130);
    }

    /** Lists the files of the store folder again. */
    public void local_refresh()
    {
        local_files.removeAll();
        // File.list returns null when the folder is missing or unreadable, which leaves the list
        // empty. Sorting and the isFile test keep only plain files, in name order.
        String[] names = new File(store.user_dir).list();
        if (names == null) return;
        Arrays.sort(names);
        for (String name : names)
            if (new File(store.user_dir, name).isFile()) local_files.add(name);
    }

    private void status(String text)
    {
        // Server replies end with a line break, so the text is trimmed before one newline is
        // added.
        store.ftp_box.append(text.trim() + "\n");
    }

    public boolean action(Event evt, Object arg)
    {
        if ("Connect".equals(arg))
        {
            // connect reads these values from store, not from the fields, so they are copied
            // first. Host and user are read straight from their fields.
            store.ftp_password = password.getText();
            store.passive_mode = passive.getState();
            store.save_password = keep_password.getState();
            store.remote_directory = directory.getText().trim();
            store.save_ftp_info = true;
            connect();
            // not consumed, so that store sees the event and saves the settings
            return false;
        }
        if ("Upload".equals(arg))
        {
            upload();
            return true;
        }
        if ("Disconnect".equals(arg))
        {
            disconnect();
            status("Disconnected");
            return true;
        }
        return false;
    }

    private void connect()
    {
        // Any earlier session is closed first, so pressing Connect again starts a fresh one.
        disconnect();
        // "host:port" reaches a server on another port than 21
        String address = host.getText().trim();
        int port = FTP.DEFAULT_PORT;
        int colon = address.lastIndexOf(':');
        try
        {
            // Only a colon after the first character splits off a port: for "name:2121" the port
            // becomes 2121 and the address "name". A port that is not a number throws
            // NumberFormatException, which is reported below as a failed connection.
            if (colon > 0)
            {
                port = Integer.parseInt(address.substring(colon + 1));
                address = address.substring(0, colon);
            }
            status("Connecting to " + address + " port " + port);
            // Timeouts are in milliseconds: 15 seconds to open the socket and 30 seconds for reads
            // on it.
            ftp.setConnectTimeout(15000);
            ftp.setDefaultTimeout(30000);
            ftp.connect(address, port);
            status(ftp.getReplyString());
            if (!ftp.login(user.getText().trim(), store.ftp_password))
            {
                status("Login refused: " + ftp.getReplyString());
                disconnect();
                return;
            }
            status(ftp.getReplyString());
            // Passive mode and binary type are set after login. Binary sends each byte unchanged,
            // with no line-ending translation.
            if (store.passive_mode) ftp.enterLocalPassiveMode();
            ftp.setFileType(FTP.BINARY_FILE_TYPE);
            // A missing directory is only reported; the listing and uploads then use the directory
            // the server started in.
            if (!store.remote_directory.equals("") && !ftp.changeWorkingDirectory(store.remote_directory))
                status("No such directory: " + ftp.getReplyString());
            remote_refresh();
        }
        catch (Exception e)
        {
            status("Connection failed: " + e);
            disconnect();
        }
    }

    private void upload()
    {
        if (!ftp.isConnected())
        {
            status("Not connected");
            return;
        }
        // With nothing selected in the multi-select list, every listed file is sent.
        String[] names = local_files.getSelectedItems();
        if (names.length == 0) names = local_files.getItems();
        try
        {
            for (String name : names)
            {
                // The local path is joined by plain concatenation, so store.user_dir must end with
                // a separator.
                InputStream in = new FileInputStream(store.user_dir + name);
                boolean stored = ftp.storeFile(name, in);
                in.close();
                // A refused file is reported and the loop moves on. An IOException instead ends
                // the loop and drops the connection.
                status((stored ? "Uploaded " : "Upload failed ") + name + ": " + ftp.getReplyString());
            }
            remote_refresh();
        }
        catch (IOException e)
        {
            status("Transfer failed: " + e);
            disconnect();
        }
    }

    private void remote_refresh() throws IOException
    {
        remote_files.removeAll();
        // listNames gives null when the server's listing cannot be obtained, which leaves the list
        // empty.
        String[] names = ftp.listNames();
        if (names == null) return;
        Arrays.sort(names);
        for (String name : names) remote_files.add(name);
    }

    private void disconnect()
    {
        try
        {
            // Without a connection nothing is done, so this can be called freely before connecting
            // and after failures.
            if (ftp.isConnected()) ftp.disconnect();
        }
        catch (IOException e)
        {
            status("Disconnect failed: " + e);
        }
    }
}
