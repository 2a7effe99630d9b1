package unnamed;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;

/**
 * A setup window whose draw_page methods each fill one panel (order_form, setup_8, setup_9,
 * setup_pro) with fixed-position button rows and a form. The panels must exist before the matching
 * draw method is called.
 */
public class store extends Frame implements ResultProcessor
{

   private TextArea buy_button_html = new TextArea();  
   boolean button_maker_mode = false;  


   /**
    * A fixed table of 90 text fields addressed by slot number. Each draw method places only the
    * slots for its own page.
    */
   private TextField paypal_value[] = new TextField[90];        
        
 



   /**
    * Static, so every instance shares one value. draw_page_4 reads it to pick the bar's labels and
    * controls.
    */
   public static boolean paypal = false;      
   private Choice paypal_pro_sandbox = new Choice();
   private Choice paymentaction = new Choice();
   private Choice secure3d = new Choice();
   private Choice test05 = new Choice();
   private Choice payoffline_url = new Choice();
   private Button  save_cgi_script_9 = new Button("Save \"payoffline1.pl\"");
   private Button  save_cgi_script_pro = new Button("Save \"paypal_pro.pl\"");
   private Button  help4 = new Button(" Instructions ");
   private Button  help9 = new Button(" Instructions ");
   private Button  helppro = new Button(" Instructions ");


   /**
    * Static and shared. Its value is written into the page 4 instructions text when that page is
    * built.
    */
   public static String user_dir = "";                    
                  
   private Button  top_return = new Button("PayPal Setup");
   private Button  Return = new Button("");
   private Button  goto_1_from_9 = new Button("Home");
   private Button  goto_1_from_pro = new Button("Home");
   private Button  goto_2_from_9 = new Button("PayPal Setup");
   private Button  goto_2_from_pro = new Button("PayPal Setup");
   private Choice  goto_3_from_5 = new Choice();
   private Choice  choice_nine = new Choice();
   private Choice  choice_pro = new Choice();
   private Button  run_explorer_4 = new Button("View Store");
   private Button  run_explorer_7 = new Button("View Store");
   private Button  run_explorer_pro = new Button("View Store");
   private Button  goto_4_from_9 = new Button("Layout");
   private Button  goto_4_from_pro = new Button("Layout");
   private Button  goto_6_from_4 = new Button("Setup 5");
   private Button  goto_6_from_9 = new Button("Setup 5");
   private Button  goto_6_from_pro = new Button("Setup 5");
   private Button  goto_1_from_8 = new Button("Return");
   private Button  goto_1_from_8_b = new Button("Return");

   private Panel order_form;
   private Panel setup_8;
   private Panel setup_9; 
   private Panel setup_pro;
   private Checkbox payoffline_checkbox = new Checkbox("");         
   private Checkbox express_checkbox = new Checkbox("");    
   private Checkbox pro_checkbox = new Checkbox("");         

   private FTPDemo ftpdemo;

   String setup1_name= "Home";
   String setup4_name= "Upload";

   // ================================Page 8=============================//
   private void draw_page_8() 
   {
        
        Font f9 = new Font("Helvetica", Font.BOLD, 12);
        // With a null layout, every child must be placed by hand with reshape (the older name for
        // setBounds), or it keeps zero size and stays invisible.
        setup_8.setLayout(null);
        Panel button_row_8 = new Panel();
        Panel button_row_8_b = new Panel();
        button_row_8.setLayout(new FlowLayout(FlowLayout.LEFT));
        button_row_8_b.setLayout(new FlowLayout(FlowLayout.LEFT));
  
      
        
        Label label_four = new Label(" Optional button code," +
        	" for pasting into an existing web page.");
        label_four.setFont(f9);
        button_row_8.add(goto_1_from_8);
        button_row_8.add(label_four);
        button_row_8_b.add(goto_1_from_8_b);
 
   

        setup_8.add(button_row_8);
        setup_8.add(button_row_8_b);
   
        // The page is stacked at fixed pixel offsets: the button row at 0–36, two text lines at
        // 36–54 and 54–72, the HTML box at 72–528 (height 456 = 528 − 72), and the bottom row at
        // 528–564. Changing one height means shifting every box below it.
        button_row_8.reshape(0,0,700,36);
        Label copy_label = new Label("Select the html code in the box below. Press Control" +
                " and C together to copy the button. Control and V to paste the button.");
        copy_label.reshape(8,36,700,18);
       
        setup_8.add(copy_label);
        // This empty label still takes up the 54–72 line, so the text area below starts at the
        // same place whatever text it later holds.
        Label copy_label_2 = new Label("");
        copy_label_2.reshape(8,54,700,18);
        setup_8.add(copy_label_2);
        buy_button_html.reshape(0,72,760,456);
        // Read-only, so the box can only be selected and copied.
        buy_button_html.setEditable(false);  


        button_row_8_b.reshape(0,528,760,36);
   
        setup_8.add(buy_button_html);
        
   }
   
