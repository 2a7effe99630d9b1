package unnamed;

import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.Toolkit;
import java.io.File;
import java.util.Date;

/**
 * This is the main setup window. Each setup page is a panel shown as a card in one CardLayout, and
 * the build type flags set in the constructor decide labels, menus and defaults.
 */
public class store extends Frame implements ResultProcessor {

   String form_target = " target='paypal' ";
   boolean payoffline = true;
   boolean textbox1 = false;
   boolean button_maker_mode = false;
   boolean custom_button_maker = false;
   String custom_user_name = "";
   String custom_shop = "";
   String custom_config = "";
   String custom_button = "";
   boolean form_window = true;
   boolean offline_setup = true;
   boolean save_shop = true;
   boolean registered = false;
   boolean demo_shop = false;
   int no_of_post_bands = 7;

   /**
    * This default browser path is replaced in the constructor by the first browser found on disk.
    */
   File ie = new File("/Program Files/Internet Explorer/iexplore.exe");

   private int discount_size = 12;
   private TextField discount_qty[] = new TextField[100];
   private TextField discount_price[] = new TextField[100];

   private Label post_band[] = new Label[100];
   private TextField post_band_adv[] = new TextField[100];
   private TextField post_value[] = new TextField[100];
   private TextField post_value_adv[] = new TextField[100];
   private TextField paypal_name[] = new TextField[90];
   private TextField paypal_value[] = new TextField[90];

   public static boolean paypal = false;
   public boolean paypal_pro = true;
   public boolean update = false;
   private Choice shipping_address = new Choice();
   private Choice note = new Choice();
   private Choice paypal_sandbox = new Choice();
   private Choice google_sandbox = new Choice();
   private Choice paypal_pro_sandbox = new Choice();
   private Choice paypal_uk_test = new Choice();
   private Choice paymentaction = new Choice();
   private Choice secure3d = new Choice();
   private Choice test05 = new Choice();
   private Choice payoffline_url = new Choice();
   private Choice paypal_shipping = new Choice();
   private Choice chargetype = new Choice();
   private Choice authorize_testmode = new Choice();
   private Choice border_type = new Choice();
   private Choice basic_advanced_2 = new Choice();
   private Choice vat_post = new Choice();
   private Choice form_html = new Choice();
   private Choice html_order_form = new Choice();
   private Choice post_order_form = new Choice();
   private Choice fastpay_order_form = new Choice();

   private String color_names[];

   private Choice adv_choice = new Choice();
   private Choice screen3 = new Choice();
   private Button screen1 = new Button("Home");
   /**
    * Each colour bar runs from 0 to 255 with a visible amount of 0. The starting values are 200,
    * 80 and 80.
    */
   private Scrollbar custom_red = new Scrollbar(Scrollbar.HORIZONTAL, 200, 0, 0, 255);
   private Scrollbar custom_green = new Scrollbar(Scrollbar.HORIZONTAL, 80, 0, 0, 255);
   private Scrollbar custom_blue = new Scrollbar(Scrollbar.HORIZONTAL, 80, 0, 0, 255);
   private Dimension dsize;
   private boolean setup_jump = false;
   private int field_total = 8;
   private int price_field = -1;
   private int picture_field = 0;
   private int weight_field = -1;
   private int scale_field = -1;
   private int no_of_fields = 8;
   public static String user_dir = "";
   private String file_gif_dir = "";

