package unnamed;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * A class to create a model store.
 */
public class store extends Frame implements ResultProcessor
	{
	/**
	 * Label for the WorldPay payment option, since this has to be displayed in blue anyway
	 */
	private Label worldpay_label = new Label ();
	
	/**
	 * Label for the account payment option, since this has to be displayed in blue anyway
	 */
	private Label account_label = new Label ();
	
	/** 
	 * Label for the BarclayCard ePDQ payment option, since this has to be displayed in blue anyway
	 */
	private Label epdq_label = new Label ();
	
	/**
	 * Label for the Nochex payment option, since this has to be displayed in blue anyway
	 */
	private Label nochex_label = new Label ();
	
	/**
	 * Second, smaller Nochex label
	 */
	private Label nochex_label_2 = new Label ();
	
	/**
	 * where the user can enter the paypal details
	 */
	private TextField paypal_value[] = new TextField[90];
	
	/**
	 * true if the store uses PayPal
	 */
	public static boolean paypal = false;
	
	/**
	 * Reads a file from the user directory.
	 * @param the_name
	 *                the path of the file, relative to the user directory
	 * @return the contents of the file, or "Error", if there was an error
	 *  
	 */
	private String get_file (String the_name)
		{
		int total_bytes_read = 0;
		String output = new String ("\"");
		String filename = new String ("");
		
		try
			{
			// user_dir is joined by plain concatenation, so it must end in a separator unless
			// the_name starts with one. For example, "users/a/" + "shop.pl" gives
			// "users/a/shop.pl".
			filename = user_dir + the_name;
			File f = new File (filename);
			// An empty file gives size 0, so the loop is skipped and the empty string is returned.
			int size = (int) f.length ();
			FileInputStream in = new FileInputStream (f);
			byte[] buffer = new byte[size];
			
			while (total_bytes_read < size)
				{
				// read may return fewer bytes than asked for, so the offset moves on by each count
				// and the buffer fills in order.
				total_bytes_read += in.read (buffer, total_bytes_read, size - total_bytes_read);
				}
			
			// new String(buffer, 0) uses a high byte of 0, so each byte becomes one char from 0 to
			// 255 with no charset decoding. A two-byte UTF-8 character comes back as two chars.
			output = new String (buffer, 0);
			
			in.close ();
			in = null;
			return output;
			}
		catch (IOException e)
			{
			// A missing file also lands here, since FileNotFoundException is an IOException.
			// Failure is reported by returning the literal text Error rather than by throwing, so
			// callers have to test for that string.
			output = "Error";
			return output;
			}
		}
	
	/**
	 * Reads a whole file the same way as get_file, but the_name is used as given rather than
	 * resolved against user_dir.
	 */
	private String get_file_2 (String the_name)
	{
			int total_bytes_read = 0;
			String output = new String ("\"");
			String filename = new String ("");
			
			try
				{
				filename = the_name;
				File f = new File (filename);
				int size = (int) f.length ();
				FileInputStream in = new FileInputStream (f);
				byte[] buffer = new byte[size];
				
				while (total_bytes_read < size)
					{
					total_bytes_read += in.read (buffer, total_bytes_read, size - total_bytes_read);
					}
				
				output = new String (buffer, 0);
				
				in.close ();
				in = null;
				return output;
				}
			catch (IOException e)
				{
				output = "Error";
				return output;
				}
	}
	
	/**
	 * A routine to make the currently selected payment method blue, and all others black
	 * @param what_is_selected the method that has now been chosen for this store
	 */
	private void method_select (int what_is_selected)
		{
		// Selection codes are 2 WorldPay, 3 Nochex, 4 account and 5 ePDQ. Any other value, such as
		// 1, leaves every label black. draw_page_3 replaces these labels with new objects, so a
		// selection only shows if it is made after the page is drawn.
		if (what_is_selected == 2)
			worldpay_label.setForeground (Color.blue);
		else
			worldpay_label.setForeground (Color.black);
		
		// Nochex has two labels on the page, and both follow the selection together.
		if (what_is_selected == 3)
			{
			nochex_label.setForeground (Color.blue);
			nochex_label_2.setForeground (Color.blue);
			}
		else
			{
			nochex_label.setForeground (Color.black);
			nochex_label_2.setForeground (Color.black);
			}
		
		if (what_is_selected == 4)
			account_label.setForeground (Color.blue);
		else
			account_label.setForeground (Color.black);
		
		if (what_is_selected == 5)
			epdq_label.setForeground (Color.blue);
		else
			epdq_label.setForeground (Color.black);
		}
	
	/**
	 * A textfield containing the WorldPay account ID
	 */
	private TextField worldpay_account_id = new TextField ("", 25);
	
	/**
	 * save the changes to shop.pl
	 */
	private Button save_cgi_script_2 = new Button ("Save \"shop.pl\"");
	
	/**
	 * Allows the user to enter an e-mail address for a NoChex account
	 */
	private TextField nochex_email = new TextField ("100", 25);
	
	/**
	 * The WorldPay installation ID
	 */
	private TextField store_name = new TextField ("", 25);
	
	/**
	 * Gives the user some instruction on what to do on a screen
	 */
	private Button help3 = new Button (" Instructions ");
	
	/**
	 * Button on screen three that returns user to screen one
	 */
	private Button screen1 = new Button ("Home");
	
	/**
	 * The directory in which the current userid files are located
	 */
	public static String user_dir = "";
	
	/**
	 * Choice on screen three detailing potential payment option of Nochex/Paypal/Worldpay etc...
	 */
	private Choice choice_three = new Choice ();
	
	/**
	 * Run the file manager on the user dir
	 */
	private Button run_explorer_3 = new Button ("View Store");
	
	/**
	 * Button that changes to screen four
	 */
	private Button goto_4_from_3 = new Button ("Layout");
	
	/**
	 * Button that changes to screen six
	 */
	private Button goto_6_from_3 = new Button ("Setup 5");
	private Button goto_6_from_4 = new Button ("Setup 5");
	/**
	 * The panel on which the advanced features page is built
	 */
	private Panel adv_panel;
	
	
	private Choice auth_mode = new Choice();
	private Choice epdq_auth_mode = new Choice();

	private Checkbox worldpay_checkbox = new Checkbox("");
	
	/**
	 * checkbox that indicates that the store uses the nochex payment option
	 */
	private Checkbox nochex_checkbox = new Checkbox("");
	
	/**
	 * checkbox that indicates that the store uses the epdq payment option
	 */
	private Checkbox epdq_checkbox = new Checkbox("");
	
	/**
	 * drop down with On and Off option for test on WorldPay
	 */
	private Choice test_drop = new Choice();

	/**
	 * Button for going from advanced setup screen back to PayPal setup
	 */
	private Button return_from_adv = new Button("PayPal Setup");
	
	/**
	 * A routine that draws the advanced setup page
	 */
	private void draw_page_3()
		{
		/**
		 * the number of pixels for y layout
		 */
		int y_layout = 22;
		int y_button = 28;
		
		/**
		 * spaces for columns
		 */
		int x_space_1 = 0;
		int x_space_2 = x_space_1 + 120;
		int x_space_3 = x_space_1 + 400;
		int x_space_4 = x_space_3 + 20;
		int x_space_5 = x_space_1 + 639;
		
		/**
		 * offsets for rows
		 */
		int y_layout_1 = 0;
		int y_layout_2 = y_layout;
		int y_layout_3 = y_layout * 2;
		int y_layout_4 = y_layout * 3;
		int y_layout_5 = y_layout * 4;
		int y_layout_6 = y_layout * 5;
		int y_layout_8 = y_layout * 7;
		int y_layout_1b = y_layout * 1;
		
		adv_panel = new Panel ();
		// With a null layout, children are placed only by their reshape calls. The button row is
		// y_button = 28 pixels high, and panel one starts at y 32, just below it.
		adv_panel.setLayout (null);
		Panel button_panel = new Panel ();
		button_panel.setLayout (new FlowLayout (FlowLayout.LEFT));
		
		// The panel where you display the actual setup properties.

		Panel one = new Panel ();
		adv_panel.add (one);
		one.reshape (0, 32, 760, 580);
		
		GridBagLayout gb1 = new GridBagLayout ();
		one.setLayout (gb1);
		// One constraints object is reused for every cell. setConstraints stores a copy, so
		// changing gbc afterwards does not move items already placed.
		GridBagConstraints gbc = new GridBagConstraints ();
		
		// place some text at the top to explain what the user has to do on this screen.
		// One can use several Y rows, even if one doesn't need to.

		/**
		 * key to the GridBagLayout, containing the number of the row
		 */
		int y = 0;
		
		// GridBagContraints parameters:
		// gridx, gridy, gridwidth, gridheight, anchor, fill, insets, ipadx, ipady

		Label space107a = new Label ("Tick which order form you want to use. (Updates are saved in shop.pl)");
		
		gbc.gridwidth = 3;
		gbc.gridx = 1;
		// This is a pre-increment, so the first row used is 1 and row 0 stays empty.
		gbc.gridy = ++y;
		gbc.anchor = GridBagConstraints.WEST;
		gb1.setConstraints (space107a, gbc);
		one.add (space107a);
		space107a.setForeground (Color.blue);
		
		// Reset to 1 here, otherwise every later cell would also span three columns.
		gbc.gridwidth = 1;
		gbc.gridx = 0;
		gbc.gridy = ++y;
		// set whether to left or right justify each cell
		gbc.anchor = GridBagConstraints.EAST;
		gb1.setConstraints (nochex_checkbox, gbc);
		one.add (nochex_checkbox);
		// The field is replaced with a new Label here, so colours set on the old instance before
		// this point are not shown.
		nochex_label = new Label ("   Nochex Order Form");
		gbc.gridx = 1;
		gbc.anchor = GridBagConstraints.WEST;
		// create the item and tell GridBagLayout what to do when redraws occur
		gb1.setConstraints (nochex_label, gbc);
		
		// set constraints before adding the item (so the constraints get read)
		// set position now.
		one.add (nochex_label);
		

		// leave an empty row
		gbc.gridx = 0;
		gbc.gridy = ++y;
		gbc.gridx = 0;
		gbc.gridy = ++y;
		gbc.anchor = GridBagConstraints.EAST;
		gb1.setConstraints (epdq_checkbox, gbc);
		one.add (epdq_checkbox);
		
		epdq_label = new Label ("   BarclayCard ePDQ");
		gbc.gridx = 1;
		gbc.anchor = GridBagConstraints.WEST;
		
		gb1.setConstraints (epdq_label, gbc);
		one.add (epdq_label);
		
		gbc.gridx = 0;
		gbc.gridy = ++y;
		gbc.anchor = GridBagConstraints.EAST;
		gb1.setConstraints (worldpay_checkbox, gbc);
		one.add (worldpay_checkbox);
		
		worldpay_label = new Label ("   WorldPay Order Form");
		gbc.gridx = 1;
		gbc.anchor = GridBagConstraints.WEST;
		
		gb1.setConstraints (worldpay_label, gbc);
		one.add (worldpay_label);
		
		
		// formatting space
		Label space107 = new Label (" ");
		gbc.gridx = 0;
		gbc.gridy = ++y;
		gbc.anchor = GridBagConstraints.WEST;
		gb1.setConstraints (space107, gbc);
		one.add (space107);

		gbc.gridx = 0;
		gbc.gridy = ++y;
		gbc.anchor = GridBagConstraints.EAST;
		gb1.setConstraints (nochex_email, gbc);
		one.add (nochex_email);
		nochex_label_2 = new Label ("    NoChex E-Mail address.");
		nochex_label_2.setForeground (Color.black);
		gbc.gridx = 1;
		// The label goes in column 1 of the row just used by the field. gridy is restated without
		// incrementing so both share that row.
		gbc.gridy = y;
		gbc.anchor = GridBagConstraints.WEST;
		
		gb1.setConstraints (nochex_label_2, gbc);
		one.add (nochex_label_2);
		
		gbc.gridx = 0;
		gbc.gridy = ++y;
		gbc.anchor = GridBagConstraints.EAST;
		
		// paypal_value is created with 90 null slots. Slots 2 to 4, 56 to 59, 61 and 62 must
		// already hold TextFields before this method runs.
		gb1.setConstraints (paypal_value[2], gbc);
		one.add (paypal_value[2]);
		Label nochex_logo_label = new Label ("    NoChex Logo URL - (Optional)");
		
		nochex_logo_label.setForeground (Color.black);
		gbc.gridx = 1;
		gbc.gridy = y;
		gbc.anchor = GridBagConstraints.WEST;
		
		gb1.setConstraints (nochex_logo_label, gbc);
		one.add (nochex_logo_label);
		gbc.gridx = 0;
		gbc.gridy = ++y;
		gbc.anchor = GridBagConstraints.EAST;
		gb1.setConstraints (paypal_value[3], gbc);
		one.add (paypal_value[3]);
		Label nochex_success_label = new Label ("    NoChex Return URL - (Optional)");
		
		nochex_success_label.setForeground (Color.black);
		gbc.gridx = 1;
		gbc.gridy = y;
		gbc.anchor = GridBagConstraints.WEST;
		
		gb1.setConstraints (nochex_success_label, gbc);
		one.add (nochex_success_label);
		gbc.gridx = 0;
		gbc.gridy = ++y;
		gbc.anchor = GridBagConstraints.EAST;
		gb1.setConstraints (paypal_value[4], gbc);
		one.add (paypal_value[4]);
		Label nochex_cancel_label = new Label ("    NoChex Cancel URL - (Optional)");
		
		nochex_cancel_label.setForeground (Color.black);
		gbc.gridx = 1;
		gbc.gridy = y;
		gbc.anchor = GridBagConstraints.WEST;
		
		gb1.setConstraints (nochex_cancel_label, gbc);
		one.add (nochex_cancel_label);
		
		Label space4an = new Label (" ");
		
		gbc.gridx = 0;
		gbc.gridy = ++y;
		gbc.anchor = GridBagConstraints.WEST;
		
		gb1.setConstraints (space4an, gbc);
		one.add (space4an);
		gbc.gridx = 0;
		gbc.gridy = ++y;
		gbc.anchor = GridBagConstraints.EAST;
		gb1.setConstraints (paypal_value[56], gbc);
		one.add (paypal_value[56]);
		Label epdq_client_label = new Label ("    ePDQ Client ID)");
		
		epdq_client_label.setForeground (Color.black);
		gbc.gridx = 1;
		gbc.gridy = y;
		gbc.anchor = GridBagConstraints.WEST;
		
		gb1.setConstraints (epdq_client_label, gbc);
		one.add (epdq_client_label);
		gbc.gridx = 0;
		gbc.gridy = ++y;
		gbc.anchor = GridBagConstraints.EAST;
		gb1.setConstraints (paypal_value[57], gbc);
		one.add (paypal_value[57]);
		Label epdq_password_label = new Label ("    ePDQ Password");
		
		epdq_client_label.setForeground (Color.black);
		gbc.gridx = 1;
		gbc.gridy = y;
		gbc.anchor = GridBagConstraints.WEST;
		
		gb1.setConstraints (epdq_password_label, gbc);
		one.add (epdq_password_label);
		gbc.gridx = 0;
		gbc.gridy = ++y;
		gbc.anchor = GridBagConstraints.EAST;
		gb1.setConstraints (paypal_value[58], gbc);
		one.add (paypal_value[58]);
		Label epdq_store_name_label = new Label ("    ePDQ Store Name");
		
		epdq_client_label.setForeground (Color.black);
		gbc.gridx = 1;
		gbc.gridy = y;
		gbc.anchor = GridBagConstraints.WEST;
		
		gb1.setConstraints (epdq_store_name_label, gbc);
		one.add (epdq_store_name_label);
		gbc.gridx = 0;
		gbc.gridy = ++y;
		gbc.anchor = GridBagConstraints.EAST;
		gb1.setConstraints (paypal_value[59], gbc);
		one.add (paypal_value[59]);
		Label epdq_return_url_label = new Label ("    ePDQ Return URL");
		
		epdq_client_label.setForeground (Color.black);
		gbc.gridx = 1;
		gbc.gridy = y;
		gbc.anchor = GridBagConstraints.WEST;
		
		gb1.setConstraints (epdq_return_url_label, gbc);
		one.add (epdq_return_url_label);
		
		
		gbc.gridx = 0;
		gbc.gridy = ++y;
		gbc.anchor = GridBagConstraints.EAST;
		gb1.setConstraints (paypal_value[61], gbc);
		one.add (paypal_value[61]);
		Label epdq_email_label = new Label ("    ePDQ Email Address");
		
		epdq_email_label.setForeground (Color.black);
		gbc.gridx = 1;
		gbc.gridy = y;
		gbc.anchor = GridBagConstraints.WEST;
		
		gb1.setConstraints (epdq_email_label, gbc);
		one.add (epdq_email_label);
		gbc.gridx = 0;
		gbc.gridy = ++y;
		gbc.anchor = GridBagConstraints.EAST;
		gb1.setConstraints (paypal_value[62], gbc);
		one.add (paypal_value[62]);
		Label epdq_sendmail_label = new Label ("    ePDQ SendMail Address");
		
		epdq_client_label.setForeground (Color.black);
		gbc.gridx = 1;
		gbc.gridy = y;
		gbc.anchor = GridBagConstraints.WEST;
		
		gb1.setConstraints (epdq_sendmail_label, gbc);
		one.add (epdq_sendmail_label);
		
		gbc.gridx = 0;
		gbc.gridy = ++y;
		gbc.anchor = GridBagConstraints.EAST;
		gb1.setConstraints (epdq_auth_mode, gbc);
		one.add (epdq_auth_mode);
		Label epdq_auth_mode_label = new Label ("    ePDQ Auth Mode");
		
		epdq_auth_mode_label.setForeground (Color.black);
		gbc.gridx = 1;
		gbc.gridy = y;
		gbc.anchor = GridBagConstraints.WEST;
		
		gb1.setConstraints (epdq_auth_mode_label, gbc);
		one.add (epdq_auth_mode_label);
		
		Label space4a = new Label (" ");
		
		gbc.gridx = 0;
		gbc.gridy = ++y;
		gbc.anchor = GridBagConstraints.WEST;
		
		gb1.setConstraints (space4a, gbc);
		one.add (space4a);

		gbc.gridx = 0;
		gbc.gridy = ++y;
		gbc.anchor = GridBagConstraints.EAST;
		gb1.setConstraints (test_drop, gbc);
		one.add (test_drop);
		Label test_label = new Label ("    WorldPay Test Mode");
		
		gbc.gridx = 1;
		gbc.anchor = GridBagConstraints.WEST;
		
		gb1.setConstraints (test_label, gbc);
		one.add (test_label);
		gbc.gridx = 0;
		gbc.gridy = ++y;
		gbc.anchor = GridBagConstraints.EAST;
		gb1.setConstraints (store_name, gbc);
		one.add (store_name);
		Label store_name_label = new Label ("    WorldPay Installation ID");
		
		gbc.gridx = 1;
		gbc.gridy = y;
		gbc.anchor = GridBagConstraints.WEST;
		
		gb1.setConstraints (store_name_label, gbc);
		one.add (store_name_label);
		gbc.gridx = 0;
		gbc.gridy = ++y;
		gbc.anchor = GridBagConstraints.EAST;
		
		gb1.setConstraints (worldpay_account_id, gbc);
		one.add (worldpay_account_id);
		Label worldpay_id_label = new Label ("    WorldPay Account ID. Normally leave blank");
		
		gbc.gridx = 1;
		gbc.gridy = y;
		gbc.anchor = GridBagConstraints.WEST;
		
		gb1.setConstraints (worldpay_id_label, gbc);
		one.add (worldpay_id_label);
		gbc.gridx = 0;
		gbc.gridy = ++y;
		gbc.anchor = GridBagConstraints.EAST;
		gb1.setConstraints (auth_mode, gbc);
		one.add (auth_mode);
		Label auth_label = new Label ("    WorldPay Auth Mode. Default is Full Auth");
		
		gbc.gridx = 1;
		gbc.anchor = GridBagConstraints.WEST;
		
		gb1.setConstraints (auth_label, gbc);
		one.add (auth_label);

		
		Label space2 = new Label (" ");
		
		gbc.gridx = 0;
		gbc.gridy = ++y;
		gbc.anchor = GridBagConstraints.WEST;
		
		gb1.setConstraints (space2, gbc);
		one.add (space2);
		
		Label space_w2 = new Label (" ");
		
		gbc.gridx = 0;
		gbc.gridy = ++y;
		gbc.anchor = GridBagConstraints.WEST;
		
		gb1.setConstraints (space_w2, gbc);
		one.add (space_w2);
		

		// lay out the choice on step 3.

		choice_three.setForeground (Color.black);
		choice_three.setBackground (Color.white);
		
		// lay out the buttons on screen three
		button_panel.add (this.screen1);
		button_panel.add(return_from_adv);
		button_panel.add (choice_three);
		
		// paypal is read only when the page is drawn. Changing it later does not add or remove the
		// Layout button on this row.
		if (!paypal)
			{
			button_panel.add (goto_4_from_3);
			}
		
		// The relabel applies to goto_6_from_4, the button on screen four, not to goto_6_from_3,
		// which is added below.
		if (paypal)
			{
			// if the store uses PayPal, relabel the screen-six button as Layout
			goto_6_from_4.setLabel ("Layout");
			}
		
		button_panel.add (goto_6_from_3);
		button_panel.add (this.help3);
		
		// draw the panel at the top of the page
		button_panel.reshape (0, 0, 500, y_button);
		// create a side panel.

		Panel button_panel_2 = new Panel ();
		button_panel_2.setLayout (new FlowLayout (FlowLayout.LEFT));
		// Starts at x 500, where the 500-pixel-wide button_panel ends. Its width of 300 brings the
		// full row to 800 pixels.
		button_panel_2.reshape (500, 0, 300, y_button);
		button_panel_2.add (save_cgi_script_2);
		button_panel_2.add (run_explorer_3);
		
		adv_panel.add (button_panel_2);
		
		adv_panel.add (button_panel);
		}
	}
