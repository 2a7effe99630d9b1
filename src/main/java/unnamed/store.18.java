package unnamed;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextArea;
import java.awt.TextField;

/**
 * The settings frame. This method fills the page 6 controls from paypal_params and places them on
 * setup_6.
 */
public class store extends Frame implements ResultProcessor {

    private TextField index_title = new TextField("",25);

    private TextArea discount_box = new TextArea("",20,20);
    private TextField min_order = new TextField("",5);
    boolean button_maker_mode = false;
    boolean title_mods = true;
    private TextField paypal_name[] = new TextField[90];
    private TextField paypal_value[] = new TextField[90];
    public static boolean paypal=false;
    public boolean update = false;
    private Choice paypal_sandbox = new Choice();
    private Choice google_sandbox = new Choice();
    private Choice paypal_pro_sandbox = new Choice();
    private Choice paypal_uk_test = new Choice();
    private Choice paymentaction = new Choice();
    private Choice secure3d = new Choice();
    private Choice test05 = new Choice();
    private Choice payoffline_url = new Choice();
    private Choice paypal_shipping = new Choice();
    private Button template = new Button("Template");
    /**
     * Static, so every store frame shares this one field.
     */
    static TextField y_list_box=new TextField("100",5);
    private TextField y_popup_box=new TextField("100",5);
    private Button help6 = new Button(" Instructions ");
    private Choice cart_color = new Choice();
    /**
     * With a visible amount of 0, each colour bar ranges over the full 0-255 channel values.
     */
    private Scrollbar custom_red = new Scrollbar(Scrollbar.HORIZONTAL, 200, 0, 0, 255);
    private Scrollbar custom_green = new Scrollbar(Scrollbar.HORIZONTAL, 80, 0, 0, 255);
    private Scrollbar custom_blue = new Scrollbar(Scrollbar.HORIZONTAL, 80, 0, 0, 255);
    private Dimension dsize;
    private Button goto_1_from_6 = new Button("Home");
    private Button goto_2_from_6 = new Button("PayPal Setup");
    private Choice goto_3_from_6 = new Choice();
    private Button run_explorer_6 = new Button("View Store");
    private Button goto_4_from_6 = new Button("Layout");
    private Panel setup_6;
    private Choice epdq_auth_mode = new Choice();
    private Choice cat_type = new Choice();
    private Choice expand = new Choice();
    private Choice show_hide_qty = new Choice();
    private Choice vertical_catagories = new Choice();
    private Choice sort_items = new Choice();
    private TextField adv_text = new TextField("",25);
    private TextField adv_text2 = new TextField("",25);
    private TextField adv_text3 = new TextField("",25);
    private String paypal_params = ",,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,";
    private Checkbox payoffline_checkbox = new Checkbox("");
    private Checkbox google_checkbox = new Checkbox("");
    private Checkbox express_checkbox = new Checkbox("");
    private Checkbox authorize_x_type_checkbox = new Checkbox("");
    private Checkbox aim_check_checkbox = new Checkbox("");
    private Checkbox fargo_cc_checkbox = new Checkbox("");
    private Checkbox fargo_check_checkbox = new Checkbox("");
    private Checkbox pro_checkbox = new Checkbox("");
    private Checkbox pro_uk_checkbox = new Checkbox("");
    private Checkbox aim_checkbox = new Checkbox("");
    private Choice payoffline_drop = new Choice();
    private Choice authorize_x_type_drop = new Choice();
    private Choice authorize_url_drop = new Choice();
    private Choice aim_check_drop = new Choice();
    private Choice fargo_cc_drop = new Choice();
    private Choice fargo_check_drop = new Choice();
    private Choice google_drop = new Choice();
    private Choice express_drop = new Choice();
    private Choice pro_drop = new Choice();
    private Choice pro_uk_drop = new Choice();
    private Choice aim_drop = new Choice();
    private Choice image_pos = new Choice();
    private Choice menu_array[] = new Choice[6];
    private Choice color_array[] = new Choice[9];
    private TextField color_text[] = new TextField[9];
    private Label color_label_array[] = new Label[9];
    private Choice shop_type = new Choice();
    