    // ================================Page 9=============================//
   private void draw_page_9()
   {
        
        Font f9 = new Font("Helvetica", Font.BOLD, 12);  
        setup_9.setLayout(null);
       
        Panel button_row_9 = new Panel();
        button_row_9.setLayout(new FlowLayout(FlowLayout.LEFT));
        setup_9.add(button_row_9);
        button_row_9.reshape(0,0,500,36);
        button_row_9.add(goto_1_from_9);
        button_row_9.add(goto_2_from_9);
        button_row_9.add(choice_nine);
        button_row_9.add(goto_4_from_9);
        button_row_9.add(goto_6_from_9);
        button_row_9.add(help9);
            button_row_9.reshape(0,0,500,36);
        Panel button_row_9a = new Panel();
        // The right-hand row starts where the left row's 500-pixel width ends, so widening the
        // left row would overlap it. The Panel keeps its default centered FlowLayout.
        button_row_9a.reshape(500,0,300,36);
        button_row_9a.add(run_explorer_7);
        button_row_9a.add(save_cgi_script_9);
        setup_9.add(button_row_9);
        setup_9.add(button_row_9a);
        Panel one = new Panel();
        setup_9.add(one);
        // The form area starts at y 32, inside the 36-pixel button row's height, so its top 4
        // pixels lie under that row.
        one.reshape(0,32,760,558);
    
        GridBagLayout gb1 = new GridBagLayout();
        one.setLayout(gb1);
        GridBagConstraints gbc = new GridBagConstraints();
        
        int y = 0;
     

        Label space107a = new Label("(Updates are saved in payoffline1.pl and payoffline2.pl)");
        gbc.gridwidth = 3;
        // gbc is one shared constraints object, and every field set here carries over to later
        // components. The heading spans three columns, so gridwidth has to go back to 1 right
        // after, or every later cell would span three columns too. Because y is incremented before
        // use, the first row is gridy 1 and row 0 stays empty.
        gbc.gridx = 1;   y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints(space107a,gbc);
        one.add(space107a);
        space107a.setForeground(Color.blue);
        gbc.gridwidth = 1;
        
        // Blank labels like this one fill a grid row of their own and add vertical space between
        // groups. Removing one pulls the rows below it up.
        Label space_w1 = new Label(" ");
        gbc.gridx = 0;    y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints(space_w1,gbc);
        one.add(space_w1);
        
        gbc.gridx = 0;   y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints(payoffline_checkbox,gbc);
        one.add(payoffline_checkbox);
        
        Label payoffline_label = new Label("   Use the PayOffLine Order Form");
        // No y++ here, so the label shares the checkbox's row. Each setting is a pair: the control
        // in column 0 anchored EAST and its text in column 1 anchored WEST, so the two meet at the
        // column edge.
        gbc.gridx = 1;  gbc.anchor = GridBagConstraints.WEST; 
        gb1.setConstraints(payoffline_label,gbc);
        one.add(payoffline_label);
        
        Label space_1 = new Label("   ");
        gbc.gridx = 0;   y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints(space_1,gbc);
        one.add(space_1);
        
        gbc.gridwidth = 1;    gbc.gridx = 0;   y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.EAST;
        // The slot number ties this field to a stored setting: on this page 23 is Merchant Key, 24
        // Cancel URL, 27 Return URL and 29 Sales Email. Each slot must already hold a TextField
        // before this method runs, because adding a null component throws NullPointerException.
        gb1.setConstraints(paypal_value[23],gbc);  
        one.add(paypal_value[23]);
    
        Label merchant_key_label = new Label("   Merchant Key");
        gbc.gridx = 1; gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints(merchant_key_label,gbc);
        one.add(merchant_key_label);
        
        Label space_2 = new Label("   ");
        gbc.gridx = 0;  y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints(space_2,gbc);
        one.add(space_2);
        
        gbc.gridwidth = 1;
        gbc.gridx = 0;  y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints(paypal_value[24],gbc);
        one.add(paypal_value[24]);
    
        Label order_id_label = new Label("   Cancel URL");
        gbc.gridx = 1;  gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints(order_id_label,gbc);
        one.add(order_id_label);
     

        gbc.gridx = 0;  y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints(paypal_value[27],gbc);
        one.add(paypal_value[27]);
       
        Label return_label = new Label("   Return URL");
        gbc.gridx = 1; gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints(return_label,gbc);
        one.add(return_label);
        
        gbc.gridx = 0;  y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints(paypal_value[29],gbc);
        one.add(paypal_value[29]);

        Label sales_email_label = new Label("   Your Sales Email Address");
        gbc.gridx = 1; gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints(sales_email_label,gbc);
        one.add(sales_email_label);
        
        gbc.gridx = 0;  y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints(payoffline_url,gbc);
        one.add(payoffline_url);
        Label payoffline_url_label = new Label("   PayOffLine URL");
        // The PayOffLine URL row uses a Choice rather than a text field, so its value is picked
        // from the Choice's items, not typed in.
        gbc.gridx = 1;  gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints(payoffline_url_label,gbc);
        one.add(payoffline_url_label);
   }
   
