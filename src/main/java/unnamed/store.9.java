package unnamed;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Frame;
import java.awt.List;
import java.awt.TextArea;
import java.awt.TextField;
import java.net.URLEncoder;
import java.util.Date;

/**
 * This is the editor frame whose controls feed the page generator. Every field read below must be
 * filled in before a save runs.
 */
public class store extends Frame implements ResultProcessor {

    /**
     * These set the PayPal order window size in onsubmit. The View Order buttons use a fixed 944
     * by 422, which equals these starting values.
     */
    int order_width = 944;
    int order_height = 422;
    private String shop_target = " target='_top'";

    // html of the buy button for the selected item
    private TextArea buy_button_html = new TextArea();
    String form_target = " target='paypal' ";
    boolean button_maker_mode = false;
    boolean custom_button_maker = false;
    String custom_shop = "";
    boolean save_shop = true;
    boolean registered = false;
    boolean demo_shop = false;
    String version_number = " 3.97e";
    private int store_a = 1;
    private String cat_ext = ".html";
    String foreground = "black";
    private int tax_size = 12;
    /**
     * Room is kept for 100 rows, but only the first tax_size are read.
     */
    private TextField[] tax_name = new TextField[100];
    private TextField[] tax_value = new TextField[100];
    private TextField[] paypal_value = new TextField[90];
    /**
     * These are static, so every instance shares the PayPal switch and the user folder.
     */
    public static boolean paypal = false;
    private TextField business_name = new TextField("", 25);
    private Choice shipping_address = new Choice();
    private Choice note = new Choice();
    private Choice paypal_sandbox = new Choice();
    private TextField logo = new TextField("", 25);
    private TextField successful = new TextField("", 25);
    private TextField cancel_payment = new TextField("", 25);
    private TextField x_Logo_URL = new TextField("", 25);
    private boolean setup_jump = false;
    private Date day = new Date();
    private int no_of_fields = 8;
    /**
     * This is the folder from which category files are reloaded.
     */
    public static String user_dir = "";
    private String add_to_cart = "Add to Order";
    private String view_cart = "View Order";
    private List words = new List();
    private List sentence = new List();
    private Choice currency = new Choice();
    private Choice cat_type = new Choice();
    private Choice screen_type = new Choice();
    private Choice expand = new Choice();
    private Choice show_hide_qty = new Choice();
    private Choice vertical_catagories = new Choice();
    private Choice cats = new Choice();
    private TextField tax_rates = new TextField("", 30);
    private TextField script_address = new TextField("", 25);
    private Choice image_pos = new Choice();
    private Choice test_drop = new Choice();
    /**
     * The colors indices are 0 page background, 1 name and price, 2 description, 3 and 4 menu and
     * quantity background and text, 5 and 6 buttons, and 7 the credit link.
     */
    private Choice[] color_array = new Choice[9];
    /**
     * Entries 0 to no_of_fields-1 are the field titles, and entries 6 to 9 also label the option
     * menus.
     */
    private TextField[] label;
    private Color[] colors;
    private boolean use_shipping_weight = false;
    private boolean show_weights = false;
    /**
     * These are HTML entities, written into the page as they stand.
     */
    private String shipping_weight = "Po &amp; Pk. &pound;";
    String table_font = "<font face='Arial' size='3'>";
    /**
     * This is left open after "#" and completed by the caller.
     */
    String item_font = "<font size='3' color='#";

