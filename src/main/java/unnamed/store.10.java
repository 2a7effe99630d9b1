package unnamed;

import java.awt.Choice;
import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.TextField;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/*
 * Part of the store class that builds the setup output: it saves the postage
 * rates, copies the control values into the PayPal parameter list, assembles
 * the applet and HTML text, then writes the setup file and the saved settings.
 */
public class store extends Frame implements ResultProcessor
    {     

    private TextField index_title = new TextField( "" ,25 );
    private TextArea discount_box = new TextArea("",20,20);
    private TextField min_order = new TextField( "" , 5 );
    boolean title_mods = true;
    
    boolean registered = false;
    boolean demo_shop = false;
    String version_number = " 3.97e";
      
    int no_of_post_bands = 7;
    private int store_no = 1;
    String foreground = "black";
    private int y_num = 10;
    
    File ie = new File( "/Program Files/Internet Explorer/iexplore.exe" ); 
    
    private int tax_size = 12;

    /**
     * Only the first tax_size entries are used by the tax loop.
     */
    private TextField[] tax_name = new TextField[100];
    private TextField[] tax_value = new TextField[100];

    private TextField[] post_value = new TextField[100];

    /**
     * The size 90 matches the loop bound that writes every pair; the highest slot set here is 83.
     */
    private TextField[] paypal_name 
	= new TextField[90];
    private TextField[] paypal_value 
	= new TextField[90];
	    
    private String authorizenet_url = "";
    
    public static boolean paypal = false;
    private String auto = "No";
       
            
    private TextField worldpay_account_id = new TextField( "" , 25 );
    private TextField business_name = new TextField( "" , 25 );
    private TextField bid_name = new TextField( "" , 25 );
    private TextField extra_shipping = new TextField( "0" , 5 );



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
     
    private TextField logo = new TextField( "" , 25 );
 
    private TextField successful = new TextField( "" , 25 );
    private TextField cancel_payment = new TextField( "" , 25 );
    private Choice chargetype = new Choice();
    private Choice authorize_testmode = new Choice();
    private TextField cpi_logo = new TextField( "" , 25 );
    private TextField return_url = new TextField( "" , 25 );
          
    private TextField x_Logo_URL = new TextField( "" , 25 ); 
    public static String ftp_password = "";
    
    public static boolean passive_mode = false;
    public static boolean save_password = false;
        
    public static TextField x_Color_Text = new TextField( "" , 25 );
    public static TextField x_Header_HTML_Payment_Form = new TextField( "" , 25 );
              
    private TextField x_Email = new TextField( "" , 25 );
    
    private TextField x_boxes = new TextField( "100" , 5 );
    private TextField authorize_user_name = new TextField( "" , 25 );
    static TextField y_list_box = new TextField( "100" , 5 );
    private TextField y_text_box = new TextField( "100" , 5 );
    
    private TextField epdq_name = new TextField( "100" , 25 ); 
    private TextField nochex_email = new TextField( "100" , 25 );
    private TextField callback = new TextField( "100" , 25 ); 
    private Choice border_type = new Choice();   
    
    private Choice basic_advanced_2 = new Choice();
    private TextField staging_server = new TextField( "" , 25 );
    private TextField store_name = new TextField( "" , 25 );
    static TextField x_popup_box = new TextField( "100" , 5 );
    private TextField y_popup_box = new TextField( "100" , 5 );
      
    private Choice vat_post = new Choice();
    private Choice form_html = new Choice();
    private Choice html_order_form = new Choice();
    private Choice post_order_form = new Choice();   
    
    private String[] color_names;
    
    private boolean setup_jump = false;

    private FileDialog d;
    public static String user_dir = "";
 
    private Choice currency = new Choice();
    private Choice auth_mode = new Choice();
    private Choice epdq_auth_mode = new Choice();
    private Choice method_drop = new Choice();
    private Choice weight_symbol = new Choice();
    private Choice cat_type = new Choice();
    private Choice hide_cats = new Choice();
    private Choice screen_type = new Choice();
    private Choice expand = new Choice();
    private Choice show_hide_qty = new Choice();
    private Choice vertical_catagories = new Choice();
    private Choice sort_items = new Choice();

    private Choice cats = new Choice();

    private TextArea post_box = new TextArea( "" , 6 , 64 , TextArea.SCROLLBARS_VERTICAL_ONLY );
    private TextField adv_text = new TextField( "" , 25 );
    private TextField adv_text2 = new TextField( "" , 25 );
    private TextField adv_text3 = new TextField( "" , 25 );

    /**
     * Replaced on every save by the 90 name/value pairs.
     */
    private String paypal_params = ",,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,";
    
    private TextArea test_box = new TextArea( "" , 25, 6 );
    
    
    private TextField catagory = new TextField( "" , 30 );
    private TextField tax_rates = new TextField( "" , 30 );
    private TextField email_address = new TextField( "" , 25 );
    private TextField perl_address = new TextField( "" , 25 );
    private TextField cgi_save_dir = new TextField( "" , 25 );
    private TextField pk_field = new TextField( "" , 10 );
    private TextField options = new TextField( "" , 30 );
    private TextField script_address = new TextField( "" , 25 );
    private TextField graphic_dir = new TextField( "" , 25 );
    private TextField ftp_address = new TextField( "" , 30 );
    private TextField ftp_user = new TextField( "" , 30 );
    private TextField ftp_pass = new TextField( "" , 30 );
    private TextField ftp_dir = new TextField( "" , 30 );
        
     private Choice worldpay_drop = new Choice();
     private Choice barclay_drop = new Choice();
     private Choice epdq_drop = new Choice();
     private Choice protx_drop = new Choice();

    private void save_setup_files() {
                     
        save_postage_rates();
               
        // Clears the list before it is rebuilt below, so a second save does not append to the
        // previous one.
        paypal_params="";
        
        paypal_value[1].setText(paypal_shipping.getSelectedItem());
        paypal_value[5].setText(express_drop.getSelectedItem());
        paypal_value[6].setText(pro_drop.getSelectedItem());
        paypal_value[7].setText(paypal_sandbox.getSelectedItem());
        paypal_value[78].setText(google_sandbox.getSelectedItem());
        paypal_value[14].setText(image_pos.getSelectedItem());
        paypal_value[15].setText(menu_array[0].getSelectedItem());
        paypal_value[16].setText(menu_array[1].getSelectedItem());
        paypal_value[17].setText(menu_array[2].getSelectedItem());
        // Commas in the title become '|' so they cannot split the comma-separated parameter list.
        paypal_value[18].setText(index_title.getText().replace(',','|'));
        paypal_value[19].setText(sort_items.getSelectedItem());
        paypal_value[31].setText(payoffline_url.getSelectedItem());
        paypal_value[32].setText(aim_drop.getSelectedItem());

        // Slot 20 is written only for unregistered copies; when registered, it keeps whatever it
        // already held.
        if(!registered)paypal_value[20].setText(version_number);
       
        if(registered)paypal_value[21].setText("");
        else paypal_value[21].setText("noreg");
        
        paypal_value[22].setText(payoffline_drop.getSelectedItem());
        
        paypal_value[33].setText(authorize_x_type_drop.getSelectedItem());
        paypal_value[34].setText(aim_check_drop.getSelectedItem());
        paypal_value[35].setText(fargo_cc_drop.getSelectedItem());
        paypal_value[36].setText(fargo_check_drop.getSelectedItem());
        paypal_value[40].setText(paypal_pro_sandbox.getSelectedItem());
        paypal_value[44].setText(paymentaction.getSelectedItem());
        paypal_value[49].setText(pro_uk_drop.getSelectedItem());
        paypal_value[50].setText(authorize_url_drop.getSelectedItem());
        paypal_value[54].setText(paypal_uk_test.getSelectedItem());
        paypal_value[60].setText(epdq_auth_mode.getSelectedItem());
        
        paypal_value[55].setText(paypal_value[55].getText().trim());
        
        paypal_value[66].setText(secure3d.getSelectedItem());
        paypal_value[70].setText(test05.getSelectedItem());
        paypal_value[72].setText(shop_type.getSelectedItem());
    
        paypal_value[73].setText(menu_array[3].getSelectedItem());
        paypal_value[74].setText(menu_array[4].getSelectedItem());
        paypal_value[75].setText(menu_array[5].getSelectedItem());
        
        paypal_value[76].setText(show_hide_qty.getSelectedItem());
        paypal_value[77].setText(google_drop.getSelectedItem());

        // CR becomes a space and LF becomes '§', so a multi-line discount list fits on one line.
        // "a\r\nb" becomes "a §b".
        String box = (discount_box.getText()).trim();
        box=box.replace('\r',' ');
        box=box.replace('\n','§');
        paypal_value[81].setText(box);
        
        paypal_value[82].setText(vertical_catagories.getSelectedItem());

        paypal_value[83].setText((min_order.getText()).trim());

        // Writes all 90 name/value pairs, each followed by a comma. Commas inside the values
        // become spaces because the comma is the separator: name "x" with value "1,2" gives "x,1
        // 2,". Every entry 0..89 of both arrays must hold a field.
        for(int n=0;n<90;n++) {
         paypal_params += paypal_name[n].getText().replace(',',' ')+","+paypal_value[n].getText().replace(',',' ')+",";
        }
    
        // White text is used only for the Black, Blue and Red backgrounds; every other choice gets
        // black text.
        foreground = "black";
        if(color_array[0].getSelectedItem().equals("Black"))foreground = "white";
        if(color_array[0].getSelectedItem().equals("Blue"))foreground = "white";
        if(color_array[0].getSelectedItem().equals("Red"))foreground = "white";
        
              
        // Two-digit hex per channel for the HTML colour, padded with a leading zero. RGB (255, 8,
        // 0) gives "ff", "08" and "00", which the BODY tag joins as "#ff0800" in red, green, blue
        // order.
        Color col_bg = colors[0];
        int int_r = col_bg.getRed();
        int int_g = col_bg.getGreen();
        int int_b = col_bg.getBlue();
        String red =Integer.toString( int_r ,16);
        if(red.length()==1)red = "0"+red;
        String blue = Integer.toString( int_b , 16);
        if(blue.length()==1)blue = "0"+blue;
        String green = Integer.toString( int_g  , 16);
        if(green.length()==1)green = "0"+green;

      	String secure_mode = "se";
        int height=540;
       
    	if( secure_server_drop.getSelectedIndex()!= 0 )
    	{secure_mode="secure";}
        
        secure_mode="secure";
        
        String drop_form="java";
        // The WorldPay choice is applied only when PayPal is off. Index 2 sends orders to the
        // staging host built from the store name, index 3 to the live host. Both switch the form
        // type from "java" to "post_worldpay".
        if(!paypal) {
         if(worldpay_drop.getSelectedIndex()==2 ) {
          paypal = false;
          staging_server.setText("http://"+((store_name.getText()).trim())+".staging.worldpay.com/payments/select");
          drop_form = "post_worldpay";
         } 
      
         if(worldpay_drop.getSelectedIndex()==3 ) {
          paypal = false;
          staging_server.setText("https://secure.worldpay.com/payments/select");
          drop_form = "post_worldpay";
         } 
        }
        
        String junior_test="";
        // Maps the test choice to the test_mode param. Any index other than 0..2 leaves it empty.
        if(test_drop.getSelectedIndex()==0 )junior_test="100";
        if(test_drop.getSelectedIndex()==1 )junior_test="101";
        if(test_drop.getSelectedIndex()==2 )junior_test="0";
        
 	    
        // This changes the visible field itself, so the forced title is also what later saves see.
        if(!title_mods)index_title.setText("shopping cart");
        
        String internet_content = "";
        // getName() of this path is "iexplore.exe", which contains "explore", so the
        // saved-from-url comment is always added.
        if(ie.getName().indexOf("explore")> -1) {  
            internet_content = "<!-- saved from url=(0014)about:internet -->\r\n";
        }
     
        String output = "<HTML>\r\n"
                        +internet_content
        		+"<HEAD>" + "\r\n"
        		+"<TITLE>" + html_encode(index_title.getText())
        		+"</TITLE>" + "\r\n";
    	
        String jscript = "";
	String line225 = "";    
        String line2 = "";
	String line223 = "";
		
		boolean error = false;
		String begin2 ="";
		String end2 = "";
		String lower_end2 = "";
                boolean error2=false;
                String line2242 = line223.toLowerCase();
                int y2=0;          
    // strip an earlier applet script block from the page text
    try{    
                y2 = line2242.indexOf("<script ssc3tag");
                if(y2==-1)error2=true;
                
	 	begin2 = line223.substring(0,y2);
                lower_end2 = line2242.substring(y2);
		end2 = line223.substring(y2);
		y2= lower_end2.indexOf("</script>");					
	 	if(y2==-1)error2 = true;
                if(!error2) {
		 // 9 is the length of "</script>", so the cut starts just after the closing tag.
		 end2= end2.substring(y2+9);
                 line223 = begin2+end2;
		}
               }catch(Exception e) {}
                               
                begin2 = "";
		end2 = "";
		lower_end2 = "";
                error2=false;
                y2=0;
    // strip an earlier category table from the page text
    try{          
                y2 = line2242.indexOf("<table name=\"cats3");
                if(y2==-1)error2=true;
                
	 	begin2 = line223.substring(0,y2);
                lower_end2 = line2242.substring(y2);
		end2 = line223.substring(y2);
		y2= lower_end2.indexOf("</table>");					
	 	if(y2==-1)error2 = true;
                if(!error2) {
		 // 8 is the length of "</table>".
		 end2= end2.substring(y2+8);
                 line223 = begin2+end2;
		}
               }catch(Exception e) {}
               
        String background="";
                // Takes the background attribute from the last <body ...> tag, up to its first
                // '>'. `<body background="bg.gif" text="red">` gives "bg.gif". The value is read
                // from the lower-cased copy, so it comes out lower case.
                try{
                line225 = line223.toLowerCase();
		int y21 = 0;
		y21 = line225.lastIndexOf("<body");
		if(y21>-1) {
		line225 = line225.substring(y21);
		y21 = line225.indexOf(">")+1;
                line225 = line225.substring(0,y21);
                y21 = line225.indexOf("background=\"");
                if(y21>-1) {
                    line225 = line225.substring(y21+12);
                    y21 = line225.indexOf("\"")+1;
                    line225 = line225.substring(0,y21-1);
                    background = line225;
                }    
                }
                    } catch(Exception e) { line225 = "";}
       
        String bgcolor = " BGCOLOR=\"#"+red+green+blue+"\" ";
        String fgcolor = " TEXT=\"" + foreground + "\" ";
    	
   		
	    output = output+jscript;
        output = output+"</HEAD>" + "\r\n";
    	output = output+"<BODY topmargin=\"0\"" + "\r\n";
   
    	// A page background image, when one was found, replaces the BGCOLOR attribute.
    	if(background.trim().equals(""))output = output+"BGCOLOR=\"#"+red+green+blue+"\" ";
    	else output = output+"BACKGROUND=\""+background.trim()+"\" ";
    	output = output+"SCROLL = 'yes' TEXT=\"" + foreground + "\" LINK=\"#8EC5D4\" ALINK=\"#FFFF00\"" + "\r\n"
                       +"VLINK=\"#DD81D1\">"  + "\r\n";
            
            // Head and BODY opening, kept as the fallback page if splicing into the existing page
            // fails below.
            String shop_begin =  output;
            
     String paypal_string="No";
     if(paypal)paypal_string="Yes";
     
        String begin ="";
	String end = "";
	String lower_end = "";
        String line224 = line223.toLowerCase();
           
	int y=0;
	try{
            // The old shop block starts at the first of these markers, tried in this order. It
            // ends at the last "</applet>", or failing that the last "</iframe>". Both tags are 9
            // characters long, so y+9 lands just past either. begin and end keep the surrounding
            // page text.
            y = line224.indexOf("<table name=\"ssc3");
            if(y==-1)y = line224.indexOf("<table name=\"cats1");
            if(y==-1)y = line224.indexOf("<applet code=\"z1.class");
            if(y==-1)y = line224.indexOf("<iframe");
            if(y==-1)error = true;
            begin = line223.substring(0,y);
            lower_end = line224.substring(y);
            end = line223.substring(y);
            y = lower_end.lastIndexOf( "</applet>" );
            if(y==-1)y = lower_end.lastIndexOf( "</iframe>" );
            if(y==-1)error = true;
            end = end.substring(y+9);				
    	}catch(Exception e)
	{error = true;}
         
        String applet_output = "";
        
        if(store_no==6) {
        
          // Category buttons appear only when they are set to Show and there is more than one
          // category.
          if(hide_cats.getSelectedItem().equals("Show") && cats.countItems()>1) {
           applet_output = applet_output+"<table name=\"cats1\" border=\"0\" width=\""+x_popup_box.getText()+"\"><tr><td>";
           int eee = 0;
           String test_value_2="";
           int nnnn = 0;
           // Reads category fields 1, 2, 3 and so on until the first blank one. Anything after a
           // blank entry is dropped. Underscores become spaces for the labels.
           do{
            test_value_2 = g_value(catagory.getText().replace('_',' '),nnnn+1).trim();
            if(!test_value_2.trim().equals("")) { 
             applet_output = applet_output 
                                            +"\r\n<input " 
                                            +"type=\"button\" value=\""
                                            +test_value_2+"\" "
                                            +"onClick=\"document.ssc.show_category('"
                                            +test_value_2 
                                            +"');return false;\" " 
                                            +"style=\"background-color: #"
                                          +convert_rgb(colors[5])+"; color: #"
                                          +convert_rgb(colors[6])+";"
                                          +" font-weight: bold\""
                                          +"> ";
            }
            nnnn=nnnn+1;
           }while(!test_value_2.trim().equals(""));
           applet_output = applet_output+"</td></tr></table>";

         }
        // Gecko browsers get an OBJECT tag written by script. It ends in an opened HTML comment
        // ("<!-" joined to "-") that hides the APPLET tag from them, and the script after the
        // APPLET tag writes "-->" to close it again. The split strings keep a literal "<!--" or
        // "-->" out of the script text itself, where it would end the script's own comment
        // wrapper.
        applet_output = applet_output+"<SCRIPT ssc3tag=\"ssc3\" LANGUAGE=\"JavaScript\"><!--" + "\r\n";
        applet_output = applet_output+"if(navigator.userAgent.indexOf('Gecko') !=  -1)" + "\r\n";
        applet_output = applet_output+"  document.writeln('<OBJECT CODETYPE=\"application/java\" CLASSID=\"java:z1.class\"  WIDTH=\""+x_popup_box.getText()+"\" HEIGHT=\""+y_popup_box.getText()+"\" NAME=\"ssc\" ALIGN=bottom ARCHIVE=\"shop.jar\"><!-'+'-');" + "\r\n";
        applet_output = applet_output+"//--></SCRIPT>" + "\r\n";
        applet_output = applet_output+"<APPLET CODE=\"z1.class\" WIDTH=\""+x_popup_box.getText()+"\" HEIGHT=\""+y_popup_box.getText()+"\" NAME=\"ssc\" ALIGN=bottom ARCHIVE=\"shop.jar\">" + "\r\n";
        applet_output = applet_output+"<SCRIPT LANGUAGE=\"JavaScript\"><!--" + "\r\n";
        applet_output = applet_output+"if (navigator.appVersion.indexOf('Gecko') !=  -1)" + "\r\n";
        applet_output = applet_output+"   document.writeln('-' + '->');" + "\r\n";
        applet_output = applet_output+"//--></SCRIPT>" + "\r\n";
            
	  	
                
        // The method string is all selected gateway items run together. Later steps append
        // suffixes, and PayPal replaces the whole string.
        String new_method = method_drop.getSelectedItem()+worldpay_drop.getSelectedItem()
                    +epdq_drop.getSelectedItem()+barclay_drop.getSelectedItem()
                    +nochex_drop.getSelectedItem()+protx_drop.getSelectedItem()
                    +pay_drop.getSelectedItem()+pro_drop.getSelectedItem()
                    +pro_uk_drop.getSelectedItem()+express_drop.getSelectedItem()
                    +fastpay_drop.getSelectedItem()+aim_drop.getSelectedItem();
                            
         // authorizenet_url is set only for indexes 1 and 2; otherwise it keeps its previous
         // value.
         if(method_drop.getSelectedIndex()==1)authorizenet_url = "https://secure.authorize.net/gateway/transact.dll";
               
        if(method_drop.getSelectedIndex()==2) {
           authorizenet_url = "https://verify.ishopsecure.com/authorizenet/cgi_bin/verify.cgi";
           new_method = new_method+"Authorize.net";
        }
        
         
        if(html_order_form.getSelectedIndex()==1)new_method = new_method+"Payment";
        
        if(post_order_form.getSelectedIndex()==1)new_method = new_method+"Post";
        
        if(paypal)new_method = "PayPal";
        
        String tax_string = "";
        // Uses only the first tax_size (12) name/value fields. With PayPal on, tax_rates is set to
        // "", so no TAX_n params are written and an empty line goes into the setup file.
        if(!paypal) {
          
         for(int n=0;n<tax_size;n++) {
          tax_string = tax_string + tax_name[n].getText().replace(',',' ').trim()+","+tax_value[n].getText().replace(',',' ').trim()+",";
        }
        }
        tax_rates.setText(tax_string);
                         
        String location ="";           
        String t1 = (script_address.getText()).trim();
        t1 = t1.replace('\\','/');
        int nnnn = -1;
        // An address that already contains "script1.pl" is used as given; anything else is taken
        // as a store folder under the fixed cart host. Backslashes become slashes first.
        nnnn = t1.indexOf("script1.pl");
        
        if(nnnn<0) {
           location = "http://www.cart-host.example/stores/"+t1+"/script.pl";
        }
        else 
           location = t1;
         
        String color_index="";

        applet_output = applet_output+"<PARAM NAME=\"method\" VALUE=\""+new_method+"\">"+ "\r\n"
        +"<PARAM NAME=\"archive\" VALUE=\""+"shop.jar"+"\">"+ "\r\n"
	    +"<PARAM NAME=\"secure\" VALUE=\""+secure_mode+"\">"+ "\r\n"
        +"<PARAM NAME=\"script_dir\" VALUE=\""+location.trim()+"\">"+ "\r\n"
        +"<PARAM NAME=\"tax_string\" VALUE=\""+((pk_field.getText()).trim())+"\">"+ "\r\n"
        +"<PARAM NAME=\"vat_post\" VALUE=\""+((vat_post.getSelectedItem()).trim())+"\">"+ "\r\n"
	    +"<PARAM NAME=\"find\" VALUE=\""+"\">"+ "\r\n"+color_index
        +"<PARAM NAME=\"buttons\" VALUE=\""+((adv_text.getText()).trim())+"\">"+ "\r\n"
	    +"<PARAM NAME=\"error\" VALUE=\""+((adv_text2.getText()).trim())+"\">"+ "\r\n"
	    +"<PARAM NAME=\"status\" VALUE=\""+((adv_text3.getText()).trim())+"\">"+ "\r\n"
	    +"<PARAM NAME=\"Authorize\" VALUE=\""+(authorize_user_name.getText()).trim()+"\">"+ "\r\n"
	    +"<PARAM NAME=\"x_boxes\" VALUE=\""+((x_boxes.getText()).trim())+"\">"+ "\r\n"
	    +"<PARAM NAME=\"thumbnail_height\" VALUE=\""+((y_list_box.getText()).trim())+"\">"+ "\r\n"
	    +"<PARAM NAME=\"test_mode\" VALUE=\""+junior_test+"\">"+ "\r\n"
        +"<PARAM NAME=\"staging\" VALUE=\""+(staging_server.getText()).trim()+"\">"+ "\r\n"
        +"<PARAM NAME=\"store_name\" VALUE=\""+(store_name.getText()).trim()+"\">"+ "\r\n"
        +"<PARAM NAME=\"form_html\" VALUE=\""+form_html.getSelectedItem()+"\">"+ "\r\n"
        +"<PARAM NAME=\"form\" VALUE=\""+drop_form+"\">"+ "\r\n"
	    +"<PARAM NAME=\"Options\" VALUE=\""+((options.getText()).trim())+"\">"+ "\r\n"
	    +"<PARAM NAME=\"background\" VALUE=\""+((color_names[0]).trim())+"\">"+ "\r\n"
	    +"<PARAM NAME=\"E_Mail_Address\" VALUE=\""+(email_address.getText()).trim()+"\">"+ "\r\n"
	    
	    +"<PARAM NAME=\"color\" VALUE=\""+colors[0].getRGB()+"\">"+ "\r\n"
	    +"<PARAM NAME=\"index\" VALUE=\""+colors[1].getRGB()+"\">"+ "\r\n"
	    +"<PARAM NAME=\"index_text\" VALUE=\""+colors[2].getRGB()+"\">"+ "\r\n"
	    +"<PARAM NAME=\"item_details\" VALUE=\""+colors[3].getRGB()+"\">"+ "\r\n"
	    +"<PARAM NAME=\"item_text\" VALUE=\""+colors[4].getRGB()+"\">"+ "\r\n"
	    +"<PARAM NAME=\"button_back\" VALUE=\""+colors[5].getRGB()+"\">"+ "\r\n"
	    +"<PARAM NAME=\"button_text\" VALUE=\""+colors[6].getRGB()+"\">"+ "\r\n"
	    +"<PARAM NAME=\"highlight\" VALUE=\""+colors[7].getRGB()+"\">"+ "\r\n"
	    +"<PARAM NAME=\"subcat\" VALUE=\""+colors[8].getRGB()+"\">"+ "\r\n"
	    
        +"<PARAM NAME=\"paypal\" VALUE=\""+paypal_string+"\">"+ "\r\n"
        +"<PARAM NAME=\"business_name\" VALUE=\""+(business_name.getText()).trim()+"\">"+ "\r\n"
        +"<PARAM NAME=\"bid_name\" VALUE=\""+(bid_name.getText()).trim()+"\">"+ "\r\n"
        +"<PARAM NAME=\"shipping_address\" VALUE=\""+(shipping_address.getSelectedItem()).trim()+"\">"+ "\r\n"
        +"<PARAM NAME=\"note\" VALUE=\""+(note.getSelectedItem()).trim()+"\">"+ "\r\n"
        +"<PARAM NAME=\"logo\" VALUE=\""+(logo.getText()).trim()+"\">"+ "\r\n"
        
        +"<PARAM NAME=\"successful\" VALUE=\""+successful.getText().trim()+"\">"+ "\r\n"
        +"<PARAM NAME=\"cancel_payment\" VALUE=\""+cancel_payment.getText().trim()+"\">"+ "\r\n"
	    
        
        +"<PARAM NAME=\"currency\" VALUE=\""+currency.getSelectedItem()+"\">"+ "\r\n"
	    
        +"<PARAM NAME=\"net_url\" VALUE=\""+authorizenet_url+"\">"+ "\r\n"
        +"<PARAM NAME=\"expand\" VALUE=\""+expand.getSelectedItem()+"\">"+ "\r\n"
        +"<PARAM NAME=\"shop_id\" VALUE=\""+x_Email.getText()+"\">"+ "\r\n"
        +"<PARAM NAME=\"acc_id\" VALUE=\""+(worldpay_account_id.getText()).trim()+"\">"+ "\r\n";
        
        
	    // Auth mode index 1 writes "E"; every other index writes "A".
	    if(auth_mode.getSelectedIndex()==1)applet_output += "<PARAM NAME=\"auth\" VALUE=\"E\">"+ "\r\n";
        else applet_output += "<PARAM NAME=\"auth\" VALUE=\"A\">"+ "\r\n";   
            
            // TAX_n and CAT_n are numbered from 1 and stop at the first blank field. Category
            // names get underscores in place of spaces.
            int ee = 0;
            String test_value="";
            int nnn = 0;
           do{
            test_value = g_value(tax_rates.getText(),nnn+1).trim();
            if(!test_value.equals("")) {
                applet_output = applet_output+ "<PARAM NAME=\"TAX_"+(nnn+1)+"\" VALUE=\""+test_value+"\">"+ "\r\n";
            }
            nnn=nnn+1;
       }while(!test_value.equals(""));
       nnn = 0;
        do{
            test_value = g_value(catagory.getText(),nnn+1).trim().replace(' ','_');
            if(!test_value.equals("")) {
                applet_output = applet_output+ "<PARAM NAME=\"CAT_"+(nnn+1)+"\" VALUE=\""+test_value+"\">"+ "\r\n";
            }
            nnn=nnn+1;
        } while(!test_value.equals(""));

        String test1 = "";
        String test2 = ""; 
        int count = 1;
        int ef = 0;
        
    // count the lines in the postage box
    do{
     int off = post_box.getText().indexOf("\n",ef);
     if(off==-1)break;
     count++;
     ef =off+1;
    }while(true);              
        
     int g = 1;
     
     // a non-empty line names a postage group; the following lines holding commas become POST_ params
     for(int n=0;n<count;n++) {
       test1 = line_value(post_box.getText(),n+1).trim();
       if(!test1.equals("")) {
       n++;
       test2 = line_value(post_box.getText(),n+1).trim();
         String pppp = test1;
         do{
            if( (test2.indexOf(",")!=(-1)) ){
                applet_output = applet_output+ "<PARAM NAME=\"POST_"+g+"\" VALUE=\""+pppp+","+test2+"\">"+ "\r\n";
                n++;
              g++;
              test2 = line_value(post_box.getText(),n+1).trim();
            }
            else break;
         }while(true);
         --n;
       }
      }
      
      String percent = "100";
      
      // With more than one category, a link bar takes the top 10% and the frame shrinks to 90%.
      if(cats.countItems() > 1) {
         percent = "90";

         applet_output = applet_output
        +"<table name=\"cats2\" height=\"10%\" border=\"0\" width=\"760\"><tr><td><p align='center'>";
                     int eee = 0;String test_value_2="";
                     int nnnnn = 0;
                     do{
                      test_value_2 = g_value(catagory.getText().replace('_',' '),nnnnn+1).trim();
                      if(!test_value_2.trim().equals("")) {
                       applet_output = applet_output 
                                                   +"\r\n<a href=\"" 
                                                   +(test_value_2.replace(' ','_'))+".html\""
                                                   +" style=\"background-color: #"
                                                   +convert_rgb(colors[7])+"; color: #"
                                                   +convert_rgb(colors[8])
                                                   +"; font-size:18;font-family:Arial;padding: 4px; border-radius: 8px;"
                                                   
                                                   +"\""
                                                   +" target=\"CAT\""                                         
                                                   +">"
                                                   +test_value_2
                                                   +"</a>"
                                                   +"&nbsp;&nbsp;";
                      }

                      nnnnn = nnnnn+1;
                     }while(!test_value_2.trim().equals(""));
                     applet_output = applet_output+"</p></td></tr></table>";
           
      }
         
      
         
        
         // getItem(0) needs at least one entry in cats.
         applet_output = applet_output+"<IFRAME NAME=\"CAT\" SRC=\""+html_encode(cats.getItem(0))+".html"
                 +"\" WIDTH=\"100%\" HEIGHT=\""+percent+"%\" BORDER=\"0\" FRAMEBORDER=\"0\">" + "\r\n";

         // Links inside the IFRAME are shown only by browsers that do not display frames.
         for(int n=0;n<cats.countItems();n++) {
             applet_output = applet_output+"<a href='"
                     +html_encode(cats.getItem(n).replace(' ','_'))+".html'>"
                     +html_encode(cats.getItem(n)).replace('_',' ')
                     +"</a><br><br>";
         }   
         
         if(demo_shop)  applet_output = applet_output + "<br><br><hr><font size='2'><a href='http://www.cart-host.example'>Shopping Cart</a></font>";
        
         applet_output = applet_output+"</IFRAME>";
            
        // Closes the OBJECT and APPLET opened above. Everything in between is alternate content
        // for them.
        applet_output = applet_output+"</object>" + "\r\n"+"</applet>" + "\r\n";

        }
            
        // This also runs when store_no is 6, after the block above.
        if(store_no < 9 ) {
        // Without the category table y_num is 0, so the frame gets 99%. With the default y_num of
        // 10 it gets 89%.
        if(cat_type.getSelectedIndex()==0) 
         applet_output+=write_cat_table();
        else y_num=0;
     
       if(vertical_catagories.getSelectedIndex()==0) { 
        applet_output = applet_output+"<IFRAME NAME = \"CAT\" SRC=\""+html_encode(cats.getItem(0))+".html"+"\" WIDTH=\"100%\" HEIGHT=\""+(99-y_num)+"%\" BORDER=\"0\" FRAMEBORDER=\"0\">" + "\r\n";
        }
        else 
         applet_output = applet_output+"<IFRAME NAME = \"CAT\" SRC=\""+html_encode(cats.getItem(0))+".html"+"\" WIDTH=\"100%\" HEIGHT=\"100%\" BORDER=\"0\" FRAMEBORDER=\"0\">" + "\r\n";
        applet_output = applet_output+"</IFRAME>";
            
        }
    
            
    if(vertical_catagories.getSelectedIndex()==1 && cat_type.getSelectedIndex()==0) {
        applet_output = applet_output+"</td>"+"<td></td>"+"</tr>"+"</table>";
        
    }
           
	String fin = "</BODY>\r\n"+"</HTML>";	  
	
	// Keeps the page text after the opening tag of the last <body ...> in begin, then joins the
	// new head, that text, the shop block and the page tail. Any exception, or an earlier marker
	// failure, rebuilds the page from shop_begin alone.
	try{
            line223 = begin.trim();
            line224 = line223.toLowerCase();
            y = line224.lastIndexOf("<body");
            line223 = line223.substring(y);
            y = line223.indexOf(">");
            line223 = line223.substring(y+1);
    
	    output = output.trim()+line223.trim()+applet_output.trim()+end.trim();
    	}catch(Exception e)
        {error=true;}
    	
    	if(error)
    	output = shop_begin+applet_output+fin;

	    
        Frame f = new Frame();
        f.resize( 300 , 200 );
        d = new FileDialog( f , "Save_Setup" , FileDialog.SAVE );
        d.setDirectory(user_dir);
        d.setFile(shop_name);
		d.pack();
        
       // When setup_jump is set, the dialog is not shown and its preset directory and file are
       // used. The flag is cleared so that only one save skips the dialog.
       if(!setup_jump) {    
        d.show();           
       }

       setup_jump=false;
       String titles="";
               
       d.getFile();
       String dialog_name = new String(d.getDirectory()+d.getFile());
         
     try{
                    
       // writeBytes keeps only the low 8 bits of each char. '§' (U+00A7) is written as the single
       // byte 0xA7, and characters above 255 are cut down to their low byte. Write errors go to
       // test_box only.
       DataOutputStream os = 
         new DataOutputStream(new FileOutputStream(dialog_name));
         titles = "\"";
         os.writeBytes(output+"\r\n");
         os.flush();
         os.close();
       }
       catch(IOException e) {
              
         String out = " "+e;
         test_box.setText(""+e);
      }
     
    // When the password is not to be saved, it is cleared before encrypt() runs, so the stored
    // value is not derived from the typed password.
    if(!save_password) {
        ftp_password = "";
     }
        
    try{
                    
       DataOutputStream os = 
         new DataOutputStream(new FileOutputStream(user_dir+"setup.ssc"));
         titles = "\"";
           
         
         // One value per postage band, each followed by a comma: seven bands holding 1..7 give
         // "1,2,3,4,5,6,7,".
         post_values = "";
         for(int n=0;n<no_of_post_bands;n++)
         post_values = post_values +
         post_value[n].getText().trim()+",";
         
         
 
         String temp_save_password = "";
         String temp_passive_mode = "";
         String temp_ftp_password = encrypt(ftp_password);
         
	    if(save_password)temp_save_password = "true";
        else
          temp_save_password = "false";
     
        if(passive_mode)temp_passive_mode = "true";
        else
          temp_passive_mode = "false";
        
    
       // The setup file holds one value per line in this fixed order, so reordering, adding or
       // removing an entry changes what every later line means to whatever reads it back. A value
       // containing a line break shifts all later lines, which is why the discount text is
       // flattened first. post_box may span several lines, so it must stay last.
       os.writeBytes(method_drop.getSelectedItem()+"\r\n"
           +test_drop.getSelectedItem()+"\r\n"
           +cat_type.getSelectedItem()+"\r\n"
             +barclay_drop.getSelectedItem()+"\r\n"
           +script_address.getText()+"\r\n"
           
           +color_names[0]+"\r\n"
           +graphic_dir.getText()+"\r\n"
           +email_address.getText()+"\r\n"
           +tax_rates.getText()+"\r\n"
    
           +(catagory.getText()).trim().replace(' ','_')+"\r\n"
           +perl_address.getText()+"\r\n"
           +nochex_email.getText()+"\r\n"
           +cgi_save_dir.getText()+"\r\n"
            +ftp_address.getText()+"\r\n"
            +ftp_user.getText()+"\r\n"
           +ftp_dir.getText()+"\r\n"
           +ftp_pass.getText()+"\r\n"
           +html_order_form.getSelectedItem()+"\r\n"
           
           +pk_field.getText()+"\r\n"
           +options.getText()+"\r\n"
      
           +nochex_drop.getSelectedItem()+"\r\n"
           +colors[0].getRGB()+"\r\n"
          +colors[1].getRGB()+"\r\n"
          +colors[2].getRGB()+"\r\n"
          +colors[3].getRGB()+"\r\n"
          +colors[4].getRGB()+"\r\n"
          +colors[5].getRGB()+"\r\n"
          +colors[6].getRGB()+"\r\n"
          +colors[7].getRGB()+"\r\n"
          +colors[8].getRGB()+"\r\n"
          +colors[9].getRGB()+"\r\n"
          +colors[10].getRGB()+"\r\n"
          +colors[11].getRGB()+"\r\n"
          +color_array[0].getSelectedItem()+"\r\n"
          
          +color_array[1].getSelectedItem()+"\r\n"
          +color_array[2].getSelectedItem()+"\r\n"
          +color_array[3].getSelectedItem()+"\r\n"
          +color_array[4].getSelectedItem()+"\r\n"
          +color_array[5].getSelectedItem()+"\r\n"
          +color_array[6].getSelectedItem()+"\r\n"
          +color_array[7].getSelectedItem()+"\r\n"
          +color_array[8].getSelectedItem()+"\r\n"
          +color_names[9]+"\r\n"
          +color_names[10]+"\r\n"
          +color_names[11]+"\r\n"
          +worldpay_drop.getSelectedItem()+"\r\n"
           +barclay_drop.getSelectedItem()+"\r\n"
          +adv_text.getText()+"\r\n"
          +adv_text2.getText()+"\r\n"
          +adv_text3.getText()+"\r\n"
          +paypal_params+"\r\n"
          +x_boxes.getText()+"\r\n"
          +y_list_box.getText()+"\r\n"
          +y_text_box.getText()+"\r\n"
          +x_popup_box.getText()+"\r\n"
          +y_popup_box.getText()+"\r\n"
          +vat_post.getSelectedItem()+"\r\n"
          +currency.getSelectedItem()+"\r\n"
          +authorize_user_name.getText()+"\r\n"
          +staging_server.getText()+"\r\n"
          +store_name.getText()+"\r\n"
          +secure_server_drop.getSelectedItem()+"\r\n"
          +epdq_drop.getSelectedItem()+"\r\n"
          +epdq_name.getText()+"\r\n"
          +weight_symbol.getSelectedItem()+"\r\n"
           +basic_advanced_2.getSelectedItem()+"\r\n"  
           +post_values+"\r\n"
           +callback.getText()+"\r\n"
           +business_name.getText()+"\r\n"
           +hide_cats.getSelectedItem()+"\r\n"
           +extra_shipping.getText()+"\r\n"
           +shipping_address.getSelectedItem()+"\r\n"         
           +note.getSelectedItem()+"\r\n"
           +logo.getText()+"\r\n"
            +successful.getText()+"\r\n"
            +cancel_payment.getText()+"\r\n"
           +x_Logo_URL.getText()+"\r\n"
           +expand.getSelectedItem()+"\r\n"
            +worldpay_account_id.getText()+"\r\n"
            +auth_mode.getSelectedItem()+"\r\n"
            +x_Color_Text.getText()+"\r\n"
            +x_Header_HTML_Payment_Form.getText()+"\r\n"
            +protx_drop.getSelectedItem()+"\r\n"
            +pay_drop.getSelectedItem()+"\r\n"
            +post_order_form.getSelectedItem()+"\r\n"
            +screen_type.getSelectedItem()+"\r\n"
            +bid_name.getText()+"\r\n"
            +border_type.getSelectedItem()+"\r\n"
            +x_Email.getText()+"\r\n"
            +fastpay_drop.getSelectedItem()+"\r\n"
            +temp_ftp_password+"\r\n"
            +temp_save_password+"\r\n"
            +alt_drop.getSelectedItem()+"\r\n"
            +return_url.getText()+"\r\n"
            +cpi_logo.getText()+"\r\n"
            +chargetype.getSelectedItem()+"\r\n"
            +authorize_testmode.getSelectedItem()+"\r\n"
            +temp_passive_mode+"\r\n"
            +post_box.getText());
                     
        os.flush();
          
        os.close();
       }
       catch(IOException e) {  
        String out = " "+e;
        test_box.setText(""+e);
      }
       // These are normalized only after the setup file is written, so the file holds the paths as
       // typed until the next save. "c:\cgi" becomes "c:/cgi/". Only the CGI directory gets a
       // trailing slash.
       String temp = cgi_save_dir.getText();
       if(temp.length()>0) temp = temp.replace('\\','/');
       if(temp.length()>0)
       if(!temp.endsWith("/"))temp = temp + "/";
       
       cgi_save_dir.setText(temp);
       
       temp = perl_address.getText();
       if(temp.length()>0) temp = temp.replace('\\','/');
       perl_address.setText(temp);
       
       auto = "'false'";

    }
}
