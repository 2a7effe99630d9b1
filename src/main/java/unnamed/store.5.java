package unnamed;

import com.sun.jimi.core.Jimi;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Image;
import java.awt.List;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextArea;
import java.awt.TextField;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;

/**
 * Main editor window for the shop. All input arrives through the AWT 1.0 handleEvent. Items are
 * kept as '|'-joined records in sentence, with their display text at the same row in words.
 */
public class store extends Frame implements ResultProcessor {

    private TextArea buy_button_html = new TextArea();
    boolean button_maker_mode = false;
    boolean custom_button_maker = false;
    String custom_user_name = "";
    String custom_shop = "";
    String custom_config = "";
    String custom_button = "";
    /**
     * False only while saving the categories after the first during a full regeneration.
     */
    boolean save_shop = true;
    boolean registered = false;
    /**
     * True between the textbox gaining focus and its text being written back.
     */
    boolean textbox_focus = false;
    /**
     * At most this many bands are shown per shipping rate. The band field arrays hold 100, but
     * only these are cleared and filled.
     */
    int no_of_post_bands = 7;
    /**
     * 1, 2 or 3, set from the screen_type view index 0, 1 or 2 when the preview is opened.
     */
    private int store_no = 1;
    /**
     * Extension of the per-category files.
     */
    private String cat_ext = ".html";
    /**
     * Set when categories change in a way that needs every category saved at the next preview.
     */
    private boolean altered = false;
    /**
     * If this file exists it is run directly; otherwise the system default handler opens pages.
     */
    File ie = new File("/Program Files/Internet Explorer/iexplore.exe");
    private TextField[] discount_qty = new TextField[100];
    private TextField[] discount_price = new TextField[100];
    private TextField[] post_band_adv = new TextField[100];
    private TextField[] post_value_adv = new TextField[100];
    private TextField[] paypal_value = new TextField[90];
    /**
     * Raised outside this frame to request a setup save on the next event.
     */
    public static boolean save_ftp_info = false;
    static Image cover;
    /**
     * Only one launched browser process is kept, and each launch ends the previous one.
     */
    private Process explorer_process = null;
    /**
     * Row of rates_list whose bands are shown in the fields.
     */
    private int list_position = 0;
    private Choice cat_menu = new Choice();
    private Button save_cgi_script = new Button("Save \"shop.pl\"");
    private Button down_arrow = new Button("v");
    private Button up_arrow = new Button("^");
    private Button paypal_instructions = new Button("Shipping/Tax");
    private Button save_cgi_script_2 = new Button(
            "Save \"shop.pl\"");
    private Button save_cgi_script_7 = new Button(
            "Save \"shop.pl\"");
    private Button save_cgi_script_9 = new Button(
            "Save \"payoffline1.pl\"");

    private Button save_cgi_script_pro = new Button(
            "Save \"paypal_pro.pl\"");

    private Button save_cgi_script_10 = new Button(
            "Save \"shop.pl\"");
    private Button enlarge_button = new Button("View Enlargement");
    private Button scale_thumbnail = new Button("Scale To Fit");
    private Button template = new Button("Template");
    private Button thumbnail = new Button("Thumbnail");
    private Button fullsize = new Button("Enlargement");
    private Frame steve = new Frame();
    /**
     * Height limit for a scaled thumbnail.
     */
    static TextField y_list_box = new TextField("100", 5);
    private TextField create_rate_text = new TextField("", 16);
    private TextField rename_rate_text = new TextField("", 16);
    private Choice remove_rate_choice = new Choice();
    private Choice rename_rate_choice = new Choice();
    private Button create_rate_button = new Button("New Shipping Rate");
    private Button rename_rate_button = new Button("Rename");
    private Button remove_rate_button = new Button("Remove");
    private List rates_list = new List(8);
    /**
     * Half of this width, less 10, is the thumbnail width limit; the default of 100 gives 40.
     */
    static TextField x_popup_box = new TextField("100", 5);
    private Choice html_order_form = new Choice();
    private Choice post_order_form = new Choice();
    private Choice fastpay_order_form = new Choice();

    private Button help1 = new Button(" Instructions ");
    private Button help2 = new Button(" Instructions ");
    private Button help3 = new Button(" Instructions ");
    private Button help4 = new Button(" Instructions ");
    private Button help5 = new Button(" Instructions ");
    private Button help6 = new Button(" Instructions ");
    private Button help7 = new Button(" Instructions ");

    private Button help9 = new Button(" Instructions ");

    private Button helppro = new Button(" Instructions ");

    private Button config = new Button(" Online Setup ");
    private Choice adv_choice = new Choice();
    private Choice screen3 = new Choice();
    private Button screen1 = new Button("Home");
    private Choice cart_color = new Choice();
    /**
     * Range 0 to 255 with a visible amount of 0, the range Color accepts for each channel.
     */
    private Scrollbar custom_red = new Scrollbar(Scrollbar.HORIZONTAL, 200, 0, 0,
            0xFF);
    private Scrollbar custom_green = new Scrollbar(Scrollbar.HORIZONTAL, 80, 0, 0,
            0xFF);
    private Scrollbar custom_blue = new Scrollbar(Scrollbar.HORIZONTAL, 80, 0, 0,
            0xFF);
    private boolean setup_jump = false;
    private boolean data_changed = false;
    /**
     * Scrollbar constant 1 is TextArea.SCROLLBARS_VERTICAL_ONLY, under which AWT wraps long lines.
     */
    private TextArea textbox = new TextArea("", 20, 20, 1);
    private TextArea menu1 = new TextArea();
    private TextArea menu2 = new TextArea();
    private TextArea menu3 = new TextArea();
    private TextArea menu4 = new TextArea();
    private TextArea menu5 = new TextArea();
    private TextArea menu6 = new TextArea();
    private String previous_file;
    private Event event;
    /**
     * Record row captured when the textbox gains focus.
     */
    private int last_selected = 0;

    /**
     * Field index labelled with the currency. It starts at -1 and must be valid before a currency
     * event arrives.
     */
    private int price_field = -1;
    private int picture_field = 0;
    /**
     * Number of fields stored in each '|' record.
     */
    private int no_of_fields = 8;
    public static String user_dir = "";
    private String file_gif_dir = "";
    private String gif_dir = "";
    private TextField number = new TextField("1", 2);

    /**
     * Not 0 while replace() runs after a key release, which holds back display_fields.
     */
    private int block = 0;
    /**
     * Index of the field being typed in, or -1 for none.
     */
    private int changed = -1;
    /**
     * Caret position restored when another event closes the edit.
     */
    private int sel_start = 1;
    private Button save_button = new Button("Save Items");
    private Button load_button = new Button("Load Records");
    private Button end_button = new Button("Click Here to Return to the Shopping Cart");
    private Button top_return = new Button("PayPal Setup");
    private Button clear = new Button("");
    private Button Return = new Button("");
    private Button goto_1_from_5 = new Button("Home");
    private Button goto_1_from_6 = new Button(
            "Home");
    private Button goto_1_from_7 = new Button("Home");
    private Button goto_1_from_9 = new Button(
            "Home");
    private Button goto_1_from_pro = new Button("Home");

    private Button goto_1_from_10 = new Button("Home");
    private Button goto_2_from_5 = new Button("PayPal Setup");
    private Panel a;