    // ================================Page PRO=============================//
   private void draw_page_pro()
   {
        
        Font fpro = new Font("Helvetica", Font.BOLD, 12); 
        setup_pro.setLayout(null);
       
        Panel button_row_pro = new Panel();
        button_row_pro.setLayout(new FlowLayout(FlowLayout.LEFT));
        setup_pro.add(button_row_pro);
        button_row_pro.reshape(0,0,500,36);
        button_row_pro.add(goto_1_from_pro);
        button_row_pro.add(goto_2_from_pro);
        button_row_pro.add(choice_pro);
        button_row_pro.add(goto_4_from_pro);
        button_row_pro.add(goto_6_from_pro);
        button_row_pro.add(helppro);
            button_row_pro.reshape(0,0,500,36);
        Panel button_row_proa = new Panel();
        button_row_proa.reshape(500,0,300,36);
        button_row_proa.add(run_explorer_pro);
        button_row_proa.add(save_cgi_script_pro);
        setup_pro.add(button_row_pro);
        setup_pro.add(button_row_proa);
        Panel one = new Panel();
        setup_pro.add(one);
        one.reshape(0,32,760,558);
    
        GridBagLayout gb1 = new GridBagLayout();
        one.setLayout(gb1);
        GridBagConstraints gbc = new GridBagConstraints();
        
        int y = 0;
     
        
        Label space107pro = new Label("(Updates are saved in paypal_pro.pl)");
        gbc.gridwidth = 3;
        gbc.gridx = 1;   y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints(space107pro,gbc);
        one.add(space107pro);
        space107pro.setForeground(Color.blue);
        gbc.gridwidth = 1;
        
        gbc.gridx = 0;   y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.EAST;
        // pro_checkbox and express_checkbox are separate Checkboxes with no CheckboxGroup, so this
        // page lets both be ticked at once.
        gb1.setConstraints(pro_checkbox,gbc);
        one.add(pro_checkbox);
        
        Label pro_label = new Label("   PayPal Pro and PayPal Express");
        gbc.gridx = 1;  gbc.anchor = GridBagConstraints.WEST; 
        gb1.setConstraints(pro_label,gbc);
        one.add(pro_label);
        
        gbc.gridx = 0;   y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints(express_checkbox,gbc);
        one.add(express_checkbox);
        
        Label express_label = new Label("   PayPal Express Only");
        gbc.gridx = 1; gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints(express_label,gbc);
        one.add(express_label);
        
        Label space_1 = new Label("   ");
        gbc.gridx = 0;   y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints(space_1,gbc);
        one.add(space_1);
        
        gbc.gridwidth = 1;    gbc.gridx = 0;   y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.EAST;
        // Slots used on this page: 37, 38 and 39 for the live username, password and signature;
        // 41, 42 and 43 for the sandbox ones; 47 and 48 for the return and cancel URLs; 64 and 65
        // for the two email addresses; 46 for the proxy; 67, 68, 69 and 71 for the Secure 3D
        // fields. Their row order differs from their slot order (46 sits below 65), so moving a
        // row does not renumber anything.
        gb1.setConstraints(paypal_value[37],gbc);  
        one.add(paypal_value[37]);
    
        Label username_live_label = new Label("   Username   (Live Account)");
        gbc.gridx = 1; gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints(username_live_label,gbc);
        one.add(username_live_label);
        
        gbc.gridx = 0;  y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints(paypal_value[38],gbc);
        one.add(paypal_value[38]);
    
        Label password_live_label = new Label("   Password    (Live Account)");
        gbc.gridx = 1;  gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints(password_live_label,gbc);
        one.add(password_live_label);
     

        gbc.gridx = 0;  y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints(paypal_value[39],gbc);
        one.add(paypal_value[39]);
       
        Label signature_live_label = new Label("   Signature     (Live Account)");
        gbc.gridx = 1; gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints(signature_live_label,gbc);
        one.add(signature_live_label);
        
        gbc.gridx = 0;  y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints(paypal_pro_sandbox,gbc);
        one.add(paypal_pro_sandbox);

        Label pro_sandbox_label = new Label("    PayPal Pro Live Account or Sandbox");
        gbc.gridx = 1; gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints(pro_sandbox_label,gbc);
        one.add(pro_sandbox_label);
        
        
        gbc.gridx = 0;  y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints(paypal_value[41],gbc);
        one.add(paypal_value[41]);
    
        Label username_sandbox_label = new Label("   Username   (Sandbox Account)");
        gbc.gridx = 1;  gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints(username_sandbox_label,gbc);
        one.add(username_sandbox_label);
     
        gbc.gridx = 0;  y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints(paypal_value[42],gbc);
        one.add(paypal_value[42]);
        
        Label password_sandbox_label = new Label("   Password    (Sandbox Account)");
        gbc.gridx = 1; gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints(password_sandbox_label,gbc);
        one.add(password_sandbox_label);
        
        gbc.gridx = 0;  y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints(paypal_value[43],gbc);
        one.add(paypal_value[43]);

        Label signature_sandbox_label = new Label("   Signature     (Sandbox Account)");
        gbc.gridx = 1; gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints(signature_sandbox_label,gbc);
        one.add(signature_sandbox_label);
        
        gbc.gridx = 0;  y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.EAST;
        // Payment Action, Secure 3D, Test Case 5 and the live/sandbox selector are Choices. Their
        // options come from whatever items those Choices hold, not from slots in paypal_value.
        gb1.setConstraints(paymentaction,gbc);
        one.add(paymentaction);
        Label paymentaction_label = new Label("    Payment Action");
        gbc.gridx = 1;  gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints(paymentaction_label,gbc);
        one.add(paymentaction_label);
        
        gbc.gridx = 0;  y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints(paypal_value[47],gbc);
        one.add(paypal_value[47]);
       
        Label return_pro_label = new Label("   Return URL");
        gbc.gridx = 1; gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints(return_pro_label,gbc);
        one.add(return_pro_label);

        gbc.gridx = 0;  y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints(paypal_value[48],gbc);
        one.add(paypal_value[48]);
        Label cancel_pro_label = new Label("   Cancel URL");
        gbc.gridx = 1;  gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints(cancel_pro_label,gbc);
        one.add(cancel_pro_label);

        gbc.gridx = 0;  y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints(paypal_value[64],gbc);
        one.add(paypal_value[64]);
        
        Label pro_merchant_email_label = new Label("   Merchant Email Address");
        gbc.gridx = 1;  gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints(pro_merchant_email_label,gbc);
        one.add(pro_merchant_email_label);

        gbc.gridx = 0;  y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints(paypal_value[65],gbc);
        one.add(paypal_value[65]);
        Label pro_sendmail_label = new Label("   Sendmail Address");
        gbc.gridx = 1;  gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints(pro_sendmail_label,gbc);
        one.add(pro_sendmail_label);

        gbc.gridx = 0;  y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints(paypal_value[46],gbc);
        one.add(paypal_value[46]);
        Label https_proxy_label = new Label("   Secure Proxy");
        gbc.gridx = 1;  gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints(https_proxy_label,gbc);
        one.add(https_proxy_label);

        Label space_1aa = new Label("   ");
        gbc.gridx = 0;   y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints(space_1aa,gbc);
        one.add(space_1aa);
        // Resetting gridwidth again here changes nothing, since it has been 1 since the heading.
        gbc.gridwidth = 1;    gbc.gridx = 0;   y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints(secure3d,gbc);  
        one.add(secure3d);
        Label secure3d_label = new Label("    Enable Secure 3D");
        gbc.gridx = 1;  gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints(secure3d_label,gbc);
        one.add(secure3d_label);

        gbc.gridx = 0;  y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints(paypal_value[67],gbc);
        one.add(paypal_value[67]);
        Label secure3dmerchantid_label = new Label("   Secure 3D Merchant ID");
        gbc.gridx = 1;  gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints(secure3dmerchantid_label,gbc);
        one.add(secure3dmerchantid_label);

        gbc.gridx = 0;  y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints(paypal_value[68],gbc);
        one.add(paypal_value[68]);
        Label secure3dprocessorid_label = new Label("   Secure 3D Processor ID");
        gbc.gridx = 1;  gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints(secure3dprocessorid_label,gbc);
        one.add(secure3dprocessorid_label);
        
        gbc.gridx = 0;  y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints(paypal_value[69],gbc);
        one.add(paypal_value[69]);
        Label transactionpassword_label = new Label("   Secure 3D Test Transaction Password");
        gbc.gridx = 1;  gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints(transactionpassword_label,gbc);
        one.add(transactionpassword_label);

        gbc.gridx = 0;  y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints(paypal_value[71],gbc);
        one.add(paypal_value[71]);
        Label livetransactionpassword_label = new Label("   Secure 3D Live Transaction Password");
        gbc.gridx = 1;  gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints(livetransactionpassword_label,gbc);
        one.add(livetransactionpassword_label);

        gbc.gridx = 0;  y++; gbc.gridy = y; gbc.anchor = GridBagConstraints.EAST;
        gb1.setConstraints(test05,gbc);
        one.add(test05);
        Label test5_label = new Label("    3-D Secure Test Case 5");
        gbc.gridx = 1;  gbc.anchor = GridBagConstraints.WEST;
        gb1.setConstraints(test5_label,gbc);
        one.add(test5_label);

   }

     
    // ================================Page 4=============================//
    private void draw_page_4() 
    {
      Font f9 = new Font("Helvetica", Font.BOLD, 12);  
      order_form.setLayout(null);  
      Panel Order_Panel= new Panel();  
       Order_Panel.setLayout(new FlowLayout(FlowLayout.LEFT));

    
      // paypal and button_maker_mode are read only here, while the page is built. Changing them
      // afterwards does not relabel or rebuild this bar.
      Return.setLabel("Home");
      // setup1_name replaces "Home" only when paypal is false. The two labels match only while
      // setup1_name keeps its default of "Home".
      if(!paypal) Return.setLabel(setup1_name);
      Order_Panel.add(Return);   
      Order_Panel.add(top_return);   
      Button button_four = new Button("Layout");
      button_four.setForeground(Color.black);
      button_four.setBackground(Color.white);
      // The section choice is left out in PayPal mode and in button-maker mode, so this bar has
      // one control fewer in those modes.
      if(!paypal && !button_maker_mode) Order_Panel.add(goto_3_from_5); 
      
      // The three label writes end in the same text by default. The button starts as "Layout", and
      // either setup4_name (default "Upload") or the literal "Upload" replaces it, so the initial
      // label shows only if setup4_name is changed.
      if(!paypal)button_four.setLabel(setup4_name);
   
      Order_Panel.add(button_four);
      Order_Panel.add(goto_6_from_4);
      Order_Panel.add(help4);
      if(paypal)  button_four.setLabel("Upload");
      order_form.add(Order_Panel);
      Order_Panel.reshape(0,0,500,36);

      Panel Order_Panel_2 = new Panel();
      Order_Panel_2.reshape(500,0,300,36);
      order_form.add(Order_Panel_2);
      Order_Panel_2.setLayout(new FlowLayout(FlowLayout.LEFT));
     
      Order_Panel_2.add(run_explorer_4); 
     
      Panel   frame_test   = new Panel();                   
      // Each call creates a new FTPDemo, stores it in ftpdemo and adds it to order_form. The FTP
      // area fills 72 to 572 below the two header rows.
      ftpdemo = new FTPDemo();  
      order_form.add(ftpdemo); 
      // user_dir is copied into the label text now. A later change to user_dir is not shown until
      // this page is built again.
      Label frontpage = new Label("FTP Program to install the store on the server."+
        "  FrontPage users should import the files, from \""+user_dir+"\" as per instructions"); 
      frontpage.reshape(10,36,800,36);
      order_form.add(frontpage);
     ftpdemo.reshape(0,72,790,500);
    
   }
}
