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
import java.awt.TextArea;
import java.awt.TextField;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class store extends Frame
  implements ResultProcessor {
   
           private Label account_label = new Label();  
     /**
      * Entries start out null. The slots placed on a page (0, 79 and 80 on the PayPal page) must
      * be created before it is drawn, since adding a null component throws.
      */
     private TextField[]     paypal_value  = new TextField[90];   
     
//===============================================
// PayPal Payment Page begins here.
//===============================================
      public static boolean paypal = false;
      private TextField      business_name = new TextField("", 25);
      private Choice         shipping_address = new Choice();
      private Choice         note             = new Choice();
      private Choice         paypal_sandbox           = new Choice();
      private Choice         google_sandbox           = new Choice();
      private TextField      logo          = new TextField("", 25);
      private TextField      successful    = new TextField("", 25);
      private TextField      cancel_payment = new TextField("", 25);

//===============================================
// Authorize.Net Payment Page begins here.
//===============================================
      private Choice         authorize_testmode = new Choice();
      /**
       * Each page has its own button instances because an AWT component can sit in only one
       * container, and adding it to a second page would take it off the first. Suffix 7 belongs to
       * the PayPal page and suffix 10 to the Authorize.Net page.
       */
      private Button         save_cgi_script_7  = new Button("Save \"shop.pl\"");
      private Button         save_cgi_script_10 = new Button("Save \"shop.pl\"");
      private TextField      authorize_user_name  = new TextField("", 25);	  

      private TextField         epdq_name      = new TextField("100",25);

//------- Button Panel  "Help" Buttons --------------------

      private Button         help7 = new Button(" Instructions ");
      private Button         help10 = new Button(" Instructions ");

//-----------------------------------------------------------------------------------------
//========== DIRECTORY DEFINITIONS =========================================================
//=========================================================================================

      public static String user_dir = "";
//-----------------------------------------------------------------------------------------
//============================== Function Buttons  - Go To Page Number  ===================
//-----------------------------------------------------------------------------------------
//------- Button Panel "Goto.." Buttons --------------------

      private Button      goto_1_from_7 = new Button("Home");
      private Button      goto_1_from_10 = new Button("Home");
      private Button      goto_2_from_7 = new Button("PayPal Setup");
      private Button      goto_2_from_10 = new Button("PayPal Setup");
      private Choice      goto_3_from_7 = new Choice ();
      private Choice      choice_three = new Choice ();
      private Choice      choice_ten = new Choice ();
      private Button      run_explorer_7 = new Button("View Store");
      private Button      run_explorer_10 = new Button("View Store");
      private Button      goto_4_from_7 = new Button("Layout");
      private Button      goto_4_from_10 = new Button("Layout");
      private Button	  goto_6_from_7 = new Button("Setup 5");
      private Button	  goto_6_from_10 = new Button("Setup 5");
      private Panel       paypal_page_panel, authorize_page_panel;
   
      private TextArea    test_box = new TextArea("", 25, 6);
      private TextField   catagory         = new TextField("",30);
   
      
//------- Payment method checkboxes  ------------------------
      private Checkbox      authorize_checkbox = new Checkbox("");
      private Checkbox      pay_checkbox = new Checkbox("");
      private Checkbox      google_checkbox = new Checkbox("");
      
//------- Checkboxes and menus for the Authorize.Net page  -----------------
      private Checkbox      aim_check_checkbox = new Checkbox("");;
      private Checkbox      fargo_cc_checkbox  = new Checkbox("");;
      private Checkbox      fargo_check_checkbox = new Checkbox("");;
      private Checkbox      aim_checkbox  = new Checkbox("");;
      private Choice        authorize_x_type_drop = new Choice();
      private Choice        authorize_url_drop = new Choice();
      private Color[]       colors;


/**
 * Builds the PayPal and Google Checkout setup page. The outer panel has no layout manager, so its
 * children are placed by hand: the button rows across the top 28 pixels and the form grid from
 * y=32.
 */
private void draw_paypal_page() {
   int height = 22, button_height = 28;
   int ax = 0, bx = 120, cx = 400, ccx = 420, dx = 639;
   int ay = 0, by = height, cy = height * 2, dy = height * 3, ey = height * 4, fy = height * 5, ly = height * 7, hy = height * 1;

   paypal_page_panel = new Panel();
   paypal_page_panel.setLayout (null);

  Panel one = new Panel ();
  paypal_page_panel.add(one);
  one.reshape(0,32,760,558);
  GridBagLayout gb1=new GridBagLayout();
  one.setLayout(gb1);
  // One constraints object serves every component. setConstraints stores a copy, so each field set
  // before a call carries into later calls until it is changed.
  GridBagConstraints gbc = new GridBagConstraints();
     int y = 0; 

// Updates are saved in shop.pl

// Begin Select PayPal

    Label space107a = new Label("   Updates are saved in shop.pl");
    // The heading spans two columns, and gridwidth goes back to 1 before the first checkbox row.
    gbc.gridwidth = 2;
    gbc.gridx = 1;
    // y is raised before each row, so rows start at 1, and each input shares its row with the
    // label added after it.
    gbc.gridy = ++y;
    gbc.anchor = GridBagConstraints.WEST;
    gb1.setConstraints (space107a, gbc);
    one.add(space107a);

    Label space_p7 = new Label(" ");
    gbc.gridx = 0;
    gbc.gridy = ++y;
    gbc.anchor = GridBagConstraints.WEST;
    gb1.setConstraints (space_p7, gbc);
    one.add(space_p7);
 
// one
    gbc.gridwidth = 1;
    gbc.gridx = 0;
    gbc.gridy = ++y;
    gbc.anchor = GridBagConstraints.EAST;
    gb1.setConstraints (pay_checkbox, gbc);
    one.add( pay_checkbox);

    Label pay_label = new Label ("   PayPal Standard");
    gbc.gridx = 1;
    gbc.anchor =GridBagConstraints.WEST;
    gb1.setConstraints (pay_label, gbc);
    one.add(pay_label);
    
    Label space4a = new Label(" ");
    gbc.gridx = 0;
    gbc.gridy = ++y;
    gbc.anchor = GridBagConstraints.WEST;
    gb1.setConstraints (space4a, gbc);
    one.add( space4a);
   
    // When the static paypal flag is true, only the PayPal Standard checkbox row is added, and
    // none of the PayPal or Google fields below appear.
    if(!paypal){   
    

// two
    gbc.gridx  = 0;
    gbc.gridy  = ++y;
    gbc.anchor = GridBagConstraints.EAST;
    gb1.setConstraints (business_name, gbc);
    one.add(business_name) ;

    Label business_label = new Label ("    PayPal Premier or Business E-Mail address.");
    gbc.gridx  = 1;
    gbc.anchor = GridBagConstraints.WEST;
    gb1.setConstraints (business_label, gbc);
    one.add(business_label);
    business_label.setForeground(Color.black);
// three    
 
    gbc.gridx  = 0;
    gbc.gridy  = ++y;
    gbc.anchor = GridBagConstraints.EAST;
    gb1.setConstraints (shipping_address, gbc);
    one.add(shipping_address) ;

    Label handling_label = new Label ("    PayPal Customer shipping address");
    gbc.gridx  = 1;
    gbc.anchor = GridBagConstraints.WEST;
    gb1.setConstraints (handling_label, gbc);
    one.add(handling_label);

//   four  
    gbc.gridx  = 0;
    gbc.gridy  = ++y;
    gbc.anchor = GridBagConstraints.EAST;
    gb1.setConstraints (note,  gbc);
    one.add(note) ;

    Label notes_label = new Label ("    PayPal Allow the Customer to add a message  (Yes/No)");
    gbc.gridx  = 1;
    gbc.anchor = GridBagConstraints.WEST;
    gb1.setConstraints (notes_label, gbc);
    one.add(notes_label) ;

//   five  

    gbc.gridx  = 0;
    gbc.gridy  = ++y;
    gbc.anchor = GridBagConstraints.EAST;
    gb1.setConstraints (paypal_value[0], gbc);
    one.add(paypal_value[0]) ;

    Label note_title_label = new Label ("    PayPal Title of Message, if included. (Optional)");
    gbc.gridx  = 1;
    gbc.anchor = GridBagConstraints.WEST;
    gb1.setConstraints (note_title_label, gbc);
    one.add(note_title_label);
   
// six    

    gbc.gridx  = 0;
    gbc.gridy  = ++y;
    gbc.anchor = GridBagConstraints.EAST;
    gb1.setConstraints (successful, gbc);
    one.add(successful) ;

    Label success_label = new Label ("    PayPal URL of your Success Page  (Optional)");
    gbc.gridx  = 1;
    gbc.anchor = GridBagConstraints.WEST;
    gb1.setConstraints (success_label, gbc);
    one.add(success_label);

// seven
    gbc.gridx  = 0;
    gbc.gridy  = ++y;
    gbc.anchor = GridBagConstraints.EAST;
    gb1.setConstraints (cancel_payment, gbc);
    one.add(cancel_payment) ;

    Label cancel_label = new Label ("    PayPal URL of your Cancel Payment Page  (Optional)");
    gbc.gridx  = 1;
    gbc.anchor = GridBagConstraints.WEST;
    gb1.setConstraints (cancel_label, gbc);
    one.add(cancel_label);

// #8
    gbc.gridx  = 0;
    gbc.gridy  = ++y;
    gbc.anchor = GridBagConstraints.EAST;
    gb1.setConstraints (logo, gbc);
    one.add(logo) ;

    Label cpp_header_image_label = new Label ("    PayPal URL of Payment Page Logo  (Optional)");
    gbc.gridx  = 1;
    gbc.anchor = GridBagConstraints.WEST;
    gb1.setConstraints (cpp_header_image_label, gbc);
    one.add(cpp_header_image_label);

//  9
    gbc.gridx  = 0;
    gbc.gridy  = ++y;
    gbc.anchor = GridBagConstraints.EAST;
    gb1.setConstraints (paypal_sandbox, gbc);
    one.add(paypal_sandbox) ;

    Label sandbox_label = new Label ("    PayPal URL or Sandbox URL for Developer Accounts");
    gbc.gridx  = 1;
    gbc.anchor = GridBagConstraints.WEST;
    gb1.setConstraints (sandbox_label, gbc);
    one.add(sandbox_label) ;


// #10
    gbc.gridy  = ++y;
    Label paylogo_label = new Label (" ");
    gbc.gridx  = 1;
    gbc.anchor = GridBagConstraints.WEST;
    gb1.setConstraints (paylogo_label, gbc);
    one.add(paylogo_label) ;
    
    // Blank labels act as vertical spacers, so removing one moves all later rows up.
    Label space_p4 = new Label(" ");
    gbc.gridx = 0;
    gbc.gridy = ++y;
    gbc.anchor = GridBagConstraints.WEST;
    gb1.setConstraints (space_p4, gbc);
    one.add(space_p4);

    Label space_p5 = new Label(" ");
    gbc.gridx = 0;
    gbc.gridy = ++y;
    gbc.anchor = GridBagConstraints.WEST;
    gb1.setConstraints (space_p5, gbc);
    one.add(space_p5);   

    Label space_p6 = new Label(" ");
    gbc.gridx = 0;
    gbc.gridy = ++y;
    gbc.anchor = GridBagConstraints.WEST;
    gb1.setConstraints (space_p6, gbc);
    one.add(space_p6);   
    
//===================== google checkout ==================

    gbc.gridx = 0;
    gbc.gridy = ++y;
    gbc.anchor = GridBagConstraints.EAST;
    gb1.setConstraints (google_checkbox, gbc);
    one.add( google_checkbox);

    Label google_label              = new Label ("    Google Checkout");     
    gbc.gridx = 1;
    gbc.anchor = GridBagConstraints.WEST;
    gb1.setConstraints (google_label, gbc);
    one.add(google_label);

    gbc.gridx  = 0;
    gbc.gridy  = ++y;
    gbc.anchor = GridBagConstraints.EAST;
    gb1.setConstraints (google_sandbox, gbc);
    one.add(google_sandbox) ;

    Label google_sandbox_label = new Label ("    Google Live or Sandbox Test Account");
    gbc.gridx  = 1;
    gbc.anchor = GridBagConstraints.WEST;
    gb1.setConstraints (google_sandbox_label, gbc);
    one.add(google_sandbox_label);

    gbc.gridx  = 0;
    gbc.gridy  = ++y;
    gbc.anchor = GridBagConstraints.EAST;
    gb1.setConstraints (paypal_value[79], gbc);
    one.add(paypal_value[79]) ;

    Label google_id_label = new Label ("    Google Merchant ID");
    gbc.gridx  = 1;
    gbc.anchor = GridBagConstraints.WEST;
    gb1.setConstraints (google_id_label, gbc);
    one.add(google_id_label);

    gbc.gridx  = 0;
    gbc.gridy  = ++y;
    gbc.anchor = GridBagConstraints.EAST;
    gb1.setConstraints (paypal_value[80], gbc);
    one.add(paypal_value[80]) ;

    Label google_sandbox_id_label = new Label ("    Google Sandbox Merchant ID");
    gbc.gridx  = 1;
    gbc.anchor = GridBagConstraints.WEST;
    gb1.setConstraints (google_sandbox_id_label, gbc);
    one.add(google_sandbox_id_label);

 } //END PAYPAL PAGE IF / FALSE
  

//--------------------------------------------------------------
// Define Forground color for select menus, etc.
//--------------------------------------------------------------
   choice_three.setForeground               (Color.black);
   choice_three.setBackground               (Color.white);
   
   Panel button_panel = new Panel();
   button_panel.setLayout (new FlowLayout(FlowLayout.LEFT));
   button_panel.add(goto_1_from_7);
   button_panel.add(goto_2_from_7);
   button_panel.add(goto_3_from_7);
   button_panel.add(goto_4_from_7);
   button_panel.add(goto_6_from_7);
   button_panel.add(help7);
   // The button rows are sized explicitly because the outer panel has a null layout. Without
   // reshape they stay at zero size.
   button_panel.reshape(0, 0, 500, button_height);         

   Panel button_panel_2 = new Panel();
   button_panel_2.setLayout (new FlowLayout(FlowLayout.LEFT));
   button_panel_2.reshape(500, 0, 300, button_height);   

   button_panel_2.add(save_cgi_script_7);
   button_panel_2.add(run_explorer_7);

   paypal_page_panel.add(button_panel_2);
   paypal_page_panel.add(button_panel);

 }  // End paypal_page


//==============================================================================
// Authorize.Net page begins
//==============================================================================
private void draw_Authorize_page() {
   int height = 22, button_height = 28;
   int ax = 0, bx = 120, cx = 400, ccx = 420, dx = 639;
   int ay = 0, by = height, cy = height * 2, dy = height * 3, ey = height * 4, fy = height * 5, ly = height * 7, hy = height * 1;

   authorize_page_panel = new Panel();
   authorize_page_panel.setLayout (null);

  Panel one = new Panel ();
  authorize_page_panel.add(one);
  one.reshape(0,32,760,558);
  GridBagLayout gb1=new GridBagLayout();
  one.setLayout(gb1);
  GridBagConstraints gbc = new GridBagConstraints();
     int y = 0; 
   
// Updates are saved in shop.pl

// Begin Select Authorize.Net 

    Label space107a = new Label("   Updates are saved in shop.pl");
    // Unlike on the PayPal page, the heading here spans a single column.
    gbc.gridwidth = 1;
    gbc.gridx = 1;
    gbc.gridy = ++y;
    gbc.anchor = GridBagConstraints.WEST;
    gb1.setConstraints (space107a, gbc);
    one.add(space107a);
// one
    gbc.gridx = 0;
    gbc.gridy = ++y;
    gbc.anchor = GridBagConstraints.EAST;
    gb1.setConstraints (authorize_checkbox, gbc);
    one.add(authorize_checkbox);

     // Replaces the label created with the field, so account_label refers to the one shown on this
     // page.
     account_label = new Label ("   Authorize.Net SIM");
    gbc.gridx = 1;
    gbc.anchor =GridBagConstraints.WEST;
    gb1.setConstraints (account_label, gbc);
    one.add(account_label);   
    
// two
    gbc.gridx = 0;
    gbc.gridy = ++y;
    gbc.anchor = GridBagConstraints.EAST;
    gb1.setConstraints (aim_checkbox, gbc);
    one.add(aim_checkbox);
      
     Label aim_label = new Label ("   Authorize.Net AIM Credit Cards");
    gbc.gridx = 1;
    gbc.anchor =GridBagConstraints.WEST;
    gb1.setConstraints (aim_label, gbc);
    one.add(aim_label);
    
// three    
    gbc.gridx = 0;
    gbc.gridy = ++y;
    gbc.anchor = GridBagConstraints.EAST;
    gb1.setConstraints (aim_check_checkbox, gbc);
    one.add(aim_check_checkbox);

     Label aim_check_label = new Label ("   Authorize.Net Checks");
    gbc.gridx = 1;
    gbc.anchor =GridBagConstraints.WEST;
    gb1.setConstraints (aim_check_label, gbc);
    one.add(aim_check_label);
    
//   four  
    gbc.gridx = 0;
    gbc.gridy = ++y;
    gbc.anchor = GridBagConstraints.EAST;
    gb1.setConstraints (fargo_cc_checkbox, gbc);
    one.add(fargo_cc_checkbox);

    Label fargo_cc_label = new Label ("   Wells Fargo Credit Cards");
    gbc.gridx = 1;
    gbc.anchor =GridBagConstraints.WEST;
    gb1.setConstraints (fargo_cc_label, gbc);
    one.add(fargo_cc_label);   
  
//   five  
    gbc.gridx = 0;
    gbc.gridy = ++y;
    gbc.anchor = GridBagConstraints.EAST;
    gb1.setConstraints (fargo_check_checkbox, gbc);
    one.add(fargo_check_checkbox);

    Label fargo_check_label = new Label ("   Wells Fargo Checks");
    gbc.gridx = 1;
    gbc.anchor =GridBagConstraints.WEST;
    gb1.setConstraints (fargo_check_label, gbc);
    one.add(fargo_check_label);   
    
// six
    Label space3 = new Label(" ");
    gbc.gridx = 0;
    gbc.gridy = ++y;
    gbc.anchor = GridBagConstraints.WEST;
    gb1.setConstraints (space3, gbc);
    one.add(space3); 

// seven 
    gbc.gridx  = 0;
    gbc.gridy  = ++y;
    gbc.anchor = GridBagConstraints.EAST;
    gb1.setConstraints (authorize_user_name, gbc);
    one.add(authorize_user_name);
    
    Label authorize_user_label = new Label ("    Authorize Net Login ID:");
    gbc.gridx  = 1;
    // Keeps the label on the same row as the field just added. gbc already holds y, so this only
    // makes the row explicit.
    gbc.gridy  = y;
    gbc.anchor = GridBagConstraints.WEST;
    gb1.setConstraints (authorize_user_label, gbc);
    one.add(authorize_user_label);
 
// eight
    gbc.gridx  = 0;
    gbc.gridy  = ++y;
    gbc.anchor = GridBagConstraints.EAST;
    gb1.setConstraints (epdq_name, gbc);
    one.add(epdq_name);
    
    Label authorize_id_label = new Label ("    Authorize Net Transaction ID:");
    gbc.gridx  = 1;
    gbc.gridy  = y;
    gbc.anchor = GridBagConstraints.WEST;
    gb1.setConstraints (authorize_id_label, gbc);
    one.add(authorize_id_label);
    
    

// nine
    gbc.gridx  = 0;
    gbc.gridy  = ++y;
    gbc.anchor = GridBagConstraints.EAST;
    gb1.setConstraints (authorize_testmode, gbc);
    one.add(authorize_testmode);
    
    Label authorize_testmode_label = new Label ("    Authorize Net TestMode:");
    gbc.gridx  = 1;
    gbc.gridy  = y;
    gbc.anchor = GridBagConstraints.WEST;
    gb1.setConstraints (authorize_testmode_label, gbc);
    one.add(authorize_testmode_label);

// ten
    gbc.gridx  = 0;
    gbc.gridy  = ++y;
    gbc.anchor = GridBagConstraints.EAST;
    gb1.setConstraints (authorize_x_type_drop, gbc);
    one.add(authorize_x_type_drop);
    
     
    Label authorize_x_type_label = new Label ("    Authorize Net Transaction Type:");
    gbc.gridx  = 1;
    gbc.gridy  = y;
    gbc.anchor = GridBagConstraints.WEST;
    gb1.setConstraints (authorize_x_type_label, gbc);
    one.add(authorize_x_type_label);
    
//  eleven
    gbc.gridx  = 0;
    gbc.gridy  = ++y;
    gbc.anchor = GridBagConstraints.EAST;
    gb1.setConstraints (authorize_url_drop, gbc);
    one.add(authorize_url_drop);
  
       
    Label authorize_url_label = new Label ("    Authorize Net URL:");
    gbc.gridx  = 1;
    gbc.gridy  = y;
    gbc.anchor = GridBagConstraints.WEST;
    gb1.setConstraints (authorize_url_label, gbc);
    one.add(authorize_url_label);
  
 
   Panel button_panel = new Panel();
   button_panel.setLayout (new FlowLayout(FlowLayout.LEFT));
   button_panel.add(goto_1_from_10);
   button_panel.add(goto_2_from_10);
   button_panel.add(choice_ten);
   button_panel.add(goto_4_from_10);
   button_panel.add(goto_6_from_10);
   button_panel.add(help10);
   button_panel.reshape(0, 0, 500, button_height);         

   Panel button_panel_2 = new Panel();
   button_panel_2.setLayout (new FlowLayout(FlowLayout.LEFT));
   button_panel_2.reshape(500, 0, 300, button_height);   

   button_panel_2.add(save_cgi_script_10);
   button_panel_2.add(run_explorer_10);

   authorize_page_panel.add(button_panel_2);
   authorize_page_panel.add(button_panel);

 }  // End authorize page
   
  
//--------------------------------------------------------------
// Save top.html with a category select menu; falls back to a
// plain page when the existing file has no usable select block.
//--------------------------------------------------------------
private void save_top_html() {

   // colors must hold at least three entries: colors[0] is the page background and colors[2] the
   // text color. Lines end in CRLF to match the lines rebuilt from the file below.
   String output = "<HTML>\r\n<HEAD>\r\n<TITLE>Shopping Cart</TITLE>\r\n</HEAD>\r\n<BODY topmargin=\"0\"\r\nBGCOLOR=\"#" + convert(colors[0])+ "\" TEXT=\"" + convert(colors[2]) + "\" LINK=\"#8EC5D4\" ALINK=\"#FFFF00\"" + "\r\n" + "VLINK=\"#DD81D1\">" + "\r\n" ;
   // Copy of the bare header kept for the fallback, since output is rebuilt in the merge step.
   String shop_begin = output;

   String line2 = "", line223 = "";

   boolean error = false;

   try {
     // user_dir is joined to the file name with no separator, so it must end in one or be empty.
     DataInputStream is =
     new DataInputStream(new FileInputStream(user_dir + "top.html"));
     String titles = "\"";
     while ((line2 = is.readLine()) != null) {
      // readLine strips line ends, so each line is rejoined with CRLF and the whole file becomes
      // one string.
      line223 = line223 + line2 + "\r\n";
      }  //END WHILE-----
    is.close();
     } catch(IOException e) {
       error = true;
  }  // END TRY--CATCH


   String begin = "";
   String end = "";   
   String applet_output = "";
   String lower_end = "";
   String line224 = line223.toLowerCase();
   int y = 0;
   
   // Positions are found in the lowercase copy so the tag match ignores case, then applied to the
   // original text so its case is kept. With no "<select", y is -1 and substring(0,-1) throws, so
   // the catch also leads to the fallback page.
   try {
     y = line224.indexOf("<select");
     if(y == -1) error = true;
     begin = line223.substring(0,y);
     lower_end = line224.substring(y);
     end = line223.substring(y);
     y = lower_end.indexOf("</select>");
     if(y == -1) error = true;
     // 9 is the length of "</select>", so end starts right after the closing tag. For example, if
     // the tag starts at 40 in lower_end, end keeps the text from 49 on. The old options are
     // dropped in favour of the ones built below.
     end = end.substring(y + 9);
     }catch (Exception e) { error = true; }

   applet_output = applet_output+
   "<p><select id='cat' size='1'"
+"onChange='"
+"win=window.open(this.options(this.selectedIndex).value,\"this\",\"\")'>";


int nnn = 0;
String  test_value = "";
// Categories are numbered from 1 and read until the first empty one, so a blank entry ends the
// list and later entries are not written. The body runs at least once, and an empty first entry
// gives a menu with no options.
do{
// Spaces become underscores in both the option text and the page name, so "Gift Box" links to
// Gift_Box.html.
test_value = g_value(catagory.getText(), nnn + 1).trim().replace(' ','_'); 
if(!test_value.equals("")){
applet_output = applet_output +"<option value='"
+test_value+ ".html'>"+ test_value+ "</option>"+ "\r\n";
 }
 nnn = nnn + 1;
}while (!test_value.equals(""));

applet_output = applet_output +"</select></p>";   


   String fin = "</BODY>\r\n</HTML>";

   // Splices the new menu into the old page. It then cuts everything up to the first '>' after the
   // first "bgcolor" and puts the freshly built header in front, so the HEAD and BODY tags always
   // carry the current colors. A file without "bgcolor" makes substring(-1) throw and forces the
   // fallback.
   try {
     line223 = begin.trim() + applet_output.trim() + end.trim();
     line224 = line223.toLowerCase();
     y = line224.indexOf("bgcolor");
     line223 = line223.substring(y);
     y = line223.indexOf(">");
     line223 = line223.substring(y + 1);
     output = output.trim() + line223.trim();
    }catch (Exception e) { error = true; }

   // The fallback keeps only the generated header, the menu and the closing tags, so anything else
   // the old top.html held is lost. A missing or unreadable file always ends here, because line223
   // stays empty and no "<select" is found.
   if (error) output = shop_begin + applet_output + fin;

   try {
     DataOutputStream os =
     new DataOutputStream(new FileOutputStream(user_dir + "top.html"));
     String titles = "\"";
     
     
     // writeBytes keeps only the low eight bits of each char, so characters above U+00FF in
     // category names or in copied page text are not written as typed.
     os.writeBytes(output + "\r\n");
     os.flush();

     os.close();
     } catch(IOException e) {
      String out = " " + e;  

       test_box.setText("" + e);
     }  // end try-catch
   }  // END save top.html 




} // END OF THE STORE CLASS