    /**
     * One dispatcher for every event. Most branches do not return, so one event can pass several
     * checks. Branches that return early skip the shared steps near the end: the display refresh,
     * the save_ftp_info flush and the colour text.
     */
    @Override
    public boolean handleEvent(Event evt) {

        // On close, the current category and the setup are saved before exit. The join needs at
        // least one item in cats, as getItem(0) throws on an empty Choice.
        if (evt.id == Event.WINDOW_DESTROY) {
            System.out.println("System exit");
            setup_jump = true;
            save_file(cats.getSelectedItem());

            String new_cats = cats.getItem(0);

            for (int nn = 1; nn < cats.countItems(); nn++)
                new_cats = new_cats + "," + cats.getItem(nn);
            catagory.setText(new_cats);

            save_setup_files();
            System.exit(0);
            return super.handleEvent(evt);
        }

        event = evt;

        // words and sentence are parallel: row q of words is the display text for record q of
        // sentence. Both are swapped together so each pair stays aligned. The bound q < count - 1
        // needs a row below; with 3 rows, row 2 does not move.
        if (event.target == down_arrow && event.id == Event.ACTION_EVENT) {
            int q = 0;
            q = words.getSelectedIndex();
            if (q > -1 && q < words.countItems() - 1) {

                String temp_word = words.getSelectedItem();
                String temp_sentence = sentence.getItem(q);

                sentence.replaceItem(sentence.getItem(q + 1), q);
                words.replaceItem(words.getItem(q + 1), q);
                sentence.replaceItem(temp_sentence, q + 1);
                words.replaceItem(temp_word, q + 1);
                // Single selection is set before select so the moved row ends up as the only one
                // highlighted.
                words.setMultipleSelections(false);
                words.select(q + 1);

            }
            return super.handleEvent(evt);
        }
        if (event.target == up_arrow && event.id == Event.ACTION_EVENT) {
            int q = 0;
            q = words.getSelectedIndex();
            // Row 0 has nothing above it, so q must be at least 1.
            if (q > 0 && q < words.countItems()) {

                String temp_word = words.getSelectedItem();
                String temp_sentence = sentence.getItem(q);

                sentence.replaceItem(sentence.getItem(q - 1), q);
                words.replaceItem(words.getItem(q - 1), q);
                sentence.replaceItem(temp_sentence, q - 1);
                words.replaceItem(temp_word, q - 1);
                words.setMultipleSelections(false);
                words.select(q - 1);

            }
            return super.handleEvent(evt);
        }

        // 503, 504 and 505 are Event.MOUSE_MOVE, MOUSE_ENTER and MOUSE_EXIT. Pointer movement does
        // not end a textbox edit, but any other event aimed elsewhere does.
        if (event.target != textbox && event.id != 503 && event.id != 504
                && event.id != 505)
            textbox_focus = false;
        // 1005 is Event.LOST_FOCUS. The text goes to the record captured at GOT_FOCUS
        // (last_selected), not to the current selection, so a list click that moved the selection
        // first does not send it to another item. Some row must still be selected.
        if (event.id == 1005 && event.target == textbox && textbox_focus) {
            if (words.getSelectedIndex() > -1) {
                String text = textbox.getText();

                // CR becomes a space and LF becomes '§' so the description stays on one line of
                // the record.
                text = text.replace('\r', ' ');
                text = text.replace('\n', '§');
                field[11].setText(text);

                String record = "";
                // A record is each field's text followed by '|', for fields 0 to no_of_fields - 1.
                // A '|' typed into a field becomes a space so it cannot split the record. Fields
                // "Hat" and "12" give "Hat|12|". field[11] reaches the record only when
                // no_of_fields is at least 12.
                for (int k = 0; k < no_of_fields; k++) {
                    record = record + field[k].getText().replace('|', ' ')
                            + "|";
                }
                sentence.replaceItem(record, last_selected);

            }
            textbox_focus = false;
        }
        // 1004 is Event.GOT_FOCUS. This remembers which record is being edited.
        if (event.id == 1004 && event.target == textbox) {
            last_selected = words.getSelectedIndex();
            textbox_focus = true;
        }

        if (event.target == rates_list && event.id == Event.LIST_SELECT) {
            // Runs while the band fields still hold the rate shown until now; they are cleared
            // just after.
            save_postage_rates();
            for (int n = 0; n < no_of_post_bands; n++) {
                post_band_adv[n].setText("");
                post_value_adv[n].setText("");
            }
            list_position = rates_list.getSelectedIndex();
            int count = 1;
            String test1 = "";
            String test2 = "";
            // Counts lines as newlines plus one: the update jumps to the next newline and then
            // steps one past it. "Air", CRLF, "5,2.50", CRLF holds two newlines, so count is 3,
            // and the empty third line is read and skipped.
            for (int ef = 0; post_box.getText().indexOf("\n", ef) != -1; ef = post_box
                    .getText().indexOf("\n", ef), ef++)
                count++;

            int g = 0;

            String pppp = "";
            // post_box holds one block per rate: a name line with no comma, then one line with
            // commas for each band. Blank lines are skipped. After a block, n steps back one so
            // that the loop's own n++ lands on the next name line. g counts blocks from 0, so it
            // matches the rates_list row.
            for (int n = 0; n < count; n++) {

                test1 = line_value(post_box.getText(), n + 1).trim();
                int post_count = 0;
                if (!test1.equals("")) {

                    n++;
                    test2 = line_value(post_box.getText(), n + 1).trim();
                    while (test2.indexOf(",") != -1) {

                        // Only the block whose number equals the selected row fills the fields,
                        // and only up to no_of_post_bands of its bands. Further band lines in that
                        // block are still read past but not shown.
                        if (rates_list.getSelectedIndex() == g
                                && post_count < no_of_post_bands) {

                            // A '$' in either part becomes a space and is trimmed away, so the
                            // fields hold the bare values.
                            post_band_adv[post_count].setText(g_value(test2, 1)
                                    .replace('$', ' ').trim());
                            post_value_adv[post_count].setText(g_value(test2, 2)
                                    .replace('$', ' ').trim());
                            post_count++;

                        }

                        n++;
                        test2 = line_value(post_box.getText(), n + 1).trim();

                    }
                    pppp = test1;

                    n--;
                    g++;

                }

            }

        }

        if (event.target == rename_rate_button
                && event.id == Event.ACTION_EVENT) {
            save_postage_rates();
            int count = 1;
            String test1 = "";
            String test2 = "";
            String new_post_box = "";
            for (int ef = 0; post_box.getText().indexOf("\n", ef) != -1; ef = post_box
                    .getText().indexOf("\n", ef), ef++)
                count++;

            // g starts at 1 here, so the first block is matched against index 1 of
            // rename_rate_choice, not index 0.
            int g = 1;
            String pppp = "";
            for (int n = 0; n < count; n++) {
                test1 = line_value(post_box.getText(), n + 1).trim();
                int post_count = 0;
                if (!test1.equals("")) {

                    // Only comma-free lines start a block. A band line with no name before it is
                    // left out of the rebuilt text, as are blank lines.
                    if (test1.indexOf(",") == -1) {

                        // Commas in the new name become spaces, since any line that contains a
                        // comma is read as a band line.
                        if (rename_rate_choice.getSelectedIndex() == g)
                            new_post_box = new_post_box
                                    + rename_rate_text.getText().replace(',',
                                    ' ').trim() + "\r\n";
                        else
                            new_post_box = new_post_box + test1 + "\r\n";

                        n++;
                        test2 = line_value(post_box.getText(), n + 1).trim();

                        while (test2.indexOf(",") != -1) {

                            new_post_box = new_post_box + test2 + "\r\n";

                            n++;
                            test2 = line_value(post_box.getText(), n + 1)
                                    .trim();

                        }
                        pppp = test1;

                        n--;
                        g++;

                    }
                }

            }
            // The three lists are updated by matching the old name, not by index. Remove followed
            // by insert keeps the entry at the same position.
            String new_value = rename_rate_text.getText().replace(',', ' ')
                    .trim();
            String old_value = rename_rate_choice.getSelectedItem();

            for (int n = 0; n < rates_list.countItems(); n++)
                if (rates_list.getItem(n).replace(',', ' ').trim()
                        .equals(old_value)) {
                    rates_list.replaceItem(new_value, n);
                    break;

                }

            for (int n = 0; n < rename_rate_choice.countItems(); n++)
                if (rename_rate_choice.getItem(n).replace(',', ' ').trim()
                        .equals(old_value)) {
                    rename_rate_choice.remove(n);
                    rename_rate_choice.insert(new_value, n);
                    break;

                }

            // The bound is rename_rate_choice's count, so both choices are expected to hold the
            // same number of entries.
            for (int n = 0; n < rename_rate_choice.countItems(); n++)
                if (remove_rate_choice.getItem(n).replace(',', ' ').trim()
                        .equals(old_value)) {
                    remove_rate_choice.remove(n);
                    remove_rate_choice.insert(new_value, n);
                    break;

                }
            // The rebuilt text ends every line, the last included, with CRLF.
            post_box.setText(new_post_box);

        }

        if (event.target == create_rate_button
                && event.id == Event.ACTION_EVENT
                && !create_rate_text.getText().trim().equals("")) {
            save_postage_rates();
            int count = 1;
            String test1 = "";
            String test2 = "";
            String new_post_box = "";
            for (int ef = 0; post_box.getText().indexOf("\n", ef) != -1; ef = post_box
                    .getText().indexOf("\n", ef), ef++)
                count++;

            int g = 1;
            String pppp = "";
            for (int n = 0; n < count; n++) {
                test1 = line_value(post_box.getText(), n + 1).trim();
                int post_count = 0;
                if (!test1.equals("")) {

                    if (test1.indexOf(",") == -1) {

                        // A name equal to an existing one (case-sensitive, after the same
                        // comma-to-space and trim) ends the event with nothing added.
                        // save_postage_rates has already run by then.
                        if (create_rate_text.getText().replace(',', ' ').trim()
                                .equals(test1)) {
                            System.out.println("name matched");
                            return super.handleEvent(event);
                        }
                        new_post_box = new_post_box + test1 + "\r\n";

                        n++;
                        test2 = line_value(post_box.getText(), n + 1).trim();

                        while (test2.indexOf(",") != -1) {

                            new_post_box = new_post_box + test2 + "\r\n";

                            n++;
                            test2 = line_value(post_box.getText(), n + 1)
                                    .trim();

                        }
                        pppp = test1;

                        n--;
                        g++;

                    }
                }

            }
            String create_rate_temp = create_rate_text.getText()
                    .replace(',', ' ').trim();
            remove_rate_choice.addItem(create_rate_temp);
            rename_rate_choice.addItem(create_rate_temp);

            rates_list.addItem(create_rate_temp);
            if (rates_list.countItems() > 0)
                rates_list.select(rates_list.countItems() - 1);

            // The new rate is appended as a bare name line with no bands; its band fields are
            // blanked to match.
            new_post_box = new_post_box + create_rate_temp + "\r\n";

            for (int n = 0; n < no_of_post_bands; n++) {
                post_band_adv[n].setText("");
                post_value_adv[n].setText("");
            }

            // After addItem the count is at least 1, so list_position becomes the new last row.
            if (rates_list.countItems() > 0)
                list_position = rates_list.countItems() - 1;
            else
                list_position = 0;
            System.out.println("new g: " + list_position);
            System.out.println("aaa");
            System.out.println(new_post_box.trim());
            post_box.setText(new_post_box);
            System.out.println("bbb");

        }

        // Index 0 of remove_rate_choice is never removed.
        if (event.target == remove_rate_button
                && event.id == Event.ACTION_EVENT
                && remove_rate_choice.getSelectedIndex() != 0) {
            int count = 1;
            String test1 = "";
            String test2 = "";
            String new_post_box = "";
            String remove_rate_temp = remove_rate_choice.getSelectedItem();
            for (int ef = 0; post_box.getText().indexOf("\n", ef) != -1; ef = post_box
                    .getText().indexOf("\n", ef), ef++)
                count++;

            for (int n1 = 0; n1 < no_of_post_bands; n1++) {
                post_band_adv[n1].setText("");
                post_value_adv[n1].setText("");
            }

            int g = 1;
            String pppp = "";
            for (int n = 0; n < count; n++) {
                test1 = line_value(post_box.getText(), n + 1).trim();
                int post_count = 0;
                if (!test1.equals("")) {

                    if (test1.indexOf(",") == -1) {
                        // Both the name line and the band lines of the matched block are left out
                        // of the rebuilt text. rates_list drops the first item with that name.
                        if (test1.equals(remove_rate_temp)) {
                            rates_list.remove(remove_rate_temp);
                            if (remove_rate_choice.countItems() > 0)
                                remove_rate_choice.select(0);
                        } else
                            new_post_box = new_post_box + test1 + "\r\n";

                        n++;
                        test2 = line_value(post_box.getText(), n + 1).trim();

                        while (test2.indexOf(",") != -1) {

                            if (!test1.equals(remove_rate_temp))
                                new_post_box = new_post_box + test2 + "\r\n";

                            // While rebuilding, the bands of whichever rate is first in rates_list
                            // are loaded into the fields, matching the list_position of 0 set
                            // after the loop.
                            if (rates_list.countItems() > 0
                                    && rates_list.getItem(0).equals(test1)
                                    && post_count < no_of_post_bands) {

                                post_band_adv[post_count].setText(g_value(test2,
                                        1).replace('$', ' ').trim());
                                post_value_adv[post_count].setText(g_value(
                                        test2, 2).replace('$', ' ').trim());
                                post_count++;

                            }

                            n++;
                            test2 = line_value(post_box.getText(), n + 1)
                                    .trim();

                        }
                        pppp = test1;

                        n--;
                        g++;

                    }
                }

            }

            remove_rate_choice.remove(remove_rate_temp);
            rename_rate_choice.remove(remove_rate_temp);
            list_position = 0;
            create_rate_text.setText("");
            post_box.setText(new_post_box);
        }

        if (event.target == upload_data && event.id == Event.ACTION_EVENT) {
            save_upload_file();
            return super.handleEvent(event);
        }

        if (event.target == sort_button && event.id == Event.ACTION_EVENT) {
            sort_items.select(1);
            sort(1);
            sort_items.select(0);
        }

        // Each payment checkbox is mirrored into its choice: index 1 when checked, 0 when not.
        if (event.target == authorize_checkbox) {
            if (authorize_checkbox.getState())
                method_drop.select(1);
            else
                method_drop.select(0);
        }
        if (event.target == worldpay_checkbox) {
            if (worldpay_checkbox.getState())
                worldpay_drop.select(1);
            else
                worldpay_drop.select(0);
        }
        if (event.target == nochex_checkbox) {
            if (nochex_checkbox.getState())
                nochex_drop.select(1);
            else
                nochex_drop.select(0);
        }
        if (event.target == payoffline_checkbox) {
            if (payoffline_checkbox.getState())
                payoffline_drop.select(1);
            else
                payoffline_drop.select(0);
        }
        if (event.target == authorize_x_type_checkbox) {
            if (authorize_x_type_checkbox.getState())
                authorize_x_type_drop.select(1);
            else
                authorize_x_type_drop.select(0);
        }
        if (event.target == fastpay_checkbox) {
            if (fastpay_checkbox.getState())
                fastpay_drop.select(1);
            else
                fastpay_drop.select(0);
        }
        if (event.target == nochex_checkbox) {
            if (nochex_checkbox.getState())
                nochex_drop.select(1);
            else
                nochex_drop.select(0);
        }
        if (event.target == protx_checkbox) {
            if (protx_checkbox.getState())
                protx_drop.select(1);
            else
                protx_drop.select(0);
        }
        if (event.target == pay_checkbox) {
            if (pay_checkbox.getState())
                pay_drop.select(1);
            else
                pay_drop.select(0);
        }
        if (event.target == google_checkbox) {
            if (google_checkbox.getState())
                google_drop.select(1);
            else
                google_drop.select(0);
        }

        // pro, pro_uk and express exclude each other: checking one clears the other two and sets
        // their choices to 0. Unchecking one clears only its own choice.
        if (event.target == pro_checkbox && event.id == Event.ACTION_EVENT) {
            if (pro_checkbox.getState()) {
                pro_drop.select(1);
                pro_uk_checkbox.setState(false);
                pro_uk_drop.select(0);
                express_checkbox.setState(false);
                express_drop.select(0);

            }

            else
                pro_drop.select(0);

        }
        if (event.target == pro_uk_checkbox && event.id == Event.ACTION_EVENT) {
            if (pro_uk_checkbox.getState()) {
                pro_uk_drop.select(1);

                pro_checkbox.setState(false);
                pro_drop.select(0);
                express_checkbox.setState(false);
                express_drop.select(0);

            } else
                pro_uk_drop.select(0);

        }
        if (event.target == express_checkbox
                && event.id == Event.ACTION_EVENT) {
            if (express_checkbox.getState()) {
                express_drop.select(1);
                pro_checkbox.setState(false);
                pro_drop.select(0);
                pro_uk_checkbox.setState(false);
                pro_uk_drop.select(0);

            } else
                express_drop.select(0);

        }

        if (event.target == aim_checkbox) {
            if (aim_checkbox.getState())
                aim_drop.select(1);
            else
                aim_drop.select(0);
        }
        if (event.target == aim_check_checkbox) {
            if (aim_check_checkbox.getState())
                aim_check_drop.select(1);
            else
                aim_check_drop.select(0);
        }
        if (event.target == fargo_cc_checkbox) {
            if (fargo_cc_checkbox.getState())
                fargo_cc_drop.select(1);
            else
                fargo_cc_drop.select(0);
        }
        if (event.target == fargo_check_checkbox) {
            if (fargo_check_checkbox.getState())
                fargo_check_drop.select(1);
            else
                fargo_check_drop.select(0);
        }
        if (event.target == epdq_checkbox) {
            if (epdq_checkbox.getState())
                epdq_drop.select(1);
            else
                epdq_drop.select(0);
        }
        if (event.target == standard_checkbox) {
            if (standard_checkbox.getState())
                html_order_form.select(1);
            else
                html_order_form.select(0);
        }
        if (event.target == post_checkbox) {
            if (post_checkbox.getState())
                post_order_form.select(1);
            else
                post_order_form.select(0);
        }
        // fastpay_checkbox also drives fastpay_drop above; this sets its order-form choice as
        // well.
        if (event.target == fastpay_checkbox) {
            if (fastpay_checkbox.getState())
                fastpay_order_form.select(1);
            else
                fastpay_order_form.select(0);
        }

        // cart_color's index picks the same slot in colors, so both must keep the same order. The
        // sliders take that slot's RGB.
        if (event.target == cart_color) {
            int j = cart_color.getSelectedIndex();
            custom_red.setValue(colors[j].getRed());
            custom_blue.setValue(colors[j].getBlue());
            custom_green.setValue(colors[j].getGreen());

        }

        if (event.target == cat_type && event.id == Event.ACTION_EVENT) {
            altered = true;
        }

        if (event.target == cat_menu && event.id == Event.ACTION_EVENT) {
            if (cat_menu.getSelectedIndex() == 5) {
                // Regenerates every category: each one is loaded with refill and then saved, with
                // save_shop true only for the first. The selected category is reloaded at the end
                // so the editor shows it again.
                setup_jump = true;
                save_setup_files();

                for (int n = 0; n < cats.countItems(); n++) {
                    refill(user_dir,
                            cats.getItem(n).replace(' ', '_') + cat_ext);
                    if (n > 0)
                        save_shop = false;

                    save_file(cats.getItem(n));
                    save_shop = true;
                }
                refill(user_dir,
                        cats.getSelectedItem().replace(' ', '_') + cat_ext);
            }
            // Saves the current category and the setup, then exits.
            if (cat_menu.getSelectedIndex() == 6) {
                setup_jump = true;
                save_file(cats.getSelectedItem());

                save_setup_files();
                System.exit(0);
            }
            if (cat_menu.getSelectedIndex() == 1) {
                ConnectInfo con = new ConnectInfo("", "");
                ConnectDialog pd = new ConnectDialog(this, con);
                pd.show();
                // A dialog-driven change marks altered only while cat_type is on index 1. altered
                // makes the next preview save every category.
                if (cat_type.getSelectedIndex() == 1)
                    altered = true;
            }
            if (cat_menu.getSelectedIndex() == 3) {
                ConnectInfo con = new ConnectInfo("", "");
                RenameDialog pd = new RenameDialog(this, con);
                pd.show();
                if (cat_type.getSelectedIndex() == 1)
                    altered = true;
            }
            if (cat_menu.getSelectedIndex() == 4) {
                load_from_disk();
                if (cat_type.getSelectedIndex() == 1)
                    altered = true;
            }
            if (cat_menu.getSelectedIndex() == 2) {
                removeDialog pd = new removeDialog(this);
                pd.show();
                if (cat_type.getSelectedIndex() == 1)
                    altered = true;
            }

            // Reset to entry 0 so the menu works as a command list and the same command can be
            // picked again.
            cat_menu.select(0);

            return super.handleEvent(event);

        }

        // currency and short_cur are kept in step by index, so both must list currencies in the
        // same order.
        if (event.id == Event.ACTION_EVENT) {
            if (event.target == currency) {

                label[price_field].setText(g_value(currency.getSelectedItem(), 2)
                        + " " + g_value(currency.getSelectedItem(), 3));
                short_cur.select(currency.getSelectedIndex());
            }
            if (event.target == short_cur) {
                currency.select(short_cur.getSelectedIndex());

                label[price_field].setText(g_value(currency.getSelectedItem(), 2)
                        + " " + g_value(currency.getSelectedItem(), 3));

            }

        }

        // Moving any slider rebuilds the colour of the slot picked in cart_color and marks that
        // slot Custom. The slider range keeps each channel within 0 to 255.
        if (event.target == custom_red || event.target == custom_blue
                || event.target == custom_green) {
            int n = cart_color.getSelectedIndex();
            colors[n] = new Color(custom_red.getValue(), custom_green.getValue(),
                    custom_blue.getValue());
            color_array[n].setBackground(colors[n]);
            color_text[n].setText(convert_rgb(colors[n]));

            color_array[n].select("Custom");

        }
        // Runs for every event that reaches this point, not only colour changes.
        newbackground(colors[0]);

        // changed holds the index of the field being typed in, or -1 for none. The first event
        // aimed at anything else closes that edit: an action puts focus and the caret back at
        // sel_start, and the picture is redrawn from the field's file name.
        if (changed != -1 && event.target != field[changed]) {

            if (event.id == Event.ACTION_EVENT) {
                field[changed].requestFocus();
                field[changed].select(sel_start, sel_start);
            }

            String caption = label[changed].getText().toUpperCase().trim();

            changed = -1;
            // With the FILE protocol, images are read from file_gif_dir.
            if (protocol.equals("FILE"))
                gif_dir = file_gif_dir;

            pic.draw_picture(gif_dir + field[picture_field].getText(),
                    gif_dir + field[10].getText(), protocol);

            String before = field[10].getText();
            int n = before.lastIndexOf(".");
            if (n != -1)
                before = before.substring(0, n);
            before = before + "_small";
            if (!field[picture_field].getText().equals(field[10].getText())
                    && !field[picture_field].getText().startsWith(before)) {

            }
        }

        if (event.id == Event.ACTION_EVENT && event.target == thumbnail) {

            load_from_disk_2(4);
            field[10].setText("");
        }
        if (event.id == Event.ACTION_EVENT && event.target == fullsize) {

            load_from_disk_2(10);

        }
        if (event.id == Event.ACTION_EVENT && event.target == template) {

            load_from_disk_3(10);

        }
        if (event.id == Event.ACTION_EVENT && event.target == enlarge_button) {
            if (protocol.equals("FILE"))
                gif_dir = file_gif_dir;
            // The previous enlargement window is disposed before a new one opens.
            if (steve != null)
                steve.dispose();
            try {
                steve = new Image1(gif_dir + field[10].getText());

            } catch (Exception e) {
            }
            steve.resize(200, 200);
            steve.show();

        }
        if (event.id == Event.ACTION_EVENT && event.target == scale_thumbnail) {
            if (protocol.equals("FILE"))
                gif_dir = file_gif_dir;
            Image image = null;
            FileOutputStream dataOut = null;
            String small_file = new String();
            int Quality = 60;

            // The thumbnail name drops the extension and adds _small.jpg, so shirt.gif and a
            // dotless shirt both give shirt_small.jpg. A name already ending in _small.jpg is not
            // scaled again.
            String before = field[picture_field].getText();
            if (!before.endsWith("_small.jpg")) {
                int n = before.lastIndexOf(".");
                if (n != -1)
                    before = before.substring(0, n);
                before = before + "_small.jpg";
                File outFile = new File(gif_dir, before);
                try {
                    dataOut = new FileOutputStream(outFile);

                } catch (IOException e) {
                }

                // Both bounds default to 300 by 200 if parsing fails. A failure in the height box
                // keeps any width already parsed. The width limit is half the popup width less 10,
                // so 100 gives 40.
                int xx = 300;
                int yy = 200;
                try {
                    xx = Integer.parseInt(x_popup_box.getText()) / 2 - 10;
                    yy = Integer.parseInt(y_list_box.getText());

                } catch (Exception e) {
                    System.out.println("size error");
                }
                // cover must already hold a loaded image: getWidth and getHeight return -1 while
                // the size is still unknown.
                int iwidth = cover.getWidth(null);
                float h = new Float(cover.getHeight(null));
                float w = new Float(cover.getWidth(null));

                // Worked example: an 800 by 600 cover has ratio 0.75. With xx 40 and yy 100, the
                // height step gives 133 by 100 and the width step then gives 40 by 30. An image
                // already smaller than both bounds keeps its size, so it is never enlarged.
                float ratio = h / w;
                int iheight = cover.getHeight(null);

                // keep the aspect ratio while fitting inside xx by yy
                if (iheight >= yy) {
                    w = yy / ratio;
                    iwidth = Math.round(w);
                    iheight = yy;
                }
                // The width check runs second, on the width the height step may have produced, so
                // the result fits both bounds.
                if (iwidth >= xx) {
                    h = xx * ratio;
                    iheight = Math.round(h);
                    iwidth = xx;
                }

                if (field[picture_field].getText().indexOf("_small") == -1) {
                    // getScaledInstance produces its pixels lazily. Waiting on the tracker makes
                    // them ready before Jimi encodes the file.
                    MediaTracker mediaTracker_ = new MediaTracker(this);

                    image = cover.getScaledInstance(iwidth, iheight,
                            Image.SCALE_SMOOTH);
                    mediaTracker_.addImage(image, 0);
                    try {
                        mediaTracker_.waitForAll();
                    } catch (InterruptedException e) {
                        System.out.println("hi there");
                    }

                    try {

                        // Always written as JPEG under gif_dir with the thumbnail name, whatever
                        // the source format.
                        Jimi.putImage("image/jpeg", image, gif_dir + before);

                    } catch (Exception je) {
                        System.out.println("dsf");
                    }

                }

            }

            File file = new File(gif_dir + field[picture_field].getText());
            // For a full-size name, that name moves to field[10] as the enlargement, and the new
            // thumbnail name takes its place.
            if (field[picture_field].getText().indexOf("_small") == -1) {

                field[10].setText(field[picture_field].getText());

                field[picture_field].setText(before);
                pic.draw_picture(gif_dir + field[picture_field].getText(),
                        gif_dir + field[10].getText(), protocol);
            } else {

                // For a thumbnail with no enlargement set, the base name before _small is tried
                // with .gif and then .jpg. .jpg is checked last, so it wins when both exist:
                // shirt_small.jpg leads to shirt.jpg or shirt.gif.
                if (field[10].getText().equals("")) {
                    String before1 = field[picture_field].getText();
                    int m = before1.lastIndexOf("_small");
                    if (m != -1)
                        before1 = before1.substring(0, m);
                    File file1 = new File(gif_dir, before1 + ".jpg");
                    File file2 = new File(gif_dir, before1 + ".gif");

                    if (file2.exists())
                        field[10].setText(before1 + ".gif");
                    if (file1.exists())
                        field[10].setText(before1 + ".jpg");

                }

            }
            String record = "";
            for (int k = 0; k < no_of_fields; k++) {
                record = record + field[k].getText().replace('|', ' ') + "|";

            }
            // The updated fields are written back into the selected record.
            sentence.replaceItem(record, words.getSelectedIndex());

        }

        // A key in field n marks data as changed and remembers the field and caret for the focus
        // restore above. sort_field is 1-based, so field n is the sort field when n + 1 equals it.
        if (event.id == Event.KEY_RELEASE) {
            for (int n = 0; n < no_of_fields; n++)
                if (event.target == field[n]) {
                    data_changed = true;
                    changed = n;
                    sel_start = field[n].getSelectionStart();
                    if (n + 1 == sort_field) {
                        // block is 1 only while replace() runs. display_fields at the end of this
                        // method is skipped while block is not 0.
                        block = 1;
                        replace();
                        block = 0;

                        words.makeVisible(words.getSelectedIndex());
                        field[n].requestFocus();
                    } else {
                        String record = "";
                        for (int k = 0; k < no_of_fields; k++)
                            record = record + field[k].getText().replace('|',
                                    ' ') + "|";
                        sentence.replaceItem(record, words.getSelectedIndex());

                    }
                }
            if (event.target == textbox) {
                String text = textbox.getText();

                text = text.replace('\r', ' ');
                text = text.replace('\n', '§');
                field[11].setText(text);

                String record = "";
                for (int k = 0; k < no_of_fields; k++)
                    record = record + field[k].getText().replace('|', ' ')
                            + "|";
                sentence.replaceItem(record, words.getSelectedIndex());

            }

            // menu1 to menu4 feed fields 6 to 9, and menu5 and menu6 feed fields 12 and 13. One
            // option per line becomes a comma list, and commas inside an option become spaces so
            // they cannot split it. Lines Red and Blue typed with CRLF give "Red ,Blue"; the
            // button maker trims each option.
            if (event.target == menu1 || event.target == label[6]) {

                String menu_text = menu1.getText().trim();
                menu_text = menu_text.replace(',', ' ');
                menu_text = menu_text.replace('\r', ' ');

                menu_text = menu_text.replace('\n', ',');
                field[6].setText(menu_text);

                String record = "";
                for (int k = 0; k < no_of_fields; k++)
                    record = record + field[k].getText().replace('|', ' ')
                            + "|";
                sentence.replaceItem(record, words.getSelectedIndex());

            }

            if (event.target == menu2 || event.target == label[7]) {

                String menu_text = menu2.getText().trim();

                menu_text = menu_text.replace(',', ' ');
                menu_text = menu_text.replace('\r', ' ');
                menu_text = menu_text.replace('\n', ',');

                field[7].setText(menu_text);

                String record = "";
                for (int k = 0; k < no_of_fields; k++)
                    record = record + field[k].getText().replace('|', ' ')
                            + "|";
                sentence.replaceItem(record, words.getSelectedIndex());

            }

            if (event.target == menu3 || event.target == label[8]) {

                String menu_text = menu3.getText().trim();
                menu_text = menu_text.replace(',', ' ');
                menu_text = menu_text.replace('\r', ' ');

                menu_text = menu_text.replace('\n', ',');
                field[8].setText(menu_text);

                String record = "";
                for (int k = 0; k < no_of_fields; k++)
                    record = record + field[k].getText().replace('|', ' ')
                            + "|";
                sentence.replaceItem(record, words.getSelectedIndex());

            }

            if (event.target == menu4 || event.target == label[9]) {

                String menu_text = menu4.getText().trim();
                menu_text = menu_text.replace(',', ' ');
                menu_text = menu_text.replace('\r', ' ');

                menu_text = menu_text.replace('\n', ',');
                field[9].setText(menu_text);

                String record = "";
                for (int k = 0; k < no_of_fields; k++)
                    record = record + field[k].getText().replace('|', ' ')
                            + "|";
                sentence.replaceItem(record, words.getSelectedIndex());

            }

            if (event.target == menu5 || event.target == label[12]) {

                String menu_text = menu5.getText().trim();
                menu_text = menu_text.replace(',', ' ');
                menu_text = menu_text.replace('\r', ' ');

                menu_text = menu_text.replace('\n', ',');
                field[12].setText(menu_text);

                String record = "";
                for (int k = 0; k < no_of_fields; k++)
                    record = record + field[k].getText().replace('|', ' ')
                            + "|";
                sentence.replaceItem(record, words.getSelectedIndex());

            }
            if (event.target == menu6 || event.target == label[13]) {

                String menu_text = menu6.getText().trim();
                menu_text = menu_text.replace(',', ' ');
                menu_text = menu_text.replace('\r', ' ');

                menu_text = menu_text.replace('\n', ',');
                field[13].setText(menu_text);

                String record = "";
                for (int k = 0; k < no_of_fields; k++)
                    record = record + field[k].getText().replace('|', ' ')
                            + "|";
                sentence.replaceItem(record, words.getSelectedIndex());

            }

            // field[5] holds six quantity/price pairs, each value followed by a comma and with its
            // own commas turned into spaces. Quantity 10 at 9.50 with the rest blank gives
            // "10,9.50," followed by ten more commas.
            for (int n = 0; n < 8; n++)
                if (event.target == discount_qty[n]
                        || event.target == discount_price[n]) {

                    String discount = discount_qty[0].getText().replace(',', ' ')
                            + ","
                            + discount_price[0].getText().replace(',', ' ')
                            + ","
                            + discount_qty[1].getText().replace(',', ' ') + ","
                            + discount_price[1].getText().replace(',', ' ')
                            + ","
                            + discount_qty[2].getText().replace(',', ' ') + ","
                            + discount_price[2].getText().replace(',', ' ')
                            + ","
                            + discount_qty[3].getText().replace(',', ' ') + ","
                            + discount_price[3].getText().replace(',', ' ')
                            + ","
                            + discount_qty[4].getText().replace(',', ' ') + ","
                            + discount_price[4].getText().replace(',', ' ')
                            + ","
                            + discount_qty[5].getText().replace(',', ' ') + ","
                            + discount_price[5].getText().replace(',', ' ')
                            + ",";

                    field[5].setText(discount);

                    String record = "";
                    for (int k = 0; k < no_of_fields; k++)
                        record = record + field[k].getText().replace('|', ' ')
                                + "|";
                    sentence.replaceItem(record, words.getSelectedIndex());

                }

        }

        // A previous_file of default.ssc is replaced by the first category's file name. A category
        // whose file is missing is reported and dropped from the list, and the first remaining one
        // is selected.
        if (event.id == Event.ACTION_EVENT && event.target == cats
                && cats.countItems() > 0) {
            if (previous_file.equals("default.ssc"))
                previous_file = cats.getItem(0) + cat_ext;

            File f = new File(user_dir
                    + cats.getSelectedItem().replace(' ', '_') + cat_ext);
            if (!f.exists()) {
                AboutDialog error = new AboutDialog(this, "The "
                        + cats.getSelectedItem()
                        + " category file could not be found", "");
                error.show();
                cats.remove(cats.getSelectedItem());
                if (cats.countItems() > 0)
                    cats.select(0);

            } else {
                refill(user_dir, cats.getSelectedItem() + cat_ext);
                previous_file = cats.getSelectedItem() + cat_ext;
                // The Items Saved label refers to one category, so it is reset on switching.
                if (save_button.getLabel().equals("Items Saved"))
                    save_button.setLabel("Save Items");
            }

        }

        if (event.id == Event.ACTION_EVENT) {

            if (event.target == return_to_front)
                lay.show(this, "aa");

            if (event.target == screen1)
                lay.show(this, "aa");

            if (event.target == return_from_adv)
                lay.show(this, "setup");

            // Nine colour slots. A named colour sets the slot's background, a contrasting text
            // colour (white on black, blue and red, black on the rest), the stored colour and its
            // RGB text. Custom instead selects the slot in cart_color so the sliders edit it.
            for (int n = 0; n < 9; n++)
                if (event.target == color_array[n]) {

                    if (color_array[n].getSelectedItem().equals("Black")) {
                        color_array[n].setBackground(Color.black);
                        color_array[n].setForeground(Color.white);
                        colors[n] = Color.black;
                        color_text[n].setText(convert_rgb(Color.black));

                        newbackground(colors[0]);

                    }
                    if (color_array[n].getSelectedItem().equals("Blue")) {
                        color_array[n].setBackground(Color.blue);
                        color_array[n].setForeground(Color.white);
                        colors[n] = Color.blue;

                        color_text[n].setText(convert_rgb(Color.blue));
                        newbackground(colors[0]);

                    }
                    if (color_array[n].getSelectedItem().equals("Red")) {
                        color_array[n].setBackground(Color.red);
                        color_array[n].setForeground(Color.white);
                        colors[n] = Color.red;
                        color_text[n].setText(convert_rgb(Color.red));
                        newbackground(colors[0]);

                    }
                    if (color_array[n].getSelectedItem().equals("Magenta")) {
                        color_array[n].setBackground(Color.magenta);
                        color_array[n].setForeground(Color.black);
                        colors[n] = Color.magenta;
                        color_text[n].setText(convert_rgb(Color.magenta));
                        newbackground(colors[0]);

                    }
                    if (color_array[n].getSelectedItem().equals("Green")) {
                        color_array[n].setBackground(Color.green);
                        color_array[n].setForeground(Color.black);
                        colors[n] = Color.green;
                        color_text[n].setText(convert_rgb(Color.green));

                        newbackground(colors[0]);

                    }
                    if (color_array[n].getSelectedItem().equals("Cyan")) {
                        color_array[n].setBackground(Color.cyan);
                        color_array[n].setForeground(Color.black);
                        colors[n] = Color.cyan;
                        color_text[n].setText(convert_rgb(Color.cyan));

                        newbackground(colors[0]);

                    }
                    if (color_array[n].getSelectedItem().equals("LightGray")) {
                        color_array[n].setBackground(Color.lightGray);
                        color_array[n].setForeground(Color.black);
                        colors[n] = Color.lightGray;
                        color_text[n].setText(convert_rgb(Color.lightGray));
                        newbackground(colors[0]);

                    }
                    if (color_array[n].getSelectedItem().equals("Orange")) {
                        color_array[n].setBackground(Color.orange);
                        color_array[n].setForeground(Color.black);
                        colors[n] = Color.orange;
                        color_text[n].setText(convert_rgb(Color.orange));
                        newbackground(colors[0]);

                    }
                    if (color_array[n].getSelectedItem().equals("Pink")) {
                        color_array[n].setBackground(Color.pink);
                        color_array[n].setForeground(Color.black);
                        colors[n] = Color.pink;

                        color_text[n].setText(convert_rgb(Color.pink));
                        newbackground(colors[0]);

                    }
                    if (color_array[n].getSelectedItem().equals("White")) {
                        color_array[n].setBackground(Color.white);
                        color_array[n].setForeground(Color.black);
                        colors[n] = Color.white;
                        color_text[n].setText(convert_rgb(Color.white));
                        newbackground(colors[0]);

                    }
                    if (color_array[n].getSelectedItem().equals("Yellow")) {
                        color_array[n].setBackground(Color.yellow);
                        color_array[n].setForeground(Color.black);
                        colors[n] = Color.yellow;
                        color_text[n].setText(convert_rgb(Color.yellow));
                        newbackground(colors[0]);

                    }
                    if (color_array[n].getSelectedItem().equals("Custom")) {
                        cart_color.select(n);

                    }

                }

            if (event.target == ftp) {

                try {

                    String ftp_d = "";
                    File dir1 = new File(user_dir);
                    String[] entries = dir1.list();
                    for (int m = 0; m < entries.length; m++) {
                        String file1 = entries[m];
                        if (file1.indexOf(cat_ext) != -1)
                            ;
                    }

                } catch (Exception e) {
                    System.out.println("" + e);
                }

            }

            // Each of these buttons saves the setup and the current category, then relabels itself
            // as done. The label is not reset in this method.
            if (event.target == save_cgi_script) {
                setup_jump = true;
                save_setup_files();
                save_file(cats.getSelectedItem());

                save_cgi_script.setLabel("shop.pl saved");

                return super.handleEvent(event);

            }

            if (event.target == save_cgi_script_2) {
                setup_jump = true;
                save_setup_files();
                save_file(cats.getSelectedItem());

                save_cgi_script_2.setLabel("shop.pl saved");
                return super.handleEvent(event);

            }

            if (event.target == save_cgi_script_7) {
                setup_jump = true;
                save_setup_files();
                save_file(cats.getSelectedItem());

                save_cgi_script_7.setLabel("shop.pl saved");

                return super.handleEvent(event);

            }

            if (event.target == save_cgi_script_9) {
                setup_jump = true;
                save_setup_files();
                save_file(cats.getSelectedItem());

                save_cgi_script_9.setLabel("payoffline1.pl saved");
                return super.handleEvent(event);

            }

            if (event.target == save_cgi_script_pro) {
                setup_jump = true;
                save_setup_files();
                save_file(cats.getSelectedItem());

                save_cgi_script_pro.setLabel("paypal_pro.pl saved");
                return super.handleEvent(event);

            }

            if (event.target == save_cgi_script_10) {
                setup_jump = true;
                save_setup_files();
                save_file(cats.getSelectedItem());

                save_cgi_script_10.setLabel("shop.pl saved");
                return super.handleEvent(event);

            }

            if (event.target == save_setup) {
                save_setup_files();
                return super.handleEvent(event);

            }

            if (event.target == save_adv || event.target == save_setup4) {

                save_file(cats.getSelectedItem());

                if (cats.countItems() > 0) {
                    String new_cats = cats.getItem(0);

                    for (int n = 1; n < cats.countItems(); n++)
                        new_cats = new_cats + "," + cats.getItem(n);
                    catagory.setText(new_cats);

                    setup_jump = true;
                    save_setup_files();
                }

                save_setup_files();
                return super.handleEvent(event);

            }
            if (event.target == save) {
                replace();
                return super.handleEvent(event);

            }

            if (event.target == new_record) {
                ad_new_record();

            }

            // Jump menu: index 1 and 8 show paypal_page_panel, 2 and 3 setup_pro, 4 to 6
            // adv_panel, 7 authorize_page_panel, and 9 setup_9. The target page's own menu is set
            // to the same index, and this menu returns to 0 so it can be used again.
            if (event.id == Event.ACTION_EVENT && event.target == screen3) {
                if (screen3.getSelectedIndex() == 1) {
                    lay.show(this, "paypal_page_panel");
                    goto_3_from_7.select(1);
                }
                if (screen3.getSelectedIndex() == 8) {
                    lay.show(this, "paypal_page_panel");
                    goto_3_from_7.select(8);
                }

                if (screen3.getSelectedIndex() == 2
                        || screen3.getSelectedIndex() == 3) {
                    lay.show(this, "setup_pro");
                    choice_pro.select(2);
                }
                if (screen3.getSelectedIndex() == 3) {
                    lay.show(this, "setup_pro");
                    choice_pro.select(3);
                }
                if (screen3.getSelectedIndex() > 3
                        && screen3.getSelectedIndex() < 7) {
                    lay.show(this, "adv_panel");
                    choice_three.select(screen3.getSelectedIndex());
                }
                if (screen3.getSelectedIndex() == 7) {
                    lay.show(this, "authorize_page_panel");
                    choice_ten.select(7);
                }
                if (screen3.getSelectedIndex() == 9) {
                    lay.show(this, "setup_9");
                    choice_nine.select(9);
                }
                screen3.select(0);
            }
            if (event.id == Event.ACTION_EVENT && event.target == choice_pro) {
                if (choice_pro.getSelectedIndex() == 9) {
                    lay.show(this, "setup_9");
                    choice_nine.select(9);
                }

                if (choice_pro.getSelectedIndex() == 7) {
                    lay.show(this, "authorize_page_panel");
                    choice_ten.select(7);
                }

                if (choice_pro.getSelectedIndex() > 3
                        && screen3.getSelectedIndex() < 7) {
                    lay.show(this, "adv_panel");
                    choice_three.select(screen3.getSelectedIndex());
                }

                if (choice_pro.getSelectedIndex() == 1) {
                    lay.show(this, "paypal_page_panel");
                    goto_3_from_7.select(1);
                }
                if (choice_pro.getSelectedIndex() == 8) {
                    lay.show(this, "paypal_page_panel");
                    goto_3_from_7.select(8);
                }

                screen3.select(0);
            }
            if (event.id == Event.ACTION_EVENT && event.target == choice_nine) {

                if (choice_nine.getSelectedIndex() == 2
                        || choice_nine.getSelectedIndex() == 3) {
                    lay.show(this, "setup_pro");
                    choice_nine.select(2);
                }
                if (choice_nine.getSelectedIndex() == 7) {
                    lay.show(this, "authorize_page_panel");
                    choice_ten.select(7);
                }
                if (choice_nine.getSelectedIndex() > 3
                        && choice_nine.getSelectedIndex() < 7) {
                    lay.show(this, "adv_panel");
                    choice_three.select(choice_nine.getSelectedIndex());
                }
                if (choice_nine.getSelectedIndex() == 1) {
                    lay.show(this, "paypal_page_panel");
                    goto_3_from_7.select(1);
                }
                if (choice_nine.getSelectedIndex() == 8) {
                    lay.show(this, "paypal_page_panel");
                    goto_3_from_7.select(8);
                }

                choice_nine.select(0);
            }
            if (event.id == Event.ACTION_EVENT && event.target == choice_ten) {
                if (choice_ten.getSelectedIndex() == 9) {
                    lay.show(this, "setup_9");
                    choice_nine.select(9);
                }
                if (choice_ten.getSelectedIndex() == 2
                        || choice_ten.getSelectedIndex() == 3) {
                    lay.show(this, "setup_pro");
                    choice_pro.select(2);
                }
                if (choice_ten.getSelectedIndex() > 3
                        && choice_ten.getSelectedIndex() < 7) {
                    lay.show(this, "adv_panel");
                    choice_three.select(choice_nine.getSelectedIndex());
                }

                if (choice_ten.getSelectedIndex() == 1) {
                    lay.show(this, "paypal_page_panel");
                    goto_3_from_7.select(1);
                }
                if (choice_ten.getSelectedIndex() == 8) {
                    lay.show(this, "paypal_page_panel");
                    goto_3_from_7.select(8);
                }

                choice_ten.select(0);
            }
            if (event.id == Event.ACTION_EVENT && event.target == adv_choice) {
                if (adv_choice.getSelectedIndex() == 9) {
                    lay.show(this, "setup_9");
                    choice_nine.select(9);
                }
                if (adv_choice.getSelectedIndex() == 2
                        || adv_choice.getSelectedIndex() == 3) {
                    lay.show(this, "setup_pro");
                    choice_pro.select(2);
                }
                if (adv_choice.getSelectedIndex() == 7) {
                    lay.show(this, "authorize_page_panel");
                    choice_ten.select(7);
                }
                if (adv_choice.getSelectedIndex() > 3
                        && adv_choice.getSelectedIndex() < 7) {
                    lay.show(this, "adv_panel");
                    choice_three.select(adv_choice.getSelectedIndex());
                }
                if (adv_choice.getSelectedIndex() == 1) {
                    lay.show(this, "paypal_page_panel");
                    goto_3_from_7.select(1);
                }
                if (adv_choice.getSelectedIndex() == 8) {
                    lay.show(this, "paypal_page_panel");
                    goto_3_from_7.select(8);
                }

                adv_choice.select(0);
            }
            if (event.id == Event.ACTION_EVENT && event.target == goto_3_from_5) {
                if (goto_3_from_5.getSelectedIndex() == 9) {
                    lay.show(this, "setup_9");
                    choice_nine.select(9);
                }
                if (goto_3_from_5.getSelectedIndex() == 2
                        || goto_3_from_5.getSelectedIndex() == 3) {
                    lay.show(this, "setup_pro");
                    choice_pro.select(2);
                }
                if (goto_3_from_5.getSelectedIndex() == 7) {
                    lay.show(this, "authorize_page_panel");
                    choice_nine.select(7);
                }
                if (goto_3_from_5.getSelectedIndex() > 3
                        && goto_3_from_5.getSelectedIndex() < 7) {
                    lay.show(this, "adv_panel");
                    choice_three.select(goto_3_from_5.getSelectedIndex());
                }
                if (goto_3_from_5.getSelectedIndex() == 1) {
                    lay.show(this, "paypal_page_panel");
                    goto_3_from_7.select(1);
                }
                if (goto_3_from_5.getSelectedIndex() == 8) {
                    lay.show(this, "paypal_page_panel");
                    goto_3_from_7.select(8);
                }

                goto_3_from_5.select(0);
            }
            if (event.id == Event.ACTION_EVENT && event.target == goto_3_from_6) {
                if (goto_3_from_6.getSelectedIndex() == 9) {
                    lay.show(this, "setup_9");
                    choice_nine.select(9);
                }
                if (goto_3_from_6.getSelectedIndex() == 2
                        || goto_3_from_6.getSelectedIndex() == 3) {
                    lay.show(this, "setup_pro");
                    choice_nine.select(2);
                }
                if (goto_3_from_6.getSelectedIndex() == 7) {
                    lay.show(this, "authorize_page_panel");
                    choice_ten.select(7);
                }
                if (goto_3_from_6.getSelectedIndex() > 3
                        && goto_3_from_6.getSelectedIndex() < 7) {
                    lay.show(this, "adv_panel");
                    choice_three.select(goto_3_from_6.getSelectedIndex());
                }
                if (goto_3_from_6.getSelectedIndex() == 1) {
                    lay.show(this, "paypal_page_panel");
                    goto_3_from_7.select(1);
                }
                if (goto_3_from_6.getSelectedIndex() == 8) {
                    lay.show(this, "paypal_page_panel");
                    goto_3_from_7.select(8);
                }

                goto_3_from_6.select(0);
            }
            if (event.id == Event.ACTION_EVENT && event.target == goto_3_from_7)

            {
                if (goto_3_from_7.getSelectedIndex() == 9) {
                    lay.show(this, "setup_9");
                    choice_nine.select(9);
                }
                if (goto_3_from_7.getSelectedIndex() == 2
                        || goto_3_from_7.getSelectedIndex() == 3) {
                    lay.show(this, "setup_pro");
                    choice_pro.select(2);
                }
                if (goto_3_from_7.getSelectedIndex() == 7) {
                    lay.show(this, "authorize_page_panel");
                    choice_ten.select(7);
                }
                if (goto_3_from_7.getSelectedIndex() > 3
                        && goto_3_from_7.getSelectedIndex() < 7)
                    lay.show(this, "adv_panel");

                if (goto_3_from_7.getSelectedIndex() == 1) {
                    lay.show(this, "paypal_page_panel");

                    goto_3_from_7.select(1);
                }
                if (goto_3_from_7.getSelectedIndex() == 8) {
                    lay.show(this, "paypal_page_panel");

                    goto_3_from_7.select(8);
                }

            }
            if (event.id == Event.ACTION_EVENT && event.target == choice_three)

            {
                if (choice_three.getSelectedIndex() == 9) {
                    lay.show(this, "setup_9");
                    choice_nine.select(9);
                }
                if (goto_3_from_6.getSelectedIndex() == 2
                        || goto_3_from_6.getSelectedIndex() == 3) {
                    lay.show(this, "setup_pro");
                    choice_pro.select(2);
                }
                if (choice_three.getSelectedIndex() == 7) {
                    lay.show(this, "authorize_page_panel");
                    choice_three.select(7);
                }
                if (choice_three.getSelectedIndex() > 3
                        && choice_three.getSelectedIndex() < 7)
                    lay.show(this, "adv_panel");
                if (choice_three.getSelectedIndex() == 1) {
                    lay.show(this, "paypal_page_panel");
                    choice_three.select(1);
                }
                if (choice_three.getSelectedIndex() == 8) {
                    lay.show(this, "paypal_page_panel");
                    choice_three.select(8);
                }
            }

            // save_to_disk runs first, then the current category file is saved. The label stays as
            // a done marker until the next category switch.
            if (event.target == save_button) {
                save_to_disk();
                setup_jump = true;
                save_file(cats.getSelectedItem());
                save_button.setLabel("Items Saved");
                return super.handleEvent(event);

            }

            if (event.target == load_button) {

                load_from_disk();
                return super.handleEvent(event);

            }

            // Resets the running order: quantity back to 1 and both totals to zero.
            if (event.target == clear) {
                check_out = "";
                number.setText("1");
                total = 0.0;
                total_weight = 0.0;

            }

        }

        // While confirm_panel shows, control_panel is disabled. Touching the search field or the
        // list cancels the delete, as the no button does.
        if ((event.target == tf || event.target == words)
                && confirm_panel.isShowing()) {
            confirm_panel.hide();
            control_panel.enable();
        }
        if (event.id == Event.ACTION_EVENT && event.target == yes) {
            confirm_panel.hide();
            control_panel.enable();
            del_record();
            confirm_panel.hide();
        }

        if (event.id == Event.ACTION_EVENT && event.target == end_button) {
            lay.show(this, "aa");
        }

        // The category list is joined with commas into catagory so the setup page shows it; Hats
        // and Shoes give "Hats,Shoes".
        if (!button_maker_mode && event.id == Event.ACTION_EVENT
                && event.target == setup_button) {

            setMenuBar(null);

            if (cats.countItems() > 0) {
                String new_cats = cats.getItem(0);

                for (int n = 1; n < cats.countItems(); n++)
                    new_cats = new_cats + "," + cats.getItem(n);
                catagory.setText(new_cats);

            }

            lay.show(this, "setup");
        }

        String error = "ERROR: ";

        if (event.id == Event.ACTION_EVENT
                && (event.target == Return || event.target == goto_1_from_5
                || event.target == goto_1_from_6
                || event.target == goto_1_from_6
                || event.target == goto_1_from_7
                || event.target == goto_1_from_9
                || event.target == goto_1_from_10
                || event.target == goto_1_from_pro)) {
            lay.show(this, "aa");
        }

        if (!button_maker_mode
                && event.id == Event.ACTION_EVENT
                && (event.target == top_return
                || event.target == goto_2_from_5
                || event.target == goto_2_from_6
                || event.target == goto_2_from_7
                || event.target == goto_2_from_7
                || event.target == goto_2_from_9
                || event.target == goto_2_from_10 || event.target == goto_2_from_pro)) {

            lay.show(this, "setup");
        }

        if (event.id == Event.ACTION_EVENT
                && (event.target == goto_4_from_1
                || event.target == goto_4_from_2
                || event.target == goto_4_from_3
                || event.target == goto_4_from_5
                || event.target == goto_4_from_6
                || event.target == goto_4_from_7
                || event.target == goto_4_from_9
                || event.target == goto_4_from_10 || event.target == goto_4_from_pro)) {
            ftpdemo.local_refresh();
            lay.show(this, "order_form");
        }

        // Switching the store view regenerates every category file and then reloads the selected
        // one. The run_explorer label follows the view: index 0, 1 and 2 give View A, B and C.
        if (event.id == Event.ACTION_EVENT && event.target == screen_type) {

            if (screen_type.getSelectedIndex() == 2) {
                run_explorer.setLabel("View C");

                setup_jump = true;
                save_setup_files();

                for (int n = 0; n < cats.countItems(); n++) {
                    refill(user_dir,
                            cats.getItem(n).replace(' ', '_') + cat_ext);
                    save_file(cats.getItem(n));
                }
                refill(user_dir,
                        cats.getSelectedItem().replace(' ', '_') + cat_ext);

            }
            if (screen_type.getSelectedIndex() == 0) {
                run_explorer.setLabel("View A");
                setup_jump = true;
                save_setup_files();

                for (int n = 0; n < cats.countItems(); n++) {
                    refill(user_dir,
                            cats.getItem(n).replace(' ', '_') + cat_ext);
                    save_file(cats.getItem(n));
                }
                refill(user_dir,
                        cats.getSelectedItem().replace(' ', '_') + cat_ext);

            }
            if (screen_type.getSelectedIndex() == 1) {
                setup_jump = true;
                save_setup_files();

                for (int n = 0; n < cats.countItems(); n++) {
                    refill(user_dir,
                            cats.getItem(n).replace(' ', '_') + cat_ext);
                    save_file(cats.getItem(n));
                }
                refill(user_dir,
                        cats.getSelectedItem().replace(' ', '_') + cat_ext);
                run_explorer.setLabel("View B");

            }

        }

        if (event.id == Event.ACTION_EVENT
                && (event.target == run_explorer
                || event.target == run_explorer_1_b
                || event.target == run_explorer_2
                || event.target == run_explorer_3
                || event.target == run_explorer_4
                || event.target == run_explorer_5
                || event.target == run_explorer_6
                || event.target == run_explorer_7
                || event.target == run_explorer_9
                || event.target == run_explorer_10 || event.target == run_explorer_pro)) {

            // store_no is 1, 2 or 3 for view index 0, 1 or 2.
            if (screen_type.getSelectedIndex() == 0)
                store_no = 1;
            if (screen_type.getSelectedIndex() == 1)
                store_no = 2;
            if (screen_type.getSelectedIndex() == 2)
                store_no = 3;

            // Without altered, only the current category and the setup are saved. With it, every
            // category is saved and the flag is cleared.
            if (!altered)
                save_file(cats.getSelectedItem());

            if (cats.countItems() > 0) {
                String new_cats = cats.getItem(0);

                for (int n = 1; n < cats.countItems(); n++)
                    new_cats = new_cats + "," + cats.getItem(n);
                catagory.setText(new_cats);
                if (!altered) {
                    setup_jump = true;
                    save_setup_files();
                }
            }
            if (altered) {
                altered = false;
                save_all_categories();
            }

            // Only one launched browser is tracked. The old process is ended and waited for before
            // a new one starts, and its three streams are closed so their handles are released.
            // Firefox gets an extra second after exiting.
            try {
                if (explorer_process != null) {
                    explorer_process.destroy();

                    explorer_process.waitFor();
                    if (ie.getName().indexOf("firefox") != -1) {
                        Thread.currentThread();
                        Thread.sleep(1000);
                        System.out.println(ie.getName());
                    }
                    explorer_process.getInputStream().close();
                    explorer_process.getOutputStream().close();
                    explorer_process.getErrorStream().close();

                }
                // iexplore.exe is run if it exists; otherwise rundll32 url.dll,FileProtocolHandler
                // opens the page with the system default handler. shop.html is appended straight
                // after user_dir, so user_dir must end with a separator: C:\Shop\ gives
                // C:/Shop/shop.html before encoding.
                if (ie.exists()) {
                    Runtime rt = Runtime.getRuntime();

                    explorer_process = rt.exec(ie.getAbsolutePath() + " file:///"
                            + url_encode(user_dir.replace('\\', '/'))
                            + "shop.html");

                } else {
                    explorer_process = Runtime.getRuntime().exec(
                            new String[]{"rundll32",
                                    "url.dll,FileProtocolHandler",
                                    "file:///" + url_encode(user_dir.replace('\\', '/'))
                                            + "shop.html"});

                }

            } catch (Exception e) {
                System.out.println("Browser not found");
            }

        }

        // Same launch as the store preview, opening instructions/index.html under user_dir.
        if (event.id == Event.ACTION_EVENT
                && (event.target == help1 || event.target == help2
                || event.target == help3 || event.target == help4
                || event.target == help5 || event.target == help6
                || event.target == help7 || event.target == help9 || event.target == helppro))

        {
            try {
                if (explorer_process != null) {

                    explorer_process.destroy();

                    explorer_process.waitFor();
                }
                if (ie.exists()) {
                    Runtime rt = Runtime.getRuntime();
                    explorer_process = rt.exec(ie.getAbsolutePath()
                            + " file:///"
                            + url_encode(user_dir.replace('\\', '/'))
                            + "instructions/index.html");

                } else {
                    explorer_process = Runtime.getRuntime().exec(
                            new String[]{"rundll32",
                                    "url.dll,FileProtocolHandler",
                                    "file:///" +
                                            url_encode(user_dir.replace('\\', '/'))
                                            + "instructions/index.html"});
                }

            } catch (Exception e) {
                System.out.println("Browser not found");
            }

        }

        if (event.id == Event.ACTION_EVENT && event.target == button_maker)

        {

            // paypal_value[55] serves as the account username throughout this method. The script
            // URL is first built from the name as entered; only in button_maker_mode is it rebuilt
            // with DemoAccount for unregistered use, and custom_button replaces it entirely.
            String username = paypal_value[55].getText().trim();

            String script_name = "/button.pl";

            String url = "http://www.shop-host.example/shop3/" + username
                    + script_name;
            if (registered)
                username = paypal_value[55].getText();
            else
                username = "DemoAccount";

            if (button_maker_mode)
                url = "http://www.shop-host.example/shop3/" + username
                        + script_name;
            if (custom_button_maker)
                url = custom_button;

            // A row must be selected, since getItem(-1) throws. f_value positions run one above
            // the field indexes, matching the labels used below: position 7 is field[6], under
            // label[6].
            String params = sentence.getItem(words.getSelectedIndex());

            String item = f_value(params, 1);
            String id = f_value(params, 2);
            String price = f_value(params, 3);
            String weight = f_value(params, 4);
            String choices_1 = f_value(params, 7);
            String choices_2 = f_value(params, 8);
            String choices_3 = f_value(params, 9);
            String choices_4 = f_value(params, 10);
            String choices_5 = f_value(params, 13);
            String choices_6 = f_value(params, 14);
            String options_1 = "";
            int n;
            // Each comma list becomes one trimmed option per CRLF line. The loop stops at the
            // first blank value, so options after an empty one are not sent.
            for (n = 1; !g_value(choices_1, n).trim().equals(""); n++)
                options_1 = options_1 + g_value(choices_1, n).trim()
                        + "\r\n";

            String options_2 = "";
            for (n = 1; !g_value(choices_2, n).trim().equals(""); n++)
                options_2 = options_2 + g_value(choices_2, n).trim()
                        + "\r\n";

            String options_3 = "";
            for (n = 1; !g_value(choices_3, n).trim().equals(""); n++)
                options_3 = options_3 + g_value(choices_3, n).trim()
                        + "\r\n";

            String options_4 = "";
            for (n = 1; !g_value(choices_4, n).trim().equals(""); n++)
                options_4 = options_4 + g_value(choices_4, n).trim()
                        + "\r\n";

            String options_5 = "";
            for (n = 1; !g_value(choices_5, n).trim().equals(""); n++)
                options_5 = options_5 + g_value(choices_5, n).trim()
                        + "\r\n";

            String options_6 = "";
            for (n = 1; !g_value(choices_6, n).trim().equals(""); n++)
                options_6 = options_6 + g_value(choices_6, n).trim()
                        + "\r\n";

            String hide_qty = "";

            // Each value is form-encoded with URLEncoder, so spaces, commas and line breaks
            // survive in the query string.
            url = url + "?make_button=yes&"
                    + "&username="
                    + URLEncoder.encode(username)
                    + "&item_name="
                    + URLEncoder.encode(item)
                    + "&id="
                    + URLEncoder.encode(id)
                    + "&item_price="
                    + URLEncoder.encode(price)
                    + "&weight="
                    + URLEncoder.encode(weight)
                    + "&menu_1="
                    + URLEncoder.encode(label[6].getText())
                    + "&choices_1="
                    + URLEncoder.encode(options_1)
                    + "&menu_2="
                    + URLEncoder.encode(label[7].getText())
                    + "&choices_2="
                    + URLEncoder.encode(options_2)
                    + "&menu_3="
                    + URLEncoder.encode(label[8].getText())
                    + "&choices_3="
                    + URLEncoder.encode(options_3)
                    + "&menu_4="
                    + URLEncoder.encode(label[9].getText())
                    + "&choices_4="
                    + URLEncoder.encode(options_4)
                    + "&menu_5="
                    + URLEncoder.encode(label[12].getText())
                    + "&choices_5="
                    + URLEncoder.encode(options_5)
                    + "&menu_6="
                    + URLEncoder.encode(label[13].getText())
                    + "&choices_6="
                    + URLEncoder.encode(options_6);

            try {
                if (explorer_process != null) {

                    explorer_process.destroy();
                    explorer_process.waitFor();

                }
                if (ie.exists()) {
                    Runtime rt = Runtime.getRuntime();
                    explorer_process = rt.exec(ie.getAbsolutePath() + " " + url);
                } else {
                    explorer_process = Runtime
                            .getRuntime()
                            .exec(new String[]{"rundll32",
                                    "url.dll,FileProtocolHandler", url});
                }

            } catch (Exception e) {
                System.out.println("Browser not found");
            }

        }

        if (event.id == Event.ACTION_EVENT
                && event.target == paypal_instructions) {
            try {
                if (explorer_process != null) {

                    explorer_process.destroy();

                    explorer_process.waitFor();
                }
                if (ie.exists()) {
                    Runtime rt = Runtime.getRuntime();
                    explorer_process = rt.exec(ie.getAbsolutePath()
                            + " file:///" + user_dir.replace('\\', '/')
                            + "instructions/paypal_shipping.html");
                } else {
                    explorer_process = Runtime.getRuntime().exec(
                            new String[]{
                                    "rundll32",
                                    "url.dll,FileProtocolHandler",
                                    "file:///" + user_dir.replace('\\', '/')
                                            + "instructions/paypal_shipping.html"});
                }

            } catch (Exception e) {
                System.out.println("Browser not found");
            }

        }

        if ((button_maker_mode && event.id == Event.ACTION_EVENT)
                && ((event.target == config || event.target == setup_button
                || event.target == top_return
                || event.target == goto_2_from_5
                || event.target == goto_2_from_6
                || event.target == goto_2_from_7
                || event.target == goto_2_from_7
                || event.target == goto_2_from_9
                || event.target == goto_2_from_10 || event.target == goto_2_from_pro))) {

            // Without a username, the dialog asks for one unless a custom button maker supplies
            // the values.
            if (paypal_value[55].getText().trim().equals("") && !custom_button_maker) {
                usernameDialog pd = new usernameDialog(this);
                pd.show();

            } else {

                try {
                    if (explorer_process != null) {

                        explorer_process.destroy();

                        // Wait for process to end.
                        explorer_process.waitFor();
                    }
                    String location = "config.html";
                    String t1 = script_address.getText().trim();
                    t1.replace('\\', '/');
                    if (script_address.getText().indexOf("shop.pl") == -1
                            && !paypal_value[55].getText().trim().equals("")) {

                        location = "https://www.shop-host.example/shop3/"
                                + paypal_value[55].getText().trim()
                                + "/config.html";

                    } else {

                        // The local config page sits beside the script, so .../cgi-bin/shop.pl
                        // gives .../cgi-bin/config.html. n must be above 0, so an address starting
                        // with shop.pl keeps plain config.html.
                        int n = -1;
                        n = t1.indexOf("shop.pl");
                        if (n > 0)
                            location = t1.substring(0, n) + "config.html";

                    }
                    // A custom button maker overwrites the script address and username fields with
                    // its own values and uses its own config page.
                    if (custom_button_maker) {
                        script_address.setText(custom_shop);
                        paypal_value[55].setText(custom_user_name);
                        location = custom_config;
                    }

                    String username = "";
                    if (registered)
                        username = paypal_value[55].getText();
                    else
                        username = "DemoAccount";

                    // Unregistered use opens shop3_config.html under DemoAccount instead of
                    // config.html.
                    String script_name = "config.html";
                    if (!registered)
                        script_name = "shop3_config.html";

                    if (button_maker_mode)
                        location = "http://www.shop-host.example/shop3/"
                                + username + "/" + script_name;
                    if (custom_button_maker)
                        location = custom_config;

                    if (ie.exists()) {
                        Runtime rt = Runtime.getRuntime();
                        explorer_process = rt.exec(ie.getAbsolutePath()
                                + " " + location);
                    } else {
                        explorer_process = Runtime.getRuntime().exec(
                                new String[]{"rundll32",
                                        "url.dll,FileProtocolHandler",
                                        location});

                    }

                } catch (Exception e) {
                    System.out.println("Browser not found");
                }

            }

        }

        if (event.id == Event.ACTION_EVENT
                && (event.target == goto_6_from_1
                || event.target == goto_6_from_2
                || event.target == goto_6_from_3
                || event.target == goto_6_from_4
                || event.target == goto_6_from_5
                || event.target == goto_6_from_7
                || event.target == goto_6_from_9
                || event.target == goto_6_from_10 || event.target == goto_6_from_pro)

        ) {

            lay.show(this, "setup_6");

        }

        if (event.id == Event.ACTION_EVENT
                && event.target == button_code_offline)

        {

            setup_jump = true;

            // Spaces become underscores in the file name, so category Gift Ideas gives
            // Gift_Ideas.html.
            save_file_2((user_dir + cats.getSelectedItem() + cat_ext).replace(
                    ' ', '_'));

            lay.show(this, "setup_8");

        }

        // buy program

        if (event.id == Event.ACTION_EVENT && event.target == buy_program) {

            try {
                if (explorer_process != null) {

                    explorer_process.destroy();
                    explorer_process.waitFor();
                }
                if (ie.exists()) {
                    Runtime rt = Runtime.getRuntime();
                    explorer_process = rt
                            .exec(ie.getAbsolutePath()
                                    + " http://www.shop-host.example/order_form.html");
                } else {
                    explorer_process = Runtime
                            .getRuntime()
                            .exec(new String[]{
                                    "rundll32",
                                    "url.dll,FileProtocolHandler",
                                    "http://www.shop-host.example/order_form.html"});
                }

            } catch (Exception e) {
                System.out.println("Browser not found");
            }

        }

        if (event.id == Event.ACTION_EVENT
                && (event.target == goto_1_from_8
                || event.target == goto_1_from_8_b)) {
            lay.show(this, "aa");

        }

        if (event.id == Event.ACTION_EVENT && event.target == goto_9_from_1)

        {

            setup_jump = true;

            save_file_2((user_dir + cats.getSelectedItem() + cat_ext).replace(
                    ' ', '_'));

            lay.show(this, "setup_9");

        }

        if (event.id == Event.ACTION_EVENT && event.target == goto_pro_from_1)

        {

            setup_jump = true;

            save_file_2((user_dir + cats.getSelectedItem() + cat_ext).replace(
                    ' ', '_'));

            lay.show(this, "setup_pro");

        }

        // Selecting all on focus lets the generated HTML be copied in one step.
        if (event.id == Event.GOT_FOCUS && event.target == buy_button_html) {
            buy_button_html.selectAll();
        }

        if (event.id == Event.ACTION_EVENT) {

            if (event.target == no) {
                confirm_panel.hide();
                control_panel.enable();

            }
            if (event.target == delete_record) {
                control_panel.disable();
                confirm_panel.show();
                // a is invalidated and validated so the newly shown panel is laid out.
                a.invalidate();
                a.validate();

            }

        }

        // CALL SORT BY PRESSING BUTTON
        if (event.id == Event.ACTION_EVENT) {
            // check[n] sorts by field n + 1, since sort_field is 1-based. Clicking the current
            // sort field does nothing.
            for (int n = 0; n < no_of_fields; n++)
                if (event.target == check[n]) {
                    if ((n + 1) != sort_field) {
                        sort(n + 1);
                        sort_field = (n + 1);

                    }
                }

        }

        int h = event.modifiers;

        // Search is a case-insensitive prefix match. lastIndexOf with start 0 can only match at
        // position 0, so "sh" finds Shirt but not Fish. The first match is selected, and n is
        // pushed to the end to stop the loop.
        if (event.id == Event.KEY_RELEASE && event.target == tf
                && !tf.getText().equals("")) {
            for (int n = 0; n < words.countItems(); n++) {
                int found = words.getItem(n).toUpperCase()
                        .lastIndexOf(tf.getText().toUpperCase(), 0);
                if (found != -1) {
                    set_selected(n);
                    words.makeVisible(words.getSelectedIndex());
                    n = words.countItems();
                }

            }
            // The up and down arrows hand focus to the list so they move the selection; other keys
            // keep focus in the search box.
            if (event.key == Event.UP || event.key == Event.DOWN)
                words.requestFocus();
            else
                tf.requestFocus();
        }
        // && binds tighter than ||. display_fields runs on any list selection or on a key released
        // in tf, and in both cases only while block is 0.
        if ((event.id == Event.LIST_SELECT || event.id == Event.KEY_RELEASE && event.target == tf)
                && block == 0)
            display_fields();

        // save_ftp_info is public and static, so it can be raised outside this frame. The request
        // is carried out on the next event that gets this far, then cleared.
        if (save_ftp_info) {
            setup_jump = true;
            save_setup_files();

            save_ftp_info = false;
        }

        // A typed colour is read as hex RGB, so FF8000 gives an orange. Anything that fails to
        // parse, a leading # included, falls back to black. The slot is marked Custom either way.
        for (int n = 0; n < 9; n++)
            if (event.target == color_text[n]) {

                color_array[n].select("Custom");
                try {
                    String colors1 = color_text[n].getText().trim();
                    colors[n] = new Color(Integer.parseInt(colors1, 16));
                    color_array[n].setBackground(colors[n]);

                } catch (Exception e) {
                    colors[n] = Color.black;
                    color_array[n].setBackground(colors[n]);
                }

            }

        return super.handleEvent(event);
    }

}