   private Button transfer = new Button("Layout");
   private Button top_return = new Button("PayPal Setup");
   private Button add = new Button("");
   private Button goto_1_from_5 = new Button("Home");
   private Button goto_1_from_6 = new Button("Home");
   private Button goto_1_from_7 = new Button("Home");
   private Button goto_1_from_9 = new Button("Home");
   private Button goto_1_from_pro = new Button("Home");
   private Button goto_1_from_10 = new Button("Home");
   private Button goto_2_from_5 = new Button("PayPal Setup");
   private Button goto_2_from_6 = new Button("PayPal Setup");
   private Button goto_2_from_7 = new Button("PayPal Setup");
   private Button goto_2_from_9 = new Button("PayPal Setup");
   private Button goto_2_from_pro = new Button("PayPal Setup");
   private Button goto_2_from_10 = new Button("PayPal Setup");
   private Choice goto_3_from_5 = new Choice();
   private Choice goto_3_from_6 = new Choice();
   private Choice goto_3_from_7 = new Choice();
   private Choice choice_three = new Choice();
   private Choice choice_nine = new Choice();
   private Choice choice_pro = new Choice();
   private Choice choice_ten = new Choice();
   private Button goto_4_from_1 = new Button("Layout");
   private Button goto_4_from_2 = new Button("Layout");
   private Button goto_4_from_3 = new Button("Layout");
   private Button goto_4_from_5 = new Button("Layout");
   private Button goto_4_from_6 = new Button("Layout");
   private Button goto_4_from_7 = new Button("Layout");
   private Button goto_4_from_9 = new Button("Layout");
   private Button goto_4_from_pro = new Button("Layout");
   private Button goto_4_from_10 = new Button("Layout");
   private Button goto_6_from_1 = new Button("Setup 5");
   private Button goto_6_from_2 = new Button("Setup 5");
   private Button goto_6_from_3 = new Button("Setup 5");
   private Button goto_6_from_4 = new Button("Setup 5");
   private Button goto_6_from_5 = new Button("Setup 5");
   private Button goto_6_from_7 = new Button("Setup 5");
   private Button goto_6_from_9 = new Button("Setup 5");
   private Button goto_6_from_pro = new Button("Setup 5");
   private Button goto_6_from_10 = new Button("Setup 5");

   private Panel a;


