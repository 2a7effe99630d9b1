package unnamed;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextArea;
import java.awt.TextField;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * This is the store setup window. draw_page_2 builds the second setup page, with a layout set by
 * the static paypal flag and by button_maker_mode. It then loads the saved values from the setup
 * file into the page's controls.
 */
public class store extends Frame implements ResultProcessor
{
    
    // VAT/tax discount vars
    private TextArea discount_box = new TextArea("",20,20);
    private TextField min_order=new TextField("",5);
    boolean button_maker_mode=false;

    /**
     * Must not exceed tax_size, because only tax_size post_value fields are created.
     */
    int no_of_post_bands=7;
    /**
     * Must stay at or below 100, the length of the tax and post arrays.
     */
    private int tax_size=12;
    private TextField tax_name[]=new TextField[100];            // tax
    private TextField tax_value[]=new TextField[100];           // tax percentage

    private Label  post_band[] =new Label[100];                 // delivery range band
    private TextField post_band_adv[]=new TextField[100];       // delivery range band
    private TextField post_value[] =new TextField[100];         // delivery charge for each band
    private TextField post_value_adv[] =new TextField[100];        // delivery charge for each band

    /**
     * Slots are not filled in this method. Entries 0 and 55 must exist before draw_page_2 runs.
     */
    private TextField paypal_value[] =new TextField[90];
    /**
     * Static, so every window shares it. It must be set before draw_page_2 runs, because it
     * selects the PayPal or the non-PayPal layout.
     */
    public static boolean paypal=false;

    private TextField worldpay_account_id=new TextField("",25);
    private TextField business_name=new TextField("",25);
    private TextField bid_name=new TextField("",25);
    private TextField extra_shipping=new TextField("0",5);
    private Choice    shipping_address=new Choice();
    private Choice    note=new Choice();
    private Choice paypal_sandbox=new Choice();

    private TextField    logo=new TextField("",25);
    private TextField successful=new TextField("",25);
    private TextField cancel_payment=new TextField("",25);
    private Choice chargetype= new Choice ();
    private Choice authorize_testmode=new Choice ();
    private TextField cpi_logo=new TextField("",25);
    private TextField return_url=new TextField("",25);


    private  TextField x_Logo_URL=new TextField("",25);

    /**
     * Static and shared by all instances. These are filled from the setup file.
     */
    public static String ftp_password="";
    public static boolean passive_mode=false;
    public static boolean save_password=false;

    public static TextField x_Color_Text=new TextField("",25);
    public static TextField x_Header_HTML_Payment_Form=new TextField("",25);
    private TextField x_Email=new TextField("",25);

    private Button save_cgi_script=new Button("Save \"shop.pl\"");
    private Button paypal_instructions=new Button("Shipping/Tax");

    private TextField x_boxes=new TextField("100",5);

    private TextField authorize_user_name=new TextField("",25);

    static TextField y_list_box=new TextField("100",5);
    private TextField y_text_box=new TextField("100",5);
    private TextField epdq_name=new TextField("100",25);

    private TextField nochex_email=new TextField("100",25);   //  nochex

    private TextField callback=new TextField("100",25);

    private Choice border_type=new Choice();

    private TextField create_rate_text=new TextField("",16);      // create new rate
    private TextField rename_rate_text=new TextField("",16);      // rename rate
    private Choice remove_rate_choice=new Choice();               // choice of shipping rates
    private Choice rename_rate_choice=new Choice();               // choice of shipping rates
    private Choice basic_advanced_2=new Choice();
    private Button create_rate_button=new Button("New Shipping Rate");
    private Button rename_rate_button=new Button("Rename");
    private Button remove_rate_button=new Button("Remove");
    private List rates_list=new List(8);

    private TextField staging_server=new TextField("",25);
    private TextField store_name=new TextField("",25);

    static TextField x_popup_box=new TextField("100",5);
    private TextField y_popup_box=new TextField("100",5);

    private Choice vat_post=new Choice();
    private Choice html_order_form=new Choice();
    private Choice post_order_form=new Choice();

    /**
     * Must hold at least 12 entries before the setup file is read.
     */
    private String color_names[];                   // colour names for pull down menus
    private String current_currency="";
    private Button help2=new Button(" Instructions ");
    private Button config=new Button(" Online Setup ");
    private Choice adv_choice=new Choice();
    private Choice cart_color=new Choice();
    private Panel button_panel;
    private Label pk_label;
    /**
     * Horizontal bars over 0-255, one per RGB channel. The visible amount is 0, so 255 can be
     * reached.
     */
    private Scrollbar custom_red=new Scrollbar(0,200,0,0,255);
    private Scrollbar custom_green=new Scrollbar(0,80,0,0,255);
    private Scrollbar custom_blue=new Scrollbar(0,80,0,0,255);
    public static String user_dir="";
    private Button run_explorer=new Button("View Store  ");
    private Button run_explorer_2=new Button("View Store");


    private Button goto_4_from_2=new Button("Layout");
    private Button goto_6_from_2=new Button("Setup 5");

    private Panel setup_panel;

    private Label a_label;

    private Label d_label;
    private Label j_label;

    private Choice currency=new Choice();
    private Choice auth_mode=new Choice();
    private Choice weight_symbol=new Choice();
    private Choice cat_type= new Choice();
    private Choice hide_cats= new Choice();
    private Choice screen_type= new Choice();
    private Choice expand= new Choice();

