package unnamed;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Frame;
import java.awt.List;
import java.awt.TextArea;
import java.awt.TextField;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Date;

/**
 * A Frame whose AWT controls hold every store setting. save_file reads them to write one catalogue
 * page plus the Perl scripts the page posts to.
 */
public class store extends Frame implements ResultProcessor
{
	/**
	 * Size of the window PayPal forms open on submit. The view-order button uses a fixed 944 by
	 * 422 instead.
	 */
	int order_width = 944;
	int order_height = 422;
	/**
	 * Own-script forms open in the top frame.
	 */
	private String shop_target = " target='_top'";
	private TextArea discount_box = new TextArea("", 20, 20);
	private TextField min_order = new TextField("", 5);
	/**
	 * The leading and trailing spaces matter: the text is placed directly between the action
	 * attribute and onsubmit.
	 */
	String form_target = " target='paypal' ";
	boolean payoffline = true;
	boolean textbox1 = false;
	boolean button_maker_mode = false;
	boolean custom_button_maker = false;
	String custom_shop = "";
	boolean fable = false;
	boolean mod_perl_test = false;
	boolean save_shop = true;
	boolean registered = false;
	boolean demo_shop = false;
	boolean hardlink = false;

	// version
	String version_number=" 3.97e";
	private int store_a = 1;
	private String cat_ext = ".html";
	String foreground = "black";
	/**
	 * Only the name of this path is checked.
	 */
	File ie = new File("/Program Files/Internet Explorer/iexplore.exe");
	private int tax_size = 12;
	/**
	 * 100 slots, but only the first tax_size are read, and each of those must hold a TextField.
	 */
	private TextField[] tax_name = new TextField[100];
	private TextField[] tax_value = new TextField[100];

	/**
	 * Indices used in this file run from 0 to 80. Index 55 supplies the username input.
	 */
	private TextField[] paypal_value = new TextField[90];

	public static boolean paypal = false;
	public boolean paypal_weight = true;

	private TextField worldpay_account_id = new TextField("", 25);
	private TextField business_name = new TextField("", 25);
	private Choice shipping_address = new Choice();
	private Choice note = new Choice();
	private Choice paypal_sandbox = new Choice();
	private Choice google_sandbox = new Choice();
	private Choice paypal_pro_sandbox = new Choice();
	private Choice paypal_uk_test = new Choice();
	private Choice paymentaction = new Choice();
	private Choice payoffline_url = new Choice();
	private Choice paypal_shipping= new Choice();

	private TextField logo = new TextField("", 25);
	private TextField successful = new TextField("", 25);
	private TextField cancel_payment = new TextField("", 25);
	private Choice authorize_testmode = new Choice();
	private TextField x_Logo_URL = new TextField("", 25);
	private TextField authorize_user_name = new TextField("", 25);
	private TextField epdq_name = new TextField("100", 25);
	private TextField nochex_email = new TextField("100", 25);
	private TextField store_name = new TextField("", 25);
	private Choice vat_post = new Choice();
	private Choice html_order_form = new Choice();
	private Choice post_order_form = new Choice();
	private Date day = new Date();
	/**
	 * Number of label titles written to the page header.
	 */
	private int no_of_fields = 8;
	/**
	 * Prefix for every file read or written. It is concatenated directly, so it needs a trailing
	 * separator when non-empty.
	 */
	public static String user_dir = "";
	private String add_to_cart = "Add to Order";
	private String view_cart = "View Order";
	/**
	 * One line per item, with fields separated by '|'.
	 */
	private List sentence = new List();
	private Choice currency = new Choice();

	private Choice auth_mode = new Choice();
	private Choice epdq_auth_mode = new Choice();
	private Choice weight_symbol = new Choice();

	private Choice cat_type = new Choice();
	private Choice screen_type = new Choice();
	private Choice expand = new Choice();
	private Choice show_hide_qty = new Choice();
	private Choice vertical_catagories = new Choice();
	private Choice cats = new Choice();
	private TextArea post_box = new TextArea("", 6, 64, 1);
	private TextField adv_text3 = new TextField("", 25);
	private TextField tax_rates = new TextField("", 30);
	private TextField perl_address = new TextField("", 25);
	private TextField pk_field = new TextField("", 10);
	private TextField script_address = new TextField("", 25);

	private Choice method_drop = new Choice();
	private Checkbox authorize_checkbox = new Checkbox("");
	private Choice worldpay_drop = new Choice();
	private Choice barclay_drop = new Choice();
	private Choice epdq_drop = new Choice();
	private Choice nochex_drop = new Choice();
	private Choice payoffline_drop = new Choice();
	private Choice authorize_x_type_drop = new Choice();
	private Choice authorize_url_drop = new Choice();
	private Choice aim_check_drop = new Choice();
	private Choice fargo_cc_drop = new Choice();
	private Choice fargo_check_drop = new Choice();
	private Choice protx_drop = new Choice();
	private Choice pay_drop = new Choice();

	private Choice google_drop = new Choice();
	private Choice express_drop = new Choice();
	private Choice pro_drop = new Choice();
	private Choice pro_uk_drop = new Choice();
	private Choice aim_drop = new Choice();
	private Choice fastpay_drop = new Choice();
	private Choice image_pos = new Choice();
	/**
	 * One entry per type-0 menu. Index 1 selects a text box instead of a select.
	 */
	private Choice[] menu_array = new Choice[6];

	private Choice test_drop = new Choice();
	private Choice[] color_array = new Choice[9];

