package unnamed;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;

public class store extends Frame implements ResultProcessor {
	boolean button_maker_mode = false;
	boolean custom_button_maker = false;
	boolean offline_setup = true;
	boolean registered = false; // registered version
	String version_number = " 3.97e";

	private Label instructions = new Label();

	private Label use2 = new Label();
	private TextField[] discount_qty = new TextField[100];
	private TextField[] discount_price = new TextField[100];
	private TextField[] paypal_value = new TextField[90];

	private boolean discounts = false;

	/**
	 * Static, so the PayPal-only mode is shared by every store frame.
	 */
	public static boolean paypal = false; // PayPal only shopping cart mode

	public boolean paypal_pro = true; // PayPal Pro features
	public boolean paypal_weight = true; // shows the weight field in PayPal mode
	public boolean update = false;

	private Choice cat_menu = new Choice();
	private Button down_arrow = new Button("v");
	private Button up_arrow = new Button("^");
	private Button enlarge_button = new Button("View Enlargement");
	private Button scale_thumbnail = new Button("Scale To Fit");
	private Button thumbnail = new Button("Thumbnail");
	private Button fullsize = new Button("Enlargement");
	static TextField x_popup_box = new TextField("100", 5);
	private String current_currency = "";
	private Button help1 = new Button(" Instructions ");
	private Button config = new Button(" Online Setup ");
	private Choice screen3 = new Choice();
	private Label confirm_label;

	private Label textbox_label = new Label();
	private TextArea textbox = new TextArea("", 20, 20, 1);
	private TextArea menu1 = new TextArea();
	private TextArea menu2 = new TextArea();
	private TextArea menu3 = new TextArea();
	private TextArea menu4 = new TextArea();
	private TextArea menu5 = new TextArea();
	private TextArea menu6 = new TextArea();
	private int no_of_fields = 8;
	private TextField number = new TextField("1", 2);
	private Button save_button = new Button("Save Items");
	private Button add = new Button("");
	private Button order = new Button("");
	private Button run_explorer = new Button("View Store  ");
	private Button run_explorer_1_b = new Button("View Store  ");
	private Button goto_4_from_1 = new Button("Layout");
	private Button goto_6_from_1 = new Button("Setup 5");
	private Button button_code_offline = new Button("HTML Button Code");
	private Panel a;
	private Panel control_panel;
	private Panel add_delete_panel;
	private Panel confirm_panel;
	private Panel order_panel;
	private List words = new List();
	private Choice currency = new Choice();
	private Choice short_cur = new Choice();
	private Choice weight_symbol = new Choice();
	private Choice screen_type = new Choice();
	private Button sort_button = new Button("Sort");
	private Choice cats = new Choice();
	private Choice[] menu_array = new Choice[6];
	private Font font;
	private Font shopfont;
	private TextField tf = new TextField("", 60);
	private CheckboxGroup g;
	private Button save; // save changes
	private Checkbox[] check;
	/**
	 * Static, so all store frames share one field array.
	 */
	static TextField[] field;
	private TextField[] label;
	private Color[] colors;
	private Button new_record;
	private Button delete_record;
	private Button setup_button;
	private Button yes;
	private Button no;

	private boolean adjust = false;
	String setup1_name = "Home";
	String setup2_name = "Online Setup";

	private picture pic;