    String setup5_name = "Layout";
    
// Loads the saved settings into the page 6 controls and lays the page out.
private void draw_page_6() {

		int button_height=22;
		int ax=0, bx=120, cx=380, ccx=400, dx=639, fx=200, gap=9;
		button_height=21;
		bx=120;cx=370;ccx=390;
		gap=8;
		int ay=0,ay2=4*gap,by=7*gap+2,cy=10*gap+4,dy=4*gap+6,ey=17*gap,eey=26*gap,fy=23*gap,gy=29*gap,ggy=20*gap,hy=32*gap,hy1=43*gap,jy=46*gap,ky=49*gap,ly=52*gap,my=55*gap,ny=58*gap,oy=61*gap,py=64*gap;		
		
		// Return-button text over 100 characters that contains "Click" is cleared, so it never
		// shows as a saved value.
		if(adv_text2.getText().length()>100 && adv_text2.getText().indexOf("Click")>-1){
			adv_text2.setText("");
		}
		if(adv_text.getText().length()>100 && adv_text.getText().indexOf("Click")>-1){
			adv_text.setText("");
		}
		if(adv_text3.getText().length()>80 && adv_text3.getText().indexOf("as possible")>-1){
			adv_text3.setText("");
		}
		// A params string that begins with the loading message or with "java" is not read as
		// settings. It is replaced by a string of only commas before the 90 slots are filled.
		if(paypal_params.startsWith("Loading Data : Please Wait")){
			paypal_params=",,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,";
		}
		if(paypal_params.startsWith("java")){
			paypal_params=",,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,";
		}
		
		// Every entry of paypal_name and paypal_value must already hold a TextField, or this loop
		// throws. Slot n reads fields n*2+1 and n*2+2 of paypal_params, so slot 5 takes fields 11
		// and 12.
		for (int n=0;n<90;n++) {
			paypal_name[n].setText(g_value(paypal_params,n*2+1));
			paypal_value[n].setText(g_value(paypal_params,n*2+2));
		}

		// A null slot falls back to the default item. With AWT Choice.select(String), a text that
		// matches no item leaves the current selection unchanged.
		try{paypal_shipping.select(paypal_value[1].getText().trim());}catch(NullPointerException e){System.out.println("error"); paypal_shipping.select(0);}
		
		try{express_drop.select(paypal_value[5].getText().trim());}catch(NullPointerException e){System.out.println("error"); express_drop.select(0);}
		// A checkbox is on exactly when its drop-down is past the first item. The first item
		// stands for "off".
		if (express_drop.getSelectedIndex()==0){express_checkbox.setState(false);} else {express_checkbox.setState(true);}
		
		
		try{pro_drop.select(paypal_value[6].getText().trim());}catch(NullPointerException e){System.out.println("error"); pro_drop.select(0);}
		
		try{paypal_sandbox.select(paypal_value[7].getText().trim());}catch(NullPointerException e){System.out.println("error"); paypal_sandbox.select(0);}
		try{google_sandbox.select(paypal_value[78].getText().trim());}catch(NullPointerException e){System.out.println("error"); google_sandbox.select(0);}


		// Image position falls back to item 1, unlike the other drop-downs, which fall back to
		// item 0.
		try{image_pos.select(paypal_value[14].getText().trim());}catch(NullPointerException e){System.out.println("error");image_pos.select(1);}
		try{menu_array[0].select(paypal_value[15].getText().trim());}catch(NullPointerException e){System.out.println("error");menu_array[0].select(0);}
		try{menu_array[1].select(paypal_value[16].getText().trim());}catch(NullPointerException e){System.out.println("error");menu_array[1].select(0);}
		try{menu_array[2].select(paypal_value[17].getText().trim());}catch(NullPointerException e){System.out.println("error");menu_array[2].select(0);}
		try{menu_array[3].select(paypal_value[73].getText().trim());}catch(NullPointerException e){System.out.println("error");menu_array[3].select(0);}
		try{menu_array[4].select(paypal_value[74].getText().trim());}catch(NullPointerException e){System.out.println("error");menu_array[4].select(0);}
		try{menu_array[5].select(paypal_value[75].getText().trim());}catch(NullPointerException e){System.out.println("error");menu_array[5].select(0);}
		// When this is not an update, all six menu choices end on their first item, whatever slots
		// 15-17 and 73-75 held.
		if(!update){
			for (int n=0;n<6;n++) {
				menu_array[n].select(0);
			}
		}
		// The title is kept with '|' where it had commas, and they are turned back to commas here.
		index_title.setText(paypal_value[18].getText().trim().replace('|', ','));

		try{sort_items.select(paypal_value[19].getText().trim());}catch(NullPointerException e){System.out.println("error");sort_items.select(0);}
		// Sort order always ends on the first item. The stored value from slot 19 does not survive
		// this line.
		sort_items.select(0);
		

		try{payoffline_drop.select(paypal_value[22].getText().trim());}catch(NullPointerException e){System.out.println("error");payoffline_drop.select(0);}
		try{payoffline_url.select(paypal_value[31].getText().trim());}catch(NullPointerException e){System.out.println("error");payoffline_url.select(0);}
		try{aim_drop.select(paypal_value[32].getText().trim());}catch(NullPointerException e){System.out.println("error");aim_drop.select(0);}
		try{authorize_x_type_drop.select(paypal_value[33].getText().trim());}catch(NullPointerException e){System.out.println("error");authorize_x_type_drop.select(0);}
		try{aim_check_drop.select(paypal_value[34].getText().trim());}catch(NullPointerException e){System.out.println("error");aim_check_drop.select(0);}
		try{fargo_cc_drop.select(paypal_value[35].getText().trim());}catch(NullPointerException e){System.out.println("error");fargo_cc_drop.select(0);}
		try{fargo_check_drop.select(paypal_value[36].getText().trim());}catch(NullPointerException e){System.out.println("error");fargo_check_drop.select(0);}

		try{paypal_pro_sandbox.select(paypal_value[40].getText().trim());}catch(NullPointerException e){System.out.println("error");paypal_pro_sandbox.select(0);}
		try{paymentaction.select(paypal_value[44].getText().trim());}catch(NullPointerException e){System.out.println("error");paymentaction.select(0);}
		try{pro_uk_drop.select(paypal_value[49].getText().trim());}catch(NullPointerException e){System.out.println("error");pro_uk_drop.select(0);}
		try{authorize_url_drop.select(paypal_value[50].getText().trim());}catch(NullPointerException e){System.out.println("error");authorize_url_drop.select(0);}

		try{paypal_uk_test.select(paypal_value[54].getText().trim());}catch(NullPointerException e){System.out.println("error"); paypal_uk_test.select(0);}
		try{show_hide_qty.select(paypal_value[76].getText().trim()); }catch(NullPointerException e){System.out.println("error"); show_hide_qty.select(0);}
		try{vertical_catagories.select(paypal_value[82].getText().trim()); }catch(NullPointerException e){System.out.println("error"); vertical_catagories.select(0);}
		try{discount_box.setText(paypal_value[81].getText().trim());discount_box.setText(discount_box.getText().replace('\u00a7','\n'));}catch(NullPointerException e){System.out.println("error");}
		try{min_order.setText(paypal_value[83].getText().trim());}catch(NullPointerException e){System.out.println("error");}
		
		// Same fallback as the others, but nothing is printed on failure.
		try{google_drop.select(paypal_value[77].getText().trim()); }catch(NullPointerException e){google_drop.select(0);}
		if (google_drop.getSelectedIndex()==0) {google_checkbox.setState(false);} else {google_checkbox.setState(true);}
		
		
		try{epdq_auth_mode.select(paypal_value[60].getText().trim());}catch(NullPointerException e){System.out.println("epdq auth mode error");epdq_auth_mode.select(0);}
		try{secure3d.select(paypal_value[66].getText().trim());}catch(NullPointerException e){System.out.println("error");secure3d.select(0);}
		try{shop_type.select(paypal_value[72].getText().trim());}catch(NullPointerException e){System.out.println("error");shop_type.select(0);}
		try{test05.select(paypal_value[70].getText().trim());}catch(NullPointerException e){System.out.println("error");test05.select(0);}
		
		
		// These must run after the selects above, because each checkbox mirrors the drop-down's
		// final index.
		if (aim_check_drop.getSelectedIndex()==0) {aim_check_checkbox.setState(false);} else {aim_check_checkbox.setState(true);}
		if (fargo_cc_drop.getSelectedIndex()==0) {fargo_cc_checkbox.setState(false);} else {fargo_cc_checkbox.setState(true);}
		if (fargo_check_drop.getSelectedIndex()==0) {fargo_check_checkbox.setState(false);} else {fargo_check_checkbox.setState(true);}
		if (authorize_x_type_drop.getSelectedIndex()==0) {authorize_x_type_checkbox.setState(false);} else {authorize_x_type_checkbox.setState(true);}
		if (payoffline_drop.getSelectedIndex()==0) {payoffline_checkbox.setState(false);} else {payoffline_checkbox.setState(true);}
		if (pro_drop.getSelectedIndex()==0) {pro_checkbox.setState(false);} else {pro_checkbox.setState(true);}
		if (pro_uk_drop.getSelectedIndex()==0) {pro_uk_checkbox.setState(false);} else {pro_uk_checkbox.setState(true);}
		if (aim_drop.getSelectedIndex()==0) {aim_checkbox.setState(false);} else {aim_checkbox.setState(true);}

		Font sansf = new Font("Helvetica",Font.BOLD,12);

		// With no layout manager, every child below is placed by its own reshape call. Order_Panel
		// spans x 0-500, and Order_Panel_2 starts where it ends.
		setup_6.setLayout (null);
		Panel Order_Panel = new Panel();Order_Panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		Panel Order_Panel_2 = new Panel();Order_Panel_2.setLayout(new FlowLayout(FlowLayout.LEFT));
		Order_Panel.add(goto_1_from_6);
		Order_Panel.add(goto_2_from_6);
		// In PayPal or button-maker mode, the goto_3_from_6 drop-down is left out of the
		// navigation row.
		if(paypal||button_maker_mode){
			Order_Panel.add(goto_4_from_6);
		}else{
			Order_Panel.add(goto_3_from_6);
			Order_Panel.add(goto_4_from_6);
		}
		if(paypal){
			goto_4_from_6.setLabel("Upload");
		}
		// The button takes setup5_name, except in PayPal mode, where it always reads "Layout".
		Button button_six = new Button(setup5_name);
		if(paypal){
			button_six.setLabel("Layout");
		}
		
		button_six.setForeground(Color.black);
		button_six.setBackground(Color.white);
		Order_Panel.add(button_six);
		Order_Panel.add(help6);
		Order_Panel_2.add(run_explorer_6);
		setup_6.add(Order_Panel);
		setup_6.add(Order_Panel_2);
		Order_Panel.reshape(ax,0,500 ,36);
		Order_Panel_2.reshape(500,0,300,36);
		
		Panel one = new Panel();
		
		/*
		 * Add panel one to setup_6
		 * */
		
		setup_6.add(one);
		setup_6.add(cart_color);
		// The colour row sits at y 36, just under the 36-pixel navigation row.
		cart_color.reshape(ax, ay + 36, 120, 33);
		
		// With bx at 120, the three bars cover x 200-340, 360-500 and 520-660, each 140 wide with
		// 20-pixel gaps.
		custom_red.reshape(bx + 80, ay + 40, 140, button_height + 2);
		setup_6.add(custom_red);
		
		custom_green.reshape(bx + 240, ay + 40, 140, button_height + 2);
		setup_6.add(custom_green);
		
		custom_blue.reshape(bx + 400, ay + 40, 140, button_height + 2);
		setup_6.add(custom_blue);
		custom_red.setBackground(Color.red);
		custom_green.setBackground(Color.green);
		custom_blue.setBackground(Color.blue);
		
		// Panel one starts at y 72, below both the navigation row and the colour row.
		one.reshape(ax,ay+36*2,800,530);
		GridBagLayout gb1 = new GridBagLayout();
		one.setLayout(gb1);
		GridBagConstraints gbc = new GridBagConstraints();
		int y = 0;
		Label line2_label = new Label("Move the red, green and blue scroll bars to create custom colors. Click \"View Store\" to see changes");

		gbc.gridwidth=4;
		gbc.gridx=0;
		// y is pre-incremented, so the first grid row is 1, and each label and its control share
		// the row y holds.
		gbc.gridy=++y;
		gbc.anchor=GridBagConstraints.WEST;
		gb1.setConstraints(line2_label, gbc);
		one.add(line2_label);
		
		gbc.gridwidth=3;
		Label line3_label = new Label("   ");

		gbc.gridx=0;
		gbc.gridy=++y;
		gbc.anchor=GridBagConstraints.EAST;
		gb1.setConstraints(line3_label, gbc);
		one.add(line3_label);
		
		gbc.gridwidth=1;

		// Nine colour rows, with the label in column 0, the choice in column 1 and the text field
		// in column 2. All three arrays must hold 9 non-null entries.
		for(int n=0;n<9;n++){
			gbc.gridx=0;
			gbc.gridy=++y;
			gbc.anchor=GridBagConstraints.EAST;
			gb1.setConstraints(color_label_array[n], gbc);
			one.add(color_label_array[n]);

			gbc.gridx=1;
			gbc.anchor=GridBagConstraints.WEST;
			gb1.setConstraints(color_array[n], gbc);
			one.add(color_array[n]);
			
			
			gbc.gridx=2;
			gbc.anchor=GridBagConstraints.EAST;
			gb1.setConstraints(color_text[n], gbc);
			one.add(color_text[n]);			
		}
		
		
			// When the title row further down is left out, this blank row takes its place.
			if(title_mods==false){
				gbc.gridy=++y;
				Label spacer = new Label(" ");
				gb1.setConstraints(spacer, gbc);
				one.add(spacer);
			}

		// dsize must be set before this method runs. Wider screens get one extra blank row.
		if(dsize.width > 800) {
			gbc.gridy=++y;			
			Label spacer2 = new Label(" ");
			gb1.setConstraints(spacer2, gbc);
			one.add(spacer2);
		}
		gbc.gridwidth=1;


		Label y_list_label = new Label("Thumbnail Height: Default 200");

		gbc.gridx=0;
		gbc.gridy=++y;
		gbc.anchor=GridBagConstraints.EAST;
		gb1.setConstraints(y_list_label, gbc);
		one.add(y_list_label);
		
		// Text boxes span columns 1 and 2, so gridwidth is set back to 1 before the next label.
		gbc.gridwidth=2;
		gbc.gridx=1;
		gbc.gridy=y;
		gbc.anchor=GridBagConstraints.WEST;
		gb1.setConstraints(y_list_box, gbc);
		one.add(y_list_box);
		
		gbc.gridwidth=1;
		Label y_popup_label = new Label("Category Height: Default 10");

		gbc.gridx=0;
		gbc.gridy=++y;
		gbc.anchor=GridBagConstraints.EAST;
		gb1.setConstraints(y_popup_label, gbc);
		one.add(y_popup_label);
		
		gbc.gridwidth=2;
		gbc.gridx=1;
		gbc.gridy=y;
		gbc.anchor=GridBagConstraints.WEST;
		gb1.setConstraints(y_popup_box, gbc);
		one.add(y_popup_box);
		
				
		gbc.gridwidth=1;
		Label store_a_images_label = new Label("Store A images. Display left or right.");

		gbc.gridx=0;
		gbc.gridy=++y;
		gbc.anchor=GridBagConstraints.EAST;
		gb1.setConstraints(store_a_images_label, gbc);
		one.add(store_a_images_label);

		gbc.gridx=1;
		gbc.gridy=y;
		gbc.anchor=GridBagConstraints.WEST;
		gb1.setConstraints(image_pos, gbc);
		one.add(image_pos);

		
		
		gbc.gridwidth=1;
		Label hide_qty_label = new Label("Hide quantity box.");

		gbc.gridx=0;
		gbc.gridy=++y;
		gbc.anchor=GridBagConstraints.EAST;
		gb1.setConstraints(hide_qty_label, gbc);
		one.add(hide_qty_label);

		gbc.gridx=1;
		gbc.gridy=y;
		gbc.anchor=GridBagConstraints.WEST;
		gb1.setConstraints(show_hide_qty, gbc);
		one.add(show_hide_qty);

		
		gbc.gridwidth=1;
		Label vertical_cats_label = new Label("Vertical Categories.");

		gbc.gridx=0;
		gbc.gridy=++y;
		gbc.anchor=GridBagConstraints.EAST;
		gb1.setConstraints(vertical_cats_label, gbc);
		one.add(vertical_cats_label);

		gbc.gridx=1;
		gbc.gridy=y;
		gbc.anchor=GridBagConstraints.WEST;
		gb1.setConstraints(vertical_catagories, gbc);
		one.add(vertical_catagories);

		
		gbc.gridwidth=1;
		Label expand_label = new Label("Align items to left or center");

		gbc.gridx=0;
		gbc.gridy=++y;
		gbc.anchor=GridBagConstraints.EAST;
		gb1.setConstraints(expand_label, gbc);
		one.add(expand_label);

		gbc.gridx=1;
		gbc.gridy=y;
		gbc.anchor=GridBagConstraints.WEST;
		gb1.setConstraints(expand, gbc);
		one.add(expand);

		
		gbc.gridwidth=1;
		Label cat_list_label = new Label("Frames:");

		gbc.gridx=0;
		gbc.gridy=++y;
		gbc.anchor=GridBagConstraints.EAST;
		gb1.setConstraints(cat_list_label, gbc);
		one.add(cat_list_label);

		gbc.gridwidth=2;
		gbc.gridx=1;
		gbc.gridy=y;
		gbc.anchor=GridBagConstraints.WEST;
		gb1.setConstraints(cat_type, gbc);
		one.add(cat_type);


		if(title_mods){
			gbc.gridwidth=1;
			Label index_title_label = new Label("Title of shop.html page:");
			gbc.gridx=0;
			gbc.gridy=++y;
			gbc.anchor=GridBagConstraints.EAST;
			gb1.setConstraints(index_title_label, gbc);
			one.add(index_title_label);
			// gridy is not changed here, so the title field stays on the same row as its label.
			gbc.gridwidth=3;
			gbc.gridx=1;
			gbc.anchor=GridBagConstraints.WEST;
			gb1.setConstraints(index_title, gbc);
			one.add(index_title);
		}
		

		gbc.gridwidth=1;
		Label expand_label2 = new Label("Text on Return Button:");
		gbc.gridx=0;
		gbc.gridy=++y;
		gbc.anchor=GridBagConstraints.EAST;
		gb1.setConstraints(expand_label2, gbc);
		one.add(expand_label2);
		
		// As with the title, the field keeps the label's gridy and lands on the same row.
		gbc.gridwidth=3;
		gbc.gridx=1;
		gbc.anchor=GridBagConstraints.WEST;
		gb1.setConstraints(adv_text, gbc);
		one.add(adv_text);	
		
		gbc.gridwidth=1;
		Label expand_label3 = new Label("URL of Return Page:");
		gbc.gridx=0;
		gbc.gridy=++y;
		gbc.anchor=GridBagConstraints.EAST;
		gb1.setConstraints(expand_label3, gbc);
		one.add(expand_label3);
		
		gbc.gridwidth=3;
		gbc.gridx=1;
		gbc.anchor=GridBagConstraints.WEST;
		gb1.setConstraints(adv_text2, gbc);
		one.add(adv_text2);	

		gbc.gridwidth=1;
		gbc.gridx=0;
		gbc.gridy=++y;
		gbc.anchor=GridBagConstraints.EAST;
		gb1.setConstraints(template, gbc);
		one.add(template);

		gbc.gridwidth=3;
		gbc.gridx=1;
		gbc.anchor=GridBagConstraints.WEST;
		gb1.setConstraints(adv_text3, gbc);
		one.add(adv_text3);	
		gbc.gridx=0;
		gbc.gridwidth=4;
	}//draw page 6


}