	static TextField[] field;
	/**
	 * label needs at least 14 entries: 0 to no_of_fields-1 for the header and 6 to 13 for menu
	 * titles.
	 */
	private TextField[] label;
	/**
	 * 0 background, 1 name and price, 2 description, 3 and 4 menu background and text, 5 and 6
	 * button background and text, 7 demo link.
	 */
	private Color[] colors;
	private boolean use_shipping_weight = false;
	private boolean show_weights = false;
	/**
	 * Printed before the weight when use_shipping_weight is set.
	 */
	private String shipping_weight = "Po &amp; Pk. &pound;";

// fonts
	String table_font = "<font face='Arial' size='3'>";
	/**
	 * Ends after '#'; callers append the hex colour and "'>".
	 */
	String item_font = "<font size='3' color='#";


// store page creation code, writes the page for the given store name and the perl scripts
	private void save_file (String dialog_name)
	{
		
		// cat_name will be catagory or store page name
		String cat_name = dialog_name;
		
		// dialog_name will be file or store page name
		dialog_name = user_dir + (dialog_name + cat_ext).replace(' ', '_');

		// access a user produced store page template file
		boolean error2a = false;
		// save_file builds one store page in cf, writes it under user_dir, and then, while
		// save_shop is true, regenerates the Perl scripts selected by the payment drops. Spaces in
		// the file name become underscores: "Garden Tools" is written as user_dir +
		// "Garden_Tools.html", while cat_name keeps the spaces for the title.
		String line2a = "";
		StringBuffer linebuffer2a = new StringBuffer ();

		try
		{
			// The template path is whatever adv_text3 holds. Any read error switches the page to
			// the built-in head and body below.
			DataInputStream is = new DataInputStream (new FileInputStream (adv_text3.getText ()));

			// Every line is re-terminated with CRLF, so the template's own line endings are not
			// kept.
			while ((line2a = is.readLine ()) != null)
				linebuffer2a.append (line2a + "\r\n");

			is.close ();
		} catch (IOException e)
		{
			error2a = true;
			System.out.println ("Template not found: " + adv_text3.getText ());
		}

		// file loaded from template extract sections
		String footer = "";

		// Header will be modified to add non existent items like JavaScript
		String header = "";
		if (error2a == false)
		{
			String line2242a = linebuffer2a.toString ();
			int y2a = 0;

			try
			{
				// extract HTML header from template
				y2a = line2242a.indexOf ("</title>");

				// The header starts at "</title>", so the template's title text is dropped and its
				// closing tag ends the "<TITLE>... Shopping Cart" written later. Only the
				// all-lower and all-upper case forms are found.
				if (y2a == -1) y2a = line2242a.indexOf ("</TITLE>");
				// error2a is set before substring(-1) throws, so a template with no title end
				// still falls back to the built-in layout.
				if (y2a == -1) error2a = true;

				header = line2242a.substring (y2a);

				// extract html footer from template
				// trap inadvisable use of shopping cart words
				y2a = header.indexOf ("shopping_cart");

				// "shopping_cart" (13 characters, three case forms) marks where the items go. The
				// header keeps the text before it and the footer the text after it.
				if (y2a == -1) y2a = header.indexOf ("Shopping_Cart");
				if (y2a == -1) y2a = header.indexOf ("SHOPPING_CART");

				// error2a is set before the substrings fail, so the catch below leaves the page in
				// fallback mode.
				if (y2a == -1) error2a = true;
				footer = header.substring (y2a + 13);
				header = header.substring (0, y2a);

				// write catagory table
				if (cat_type.getSelectedIndex () == 1) header += write_cat_table ();
			}
			catch (Exception e)
			{
				// Failures here matter only through error2a, which is already set for the
				// missing-title and missing-marker cases.
				;
			}

		}

		// ensure strings empty
		String id = "";
		String item_name = "";
		String weight = "";
		String item_price = "";
		String description = "";
		String c_cat = "";

		String html_currency = g_value (currency.getSelectedItem (), 3);

		// Symbols become entities so writeBytes can store them. Currency indices 1 and 5 override
		// whatever g_value returned.
		if (html_currency.equals ("\u20ac")) html_currency ="&euro;";
		if (currency.getSelectedIndex() == 1) html_currency ="&#163;";
		if (currency.getSelectedIndex() == 5) html_currency ="&yen;";

		int place = 0;
		String red, blue, green;
//	  convert background color to #rrggbb format
		Color col_bg = colors[0];

		int int_r = col_bg.getRed ();
		int int_g = col_bg.getGreen ();
		int int_b = col_bg.getBlue ();

		// Each channel is padded to two hex digits: Color(255, 8, 0) gives "ff", "08" and "00",
		// written as BGCOLOR "#ff0800".
		red = Integer.toString (int_r, 16);
		if (red.length () == 1) red = "0" + red;
		blue = Integer.toString (int_b, 16);
		if (blue.length () == 1) blue = "0" + blue;
		green = Integer.toString (int_g, 16);
		if (green.length () == 1) green = "0" + green;

		// stringbuffer cf used to build up store page
		StringBuffer cf = new StringBuffer ();

		/**
		 * V3 SSC cookie
		 */
		// constructed from SSC cookie format
		// <!--field title 1|field title 2| ... |v3-ssc-->

		String titles2 = "<!--";

		// The header comment lists the first no_of_fields label titles separated by '|'. A '|'
		// inside a title becomes a space and an empty title a single space, so positions stay
		// fixed: "Name", "" and "Price" give <!--Name| |Price|... ending in v3-ssc-->.
		for (int nn = 0;nn<no_of_fields;nn++)
			{
			String temp_title = (label[nn].getText().trim().replace('|',' '));
			if (temp_title.equals("")) temp_title = " ";
			titles2 += temp_title + '|';
			}


		titles2 += "v3-ssc-->\r\n";

		// add in catagory titles
		for (int n = 0; n < sentence.countItems (); n++)
		{

			String f40 = (sentence.getItem (n));
			// Trailing separators are stripped, and a line with none left gets one back.
			// "Pen|1.50||" is stored as <!--Pen|1.50--> and "Pen" as <!--Pen|-->.
			while(f40.substring(f40.length()-1, f40.length()).equals("|"))
				f40 = f40.substring(0,f40.length()-1);

			// Ensure the line contains |
			if (f40.indexOf('|') == -1) f40 += '|';
			titles2 += "<!--" + f40 + "-->\r\n";
		}

		String t1 = script_address.getText ().trim ();

		// Backslashes become slashes so a Windows path typed into script_address reads as a URL
		// path.
		t1 = t1.replace ('\\', '/');

		// The form action is decided in steps, each later one winning: the script address or
		// hosted address, then the button-maker addresses, then custom_shop, then the PayPal
		// address further down.
		if ((script_address.getText ().indexOf ("shop.pl") == -1) && (paypal_value[55].getText ().trim ().equals ("") == false))
		{
			x_Logo_URL.setText ("http://www.cart-host.example/shop3/shop.pl");

			if (paypal_value[55].getText ().trim ().equals ("TestOnlineStore") ||
				paypal_value[55].getText ().trim ().equals ("shop3test"))
						x_Logo_URL.setText ("http://www.cart-host.example/shop3/" + paypal_value[55].getText ().trim () + "/shop.pl");
		}
		else
		{
			x_Logo_URL.setText (t1);
		}

		// create registered button maker working address
		if (button_maker_mode && (registered == false))
			x_Logo_URL.setText ("https://www.cart-host.example/shop3/TestOnlineStore/shop.pl");

		if (button_maker_mode && registered)
			x_Logo_URL.setText ("https://www.cart-host.example/shop3/shop.pl");

		if (custom_button_maker)
			x_Logo_URL.setText (custom_shop);
		
		boolean alt_pay = false;

		// buyer currency for paypal
		String buyers_currency = "US";
		// The lc value follows the currency code. EUR also maps to GB, and anything unlisted stays
		// US.
		String currency_code = g_value (currency.getSelectedItem (), 2);

		if (currency_code.equals ("GBP")) buyers_currency = "GB";
		if (currency_code.equals ("JPY")) buyers_currency = "JP";
		if (currency_code.equals ("EUR")) buyers_currency = "GB";
		if (currency_code.equals ("CAD")) buyers_currency = "CA";
		if (currency_code.equals ("AUD")) buyers_currency = "AU";

		// Paypal Image
		String image_url = "";

		// These hidden PayPal inputs are built once and repeated in every item form.
		if (logo.getText ().trim ().equals ("") == false)
		image_url = "<input type='hidden' name='cpp_header_image' value='" + html_encode (logo.getText ())
						+ "'>" + "\r\n";

		// Paypal cancel payment url
		String can_pay = "";

		if (cancel_payment.getText ().trim ().equals ("") == false)
			can_pay = "<input type='hidden' name='cancel_return' value='" + html_encode (cancel_payment.getText ())
						+ "'>" + "\r\n";

		// Paypal, success page url
		String suc_pay = "";

		if (successful.getText ().trim ().equals ("") == false)
			suc_pay = "<input type='hidden' name='return' value='" + html_encode (successful.getText ()) + "'>"
						+ "\r\n";

		// Paypal, note and shipping address

		String no_note = "";

		// no_note and cn are exclusive. "No" sends no_note=1; otherwise the prompt text from
		// paypal_value[0] is sent as cn when present.
		if (note.getSelectedItem ().equals ("No"))
			no_note = "<input type='hidden' name='no_note' value='1'>" + "\r\n";
		else if (paypal_value[0].getText ().trim ().equals ("") == false)
				no_note = "<input type='hidden' name='cn' value='" + html_encode (paypal_value[0].getText ())
							+ "'>" + "\r\n";

		String no_shipping = "";

		// Shipping index 0 sends no_shipping=1, index 2 sends 2, and index 1 sends nothing.
		if (shipping_address.getSelectedIndex () == 0)
						no_shipping = "<input type='hidden' name='no_shipping' value='1'>" + "\r\n";

		if (shipping_address.getSelectedIndex () == 2)
				no_shipping = "<input type='hidden' name='no_shipping' value='2'>" + "\r\n";

		// Change Paypal URL
		if (paypal || alt_pay)
		{
			// This overrides every earlier action address whenever paypal is set.
			x_Logo_URL.setText ("https://" + paypal_sandbox.getSelectedItem () + "/cgi-bin/webscr");
		}

		String id_str = "id";
		String add_to_order_str = "add_to_order";
		String item_price_str = "item_price";
		String weight_str = "weight";
		String menu_str = "menu_";

		// Field names switch to the PayPal cart names, and menu_str becomes "os" so selects are
		// named os0, os1 and so on.
		if (paypal || alt_pay)
		{
			id_str = "item_number";
			add_to_order_str = "item_name";
			item_price_str = "amount";
			weight_str = "weight";
			menu_str = "os";
		}

		if (color_array[0].getSelectedItem ().equals ("Black")) foreground = "white";

		if (color_array[0].getSelectedItem ().equals ("Blue")) foreground = "white";

		if (color_array[0].getSelectedItem ().equals ("Red")) foreground = "white";

		
		// IE ability to turn off active content warning
		String demo_string = "";

		String internet_content = "";

		// File.getName looks only at the path text, so this holds for the preset path whether or
		// not the file exists.
		if (ie.getName ().indexOf ("explore") > -1)
				internet_content = "<!-- saved from url=(0014)about:internet -->\r\n";

		System.out.println(ie.getName() + " " + System.getProperty("os.name"));

		String pre_header = "<HTML>";

		if (error2a == false)
		{
			String template_header = linebuffer2a.toString ();
			int y2a = 0;

			try
			{
				// pre_header keeps the template's opening html tag with its attributes, up to the
				// first '>' after it.
				y2a = template_header.indexOf ("<html");

				if (y2a == -1) y2a = template_header.indexOf ("<HTML");

				if (y2a != -1) y2a = template_header.indexOf (">", y2a);
				pre_header = template_header.substring (0, y2a + 1);
				// Without a '>' indexOf gives -1, substring(0, 0) gives "", and this line restores
				// the plain tag.
				if (y2a == -1) pre_header = "<HTML>";
			}
			catch (Exception e)
			{
				pre_header = "<HTML>";
			}
		}

		// common start of store page up to <body>

		cf.append (pre_header + "\r\n"+internet_content+"<!--SSC-3-Begin-->"+"\r\n"+titles2+"<!--SSC-3-End-->" + "\r\n" + "<HEAD>" + "\r\n" + "<meta http-equiv='imagetoolbar' content='no'>" + "\r\n" + "<SCRIPT LANGUAGE='JavaScript'>" + "\r\n" + "<!--" +"\r\n"+"var win=null;"+"\r\n"+"var msie=false;"+"\r\n"+"var icount=0;"+"\r\n"+"if(navigator.appName.indexOf('Internet Explorer')>-1 && window.location.protocol=='file:')msie=true;" + "\r\n");

		// function to open enlarged image window
		cf.append ("function enlarge(image)\r\n   {\r\n   if(msie){alert('Enlarge Image only works after the store has been uploaded to your website. See instructions on how to do this');return;}\r\n   win2=window.open('','win2','width=500,height=500,location=no,menubar=no,scrollbars=no,resizable=yes');\r\n   win2.focus();\r\n   win2.document.open();\r\n   win2.document.writeln('<HTML>');\r\n   win2.document.writeln('<HEAD>');\r\n   win2.document.writeln('<meta http-equiv=\"imagetoolbar\" content=\"no\">');\r\n   win2.document.writeln('<TITLE>Shopping Cart</TITLE>');\r\n   win2.document.writeln('</HEAD>');\r\n   win2.document.write('<');\r\n   win2.document.writeln('BODY topmargin=\"0\" leftmargin=\"0\">');\r\n   win2.document.write('<p align=\"center\"><img onclick=\"self.close();\" title=\"Click to close window\" onload = \"if(popup.height<740)resizeTo(popup.width+38,popup.height+80);\" name=\"popup\" src=\"');\r\n   win2.document.write(image);\r\n   win2.document.writeln('\"></p>');\r\n   win2.document.writeln('</BODY>');\r\n   win2.document.writeln('</HTML>');\r\n   win2.document.close();\r\n   }\r\n");

		// function to open item information window
		cf.append ("function info(text,i,p,w,id)\r\n   {\r\n   if(msie){alert('Info only works after the store has been uploaded to your website. See instructions on how to do this');return;}\r\n   win2=open('','win2','width=300,height=200,location=no,menubar=no,scrollbars=yes,resizable=yes');\r\n   win2.focus();\r\n   win2.document.open();\r\n   win2.document.writeln('<HTML>');\r\n   win2.document.writeln('<HEAD>');\r\n   win2.document.writeln('<TITLE>Shopping Cart</TITLE>');\r\n   win2.document.writeln('</HEAD>');\r\n   win2.document.write('<');\r\n   win2.document.writeln('BODY topmargin=\"0\" leftmargin=\"0\" onload=\"javascript:this.focus()\">')\r\n   win2.document.writeln('<font face=\"Arial\" size=\"2\">');\r\n   win2.document.write(text);\r\n   win2.document.writeln('<p><button style=\"font-size:10;background-color:#"+convert_rgb(colors[5])+";color:#"+convert_rgb(colors[6])+";\"" + "onclick=\"self.close();\">Close</button></p>');"+"\r\n"+"   win2.document.writeln('</font>');"+"\r\n"+"   win2.document.writeln('</BODY>');"+"\r\n"+"   win2.document.writeln('</HTML>');"+"\r\n"+"   win2.document.close();"+"\r\n"+"   }"+"\r\n");

		// round(12.3456) is Math.round(1234.56)/100 = 12.35.
		cf.append (" function round(number){\r\nreturn Math.round(number*Math.pow(10,2))/Math.pow(10,2);}\r\n");

		// scan() takes the number after the first $, pound or euro sign in an option text and
		// stops at the first character that is not a digit or '.'. It returns 0 when there is
		// none, and negates the value when a "-$" style pair appears anywhere. A positive result
		// stays a string, so callers wrap it in parseFloat. "Large +$2.50" gives "2.50" and "Small
		// -$1.00" gives -1.
		cf.append ("function scan(cc_number)\r\n{\r\nif(cc_number==null)cc_number = \"\";\r\ntestc=0;\r\nnew_ccnumber=\"\";\r\ncclen = cc_number.length;\r\nif((cc_number.indexOf(\"$\") != -1) || (cc_number.indexOf(\"\\u00A3\") != -1) || (cc_number.indexOf(\"\\u20ac\") != -1))\r\n{\r\nstartc = cc_number.indexOf(\"$\")+1;\r\nif(startc==0)startc = cc_number.indexOf(\"\\u00A3\")+1;\r\nif(startc==0)startc = cc_number.indexOf(\"\\u20ac\")+1;\r\nfor(n=startc;n<cclen;n++)\r\n   {\r\n   tc = cc_number.substring(n,n+1);\r\n   if(tc == \"0\" || tc == \"1\" || tc == \"2\" ||tc == \"3\" || tc == \"4\" ||tc == \"5\" || tc == \"6\"  || tc == \"7\" || tc == \"8\" || tc == \"9\" || tc == \".\" )\r\n   new_ccnumber = new_ccnumber + tc;\r\n   else\r\n   n = cclen;\r\n   }\r\n}\r\nif(new_ccnumber == \"\")new_ccnumber=0;\r\nif((cc_number.indexOf(\"-$\") != -1) || (cc_number.indexOf(\"-\\u00A3\") != -1) || (cc_number.indexOf(\"-\\u20ac\") != -1))\r\n{\r\nreturn -new_ccnumber;\r\n}\r\nreturn new_ccnumber;\r\n}\r\n// -->" + "\r\n"+"</SCRIPT>" + "\r\n");


		// Deafult title construction
		cf.append ("<TITLE>" + cat_name + " Shopping Cart");
		// In template mode the header begins with "</title>", which closes the title opened just
		// above.
		if (error2a == false)
		{
				cf.append (header);
		}
		else
		{
			cf.append ("</TITLE>" + "\r\n");

			String check_script = "onload=\"if(win==null||win.indexOf('ick ')==-1){alert('Dem'+icount);}\" ";

			check_script = "onload=\"if(win==null||win.indexOf('ick ')==-1){alert('Dem'+icount);}\" ";

			if ((dialog_name.indexOf("Example") > -1) || (demo_shop == false))
			{
						check_script = "";
			}

			// red, green and blue are joined in that order to form #rrggbb.
			cf.append ("</HEAD>" + "\r\n" + "<BODY leftmargin='0' BGCOLOR=\"#" + red + green + blue + "\" "
			+ "VLINK=\"#DD81D1\">" + "\r\n");

			if (cat_type.getSelectedIndex() == 1) cf.append (write_cat_table ());
		}

		// An empty action address gets a visible setup notice on the page.
		if (x_Logo_URL.getText ().trim ().equals (""))
			cf.append ("<span style='background-color: rgb(255,255,255); color: rgb(255,0,0)'>"
						+ "<font face='Arial' size='3' ><br>For the store to work correctly, the shop.pl file"
						+ " must be set up first.<br>" + "<br>Please see instructions<br>" + "<br></font></span>");

//**************** Begin write shopping items************************* //
//new table for each item
		for (place = 0; place < sentence.countItems (); place++)
		{
		// For screen types 1 and 2 the branches below reuse place as their own loop counter and
		// run it past the last item, so this outer loop makes only one pass for them. Only screen
		// type 0 emits one item per outer pass. With 5 items and type 1 the inner loop leaves
		// place at 6, the outer increment makes it 7, and the loop ends.
		c_cat = sentence.getItem(place);   

		// discount quantities
			String discount = html_encode (f_value (c_cat, 6));
			// The discount string is html-encoded before its values are read. Lines are written
			// while positions n+1 and n+2 are both non-empty and stop at the first gap, with one
			// extra <br> only if a line was written.
			String dis_output = "";

			for (int n = 0;n<6;n++)
				{
				if ((g_value (discount, n + 1).equals ("") == false)
												&& (g_value (discount, n + 2).equals ("") == false))
																									{
					dis_output += g_value (discount, n + 1) + "&nbsp;for&nbsp;" + "$"
						+ g_value (discount, n + 2) + "<br>";
					}
				else
					{
					if (n > 0) dis_output +="<br>";
					break;
					}
				}
			
			// Only screen type 0 shows the discount lines. Types 1 and 2 rebuild description from
			// field 12 alone.
			description = dis_output+html_encode (f_value (c_cat, 12));
			id = html_encode (f_value (c_cat, 2));
			item_name = html_encode (f_value (c_cat, 1));
			weight = html_encode (f_value (c_cat, 4));
			item_price = html_encode (f_value (c_cat, 3));

			// An empty price becomes "0.00", which the display code treats as no price.
			if (item_price.trim().equals("")) item_price = "0.00";

			// Ensure fixed price nnnnn.nn
			if (item_price.indexOf ('.') != (item_price.length () - 3)) {

				// Prices not already shaped like nnn.nn are parsed and passed through pounds: "5"
				// is reformatted while "12.50" is left alone. Non-numeric text is kept as encoded.
				// Types 1 and 2 re-read the price and skip this step.
				try {
					double d1 = (new Double (item_price)).doubleValue ();

					item_price = pounds (d1);
				}
				catch(NumberFormatException e) {
					item_price = html_encode (f_value (c_cat, 3));
				}
			}


			if (screen_type.getSelectedIndex() == 2)
			{
				int order_buttons = 1;
				int no_of_divs = 1;

				// (740 - 28) / 1 gives 712 pixels for the single column.
				int div_width = (740-28)/no_of_divs;

 			        for (place = 0; place < sentence.countItems (); place+=no_of_divs)

				// down page width loop

				{

				   if (expand.getSelectedIndex()>0)cf.append ("<div align=\"center\">");
				   // Image and table number (change code for multiple items)
				   cf.append ("<table border='0'  style=' border-top: 2px solid; border-right: 2px solid' width='820' >"+"\r\n"+"<tr>");
				   

				   for (int div = 0;div<no_of_divs;div++)

				        // do not if past end of catagory

					  {
					  // This guards the last row when fewer items remain than columns.
					  if (sentence.countItems()>(place+div))
					     {

					       // Table cell
					       c_cat = sentence.getItem(place+div);
					       id = html_encode (f_value (c_cat, 2).trim());
					       item_name = html_encode (f_value (c_cat, 1).trim());
					       weight = html_encode (f_value (c_cat, 4).trim());
					       item_price = html_encode (f_value (c_cat, 3).trim());

					       if (item_price.trim().equals("")) item_price = "0.00";
					             					       
					       description = html_encode (f_value (c_cat,12).trim());

					       cf.append("\r\n"+"<td  style='padding-left:8; padding-top:8' width ='"+div_width+"' valign='top' align='left'>");

					       // picture with link to enlargment
					       if (f_value (c_cat, 5).trim ().equals ("") == false)
						     {
						     // The large-image link in field 11 is the fallback. With scripts on,
						     // the onclick opens enlarge() and returns false, so the link is not
						     // followed.
						     if (f_value(c_cat, 11).trim().equals("") ==false)
							 {
										cf.append ("<a href='"
											   + html_encode (f_value (c_cat, 11))
											   + "' target='_blank'" + ">");
							 }

						     cf.append ("<img align=\"right\" hspace=\"16\" ");

						     if (f_value(c_cat, 11).trim().equals("") ==false)
							  {
										cf.append ("title='Click to enlarge' onclick='enlarge(\""
											   + src_encode (f_value (c_cat, 11))
											   + "\");return false;' ");
							   }

						     cf.append ("name='popup'"+"\r\n"+"src='" + src_encode (f_value (c_cat, 5))
								    + "'  border='0'>");

						     if (f_value(c_cat, 11).trim().equals("") ==false) cf.append ("</a>");
							}

						cf.append("&nbsp<b><font face=\"Arial\" size=\"2\" color=\"#"+convert_rgb(colors[1])+"\">"+item_name+"</font>"+"</b><br>");					     
						cf.append("<font size='2' face=\"Arial\" color='#"+convert_rgb(colors[2])+"'><br>"+description
							+ "</font>" + "<br>\r\n");
					       cf.append("</td>\r\n");
					     }
				}
					cf.append ("  </tr>");

					cf.append ("\r\n <tr>");

					for (int div = 0;div<no_of_divs;div++)

				        // do not if past end of catagory

					  {
					  if (sentence.countItems()>(place+div))
					     {

					       // Table cell
					       c_cat = sentence.getItem(place+div);
					       id = html_encode (f_value (c_cat, 2).trim());
					       item_name = html_encode (f_value (c_cat, 1).trim());
					       weight = html_encode (f_value (c_cat, 4).trim());
					       item_price = html_encode (f_value (c_cat, 3).trim());

					       if (item_price.trim().equals("")) item_price = "0.00";

					       description = html_encode (f_value (c_cat,12).trim());

					  cf.append("\r\n  <td style='padding-left: 8;' width=\"" + div_width + "\" valign=\"top\" align=\"left\">");
					  cf.append ("<form method='POST' action='" + x_Logo_URL.getText ().trim () +"'");
					  // Own-script forms open at _top. PayPal forms target the named window
					  // 'paypal', which onsubmit opens first at order_width by order_height.
					  if (paypal)
						cf.append (form_target+"onsubmit=\"paypal=window.open('" + x_Logo_URL.getText ().trim ()
							+ "','paypal','width=" + order_width + ",height=" + order_height
							+ ",status=yes,location=no,menubar=no,scrollbars=yes,resizable=yes');paypal.focus();\" ");

					   else
						cf.append (shop_target);

					   cf.append (">");

					   // menus should be shown
					   boolean menus2 = false;
					   boolean skipline = false;

					   for (int m = 6; m < 10; m++) {

					   	String menu = f_value(c_cat, m+1);

					   	// begin_menu is reset for every m here, so names follow the field
					   	// position: fields 7 to 10 always map to os0 to os3, or menu_1 to menu_4
					   	// outside PayPal. The fixed os0..os3 references in the onclick below rely
					   	// on that.
					   	int begin_menu = 5;

						if (paypal || alt_pay) begin_menu = 6;

					   	if (g_value(menu, 1).trim().equals("") == false) {

						    skipline = true;

						    // An option containing any of these four characters marks the item as
						    // priced by its menus (menus2). That switches on the price-summing
						    // onclick for PayPal.
						    if(menu.indexOf('$') != -1) menus2 = true;
						    if(menu.indexOf('\u00a3') != -1) menus2 = true;
						    if(menu.indexOf('\u00ac') != -1) menus2 = true;
						    if(menu.indexOf('\u20ac') != -1) menus2 = true;

						    // Four filled menus also set menus2, even without any symbol.
						    if (f_value(c_cat, 7).trim().equals("") == false
						    	&& f_value(c_cat, 8).trim().equals("") == false
							&& f_value(c_cat, 9).trim().equals("") == false
							&& f_value(c_cat, 10).trim().equals("") == false) menus2 = true;

						    // Outside PayPal a hidden m<n> carries the menu title next to the
						    // menu_<n> choice. PayPal gets the title as on<n> after the select.
						    if (paypal == false) cf.append("<input type='hidden' name='m"+(m-begin_menu)+"' value='"+ label[m].getText()+"'>");

						    cf.append("<select name='" + menu_str + (m-begin_menu) + "' size='1'"+" style='font-size:12; background-color: #"+convert_rgb(colors[3])+"; color: #"+convert_rgb(colors[4])+";"+"'>"+"\r\n");

						    // options
						   cf.append("<option value='" + "Select " +label[m].getText()+"'>"+"Select "+ label[m].getText()+"</option>"+"\r\n");

						    // The prompt option at index 0 carries "Select <title>" as its value,
						    // which the onclick checks and alerts.
						    int n1 = 1;

						    // Options end at the first empty value, so anything after a gap is not
						    // listed.
						    while (g_value(menu, n1).trim().equals("") == false) {

							String euro_find = g_value(menu, n1);
							euro_find = html_encode(euro_find);

							// replace() turns every euro sign into a space first, so only the
							// first one becomes &#8364; and any later ones stay spaces. The
							// appended space is removed again by trim(). "Large €2" becomes "Large
							// &#8364;2".
							if (euro_find.indexOf('\u20ac') != -1) {
								int euro = euro_find.indexOf('\u20ac');
								euro_find = euro_find.replace('\u20ac',' ');
								euro_find += " ";

								euro_find = euro_find.substring(0, euro) + "&#8364;" +
									euro_find.substring(euro+1);
								euro_find = euro_find.trim();
							}

							if (euro_find.indexOf('\u00a3') != -1) {
								int euro = euro_find.indexOf('\u00a3');
								euro_find = euro_find.replace('\u00a3', ' ');
								euro_find += " ";

								euro_find = euro_find.substring(0, euro) + "&#163;" +
									euro_find.substring(euro+1);
								euro_find = euro_find.trim();
							}

							cf.append("<option value='" + euro_find + "'>" + euro_find + "</option>"+"\r\n");
							n1++;
							}

							    cf.append("</select>\r\n");
							}

						if ((paypal || alt_pay) && (g_value(menu, 1).trim().equals("") == false))
							cf.append("<input type='hidden' name='on"+(m-begin_menu)+"' value='"+ label[m].getText()+"'>");

							}

					if (skipline) cf.append ("<br>");

						// price

						if ((item_price.trim().equals ("0.00") == true) || (item_price.trim().equals ("0") == true)
						|| (item_price.trim().equals("") == true)) {

						    // A zero or empty price prints no amount, only the opening font tag.
						    cf.append ("<font face=\"Arial\" size=\"5\">&nbsp</font><font face='Arial' size='2' color='#"+convert_rgb(colors[1])+"'>");

						} else {
						cf.append ("<font face=\"Arial\" size=\"5\">&nbsp</font><font face='Arial' size='2' color='#"+convert_rgb(colors[1])+"'>"+html_currency+item_price + " ");
						}

						// The own script reads qty and PayPal reads quantity. show_hide_qty index
						// 1 fixes it at 1 in a hidden field.
						if (paypal == false && alt_pay == false) {

						    if (show_hide_qty.getSelectedIndex() == 1) {

							cf.append ("<input type='hidden' name='qty' value='1'>");

						    } else {
						    cf.append ("Qty </font><input style='font-size:10; background-color: #"+convert_rgb(colors[3])+"; color: #"+convert_rgb(colors[4])+";' "+"type='text' name='qty' size='1' value='1'>");
						    }

						} else {

						    if (show_hide_qty.getSelectedIndex() == 1) {
							cf.append ("<input type='hidden' name='quantity' value='1'>");

						    } else {
						    cf.append ("Qty </font><input style='font-size:10; background-color: #"+convert_rgb(colors[3])+"; color: #"+convert_rgb(colors[4])+";' "+"type='text' name='quantity' size='1' value='1'>");
						    }
						}

						cf.append ("&nbsp;<input type='submit' ");

						// The onclick adds the scan() value of each chosen option to the base
						// price and rounds to cents. 10.00 with "+$2.50" and "-$1.00" gives 11.5.
						if (menus2 && (paypal || alt_pay)) {

							cf.append (" onclick='amount.value = parseFloat("+item_price+")");

							if (f_value(c_cat, 7).trim().equals("") ==false)
								cf.append ("+ parseFloat(scan(os0.options[os0.selectedIndex].value))");

							if (f_value(c_cat, 8).trim().equals("") ==false)
								cf.append ("+ parseFloat(scan(os1.options[os1.selectedIndex].value))");

							if (f_value(c_cat, 9).trim().equals("") ==false)
								cf.append ("+ parseFloat(scan(os2.options[os2.selectedIndex].value))");

							if (f_value(c_cat, 10).trim().equals("") ==false)
								cf.append ("+ parseFloat(scan(os3.options[os3.selectedIndex].value))");

							cf.append(";");
							cf.append(";amount.value = round(amount.value);return true;' ");
							// The hidden price field is written after this from item_price, so
							// setting it to "0" here means the posted amount is right only once
							// the onclick has run. That is why a noscript notice follows when
							// menus2 is set.
							item_price = "0";
						}

						cf.append ("value='Buy' name='B1' style='font-size:10; background-color: #"
							+ convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";' ");


						cf.append (">" + "\r\n");

						String url_string = x_Logo_URL.getText ();

						if (paypal || alt_pay)
						{
						    // The view-cart link shows the PayPal cart for this business, with the
						    // business name URL-encoded.
						    url_string = "https://"+paypal_sandbox.getSelectedItem()+"/cgi-bin/webscr?cmd=_cart&display=1" + "&business=" + URLEncoder.encode (business_name.getText ().trim ());
						}

						// The View Order button is emitted through document.write inside a
						// double-quoted JavaScript string, so its inner quotes are written as \".
						// This string ends with ")</script" and the ">" appended after it
						// completes the closing script tag, giving
						// ...paypal.focus()\">")</script>.
						String paypal_view = " onclick=\\\"paypal=window.open('"
						+ url_string + "','paypal','width=944,height=422,status=yes,location=no,menubar=no,scrollbars=yes,resizable=yes');paypal.focus()\\\">\")</script";

						String paypal_url = "<noscript><font face='Arial' size='3'><a target='paypal' href='"
						+ url_string+ "'>View Order</a></font></noscript>";

						if (paypal) {

						  cf.append(
							"&nbsp;<script>document.write(\"<input type='button'  style='font-size:10; background-color: #" + convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";' " + "value='" + view_cart
							+ "' name='dis'" + paypal_view + ">" + paypal_url+"&nbsp;");
						}

						// B1 and B2 submit the same form. Only the clicked button's name and value
						// are sent, which is what tells the two actions apart.
						if (paypal == false) cf.append ("&nbsp;<input type='submit' style='font-size:10; background-color: #"
							+ convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";' "
							+ "value='" + view_cart + "' name='B2'>" + "\r\n");

						if (paypal && menus2)
							cf.append ("<br><noscript>Please enable Javascript to order this item</noscript>");

					if (paypal == false) {

					    // tax rates
					    String tax_string_2 = "";

					    if (paypal == false) {

						// Commas inside names and values become spaces so ',' stays the separator.
						// Rows "VAT"/"17.5" and "GST"/"5" give "VAT,17.5,GST,5,", and each empty
						// row adds ",,". tax_size must not exceed the filled slots of tax_name and
						// tax_value.
						for (int n1 = 0; n1 < tax_size; n1++) {
						tax_string_2 = tax_string_2 + (tax_name[n1].getText().replace(',', ' ').trim ()) + "," + (tax_value[n1].getText().replace(',', ' ').trim ()) + ",";
						}

						// This text is written as $tax_rates in shop.pl.
						tax_rates.setText(tax_string_2);

					    }

					    String junior_test = "";

					    if (test_drop.getSelectedIndex() == 0) junior_test = "100";
					    if (test_drop.getSelectedIndex() == 1) junior_test = "101";
					    if (test_drop.getSelectedIndex() == 2) junior_test = "0";

					}

					if (paypal) {
						// cmd=_cart with add=1 adds the item to the PayPal cart.
						cf.append(
								"<input type='hidden' name='business' value='" + html_encode(business_name.getText().trim()) + "'>" + "\r\n" +
								"<input type='hidden' name='add' value='1'>" + "\r\n" +
								"<input type='hidden' name='cmd' value='_cart'>" + "\r\n" +
								"<input type='hidden' name='currency_code' value='" + g_value(currency.getSelectedItem(), 2) + "'>" + "\r\n" +
								"<input type='hidden' name='lc' value='" + buyers_currency + "'>" + "\r\n" +
								"<input type='hidden' name='bn' value='" + html_encode("OnlineStore_Cart_WPS") + "'>" + "\r\n" +
								image_url + can_pay + suc_pay + no_note + no_shipping);
					}

					// item fields
					cf.append (
							"<input type='hidden' name='" + id_str + "' value='" + id + "'>" + "\r\n" +
							"<input type='hidden' name='" + add_to_order_str + "' value='" + item_name + "'>" + "\r\n" +
							"<input type='hidden' name='" + item_price_str + "' value='" + item_price + "'>" + "\r\n");

					// Weight goes to PayPal only when paypal_weight is on and the item has one.
					if (paypal && paypal_weight && weight.trim().equals("") == false) {
						    cf.append (
							"<input type='hidden' name='weight_unit' value='" + weight_symbol.getSelectedItem()+ "'>" + "\r\n");

						    cf.append (
							"<input type='hidden' name='weight' value='" + weight + "'>" + "\r\n");
					}

						if (paypal == false)
							{
							// The own script also receives username, picture, weight and the
							// encoded discount string.
							if (paypal_value[55].getText ().trim ().equals ("") == false)
								cf.append (
									"<input type='hidden' name='username' value='" + html_encode(paypal_value[55].getText ()) + "'>" + "\r\n");

							if (f_value (c_cat, 5).trim ().equals ("") == false)
								cf.append (
									"<input type='hidden' name='pic' value='" + html_encode(f_value (c_cat, 5)) + "'>" + "\r\n");

							cf.append (
								"<input type='hidden' name='" + weight_str + "' value='" + weight + "'>" + "\r\n");

							cf.append (
								"<input type='hidden' name='disc' value='"+discount+"'>" + "\r\n");
							}

					    cf.append ("\r\n  </form></td>");
						} // store next item line       
					} //loop next item to the right as screen type 2

					// Each pass of the inner loop closes its own table, so every row is a separate
					// table.
					cf.append ("  </tr>");
					cf.append("</table>");
					if (expand.getSelectedIndex()>0)cf.append("</div>");
			     }
				} //screen type 2

				if (screen_type.getSelectedIndex() == 1)
				{
				// Type 1 lays out two items per row: a row of images, then a row of forms.
				int no_of_divs = 2;

			        for (place = 0; place < sentence.countItems (); place+=no_of_divs)
				{
				   if (expand.getSelectedIndex()>0)cf.append ("<div align=\"center\">");
				   cf.append ("<table border='0' width='620'>"+"\r\n"+"<tr>");

				   for (int div = 0;div<no_of_divs;div++)
				  {
				     if ((sentence.countItems())>(place+div))
				     {
					c_cat = sentence.getItem(place+div);
				       	id = html_encode (f_value (c_cat, 2).trim());
				       	item_name = html_encode (f_value (c_cat, 1).trim());
				       	weight = html_encode (f_value (c_cat, 4).trim());
				       	item_price = html_encode (f_value (c_cat, 3).trim());
				       	if (item_price.trim().equals("")) item_price = "0.00";
					       description = html_encode (f_value (c_cat, 12).trim());
				       	cf.append("\r\n<td width ='310' valign='middle' align='middle'>");

				       if (f_value (c_cat, 5).trim ().equals ("") == false)
					{
						if (f_value(c_cat, 11).trim().equals("") ==false) cf.append ("<a href='" + html_encode (f_value (c_cat, 11)) + "' target='_blank'" + ">");

					   	 cf.append("<img ");

						if (f_value(c_cat, 11).trim().equals("") ==false) cf.append ("title='Click to enlarge' onclick='enlarge(\"" + src_encode (f_value (c_cat, 11)) + "\");return false;' ");

					   	 cf.append("name='popup'"+"\r\n"+"src='" + src_encode (f_value (c_cat, 5)) + "'  border='0'>");

					if (f_value(c_cat, 11).trim().equals("") ==false)cf.append ("</a>");
				}
					cf.append("</td>\r\n");
			     	}
			     }
			     cf.append ("  </tr>");

			     cf.append ("\r\n <tr>");

			     for (int div = 0;div<no_of_divs;div++)
			  	{
			     	if ((sentence.countItems())>(place+div))
			     	{
			       		c_cat = sentence.getItem(place+div);
			       		id = html_encode (f_value (c_cat, 2).trim());
			       		item_name = html_encode (f_value (c_cat, 1).trim());
			       		weight = html_encode (f_value (c_cat, 4).trim());
			       		item_price = html_encode (f_value (c_cat, 3).trim());
			       		if (item_price.trim().equals("")) item_price = "0.00";
			       		description = html_encode (f_value (c_cat,12).trim());

			       		cf.append("\r\n  <td width=\"310\" valign=\"top\" align=\"middle\">");
			       		cf.append ("<form method='POST' action='" + x_Logo_URL.getText ().trim () +"'");

			       		if (paypal)cf.append (form_target+"onsubmit=\"paypal=window.open('" + x_Logo_URL.getText ().trim ()+ "','paypal','width=" + order_width +
				   ",height=" + order_height + ",status=yes,location=no,menubar=no,scrollbars=yes,resizable=yes');paypal.focus();\" ");
			      			else cf.append (shop_target);
					cf.append (">");

				      cf.append("<font face=\"Arial\" size=\"4\">&nbsp</font><b><font face=\"Arial\" size=\"2\" color=\"#"+convert_rgb(colors[1])+"\">"+item_name+"</font>"
				      		+"</b><br>");


						// menus should be shown
						boolean menus2 = false;
						boolean skipline = false;
						int begin_menu = 5;

						if (paypal || alt_pay) begin_menu = 6;

						for (int m = 6; m < 10; m++) {

							String menu = f_value(c_cat, m+1);

							// An empty menu raises begin_menu, so select names stay consecutive
							// over the menus that exist. With field 7 empty and field 8 set, m=7
							// gives os0 for PayPal (begin_menu 6 to 7) or menu_1 otherwise (5 to
							// 6). This matches menu_no in the onclick below, which counts only
							// non-empty menus.
							if (g_value(menu, 1).trim().equals("")) begin_menu++;

							if (g_value(menu, 1).trim().equals("") == false) {

								skipline = true;

								if (menu.indexOf('$') != -1) menus2 = true;
								if (menu.indexOf('\u00a3') != -1) menus2 = true;
								if (menu.indexOf('\u00ac') != -1) menus2 = true;
								if (menu.indexOf('\u20ac') != -1) menus2 = true;

								if (f_value(c_cat, 7).trim().equals("") == false
									&& f_value(c_cat, 8).trim().equals("") == false
									&& f_value(c_cat, 9).trim().equals("") == false
									&& f_value(c_cat, 10).trim().equals("") == false) menus2 = true;

									if (paypal == false) cf.append("<input type='hidden' name='m"+(m-begin_menu)+"' value='"+ label[m].getText()+"'>");

									cf.append("<select name='" + menu_str + (m-begin_menu) + "' size='1'"+" style='background-color: #"+convert_rgb(colors[3])+"; color: #"+convert_rgb(colors[4])+";"+"font-size:12;font-family:Arial'>"+"\r\n");

									cf.append("<option value='" + "Select " +label[m].getText()+"'>"+"Select "+ label[m].getText()+"</option>"+"\r\n");

									int n1 = 1;

									while (g_value(menu, n1).trim().equals("") == false) {

										// Unlike screen types 0 and 2, the option text here is not
										// passed through html_encode before the symbol
										// substitution.
										String euro_find = g_value(menu, n1);

										if (euro_find.indexOf('\u20ac') != -1) {
											int euro = euro_find.indexOf('\u20ac');
											euro_find = euro_find.replace('\u20ac',' ');
											euro_find += " ";

											euro_find = euro_find.substring(0, euro) + "&#8364;" +
												euro_find.substring(euro+1);
											euro_find = euro_find.trim();
										}

										if (euro_find.indexOf('\u00a3') != -1) {
											int euro = euro_find.indexOf('\u00a3');
											euro_find = euro_find.replace('\u00a3', ' ');
											euro_find += " ";

											euro_find = euro_find.substring(0, euro) + "&#163;" +
												euro_find.substring(euro+1);
											euro_find = euro_find.trim();
										}

										cf.append("<option value='" + euro_find + "'>" + euro_find + "</option>"+"\r\n");
										n1++;
									}

									cf.append("</select>\r\n");
								}

							if ((paypal || alt_pay) && (g_value(menu, 1).trim().equals("") == false))
									cf.append("<input type='hidden' name='on"+(m-begin_menu)+"' value='"+ label[m].getText()+"'>");
								}

									if (skipline) cf.append ("<br>");

								// price
								if ( (item_price.trim().equals ("0.00") == true) || (item_price.trim().equals ("0") == true) || (item_price.trim().equals("") == true) ) {
									cf.append ("<font face=\"Arial\" size=\"5\">&nbsp</font><font face='Arial' size='2' color='#"+convert_rgb(colors[1])+"'>");

								} else {
									cf.append ("<font face=\"Arial\" size=\"5\">&nbsp</font><font face='Arial' size='2' color='#"+convert_rgb(colors[1])+"'>"+html_currency+item_price + " ");
								}

								if (paypal == false && alt_pay == false) { 
									if (show_hide_qty.getSelectedIndex() == 1) 
										{
										cf.append ("<input type='hidden' name='qty' value='1'>");
										} else {
										cf.append ("Qty </font><input style='font-size:10; background-color: #"+convert_rgb(colors[3])+"; color: #"+convert_rgb(colors[4])+";' "+"type='text' name='qty' size='1' value='1'>");
										}
									} else {

										if (show_hide_qty.getSelectedIndex() == 1) {
											cf.append ("<input type='hidden' name='quantity' value='1'>");

										} else {
											cf.append ("Qty </font><input style='font-size:10; background-color: #"+convert_rgb(colors[3])+"; color: #"+convert_rgb(colors[4])+";' "+"type='text' name='quantity' size='1' value='1'>");
										}
									}

									cf.append ("&nbsp;<input type='submit' ");

									// Unlike type 2, type 1 validates menus for every payment
									// method. The price sum is added only for PayPal.
									if ( (menus2 && (paypal || alt_pay)) || (f_value(c_cat, 7).trim().equals("") == false)
										|| (f_value(c_cat, 8).trim().equals("") == false)
										|| (f_value(c_cat, 9).trim().equals("") == false)
										|| (f_value(c_cat, 10).trim().equals("") == false)) {

										cf.append("onclick='");

										// The onclick numbering mirrors the select names: PayPal
										// selects start at os0 and the store's own start at
										// menu_1, so menu_no starts at 0 or 1 to match.
										int menu_no = 0;
										String menu = "os";
										if (paypal || alt_pay) menu_no = 0;
										if (paypal == false && alt_pay == false) {
											menu = "menu_";
											menu_no = 1;
										}

										if (f_value(c_cat, 7).trim().equals("") == false) {
											// selectedIndex 0 is the "Select ..." prompt, so this
											// blocks submission until a real option is picked. The
											// alert shows the prompt text and return(false)
											// cancels the submit.
											cf.append("if("+menu+menu_no+".selectedIndex==0){alert("+menu+menu_no+".options[0].value);"+menu+menu_no+".focus();return(false);}");
											menu_no++;
										}

										if (f_value(c_cat, 8).trim().equals("") == false) {
											cf.append("if("+menu+menu_no+".selectedIndex==0){alert("+menu+menu_no+".options[0].value);"+menu+menu_no+".focus();return(false);}");
											menu_no++;
										}

										if (f_value(c_cat, 9).trim().equals("") == false) {
											cf.append("if("+menu+menu_no+".selectedIndex==0){alert("+menu+menu_no+".options[0].value);"+menu+menu_no+".focus();return(false);}");
											menu_no++;
										}

										if (f_value(c_cat, 10).trim().equals("") == false) {
											cf.append("if("+menu+menu_no+".selectedIndex==0){alert("+menu+menu_no+".options[0].value);"+menu+menu_no+".focus();return(false);}");
											menu_no++;
										}


									if (menus2 && (paypal || alt_pay)) {

										cf.append("amount.value=parseFloat("+item_price+")");

										menu_no = 0;

										if (f_value(c_cat, 7).trim().equals("") == false) {
											cf.append("+parseFloat(scan("+menu+menu_no+".options["+menu+menu_no+".selectedIndex].value))");
											menu_no++;
										}

										if (f_value(c_cat, 8).trim().equals("") == false) {
											cf.append("+parseFloat(scan("+menu+menu_no+".options["+menu+menu_no+".selectedIndex].value))");
											menu_no++;
										}

										if (f_value(c_cat, 9).trim().equals("") == false) {
											cf.append("+parseFloat(scan("+menu+menu_no+".options["+menu+menu_no+".selectedIndex].value))");
											menu_no++;
										}

										if (f_value(c_cat, 10).trim().equals("") == false) {
											cf.append("+parseFloat(scan("+menu+menu_no+".options["+menu+menu_no+".selectedIndex].value))");
											menu_no++;
										}

										cf.append(";");
										cf.append(";amount.value = round(amount.value);return true;");
										item_price = "0";
									}

									cf.append("' ");
								}

								cf.append ("value='Buy' name='B1' style='font-size:10; background-color: #"
									+ convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";' ");


								cf.append (">" + "\r\n");

								String url_string = x_Logo_URL.getText ();

								if (paypal || alt_pay) {
									url_string = "https://"+paypal_sandbox.getSelectedItem()+"/cgi-bin/webscr?cmd=_cart&display=1" + "&business=" + URLEncoder.encode (business_name.getText ().trim ());
								}

								String paypal_view = " onclick=\\\"paypal=window.open('"
									+ url_string + "','paypal','width=944,height=422,status=yes,location=no,menubar=no,scrollbars=yes,resizable=yes');paypal.focus()\\\">\")</script";

								String paypal_url = "<noscript><font face='Arial' size='3'><a target='paypal' href='"
									+ url_string+ "'>View Order</a></font></noscript>";

								if (paypal) {

									cf.append(
										"&nbsp;<script>document.write(\"<input type='button'  style='font-size:10; background-color: #" + convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";' " + "value='" + view_cart
										+ "' name='dis'" + paypal_view + ">" + paypal_url+"&nbsp;");

								}

								if (paypal == false) cf.append ("&nbsp;<input type='submit' style='font-size:10; background-color: #"
									+ convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";' "
									+ "value='" + view_cart + "' name='B2'>" + "\r\n");

								// The Info button appears only when the item has a description.
								// Its values reach info() as single-quoted JavaScript strings.
								if (f_value(c_cat, 12).trim().equals("") == false) cf.append ("<input type='button' value='Info' name='B3' style='font-size:10; background-color: #"
									+ convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";' "
									+ "\r\n"+"    onclick=\""
									+ "\r\n"+"i='"+html_encode(item_name)+"';"
									+ "\r\n"+"p='"+item_price+"';"
									+ "\r\n"+"w='"+weight+"';"
									+ "\r\n"+"id='"+id+"';"
									+ "\r\n"+"text='"+html_encode(description)+"';"
									+ "\r\n"+"info(text,i,p,w,id);return false;\"" + "\r\n"+">");

								if (paypal && menus2)
									cf.append ("<br><noscript>Please enable Javascript to order this item</noscript>");

								if (paypal == false) {

								    // tax rates
								    String tax_string_2 = "";

								    if (paypal == false) {

									for (int n1 = 0; n1 < tax_size; n1++) {
									tax_string_2 = tax_string_2 + (tax_name[n1].getText().replace(',', ' ').trim ()) + "," + (tax_value[n1].getText().replace(',', ' ').trim ()) + ",";
									}

									tax_rates.setText(tax_string_2);

								    }

								    String junior_test = "";

								    if (test_drop.getSelectedIndex() == 0) junior_test = "100";
								    if (test_drop.getSelectedIndex() == 1) junior_test = "101";
								    if (test_drop.getSelectedIndex() == 2) junior_test = "0";

								}
								if (paypal) {
									cf.append(
										"<input type='hidden' name='business' value='" + html_encode(business_name.getText().trim()) + "'>" + "\r\n" +
										"<input type='hidden' name='add' value='1'>" + "\r\n" +
										"<input type='hidden' name='cmd' value='_cart'>" + "\r\n" +
										"<input type='hidden' name='currency_code' value='" + g_value(currency.getSelectedItem(), 2) + "'>" + "\r\n" +
										"<input type='hidden' name='lc' value='" + buyers_currency + "'>" + "\r\n" +
										"<input type='hidden' name='bn' value='" + html_encode("OnlineStore_Cart_WPS") + "'>" + "\r\n" +
										image_url + can_pay + suc_pay + no_note + no_shipping);
								}

					   cf.append (
						"<input type='hidden' name='" + id_str + "' value='" + id + "'>" + "\r\n" +
						"<input type='hidden' name='" + add_to_order_str + "' value='" + item_name + "'>" + "\r\n" +
						"<input type='hidden' name='" + item_price_str + "' value='" + item_price + "'>" + "\r\n");

					if (paypal && paypal_weight && weight.trim().equals("") == false) {

						    cf.append (
							"<input type='hidden' name='weight_unit' value='" + weight_symbol.getSelectedItem()+ "'>" + "\r\n");

						    cf.append (
							"<input type='hidden' name='weight' value='" + weight + "'>" + "\r\n");
					}

						if (paypal == false) {

							if (paypal_value[55].getText ().trim ().equals ("") == false)
								cf.append (
									"<input type='hidden' name='username' value='" + html_encode(paypal_value[55].getText ()) + "'>" + "\r\n");

							if (f_value (c_cat, 5).trim ().equals ("") == false)
								cf.append (
									"<input type='hidden' name='pic' value='" + html_encode(f_value (c_cat, 5)) + "'>" + "\r\n");

							cf.append (
								"<input type='hidden' name='" + weight_str + "' value='" + weight + "'>" + "\r\n");

							cf.append (
								"<input type='hidden' name='disc' value='"+discount+"'>" + "\r\n");

						}

					    cf.append ("\r\n  </form></td>");
					} // store next item line               
				    } //loop next item to the right as screen type 1

	      cf.append ("  </tr>");

	      cf.append ("</table>");
	      if (expand.getSelectedIndex()>0) cf.append ("</div>");
			} // loop next item below

			} // screen type 1


			if (screen_type.getSelectedIndex() == 0) // screen type 0
			{
			        // center line
			        if (expand.getSelectedIndex() > 0) cf.append ("<div align=\"center\">");

			        // store_a 1 puts the image inside the single cell, aligned by image_pos. 0
			        // gives the image a second column further down.
			        if (store_a == 1)
			        {
			        if (fable)
			        {
			        // fable wraps the item in a 3x3 table of corner and edge images. The closing
			        // half is written at the end of this branch.
			        cf.append(
"<br/><TABLE border='0' cellspacing='0' cellpadding='0' Width='100%'><TR><TD WIDTH='15' HEIGHT='15' border = '0'><IMG SRC='top_left_s.gif'></TD><TD><IMG SRC='top_centre_s.gif'  width = '100%' HEIGHT='15'></TD><TD><IMG SRC='top_right_s.gif' WIDTH='15' HEIGHT='15'></TD></TR><TR><TD background ='middle_left_s.gif'></TD><TD bgcolor = '#FFFFFF'><table border='0' width='100%' cellpadding='0'>\r\n<tr><td>\r\n");
			        }
			        else cf.append ("<table border='1' width='740' cellpadding='8'>\r\n<tr><td>\r\n");  

			        }

			        if (store_a == 0) cf.append ("<table border='1'>\r\n<tr>\r\n");

			        if (store_a == 0)
			               {
				       // With store_a 0 the text cell narrows to 340 when there is an image,
				       // leaving room for the 400-wide image cell.
				       if (f_value (c_cat, 5).trim ().equals("")==false)

				       cf.append ("<td border='0' width='340'>\r\n");
				       else
				       cf.append ("<td border='0' width='740'>\r\n");
				       }

				String enlarge_string = "";

			        if (store_a == 1&&f_value (c_cat, 5).trim ().equals("")==false)
			        {
					if (f_value(c_cat, 11).trim().equals("")==false)
					{
						cf.append ("<a href='"+html_encode (f_value (c_cat, 11))+ "' target='_blank'"+ ">");
					}

				       cf.append ("<img ");

				if (f_value(c_cat, 11).trim().equals("")==false)
								{
								cf.append ("title='Click to enlarge' onclick='enlarge(\""+src_encode(f_value(c_cat, 11))+"\");return false;' ");
								}

				        cf.append("name='popup'"+"\r\n"+"src='"+ src_encode (f_value (c_cat, 5)) +"'" + "   hspace='16' border='0' align='"+ image_pos.getSelectedItem().toLowerCase()+"'>");


				if (f_value(c_cat, 11).trim().equals("") ==false)	cf.append ("</a>");
				}

				cf.append (table_font+"\r\n"+"<b>"+"<font color='#"+ convert_rgb(colors[1])+"'>"+item_name);

				if ((item_price.trim().equals ("0.00") == true) || (item_price.trim().equals ("0") == true) || (item_price.trim().equals("") == true))
					{
						cf.append(" ");
					}
				else
					{
					cf.append (" ("+html_currency+item_price + ")");
					}

				cf.append ("</b></font>");

			        // Description
			        cf.append ((description.trim().equals("") == true)? " <br>":" <br><br>");
				// item_font ends inside color='#, so the hex colour and "'>" complete it as <font
				// size='3' color='#0000ff'>.
				cf.append (item_font + convert_rgb(colors[2]) + "'>" + description);

				if (weight.trim ().equals ("") == false || id.trim().equals("")==false) cf.append("<br>");

				if (id.trim ().equals ("") == false) cf.append (id + "&nbsp;&nbsp;");

				if (weight.trim ().equals ("") == false)
				{

				    // Weight text appears only with show_weights. use_shipping_weight prints the
				    // shipping_weight prefix instead of the process_weight text.
				    if (show_weights)
					{
						if (use_shipping_weight == false)
						{
							cf.append ("(" + weight + process_weight() + ")");
						}
						 else
							cf.append ("(" + shipping_weight+weight+ ")");
				    	}
				}

				cf.append ("</font><br><br>" + "\r\n");

				cf.append ("<form method='POST' action='" + x_Logo_URL.getText ().trim () +"'");

				if (paypal)
				{
				cf.append (form_target+"onsubmit=\"paypal=window.open('" + x_Logo_URL.getText ().trim ()
							+ "','paypal','width=" + order_width + ",height=" + order_height
							+ ",status=yes,location=no,menubar=no,scrollbars=yes,resizable=yes');paypal.focus();\" ");
				 }
				else cf.append (shop_target);

				cf.append (">");

				// menus should be shown
				boolean menus = false;
				boolean skipline = false;

				int begin_menu = 5;

				if (paypal || alt_pay) begin_menu = 6;

				for (int x = 0,m = 6; m < 12; m++, x++) {

					// m runs 6 to 11 while x indexes menu_array. m 10 and 11 jump to 12 and 13, so
					// the menus read item fields 7, 8, 9, 10, 13 and 14 and titles from
					// label[6..9], label[12] and label[13]. Fields 11 (large image) and 12
					// (description) are skipped.
					int field = m;
					if (m > 9) field+=2;

					String menu = f_value(c_cat, field+1);

					// Only an empty select menu shifts the numbering. A menu in text-box mode
					// (menu_array index 1) keeps its slot and is emitted even when its item field
					// is empty.
					if (g_value(menu, 1).trim().equals("") && menu_array[x].getSelectedIndex()==0) begin_menu++;

					// menu_array index 1 turns this menu into a free-text input that takes the
					// name the select would have had.
					if (g_value(menu, 1).trim().equals("") == false || menu_array[x].getSelectedIndex()==1) {

						skipline = true;

						if (menu.indexOf('$') != -1) menus = true;
						if (menu.indexOf('\u00a3') != -1) menus = true;
						if (menu.indexOf('\u00ac') != -1) menus = true;
						if (menu.indexOf('\u20ac') != -1) menus = true;

						if (f_value(c_cat, 7).trim().equals("") == false
							&& f_value(c_cat, 8).trim().equals("") == false
							&& f_value(c_cat, 9).trim().equals("") == false
							&& f_value(c_cat, 10).trim().equals("") == false
							&& f_value(c_cat, 13).trim().equals("") == false
							&& f_value(c_cat, 14).trim().equals("") == false) menus = true;

							if (paypal == false) cf.append("<input type='hidden' name='m"+(m-begin_menu)+"' value='"+ label[field].getText()+"'>");

							if (menu_array[x].getSelectedIndex()==0)
							{
							cf.append("<select name='" + menu_str + (m-begin_menu) + "' size='1' "+ "style='background-color: #"+convert_rgb(colors[3])+"; color: #"+convert_rgb(colors[4])+";"+"'"+">"+"\r\n");

							// options
							cf.append("<option value='" + "Select " +label[field].getText()+"'>"+"Select "+ label[field].getText()+"</option>"+"\r\n");

							int n1 = 1;

							while (g_value(menu, n1).trim().equals("") == false) {

								String euro_find = g_value(menu, n1);

								euro_find = html_encode(euro_find);

								if (euro_find.indexOf('\u20ac') != -1) {
									int euro = euro_find.indexOf('\u20ac');
									euro_find = euro_find.replace('\u20ac',' ');
									euro_find += " ";

									euro_find = euro_find.substring(0, euro) + "&#8364;" +
										euro_find.substring(euro+1);
									euro_find = euro_find.trim();
								}

								if (euro_find.indexOf('\u00a3') != -1) {
									int euro = euro_find.indexOf('\u00a3');
									euro_find = euro_find.replace('\u00a3', ' ');
									euro_find += " ";

									euro_find = euro_find.substring(0, euro) + "&#163;" +
										euro_find.substring(euro+1);
									euro_find = euro_find.trim();
								}

								cf.append("<option value='" + euro_find + "'>" + euro_find + "</option>"+"\r\n");
								n1++;
							}

							cf.append("</select>\r\n");
						     } // end of if box else field
						     else
						     {
						     cf.append("<table cellpadding='0' cellspacing='0'"+" "+" style='width: 600px'><tr><td   style='width: 150px;text-align: right'>"+label[field].getText()+":&nbsp;</td><td   style='width: 450px'><input type='text' name='" +  menu_str + (m-begin_menu)+"' "+"size='20'  "+"style='background-color: #"+convert_rgb(colors[3])+"; color: #"+convert_rgb(colors[4])+";'"
							+" value=''>"+"</td></tr></table>");
						     }
						}

						if ((paypal || alt_pay) && (g_value(menu, 1).trim().equals("") == false))
							cf.append("<input type='hidden' name='on"+(m-begin_menu)+"' value='"+ label[field].getText()+"'>");
						} //x counter for menu array with gaps

						if (skipline) cf.append ("<br><br>");

						if (paypal == false && alt_pay == false) {

							if (show_hide_qty.getSelectedIndex() == 1) {

								cf.append ("<input type='hidden' name='qty' value='1'>");

							} else {

								cf.append ("Qty <input type='text' name='qty' size='3' value='1'>");
							}

						} else {

							if (show_hide_qty.getSelectedIndex() == 1) {
								cf.append ("<input type='hidden' name='quantity' value='1'>");

							} else {
								cf.append ("Qty <input type='text' name='quantity' size='3' value='1'>");
							}
						}

						{
						cf.append ("&nbsp;<input type='submit' ");

						// The onclick is needed when any menu exists or the first menu is a text
						// box.
						if ((menus && (paypal || alt_pay)) || (f_value(c_cat, 7).trim().equals("") == false)
							|| (f_value(c_cat, 8).trim().equals("") == false)
							|| (f_value(c_cat, 9).trim().equals("") == false)
							|| (f_value(c_cat, 10).trim().equals("") == false)
							|| (f_value(c_cat, 13).trim().equals("") == false)
							|| (f_value(c_cat, 14).trim().equals("") == false)
							|| (menu_array[0].getSelectedIndex()==1))
							{

							cf.append("onclick='");

							int menu_no = 0;

							String menu = "os";

							if (paypal || alt_pay) menu_no = 0;

							if (paypal == false && alt_pay == false)
									{
									menu = "menu_";
									menu_no = 1;
									}

							// menu selection validation function
							if ((f_value(c_cat, 7).trim().equals("") == false) || menu_array[0].getSelectedIndex()==1)
							{
								if (menu_array[0].getSelectedIndex()==0)
								{
								cf.append("if("+menu+menu_no+".selectedIndex==0){alert("+menu+menu_no+".options[0].value);"+menu+menu_no+".focus();return(false);}");
								}
								else
								{
								// This branch belongs to the first menu, so a text box is checked
								// for an empty value instead of selectedIndex, and label[6]
								// supplies its title in the alert.
								cf.append("if("+menu_str+menu_no+".value == \"\"){alert(\""+"Select "+ label[6].getText()+"\");"+menu+menu_no+".focus();return(false);}");
								}

								menu_no++;
							}

							if (f_value(c_cat, 8).trim().equals("") == false) {
								if (menu_array[1].getSelectedIndex()==0)
								{
								cf.append("if("+menu+menu_no+".selectedIndex==0){alert("+menu+menu_no+".options[0].value);"+menu+menu_no+".focus();return(false);}");
								}
								menu_no++;
							}

							if (f_value(c_cat, 9).trim().equals("") == false) {
								if (menu_array[2].getSelectedIndex()==0)
								{
								cf.append("if("+menu+menu_no+".selectedIndex==0){alert("+menu+menu_no+".options[0].value);"+menu+menu_no+".focus();return(false);}");
								}
								menu_no++;
							}

							if (f_value(c_cat, 10).trim().equals("") == false) {
								if (menu_array[3].getSelectedIndex()==0)
								{
								cf.append("if("+menu+menu_no+".selectedIndex==0){alert("+menu+menu_no+".options[0].value);"+menu+menu_no+".focus();return(false);}");
								}
								menu_no++;
							}

							if (f_value(c_cat, 13).trim().equals("") == false) {
								if (menu_array[4].getSelectedIndex()==0)
								{
								cf.append("if("+menu+menu_no+".selectedIndex==0){alert("+menu+menu_no+".options[0].value);"+menu+menu_no+".focus();return(false);}");
								}
								menu_no++;
							}

							if (f_value(c_cat, 14).trim().equals("") == false) {
								if (menu_array[5].getSelectedIndex()==0)
								{
								cf.append("if("+menu+menu_no+".selectedIndex==0){alert("+menu+menu_no+".options[0].value);"+menu+menu_no+".focus();return(false);}");
								}
								menu_no++;
							}

							// Only select menus add to the price. Text-box menus still advance
							// menu_no but contribute nothing to the sum.
							if (menus && (paypal || alt_pay)) {

								cf.append ("amount.value=parseFloat("+item_price+")");

								menu_no = 0;

								if (f_value(c_cat, 7).trim().equals("") == false) {
								if (menu_array[0].getSelectedIndex()==0)
								{
								cf.append("+parseFloat(scan("+menu+menu_no+".options["+menu+menu_no+".selectedIndex].value))");
								}
								menu_no++;
								}

								if (f_value(c_cat, 8).trim().equals("") == false) {
								if (menu_array[1].getSelectedIndex()==0)
								{
								cf.append("+parseFloat(scan("+menu+menu_no+".options["+menu+menu_no+".selectedIndex].value))");
								}
								menu_no++;
								}


								if (f_value(c_cat, 9).trim().equals("") == false) {
								if (menu_array[2].getSelectedIndex()==0)
								{
								cf.append("+parseFloat(scan("+menu+menu_no+".options["+menu+menu_no+".selectedIndex].value))");
								}
								menu_no++;
								}

								if (f_value(c_cat, 10).trim().equals("") == false) {
								if (menu_array[3].getSelectedIndex()==0)
								{
								cf.append("+parseFloat(scan("+menu+menu_no+".options["+menu+menu_no+".selectedIndex].value))");
								}
								menu_no++;
								}

								if (f_value(c_cat, 13).trim().equals("") == false) {
								if (menu_array[4].getSelectedIndex()==0)
								{
								cf.append("+parseFloat(scan("+menu+menu_no+".options["+menu+menu_no+".selectedIndex].value))");
								}
								menu_no++;
								}

								if (f_value(c_cat, 14).trim().equals("") == false) {
								if (menu_array[5].getSelectedIndex()==0)
								{
								cf.append("+parseFloat(scan("+menu+menu_no+".options["+menu+menu_no+".selectedIndex].value))");
								}
								menu_no++;
								}

								cf.append(";");
								cf.append(";amount.value = round(amount.value);return true;");
								item_price = "0";
							}

							cf.append("' ");
							}

							//add to cart box
							if (fable) cf.append (
							"value='" + add_to_cart + "' name='B1' style='font-size:7pt'");
							else
							if (textbox1)
							cf.append ("value='"+add_to_cart+"' name='B1'");
							else
							cf.append ("value='" + add_to_cart
						+ "' name='B1' style='background-color: #"
							+ convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";"+" font-weight: bold'");

							cf.append (">" + "\r\n");

						// view cart button
						if (paypal == false) {

							cf.append ("&nbsp;<input type='submit' ");

							if (fable) cf.append ("value='" + view_cart + "' name='B2' style='font-size:7pt'>\r\n");
							else
							if (textbox1) cf.append ("value='"+view_cart+"' name='B2'>");
							else
							cf.append ("value='" + view_cart
						+ "' name='B2' style='background-color: #"
							+ convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";"+" font-weight: bold'>\r\n");
						}

						// Paypal View button
						String url_string = x_Logo_URL.getText ();

						if (paypal || alt_pay) {
							url_string = "https://"+paypal_sandbox.getSelectedItem()+"/cgi-bin/webscr?cmd=_cart&display=1" + "&business=" + URLEncoder.encode (business_name.getText ().trim ());
						}

						String paypal_view = " onclick=\\\"paypal=window.open('"
							+ url_string + "','paypal','width=944,height=422,status=yes,location=no,menubar=no,scrollbars=yes,resizable=yes');paypal.focus()\\\">\")</script";

						String paypal_url = "<noscript><font face='Arial' size='3'><a target='paypal' href='"
							+ url_string+ "'>View Order</a></font></noscript>";

						if (paypal) {

							cf.append (
								"&nbsp;<script>document.write(\"<input type='button' value='" + view_cart
								+ "' name='dis' style='background-color: #" + convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";"+" font-weight: bold'");

							cf.append (paypal_view + ">" + paypal_url+"\r\n");

							if (paypal) cf.append ("<br>");

							if (menus) cf.append ("<br><noscript>Please enable Javascript to order this item</noscript>");
						}

						// paypal
						if (paypal) {
							cf.append(
								"<input type='hidden' name='business' value='" + html_encode(business_name.getText().trim()) + "'>" + "\r\n" +
								"<input type='hidden' name='add' value='1'>" + "\r\n" +
								"<input type='hidden' name='cmd' value='_cart'>" + "\r\n" +
								"<input type='hidden' name='currency_code' value='" + g_value(currency.getSelectedItem(), 2) + "'>" + "\r\n" +
								"<input type='hidden' name='lc' value='" + buyers_currency + "'>" + "\r\n" +
								"<input type='hidden' name='bn' value='" + html_encode("OnlineStore_Cart_WPS") + "'>" + "\r\n" +
								image_url + can_pay + suc_pay + no_note + no_shipping);

						}

				cf.append (
						"<input type='hidden' name='" + id_str + "' value='" + id + "'>" + "\r\n" +
						"<input type='hidden' name='" + add_to_order_str + "' value='" + item_name + "'>" + "\r\n" +
						"<input type='hidden' name='" + item_price_str + "' value='" + item_price + "'>" + "\r\n");

				if (paypal && paypal_weight && weight.trim().equals("") == false) {

							    cf.append (
								"<input type='hidden' name='weight_unit' value='" + weight_symbol.getSelectedItem()+ "'>" + "\r\n");

							    cf.append (
								"<input type='hidden' name='weight' value='" + weight + "'>" + "\r\n");
						}

							if (paypal == false) {

								if (paypal_value[55].getText ().trim ().equals ("") == false)
									cf.append (
										"<input type='hidden' name='username' value='" + html_encode(paypal_value[55].getText ()) + "'>" + "\r\n");

								if (f_value (c_cat, 5).trim ().equals ("") == false)
									cf.append (
										"<input type='hidden' name='pic' value='" + html_encode(f_value (c_cat, 5)) + "'>" + "\r\n");

								cf.append (
									"<input type='hidden' name='" + weight_str + "' value='" + weight + "'>" + "\r\n");

								cf.append (
									"<input type='hidden' name='disc' value='"+discount+"'>" + "\r\n");

							}

					}
						if (paypal == false)
						{
							// tax rates
							String tax_string_2 = "";

							if (paypal == false)
							    {
							    for (int n1=0;n1<tax_size;n1++)
								{
								tax_string_2 += (tax_name[n1].getText().replace(',',' ').trim ())+ ","+(tax_value[n1].getText().replace(',',' ').trim ())+",";
								}

							    tax_rates.setText(tax_string_2);
							}
						}


						String junior_test = "";


						if (test_drop.getSelectedIndex()==0)junior_test="100";
						if (test_drop.getSelectedIndex()==1)junior_test="101";
						if (test_drop.getSelectedIndex()==2)junior_test="0";


						// This closes the form and the table_font tag opened with the item name.
						cf.append("</form>\r\n");
			        	cf.append("</font>\r\n");
					if (store_a == 0 && f_value (c_cat, 5).trim ().equals("")==false)
					{
					cf.append("</td><td valign='top' width = '400'>");
						if (f_value(c_cat, 11).trim().equals("")==false)
						{
							cf.append ("<a href='"+html_encode (f_value (c_cat, 11))+ "' target='_blank'"+ ">");
						}

					       cf.append ("<img ");
						if (f_value(c_cat, 11).trim().equals("")==false)
						{
							cf.append ("title='Click to enlarge' onclick='enlarge(\""+src_encode(f_value(c_cat, 11))+"\");return false;' ");
						}

						cf.append("name='popup'"+"\r\n"+"src='"+ src_encode (f_value (c_cat, 5)) +"'" + "  border='0'>");

					if (f_value(c_cat, 11).trim().equals("") ==false)	cf.append ("</a>");
			        }
				
				if (fable)
				{
					cf.append("</td></tr></table>\r\n</TD><TD background='middle_right_s.gif'></TD></TR>"+ "<TR><TD><IMG SRC='bottom_left_s.gif' WIDTH='15' HEIGHT='15' ></TD><TD><IMG SRC='bottom_centre_s.gif' width = '100%' Height='15'></TD><TD><IMG SRC='bottom_right_s.gif' WIDTH='15' HEIGHT='15'></TD></TR></TABLE>"+"</Center>"+"</TD></TR></TABLE>");
				}
				else
				cf.append("</td></tr></table>\r\n");

				if (expand.getSelectedIndex()>0)cf.append("</div>");
			} // screen type 0
	        }

	// Display demo version

			if ((dialog_name.indexOf("Example") == -1) && (sentence.countItems () > 0) && (demo_shop))
			{
				// The notice block is added only to non-Example pages that have items while
				// demo_shop is set. Its layout follows the expand and screen type settings.
				if (expand.getSelectedIndex() > 0)
				{
					if (screen_type.getSelectedIndex()==0)
					{
					cf.append ("<div align=\"center\">");
					cf.append ("<table border='0' >\r\n<tr>\r\n");
					}
					else
					{
					cf.append ("<div align=\"center\">");
					cf.append ("<table border='0' width='580'>\r\n<tr>\r\n");
					}

				if (screen_type.getSelectedIndex()==0)cf.append ( "<td border='0' width='340'><br><p align='left'>\r\n");
				else
				cf.append ("<td border='0' width='290' align='left'><br>\r\n");
				}
				else
				cf.append("<br>");

				// The link appears only on the page whose name equals the first category.
				if (hardlink)
					if (cats.getItem(0).equals(cat_name))
					{

				cf.append ("<font face='Arial' size='3' color='#" + convert_rgb(colors[7]) + "'>"

					+"<a href='http://www.cart-host.example/about.html' "+"onClick='return(navigator.appName==\"IE\")' "
					+"style='color:#" + convert_rgb(colors[7]) + ";'>" + "Shopping Cart 3.95</a> "

					+ "</font>");
					}

	       			if (expand.getSelectedIndex()>0)
				{
					if (screen_type.getSelectedIndex()==0)
					{
					cf.append ("</td>\r\n<td width='400'>\r\n</td></tr>\r\n</table>\r\n");
					}
					else
					{
					cf.append ("</td>\r\n<td width='290'>\r\n</td></tr>\r\n</table>\r\n");
					}
					cf.append ("</div>");
			        }

			}

		String reg_version = "";

		if (registered) reg_version = "Registered_" + paypal_value[20].getText ().trim ();

		    // A vertical category table needs one more cell and its table closed at the end of the
		    // page.
		    if (cat_type.getSelectedIndex() == 1 && vertical_catagories.getSelectedIndex()==1)
		    {
		    cf.append ("<td></td></tr></table>");
		    }

		// Dots become underscores so the name is a valid JavaScript identifier: paypal_value[20]
		// "AB.12" gives Registered_AB_12_version. An unregistered build writes a variable named
		// _version. build_date comes from day, which is set when this object is created, not when
		// the page is saved.
		cf.append("<script type=\"text/javascript\"><!--"+"\r\n"+reg_version.replace('.','_')+"_version = \""+version_number+"\";"+"\r\n"+"build_date = \""+day.toGMTString()+"\";"+"\r\n"+"//--></script>"+"\r\n");

		    // Template mode appends the text that followed the marker.
		    if (error2a == false)
			{
				cf.append (footer);
			}
			else
			{
				cf.append ("</BODY>\r\n</HTML>");
			}

			String name = new String (dialog_name);

			try
			{
				DataOutputStream os = new DataOutputStream(
					new FileOutputStream(name));
				// writeBytes keeps only the low eight bits of each char. Any character above
				// U+00FF, such as the euro sign, is mangled unless it has already been turned into
				// an entity in cf.
				os.writeBytes(cf.toString());
				os.flush();
				os.close();

			}
			catch (IOException e)
			{
				System.out.println (e);
			}

			// also write an .html copy of a .txt page
			if ((cat_ext.equals (".txt")) && name.endsWith (cat_ext))
			{
				// For a .txt extension the same page is also saved as .html: "shop/Books.txt"
				// becomes "shop/Books.html". A name of four characters or fewer becomes just
				// ".html".
				String text2 = "";

				if (name.length () > 4)
					name = name.substring (0, name.length () - 4);
				else
					name = "";

				name = name + ".html";

				try
				{
					DataOutputStream os = new DataOutputStream(
						new FileOutputStream(name));
					os.writeBytes(cf.toString());
					os.flush();
					os.close();

				}
				catch (IOException e)
				{
					System.out.println (e);
				}
			}


	    //*******************************************************************************************
	    // Write Paypal_pro.pl
	    //*******************************************************************************************

		if (save_shop && ((express_drop.getSelectedIndex() != 0) || (pro_drop.getSelectedIndex() != 0) || (pro_uk_drop.getSelectedIndex() != 0)))
		{
		// read the existing script, or the .org original
		String line = "";
		StringBuffer linebuffer333 = new StringBuffer ("");

		try
		{
			DataInputStream is;
			// The .pl from a previous save is preferred, and the .org copy is read only when
			// opening the .pl fails. If both fail the buffer stays empty, the marker is not found
			// and nothing is written.
			try
			{
				is = new DataInputStream (new FileInputStream (user_dir + "paypal_pro.pl"));
			}
			catch (Exception e)
			{

				is = new DataInputStream (new FileInputStream (user_dir + "paypal_pro.org"));
			}

			while ((line = is.readLine ()) != null)
				linebuffer333.append (line + "\n");

			is.close ();
		}
		catch (IOException e)
		{
			System.out.println (e);
		}

		String line333 = linebuffer333.toString ();

		// blank out # and ! in the perl address
		String perl_add = perl_address.getText ().replace ('#', ' ').replace ('!', ' ').trim ();
		// Blanking # and ! lets a full shebang be pasted. "#!/usr/bin/perl" becomes
		// "/usr/bin/perl" after trim, and "#!" is prepended once below.
		if (perl_add.equals ("")) perl_add = "/usr/bin/perl";

		// HTTPS_PROXY setting
		String https_proxy = "";

		// The proxy line is written only when a value is given.
		if (paypal_value[46].getText ().trim ().equals ("") == false)
			https_proxy = "$ENV{HTTPS_PROXY} = '" +
						paypal_value[46].getText ().trim ().replace ('\'', ' ') + "';" + "\n";

		String pro_country = "US";

		String paypal_pro_uk = "No";
		String paypal_pro_us = "No";

		// Each Pro drop sets its own Yes flag, so both can be Yes at once.
		if (pro_drop.getSelectedIndex ()!=0)
		{
			pro_country = "US";
			paypal_pro_us="Yes";
		}

		if (pro_uk_drop.getSelectedIndex ()!=0)
		{
		pro_country = "UK";
		paypal_pro_uk="Yes";
		}

		if (html_currency.equals ("\u20ac")) html_currency ="&euro;";
		if (currency.getSelectedIndex() == 1) html_currency ="&#163;";
		if (currency.getSelectedIndex() == 5) html_currency ="&yen;";

		String begin_mod_perl = "";

		// With mod_perl_test the header opens sub aaaaa with "{" and does not close it. The
		// matching brace has to come from the retained part of the script.
		if (mod_perl_test)
			begin_mod_perl = "use warnings;"+"\n"+"# main routine"+" "+"\n"+"&aaaaa();"+"\n"+"exit;"+"\n"+"sub aaaaa"+"\n"+"{"+"\n";

		String out2 = "#!";
		// Each typed value sits inside a single-quoted Perl string, so apostrophes are replaced by
		// spaces: "O'Neil" is written as 'O Neil'.
		out2 += perl_add + "\n"+ "\n" +
			"use strict;" + "\n" +
			begin_mod_perl +
			"use CGI qw(:standard);" + "\n" +
			"use URI::Escape;" + "\n\n" +
			"local our $APIusername = '" + paypal_value[37].getText().trim().replace ('\'', ' ') + "';" + "\n" +
			"local our $APIpassword = '" + paypal_value[38].getText().trim().replace ('\'', ' ') + "';" + "\n" +
			"local our $APIsignature = '" + paypal_value[39].getText().trim().replace ('\'', ' ') + "';" + "\n" +
			"local our $PayPalAccount = '" + paypal_pro_sandbox.getSelectedItem() + "';" + "\n" +
			"local our $SBAPIusername = '" + paypal_value[41].getText().trim().replace ('\'', ' ') + "';" + "\n" +
			"local our $SBAPIpassword = '" + paypal_value[42].getText().trim().replace ('\'', ' ') + "';" + "\n" +
			"local our $SBAPIsignature = '" + paypal_value[43].getText().trim().replace ('\'', ' ') + "';" + "\n" +
			"local our $PAYMENTACTION = '" + paymentaction.getSelectedItem() + "';" + "\n" +
			"local our $ReturnURL = '" + paypal_value[47].getText().trim().replace ('\'', ' ') + "';" + "\n" +
			"local our $CancelURL = '" + paypal_value[48].getText().trim().replace ('\'', ' ') + "';" + "\n" +
			"local our $pro_country = '" + "US" + "';" + "\n" +
			"local our $paypal_pro = '" + paypal_pro_us + "';" + "\n" +
			"local our $paypal_pro_uk = '" + paypal_pro_uk + "';" + "\n" +

			"local our $UKusername = '" + paypal_value[51].getText().trim().replace ('\'', ' ') + "';" + "\n" +
			"local our $UKpassword = '" + paypal_value[52].getText().trim().replace ('\'', ' ') + "';" + "\n" +
			"local our $UKvendor = '" + paypal_value[53].getText().trim().replace ('\'', ' ') + "';" + "\n" +
			"local our $UKtest = '" + paypal_uk_test.getSelectedItem()+"';" + "\n" +
			"local our $currency_code='"+g_value(currency.getSelectedItem(), 2)+"';"+"\n"+
			"local our $currency_symbol='"+html_currency+"';"+"\n"+
			"local our $sendmail ='"+ paypal_value[65].getText ().trim ().replace ('\'', ' ')+"';"+"\n"+
			"local our $merchant_email ='"+ paypal_value[64].getText ().trim ().replace ('\'', ' ')+"';"+"\n"+
			"local our $secure3d ='"+ paypal_value[66].getText ().trim ().replace ('\'', ' ')+"';"+"\n"+
			"local our $noauthenticate ='"+ paypal_value[70].getText ().trim ().replace ('\'', ' ')+"';"+"\n"+
			"local our $MerchantId ='"+ paypal_value[67].getText ().trim ().replace ('\'', ' ')+"';"+"\n"+
			"local our $ProcessorId ='"+ paypal_value[68].getText ().trim ().replace ('\'', ' ')+"';"+"\n"+
			"local our $TestTransactionPwd ='"+ paypal_value[69].getText ().trim ().replace ('\'', ' ')+"';"+"\n"+
			"local our $LiveTransactionPwd ='"+ paypal_value[71].getText ().trim ().replace ('\'', ' ')+"';"+"\n"+
			https_proxy +
			"\n"+"# Copyright cart-host.example 2012" + "\n" + "\n";


		/**
		 * Deal with any changes to USER defined section from downloaded file
		 * take user lines from current script
		 */

		String begin2 = "";
		String end2 = "";
		String lower_end2 = "";

		boolean error2 = false;

		String line334 = line333;
		int y2 = 0;
		try
		{
			// Only the part of the existing script from "# User Defined" onward is kept;
			// everything before it is regenerated from the form on every save. Without the marker
			// error2 is set and the old file is left untouched.
			y2 = line334.indexOf ("# User Defined");

			if (y2 ==-1)
			{


				error2 = true;
				// y2 is reset only so the substring below cannot throw. The extracted text is
				// discarded when error2 is set.
				y2 = 0;
			}

			end2 = line333.substring (y2);
			if (error2 == false) out2 += end2;

		}
		catch (Exception e)
		{
			;
		}

		if (!error2)

		{
		// write new script
		try
		{
		    DataOutputStream os = new DataOutputStream(
			new FileOutputStream(user_dir + "paypal_pro.pl"));
		    String titles = "\"";
		    os.writeBytes(out2);
		    os.close();

		}
		catch (IOException e)
		{
		    System.out.println (e);
		}

		} // no error2
		} // paypal pro

	    //*****************************************************************************************
	    // Write Authorize_net_aim.pl
	    //*****************************************************************************************

		if (save_shop && ((aim_drop.getSelectedIndex() != 0) || (aim_check_drop.getSelectedIndex() != 0) || (fargo_cc_drop.getSelectedIndex() != 0) || (fargo_check_drop.getSelectedIndex() != 0)))
		{
		// read the existing script, or the .org original
		String line = "";
		StringBuffer linebuffer333 = new StringBuffer ("");

		try
		{
			DataInputStream is;

			try
			{
				is = new DataInputStream (new FileInputStream (user_dir + "authorize_net_aim.pl"));
			}
			catch (Exception e)
			{

				is = new DataInputStream (new FileInputStream (user_dir + "authorize_net_aim.org"));
			}

			while ((line = is.readLine ()) != null)
				linebuffer333.append (line + "\n");

			is.close ();
		}
		catch (IOException e)
		{
			System.out.println (e);
		}

		String line333 = linebuffer333.toString ();

		// blank out # and ! in the perl address
		String perl_add = perl_address.getText ().replace ('#', ' ').replace ('!', ' ').trim ();
		if (perl_add.equals ("")) perl_add = "/usr/bin/perl";

		String begin_mod_perl = "";

		if (mod_perl_test)
			begin_mod_perl = "use warnings;"+"\n"+"# main routine"+" "+"\n"+"&aaaaa();"+"\n"+"exit;"+"\n"+"sub aaaaa"+"\n"+"{"+"\n";

		String out2 = "#!" + perl_add +
			"\n\n"+
			"use strict;" + "\n" +
			begin_mod_perl +
			"use LWP 5.69;" + "\n" +
			"use HTTP::Request::Common qw( POST );" + "\n\n" +
			"local our $auth_net_login_id = '" + authorize_user_name.getText() + "';" + "\n" +
			"local our $auth_net_tran_key = '" + epdq_name.getText()+"';"+"\n"+
			"local our $x_test_request = '" + authorize_testmode.getSelectedItem() + "';" + "\n" +
			"local our $authorizenet_url = '" + authorize_url_drop.getSelectedItem() + "';" + "\n" +
			"local our $x_type = '" + authorize_x_type_drop.getSelectedItem() + "';" + "\n"+
			"\n"+"# Copyright cart-host.example 2012" + "\n" + "\n";


		/**
		 * Deal with any changes to USER defined section from downloaded file
		 * take user lines from current script
		 */

		String begin2 = "";
		String end2 = "";
		String lower_end2 = "";

		boolean error2 = false;

		String line334 = line333;
		int y2 = 0;
		try
		{
			y2 = line334.indexOf ("# User Defined");

			if (y2 ==-1)
			{


				error2 = true;
				y2 = 0;
			}

			end2 = line333.substring (y2);
			if (error2 == false) out2 += end2;

		}
		catch (Exception e)
		{
			;
		}

		if (!error2)

		{
		// write new script
		try
		{
		    DataOutputStream os = new DataOutputStream(
			new FileOutputStream(user_dir + "authorize_net_aim.pl"));
		    String titles = "\"";
		    os.writeBytes(out2);
		    os.close();

		}
		catch (IOException e)
		{
		    System.out.println (e);
		}

		} // no error2
		} // authorize.net aim

		    //*****************************************************************************************
		    // Write shop.pl
		    //*****************************************************************************************

			if (save_shop)
			{
			// read the existing script, or the .org original
			String line = "";
			StringBuffer linebuffer333 = new StringBuffer ("");

			try
			{
				DataInputStream is;

				try
				{
					is = new DataInputStream (new FileInputStream (user_dir + "shop.pl"));
				}
				catch (Exception e)
				{

					is = new DataInputStream (new FileInputStream (user_dir + "shop.org"));
				}

				while ((line = is.readLine ()) != null)
				{

						// enable or disable the SimLib lines
						if (authorize_checkbox.getState ())
						{
							// Matching is by substring and the whole line is replaced, so any
							// indentation or trailing text on these lines is lost.
							if (line.indexOf ("#use lib ('');") > -1) line = "use lib ('');";

							if (line.indexOf ("#use lib ($doc_dir);") > -1) line = "use lib ($doc_dir);";

							if (line.indexOf ("#use SimLib;") > -1) line = "use SimLib;";

							if (line.indexOf ("#&SimLib::InsertFP") > -1) line = "&SimLib::InsertFP($authorizenet_login_id,$authorizenet_transaction_id,$q{'x_Amount'});";
						}
						else
						{
							// "use SimLib;" also matches the already commented form and rewrites
							// it to the same text, so repeated saves with the box unchecked leave
							// these lines unchanged.
							if (line.indexOf ("use lib ($doc_dir);") > -1) line = "#use lib ($doc_dir);";

							if (line.indexOf ("use SimLib;") > -1) line = "#use SimLib;";

							if (line.indexOf ("&SimLib::InsertFP") > -1) line = "#&SimLib::InsertFP($authorizenet_login_id,$authorizenet_transaction_id,$q{'x_Amount'});";

						}

					linebuffer333.append (line + "\n");
				}

				is.close ();
			}
			catch (IOException e)
			{
				System.out.println (e);
			}

			String line333 = linebuffer333.toString ();

			// junior_test becomes $testMode: test_drop index 0, 1 and 2 give 100, 101 and 0.
			String junior_test = "100";

			if (test_drop.getSelectedIndex()==0)junior_test="100";
			if (test_drop.getSelectedIndex()==1)junior_test="101";
			if (test_drop.getSelectedIndex()==2)junior_test="0";


			String printable_form ="No";
			String nochex ="No";
			String protx = "No";
			String pay = "No";
			String express = "No";
			String pro = "No";
			String pro_uk = "No";
			String aim = "No";
			String secpay = "No";
			String barclaycard = "No";
			String authorizenet = "No";
			String worldpay = "No";
			String fastpay = "No";
			// This local String hides the boolean field payoffline for the rest of this block. It
			// is what goes into $payoffline as "Yes" or "No".
			String payoffline = "No";
			String authorize_x_type = "No";
			String aim_check = "No";
			String fargo_cc = "No";
			String fargo_check = "No";

			String google = "No";

			//******************************************************************

			String paypal_no_note = "";
			// These mirror the PayPal page inputs: no_note 1, no_shipping 1 or 2, and the
			// html-encoded cancel and return URLs.
			if (note.getSelectedItem().equals("No")) paypal_no_note="1";

			String paypal_no_shipping = "";
			if (shipping_address.getSelectedIndex()==0) paypal_no_shipping="1";
			if (shipping_address.getSelectedIndex()==2) paypal_no_shipping="2";

			String paypal_can_pay = "";
			if (cancel_payment.getText().trim ().equals("")==false) paypal_can_pay = html_encode(cancel_payment.getText());

			String paypal_suc_pay = "";
			if (successful.getText().trim ().equals("")==false) paypal_suc_pay = html_encode(successful.getText());

			//******************************************************************

			if (html_order_form.getSelectedIndex()!=0)printable_form ="Yes";


			if (html_order_form.getSelectedIndex()!=0)printable_form ="Yes";


			if (nochex_drop.getSelectedIndex () != 0)nochex = "Yes";


			if (payoffline_drop.getSelectedIndex () != 0)payoffline = "Yes";

			if (authorize_x_type_drop.getSelectedIndex () != 0)authorize_x_type = "Yes";

			if (protx_drop.getSelectedIndex () != 0) protx = "Yes";

			if (pay_drop.getSelectedIndex () != 0) pay = "Yes";

			if (google_drop.getSelectedIndex () != 0) google = "Yes";

			if (express_drop.getSelectedIndex () != 0) express = "Yes";

			if (pro_drop.getSelectedIndex () != 0) pro = "Yes";

			if (pro_uk_drop.getSelectedIndex () != 0) pro_uk = "Yes";

			if (aim_drop.getSelectedIndex () != 0) aim = "Yes";

			if (aim_check_drop.getSelectedIndex () != 0) aim_check = "Yes";

			if (fargo_cc_drop.getSelectedIndex () != 0) fargo_cc = "Yes";

			if (fargo_check_drop.getSelectedIndex () != 0) fargo_check = "Yes";

			if (barclay_drop.getSelectedIndex () != 0)secpay = "Yes";

			if (epdq_drop.getSelectedIndex () != 0)barclaycard = "Yes";

			if (method_drop.getSelectedIndex () != 0)authorizenet = "Yes";

			if (worldpay_drop.getSelectedIndex () != 0)worldpay = "Yes";

			if (fastpay_drop.getSelectedIndex () != 0)fastpay = "Yes";

			String authMode = "A";

			// Carriage returns become spaces, and the text area itself is updated, so the change
			// shows on screen afterwards.
			discount_box.setText(discount_box.getText().replace('\r',' '));

			// blank out # and ! in the perl address
			String perl_add = perl_address.getText ().replace ('#', ' ').replace ('!', ' ').trim ();
			if (perl_add.equals ("")) perl_add = "/usr/bin/perl";

			// auth_mode index 1 writes E and anything else A.
			if(auth_mode.getSelectedIndex() == 1) authMode = "E";

			String trans = "ssc1";
			trans = "ssc1";

			String net = "";
			// $net is ssc3 only for a registered build and empty otherwise.
			if (registered) net = "ssc3";

			String reg_string = "";

			// In Java "\\'" emits \', which Perl reads as a literal apostrophe inside the
			// single-quoted $k value.
			if (registered) reg_string = "local our $k='';\n\n";
			else reg_string = "local our $k = '<br><br><br>"
					+"<a href=\"http://www.cart-host.example/about.html\" onClick=\"alert(\\'Purchase the"
					+" registered version of the shopping cart to remove this link. www.cart-host.example.\\');"
					+"return false;\">This is a demonstration Shopping Cart.<br>Click for Details.</a></b>';\n\n";

			String begin_mod_perl = "";

			if (mod_perl_test)
				begin_mod_perl = "use warnings;"+"\n"+"# main routine"+" "+"\n"+"&aaaaa();"+"\n"+"exit;"+"\n"+"sub aaaaa"+"\n"+"{"+"\n";

			String out2 = "#!";

			// $tax_rates takes the tax_rates field as last set inside the item loop. With no items
			// that loop never runs and the earlier text is written.
			out2 += perl_add + "\n"+ "use strict;" + "\n" +
				begin_mod_perl +
				"local our $pay_pal='"+pay+"';"+"\n"+
				"local our $bn='"+URLEncoder.encode("OnlineStore_Cart_WPS")+"';"+"\n"+
				"local our $paypal_shipping = '" + paypal_shipping.getSelectedItem() + "';"+"\n"+
				"local our $paypal_no_note = '" + paypal_no_note + "';"+"\n"+
				"local our $paypal_cn = '" + paypal_value[0].getText().trim().replace ('\'', ' ') + "';"+"\n"+
				"local our $paypal_no_shipping = '" + paypal_no_shipping + "';"+"\n"+
				"local our $paypal_cancel_payment = '" + paypal_can_pay + "';"+"\n"+
				"local our $paypal_return = '" + paypal_suc_pay + "';"+"\n"+
				"local our $paypal_image_url = '" + logo.getText().trim().replace ('\'', ' ') + "';"+"\n"+
				"local our $paypal_express = '" + express + "';"+"\n"+
				"local our $paypal_pro = '" + pro + "';"+"\n"+
				"local our $paypal_pro_uk = '" + pro_uk + "';"+"\n"+
				"local our $paypal_url = '" + paypal_sandbox.getSelectedItem()+"';"+"\n"+
				"local our $google_checkout = '" + google_drop.getSelectedItem()+"';"+"\n"+
				"local our $google_server = '" + google_sandbox.getSelectedItem()+"';"+"\n"+
				"local our $google_id = '" + paypal_value[79].getText().trim().replace ('\'', ' ') + "';"+"\n"+
				"local our $sb_google_id = '" + paypal_value[80].getText().trim().replace ('\'', ' ') + "';"+"\n"+
				"local our $temp_dir = '" + paypal_value[12].getText().trim().replace ('\'', ' ') + "';"+"\n"+
				"local our $payoffline = '"+payoffline+"';"+"\n"+
				"local our $offline_mid = '" + paypal_value[23].getText().trim().replace ('\'', ' ') + "';"+"\n"+
				"local our $offline_returnurl = '" + paypal_value[27].getText().trim().replace ('\'', ' ') + "';"+"\n"+
				"local our $offline_md5 = '" + paypal_value[28].getText().trim().replace ('\'', ' ') + "';"+"\n"+
				"local our $doc_dir = '" + paypal_value[13].getText().trim().replace ('\'', ' ') + "';"+"\n"+
				"local our $business='" + business_name.getText().trim() +"';"+"\n"+
				"local our $currency_code='"+g_value(currency.getSelectedItem(), 2)+"';"+"\n"+
				"local our $lc='"+buyers_currency+"';"+"\n"+
				"local our $currency_symbol='"+html_currency+"';"+"\n"+
				"local our $trans='"+trans+"';"+"\n"+
				"local our $worldpay='"+ worldpay + "';" + "\n" +
				"local our $instId='"+ store_name.getText ().trim ()+"';"+"\n"+
				"local our $acc_Id='"+ worldpay_account_id.getText ().trim ()+"';"+"\n"+
				"local our $testMode='"+ junior_test + "';" + "\n" +
				"local our $auth='"+ authMode + "';" + "\n" +
				"local our $postbox = '"+ post_box.getText ().replace ('\'', ' ') +"';"+"\n"+
				"local our $tax_rates = '"+ tax_rates.getText ().replace ('\'', ' ') +"';"+"\n" +
				"local our $vat_on_post = '"+ vat_post.getSelectedItem ().replace ('\'', ' ')+"';"+"\n"+
				"local our $sales_tax_label = '"+ pk_field.getText ().replace ('\'', ' ')+"';"+"\n"+
				"local our $nochex = '" + nochex + "';" + "\n" +
				"local our $nochex_email = '"+ nochex_email.getText ().trim ().replace ('\'', ' ')+"';"+"\n"+
				"local our $nochex_logo = '"+ paypal_value[2].getText ().trim ().replace ('\'', ' ')+"';"+"\n"+
				"local our $nochex_return = '"+ paypal_value[3].getText ().trim ().replace ('\'', ' ')+"';"+"\n"+
				"local our $nochex_cancel = '"+ paypal_value[4].getText ().trim ().replace ('\'', ' ')+"';"+"\n"+
				"local our $barclay = '" + barclaycard + "';" + "\n" +
				"local our $authorizenet = '" + authorizenet + "';" + "\n" +
				"local our $authorizenet_aim = '" + aim + "';" + "\n" +
				"local our $authorizenet_mode = '" + method_drop.getSelectedItem() + "';" + "\n" +
				"local our $authorizenet_login_id = '" + authorize_user_name.getText () + "';" + "\n" +
				"local our $authorizenet_transaction_id = '" + epdq_name.getText ()+"';"+"\n"+
				"local our $authorizenet_testmode = '" + authorize_testmode.getSelectedItem() + "';"+"\n"+
				"local our $authorizenet_x_type = '" + authorize_x_type_drop.getSelectedItem() + "';"+"\n"+
				"local our $authorizenet_aim_check = '" + aim_check + "';"+"\n"+
				"local our $authorizenet_fargo_cc= '" + fargo_cc + "';"+"\n"+
				"local our $authorizenet_fargo_check = '" + fargo_check + "';"+"\n"+
				"local our $authorizenet_url = '" + authorize_url_drop.getSelectedItem() + "';" + "\n" +
				"local our $weight_text = '" + weight_symbol.getSelectedItem() + "';" + "\n" +
				"local our $telephone_order_form = '" + html_order_form.getSelectedItem() + "';"+"\n"+
				"local our $script_address = '" + script_address.getText ().trim ().replace ('\'', ' ')+"';"+"\n"+
				"local our $mail_order_form = '" + post_order_form.getSelectedItem() + "';"+"\n"+
				"local our $store_name = '" + "';"+"\n"+
				"local our $store_logo = '" + "';"+"\n"+
				"local our $java_discount ='"+ discount_box.getText ().trim ().replace ('\'', ' ')+"';"+"\n"+
				"local our $minimum_order ='"+ min_order.getText ().trim ().replace ('\'', ' ')+"';"+"\n"+
				"local our $net = '" + net + "';" + "\n\n" + reg_string +
				"# Copyright cart-host.example 2012" + "\n" + "\n";

			/**
			 * Deal with any changes to USER defined section from downloaded file
			 * take user lines from current script
			 */

			String begin2 = "";
			String end2 = "";
			String lower_end2 = "";

			boolean error2 = false;

			String line334 = line333;
			int y2 = 0;
			try
			{
				y2 = line334.indexOf ("# User Defined");

				if (y2 ==-1)
				{


					error2 = true;
					y2 = 0;
				}

				end2 = line333.substring (y2);
				if (error2 == false) out2 += end2;

			}
			catch (Exception e)
			{
				;
			}

			if (!error2)

			{
			// write new script
			try
			{
			    DataOutputStream os = new DataOutputStream(
				new FileOutputStream(user_dir + "shop.pl"));
			    String titles = "\"";
			    os.writeBytes(out2);
			    os.close();

			}
			catch (IOException e)
			{
			    System.out.println (e);
			}

			} // no error2
			} // save shop

		    //*****************************************************************************************
		    // Write payoffline1.pl
		    //*****************************************************************************************

			if (save_shop && (payoffline_drop.getSelectedIndex () != 0))
			{
			// read the existing script, or the .org original
			String line = "";
			StringBuffer linebuffer333 = new StringBuffer ("");

			try
			{
				DataInputStream is;
				try
				{
					is = new DataInputStream (new FileInputStream (user_dir + "payoffline1.pl"));
				}
				catch (Exception e)
				{

					is = new DataInputStream (new FileInputStream (user_dir + "payoffline1.org"));
				}

				while ((line = is.readLine ()) != null)
					linebuffer333.append (line + "\n");

				is.close ();
			}
			catch (IOException e)
			{
				System.out.println (e);
			}

			String line333 = linebuffer333.toString ();

			// blank out # and ! in the perl address
			String perl_add = perl_address.getText ().replace ('#', ' ').replace ('!', ' ').trim ();
			if (perl_add.equals ("")) perl_add = "/usr/bin/perl";

			String begin_mod_perl = "";

			if (mod_perl_test)
				begin_mod_perl = "use warnings;"+"\n"+"# main routine"+" "+"\n"+"&aaaaa();"+"\n"+"exit;"+"\n"+"sub aaaaa"+"\n"+"{"+"\n";

			String out2 = "#!";

			// this.payoffline is the boolean field, not the "Yes"/"No" string used for shop.pl, so
			// $payoffline here is written as 'true' or 'false'.
			out2 += perl_add + "\n"+ "use strict;" + "\n" + begin_mod_perl +
			"local our $payoffline = '"+this.payoffline+"';"+"\n"+
			"local our $payoffline_mid = '" + paypal_value[23].getText().trim().replace ('\'', ' ') + "';"+"\n"+
			"local our $payoffline_cancelurl = '" + paypal_value[24].getText().trim().replace ('\'', ' ') + "';"+"\n"+
			"local our $payoffline_returnurl = '" + paypal_value[27].getText().trim().replace ('\'', ' ') + "';"+"\n"+
			"local our $payoffline_md5 = '" + paypal_value[28].getText().trim().replace ('\'', ' ') + "';"+"\n"+
			"local our $payoffline_url = '" + payoffline_url.getSelectedItem()+"';"+"\n"+
			"local our $doc_dir = '" + paypal_value[13].getText().trim().replace ('\'', ' ') + "';"+"\n"+
			"local our $currency_code='"+g_value(currency.getSelectedItem(), 2)+"';"+"\n"+
			"local our $currency_symbol='"+html_currency+"';"+"\n"+
			"# Copyright cart-host.example 2012" + "\n" + "\n";

			/**
			 * Deal with any changes to USER defined section from downloaded file
			 * take user lines from current script
			 */

			String begin2 = "";
			String end2 = "";
			String lower_end2 = "";

			boolean error2 = false;

			String line334 = line333;
			int y2 = 0;
			try
			{
				y2 = line334.indexOf ("# User Defined");

				if (y2 ==-1)
				{


					error2 = true;
					y2 = 0;
				}

				end2 = line333.substring (y2);
				if (error2 == false) out2 += end2;

			}
			catch (Exception e)
			{
				;
			}

			if (!error2)

			{
			// write new script
			try
			{
			DataOutputStream os = new DataOutputStream(
			new FileOutputStream(user_dir + "payoffline1.pl"));
			String titles = "\"";
			os.writeBytes(out2);
			os.close();

			}
			catch (IOException e)
			{
			    System.out.println (e);
			}

			} // no error2
			} // offline payment

		    //*****************************************************************************************
		    // Write payoffline2.pl
		    //*****************************************************************************************

			if (save_shop && (payoffline_drop.getSelectedIndex () != 0))
			{
			// read the existing script, or the .org original
			String line = "";
			// Lines are joined by String concatenation here. The same keep-the-tail rule applies
			// as for the other scripts.
			String line333 = "";

			try
			{
				DataInputStream is;
				try
				{
					is = new DataInputStream (new FileInputStream (user_dir + "payoffline2.pl"));
				}
				catch (Exception e)
				{

					is = new DataInputStream (new FileInputStream (user_dir + "payoffline2.org"));
				}

				while ((line = is.readLine ()) != null)
					line333 += line + "\n";

				is.close ();
			}
			catch (IOException e)
			{
				System.out.println (e);
			}
			String begin_mod_perl = "";

			if (mod_perl_test)
				begin_mod_perl = "use warnings;"+"\n"+"# main routine"+" "+"\n"+"&aaaaa();"+"\n"+"exit;"+"\n"+"sub aaaaa"+"\n"+"{"+"\n";

			// blank out # and ! in the perl address
			String perl_add = perl_address.getText ().replace ('#', ' ').replace ('!', ' ').trim ();
			if (perl_add.equals ("")) perl_add = "/usr/bin/perl";

			String out2 = "#!";

			out2 += perl_add + "\n"+ "use strict;" + "\n" + begin_mod_perl +
				"local our $to = '" + paypal_value[29].getText().trim().replace ('\'', ' ') + "';"+"\n"+
				"local our $payoffline_mid = '" + paypal_value[23].getText().trim().replace ('\'', ' ') + "';"+"\n"+
				"# Copyright cart-host.example 2012" + "\n" + "\n";

			/**
			 * Deal with any changes to USER defined section from downloaded file
			 * take user lines from current script
			 */

			String begin2 = "";
			String end2 = "";
			String lower_end2 = "";

			boolean error2 = false;

			String line334 = line333;
			int y2 = 0;
			try
			{
				y2 = line334.indexOf ("# User Defined");

				if (y2 ==-1)
				{


					error2 = true;
					y2 = 0;
				}

				end2 = line333.substring (y2);
				if (error2 == false) out2 += end2;

			}
			catch (Exception e)
			{
				;
			}

			if (!error2)

			{
			// write new script
			try
			{
			DataOutputStream os = new DataOutputStream(
			new FileOutputStream(user_dir + "payoffline2.pl"));
			String titles = "\"";
			os.writeBytes(out2);
			os.close();

			}
			catch (IOException e)
			{
			    System.out.println (e);
			}

			} // no error2
			} // offline payment

		    //*****************************************************************************************
		    // Write script.pl for EPDQ
		    //*****************************************************************************************

			if (save_shop && (epdq_drop.getSelectedIndex () != 0))
			{
			// read the existing script, or the .org original
			String line = "";
			StringBuffer linebuffer333 = new StringBuffer ("");

			try
			{
				DataInputStream is;

				try
				{
					is = new DataInputStream (new FileInputStream (user_dir + "script.pl"));
				}
				catch (Exception e)
				{

					is = new DataInputStream (new FileInputStream (user_dir + "script.org"));
				}

				while ((line = is.readLine ()) != null)
					linebuffer333.append (line + "\n");

				is.close ();
			}
			catch (IOException e)
			{
				System.out.println (e);
			}

			String line333 = linebuffer333.toString ();

			// blank out # and ! in the perl address
			String perl_add = perl_address.getText ().replace ('#', ' ').replace ('!', ' ').trim ();
			if (perl_add.equals ("")) perl_add = "/usr/bin/perl";

			String begin_mod_perl = "";

			if (mod_perl_test)
				begin_mod_perl = "use warnings;"+"\n"+"# main routine"+" "+"\n"+"&aaaaa();"+"\n"+"exit;"+"\n"+"sub aaaaa"+"\n"+"{"+"\n";

			String out2 = "#!";

			out2 += perl_add +
				"\n\n"+ "use strict;" + "\n" +
				begin_mod_perl +
				"local our $chargetype='" + epdq_auth_mode.getSelectedItem() + "';" + "\n" +
				"local our $clientid='" + paypal_value[56].getText ().replace ('\'', ' ').trim () + "';" + "\n" +
				"local our $password='" + paypal_value[57].getText ().replace ('\'', ' ').trim () + "';" + "\n" +
				"local our $store='" + paypal_value[58] .getText ().replace ('\'', ' ').trim () + "';" + "\n" +
				"local our $return_url='" + paypal_value[59] .getText ().replace ('\'', ' ').trim () + "';" + "\n" +
				"\n"+"# Copyright cart-host.example 2012" + "\n" + "\n";

			/**
			 * Deal with any changes to USER defined section from downloaded file
			 * take user lines from current script
			 */

			String begin2 = "";
			String end2 = "";
			String lower_end2 = "";

			boolean error2 = false;

			String line334 = line333;
			int y2 = 0;
			try
			{
				y2 = line334.indexOf ("# User Defined");

				if (y2 ==-1)
				{


					error2 = true;
					y2 = 0;
				}

				end2 = line333.substring (y2);
				if (error2 == false) out2 += end2;

			}
			catch (Exception e)
			{
				;
			}

			if (!error2)

			{
			// write new script
			try
			{
			    DataOutputStream os = new DataOutputStream(
				new FileOutputStream(user_dir + "script.pl"));
			    String titles = "\"";
			    os.writeBytes(out2);
			    os.close();

			}
			catch (IOException e)
			{
			    System.out.println (e);
			}

			} // no error2
			} // epdq

		    //*****************************************************************************************
		    // Write cgi-script2.pl
		    //*****************************************************************************************

			if (save_shop && (epdq_drop.getSelectedIndex () != 0))
			{
			// read the existing script, or the .org original
			String line = "";
			StringBuffer linebuffer333 = new StringBuffer ("");

			try
			{
				DataInputStream is;
				try
				{
					is = new DataInputStream (new FileInputStream (user_dir + "cgi-script2.pl"));
				}
				catch (Exception e)
				{

					is = new DataInputStream (new FileInputStream (user_dir + "cgi-script2.org"));
				}

				while ((line = is.readLine ()) != null)
					linebuffer333.append (line + "\n");

				is.close ();
			}
			catch (IOException e)
			{
				System.out.println (e);
			}

			String line333 = linebuffer333.toString ();

			// blank out # and ! in the perl address
			String perl_add = perl_address.getText ().replace ('#', ' ').replace ('!', ' ').trim ();
			if (perl_add.equals ("")) perl_add = "/usr/bin/perl";

			String begin_mod_perl = "";

			if (mod_perl_test)
				begin_mod_perl = "use warnings;"+"\n"+"# main routine"+" "+"\n"+"&aaaaa();"+"\n"+"exit;"+"\n"+"sub aaaaa"+"\n"+"{"+"\n";

			String out2 = "#!";

			out2 += perl_add + "\n" +
				"\n"+
				begin_mod_perl +
				"local our $to='" + paypal_value[61].getText ().replace ('\'', ' ').trim () + "';"+"\n" +
				"local our $sendmail='" + paypal_value[62].getText ().replace ('\'', ' ').trim () + "';" +"\n" +
				"\n"+"# Copyright cart-host.example 2012" + "\n" + "\n";

			/**
			 * Deal with any changes to USER defined section from downloaded file
			 * take user lines from current script
			 */

			String begin2 = "";
			String end2 = "";
			String lower_end2 = "";

			boolean error2 = false;

			String line334 = line333;
			int y2 = 0;
			try
			{
				y2 = line334.indexOf ("# User Defined");

				if (y2 ==-1)
				{


					error2 = true;
					y2 = 0;
				}

				end2 = line333.substring (y2);
				if (error2 == false) out2 += end2;

			}
			catch (Exception e)
			{
				;
			}

			if (!error2)

			{
			// write new script
			try
			{
			    DataOutputStream os = new DataOutputStream(
				new FileOutputStream(user_dir + "cgi-script2.pl"));
			    String titles = "\"";
			    os.writeBytes(out2);
			    os.close();

			}
			catch (IOException e)
			{
			    System.out.println (e);
			}

			} // no error2
			} // epdq

		    //*****************************************************************************************
		    // Write show_orders.pl
		    //*****************************************************************************************

			if (save_shop && payoffline)
			{
			// read the existing script, or the .org original
			String line = "";
			// This block runs only while the boolean field payoffline is true (it starts true).
			// The Yes/No string of that name is out of scope here.
			String line333 = "";

			try
			{
				DataInputStream is;

				try
				{
					is = new DataInputStream (new FileInputStream (user_dir + "show_orders.pl"));
				}
				catch (Exception e)
				{

					is = new DataInputStream (new FileInputStream (user_dir + "show_orders.org"));
				}

				while ((line = is.readLine ()) != null)
					line333 += line + "\n";

				is.close ();
			}
			catch (IOException e)
			{
				System.out.println (e);
			}

			// blank out # and ! in the perl address
			String perl_add = perl_address.getText ().replace ('#', ' ').replace ('!', ' ').trim ();
			if (perl_add.equals ("")) perl_add = "/usr/bin/perl";

			// show_orders.pl gets only the shebang and the notice line ahead of the retained part.
			String out2 = "#!";

			out2 += perl_add + "\n"+
				"# Copyright cart-host.example 2012" + "\n" + "\n";

			/**
			 * Deal with any changes to USER defined section from downloaded file
			 * take user lines from current script
			 */

			String begin2 = "";
			String end2 = "";
			String lower_end2 = "";

			boolean error2 = false;

			String line334 = line333;
			int y2 = 0;
			try
			{
				y2 = line334.indexOf ("# User Defined");

				if (y2 ==-1)
				{


					error2 = true;
					y2 = 0;
				}

				end2 = line333.substring (y2);
				if (error2 == false) out2 += end2;

			}
			catch (Exception e)
			{
				;
			}

			if (!error2)

			{
			// write new script
			try
			{
			    DataOutputStream os = new DataOutputStream(
				new FileOutputStream(user_dir + "show_orders.pl"));
			    String titles = "\"";
			    os.writeBytes(out2);
			    os.close();

			}
			catch (IOException e)
			{
			    System.out.println (e);
			}

			} // no error2
			} // offline payment

		// Resetting save_shop means a caller that clears it to skip the script files affects only
		// this one call.
		save_shop = true;
	}
// end of save file


}