	/**
	 * Builds the first setup screen on panel a with absolute coordinates. Before calling, colors
	 * needs indexes 5 and 6, label needs entries up to 13, field needs entry 11, and pic must be
	 * set. menu_array needs its six entries when update is true. discount_qty and discount_price
	 * need entries 0 to 5 when discounts is true. paypal_value[55] must exist when registered is
	 * true and paypal is false. Each call adds the category, currency and short_cur items again,
	 * because those Choices are fields.
	 */
	private void draw_page_1() {
		int xx = 300;
		int yy = 200;
		try {
			xx = (Integer.parseInt(x_popup_box.getText())) / 2 - 10;
		} catch (Exception e) {
			xx = 300;
			yy = 200;
		}
		int height = 20;
		int button_height = 20;
		int ax = 0;
		int bx = 180;
		int cx = 380;
		int fx = 500;
		int dx = 639;
		int down = 0;
		int ay = 0 + down;
		int by = 25 + down;
		int cy = 14 * button_height;
		int ex = 0;
		int dy = 260 + down;
		int ey = 500 + down;
		int fy = 428;
		int gy = 448;
		int hy = 420;
		int iy = 520;
		int drop_down_y = button_height * 18;
		int drop_down_x = 390;
		shopfont = new Font("Helvetica", Font.PLAIN, 12);
		font = new Font("Helvetica", Font.BOLD, 12);
		new Font("Courier", Font.PLAIN, 12);
		words.setFont(font);
		// The narrower layout moves the picture rows up (dy 190) and narrows the record list and
		// fields to cx = 300.
		if (adjust) {
			int no_of_rows = 6;
			dy = 190;
			cx = 300;
		} else {
			int no_of_rows = 8;
		}
		a = new Panel();
		// With a null layout, anything added to a must be reshaped, or it stays at zero size and
		// cannot be seen.
		a.setLayout(null);

		Menu cat_men = new Menu("Categories Menu");
		cat_men.setFont(font);
		cat_men.add(new MenuItem("Add a new category"));
		cat_men.add(new MenuItem("Remove current category"));
		cat_men.add(new MenuItem("Rename current category"));
		cat_men.addSeparator();
		cat_men.add(new MenuItem("Load a saved category"));

		cat_men.addSeparator();
		cat_men.add(new MenuItem("Save All Categories"));

		cat_men.addSeparator();
		cat_men.add(new MenuItem("Quit"));

		Menu items_men = new Menu("Records Menu");
		items_men.setFont(font);
		items_men.add(new MenuItem("Add a record"));
		items_men.add(new MenuItem("Delete a record"));

		tf = new TextField("");

		save = new Button("Save Record");

		setup_button = new Button("PayPal Setup");
		if (!paypal)
			setup_button.setLabel(setup2_name);
		control_panel = new Panel();
		control_panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		delete_record = new Button("Delete Item");
		new_record = new Button("New Item");

		Panel add_delete_panel_4 = new Panel();
		Panel h_panel = new Panel();
		add_delete_panel_4.setLayout(new FlowLayout(FlowLayout.LEFT));
		h_panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		Panel add_delete_panel_3 = new Panel();
		add_delete_panel_3.setLayout(new FlowLayout(FlowLayout.LEFT));
		add_delete_panel = new Panel();
		Label blank = new Label();

		cat_menu.add(" ---- Category Menu ----");
		cat_menu.add("Add a new Category");
		cat_menu.add("Remove Current Category");
		cat_menu.add("Rename Current Category");
		cat_menu.add("Load a Saved Category");
		cat_menu.add("Save all Categories");
		cat_menu.add("Quit");
		currency.addItem("US Dollars,USD,$");
		currency.addItem("British Pounds,GBP,\u00a3");
		currency.addItem("Australian Dollars,AUD,$");
		currency.addItem("Canadian Dollars,CAD,$");
		currency.addItem("Euro,EUR,\u20ac");
		currency.addItem("Japanese Yen,JPY,\u00a5");
		currency.addItem("Czech Koruna,CZK");
		currency.addItem("Danish Krone,DKK");
		currency.addItem("Israeli,ILS");
		currency.addItem("Hong Kong Dollar,HKD,$");
		currency.addItem("New Zealand Dollar,NZD,$");
		currency.addItem("Mexico,MXN,$");
		currency.addItem("Hungarian Forint,HUF");
		currency.addItem("Norwegian Krone,NOK");
		currency.addItem("Polish Zloty,PLN");
		currency.addItem("Singapore Dollar,SGD,$");
		currency.addItem("South African Rand,ZAR,R");
		currency.addItem("Swedish Krona,SEK");
		currency.addItem("Swiss Franc,CHF");
		currency.addItem("Taiwan,TWD,$");
		currency.addItem("US Dollars,USD,$");

		short_cur.addItem("US dollar $");
		short_cur.addItem("UK pound \u00a3");
		short_cur.addItem("Australia $");
		short_cur.addItem("Canadian $");
		short_cur.addItem("Euro \u20ac");
		short_cur.addItem("Japan Yen");
		short_cur.addItem("Czech");
		short_cur.addItem("Denmark");
		short_cur.addItem("Hong Kong");
		short_cur.addItem("Israel");
		short_cur.addItem("New Zealand");
		short_cur.addItem("Mexico");
		short_cur.addItem("Hungary");
		short_cur.addItem("Norway");
		short_cur.addItem("Poland");
		short_cur.addItem("Singapore");
		short_cur.addItem("South Africa");
		short_cur.addItem("Sweden Krona");
		short_cur.addItem("Swiss Franc");
		short_cur.addItem("Taiwan $");
		short_cur.addItem("US dollar $");

		// Choice.select(String) leaves the selection unchanged when nothing matches, so an unknown
		// or empty stored currency keeps the first entry. With the duplicate "US Dollars" entry, a
		// match always lands on index 0.
		currency.select(current_currency); // select the stored currency
		// Any stored value containing "Euro" forces index 4, even when it is not an exact item
		// name.
		if (current_currency.indexOf("Euro") != -1)
			currency.select(4);
		// short_cur is selected by the index chosen in currency, so the two lists pair entries by
		// position, not by name.
		short_cur.select(currency.getSelectedIndex());

		Button button_one = new Button("Home");
		button_one.setForeground(Color.black);
		button_one.setBackground(Color.white);
		if (!paypal)
			button_one.setLabel(setup1_name);

		control_panel.add(button_one);
		control_panel.add(setup_button);

		if (!paypal && !button_maker_mode)
			control_panel.add(screen3);
		if (!paypal)
			control_panel.add(goto_4_from_1); // LAYOUT

		// In PayPal mode the same buttons are relabelled, so the control bar reads Upload then
		// Layout.
		if (paypal) {
			control_panel.add(goto_4_from_1);
			goto_4_from_1.setLabel("Upload");
			goto_6_from_1.setLabel("Layout");
		}
		control_panel.add(goto_6_from_1); // SETUP 5

		control_panel.add(help1);
		control_panel.setForeground(Color.green);
		Label button_code_space = new Label(""); // empty label just for spacing
		control_panel.add(button_code_space);
		control_panel.add(sort_button);
		control_panel.add(down_arrow);
		control_panel.add(up_arrow);
		// colors must be non-null with at least seven entries when this runs.
		sort_button.setBackground(colors[5]);
		sort_button.setForeground(colors[6]);
		down_arrow.setBackground(colors[5]);
		down_arrow.setForeground(colors[6]);
		up_arrow.setBackground(colors[5]);
		up_arrow.setForeground(colors[6]);

		a.add(control_panel);
		add_delete_panel.add(new_record);
		add_delete_panel.add(delete_record);
		add_delete_panel.add(save_button);
		add_delete_panel.add(screen_type);
		add_delete_panel.add(run_explorer);
		add_delete_panel.setBackground(Color.red);

		a.add(cat_menu);
		a.add(add_delete_panel);
		add_delete_panel.reshape(cx, 2 * button_height - 6, 400,
				button_height + 8);
		control_panel.reshape(0, 0, 579, button_height + 8);

		// The extra button row is added only for the bottom panels and is undone after them, so
		// later rows start from the base of 18 * 20 = 360. With update, h_panel sits at 380 + 160
		// - 4 = 536 instead of 516.
		if (update)
			drop_down_y += button_height;
		if (!offline_setup)
			a.add(add_delete_panel_4);
		add_delete_panel_4.reshape(390, drop_down_y + 8 * button_height - 4,
				380, button_height + 8);

		a.add(h_panel);
		h_panel.reshape(0, drop_down_y + 8 * button_height - 4, 380,
				button_height + 8);

		if (paypal_pro || registered)
			h_panel.add(button_code_offline);

		if (!offline_setup && paypal_pro)
			h_panel.add(config);
		h_panel.add(run_explorer_1_b);

		if (registered && !paypal) {
			Label optional = new Label("Username:");
			add_delete_panel_4.add(optional);
			add_delete_panel_4.add(paypal_value[55]); // username field
		}

		if (offline_setup) {
		}
		if (update)
			drop_down_y -= button_height;
		a.add(cats);
		cats.reshape(0, 2 * button_height, bx + 10 + 30, button_height);
		// cats spans x 0 to 220, and the category Choice fills 220 to 380, the same width as the
		// record list.
		cat_menu.reshape(bx + 10 + 30, 2 * button_height, bx + 10 - 30,
				button_height);
		yes = new Button("Yes");
		no = new Button("No");
		yes.setBackground(Color.red);
		no.setBackground(Color.red);
		yes.setForeground(Color.white);
		no.setForeground(Color.white);
		yes.setFont(new Font("Helvetica", Font.BOLD, 12));
		no.setFont(new Font("Helvetica", Font.BOLD, 12));

		confirm_label = new Label("Are you Sure ?");
		confirm_panel = new Panel();
		confirm_panel.add(confirm_label);
		confirm_panel.add(yes);
		confirm_panel.add(no);
		a.add(confirm_panel);
		confirm_panel.reshape(500, 0, 300, button_height + 8);
		confirm_panel.setLayout(new FlowLayout(FlowLayout.LEFT));

		tf.reshape(ax, 70, bx, height);

		// Later assignments win, so PayPal plus registered always shows "Registered PayPal Cart",
		// whatever custom_button_maker is.
		String label1 = "Online Store (Version" + version_number + ")";
		if (paypal)
			label1 = "PayPal only Shopping Cart (" + version_number + ")";
		if (registered) {
			label1 = "Registered Online Store " + version_number;
			if (custom_button_maker)
				label1 = "Custom Online Store " + version_number;
		}
		if (paypal && registered)
			label1 = "Registered PayPal Cart " + version_number;
		instructions = new Label(label1);
		instructions.setFont(new Font("Helvetica", Font.BOLD, 12));
		instructions.setAlignment(Label.CENTER);
		a.add(instructions);
		instructions.reshape(580, 6, 210, height);

		order_panel = new Panel();
		order_panel.add(number);
		order_panel.add(add);
		order_panel.add(order);
		int row_distance = 10;
		// The list starts at 10 * 20 - 6 * 20 = 80 and is 200 tall and cx wide, ending just above
		// the field rows at 280.
		words.reshape(0, row_distance * button_height - 6 * button_height, cx,
				button_height * row_distance);

		a.add(words);

		// checkboxes, one per field
		g = new CheckboxGroup();
		check = new Checkbox[no_of_fields];
		for (int w = 0; w < no_of_fields; w++) {
			check[w] = new Checkbox("", g, false);
			check[w].setBackground(Color.white);
			check[w].setForeground(Color.black);
		}

		int n = 0;
		for (n = 0; n < no_of_fields; n++) {
			// With the weight row hidden in PayPal mode, the thumbnail rows move up one row. For
			// example, dy goes from 260 to 240 and the thumbnail row from 320 to 300.
			if (!paypal_weight && paypal && n == 3)
				dy -= button_height;
			field[n] = new TextField("");

			if (n == 0) {
				// Field rows are 20 pixels apart from cy = 280, so row 0 is at 280, row 1 at 300
				// and row 2 at 320, with an 80-pixel label column.
				label[n].reshape(ex, cy + n * (button_height), 80,
						button_height);
				a.add(label[n]);
				field[n].reshape(ex + 80, cy + n * button_height, cx - 80,
						button_height);
				a.add(field[n]);
			}

			if (n == 1) {
				label[n].reshape(ex, cy + n * (button_height), 80,
						button_height);
				a.add(label[n]);
				field[n].reshape(ex + 80, cy + n * button_height, cx - 80,
						button_height);
				a.add(field[n]);
			}

			if (n == 2) {
				a.add(label[n]);
				a.add(short_cur);
				// The currency Choice is one pixel higher and two pixels shorter than the row so
				// it stays within it.
				short_cur.reshape(ex, cy + n * button_height - 1, 80,
						button_height - 2);
				field[n].reshape(ex + 80, cy + n * button_height, cx - 80,
						button_height);

				a.add(field[n]);
			}

			// The weight row is drawn in every mode except PayPal with paypal_weight off.
			if (((paypal_weight || !paypal) && n == 3)) {

				weight_symbol.reshape(ex, cy + n * button_height - 1, 80,
						button_height - 2);
				a.add(weight_symbol);
				field[n].reshape(ex + 80, cy + n * button_height, cx - 80,
						button_height);
				a.add(field[n]);
			}
			int pic_x = 390;

			if (n == 4) {

				a.add(scale_thumbnail); // Scale To Fit
				// The thumbnail row starts at x 390. The field is at 470 and 180 wide, and Scale
				// To Fit is at 80 + 180 + 390 = 650.
				scale_thumbnail.reshape(80 + bx + pic_x, dy + 3 * button_height,
						120, button_height);

				a.add(thumbnail);
				thumbnail.reshape(pic_x, dy + 3 * button_height, 80,
						button_height);
				field[n].reshape(80 + pic_x, dy + 3 * button_height - 1, 180,
						button_height);
				a.add(field[n]);

				// Index 5 is skipped here, and the loop increment then moves on to 6. field[5]
				// still gets a fresh TextField so the slot is never left null.
				n++; // out of sequence display order...

				field[n] = new TextField("");
			}

			if (n == 10) {

				a.add(fullsize);
				fullsize.reshape(pic_x, dy + 4 * button_height, 80,
						button_height);

				field[n].reshape(pic_x + 80, dy + 4 * button_height - 1, 180,
						button_height);
				a.add(field[n]);

				a.add(enlarge_button); // View Enlargement
				enlarge_button.reshape(80 + bx + pic_x, dy + 4 * button_height,
						120, button_height);
			}

			check[0].setState(true);
		}

		// field[11] stays hidden, and the large description textbox is loaded from it in its
		// place.
		field[11].hide();
		label[11].reshape(0, drop_down_y, 100, button_height);
		textbox.setText(field[11].getText());
		// The label row moves down 28 under update and is restored afterwards, so only these six
		// labels shift.
		if (update)
			drop_down_y += button_height + 8;
		label[6].reshape(drop_down_x, drop_down_y + 1 * button_height, 100,
				button_height);
		label[7].reshape(drop_down_x + 100, drop_down_y + 1 * button_height,
				100, button_height);
		label[8].reshape(drop_down_x + 200, drop_down_y + 1 * button_height,
				100, button_height);
		label[9].reshape(drop_down_x + 300, drop_down_y + 1 * button_height,
				100, button_height);
		label[12].reshape(drop_down_x + 400, drop_down_y + 1 * button_height,
				100, button_height);
		label[13].reshape(drop_down_x + 500, drop_down_y + 1 * button_height,
				100, button_height);
		if (update)
			drop_down_y -= button_height + 8;
		a.add(label[6]);
		a.add(label[7]);
		a.add(label[8]);
		a.add(label[9]);
		// Labels 12 and 13 are positioned in every mode but are added only under update, like
		// menu5, menu6 and menu_array[4] and [5].
		if (update) {
			a.add(label[12]);
			a.add(label[13]);
		}
		Label use1 = new Label("Color           red,white,blue");
		use1.reshape(ex, iy, 380, button_height);
		use1.setFont(new Font("Courier", Font.BOLD, 12));

		Label use = new Label("Use the boxes below for drop down menus only");
		use2 = new Label("Drop down menus.");

		// This shift is never undone, so the drop-down menus, discount fields and menu text areas
		// below all sit one row lower under update.
		if (update)
			drop_down_y += button_height;
		if (!update) {
			a.add(use2);
			use2.reshape(drop_down_x, drop_down_y, 380, button_height);
		} else {
			menu_array[0].reshape(drop_down_x, drop_down_y, 90, button_height);
			menu_array[1].reshape(drop_down_x + 100, drop_down_y, 90,
					button_height);
			menu_array[2].reshape(drop_down_x + 200, drop_down_y, 90,
					button_height);
			menu_array[3].reshape(drop_down_x + 300, drop_down_y, 90,
					button_height);
			menu_array[4].reshape(drop_down_x + 400, drop_down_y, 90,
					button_height);
			menu_array[5].reshape(drop_down_x + 500, drop_down_y, 90,
					button_height);

			a.add(menu_array[0]);
			a.add(menu_array[1]);
			a.add(menu_array[2]);
			a.add(menu_array[3]);
			if (update) {
				a.add(menu_array[4]);
				a.add(menu_array[5]);

			}

		} // end if

		// The discount quantity and price columns sit at drop_down_x + 310 and + 355, one row per
		// tier for six tiers.
		if (discounts) {
			for (int m = 0; m < 6; m++) {
				discount_qty[m].setBackground(Color.white);
				discount_qty[m].setForeground(Color.black);
				discount_qty[m].reshape(drop_down_x + 310, drop_down_y + button_height * (m + 1), 45, button_height);
				a.add(discount_qty[m]);
			}
			for (int m = 0; m < 6; m++) {
				discount_price[m].setBackground(Color.white);
				discount_price[m].setForeground(Color.black);
				discount_price[m].reshape(drop_down_x + 355, drop_down_y + button_height * (m + 1), 45, button_height);
				a.add(discount_price[m]);
			}
		}

		// Adds 8 more under update, matching the gap given to the label row above.
		if (update)
			drop_down_y += 8;

		// The six menu text areas use the same 100-pixel columns as the labels above, two rows
		// below the drop-down row.
		menu1.reshape(drop_down_x, drop_down_y + 2 * button_height, 100,
				button_height * 5);
		menu2.reshape(drop_down_x + 100, drop_down_y + 2 * button_height, 100,
				button_height * 5);
		menu3.reshape(drop_down_x + 200, drop_down_y + 2 * button_height, 100,
				button_height * 5);
		menu4.reshape(drop_down_x + 300, drop_down_y + 2 * button_height, 100,
				button_height * 5);
		menu5.reshape(drop_down_x + 400, drop_down_y + 2 * button_height, 100,
				button_height * 5);
		menu6.reshape(drop_down_x + 500, drop_down_y + 2 * button_height, 100,
				button_height * 5);
		a.add(menu1);
		a.add(menu2);
		a.add(menu3);
		a.add(menu4);
		if (update) {
			a.add(menu5);
			a.add(menu6);
		}
		menu1.setBackground(Color.white);
		menu2.setBackground(Color.white);
		menu3.setBackground(Color.white);
		menu4.setBackground(Color.white);
		menu5.setBackground(Color.white);
		menu6.setBackground(Color.white);
		menu1.setForeground(Color.black);
		menu2.setForeground(Color.black);
		menu3.setForeground(Color.black);
		menu4.setForeground(Color.black);
		menu5.setForeground(Color.black);
		menu6.setForeground(Color.black);

		a.add(textbox);

		int yspace = 0;

		textbox_label = new Label("Description of item");
		// In PayPal mode the description starts one row higher and is one row taller. Both
		// versions end at cy + 220 = 500.
		if (paypal) {
			textbox_label.reshape(ex, cy + 3 * button_height + yspace, 380,
					button_height);
			textbox.reshape(ex, cy + 4 * button_height + yspace, 380,
					6 * button_height + button_height);
		} else {
			textbox_label.reshape(ex, cy + 4 * button_height + yspace, 380,
					button_height);
			textbox.reshape(ex, cy + 5 * button_height + yspace, 380,
					6 * button_height);
		}
		textbox.setFont(new Font("Courier", Font.PLAIN, 12));

		a.add(textbox_label);

		a.add(pic);

		// The picture sits just right of the list column at cx + 10 and is 380 by 250.
		pic.reshape(cx + 10, 4 * button_height, 380, 250);
	} // end draw page 1 method

}
