package unnamed;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Event;
import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.TextField;

public class store extends Frame implements ResultProcessor {
	private String cat_ext = ".html";

	private boolean altered = false;
	private int tax_size = 12;

	private TextField[] tax_value = new TextField[100], post_value = new TextField[100],
  paypal_value = new TextField[90];
	private TextField business_name = new TextField("", 25), base_shipping = new TextField("0", 5),
  extra_shipping = new TextField("0", 5), handling = new TextField("0", 5);

	private Button save_cgi_script = new Button("Save \"shop.pl\"");
	private Button save_cgi_script_2 = new Button("Save \"shop.pl\"");
	private Button save_cgi_script_7 = new Button("Save \"shop.pl\"");
	private Button save_cgi_script_9 = new Button("Save \"payoffline1.pl\"");
	private Button save_cgi_script_pro = new Button("Save \"paypal_pro.pl\"");
	private Button save_cgi_script_10 = new Button("Save \"shop.pl\"");

	private TextField x_boxes = new TextField("100", 5);
	static TextField y_list_box = new TextField("100", 5);
	private TextField y_text_box = new TextField("100", 5);
	static TextField x_popup_box = new TextField("100", 5);
	private TextField y_popup_box = new TextField("100", 5);

	private boolean setup_jump = false;

	public static String user_dir = "";

	private Button save_button = new Button("Save Items");
	private Panel a;

	private Panel control_panel, confirm_panel;

	private Choice cats = new Choice();

	private TextField adv_text3 = new TextField("", 25),
  catagory = new TextField("", 30);

	private Choice[] color_array = new Choice[9];
	private TextField[] color_text = new TextField[9];

	static TextField[] field;

	/**
	 * Resets the "saved" button labels after any key press and filters the
	 * keys accepted by the color and numeric text fields.
	 */
	public boolean keyDown(Event e, int key) {
		if (e.id == Event.KEY_PRESS) {
			if (save_cgi_script.getLabel().equals("shop.pl saved")) {
				save_cgi_script.setLabel("Save \"shop.pl\"");
			}

			if (save_cgi_script_2.getLabel().equals("shop.pl saved")) {
				save_cgi_script_2.setLabel("Save \"shop.pl\"");
			}

			if (save_cgi_script_7.getLabel().equals("shop.pl saved")) {
				save_cgi_script_7.setLabel("Save \"shop.pl\"");
			}

			if (save_cgi_script_9.getLabel().equals("payoffline1.pl saved")) {
				save_cgi_script_9.setLabel("Save \"payoffline1.pl\"");
			}

			if (save_cgi_script_pro.getLabel().equals("paypal_pro.pl saved")) {
				save_cgi_script_pro.setLabel("Save \"paypal_pro.pl\"");
			}

			if (save_cgi_script_10.getLabel().equals("shop.pl saved")) {
				save_cgi_script_10.setLabel("Save \"shop.pl\"");
			}

			if (save_button.getLabel().equals("Items Saved")) {
				save_button.setLabel("Save Items");
			}

			if (e.target == business_name || e.target == adv_text3 ||
			 e.target == paypal_value[55]) {
				altered = true;
			}

			for (int n = 0; n < 9; n++)
				if (color_text[n] != null) {
					// Once the trimmed text is six characters long, only backspace (8) and delete
					// (127) get through; returning true consumes the key.
					if (e.target == color_text[n] && (color_text[n].getText().trim().length() > 5
					 && key != 8) && key != 127)
						return true;

					// Lets through codes 46–57, a–f, A–F, backspace, Enter and delete; every other
					// key is consumed.
					if (e.target == color_text[n] && (key < 46 || key > 57)
					 && (key < 97 || key > 102)
					 && (key < 65 || key > 70) && key != 8 && key != 10 && key != 127)
						return true;

					// Any key that reaches a color field switches its color Choice to "Custom".
					if (e.target == color_text[n]) {
						color_array[n].select("Custom");
					}
				}

			// Only the first tax_size rows are checked, though the arrays hold 100.
			for (int n = 0; n < tax_size; n++) {
				if (tax_value[n] != null && post_value[n] != null)
					if (e.target == tax_value[n] || e.target == post_value[n]) {
						if ((key < 46 || key > 57) && key != 8 && key != 10 && key != 46)
							return true;
					}
			}

			// field must be set, with at least four entries, before any key press, or this throws.
			if (e.target == field[2] || e.target == x_boxes ||
			 e.target == base_shipping || e.target == extra_shipping ||
			 e.target == handling || e.target == y_list_box ||
			 e.target == y_text_box || e.target == x_popup_box ||
			 e.target == y_popup_box) {
				if ((key < 46 || key > 57) && key != 8 && key != 10 && key != 46)
					return true;
			}

			if (e.target == field[3]) {
				if ((key < 46 || key > 57) && key != 8 && key != 10 && key != 46)
					return true;
			}

			// Enter in field[0]..field[4] moves focus to the next field, so field needs at least
			// six entries.
			if (key == 10) {
				for (int n = 0; n < 5; n++)
					if (e.target == field[n]) {
						field[n + 1].requestFocus();
					}
			}
		}
		return false;
	}

	public boolean action(Event evt, Object arg) {
		if (evt.target instanceof MenuItem) {
			if (arg.equals("Save All Categories")) {
				setup_jump = true;
				for (int n = 0; n < cats.countItems(); n++) {
					// Each category is loaded from its file, with spaces turned into underscores,
					// and then saved.
					refill(user_dir, cats.getItem(n).replace(' ', '_') + cat_ext);
					save_file(cats.getItem(n));
				}
				// Reloads the selected category so the display ends on it again.
				refill(user_dir, cats.getSelectedItem().replace(' ', '_') + cat_ext);
			}
			if (arg.equals("Quit")) {
				setup_jump = true;
				save_file(cats.getSelectedItem());

				// Needs at least one category. The names are joined with commas, e.g. "A,B",
				// before the setup files are saved.
				String new_cats = cats.getItem(0);
				for (int nn = 1; nn < cats.countItems(); nn++)
					new_cats = new_cats + "," + cats.getItem(nn);
				catagory.setText(new_cats);
				save_setup_files();

				System.exit(0);
			}

			if (arg.equals("Add a new category")) {
				ConnectInfo in = new ConnectInfo("", "");
				ConnectDialog pd = new ConnectDialog(this, in);
				pd.show();
				return true;
			}

			if (arg.equals("Rename current category")) {
				ConnectInfo in = new ConnectInfo("", "");
				RenameDialog pd = new RenameDialog(this, in);
				pd.show();
				return true;
			}

			if (arg.equals("Load a saved category")) {
				load_from_disk();
			}

			if (arg.equals("Delete a record")) {
				control_panel.disable();
				confirm_panel.show();
				// invalidate and validate relay out the container so the confirm panel shows.
				a.invalidate();
				a.validate();
			}

			if (arg.equals("Add a record")) {
				ad_new_record();
			}

			if (arg.equals("Remove current category")) {
				removeDialog pd = new removeDialog(this);
				pd.show();
				return true;
			}

			// Any menu item is consumed, even one with an unmatched label.
			return true;
		} else
			return false;
	}
}