   /**
    * Constructor
    * <PRE>
    *    Sets up the graphics display.
    * </PRE>
    */
   public store() {
      /*
       * set up the type of shop to create
       */
      registered = false;
      // These assignments override the field initialisers, so the build type is decided here and
      // not at the declarations.
      offline_setup = false;
      paypal = false;
      button_maker_mode = true;
      custom_button_maker = false;
      update = false;

      textbox1 = false;
      // A PayPal-only build turns off offline setup and both button maker modes.
      if (paypal) {
         offline_setup = false;
         button_maker_mode = false;
         custom_button_maker = false;
      }


      /*
       * for custom button maker versions
       */
      if (custom_button_maker) {
         // A custom button maker build is always registered and never a PayPal-only build.
         registered = true;
         paypal = false;
         button_maker_mode = true;
         button_maker_mode = true;
      }

      custom_user_name = "exampleshop";
      custom_shop = "http://www.exampleshop.example/shop3/shop.pl";
      custom_config = "http://www.exampleshop.example/shop3/exampleshop/config.html";
      custom_button = "http://www.exampleshop.example/shop3/button.pl";

      // item_font ends inside the colour attribute. The hex colour, closing quote and ">" must be
      // appended after it.
      table_font= "<font face='Arial' size='2'>";
      item_font="<font face='Verdana' size='2' color='#";
      qty_font = "<input type='text' name='qty' size='3' value='1'>";




      // demo_shop is always the opposite of registered.
      if (registered) {
         demo_shop = false;
      } else {
         demo_shop = true;
      }


      // A PayPal-only build never offers PayPal Pro.
      if (paypal) {
         paypal_pro = false;
      }

      shop_type.add("Allow All Payments Methods");
      shop_type.add("Allow PayPal Standard Only");


      // Outside button maker mode, page 2 is titled Tax/Post.
      if (!button_maker_mode) {
         setup2_name = "Tax/Post";
      }


      // Every button that jumps to the same page gets that page's name, replacing the defaults
      // "Home", "PayPal Setup", "Layout" and "Setup 5". Add any new jump button to the matching
      // block.
      if (!paypal) {
         screen1.setLabel(setup1_name);
         goto_1_from_5.setLabel(setup1_name);
         goto_1_from_6.setLabel(setup1_name);
         goto_1_from_7.setLabel(setup1_name);
         goto_1_from_9.setLabel(setup1_name);
         goto_1_from_pro.setLabel(setup1_name);
         goto_1_from_10.setLabel(setup1_name);
         return_to_front.setLabel(setup1_name);

      }
      if (!paypal) {
         top_return.setLabel(setup2_name);
         goto_2_from_5.setLabel(setup2_name);
         goto_2_from_6.setLabel(setup2_name);
         goto_2_from_7.setLabel(setup2_name);
         goto_2_from_9.setLabel(setup2_name);
         goto_2_from_pro.setLabel(setup2_name);
         goto_2_from_10.setLabel(setup2_name);
         return_from_adv.setLabel(setup2_name);

      }
      if (!paypal) {
         transfer.setLabel(setup4_name);
         ftp.setLabel(setup4_name);
         goto_4_from_1.setLabel(setup4_name);
         goto_4_from_2.setLabel(setup4_name);
         goto_4_from_3.setLabel(setup4_name);
         goto_4_from_5.setLabel(setup4_name);
         goto_4_from_6.setLabel(setup4_name);
         goto_4_from_7.setLabel(setup4_name);
         goto_4_from_9.setLabel(setup4_name);
         goto_4_from_pro.setLabel(setup4_name);
         goto_4_from_10.setLabel(setup4_name);

      }

      if (!paypal) {
         goto_6_from_1.setLabel(setup5_name);
         goto_6_from_2.setLabel(setup5_name);
         goto_6_from_3.setLabel(setup5_name);
         goto_6_from_4.setLabel(setup5_name);
         goto_6_from_5.setLabel(setup5_name);
         goto_6_from_7.setLabel(setup5_name);
         goto_6_from_9.setLabel(setup5_name);
         goto_6_from_pro.setLabel(setup5_name);
         goto_6_from_10.setLabel(setup5_name);
      }
      // form_window is true by default, so form_target keeps " target='paypal' " unless the window
      // option is turned off.
      if (!form_window) {
         form_target = "target";
      } /* default window property **/


      sort_items.addItem("Sort: Off");
      sort_items.addItem("Sort: On");

      image_pos.addItem("Left");
      image_pos.addItem("Right");
      image_pos.select(0);

      // Six menu choices are created, each offering a menu or a text box numbered from 1.
      for (int n=0; n<6; n++) {
         menu_array[n] = new Choice();
         menu_array[n].addItem("Menu " + (n + 1));
         menu_array[n].addItem("Text Box " + (n + 1));
         menu_array[n].select(0);
      }





      /*
       ***********************************************
       *  Payment method drop down boxes
       *     Creates the drop down boxes for the different store payment methods.
       *
       ***********************************************
       */
      String setup3_name = "Payments";
      adv_choice.addItem(setup3_name);
      adv_choice.addItem("PayPal Standard");
      adv_choice.addItem("PayPal Express");
      adv_choice.addItem("PayPal Pro");
      adv_choice.addItem("Worldpay");
      adv_choice.addItem("Nochex");
      adv_choice.addItem("ePDQ");
      adv_choice.addItem("Authorize Net");
      adv_choice.addItem("Google Checkout");
      // Every payment jump choice repeats this list in the same order, with PayOffLine added last
      // only when payoffline is set. Keep all of them in step when a method is added.
      if (payoffline) {
         adv_choice.addItem("PayOffLine");
      }

      adv_choice.setBackground(SystemColor.control);
      adv_choice.setForeground(SystemColor.controlText);

      screen3.addItem(setup3_name);
      screen3.addItem("PayPal Standard");
      screen3.addItem("PayPal Express");
      screen3.addItem("PayPal Pro");
      screen3.addItem("Worldpay");
      screen3.addItem("Nochex");
      screen3.addItem("ePDQ");
      screen3.addItem("Authorize Net");
      screen3.addItem("Google Checkout");
      if (payoffline) {
         screen3.addItem("PayOffLine");
      }


      goto_3_from_5.addItem(setup3_name);
      goto_3_from_5.addItem("PayPal Standard");
      goto_3_from_5.addItem("PayPal Express");
      goto_3_from_5.addItem("PayPal Pro");
      goto_3_from_5.addItem("Worldpay");
      goto_3_from_5.addItem("Nochex");
      goto_3_from_5.addItem("ePDQ");
      goto_3_from_5.addItem("Authorize Net");
      goto_3_from_5.addItem("Google Checkout");
      if (payoffline) {
         goto_3_from_5.addItem("PayOffLine");
      }


      goto_3_from_5.setBackground(SystemColor.control);
      goto_3_from_5.setForeground(SystemColor.controlText);
      goto_3_from_6.addItem(setup3_name);
      goto_3_from_6.addItem("PayPal Standard");
      goto_3_from_6.addItem("PayPal Express");
      goto_3_from_6.addItem("PayPal Pro");
      goto_3_from_6.addItem("Worldpay");
      goto_3_from_6.addItem("Nochex");
      goto_3_from_6.addItem("ePDQ");
      goto_3_from_6.addItem("Authorize Net");
      goto_3_from_6.addItem("Google Checkout");
      if (payoffline) {
         goto_3_from_6.addItem("PayOffLine");
      }

      goto_3_from_6.setBackground(SystemColor.control);
      goto_3_from_6.setForeground(SystemColor.controlText);
      goto_3_from_7.addItem(setup3_name);
      goto_3_from_7.addItem("PayPal Standard");
      goto_3_from_7.addItem("PayPal Express");
      goto_3_from_7.addItem("PayPal Pro");
      goto_3_from_7.addItem("Worldpay");
      goto_3_from_7.addItem("Nochex");
      goto_3_from_7.addItem("ePDQ");
      goto_3_from_7.addItem("Authorize Net");
      goto_3_from_7.addItem("Google_Checkout");
      if (payoffline) {
         goto_3_from_7.addItem("PayOffLine");
      }


      choice_three.addItem(setup3_name);
      choice_three.addItem("PayPal Standard");
      choice_three.addItem("PayPal Express");
      choice_three.addItem("PayPal Pro");
      choice_three.addItem("Worldpay");
      choice_three.addItem("Nochex");
      choice_three.addItem("ePDQ");
      choice_three.addItem("Authorize Net");
      choice_three.addItem("Google Checkout");
      if (payoffline) {
         choice_three.addItem("PayOffLine");
      }


      choice_nine.addItem(setup3_name);
      choice_nine.addItem("PayPal Standard");
      choice_nine.addItem("PayPal Express");
      choice_nine.addItem("PayPal Pro");
      choice_nine.addItem("Worldpay");
      choice_nine.addItem("Nochex");
      choice_nine.addItem("ePDQ");
      choice_nine.addItem("Authorize Net");
      choice_nine.addItem("Google Checkout");
      if (payoffline) {
         choice_nine.addItem("PayOffLine");
      }


      choice_pro.addItem(setup3_name);
      choice_pro.addItem("PayPal Standard");
      choice_pro.addItem("PayPal Express");
      choice_pro.addItem("PayPal Pro");
      choice_pro.addItem("Worldpay");
      choice_pro.addItem("Nochex");
      choice_pro.addItem("ePDQ");
      choice_pro.addItem("Authorize Net");
      choice_pro.addItem("Google Checkout");
      if (payoffline) {
         choice_pro.addItem("PayOffLine");
      }


      choice_ten.addItem(setup3_name);
      choice_ten.addItem("PayPal Standard");
      choice_ten.addItem("PayPal Express");
      choice_ten.addItem("PayPal Pro");
      choice_ten.addItem("Worldpay");
      choice_ten.addItem("Nochex");
      choice_ten.addItem("ePDQ");
      choice_ten.addItem("Authorize Net");
      choice_ten.addItem("Google Checkout");
      if (payoffline) {
         choice_ten.addItem("PayOffLine");
      }



      border_type.add("none");
      border_type.add("dotted");
      border_type.add("dashed");
      border_type.add("solid");
      border_type.add("double");
      border_type.add("groove");
      border_type.add("ridge");
      border_type.add("inset");
      border_type.add("outset");



      cat_type.addItem("Frames");
      cat_type.addItem("No Frames");
      if (!paypal) {
         weight_symbol.addItem("Weight kg");
         weight_symbol.addItem("Weight g");
         weight_symbol.addItem("Weight lb");
         weight_symbol.addItem("Weight oz");
      } else {
         weight_symbol.addItem("kgs");
         weight_symbol.addItem("lbs");
      }

      chargetype.add("SALE");
      chargetype.add("PREAUTH");

      authorize_testmode.addItem("TRUE");
      authorize_testmode.addItem("FALSE");

      screen_type.add("Store A");
      screen_type.add("Store B");
      screen_type.select(0);

      basic_advanced_2.addItem("Basic Shipping");
      basic_advanced_2.addItem("Advanced Shipping");

      /*
       ***********************************************
       * Setup page two shipping
       *     Sets up the shipping band for the shop.
       *
       ***********************************************
       */
      for (int n=0; n < no_of_post_bands; n++) {
         // Only the first no_of_post_bands (7) slots of the 100-slot arrays are filled; the rest
         // stay null. The label is filled with spaces so AWT reserves width for the band text set
         // later.
         post_band[n] = new Label("                         ");
         post_value[n] = new TextField(3);
         post_band_adv[n] = new TextField(3);
         post_value_adv[n] = new TextField(3);
      }

      /*
       ***************************************************
       *  Creates all PayPal setup name and value text fields
       */
      for (int n=0; n < 90; n++) {
         paypal_name[n] = new TextField(10);
         paypal_value[n] = new TextField(25);
      }




      method_drop.add("Not Used");
      method_drop.add("Authorize.net");

      worldpay_drop.add("Not Used");
      worldpay_drop.add("Worldpay Select Junior   ");
      fastpay_drop.add("Not Used");
      fastpay_drop.add("FastPay");

      test_drop.add("Test Mode. All successful");
      test_drop.add("Test Mode. All denied");
      test_drop.add("Live Mode");

      barclay_drop.add("Not Used");
      barclay_drop.add("SecPay Test Mode");
      barclay_drop.add("SecPay Live Mode");

      epdq_drop.add("Not Used");
      epdq_drop.add("BarclayCard ePDQ");

      nochex_drop.add("Not Used");
      nochex_drop.add("NOCHEX");

      payoffline_drop.add("Not Used");
      payoffline_drop.add("PayOffLine");

      aim_drop.add("Not Used");
      aim_drop.add("Authorize Aim");


      // The first entry is the live gateway and the second is the test gateway.
      authorize_url_drop.add("https://secure.authorize.net/gateway/transact.dll");
      authorize_url_drop.add("https://test.authorize.net/gateway/transact.dll");

      authorize_x_type_drop.add("AUTH_CAPTURE");
      authorize_x_type_drop.add("AUTH_ONLY");
      authorize_x_type_drop.add("PRIOR_AUTH_CAPTURE");



      protx_drop.add("Not Used");
      protx_drop.add("Protx");

      pay_drop.add("Not Used");
      pay_drop.add("Pay_Pal_2");

      google_drop.add("No");
      google_drop.add("Yes");

      express_drop.add("Not Used");
      express_drop.add("PayPal Express");

      pro_drop.add("Not Used");
      pro_drop.add("PayPal Pro");

      pro_uk_drop.add("Not Used");
      pro_uk_drop.add("PayPal Pro UK");

      aim_check_drop.add("Not Used");
      aim_check_drop.add("Authorize Net AIM");

      aim_check_drop.add("Not Used");
      aim_check_drop.add("AIM Check");

      fargo_cc_drop.add("Not Used");
      fargo_cc_drop.add("Fargo CC");

      fargo_check_drop.add("Not Used");
      fargo_check_drop.add("Fargo Check");


      alt_drop.add("E-Mail using SendMail");
      alt_drop.add("E-Mail using SMTP");
      alt_drop.select(0);

      secure_server_drop.add("Java Form. Non SSL servers:    ");
      secure_server_drop.add("HTML form: SSL servers:");


      show_hide_qty.add("No");
      show_hide_qty.add("Yes");

      vertical_catagories.add("No");
      vertical_catagories.add("Yes");

      vat_post.add("Yes");
      vat_post.add("No");

      form_html.add("No");
      form_html.add("Yes");

      html_order_form.add("No");
      html_order_form.add("Yes");

      post_order_form.add("No");
      post_order_form.add("Yes");

      fastpay_order_form.add("No");
      fastpay_order_form.add("Yes");

      auth_mode.add("Full Auth");
      auth_mode.add("Pre-Auth");

      epdq_auth_mode.add("Auth");
      epdq_auth_mode.add("PreAuth");


      note.add("No");
      note.add("Yes");

      // Index 0 is the live PayPal host and index 1 is the sandbox host.
      paypal_sandbox.add("www.paypal.com");
      paypal_sandbox.add("www.sandbox.paypal.com");

      google_sandbox.add("Live");
      google_sandbox.add("Sandbox");

      paypal_pro_sandbox.add("Live");
      paypal_pro_sandbox.add("Sandbox");

      paypal_uk_test.add("Live");
      paypal_uk_test.add("Test");

      paymentaction.add("Sale");
      paymentaction.add("Authorization");

      secure3d.add("No");
      secure3d.add("Yes");

      test05.add("Retain Liability");
      test05.add("Prompt for another form of payment");

      // The first entry is the live invoice address and the second is the test address.
      payoffline_url.add("https://secure.payoffline.com/process/invoice.aspx");
      payoffline_url.add("http://test.payoffline.com/TestTrans/iBasic.aspx");

      paypal_shipping.addItem("No");
      paypal_shipping.addItem("Yes");
      paypal_shipping.select(0);

      shipping_address.addItem("Do not prompt");
      shipping_address.addItem("Prompt for");
      shipping_address.addItem("Always require");


      // Every option box starts on its first entry, which is the live, off or "No" setting.
      note.select(0);
      paypal_sandbox.select(0);
      google_sandbox.select(0);
      paypal_pro_sandbox.select(0);
      paypal_uk_test.select(0);
      show_hide_qty.select(0);
      vertical_catagories.select(0);
      paymentaction.select(0);
      secure3d.select(0);
      shop_type.select(0);
      test05.select(0);
      payoffline_url.select(0);
      shipping_address.select(0);

      /*
       *  Create a object of 12 easily accessible Colors.
       */
      colors = new Color[12];
      color_names = new String[12];

      // All 12 colours start white with empty names. colors[0] becomes the window background
      // below.
      for (int n=0; n < 12; n++) {
         colors[n] = Color.white;
         color_names[n] = "";
      }
      /*
       *  Shrink the window on screens narrower than 800 pixels.
       */
      dsize = new Dimension(Toolkit.getDefaultToolkit().getScreenSize());
      if (dsize.width < 800) {
         resize(640, 480);
         adjust = true;
      }

      adjust = false;


      // This is the default user directory. It is used only when neither the class path search nor
      // the jre\bin check below finds a location.
      user_dir = "c:\\shop3\\";
      if (paypal) {
         user_dir = "c:\\paypal\\";
      }



      // Use the class path entry holding setup.org as the user directory
      int n3 = 1;
      // The loop tries class path entries from index 1 and stops at the first index for which
      // path_value returns an empty string. The first entry whose directory holds setup.org
      // becomes user_dir, with a separator added.
      while (!path_value(System.getProperty("java.class.path"), n3).equals("")) {
         File find_file = new File(path_value(System.getProperty("java.class.path"), n3), "setup.org");

         if (find_file.exists()) {
            user_dir = path_value(System.getProperty("java.class.path"), n3) + System.getProperty("file.separator");
            break;
         }
         n3++;
      }

      // "\\jre\\bin" is 8 characters, so this strips it and keeps the install folder. Example:
      // "C:\shop3\jre\bin" becomes "C:\shop3", then the separator gives "C:\shop3\". Running this
      // after the class path search means it overrides any setup.org match.
      if (System.getProperty("user.dir").trim().endsWith("\\jre\\bin")) {
         user_dir = System.getProperty("user.dir");
         user_dir = user_dir.trim();
         user_dir = user_dir.substring(0, user_dir.length() - 8);
         user_dir = user_dir + System.getProperty("file.separator");
      }

      // This only applies when the first doubled backslash is the last two characters. It drops
      // one of them, so "c:\shop3\\" becomes "c:\shop3\". A doubled backslash earlier in the path
      // leaves the string unchanged.
      if (user_dir.indexOf("\\\\") == user_dir.length() - 2) {
         user_dir = user_dir.substring(0, user_dir.length() - 1);
      }
      // This applies the same rule to a doubled forward slash at the very end, so "/home/shop3//"
      // becomes "/home/shop3/".
      if (user_dir.indexOf("//") == user_dir.length() - 2) {
         user_dir = user_dir.substring(0, user_dir.length() - 1);
      }

      // Image files are looked up in the user directory as it stands after the adjustments above.
      file_gif_dir = user_dir;

      /*
       *   Setup the discount table
       */
      for (int n=0; n < discount_size; n++) {
         discount_qty[n] = new TextField(3);
         discount_price[n] = new TextField(3);
      }


      draw_page_2();


      /*
       * Create the list of categories for the store
       */
      catagory.getText();
      int nnn = 0;
      String test_value = "";
      // Category names are read from field 1 onward and stop at the first blank field, so a blank
      // entry in the middle hides every name after it.
      while (true) {
         test_value = g_value(catagory.getText(), nnn + 1).trim();

         if (!test_value.equals("")) {
            cats.add(test_value);
         } else {
            break;
         }
         nnn++;
      }

      /*
       *   Return focus to the top catagory
       */
      cats.select(0);


      /*
       *    Prepare the work space for the operations.
       */
      no_of_fields = 14;
      // Labels and fields are sized for 14 entries. The fixed indices below, up to 10, must stay
      // under this count.
      label = new TextField[no_of_fields];
      field = new TextField[no_of_fields];
      for (int n=0; n < no_of_fields; n++) {
         label[n] = new TextField("");
         field[n] = new TextField("");
      }

      pic = new picture();


      if (cats.countItems() > 0) {

         for (int n=0; n < cats.countItems(); n++) {

            // The first category for which get_data returns true ends the scan. When that is not
            // the first entry, entry 0 is dropped, and the rest are joined with commas back into
            // catagory and saved. Example: with A,B,C and B matching, catagory becomes "B,C".
            if (get_data(cats.getItem(n)) == true) {
               if (n > 0) {
                  AboutDialog error = new AboutDialog(this, "The category " +  cats.getItem(0) + " can not be found", "");
                  error.show();

                  cats.remove(0);
                  cats.select(n - 1);

                  String new_cats = "";
                  new_cats = cats.getItem(0);
                  for (int nn=1; nn < cats.countItems(); nn++) {
                     new_cats = new_cats + "," + cats.getItem(nn);
                  }
                  catagory.setText(new_cats);
                  setup_jump = true;
                  save_setup_files();

               }
               break;
            }
            // Reaching the last entry without a true result empties the category list and opens
            // the new category dialog.
            if (n == cats.countItems() - 1) {
               cats.removeAll();
               AboutDialog error = new AboutDialog(this, "No category files could be found.", "Please add a new category");
               error.show();
               ConnectInfo in = new ConnectInfo("", "");
               ConnectDialog pd = new ConnectDialog(this, in);
               pd.show();
               break;
            }
         }


         /*
          *   If no categories are listed then run the new category dialog
          */
      } else {
         ConnectInfo in = new ConnectInfo("", "");
         ConnectDialog pd = new ConnectDialog(this, in);
         pd.show();
      }


      /*
       *   Read the field labels from the header.
       */
      header = header + "|";
      String test = "";
      boolean ttt = true;
      int n = -1;
      field_total = 12;
      no_of_fields = 14;

      // A "|" was appended to header before this loop so the last field is terminated like the
      // others. Labels are rebuilt from header fields 1 to 14.
      for (n=0; n < no_of_fields; n++) {
         label[n] = new TextField(f_value(header, n + 1));
         test = label[n].getText().toUpperCase().trim();
      }

      /*
       *  Fixed field layout
       */
      price_field = 2;
      // The field layout is fixed: price at 2, weight at 3, thumbnail at 4, resize at 5. Labels 4,
      // 5 and 10 are always renamed. Label 3 keeps its header text only if it contains "WEIGHT" in
      // any case.
      weight_field = 3;
      picture_field = 4;
      scale_field = 5;
      label[4].setText("Thumbnail");
      label[5].setText("Resize");
      label[10].setText("Full Size");
      if (label[3].getText().toUpperCase().indexOf("WEIGHT") == -1) {
         label[3].setText("Weight");
      }


      new Font("Helvetica", Font.BOLD, 12);
      setBackground(Color.white);
      setForeground(Color.black);

      // set initial states
      lay = new CardLayout();
      Panel Clear = new Panel();
      Panel aa = new Panel();
      Panel bb = new Panel();
      Panel end = new Panel();




      Label message = new Label("");



      order_form = new Panel();
      setup_5 = new Panel();
      setup_6 = new Panel();
      setup_8 = new Panel();
      setup_9 = new Panel();
      setup_pro = new Panel();

      // Browsers are tried in order: Firefox, Internet Explorer, Plus!, then Netscape. If none
      // exists, ie still holds the Netscape path.
      ie = new File("/Program Files/Mozilla Firefox/firefox.exe");
      if (!ie.exists()) {
         ie = new File("/Program Files/Internet Explorer/iexplore.exe");
         if (!ie.exists()) {
            ie = new File("c:/Program Files/Plus!/Microsoft Internet/iexplore.exe");
         }
         if (!ie.exists()) {
            ie = new File("c:/Program Files/Netscape/Netscape/Netscp.exe");
         }
      }


      draw_page_1();




      // initial layout
      setLayout(lay);

      draw_page_3();

      draw_paypal_page();

      draw_Authorize_page();


      // Pages are registered as CardLayout cards under these names, and lay.show must use the same
      // strings.
      add("aa", a);
      add("Clear", Clear);
      add("order_form", order_form);
      add("end", end);
      add("setup", setup_panel);
      add("adv_panel", adv_panel);
      add("setup_5", setup_5);
      add("setup_6", setup_6);

      add("paypal_page_panel", paypal_page_panel);
      add("authorize_page_panel", authorize_page_panel);

      add("setup_8", setup_8);
      add("setup_9", setup_9);
      add("setup_pro", setup_pro);




      confirm_panel.hide();
      custom_red.show();
      custom_blue.show();
      custom_green.show();

      newbackground(colors[0]);

      secure_server_drop.select(1);


      draw_page_4();

      draw_page_6();
      draw_page_8();
      draw_page_9();
      draw_page_pro();
      sort_items.select(0);
      sort(1);
      setup_shipping_fields();
      String output = "";




      Date MyDate = new Date();


      lay.show(this, "start");


      // An unregistered button maker build always starts with "TestOnlineStore" in field 55. For a
      // registered build, this line is skipped and the check below handles field 55.
      if (!registered && button_maker_mode) {
         paypal_value[55].setText("TestOnlineStore");
      }

      // The marker in paypal_value[63] is compared before it is overwritten below. If the marker
      // differs from this build type, every category is saved again. Swapping the order would make
      // this test always see the new marker and never save.
      if (paypal && !paypal_value[63].getText().trim().equals("PayPal")) {
         save_all_categories();
         System.out.print("PayPal Saved");
         save_shop = true;
      }


      // This is the same check for the Shop3 build. It runs on the "Shop3" marker, so exactly one
      // of the two checks can fire for a given build.
      if (!paypal && !paypal_value[63].getText().trim().equals("Shop3")) {
         save_all_categories();
         System.out.print("Shop3 Saved");
         save_shop = true;
      }

      if (paypal) {
         paypal_value[63].setText("PayPal");
      }

      if (!paypal) {
         paypal_value[63].setText("Shop3");
      }

      // A registered build that still carries the "noreg" mark in field 21 clears the test store
      // name in field 55 and saves everything again.
      if (registered && paypal_value[21].getText().equals("noreg")) {
         paypal_value[55].setText("");
         System.out.println("updated");
         save_all_categories();
         save_shop = true;
      }



   }



}