    private String line222;
    private TextArea post_box =new TextArea("",6,64,TextArea.SCROLLBARS_VERTICAL_ONLY);
    private TextField adv_text=new TextField("",25);
    private TextField adv_text2=new TextField("",25);
    private TextField adv_text3=new TextField("",25);
    private String   paypal_params=",,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,";
    private TextArea test_box=new TextArea("",25,6);
    private TextField  catagory   =new TextField("",30);

    private TextField  tax_rates   =new TextField("",30);
    private TextField email_address=new TextField("",25);
    private TextField perl_address=new TextField("",25);
    private TextField cgi_save_dir=new TextField("",25);       // cgi-bin directory
    private TextField pk_field=new TextField("",10);
    private TextField options=new TextField("",30);
    private Choice    method_drop=new Choice();
    
    private void draw_page_2() {    // setup page 2
        String header_names="Background,Title,Description,Field Background,Field Text";
        String blank_fields=",,";
        String payment_options=",Use Credit Cards?,Yes,No";
        String color_choices="White,Black,LightGray,Blue,Cyan,Green,Magenta,Orange,Pink,Red,Yellow,Custom";
        String three="";
        int button_height=22;               // setup bar at top of panel
        int ax=0;int bx=120;int cx=380;int ccx=400;int dx=639;int fx=200;
        int gap=9;
        // These values replace the ones set just above, so the layout uses button_height 21 and
        // gap 8. With gap 8, for example, py is 512.
        button_height=21;bx=120;cx=370;ccx=390;gap=8;
        
        // These nine items also become the labels of the nine colour pickers, in this order. The
        // picker loop reads indexes 0 to 8, so at least nine items are needed.
        cart_color=new Choice();
        cart_color.addItem(g_value(header_names,1));
        cart_color.addItem(g_value(header_names,2));
        cart_color.addItem(g_value(header_names,3));
        cart_color.addItem("Drop Down Menu Background");
        cart_color.addItem("Drop Down Menu Text");
        cart_color.addItem("Button Background");
        cart_color.addItem("Button Text");
        cart_color.addItem("Category Background");
        cart_color.addItem("Category Text");
        
        int ay=0;
        int ay2=4*gap;
        int by=7*gap+2;
        int cy=10*gap+4;
        int dy=4*gap+6;
        int ey=17*gap;
        int eey=26*gap;
        int fy=23*gap;
        int gy=29*gap;
        int ggy=20*gap;
        int hy=32*gap;
        int hy1=43*gap;
        int jy=46*gap;
        int ky=49*gap;
        int ly=52*gap;
        int my=55*gap;
        int ny=58*gap;
        int oy=61*gap;
        int py=64*gap;
        
        setup_panel=new Panel();
        // With a null layout nothing is sized automatically. Each child needs reshape, the older
        // name for setBounds, or it stays at zero size.
        setup_panel.setLayout(null);
        button_panel=new Panel();
        Panel button_panel_2 = new Panel();


	button_panel.setLayout(new FlowLayout(FlowLayout.LEFT));
	setup_panel.add(button_panel);
	button_panel_2.setLayout(new FlowLayout(FlowLayout.LEFT));
	setup_panel.add(button_panel_2);
		
	// The two bars sit side by side, spanning 0-500 and 500-800 across. Each is 31 high, which is
	// button_height 21 plus 10.
	button_panel.reshape(0,0,500,button_height+10);
	button_panel_2.reshape(500,0,300,button_height+10);	
	
        a_label=new Label("  Copyright Web Design 2012");
        button_panel.add(return_to_front);
        Button button_two = new Button("PayPal Setup");
        // Outside PayPal mode this button takes setup2_name as its label.
        if (!paypal){
            button_two.setLabel(setup2_name);
        }
        button_two.setForeground(Color.black);
        button_two.setBackground(Color.white);
        
        button_panel.add(button_two);                             // setup 2
        if (!paypal && !button_maker_mode){
            button_panel.add(adv_choice);
        }
        button_panel.add(goto_4_from_2);
        // In PayPal mode these two buttons read "Upload" and "Layout".
        if(paypal){goto_4_from_2.setLabel("Upload");
            goto_6_from_2.setLabel("Layout");
        }
        if (!paypal){
            button_panel.add(goto_4_from_2);
        }
        button_panel.add(goto_6_from_2);

        button_panel.add(help2);



        if (!paypal){button_panel_2.add(save_cgi_script);}

        button_panel_2.add(run_explorer_2);

        // color_array, color_text and color_label_array need at least nine slots. Colour names
        // read from the setup file select these items by their text.
        for(int n=0;n<9;n++){
            color_array[n] = new Choice();
            color_text[n]=new TextField(convert_rgb(colors[n]));   // color text

            color_label_array[n] = new Label (cart_color.getItem(n));
            color_array[n].add("White");
            color_array[n].add("Black");
            color_array[n].add("LightGray");
            color_array[n].add("Blue");
            color_array[n].add("Cyan");
            color_array[n].add("Green");
            color_array[n].add("Magenta");
            color_array[n].add("Orange");
            color_array[n].add("Pink");
            color_array[n].add("Red");
            color_array[n].add("Yellow");
            color_array[n].add("Custom");

        }

        Panel one = new Panel();
        setup_panel.add(one);
        // The form panel starts directly under the button bars at y = 31 and measures 850 by 520.
        one.reshape(0, button_height+10, 850, 520);

        GridBagLayout gb1 = new GridBagLayout();
        one.setLayout(gb1);
        // GridBagLayout.setConstraints stores a copy, so this one gbc can be changed freely after
        // each call. Values carry over to the next component, so each row must set the gridx,
        // gridy, gridwidth and anchor it needs.
        GridBagConstraints gbc = new GridBagConstraints();
	int y=0;

        gbc.insets = new Insets (0, 0, 0, 0);          // no padding
        gbc.gridx = 0;
        gbc.gridy = 0;                                 // start at top

        gbc.gridheight = 1;
        gbc.gridwidth = 1;





// In the PayPal layout, fields sit right-aligned in column 0 and their labels left-aligned in
// column 1, one row per y step.
if (paypal){
        gbc.gridx = 0;
        gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints (business_name, gbc);
        one.add(business_name);

        Label business_label =new Label("    PayPal Premier or Business E-Mail address. You must enter this or receive an error");
        gbc.gridx = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints (business_label, gbc);
        one.add(business_label);
        business_label.setForeground(Color.blue);

        Label space_label =new Label("   ");
        gbc.gridx = 0;
        y=y+1;gbc.gridy = y;
        gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints (space_label, gbc);
        one.add(space_label);

        gbc.gridx = 0;
        y=y+1;gbc.gridy = y;
        gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints (currency, gbc);
        one.add(currency);

        Label currency_label =new Label("    Select Currency.");
        gbc.gridx = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints (currency_label, gbc);
        one.add(currency_label);
        currency_label.setForeground(Color.blue);

        gbc.gridx = 0;
        y=y+1;gbc.gridy = y;
        gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints (shipping_address, gbc);
        one.add(shipping_address);

        Label handling_label =new Label("    Customer Shipping Address");
        gbc.gridx = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints (handling_label, gbc);
        one.add(handling_label);
        handling_label.setForeground(Color.blue);

        gbc.gridx = 0;
        y=y+1;gbc.gridy = y;
        gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints (note, gbc);
        one.add(note);

        Label notes_label =new Label("    Allow the Customer to add a Message  (Yes/No)");
        gbc.gridx = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints (notes_label, gbc);
        one.add(notes_label);
        notes_label.setForeground(Color.blue);

        gbc.gridx = 0;
        y=y+1;gbc.gridy = y;
        gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints (paypal_value[0], gbc);
        one.add(paypal_value[0]);

        Label note_title_label =new Label("    Title of Message, if included. (Optional)");
        gbc.gridx = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints (note_title_label, gbc);
        one.add(note_title_label);
        note_title_label.setForeground(Color.blue);

        y=y+1;gbc.gridy = y;
        Label paylogo_label =new Label(" ");
        gbc.gridx = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints (paylogo_label, gbc);
        one.add(paylogo_label);
        paylogo_label.setForeground(Color.blue);

        gbc.gridx = 0;
        y=y+1;gbc.gridy = y;
        gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints (successful, gbc);
        one.add(successful);

        Label success_label =new Label("    URL of your Success Page  (Optional)");
        gbc.gridx = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints (success_label, gbc);
        one.add(success_label);
        success_label.setForeground(Color.blue);

        gbc.gridx = 0;
        y=y+1;gbc.gridy = y;
        gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints (cancel_payment, gbc);
        one.add(cancel_payment);

        Label cancel_label =new Label("    URL of your Cancel Payment Page  (Optional)");
        gbc.gridx = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints (cancel_label, gbc);
        one.add(cancel_label);
        cancel_label.setForeground(Color.blue);
    }
        hide_cats.add("Show");
        hide_cats.add("Hide");

        expand.add("Left");
        expand.add("Center");

        Label java_store_label =new Label("   ");
        gbc.gridx = 0;
        y=y+1;gbc.gridy = y;
        gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints (java_store_label, gbc);
        one.add(java_store_label);


if(paypal){


        gbc.gridx = 0;
        y=y+1;gbc.gridy = y;
        gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints (logo, gbc);
        one.add(logo);

        Label cpp_header_image_label =new Label("    URL of Payment Page Logo  (Optional)");
        gbc.gridx = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints (cpp_header_image_label, gbc);
        one.add(cpp_header_image_label);
        cpp_header_image_label.setForeground(Color.blue);


        Label rrr_store_label =new Label("   ");
        gbc.gridx = 0;
        y=y+1;gbc.gridy = y;
        gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints (java_store_label, gbc);
        one.add(java_store_label);

        gbc.gridx = 0;
        y=y+1;gbc.gridy = y;
        gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints (paypal_sandbox, gbc);
        one.add(paypal_sandbox);

        Label sandbox_label =new Label("    PayPal URL or Sandbox URL for Developer Accounts");
        gbc.gridx = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints (sandbox_label, gbc);
        one.add(sandbox_label);
        sandbox_label.setForeground(Color.blue);

}

if(paypal){
        Label vat7_label =new Label(" ");
        gbc.gridx = 0;
        y=y+1;gbc.gridy = y;
        gbc.gridx = 0;
        gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints (vat7_label, gbc);
        one.add(vat7_label);

        gbc.gridx = 0;
        y=y+1;gbc.gridy = y;
        gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints (paypal_instructions, gbc);
        one.add(paypal_instructions);

        Label paybase =new Label("    To change Shipping and Sales Tax click on Profile in your PayPal account");
        gbc.gridx = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints (paybase, gbc);
        one.add(paybase);
        paybase.setForeground(Color.blue);

        Label vat17_label =new Label(" ");
        gbc.gridx = 0;
        y=y+1;gbc.gridy = y;
        gbc.gridx = 0;
        gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints (vat17_label, gbc);
        one.add(vat17_label);

        Label vat27_label =new Label(" ");
        gbc.gridx = 0;
        y=y+1;gbc.gridy = y;
        gbc.gridx = 0;
        gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints (vat27_label, gbc);
        one.add(vat27_label);

        Label vat37_label =new Label(" ");
        gbc.gridx = 0;
        y=y+1;gbc.gridy = y;
        gbc.gridx = 0;
        gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints (vat37_label, gbc);
        one.add(vat37_label);

}



// In the non-PayPal layout, fields span columns 0 to 2 and labels start at column 3. This notice
// shares the spacer row above, because y is not advanced.
if (!paypal){
        gbc.gridwidth = 5;                                  // how many columns does the next object take up

        Label directions_label =new Label("    Updates to this page are saved in shop.pl");
        gbc.gridx = 3;
        gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints (directions_label, gbc);
        one.add(directions_label);
        directions_label.setForeground(Color.blue);

              // The username field and the Online Setup button appear only outside button maker
              // mode.
              if(!button_maker_mode){

                gbc.gridwidth = 3;                                  // how many columns does the next object take up

                gbc.gridx = 0;
                y=y+1;gbc.gridy = y;
	        gbc.anchor = GridBagConstraints.EAST;
        	gb1.setConstraints (paypal_value[55], gbc);
        	one.add(paypal_value[55]);

		Label username_label =new Label("    Username.");
		gbc.gridx = 3;
		gbc.gridwidth = 2;                                 // object width
	        gbc.anchor = GridBagConstraints.WEST;
        	gb1.setConstraints (username_label, gbc);
        	one.add(username_label);

                gbc.gridx = 5;
                gbc.gridwidth = 1;                                 // object width
	        gbc.anchor = GridBagConstraints.CENTER;
        	gb1.setConstraints (config, gbc);
        	one.add(config);

	      }

                gbc.gridwidth = 3;                                  // how many columns does the next object take up
                gbc.gridx = 0;
                y=y+1;gbc.gridy = y;
	        gbc.anchor = GridBagConstraints.EAST;
        	gb1.setConstraints (perl_address, gbc);
        	one.add(perl_address);

        	gbc.gridwidth = 5;                                  // how many columns does the next object take up
	        j_label=new Label("    Location of Perl.   UNIX servers only, usually /usr/bin/perl or similar");
		gbc.gridx = 3;
                gbc.gridy = y;
	        gbc.anchor = GridBagConstraints.WEST;
        	gb1.setConstraints (j_label, gbc);
        	one.add(j_label);

                gbc.gridwidth = 3;                                  // how many columns does the next object take up
		gbc.gridx = 0;
		y=y+1;gbc.gridy = y ;
	        gbc.anchor = GridBagConstraints.EAST;
		gb1.setConstraints (script_address, gbc);
		one.add(script_address);

        	gbc.gridwidth = 5;
	        d_label=new Label("    URL of the shop.pl file.   http://www.your-server.com/cgi-bin/shop.pl");
		gbc.gridx = 3;
                gbc.gridy = y;
	        gbc.anchor = GridBagConstraints.WEST;
        	gb1.setConstraints (d_label, gbc);
        	one.add(d_label);
                gbc.gridwidth = 1;

                Label vat2_label =new Label("   ");
                gbc.gridx = 0;
                y=y+1;gbc.gridy = y;
                gbc.anchor = GridBagConstraints.EAST;
                gb1.setConstraints (vat2_label, gbc);
                one.add(vat2_label);


                gbc.gridwidth = 3;                                  // how many columns does the next object take up
                gbc.gridx = 0;
                y=y+1;gbc.gridy = y;
                gbc.anchor = GridBagConstraints.EAST;
                // currency is added here only in non-PayPal mode. The PayPal block adds it
                // earlier, and the two blocks never both run.
                gb1.setConstraints (currency, gbc);
                one.add(currency);

                Label currency_label=new Label("    Select Currency.");
                gbc.gridx = 3;
                gbc.gridwidth = 4;
                gbc.anchor = GridBagConstraints.WEST;
                gb1.setConstraints (currency_label, gbc);
                one.add(currency_label);
                gbc.gridwidth = 1;


		gbc.gridx = 0;
		y=y+1;gbc.gridy = y ;
                gbc.gridwidth = 3;

		gbc.anchor = GridBagConstraints.EAST;
		gb1.setConstraints (vat_post, gbc);
		one.add(vat_post);

	        gbc.gridwidth = 4;
		Label vat_label=new Label("    Include VAT or Tax on postage and shipping");
		gbc.gridx = 3;
                gbc.gridy = y;
	        gbc.anchor = GridBagConstraints.WEST;
        	gb1.setConstraints (vat_label, gbc);
        	gbc.gridwidth = 1;
        	one.add(vat_label);

}



if (!paypal){
                gbc.gridwidth = 3;                                  // how many columns does the next object take up

                gbc.gridx = 0;
                y=y+1;gbc.gridy = y;
		gbc.anchor = GridBagConstraints.EAST;
		gb1.setConstraints (pk_field, gbc);
		one.add(pk_field);

		gbc.gridwidth = 4;                                 // object width
                pk_label=new Label("    Sales Tax Label");
                gbc.gridx = 3;
                gbc.gridy = y;
		gbc.anchor = GridBagConstraints.WEST;
		gb1.setConstraints (pk_label, gbc);
		one.add(pk_label);
		gbc.gridwidth = 1;

                gbc.gridwidth = 3;                                  // how many columns does the next object take up

		gbc.gridx = 0;
		y=y+1;gbc.gridy = y ;

		gbc.anchor = GridBagConstraints.EAST;
		gb1.setConstraints (min_order, gbc);
		one.add(min_order);

		gbc.gridwidth = 4;                                 // object width
                Label min_order_label=new Label("    Minimum Order Value");
                gbc.gridx = 3;
                gbc.gridy = y;
		gbc.anchor = GridBagConstraints.WEST;
		gb1.setConstraints (min_order_label, gbc);
		one.add(min_order_label);
		gbc.gridwidth = 1;

                Label vat2_label =new Label("   ");
                gbc.gridx = 0;
                y=y+1;gbc.gridy = y;
        	gbc.anchor = GridBagConstraints.EAST;
        	gb1.setConstraints (vat2_label, gbc);
        	one.add(vat2_label);

                Label vat3_label =new Label("Sales Tax/VAT Description");

                gbc.gridwidth = 3;                                  // how many columns does the next object take up

		gbc.gridx = 0;
		y=y+1;gbc.gridy = y ;

		gbc.anchor = GridBagConstraints.WEST;
		gb1.setConstraints (vat3_label, gbc);
		one.add(vat3_label);

		Label vat4_label =new Label("Rate %");
		gbc.gridwidth = 4;                                 // object width
                gbc.gridx = 3;
		gbc.anchor = GridBagConstraints.WEST;
		gb1.setConstraints (vat4_label, gbc);
		one.add(vat4_label);

                // Both checkboxes share one group, so at most one can be selected.
                gg = new CheckboxGroup();

                dollar_or_percent = new Checkbox[2];                              // % and $ for cart
                for(int w=0;w<2;w++){
                    dollar_or_percent[w]=new Checkbox("",gg, false);
                }

                // All tax_size rows are created, but only three are laid out. tax_size must stay
                // within the 100-slot arrays.
                for(int n=0;n<tax_size;n++){
                    tax_name[n]=new TextField(30);
                    tax_value[n]=new TextField(3);
                }

                Label dollar_sign[] =new Label[tax_size];
                // This creates tax_size (12) band labels and charge fields. no_of_post_bands (7)
                // must not exceed this, because the setup read fills post_value up to that count.
                for(int n=0;n<tax_size;n++){
                        post_band[n]=new Label("                         ");
                        post_value[n] =new TextField(3);
                }
                // Only the first five bands get range text; the rest keep a blank label.
                post_band[0].setText("0.01 - 9.99");
                post_band[1].setText("10.00 - 49.99");
                post_band[2].setText("50.00 - 99.99");
                post_band[3].setText("100.00 - 199.99");
                post_band[4].setText("200+");
                for(int n=0;n<3;n++){
                
          		gbc.gridwidth = 3;                                  // how many columns does the next object take up
          		
          		gbc.gridx = 0;
			y=y+1;gbc.gridy = y ;
			
			gbc.anchor = GridBagConstraints.EAST;
			gb1.setConstraints (tax_name[n], gbc);
			one.add(tax_name[n]);


			gbc.gridwidth = 4;                                 // object width
        	        gbc.gridx = 3;
        		gbc.gridy = y;
			gbc.anchor = GridBagConstraints.WEST;
			gb1.setConstraints (tax_value[n], gbc);
			one.add(tax_value[n]);
		}

                Label shipping_label =new Label(" ");
                gbc.gridx = 0;
                y=y+1;gbc.gridy = y;
		gbc.anchor = GridBagConstraints.WEST;
		gb1.setConstraints (shipping_label, gbc);
		one.add(shipping_label);

                Label shipping_label_2 =new Label("        Shipping and Postage");
                gbc.gridx = 0;
                y=y+1;gbc.gridy = y;
		gbc.anchor = GridBagConstraints.WEST;
		gb1.setConstraints (shipping_label_2, gbc);
		one.add(shipping_label_2);

                gbc.gridwidth = 1;
                // This reserves three rows. gbc.gridy is not advanced, so spacer3 lands on the
                // "Shipping and Postage" row (R below) in column 4.
                y=y+3;                                       // shift everything down three lines
                gbc.gridx = 4;
                Label spacer3=new Label("     ");
		gb1.setConstraints (spacer3, gbc);
		one.add(spacer3);


		// The rate controls sit in columns 5 to 7, with an empty row between create, rename and
		// remove. With R as the heading row, they use rows R+4, R+6 and R+8.
		gbc.gridx = 5;
		y=y+1;gbc.gridy = y ;

		gbc.anchor = GridBagConstraints.EAST;
		gb1.setConstraints (create_rate_text, gbc);
		one.add(create_rate_text); create_rate_text.setText("");
		gbc.gridwidth = 1;
                gbc.gridx = 6;
		gbc.anchor = GridBagConstraints.WEST;
		gb1.setConstraints (create_rate_button, gbc);
		one.add(create_rate_button);
                y=y+1;

		gbc.gridwidth = 1;
                gbc.gridx = 5;
                y=y+1;gbc.gridy = y;
		gbc.anchor = GridBagConstraints.EAST;
		gb1.setConstraints (rename_rate_text, gbc);
		one.add(rename_rate_text);
		gbc.gridwidth = 1;
                gbc.gridx = 6;
		gbc.anchor = GridBagConstraints.WEST;
		gb1.setConstraints (rename_rate_choice, gbc);
		one.add(rename_rate_choice);
		gbc.gridwidth = 1;
                gbc.gridx = 7;
		gbc.anchor = GridBagConstraints.WEST;
		gb1.setConstraints (rename_rate_button, gbc);
		one.add(rename_rate_button);
                y=y+1;

		gbc.gridwidth = 1;
                gbc.gridx = 6;
                y=y+1;gbc.gridy = y;
		gbc.anchor = GridBagConstraints.WEST;
		gb1.setConstraints (remove_rate_choice, gbc);
		one.add(remove_rate_choice);
		gbc.gridwidth = 1;
                gbc.gridx = 7;
		gbc.anchor = GridBagConstraints.WEST;
		gb1.setConstraints (remove_rate_button, gbc);
		one.add(remove_rate_button);


                // Going back to R+3 lets the rates list, which spans six rows from R+4, and the
                // band rows start level with the create row.
                y=y-5;                                       // move back up five lines
                gbc.gridheight = 6;
                gbc.gridwidth = 1;                                       // column of 1
                gbc.gridx = 1;
                y=y+1;
                gbc.gridy = y ;
                gbc.anchor = GridBagConstraints.EAST;
                gb1.setConstraints (rates_list, gbc);
                one.add(rates_list);
                gbc.gridheight = 1;
     		Label discount_label=new Label("Discounts: ");
		gbc.gridheight = 1;
                // The discount label sits at R-14 in column 8. The text box below spans 20 rows,
                // from R-13 to R+6.
                gbc.gridy = y-18 ;
                gbc.gridx = 8;
                gbc.anchor = GridBagConstraints.WEST;
                gb1.setConstraints (discount_label, gbc);
                one.add(discount_label);

                gbc.gridheight = 20;
                gbc.gridx = 0;
                gbc.gridy = y-17 ;
		// This gridx of 8 replaces the 0 set above.
		gbc.gridx = 8;
                gbc.anchor = GridBagConstraints.NORTH;
                gb1.setConstraints (discount_box, gbc);
                one.add(discount_box);
                gbc.gridheight = 1;

                y=y-1;gbc.gridy = y;
                String test1= "";
                String test2= "";

                rename_rate_choice.addItem("Select a rate to rename");

		remove_rate_choice.addItem("Select a rate to remove");




                // These are seven band rows, from R+4 to R+10, with the charge field in column 2
                // and the band text in column 3. post_value_adv and post_band_adv must already
                // hold components for these indexes.
                for(int n=0;n<no_of_post_bands;n++){
                        gbc.gridwidth = 1;                                  // how many columns does the next object take up
                        gbc.gridx = 2;
                        y=y+1;gbc.gridy = y ;
                        gbc.anchor = GridBagConstraints.EAST;
                        gb1.setConstraints (post_value_adv[n], gbc);
                        one.add(post_value_adv[n]);

                        gbc.gridx = 3;
                        gbc.gridy = y;
                        gbc.anchor = GridBagConstraints.WEST;
                        gb1.setConstraints (post_band_adv[n], gbc);
                        one.add(post_band_adv[n]);

              }
  }

         // The setup file holds one value per line in a fixed order, and every readLine below
         // takes the next line. The order of the reads is therefore the file format: adding,
         // removing or reordering one read shifts every later field onto the wrong line.
         try{
            DataInputStream is;
            // setup.ssc is tried first and setup.org is the fallback. user_dir is joined by plain
            // concatenation, so it must be empty or end with a path separator. If neither file
            // opens, the FileNotFoundException reaches the IOException handler at the end, and
            // every control keeps the value it had.
            try{is = new DataInputStream(new FileInputStream (user_dir + "setup.ssc"));}
            catch(Exception e){is = new DataInputStream(new FileInputStream (user_dir + "setup.org"));}
	   String titles="\"";

                // Drop-down lines are stored as item text. For each payment drop-down, index 0
                // clears its checkbox and any other index sets it.
                try{method_drop.select(is.readLine());}catch (NullPointerException e){System.out.println("method drop error");method_drop.select(0);}
                if (method_drop.getSelectedIndex()==0){authorize_checkbox.setState(false);}
                    else{authorize_checkbox.setState(true);} 

                try{test_drop.select(is.readLine());}catch (NullPointerException e){test_drop.select(0);}
                try{cat_type.select(is.readLine());}catch (NullPointerException e){cat_type.select(0);}
                try{barclay_drop.select(is.readLine());}catch (NullPointerException e){barclay_drop.select(0);}



                script_address.setText(is.readLine());              // URL of shop.pl

                String color_drop_replace="";try{color_drop_replace=is.readLine();}catch (NullPointerException e){color_drop_replace="";}

                graphic_dir.setText(is.readLine());


                email_address.setText(is.readLine());
                tax_rates.setText(is.readLine());
                catagory.setText(is.readLine());
                perl_address.setText(is.readLine());      // location of perl


		nochex_email.setText(is.readLine());        // nochex e-mail
		cgi_save_dir.setText(is.readLine());

                ftp_address.setText(is.readLine());
                ftp_user.setText(is.readLine());
                ftp_dir.setText(is.readLine());
                ftp_pass.setText(is.readLine());

                try{html_order_form.select(is.readLine());}catch (NullPointerException e){
                    html_order_form.select(0);
                }
                if (html_order_form.getSelectedIndex()==0){standard_checkbox.setState(false);}
                    else{standard_checkbox.setState(true);}


                pk_field.setText(is.readLine());
                options.setText(is.readLine());

                try{nochex_drop.select(is.readLine());}catch (NullPointerException e){nochex_drop.select(0);}
                if (nochex_drop.getSelectedIndex()==0){nochex_checkbox.setState(false);}
                    else{nochex_checkbox.setState(true);}

		try{
		   // Each colour line is a decimal int packed as 0xRRGGBB, with alpha ignored. For
		   // example, 16777215 is white and 0 is black. colors must hold at least 12 entries.
		   colors[0] = new Color(Integer.parseInt(is.readLine()));
		   colors[1] = new Color(Integer.parseInt(is.readLine()));
		   colors[2] = new Color(Integer.parseInt(is.readLine()));
		   colors[3] = new Color(Integer.parseInt(is.readLine()));
		   colors[4] = new Color(Integer.parseInt(is.readLine()));

		   colors[5] = new Color(Integer.parseInt(is.readLine()));
		   colors[6] = new Color(Integer.parseInt(is.readLine()));
		   colors[7] = new Color(Integer.parseInt(is.readLine()));
		   colors[8] = new Color(Integer.parseInt(is.readLine()));

		   colors[9] = new Color(Integer.parseInt(is.readLine()));
		   colors[10] = new Color(Integer.parseInt(is.readLine()));
		   colors[11] = new Color(Integer.parseInt(is.readLine()));

		   // Only the first nine colours have pickers, and entries 9 to 11 are loaded but not
		   // shown here. The black check ignores case.
		   for(int n=0;n<9;n++){
			color_text[n].setText(convert_rgb(colors[n]).toUpperCase());
			color_array[n].setBackground(colors[n]);
			if(color_text[n].getText().toUpperCase().equals("000000"))  {
				color_array[n].setForeground(Color.white);                         // white text on black background for option pull down menu
			}
		   }

                   // The custom colour bars start from the first colour.
                   custom_red.setValue(colors[0].getRed());
                   custom_blue.setValue(colors[0].getBlue());
                   custom_green.setValue(colors[0].getGreen());			   			   			   

		}catch(NumberFormatException e){colors[0]=new Color(250);colors[1]=new Color(222); for (int n=2;n<12;n++){ colors[n]=Color.white;}};

		// Twelve colour-name lines follow the colour values. The first nine select picker items by
		// their text.
		for(int n=0;n<12;n++)  {
			color_names[n]=is.readLine();
		}

		for(int n=0;n<9;n++)  {
			color_array[n].select(color_names[n]);
		}

		try{worldpay_drop.select(is.readLine());}catch (NullPointerException e){worldpay_drop.select(0);}
		if (worldpay_drop.getSelectedIndex()==0){worldpay_checkbox.setState(false);}
		    else{worldpay_checkbox.setState(true);}

                // barclay_drop is read a second time from its own line, and this value replaces
                // the one read near the top.
                try{barclay_drop.select(is.readLine());}catch (NullPointerException e){barclay_drop.select(0);}
		// epdq_checkbox is set again from epdq_drop further down, and that later value wins.
		if (barclay_drop.getSelectedIndex()==0){epdq_checkbox.setState(false);}
		    else{epdq_checkbox.setState(true);}

		adv_text.setText(is.readLine());
		adv_text2.setText(is.readLine());
		adv_text3.setText(is.readLine());

		// The commas keep later positional lookups inside the string. A missing line concatenates
		// as "null" followed by the commas.
		paypal_params=is.readLine();
                paypal_params=paypal_params+",,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,";      // pad it out
		x_boxes.setText(is.readLine());

		y_list_box.setText(is.readLine());
		y_text_box.setText(is.readLine());

		x_popup_box.setText(is.readLine());
		y_popup_box.setText(is.readLine());

                vat_post.select(is.readLine());

                // trim() on a missing line throws NullPointerException, and the IOException
                // handler does not catch it. The file must therefore reach this line, and the same
                // holds for the trimmed save_password and passive_mode lines.
                current_currency=is.readLine().trim();
                authorize_user_name.setText(is.readLine().trim());


                staging_server.setText(is.readLine());
                store_name.setText(is.readLine());

                try{secure_server_drop.select(is.readLine());}catch (NullPointerException e){secure_server_drop.select(0);}
		try{epdq_drop.select(is.readLine());}catch (NullPointerException e){epdq_drop.select(0);}
		if (epdq_drop.getSelectedIndex()==0){epdq_checkbox.setState(false);}
		    else{epdq_checkbox.setState(true);}

                epdq_name.setText(is.readLine());

                try{weight_symbol.select(is.readLine());}catch (NullPointerException e){weight_symbol.select(0);}

                try{
                    // Choice.select(String) leaves the selection unchanged when the text matches
                    // no item. The default is therefore selected first, and a stored name replaces
                    // it only when it matches. hide_cats, expand and auth_mode follow the same
                    // pattern.
                    basic_advanced_2.select(1);basic_advanced_2.select(is.readLine());
                }catch (NullPointerException e){basic_advanced_2.select(1);}
                post_values=is.readLine();

                // Band n takes its charge from position n+1 of post_values.
                for(int n=0;n<no_of_post_bands;n++){
                    post_value[n].setText(g_value(post_values,n+1));
                }


		callback.setText(is.readLine());

		business_name.setText(is.readLine());       // paypal business name
		try{hide_cats.select(1);hide_cats.select(is.readLine());}catch (NullPointerException e){hide_cats.select(1);}

		extra_shipping.setText(is.readLine());
                try{shipping_address.select(is.readLine());}catch (NullPointerException e){shipping_address.select(1);}
		try{note.select(is.readLine());}catch (NullPointerException e){note.select(1);}

		logo.setText(is.readLine());            // cpp_header_image
		successful.setText(is.readLine());
		cancel_payment.setText(is.readLine());
		x_Logo_URL.setText(is.readLine());
		try{expand.select(0);expand.select(is.readLine());}catch (NullPointerException e){expand.select(0);}

                worldpay_account_id.setText(is.readLine());
                try{auth_mode.select(0);auth_mode.select(is.readLine());}catch (NullPointerException e){auth_mode.select(0);}            // auth_mode

		x_Color_Text.setText(is.readLine());
		x_Header_HTML_Payment_Form.setText(is.readLine());

                try{protx_drop.select(is.readLine());}catch (NullPointerException e){protx_drop.select(0);}

	        if (protx_drop.getSelectedIndex()==0){protx_checkbox.setState(false);}
		    else{protx_checkbox.setState(true);}


		try{pay_drop.select(is.readLine());}catch (NullPointerException e){pay_drop.select(0);}
		if (pay_drop.getSelectedIndex()==0){pay_checkbox.setState(false);}
		    else{pay_checkbox.setState(true);}
		

		try{post_order_form.select(is.readLine());}catch (NullPointerException e){post_order_form.select(0);}
	        if (post_order_form.getSelectedIndex()==0){post_checkbox.setState(false);}
		    else{post_checkbox.setState(true);}

                // Any other index keeps the "View Store" label.
                try{screen_type.select(is.readLine());}catch (NullPointerException e){screen_type.select(0);}
                if(screen_type.getSelectedIndex()==0){run_explorer.setLabel("View A");}
                if(screen_type.getSelectedIndex()==1){run_explorer.setLabel("View B");}
                if(screen_type.getSelectedIndex()==2){run_explorer.setLabel("View C");}

                bid_name.setText(is.readLine());
		try{border_type.select(is.readLine());}catch (NullPointerException e){border_type.select(0);}  // border type

		x_Email.setText(is.readLine());

		try{fastpay_drop.select(is.readLine());}catch (NullPointerException e){fastpay_drop.select(0);}  // fastpay
		if (fastpay_drop.getSelectedIndex()==0){fastpay_checkbox.setState(false);}  // fastpay
		    else{
                        fastpay_checkbox.setState(true);
                    }

                ftp_password=decrypt(is.readLine());
		// Only the exact text "true" after trimming turns saving on. Anything else, "TRUE"
		// included, turns it off.
		if (is.readLine().trim().equals("true")){save_password=true;}
		    else{save_password=false;}

                try{alt_drop.select(is.readLine());}catch (NullPointerException e){System.out.println("method drop error");alt_drop.select(0);}

                return_url.setText(is.readLine());
                cpi_logo.setText(is.readLine());

                try{chargetype.select(is.readLine());}catch (NullPointerException e){System.out.println("epdq error");chargetype.select(0);}
                try{authorize_testmode.select(is.readLine());}catch (NullPointerException e){System.out.println("epdq error");authorize_testmode.select(0);}
                if (is.readLine().trim().equals("true")){passive_mode=true;}else{passive_mode=false;}




                   // Everything after the fixed lines goes into post_box. Each line ends in CRLF,
                   // the last one included: lines "a" and "b" give "a\r\nb\r\n". An empty
                   // remainder leaves post_box empty.
                   String bv1=""; String bv2="";
                    while((bv1=is.readLine()) !=null){
                        bv2=bv2+bv1+"\r\n";
                    }
                    post_box.setText(bv2);

            is.close();
	   }catch (IOException e){test_box.setText((""+e));}        // read saved setup


	String line="";
	line222="";
        // tax_name and tax_value are created only in the non-PayPal layout block, so this fill
        // must stay under the same condition.
        if (!paypal){

            for(int n=0;n<3;n++){
            // Names and rates alternate in tax_rates. For n = 0, 1, 2 the name is at position 2n+1
            // and the rate at 2n+2, that is 1/2, 3/4 and 5/6.
            tax_value[n].setText(g_value(tax_rates.getText(),n+1+(n+1)));
            tax_name[n].setText(g_value(tax_rates.getText(),n+1+(n)));
            }
        }
     }
}