    private void save_file_2(String dialog_name) {
        String footer = "";
        String header = "";
        String id = "";
        String item_name = "";
        String weight = "";
        String item_price = "";
        String description = "";
        // This reads the first record before anything else, so the method expects at least one
        // item in sentence.
        String c_cat = sentence.getItem(0);
        int place = 0;
        Color col_bg = colors[0];
        int int_r = col_bg.getRed();
        int int_g = col_bg.getGreen();
        int int_b = col_bg.getBlue();
        // Each channel is written as two hex digits, because Integer.toString drops the leading
        // zero. For example, 10 gives "a", which is padded to "0a". The page colour is then joined
        // as red, green, blue, so (255, 10, 0) becomes "ff0a00".
        String red = Integer.toString(int_r, 16);
        if (red.length() == 1) {
            red = "0" + red;
        }
        String blue = Integer.toString(int_b, 16);
        if (blue.length() == 1) {
            blue = "0" + blue;
        }
        String green = Integer.toString(int_g, 16);
        if (green.length() == 1) {
            green = "0" + green;
        }
        StringBuffer cf = new StringBuffer();
        // field titles and item records are kept as comments at the top of the page
        String titles2 = "<!--";
        // The header comment holds one title per field, each followed by '|', and ends with the
        // "v3-ssc" marker. A '|' inside a title would shift every later field, so it becomes a
        // space, and an empty title is written as one space. For example, titles "Name", "" and
        // "Price" start as "<!--Name| |Price|".
        for (int nn = 0; nn < no_of_fields; nn++) {
            String temp_title = label[nn].getText().trim().replace('|', ' ');
            if (temp_title.equals("")) {
                temp_title = " ";
            }
            titles2 = titles2 + temp_title + "|";
        }
        titles2 = titles2 + "v3-ssc-->\r\n";
        for (int n = 0; n < sentence.countItems(); n++) {
            String line_text = sentence.getItem(n);
            // Trailing '|' separators are removed before the record is stored as a comment. A
            // record that is empty or made only of '|' would run this loop past the start and
            // throw StringIndexOutOfBoundsException.
            while (line_text.substring(line_text.length() - 1, line_text.length()).equals("|")) {
                line_text = line_text.substring(0, line_text.length() - 1);
            }
            titles2 = titles2 + "<!--" + line_text + "-->\r\n";
        }
        String t1 = script_address.getText().trim();
        // The script address is used as a URL, so Windows-style separators are turned around. For
        // example, "cgi\shop.pl" becomes "cgi/shop.pl".
        t1 = t1.replace('\\', '/');
        x_Logo_URL.setText(t1);
        boolean alt_pay = false;
        String buyers_currency = "US";
        // Part 2 of the selected currency entry is the code sent as currency_code. It also picks
        // the lc value, and any code not listed here leaves lc at "US".
        String currency_code = g_value(currency.getSelectedItem(), 2);
        if (currency_code.equals("GBP")) {
            buyers_currency = "GB";
        }
        if (currency_code.equals("JPY")) {
            buyers_currency = "JP";
        }
        if (currency_code.equals("EUR")) {
            buyers_currency = "GB";
        }
        if (currency_code.equals("CAD")) {
            buyers_currency = "CA";
        }
        if (currency_code.equals("AUD")) {
            buyers_currency = "AU";
        }
        String image_url = "";
        if (!logo.getText().trim().equals("")) {
            image_url = "<input type='hidden' name='cpp_header_image' value='" + html_encode(logo.getText()) + "'>\r\n";
        }
        String can_pay = "";
        if (!cancel_payment.getText().trim().equals("")) {
            can_pay = "<input type='hidden' name='cancel_return' value='" + html_encode(cancel_payment.getText()) + "'>\r\n";
        }
        String suc_pay = "";
        if (!successful.getText().trim().equals("")) {
            suc_pay = "<input type='hidden' name='return' value='" + html_encode(successful.getText()) + "'>\r\n";
        }
        String no_note = "";
        // Answering "No" suppresses the buyer's note. Otherwise a non-empty first PayPal setting
        // is sent as cn, the label shown above the note box.
        if (note.getSelectedItem().equals("No")) {
            no_note = "<input type='hidden' name='no_note' value='1'>\r\n";
        } else if (!paypal_value[0].getText().trim().equals("")) {
            no_note = "<input type='hidden' name='cn' value='" + html_encode(paypal_value[0].getText()) + "'>\r\n";
        }
        String no_shipping = "";
        // Index 0 sends no_shipping 1 and index 2 sends 2. Index 1 sends nothing, leaving the
        // choice to PayPal.
        if (shipping_address.getSelectedIndex() == 0) {
            no_shipping = "<input type='hidden' name='no_shipping' value='1'>\r\n";
        }
        if (shipping_address.getSelectedIndex() == 2) {
            no_shipping = "<input type='hidden' name='no_shipping' value='2'>\r\n";
        }
        // With PayPal the form action becomes the selected PayPal host's webscr script. It
        // replaces the script address set just above, so PayPal pages never use shop.pl unless a
        // later per-item override sets it.
        if (paypal || alt_pay) {
            x_Logo_URL.setText("https://" + paypal_sandbox.getSelectedItem() + "/cgi-bin/webscr");
        }
        String id_str = "id";
        String add_to_order_str = "add_to_order";
        String item_price_str = "item_price";
        String weight_str = "weight";
        String menu_str = "menu_";
        // PayPal expects its own field names: item_number, item_name and amount, with os0 and up
        // for options whose labels go in matching on0 and up fields. The shop script reads id,
        // add_to_order, item_price and menu_1 and up with m1 and up as labels.
        if (paypal || alt_pay) {
            id_str = "item_number";
            add_to_order_str = "item_name";
            item_price_str = "amount";
            weight_str = "weight";
            menu_str = "os";
        }
        // Dark background choices switch foreground to white.
        if (color_array[0].getSelectedItem().equals("Black")) {
            foreground = "white";
        }
        if (color_array[0].getSelectedItem().equals("Blue")) {
            foreground = "white";
        }
        if (color_array[0].getSelectedItem().equals("Red")) {
            foreground = "white";
        }
        String demo_string = "";
        cf.append("<HTML>\r\n<!--SSC-3-Begin-->\r\n" + titles2 + "<!--SSC-3-End-->\r\n<HEAD>\r\n"
                + "<meta http-equiv='imagetoolbar' content='no'>\r\n<SCRIPT LANGUAGE='JavaScript'>\r\n<!--\r\n"
                + "var win = null;\r\n");
        // The popup writes a page holding only the picture, and clicking the picture closes the
        // popup. If the picture is under 500 pixels high, the window shrinks to fit it plus 28 by
        // 32 pixels for the frame.
        cf.append("function enlarge(image)\r\n   {\r\n   win2=window.open('','win2','width=500,height=500,location=no,menubar=no,scrollbars=yes,resizable=yes');\r\n   win2.focus();\r\n   win2.document.open();\r\n   win2.document.writeln('<HTML>');\r\n   win2.document.writeln('<HEAD>');\r\n   win2.document.writeln('<meta http-equiv=\"imagetoolbar\" content=\"no\">');\r\n   win2.document.writeln('<TITLE>Shopping Cart</TITLE>');\r\n   win2.document.writeln('</HEAD>');\r\n   win2.document.write('<');\r\n   win2.document.writeln('BODY topmargin=\"0\" leftmargin=\"0\">');\r\n   win2.document.write('<p align=\"center\"><img onclick=\"self.close();\" title=\"Click to close window\" onload = \"if(popup.height<500)resizeTo(popup.width+28,popup.height+32);\" name=\"popup\" src=\"');\r\n   win2.document.write(image);\r\n   win2.document.writeln('\"></p>');\r\n   win2.document.writeln('</BODY>');\r\n   win2.document.writeln('</HTML>');\r\n   win2.document.close();\r\n   }\r\n");
        // The Close button in the info popup takes the same colours as the buy buttons, colors[5]
        // and colors[6].
        cf.append("function info(text,i,p,w,id)\r\n   {\r\n   win2=open('','win2','width=300,height=200,location=no,menubar=no,scrollbars=yes,resizable=yes');\r\n   win2.focus();\r\n   win2.document.open();\r\n   win2.document.writeln('<HTML>');\r\n   win2.document.writeln('<HEAD>');\r\n   win2.document.writeln('<TITLE>Shopping Cart</TITLE>');\r\n   win2.document.writeln('</HEAD>');\r\n   win2.document.write('<');\r\n   win2.document.writeln('BODY topmargin=\"0\" leftmargin=\"0\" onload=\"javascript:this.focus()\">')\r\n   win2.document.writeln('<font face=\"Arial\" size=\"2\">');\r\n   win2.document.write(text);\r\n   win2.document.writeln('<p><button style=\"font-size:10;background-color:#"
                + convert_rgb(colors[5]) + ";color:#" + convert_rgb(colors[6]) + ";\""
                + "onclick=\"self.close();\">Close</button></p>');\r\n"
                + "   win2.document.writeln('</font>');\r\n"
                + "   win2.document.writeln('</BODY>');\r\n"
                + "   win2.document.writeln('</HTML>');\r\n"
                + "   win2.document.close();\r\n"
                + "   }\r\n");
        // round() keeps two decimals. For example, 12.3456 becomes Math.round(1234.56) / 100,
        // which is 12.35.
        cf.append(" function round(number){\r\nreturn Math.round(number*Math.pow(10,2))/Math.pow(10,2);}\r\n");
        // scan() takes the digits and dots that follow the first '$', pound or euro sign, and
        // stops at the first other character. With no sign or no digits it returns 0, and a '-'
        // directly before the sign makes the result negative. For example, "Large +$2.50" gives
        // "2.50" and "Small -$1.00" gives -1. The result may be a string, which is why callers
        // wrap it in parseFloat.
        cf.append("function scan(cc_number)\r\n{\r\nif(cc_number==null)cc_number = \"\";\r\ntestc=0;\r\nnew_ccnumber=\"\";\r\ncclen = cc_number.length;\r\nif((cc_number.indexOf(\"$\") != -1) || (cc_number.indexOf(\"\\u00A3\") != -1) || (cc_number.indexOf(\"\\u20ac\") != -1))\r\n{\r\nstartc = cc_number.indexOf(\"$\")+1;\r\nif(startc==0)startc = cc_number.indexOf(\"\\u00A3\")+1;\r\nif(startc==0)startc = cc_number.indexOf(\"\\u20ac\")+1;\r\nfor(n=startc;n<cclen;n++)\r\n   {\r\n   tc = cc_number.substring(n,n+1);\r\n   if(tc == \"0\" || tc == \"1\" || tc == \"2\" ||tc == \"3\" || tc == \"4\" ||tc == \"5\" || tc == \"6\"  || tc == \"7\" || tc == \"8\" || tc == \"9\" || tc == \".\" )\r\n   new_ccnumber = new_ccnumber + tc;\r\n   else\r\n   n = cclen;\r\n   }\r\n}\r\nif(new_ccnumber == \"\")new_ccnumber=0;\r\nif((cc_number.indexOf(\"-$\") != -1) || (cc_number.indexOf(\"-\\u00A3\") != -1) || (cc_number.indexOf(\"-\\u20ac\") != -1))\r\n{\r\nreturn -new_ccnumber;\r\n}\r\nreturn new_ccnumber;\r\n}\r\n// -->\r\n</SCRIPT>\r\n");
        cf.append("<TITLE>" + cats.getSelectedItem() + " Shopping Cart");
        cf.append("</TITLE>\r\n");
        cf.append("</HEAD>\r\n<BODY leftmargin='0' BGCOLOR=\"#" + red + green + blue + "\" VLINK=\"#DD81D1\">\r\n");
        // The category table is written only for category type 1, before any items.
        if (cat_type.getSelectedIndex() == 1) {
            cf.append(write_cat_table());
        }
        // The warning appears only when no action address is known. It is checked after the PayPal
        // override, so PayPal pages never show it. It is also checked before the per-item
        // overrides below, so it reflects only the script address.
        if (x_Logo_URL.getText().trim().equals("")) {
            cf.append("<span style='background-color: rgb(255,255,255); color: rgb(255,0,0)'><font face='Arial' size='3' ><br>For the store to work correctly, the shop.pl file must be set up first.<br><br>Please see instructions<br><br></font></span>");
        }
        for (place = 0; place < sentence.countItems(); place++) {
            c_cat = sentence.getItem(place);
            // Field positions used throughout are 1 name, 2 id, 3 price, 4 weight and 12
            // description. Field 5 is read as the picture, 11 as the enlarged picture, and 7 to 10
            // as the option menus.
            id = html_encode(f_value(c_cat, 2));
            item_name = html_encode(f_value(c_cat, 1));
            weight = html_encode(f_value(c_cat, 4));
            item_price = html_encode(f_value(c_cat, 3));
            // An empty price is treated as "0.00", which later hides the price display.
            if (item_price.trim().equals("")) {
                item_price = "0.00";
            }
            // A price whose '.' is not exactly third from the end is parsed and re-rendered
            // through pounds(). "12.50" is kept as it is, while "5" and "5.5" are reformatted.
            // Text that does not parse, such as "call", is restored from the raw field and shown
            // unchanged.
            if (item_price.indexOf('.') != item_price.length() - 3) {
                try {
                    double d1 = new Double(item_price);
                    item_price = pounds(d1);
                } catch (NumberFormatException e) {
                    item_price = html_encode(f_value(c_cat, 3));
                }
            }
            description = html_encode(f_value(c_cat, 12));
            // screen type 2: one item per row, picture beside the text
            if (screen_type.getSelectedIndex() == 2) {
                int order_buttons = 1;
                int no_of_divs = 1;
                int div_width = 712 / no_of_divs;
                for (place = 0; place < sentence.countItems(); place += no_of_divs) {
                    if (expand.getSelectedIndex() > 0) {
                        cf.append("<div align=\"center\">");
                    }
                    cf.append("<table border='0'  style=' border-top: 2px solid; border-right: 2px solid' width='820' >\r\n<tr>");
                    for (int div = 0; div < no_of_divs; div++) {
                        if (sentence.countItems() > place + div) {
                            c_cat = sentence.getItem(place + div);
                            id = html_encode(f_value(c_cat, 2).trim());
                            item_name = html_encode(f_value(c_cat, 1).trim());
                            weight = html_encode(f_value(c_cat, 4).trim());
                            item_price = html_encode(f_value(c_cat, 3).trim());
                            if (item_price.trim().equals("")) {
                                item_price = "0.00";
                            }
                            description = html_encode(f_value(c_cat, 12).trim());
                            cf.append("\r\n<td  style='padding-left:8; padding-top:8' width ='" + div_width
                                    + "' valign='top' align='left'>");
                            if (!f_value(c_cat, 5).trim().equals("")) {
                                if (!f_value(c_cat, 11).trim().equals("")) {
                                    cf.append("<a href='" + html_encode(f_value(c_cat, 11)) + "' target='_blank'>");
                                }
                                // When an enlarged picture exists, the thumbnail becomes a link
                                // that opens it in a new tab. With script on, onclick shows it
                                // through enlarge() and returns false, so the link itself is not
                                // followed.
                                cf.append("<img align=\"right\" hspace=\"16\" ");
                                if (!f_value(c_cat, 11).trim().equals("")) {
                                    cf.append("title='Click to enlarge' onclick='enlarge(\""
                                            + src_encode(f_value(c_cat, 11)) + "\");return false;' ");
                                }
                                cf.append("name='popup'\r\nsrc='" + src_encode(f_value(c_cat, 5)) + "'  border='0'>");
                                if (!f_value(c_cat, 11).trim().equals("")) {
                                    cf.append("</a>");
                                }
                            }
                            cf.append("&nbsp<b><font face=\"Arial\" size=\"2\" color=\"#" + convert_rgb(colors[1]) + "\">"
                                    + item_name + "</font></b><br>");
                            cf.append("<font size='2' face=\"Arial\" color='#" + convert_rgb(colors[2]) + "'><br>"
                                    + description + "</font><br>\r\n");
                            cf.append("</td>\r\n");
                        }
                    }
                    cf.append("  </tr>");
                    cf.append("\r\n <tr>");
                    for (int div = 0; div < no_of_divs; div++) {
                        if (sentence.countItems() > place + div) {
                            c_cat = sentence.getItem(place + div);
                            id = html_encode(f_value(c_cat, 2).trim());
                            item_name = html_encode(f_value(c_cat, 1).trim());
                            weight = html_encode(f_value(c_cat, 4).trim());
                            item_price = html_encode(f_value(c_cat, 3).trim());
                            if (item_price.trim().equals("")) {
                                item_price = "0.00";
                            }
                            description = html_encode(f_value(c_cat, 12).trim());
                            cf.append("\r\n  <td style='padding-left: 8;' width=\"" + div_width
                                    + "\" valign=\"top\" align=\"left\">");
                            StringBuffer bb = new StringBuffer();
                            bb.append("<form method='POST' action='" + x_Logo_URL.getText().trim() + "'");
                            // With PayPal the form targets the named 'paypal' window, which
                            // onsubmit opens at order_width by order_height. Shop forms instead
                            // replace the whole page through target '_top'.
                            if (paypal) {
                                bb.append(form_target + "onsubmit=\"paypal=window.open('" + x_Logo_URL.getText().trim()
                                        + "','paypal','width=" + order_width + ",height=" + order_height
                                        + ",status=yes,location=no,menubar=no,scrollbars=yes,resizable=yes');paypal.focus();\" ");
                            } else {
                                bb.append(shop_target);
                            }
                            bb.append(">");
                            boolean menus2 = false;
                            boolean skipline = false;
                            for (int m = 6; m < 10; m++) {
                                // In this layout begin_menu is never raised, so a select's name
                                // follows its field position whether or not earlier menus are
                                // empty. In shop mode fields 7 to 10 become menu_1 to menu_4, and
                                // with PayPal they become os0 to os3.
                                String menu = f_value(c_cat, m + 1);
                                int begin_menu = 5;
                                if (paypal || alt_pay) {
                                    begin_menu = 6;
                                }
                                if (!g_value(menu, 1).trim().equals("")) {
                                    skipline = true;
                                    if (menu.indexOf('$') != -1) {
                                        menus2 = true;
                                    }
                                    if (menu.indexOf('\u00a3') != -1) {
                                        menus2 = true;
                                    }
                                    if (menu.indexOf('\u00ac') != -1) {
                                        menus2 = true;
                                    }
                                    if (menu.indexOf('\u20ac') != -1) {
                                        menus2 = true;
                                    }
                                    if (!f_value(c_cat, 7).trim().equals("") && !f_value(c_cat, 8).trim().equals("")
                                            && !f_value(c_cat, 9).trim().equals("")
                                            && !f_value(c_cat, 10).trim().equals("")) {
                                        menus2 = true;
                                    }
                                    if (!paypal) {
                                        bb.append("<input type='hidden' name='m" + (m - begin_menu) + "' value='"
                                                + label[m].getText() + "'>");
                                    }
                                    bb.append("<select name='" + menu_str + (m - begin_menu) + "' size='1'"
                                            + " style='font-size:12; background-color: #" + convert_rgb(colors[3])
                                            + "; color: #" + convert_rgb(colors[4]) + ";'>\r\n"
                                            + "<option value='Select " + label[m].getText() + "'>Select "
                                            + label[m].getText() + "</option>\r\n");
                                    for (int n = 1; !g_value(menu, n).trim().equals(""); n++) {
                                        String euro_find = g_value(menu, n);
                                        euro_find = html_encode(euro_find);
                                        if (euro_find.indexOf('\u20ac') != -1) {
                                            int euro = euro_find.indexOf('\u20ac');
                                            euro_find = euro_find.replace('\u20ac', ' ');
                                            euro_find = euro_find + " ";
                                            euro_find = euro_find.substring(0, euro) + "&#8364;"
                                                    + euro_find.substring(euro + 1);
                                            euro_find = euro_find.trim();
                                        }
                                        if (euro_find.indexOf('\u00a3') != -1) {
                                            int euro = euro_find.indexOf('\u00a3');
                                            euro_find = euro_find.replace('\u00a3', ' ');
                                            euro_find = euro_find + " ";
                                            euro_find = euro_find.substring(0, euro) + "&#163;"
                                                    + euro_find.substring(euro + 1);
                                            euro_find = euro_find.trim();
                                        }
                                        bb.append("<option value='" + euro_find + "'>" + euro_find + "</option>\r\n");
                                    }
                                    bb.append("</select>\r\n");
                                }
                                if ((paypal || alt_pay) && !g_value(menu, 1).trim().equals("")) {
                                    bb.append("<input type='hidden' name='on" + (m - begin_menu) + "' value='"
                                            + label[m].getText() + "'>");
                                }
                            }
                            if (skipline) {
                                bb.append("<br>");
                            }
                            // Part 3 of the currency entry is the symbol. Index 1 is always shown
                            // as the pound entity and index 5 as yen, whatever part 3 holds.
                            String html_currency = g_value(currency.getSelectedItem(), 3);
                            if (html_currency.equals("\u20ac")) {
                                html_currency = "&euro;";
                            }
                            if (currency.getSelectedIndex() == 1) {
                                html_currency = "&#163;";
                            }
                            if (currency.getSelectedIndex() == 5) {
                                html_currency = "&yen;";
                            }
                            // A price of "0.00", "0" or empty shows no price, only the quantity
                            // box.
                            if (!item_price.trim().equals("0.00") && !item_price.trim().equals("0")
                                    && !item_price.trim().equals("")) {
                                cf.append("<font face=\"Arial\" size=\"5\">&nbsp</font><font face='Arial' size='2' color='#"
                                        + convert_rgb(colors[1]) + "'>" + html_currency + item_price + " ");
                            } else {
                                cf.append("<font face=\"Arial\" size=\"5\">&nbsp</font><font face='Arial' size='2' color='#"
                                        + convert_rgb(colors[1]) + "'>");
                            }
                            // A hidden quantity of 1 is sent when quantities are hidden. PayPal
                            // reads quantity while the shop script reads qty.
                            if (!paypal && !alt_pay) {
                                if (show_hide_qty.getSelectedIndex() == 1) {
                                    cf.append("<input type='hidden' name='qty' value='1'>");
                                } else {
                                    cf.append("Qty </font><input style='font-size:10; background-color: #"
                                            + convert_rgb(colors[3]) + "; color: #" + convert_rgb(colors[4]) + ";' "
                                            + "type='text' name='qty' size='1' value='1'>");
                                }
                            } else if (show_hide_qty.getSelectedIndex() == 1) {
                                cf.append("<input type='hidden' name='quantity' value='1'>");
                            } else {
                                cf.append("Qty </font><input style='font-size:10; background-color: #"
                                        + convert_rgb(colors[3]) + "; color: #" + convert_rgb(colors[4]) + ";' "
                                        + "type='text' name='quantity' size='1' value='1'>");
                            }
                            bb.append("&nbsp;<input type='submit' ");
                            if (menus2 && (paypal || alt_pay)) {
                                // When menu options carry prices, the amount is worked out in the
                                // browser at click time: the base price plus scan() of each chosen
                                // option, then rounded to cents. For example, price 10.00 with an
                                // option "Large +$2.50" gives 12.5. Here the menus are referred to
                                // as os0, os1 and os2 by field position, so this matches the
                                // uncompacted select names of this layout.
                                bb.append(" onclick='amount.value = parseFloat(" + item_price + ")");
                                if (!f_value(c_cat, 7).trim().equals("")) {
                                    bb.append("+ parseFloat(scan(os0.options[os0.selectedIndex].value))");
                                }
                                if (!f_value(c_cat, 8).trim().equals("")) {
                                    bb.append("+ parseFloat(scan(os1.options[os1.selectedIndex].value))");
                                }
                                if (!f_value(c_cat, 9).trim().equals("")) {
                                    bb.append("+ parseFloat(scan(os2.options[os2.selectedIndex].value))");
                                }
                                bb.append(";");
                                if (!f_value(c_cat, 9).trim().equals("")) {
                                    bb.append("item_name.value=item_name.value.substring(0," + item_name.length()
                                            + ") + \": \" + os2.options[os2.selectedIndex].value");
                                }
                                if (!f_value(c_cat, 10).trim().equals("")) {
                                    bb.append("item_name.value=item_name.value.substring(0," + item_name.length()
                                            + ") + \": \" + os2.options[os2.selectedIndex].value");
                                }
                                bb.append(";amount.value = round(amount.value);return true;' ");
                                // This must run after the onclick text above, because that text
                                // embeds the real price. The hidden amount field written below
                                // then carries "0", and the click handler overwrites it. Such an
                                // item can therefore only be ordered with JavaScript on, which is
                                // why a noscript notice is added for it.
                                item_price = "0";
                            }
                            bb.append("value='Buy' name='B1' style='font-size:10; background-color: #"
                                    + convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";' ");
                            bb.append(">\r\n");
                            String url_string = x_Logo_URL.getText();
                            if (paypal || alt_pay) {
                                url_string = "https://" + paypal_sandbox.getSelectedItem()
                                        + "/cgi-bin/webscr?cmd=_cart&display=1&business="
                                        + URLEncoder.encode(business_name.getText().trim());
                            }
                            // This string ends in an open "</script" on purpose, because the
                            // caller's next appended ">" closes the tag. The escaped quotes come
                            // out as \" in the page, so they survive inside the double-quoted
                            // document.write argument. The written button then opens the cart view
                            // in the window named 'paypal'.
                            String paypal_view = " onclick=\\\"paypal=window.open('" + url_string
                                    + "','paypal','width=944,height=422,status=yes,location=no,menubar=no,scrollbars=yes,resizable=yes');paypal.focus()\\\">\")</script";
                            String paypal_url = "<noscript><font face='Arial' size='3'><a target='paypal' href='"
                                    + url_string + "'>View Order</a></font></noscript>";
                            if (paypal) {
                                bb.append("&nbsp;<script>document.write(\"<input type='button'  style='font-size:10; background-color: #"
                                        + convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";' value='"
                                        + view_cart + "' name='dis'" + paypal_view + ">&nbsp;");
                            }
                            if (!paypal) {
                                bb.append("&nbsp;<input type='submit' style='font-size:10; background-color: #"
                                        + convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";' value='"
                                        + view_cart + "' name='B2'>\r\n");
                            }
                            if (paypal && menus2) {
                                bb.append("<br><noscript>Please enable Javascript to order this item</noscript>");
                            }
                            if (!paypal) {
                                // The tax table is flattened to "name,value," for each of the
                                // first tax_size rows, with commas inside entries replaced by
                                // spaces. For example, VAT at 17.5 gives "VAT,17.5,". Rows 0 to
                                // tax_size-1 of both arrays must exist.
                                String tax_string_2 = "";
                                if (!paypal) {
                                    for (int n = 0; n < tax_size; n++) {
                                        tax_string_2 = tax_string_2 + tax_name[n].getText().replace(',', ' ').trim()
                                                + "," + tax_value[n].getText().replace(',', ' ').trim() + ",";
                                    }
                                    tax_rates.setText(tax_string_2);
                                }
                                String junior_test = "";
                                if (test_drop.getSelectedIndex() == 0) {
                                    junior_test = "100";
                                }
                                if (test_drop.getSelectedIndex() == 1) {
                                    junior_test = "101";
                                }
                                if (test_drop.getSelectedIndex() == 2) {
                                    junior_test = "0";
                                }
                            }
                            if (paypal) {
                                cf.append("<input type='hidden' name='business' value='"
                                        + html_encode(business_name.getText().trim()) + "'>\r\n"
                                        + "<input type='hidden' name='add' value='1'>\r\n"
                                        + "<input type='hidden' name='cmd' value='_cart'>\r\n"
                                        + "<input type='hidden' name='currency_code' value='"
                                        + g_value(currency.getSelectedItem(), 2) + "'>\r\n"
                                        + "<input type='hidden' name='lc' value='" + buyers_currency + "'>\r\n"
                                        + "<input type='hidden' name='bn' value='" + html_encode("BN_CODE_PLACEHOLDER")
                                        + "'>\r\n" + image_url + can_pay + suc_pay + no_note + no_shipping);
                            }
                            bb.append("<input type='hidden' name='" + id_str + "' value='" + id + "'>\r\n"
                                    + "<input type='hidden' name='" + add_to_order_str + "' value='" + item_name + "'>\r\n"
                                    + "<input type='hidden' name='" + item_price_str + "' value='" + item_price + "'>\r\n");
                            if (!paypal) {
                                if (!f_value(c_cat, 5).trim().equals("")) {
                                    bb.append("<input type='hidden' name='pic' value='" + html_encode(f_value(c_cat, 5))
                                            + "'>\r\n");
                                }
                                bb.append("<input type='hidden' name='" + weight_str + "' value='" + weight + "'>\r\n");
                            }
                            bb.append("\r\n  </form></td>");
                            cf.append(bb.toString());
                            // In this layout the copied button follows the selection in sentence,
                            // unlike the other layouts, which use words.
                            if (sentence.getSelectedIndex() == place) {
                                buy_button_html.setText(bb.toString());
                            }
                        }
                    }
                    cf.append("  </tr>");
                    cf.append("</table>");
                    if (expand.getSelectedIndex() > 0) {
                        cf.append("</div>");
                    }
                }
            }
            // screen type 1: two items per row, pictures above the order forms
            if (screen_type.getSelectedIndex() == 1) {
                int no_of_divs = 2;
                for (place = 0; place < sentence.countItems(); place += no_of_divs) {
                    if (expand.getSelectedIndex() > 0) {
                        cf.append("<div align=\"center\">");
                    }
                    cf.append("<table border='0' width='620'>\r\n<tr>");
                    for (int div = 0; div < no_of_divs; div++) {
                        if (sentence.countItems() > place + div) {
                            c_cat = sentence.getItem(place + div);
                            id = html_encode(f_value(c_cat, 2).trim());
                            item_name = html_encode(f_value(c_cat, 1).trim());
                            weight = html_encode(f_value(c_cat, 4).trim());
                            item_price = html_encode(f_value(c_cat, 3).trim());
                            if (item_price.trim().equals("")) {
                                item_price = "0.00";
                            }
                            description = html_encode(f_value(c_cat, 12).trim());
                            cf.append("\r\n<td width ='310' valign='middle' align='middle'>");
                            if (!f_value(c_cat, 5).trim().equals("")) {
                                if (!f_value(c_cat, 11).trim().equals("")) {
                                    cf.append("<a href='" + html_encode(f_value(c_cat, 11)) + "' target='_blank'>");
                                }
                                cf.append("<img ");
                                if (!f_value(c_cat, 11).trim().equals("")) {
                                    cf.append("title='Click to enlarge' onclick='enlarge(\""
                                            + src_encode(f_value(c_cat, 11)) + "\");return false;' ");
                                }
                                cf.append("name='popup'\r\nsrc='" + src_encode(f_value(c_cat, 5)) + "'  border='0'>");
                                if (!f_value(c_cat, 11).trim().equals("")) {
                                    cf.append("</a>");
                                }
                            }
                            cf.append("</td>\r\n");
                        }
                    }
                    cf.append("  </tr>");
                    cf.append("\r\n <tr>");
                    for (int div = 0; div < no_of_divs; div++) {
                        if (sentence.countItems() > place + div) {
                            c_cat = sentence.getItem(place + div);
                            id = html_encode(f_value(c_cat, 2).trim());
                            item_name = html_encode(f_value(c_cat, 1).trim());
                            weight = html_encode(f_value(c_cat, 4).trim());
                            item_price = html_encode(f_value(c_cat, 3).trim());
                            if (item_price.trim().equals("")) {
                                item_price = "0.00";
                            }
                            description = html_encode(f_value(c_cat, 12).trim());
                            cf.append("\r\n  <td width=\"310\" valign=\"top\" align=\"middle\">");
                            StringBuffer bb = new StringBuffer();
                            // These overrides run in order, and the last one that applies sets the
                            // form action. A custom button maker wins over button maker mode,
                            // which wins over the hosted shop.pl address. The hosted address is
                            // used only when the script address lacks "shop.pl" and a user name is
                            // set, and the two named test accounts get their own folder.
                            if (script_address.getText().indexOf("shop.pl") == -1
                                    && !paypal_value[55].getText().trim().equals("")) {
                                x_Logo_URL.setText("http://www.shop.example/shop3/shop.pl");
                                if (paypal_value[55].getText().trim().equals("TestShopAccount")
                                        || paypal_value[55].getText().trim().equals("shop3test")) {
                                    x_Logo_URL.setText("http://www.shop.example/shop3/"
                                            + paypal_value[55].getText().trim() + "/shop.pl");
                                }
                            }
                            if (button_maker_mode && registered) {
                                x_Logo_URL.setText("https://www.shop.example/shop3/shop.pl");
                            }
                            if (button_maker_mode && !registered) {
                                x_Logo_URL.setText("https://www.shop.example/shop3/TestShopAccount/shop.pl");
                            }
                            if (custom_button_maker) {
                                x_Logo_URL.setText(custom_shop);
                            }
                            bb.append("<form method='POST' action='" + x_Logo_URL.getText().trim() + "'");
                            if (paypal) {
                                bb.append(form_target + "onsubmit=\"paypal=window.open('" + x_Logo_URL.getText().trim()
                                        + "','paypal','width=" + order_width + ",height=" + order_height
                                        + ",status=yes,location=no,menubar=no,scrollbars=yes,resizable=yes');paypal.focus();\" ");
                            } else {
                                bb.append(shop_target);
                            }
                            bb.append(">");
                            // Shop-mode forms carry the account name from PayPal setting 55
                            // whenever it is set.
                            if (!paypal && !paypal_value[55].getText().trim().equals("")) {
                                bb.append("<input type='hidden' name='username' value='"
                                        + html_encode(paypal_value[55].getText()) + "'>\r\n");
                            }
                            bb.append("<font face=\"Arial\" size=\"4\">&nbsp</font><b><font face=\"Arial\" size=\"2\" color=\"#"
                                    + convert_rgb(colors[1]) + "\">" + item_name + "</font></b><br>");
                            boolean menus2 = false;
                            boolean skipline = false;
                            int begin_menu = 5;
                            if (paypal || alt_pay) {
                                begin_menu = 6;
                            }
                            for (int m = 6; m < 10; m++) {
                                // In this layout the menu names are compacted. Each empty menu
                                // field raises begin_menu, so the menus that are used get
                                // consecutive numbers starting at 1 (shop) or 0 (PayPal). For
                                // example, with field 7 empty and fields 8 and 9 filled in shop
                                // mode, the names are menu_1 and menu_2. The validation script
                                // below counts the same way, so the two must change together.
                                String menu = f_value(c_cat, m + 1);
                                if (g_value(menu, 1).trim().equals("")) {
                                    begin_menu++;
                                }
                                if (!g_value(menu, 1).trim().equals("")) {
                                    skipline = true;
                                    if (menu.indexOf('$') != -1) {
                                        menus2 = true;
                                    }
                                    if (menu.indexOf('\u00a3') != -1) {
                                        menus2 = true;
                                    }
                                    if (menu.indexOf('\u00ac') != -1) {
                                        menus2 = true;
                                    }
                                    if (menu.indexOf('\u20ac') != -1) {
                                        menus2 = true;
                                    }
                                    if (!f_value(c_cat, 7).trim().equals("") && !f_value(c_cat, 8).trim().equals("")
                                            && !f_value(c_cat, 9).trim().equals("")
                                            && !f_value(c_cat, 10).trim().equals("")) {
                                        menus2 = true;
                                    }
                                    if (!paypal) {
                                        bb.append("<input type='hidden' name='m" + (m - begin_menu) + "' value='"
                                                + label[m].getText() + "'>");
                                    }
                                    bb.append("<select name='" + menu_str + (m - begin_menu) + "' size='1'"
                                            + " style='background-color: #" + convert_rgb(colors[3])
                                            + "; color: #" + convert_rgb(colors[4]) + ";"
                                            + "font-size:12;font-family:Arial'>\r\n"
                                            + "<option value='Select " + label[m].getText() + "'>Select "
                                            + label[m].getText() + "</option>\r\n");
                                    for (int n = 1; !g_value(menu, n).trim().equals(""); n++) {
                                        String euro_find = g_value(menu, n);
                                        euro_find = html_encode(euro_find);
                                        if (euro_find.indexOf('\u20ac') != -1) {
                                            int euro = euro_find.indexOf('\u20ac');
                                            euro_find = euro_find.replace('\u20ac', ' ');
                                            euro_find = euro_find + " ";
                                            euro_find = euro_find.substring(0, euro) + "&#8364;"
                                                    + euro_find.substring(euro + 1);
                                            euro_find = euro_find.trim();
                                        }
                                        if (euro_find.indexOf('\u00a3') != -1) {
                                            int euro = euro_find.indexOf('\u00a3');
                                            euro_find = euro_find.replace('\u00a3', ' ');
                                            euro_find = euro_find + " ";
                                            euro_find = euro_find.substring(0, euro) + "&#163;"
                                                    + euro_find.substring(euro + 1);
                                            euro_find = euro_find.trim();
                                        }
                                        bb.append("<option value='" + euro_find + "'>" + euro_find + "</option>\r\n");
                                    }
                                    bb.append("</select>\r\n");
                                }
                                if ((paypal || alt_pay) && !g_value(menu, 1).trim().equals("")) {
                                    bb.append("<input type='hidden' name='on" + (m - begin_menu) + "' value='"
                                            + label[m].getText() + "'>");
                                }
                            }
                            if (skipline) {
                                bb.append("<br>");
                            }
                            String html_currency = g_value(currency.getSelectedItem(), 3);
                            if (html_currency.equals("\u20ac")) {
                                html_currency = "&euro;";
                            }
                            if (currency.getSelectedIndex() == 1) {
                                html_currency = "&#163;";
                            }
                            if (currency.getSelectedIndex() == 5) {
                                html_currency = "&yen;";
                            }
                            if (!item_price.trim().equals("0.00") && !item_price.trim().equals("0")
                                    && !item_price.trim().equals("")) {
                                cf.append("<font face=\"Arial\" size=\"5\">&nbsp</font><font face='Arial' size='2' color='#"
                                        + convert_rgb(colors[1]) + "'>" + html_currency + item_price + " ");
                            } else {
                                cf.append("<font face=\"Arial\" size=\"5\">&nbsp</font><font face='Arial' size='2' color='#"
                                        + convert_rgb(colors[1]) + "'>");
                            }
                            // This layout always shows the quantity box and ignores the show or
                            // hide choice.
                            if (!paypal && !alt_pay) {
                                cf.append("Qty </font><input style='font-size:10; background-color: #"
                                        + convert_rgb(colors[3]) + "; color: #" + convert_rgb(colors[4]) + ";' "
                                        + "type='text' name='qty' size='1' value='1'>");
                            } else {
                                cf.append("Qty </font><input style='font-size:10; background-color: #"
                                        + convert_rgb(colors[3]) + "; color: #" + convert_rgb(colors[4]) + ";' "
                                        + "type='text' name='quantity' size='1' value='1'>");
                            }
                            bb.append("&nbsp;<input type='submit' ");
                            if (menus2 && (paypal || alt_pay) || !f_value(c_cat, 7).trim().equals("")
                                    || !f_value(c_cat, 8).trim().equals("") || !f_value(c_cat, 9).trim().equals("")
                                    || !f_value(c_cat, 10).trim().equals("")) {
                                // each menu must have an option chosen before the item is ordered
                                bb.append("onclick='");
                                int menu_no = 0;
                                String menu = "os";
                                if (!paypal && !alt_pay) {
                                    menu = "menu_";
                                    menu_no = 1;
                                } else {
                                    menu = "os";
                                }
                                // This blocks the order while any used menu still shows its first
                                // "Select ..." option. It alerts that option's text, focuses the
                                // menu and returns false to cancel the submit. Numbering counts
                                // only non-empty fields, starting at menu_1 in shop mode and os0
                                // with PayPal, so it lines up with the compacted select names.
                                if (!f_value(c_cat, 7).trim().equals("")) {
                                    bb.append("if(" + menu + menu_no + ".selectedIndex==0){alert(" + menu + menu_no
                                            + ".options[0].value);" + menu + menu_no + ".focus();return(false);}");
                                    menu_no++;
                                }
                                if (!f_value(c_cat, 8).trim().equals("")) {
                                    bb.append("if(" + menu + menu_no + ".selectedIndex==0){alert(" + menu + menu_no
                                            + ".options[0].value);" + menu + menu_no + ".focus();return(false);}");
                                    menu_no++;
                                }
                                if (!f_value(c_cat, 9).trim().equals("")) {
                                    bb.append("if(" + menu + menu_no + ".selectedIndex==0){alert(" + menu + menu_no
                                            + ".options[0].value);" + menu + menu_no + ".focus();return(false);}");
                                    menu_no++;
                                }
                                if (!f_value(c_cat, 10).trim().equals("")) {
                                    bb.append("if(" + menu + menu_no + ".selectedIndex==0){alert(" + menu + menu_no
                                            + ".options[0].value);" + menu + menu_no + ".focus();return(false);}");
                                    menu_no++;
                                }
                                if (menus2 && (paypal || alt_pay)) {
                                    bb.append("amount.value=parseFloat(" + item_price + ")");
                                    menu_no = 0;
                                    if (!f_value(c_cat, 7).trim().equals("")) {
                                        bb.append("+parseFloat(scan(os" + menu_no + ".options[os" + menu_no
                                                + ".selectedIndex].value))");
                                        menu_no++;
                                    }
                                    if (!f_value(c_cat, 8).trim().equals("")) {
                                        bb.append("+parseFloat(scan(os" + menu_no + ".options[os" + menu_no
                                                + ".selectedIndex].value))");
                                        menu_no++;
                                    }
                                    if (!f_value(c_cat, 9).trim().equals("")) {
                                        bb.append("+parseFloat(scan(os" + menu_no + ".options[os" + menu_no
                                                + ".selectedIndex].value))");
                                        menu_no++;
                                    }
                                    if (!f_value(c_cat, 10).trim().equals("")) {
                                        bb.append("+parseFloat(scan(os" + menu_no + ".options[os" + menu_no
                                                + ".selectedIndex].value))");
                                        menu_no++;
                                    }
                                    bb.append(";");
                                    bb.append(";amount.value = round(amount.value);return true;");
                                    // This runs after the price is embedded in the onclick text.
                                    // The hidden amount then goes out as "0" and is replaced when
                                    // the button is clicked.
                                    item_price = "0";
                                }
                                bb.append("' ");
                            }
                            bb.append("value='Buy' name='B1' style='font-size:10; background-color: #"
                                    + convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";' ");
                            bb.append(">\r\n");
                            String url_string = x_Logo_URL.getText();
                            if (paypal || alt_pay) {
                                url_string = "https://" + paypal_sandbox.getSelectedItem()
                                        + "/cgi-bin/webscr?cmd=_cart&display=1&business="
                                        + URLEncoder.encode(business_name.getText().trim());
                            }
                            String paypal_view = " onclick=\\\"paypal=window.open('" + url_string
                                    + "','paypal','width=944,height=422,status=yes,location=no,menubar=no,scrollbars=yes,resizable=yes');paypal.focus()\\\">\")</script";
                            String paypal_url = "<noscript><font face='Arial' size='3'><a target='paypal' href='"
                                    + url_string + "'>View Order</a></font></noscript>";
                            if (paypal) {
                                bb.append("&nbsp;<script>document.write(\"<input type='button'  style='font-size:10; background-color: #"
                                        + convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";' value='"
                                        + view_cart + "' name='dis'" + paypal_view + ">&nbsp;");
                            }
                            if (!paypal) {
                                bb.append("&nbsp;<input type='submit' style='font-size:10; background-color: #"
                                        + convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";' value='"
                                        + view_cart + "' name='B2'>\r\n");
                            }
                            // The Info button is offered only when there is a description. It
                            // passes the name, price, weight, id and description as single-quoted
                            // script strings to info(), and returns false so the form is not
                            // submitted.
                            StringBuffer cc = new StringBuffer("");
                            if (!f_value(c_cat, 12).trim().equals("")) {
                                cc.append("<input type='button' value='Info' name='B3' style='font-size:10; background-color: #"
                                        + convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";' "
                                        + "\r\n    onclick=\""
                                        + "\r\ni='" + html_encode(item_name) + "';"
                                        + "\r\np='" + item_price + "';"
                                        + "\r\nw='" + weight + "';"
                                        + "\r\nid='" + id + "';"
                                        + "\r\ntext='" + html_encode(description) + "';"
                                        + "\r\ninfo(text,i,p,w,id);return false;\""
                                        + "\r\n>");
                            }
                            StringBuffer dd = new StringBuffer();
                            if (paypal && menus2) {
                                dd.append("<br><noscript>Please enable Javascript to order this item</noscript>");
                            }
                            if (!paypal) {
                                String tax_string_2 = "";
                                if (!paypal) {
                                    for (int n = 0; n < tax_size; n++) {
                                        tax_string_2 = tax_string_2 + tax_name[n].getText().replace(',', ' ').trim()
                                                + "," + tax_value[n].getText().replace(',', ' ').trim() + ",";
                                    }
                                    tax_rates.setText(tax_string_2);
                                }
                                String junior_test = "";
                                if (test_drop.getSelectedIndex() == 0) {
                                    junior_test = "100";
                                }
                                if (test_drop.getSelectedIndex() == 1) {
                                    junior_test = "101";
                                }
                                if (test_drop.getSelectedIndex() == 2) {
                                    junior_test = "0";
                                }
                            }
                            if (paypal) {
                                cf.append("<input type='hidden' name='business' value='"
                                        + html_encode(business_name.getText().trim()) + "'>\r\n"
                                        + "<input type='hidden' name='add' value='1'>\r\n"
                                        + "<input type='hidden' name='cmd' value='_cart'>\r\n"
                                        + "<input type='hidden' name='currency_code' value='"
                                        + g_value(currency.getSelectedItem(), 2) + "'>\r\n"
                                        + "<input type='hidden' name='lc' value='" + buyers_currency + "'>\r\n"
                                        + "<input type='hidden' name='bn' value='" + html_encode("BN_CODE_PLACEHOLDER")
                                        + "'>\r\n" + image_url + can_pay + suc_pay + no_note + no_shipping);
                            }
                            dd.append("<input type='hidden' name='" + id_str + "' value='" + id + "'>\r\n"
                                    + "<input type='hidden' name='" + add_to_order_str + "' value='" + item_name + "'>\r\n"
                                    + "<input type='hidden' name='" + item_price_str + "' value='" + item_price + "'>\r\n");
                            if (!paypal) {
                                if (!f_value(c_cat, 5).trim().equals("")) {
                                    dd.append("<input type='hidden' name='pic' value='" + html_encode(f_value(c_cat, 5))
                                            + "'>\r\n");
                                }
                                dd.append("<input type='hidden' name='" + weight_str + "' value='" + weight + "'>\r\n");
                            }
                            dd.append("\r\n</form>");
                            cf.append(bb.toString());
                            cf.append(cc.toString());
                            cf.append(dd.toString());
                            System.out.println(sentence.getItem(1));
                            // In this layout the copied button follows the selection in words, and
                            // the copy holds the form without the Info button kept in cc.
                            if (words.getSelectedIndex() == place + div) {
                                buy_button_html.setText(bb.toString() + dd.toString());
                            }
                        }
                    }
                    cf.append("</td></tr>");
                    cf.append("</table>");
                    if (expand.getSelectedIndex() > 0) {
                        cf.append("</div>");
                    }
                }
            }
            // screen type 0: one bordered table per item
            if (screen_type.getSelectedIndex() == 0) {
                if (expand.getSelectedIndex() > 0) {
                    cf.append("<div align=\"center\">");
                }
                // store_a 1 puts text and picture in one 740-wide cell with the picture aligned by
                // image_pos. store_a 0 uses a 340-wide text cell, or 740 without a picture, and
                // places the picture in a 400-wide cell after the form. No other value is handled.
                if (store_a == 1) {
                    cf.append("<table border='1' width='740' cellpadding='8'>\r\n<tr><td>\r\n");
                }
                if (store_a == 0) {
                    cf.append("<table border='1'>\r\n<tr>\r\n");
                }
                if (store_a == 0) {
                    if (!f_value(c_cat, 5).trim().equals("")) {
                        cf.append("<td border='0' width='340'>\r\n");
                    } else {
                        cf.append("<td border='0' width='740'>\r\n");
                    }
                }
                String enlarge_string = "";
                if (store_a == 1 && !f_value(c_cat, 5).trim().equals("")) {
                    if (!f_value(c_cat, 11).trim().equals("")) {
                        cf.append("<a href='" + html_encode(f_value(c_cat, 11)) + "' target='_blank'>");
                    }
                    cf.append("<img ");
                    if (!f_value(c_cat, 11).trim().equals("")) {
                        cf.append("title='Click to enlarge' onclick='enlarge(\"" + src_encode(f_value(c_cat, 11))
                                + "\");return false;' ");
                    }
                    // image_pos holds display words, which are lower-cased to form the HTML align
                    // value.
                    cf.append("name='popup'\r\nsrc='" + src_encode(f_value(c_cat, 5))
                            + "'   hspace='16' border='0' align='" + image_pos.getSelectedItem().toLowerCase() + "'>");
                    if (!f_value(c_cat, 11).trim().equals("")) {
                        cf.append("</a>");
                    }
                }
                StringBuffer bb = new StringBuffer();
                bb.append(table_font + "\r\n<b><font color='#" + convert_rgb(colors[1]) + "'>" + item_name);
                String html_currency = g_value(currency.getSelectedItem(), 3);
                if (html_currency.equals("\u20ac")) {
                    html_currency = "&euro;";
                }
                if (currency.getSelectedIndex() == 1) {
                    html_currency = "&#163;";
                }
                if (currency.getSelectedIndex() == 5) {
                    html_currency = "&yen;";
                }
                if (!item_price.trim().equals("0.00") && !item_price.trim().equals("0") && !item_price.trim().equals("")) {
                    bb.append(" (" + html_currency + item_price + ")");
                } else {
                    bb.append(" ");
                }
                cf.append("</b></font>mods 2");
                if (description.trim().equals("")) {
                    cf.append(" <br>");
                } else {
                    cf.append(" <br><br>");
                }
                // item_font ends inside an open color attribute, so the hex colour and the closing
                // "'>" must follow it.
                cf.append(item_font + convert_rgb(colors[2]) + "'>" + description);
                if (!weight.trim().equals("") || !id.trim().equals("")) {
                    cf.append("<br>");
                }
                if (!id.trim().equals("")) {
                    cf.append(id + "&nbsp;&nbsp;");
                }
                // Weights are shown only when show_weights is on. The text is either the weight
                // followed by process_weight(), or shipping_weight in front. For example, a weight
                // of "2" with the shipping prefix gives "(Po &amp; Pk. &pound;2)".
                if (!weight.trim().equals("") && show_weights) {
                    if (!use_shipping_weight) {
                        cf.append("(" + weight + process_weight() + ")");
                    } else {
                        cf.append("(" + shipping_weight + weight + ")");
                    }
                }
                cf.append("</font><br><br>\r\n");
                // This follows the same precedence as the two-column layout. The hosted address is
                // used only when the script address lacks "shop.pl" and a user name is set, and
                // button maker and custom shop settings then override it in that order.
                if (script_address.getText().indexOf("shop.pl") == -1 && !paypal_value[55].getText().trim().equals("")) {
                    x_Logo_URL.setText("http://www.shop.example/shop3/shop.pl");
                    if (paypal_value[55].getText().trim().equals("TestShopAccount")
                            || paypal_value[55].getText().trim().equals("shop3test")) {
                        x_Logo_URL.setText("http://www.shop.example/shop3/" + paypal_value[55].getText().trim()
                                + "/shop.pl");
                    }
                }
                if (button_maker_mode && registered) {
                    x_Logo_URL.setText("https://www.shop.example/shop3/shop.pl");
                }
                if (button_maker_mode && !registered) {
                    x_Logo_URL.setText("https://www.shop.example/shop3/TestShopAccount/shop.pl");
                }
                if (custom_button_maker) {
                    x_Logo_URL.setText(custom_shop);
                }
                bb.append("<form method='POST' action='" + x_Logo_URL.getText().trim() + "'");
                if (paypal) {
                    bb.append(form_target + "onsubmit=\"paypal=window.open('" + x_Logo_URL.getText().trim()
                            + "','paypal','width=" + order_width + ",height=" + order_height
                            + ",status=yes,location=no,menubar=no,scrollbars=yes,resizable=yes');paypal.focus();\" ");
                } else {
                    bb.append(shop_target);
                }
                bb.append(">");
                if (!paypal && !paypal_value[55].getText().trim().equals("")) {
                    bb.append("<input type='hidden' name='username' value='" + html_encode(paypal_value[55].getText())
                            + "'>\r\n");
                }
                boolean menus = false;
                boolean skipline = false;
                int begin_menu = 5;
                if (paypal || alt_pay) {
                    begin_menu = 6;
                }
                for (int m = 6; m < 10; m++) {
                    // The names are compacted as in the two-column layout. An empty menu field
                    // raises begin_menu, so used menus are numbered from 1 in shop mode and from 0
                    // with PayPal, matching the menu_no counting in the onclick check below.
                    String menu = f_value(c_cat, m + 1);
                    if (g_value(menu, 1).trim().equals("")) {
                        begin_menu++;
                    }
                    if (!g_value(menu, 1).trim().equals("")) {
                        skipline = true;
                        if (menu.indexOf('$') != -1) {
                            menus = true;
                        }
                        if (menu.indexOf('\u00a3') != -1) {
                            menus = true;
                        }
                        if (menu.indexOf('\u00ac') != -1) {
                            menus = true;
                        }
                        if (menu.indexOf('\u20ac') != -1) {
                            menus = true;
                        }
                        if (!f_value(c_cat, 7).trim().equals("") && !f_value(c_cat, 8).trim().equals("")
                                && !f_value(c_cat, 9).trim().equals("") && !f_value(c_cat, 10).trim().equals("")) {
                            menus = true;
                        }
                        if (!paypal) {
                            bb.append("<input type='hidden' name='m" + (m - begin_menu) + "' value='"
                                    + label[m].getText() + "'>");
                        }
                        bb.append("<select name='" + menu_str + (m - begin_menu) + "' size='1' "
                                + "style='background-color: #" + convert_rgb(colors[3]) + "; color: #"
                                + convert_rgb(colors[4]) + ";'>\r\n"
                                + "<option value='Select " + label[m].getText() + "'>Select "
                                + label[m].getText() + "</option>\r\n");
                        for (int n = 1; !g_value(menu, n).trim().equals(""); n++) {
                            String euro_find = g_value(menu, n);
                            euro_find = html_encode(euro_find);
                            if (euro_find.indexOf('\u20ac') != -1) {
                                int euro = euro_find.indexOf('\u20ac');
                                euro_find = euro_find.replace('\u20ac', ' ');
                                euro_find = euro_find + " ";
                                euro_find = euro_find.substring(0, euro) + "&#8364;" + euro_find.substring(euro + 1);
                                euro_find = euro_find.trim();
                            }
                            if (euro_find.indexOf('\u00a3') != -1) {
                                int euro = euro_find.indexOf('\u00a3');
                                euro_find = euro_find.replace('\u00a3', ' ');
                                euro_find = euro_find + " ";
                                euro_find = euro_find.substring(0, euro) + "&#163;" + euro_find.substring(euro + 1);
                                euro_find = euro_find.trim();
                            }
                            bb.append("<option value='" + euro_find + "'>" + euro_find + "</option>\r\n");
                        }
                        bb.append("</select>\r\n");
                    }
                    if ((paypal || alt_pay) && !g_value(menu, 1).trim().equals("")) {
                        bb.append("<input type='hidden' name='on" + (m - begin_menu) + "' value='" + label[m].getText()
                                + "'>");
                    }
                }
                // This layout leaves a blank line below the menus, whereas the other layouts use a
                // single break.
                if (skipline) {
                    bb.append("<br><br>");
                }
                if (!paypal && !alt_pay) {
                    if (show_hide_qty.getSelectedIndex() == 1) {
                        bb.append("<input type='hidden' name='qty' value='1'>");
                    } else {
                        bb.append("Qty <input type='text' name='qty' size='3' value='1'>");
                    }
                } else if (show_hide_qty.getSelectedIndex() == 1) {
                    bb.append("<input type='hidden' name='quantity' value='1'>");
                } else {
                    bb.append("Qty <input type='text' name='quantity' size='3' value='1'>");
                }
                bb.append("&nbsp;<input type='submit' ");
                if (menus && (paypal || alt_pay) || !f_value(c_cat, 7).trim().equals("")
                        || !f_value(c_cat, 8).trim().equals("") || !f_value(c_cat, 9).trim().equals("")
                        || !f_value(c_cat, 10).trim().equals("")) {
                    // each menu must have an option chosen before the item is ordered
                    bb.append("onclick='");
                    int menu_no = 0;
                    String menu = "os";
                    if (!paypal && !alt_pay) {
                        menu = "menu_";
                        menu_no = 1;
                    } else {
                        menu = "os";
                    }
                    // This is the same check as in the two-column layout: each used menu must be
                    // moved off its "Select ..." option. The counter skips empty fields so it
                    // addresses the same compacted names as the selects above.
                    if (!f_value(c_cat, 7).trim().equals("")) {
                        bb.append("if(" + menu + menu_no + ".selectedIndex==0){alert(" + menu + menu_no
                                + ".options[0].value);" + menu + menu_no + ".focus();return(false);}");
                        menu_no++;
                    }
                    if (!f_value(c_cat, 8).trim().equals("")) {
                        bb.append("if(" + menu + menu_no + ".selectedIndex==0){alert(" + menu + menu_no
                                + ".options[0].value);" + menu + menu_no + ".focus();return(false);}");
                        menu_no++;
                    }
                    if (!f_value(c_cat, 9).trim().equals("")) {
                        bb.append("if(" + menu + menu_no + ".selectedIndex==0){alert(" + menu + menu_no
                                + ".options[0].value);" + menu + menu_no + ".focus();return(false);}");
                        menu_no++;
                    }
                    if (!f_value(c_cat, 10).trim().equals("")) {
                        bb.append("if(" + menu + menu_no + ".selectedIndex==0){alert(" + menu + menu_no
                                + ".options[0].value);" + menu + menu_no + ".focus();return(false);}");
                        menu_no++;
                    }
                    if (menus && (paypal || alt_pay)) {
                        bb.append("amount.value=parseFloat(" + item_price + ")");
                        menu_no = 0;
                        if (!f_value(c_cat, 7).trim().equals("")) {
                            bb.append("+parseFloat(scan(os" + menu_no + ".options[os" + menu_no
                                    + ".selectedIndex].value))");
                            menu_no++;
                        }
                        if (!f_value(c_cat, 8).trim().equals("")) {
                            bb.append("+parseFloat(scan(os" + menu_no + ".options[os" + menu_no
                                    + ".selectedIndex].value))");
                            menu_no++;
                        }
                        if (!f_value(c_cat, 9).trim().equals("")) {
                            bb.append("+parseFloat(scan(os" + menu_no + ".options[os" + menu_no
                                    + ".selectedIndex].value))");
                            menu_no++;
                        }
                        if (!f_value(c_cat, 10).trim().equals("")) {
                            bb.append("+parseFloat(scan(os" + menu_no + ".options[os" + menu_no
                                    + ".selectedIndex].value))");
                            menu_no++;
                        }
                        bb.append(";");
                        bb.append(";amount.value = round(amount.value);return true;");
                        // This runs after the price is embedded in the onclick text. The hidden
                        // amount then goes out as "0" and is replaced when the button is clicked.
                        item_price = "0";
                    }
                    bb.append("' ");
                }
                bb.append("value='" + add_to_cart + "' name='B1' style='background-color: #" + convert_rgb(colors[5])
                        + "; color: #" + convert_rgb(colors[6]) + "; font-weight: bold'");
                bb.append(">\r\n");
                if (!paypal) {
                    bb.append("&nbsp;<input type='submit' ");
                    bb.append("value='" + view_cart + "' name='B2' style='background-color: #" + convert_rgb(colors[5])
                            + "; color: #" + convert_rgb(colors[6]) + "; font-weight: bold'>\r\n");
                }
                String url_string = x_Logo_URL.getText();
                if (paypal || alt_pay) {
                    url_string = "https://" + paypal_sandbox.getSelectedItem()
                            + "/cgi-bin/webscr?cmd=_cart&display=1&business="
                            + URLEncoder.encode(business_name.getText().trim());
                }
                String paypal_view = " onclick=\\\"paypal=window.open('" + url_string
                        + "','paypal','width=944,height=422,status=yes,location=no,menubar=no,scrollbars=yes,resizable=yes');paypal.focus()\\\">\")</script";
                String paypal_url = "<noscript><font face='Arial' size='3'><a target='paypal' href='" + url_string
                        + "'>View Order</a></font></noscript>";
                // In this layout the script-written View Order button is followed by a noscript
                // link, so the cart can still be opened without JavaScript.
                if (paypal) {
                    bb.append("&nbsp;<script>document.write(\"<input type='button' value='" + view_cart
                            + "' name='dis' style='background-color: #" + convert_rgb(colors[5]) + "; color: #"
                            + convert_rgb(colors[6]) + "; font-weight: bold'");
                    bb.append(paypal_view + ">" + paypal_url + "\r\n");
                    if (paypal) {
                        bb.append("<br>");
                    }
                    if (menus) {
                        bb.append("<br><noscript>Please enable Javascript to order this item</noscript>");
                    }
                }
                if (paypal) {
                    cf.append("<input type='hidden' name='business' value='"
                            + html_encode(business_name.getText().trim()) + "'>\r\n"
                            + "<input type='hidden' name='add' value='1'>\r\n"
                            + "<input type='hidden' name='cmd' value='_cart'>\r\n"
                            + "<input type='hidden' name='currency_code' value='"
                            + g_value(currency.getSelectedItem(), 2) + "'>\r\n"
                            + "<input type='hidden' name='lc' value='" + buyers_currency + "'>\r\n"
                            + "<input type='hidden' name='bn' value='" + html_encode("BN_CODE_PLACEHOLDER") + "'>\r\n"
                            + image_url + can_pay + suc_pay + no_note + no_shipping);
                }
                bb.append("<input type='hidden' name='" + id_str + "' value='" + id + "'>\r\n"
                        + "<input type='hidden' name='" + add_to_order_str + "' value='" + item_name + "'>\r\n"
                        + "<input type='hidden' name='" + item_price_str + "' value='" + item_price + "'>\r\n");
                if (!paypal) {
                    if (!f_value(c_cat, 5).trim().equals("")) {
                        bb.append("<input type='hidden' name='pic' value='" + html_encode(f_value(c_cat, 5)) + "'>\r\n");
                    }
                    bb.append("<input type='hidden' name='" + weight_str + "' value='" + weight + "'>\r\n");
                }
                if (!paypal) {
                    String tax_string_2 = "";
                    if (!paypal) {
                        for (int n = 0; n < tax_size; n++) {
                            tax_string_2 = tax_string_2 + tax_name[n].getText().replace(',', ' ').trim() + ","
                                    + tax_value[n].getText().replace(',', ' ').trim() + ",";
                        }
                        tax_rates.setText(tax_string_2);
                    }
                }
                String junior_test = "";
                if (test_drop.getSelectedIndex() == 0) {
                    junior_test = "100";
                }
                if (test_drop.getSelectedIndex() == 1) {
                    junior_test = "101";
                }
                if (test_drop.getSelectedIndex() == 2) {
                    junior_test = "0";
                }
                bb.append("</form>\r\n");
                cf.append(bb.toString());
                System.out.println("cc" + place);
                // In this layout the copied button follows the selection in words.
                if (words.getSelectedIndex() == place) {
                    buy_button_html.setText(bb.toString());
                }
                cf.append("</font>\r\n");
                if (store_a == 0 && !f_value(c_cat, 5).trim().equals("")) {
                    cf.append("</td><td valign='top' width = '400'>");
                    if (!f_value(c_cat, 11).trim().equals("")) {
                        cf.append("<a href='" + html_encode(f_value(c_cat, 11)) + "' target='_blank'>");
                    }
                    cf.append("<img ");
                    if (!f_value(c_cat, 11).trim().equals("")) {
                        cf.append("title='Click to enlarge' onclick='enlarge(\"" + src_encode(f_value(c_cat, 11))
                                + "\");return false;' ");
                    }
                    cf.append("name='popup'\r\nsrc='" + src_encode(f_value(c_cat, 5)) + "'  border='0'>");
                    if (!f_value(c_cat, 11).trim().equals("")) {
                        cf.append("</a>");
                    }
                }
                cf.append("</td></tr>");
                cf.append("</table>\r\n");
                if (expand.getSelectedIndex() > 0) {
                    cf.append("</div>");
                }
            }
        }
        System.out.println("oioiiio");
        // The credit footer is added only for demo shops with more than 7 items, and only on
        // categories whose index is a multiple of 10 (0, 10, 20 and so on). For example, a demo
        // shop with 8 items gets it on its first category but not its second.
        if (sentence.countItems() > 7 && demo_shop && cats.getSelectedIndex() % 10 == 0) {
            if (expand.getSelectedIndex() > 0) {
                if (screen_type.getSelectedIndex() == 0) {
                    cf.append("<div align=\"center\">");
                    cf.append("<table border='0' >\r\n<tr>\r\n");
                } else {
                    cf.append("<div align=\"center\">");
                    cf.append("<table border='0' width='580'>\r\n<tr>\r\n");
                }
                if (screen_type.getSelectedIndex() == 0) {
                    cf.append("<td border='0' width='340'><br><p align='left'>\r\n");
                } else {
                    cf.append("<td border='0' width='290' align='left'><br>\r\n");
                }
            } else {
                cf.append("<br>");
            }
            cf.append("<font face='Times New Roman' size='2' color='#" + convert_rgb(colors[7])
                    + "'><a href='http://www.shop.example/about.html' "
                    + "onClick='window.open(\"http://www.shop.example/about.html\",\"win3\",\"width=400,scrollbars,resizable,height=300\"); return false;' "
                    + "style='color:#" + convert_rgb(colors[7]) + "; text-decoration: none'>Shopping Cart</a> "
                    + version_number + "</font>");
            if (expand.getSelectedIndex() > 0) {
                if (screen_type.getSelectedIndex() == 0) {
                    cf.append("</td>\r\n<td width='400'>\r\n</td></tr>\r\n</table>\r\n");
                } else {
                    cf.append("</td>\r\n<td width='290'>\r\n</td></tr>\r\n</table>\r\n");
                }
                cf.append("</div>");
            }
        }
        // These closing tags are written only when the category table is used with vertical
        // categories.
        if (cat_type.getSelectedIndex() == 1 && vertical_catagories.getSelectedIndex() == 1) {
            cf.append("<td></td></tr></table>");
        }
        cf.append("<script type=\"text/javascript\"><!--\r\nversion = \"" + version_number + "ii\";\r\n"
                + "build_date = \"" + day.toGMTString() + "\";\r\n//--></script>\r\n");
        cf.append("</BODY>\r\n</HTML>");
    }

    /**
     * This saves the setup files once, then regenerates every category page in list order, letting
     * only the first one write the shop file.
     */
    private void save_all_categories() {
        setup_jump = true;
        save_setup_files();
        for (int n = 0; n < cats.countItems(); n++) {
            // Each category's items are loaded into the lists before saving. The file name
            // replaces spaces with underscores, so "Garden Tools" loads "Garden_Tools.html".
            refill(user_dir, cats.getItem(n).replace(' ', '_') + cat_ext);
            // only the first category writes the shop file
            if (n > 0) {
                save_shop = false;
            }
            save_file(cats.getItem(n));
            // The flag is restored after every save, so it is true again once the loop ends. The
            // first category still saves with whatever value the flag had on entry.
            save_shop = true;
        }
        // The selected category is reloaded last, so the lists show what the user was editing
        // rather than the final category saved.
        refill(user_dir, cats.getSelectedItem().replace(' ', '_') + cat_ext);
    }
}
