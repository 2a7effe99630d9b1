package unnamed;
import java.awt.Choice;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.TextField;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The frame holds one control per store setting. save_upload_file turns them into a self-posting
 * HTML form.
 */
public class store extends Frame implements ResultProcessor
{

/**
 * This is static, so every store frame writes its upload file to the same directory.
 */
public static String user_dir="";
private TextArea test_box=new TextArea("",25,6);

boolean button_maker_mode=false;
boolean custom_button_maker=false;
String custom_config="";
boolean registered=false;
File ie=new File("/Program Files/Internet Explorer/iexplore.exe");
/**
 * Entries are read by fixed index (0, 2-4, 23-29, 37-61), so reordering the fields changes which
 * setting each hidden input carries. Entry 55 serves as both the hosted account name and the
 * registered username.
 */
private TextField[] paypal_value=new TextField[90];
private Process explorer_process=null;
private TextField worldpay_account_id=new TextField("",25);
private TextField business_name=new TextField("",25);
private Choice shipping_address=new Choice();
private Choice note=new Choice();
private Choice paypal_sandbox=new Choice();
private Choice paypal_pro_sandbox=new Choice();
private Choice paypal_uk_test=new Choice();
private Choice paymentaction=new Choice();
private Choice secure3d=new Choice();
private Choice payoffline_url=new Choice();
private TextField logo=new TextField("",25);
private TextField successful=new TextField("",25);
private TextField cancel_payment=new TextField("",25);
private TextField nochex_email=new TextField("100",25);
private TextField store_name=new TextField("",25);
private Choice html_order_form=new Choice();
private Choice currency=new Choice();
private Choice auth_mode=new Choice();
private Choice epdq_auth_mode=new Choice();
private Choice weight_symbol=new Choice();
private TextField tax_rates=new TextField("",30);
private TextField pk_field=new TextField("",10);
private TextField script_address=new TextField("",25);
private Choice method_drop=new Choice();
private Choice worldpay_drop=new Choice();
private Choice barclay_drop=new Choice();
private Choice epdq_drop=new Choice();
private Choice nochex_drop=new Choice();
private Choice payoffline_drop=new Choice();
private Choice authorize_x_type_drop=new Choice();
private Choice aim_check_drop=new Choice();
private Choice fargo_cc_drop=new Choice();
private Choice fargo_check_drop=new Choice();
private Choice protx_drop=new Choice();
private Choice pay_drop=new Choice();
private Choice google_drop=new Choice();
private Choice express_drop=new Choice();
private Choice pro_drop=new Choice();
private Choice pro_uk_drop=new Choice();
private Choice aim_drop=new Choice();
private Choice test_drop=new Choice();

// writes the settings as a hidden-field upload form and opens it in the browser
private void save_upload_file()
{

    String paypal_no_note="0";
    // Only the exact item text "No" sets the flag to "1".
    if(note.getSelectedItem().equals("No")){paypal_no_note="1";}

    String paypal_no_shipping="2";
    // Index 0 sends "1" and index 1 sends "0". Any later entry keeps "2".
    if(shipping_address.getSelectedIndex()==1){paypal_no_shipping="0";}
    if(shipping_address.getSelectedIndex()==0){paypal_no_shipping="1";}

    	String pro_country="US";
	
    	if(pro_drop.getSelectedIndex()!=0){pro_country="US";}

// a non-blank selection in each drop list means "Yes"
        String printable_form="No";
	String nochex="No";
	String protx="No";
        String pay="No";
 	 String express="No";
		String pro="No";
		String pro_uk="No";
		String aim="No";
		String secpay="No";
		String barclaycard="No";
		String authorizenet="No";
		String worldpay="No";
		String payoffline="No";
		String authorize_x_type="No";
		String aim_check="No";
		String fargo_cc="No";
		String fargo_check="No";
		String google="No";

		if(html_order_form.getSelectedIndex()!=0){printable_form="Yes";}
		if(html_order_form.getSelectedIndex()!=0){printable_form="Yes";}
		if(nochex_drop.getSelectedIndex()!=0){nochex="Yes";}
		if(payoffline_drop.getSelectedIndex()!=0){payoffline="Yes";}
		if(authorize_x_type_drop.getSelectedIndex()!=0){authorize_x_type="Yes";}
        	if(protx_drop.getSelectedIndex()!=0){
                	protx="Yes";}
        	if(pay_drop.getSelectedIndex()!=0){
                	pay="Yes";}
	 	if(google_drop.getSelectedIndex()!=0){
                	google="Yes";}

        	if(express_drop.getSelectedIndex()!=0){
                	 express="Yes";}
        	if(pro_drop.getSelectedIndex()!=0){
                	pro="Yes";}
        	if(pro_uk_drop.getSelectedIndex()!=0){
                	pro_uk="Yes";}

        	if(aim_drop.getSelectedIndex()!=0){
                	 aim="Yes";}
        	if(aim_check_drop.getSelectedIndex()!=0){
                	 aim_check="Yes";}
        	if(fargo_cc_drop.getSelectedIndex()!=0){
                	 fargo_cc="Yes";}
        	if(fargo_check_drop.getSelectedIndex()!=0){
                	 fargo_check="Yes";}
	 	if(barclay_drop.getSelectedIndex()!=0){
                	secpay="Yes";}
	 	if(epdq_drop.getSelectedIndex()!=0){
                	barclaycard="Yes";}
	 	if(method_drop.getSelectedIndex()!=0){
                	authorizenet="Yes";}
	 	if(worldpay_drop.getSelectedIndex()!=0){
                	worldpay="Yes";}

	      String location="config.pl";

              String trimmed_script=script_address.getText().trim();
            // Backslashes become slashes so a Windows path can form a URL.
            trimmed_script=trimmed_script.replace('\\','/');

              // When the script address has no "shop.pl" but field 55 holds a name, the form posts
              // to that hosted account's config.pl. Otherwise the local script path is used.
              if(this.script_address.getText().indexOf("shop.pl")==-1
          && !paypal_value[55].getText().trim()
          .equals("")){
                location="https://www.cart-hosting.example/shop3/"
              + paypal_value[55].getText().trim()
		 +"/config.pl";
              }else{



         int n = -1;
	n = trimmed_script.indexOf("shop.pl");
        // Only the part before "shop.pl" is kept. "C:\cgi\shop.pl" becomes "C:/cgi/shop.pl", where
        // n=7, giving "C:/cgi/config.pl". If the text starts with "shop.pl" (n==0) or lacks it,
        // location stays the relative "config.pl".
        if(n > 0) {
	location=trimmed_script.substring(0, n)+"config.pl";
	}
              }


		String username ="";

		// The username only matters in button-maker mode. Unregistered copies always post to the
		// fixed demo account.
		if (registered==true) {
  		username=paypal_value[55].getText();
		}else{
		username="DemoCartUser";

		}

		// These overrides run after the address above is chosen, so their order sets precedence:
		// custom_config beats button-maker mode, and button-maker mode beats the script address.
		if (button_maker_mode==true){
		location= "http://www.cart-hosting.example/shop3/"+username+"/config.pl";
		}
		
		if(custom_button_maker==true){
		location=custom_config;
		}

                try{

		// user_dir is joined to the file name with no separator, so it must be empty or end in
		// one. Empty means the working directory.
		DataOutputStream os = new DataOutputStream(new FileOutputStream(user_dir+"upload_data.html"));;
	
	String output="<html><head><title>Upload Page</title>";
        // target='_top' makes the posted result replace the whole browser window.
        output+="<body>\r\n<form method='POST' action='"+location+"' target='_top'>";

	//paypal
	output+= "\r\n"+"<input type='hidden' "+"name='paypal' value='"+pay+"'>";

	//paypal and all
        output+="\r\n"+"<input type='hidden' "+"name='business_name' value='"
	+html_encode(business_name.getText().trim())+"'>";

	//paypal
	output+="\r\n"+"<input type='hidden' "+ "name='paypal_no_shipping' value='"
	+paypal_no_shipping+ "'>";

	//paypal
	output+="\r\n"+"<input type='hidden' "+ "name='paypal_no_note' value='"
	+paypal_no_note +"'>";

	//paypal
	output+="\r\n"+"<input type='hidden' "+ "name='paypal_cn' value='"
	+html_encode(paypal_value[0].getText().trim())+ "'>";

	// returns when data save - paypal and secpay
	output+="\r\n"+"<input type='hidden' "+"name='paypal_return' value='"
	+html_encode(successful.getText().trim())+ "'>";

	// returned data when payment canceleld - paypal and secpay
	output+="\r\n"+"<input type='hidden' "+
	"name='paypal_cancel_payment' value='"+
	html_encode(cancel_payment.getText().trim())+ "'>";

	// paypal and secpay image
	output+="\r\n"+"<input type='hidden' "+ "name='paypal_image_url' value='"
	+html_encode(logo.getText().trim())+ "'>";

	//paypal
	output+="\r\n"+"<input type='hidden' "+"name='paypal_url' value='"
	+html_encode(paypal_sandbox.getSelectedItem())+ "'>";

	//worldpay
	output+="\r\n"+"<input type='hidden' "+ "name='worldpay' value='"
	+worldpay+ "'>";

	//worldpay
	output+="\r\n"+"<input type='hidden' "+ "name='instId' value='"
	+store_name.getText().trim()+ "'>";

	//worldpay
	output+=
	"\r\n"+"<input type='hidden' "+ "name='accId1' value='"+
	html_encode(worldpay_account_id.getText().trim())
	+ "'>";

	//worldpay
	output+="\r\n"+"<input type='hidden' "+ "name='auth' value='"
	+auth_mode.getSelectedItem() + "'>";

	//worldpay
	output+="\r\n"+"<input type='hidden' "+ "name='testMode' value='"
	+test_drop.getSelectedItem()+ "'>";

	//nochex
	output+="\r\n"+"<input type='hidden' "+ "name='nochex' value='"
	+nochex + "'>";

	//nochex
	output+="\r\n"+"<input type='hidden' "+ "name='nochex_email' value='"
	+html_encode(nochex_email.getText().trim())+ "'>";

	//nochex
	output+="\r\n"+"<input type='hidden' "+ "name='nochex_logo' value='"
	+html_encode(paypal_value[2].getText().trim())+ "'>";

	//nochex
	output+="\r\n"+"<input type='hidden' "+ "name='nochex_return' value='"
	+html_encode(paypal_value[3].getText().trim())+ "'>";

	//nochex
	output+="\r\n"+"<input type='hidden' "+ "name='nochex_cancel' value='"
	+html_encode(paypal_value[4].getText().trim())+ "'>";

	//epdq
	output+="\r\n"+"<input type='hidden' "+ "name='epdq_selected' value='"
	+barclaycard+ "'>";

	//payoffline
	output+="\r\n"+"<input type='hidden' "+ "name='payoffline' value='"
	+payoffline+ "'>";

	//payoffline
	output+="\r\n"+"<input type='hidden' "+ "name='payoffline_mid' value='"
	+html_encode(paypal_value[23].getText().trim())+ "'>";

	//payoffline
	output+="\r\n"+"<input type='hidden' "+ "name='payoffline_cancelurl' value='"
	+html_encode(paypal_value[24].getText().trim())+ "'>";

	//payoffline
	output+="\r\n"+"<input type='hidden' "+ "name='payoffline_returnurl' value='"
	+html_encode(paypal_value[27].getText().trim())+ "'>";

	//payoffline
	output+="\r\n"+"<input type='hidden' "+ "name='payoffline_merchant_email' value='"
	+html_encode(paypal_value[29].getText().trim())+ "'>";

	//payoffline
	output+="\r\n"+"<input type='hidden' "+ "name='payoffline_url' value='"
	+payoffline_url.getSelectedItem() + "'>";

//paypal pro
	output+="\r\n"+"<input type='hidden' "+ "name='paypal_pro' value='"+pro+ "'>";

//paypal pro
	output+="\r\n"+"<input type='hidden' "+ "name='paypal_pro_uk' value='"+pro_uk+ "'>";

//paypal pro
	output+="\r\n"+"<input type='hidden' "+ "name='paypal_express' value='"+express+ "'>";


//paypal pro
	output+="\r\n"+"<input type='hidden' "+ "name='APIusername' value='"+html_encode(paypal_value[37].getText().trim())+ "'>";


//paypal pro
	output+="\r\n"+"<input type='hidden' "+ "name='APIpassword' value='"+html_encode(paypal_value[38].getText().trim())+ "'>";


//paypal pro
	output+="\r\n"+"<input type='hidden' "+ "name='APIsignature' value='"+html_encode(paypal_value[39].getText().trim())+ "'>";

//paypal pro
	output+="\r\n"+"<input type='hidden' "+ "name='PayPalAccount' value='"+paypal_pro_sandbox.getSelectedItem()+ "'>";

//paypal pro
	output+="\r\n"+"<input type='hidden' "+ "name='SBAPIusername' value='"+html_encode(paypal_value[41].getText().trim())+ "'>";


//paypal pro
	output+="\r\n"+"<input type='hidden' "+ "name='SBAPIpassword' value='"+html_encode(paypal_value[42].getText().trim())+ "'>";


//paypal pro
	output+="\r\n"+"<input type='hidden' "+ "name='SBAPIsignature' value='"+html_encode(paypal_value[43].getText().trim())+ "'>";

//paypal pro
	output+="\r\n"+"<input type='hidden' "+ "name='PAYMENTACTION' value='"+paymentaction.getSelectedItem()+ "'>";
//paypal pro
	output+="\r\n"+"<input type='hidden' "+ "name='secure3d' value='"+secure3d.getSelectedItem()+ "'>";

//paypal pro
	output+="\r\n"+"<input type='hidden' "+ "name='ReturnURL' value='"+html_encode(paypal_value[47].getText().trim())+ "'>";

//paypal pro
	output+="\r\n"+"<input type='hidden' "+ "name='CancelURL' value='"+html_encode(paypal_value[48].getText().trim())+ "'>";

//paypal pro
	output+="\r\n"+"<input type='hidden' "+ "name='HTTPS_PROXY' value='"+html_encode(paypal_value[46].getText().trim())+ "'>";


//paypal pro
	output+="\r\n"+"<input type='hidden' "+ "name='UKvendor' value='"+
html_encode(paypal_value[53].getText())+ "'>";


//paypal pro
	output+="\r\n"+"<input type='hidden' "+ "name='UKusername' value='"
+html_encode(paypal_value[51].getText().trim())+ "'>";


//paypal pro
	output+="\r\n"+"<input type='hidden' "+ "name='UKpassword' value='"
+html_encode(paypal_value[52].getText().trim())+ "'>";

//paypal pro
	output+="\r\n"+"<input type='hidden' "+ "name='UKtest' value='"+
paypal_uk_test.getSelectedItem()+ "'>";


//epdq
	output+="\r\n"+"<input type='hidden' "+ "name='epdq_clientid' value='"+
html_encode(paypal_value[56].getText())+ "'>";


//epdq
	output+="\r\n"+"<input type='hidden' "+ "name='epdq_password' value='"+
html_encode(paypal_value[57].getText().trim())+ "'>";

//epdq
	output+="\r\n"+"<input type='hidden' "+ "name='epdq_store' value='"+html_encode(paypal_value[58].getText().trim())+ "'>";

//epdq
	output+="\r\n"+"<input type='hidden' "+ "name='epdq_return_url' value='"+html_encode(paypal_value[59].getText().trim())+ "'>";


//epdq
	output+="\r\n"+"<input type='hidden' "+ "name='epdq_chargetype' value='"+epdq_auth_mode.getSelectedItem()+ "'>";

//epdq
	output+="\r\n"+"<input type='hidden' "+ "name='epdq_email' value='"+html_encode(paypal_value[61].getText().trim())+ "'>";

	//sales tax
	output+="\r\n"+"<input type='hidden' "
	+ "name='sales_tax_label' value='"+
	html_encode(pk_field.getText().trim())
	+ "'>";

	//sales tax
	output+="\r\n"+"<input type='hidden' "+ "name='tax_rates' value='"+html_encode(tax_rates.getText().trim())+ "'>";

	//currency
	output+="\r\n"+"<input type='hidden' "+ "name='currency' value='"+
		html_encode(currency.getSelectedItem())+ "'>";


//weight symbol
	output+="\r\n"+"<input type='hidden' "+ "name='weight_symbol' value='"+
	weight_symbol.getSelectedItem()+ "'>"+"\r\n";


	// The shipping fields go after the fixed fields and before the submit button.
	output+=export_shipping_fields();

		output+="<input type='submit' value='Update Shopping Cart' name='B2'>"+
		"</body></html>";

	output+="Hi there</body></html>";

String titles="\"";

		// writeBytes keeps only the low eight bits of each char, so characters above 255 are not
		// written as typed.
		os.writeBytes(output+"\r\n");
		os.flush();

		os.close();

					  }
                catch (IOException fe) {

			// A write error is only shown in test_box. The browser is still launched below, using
			// whatever file is on disk.
			String out=" "+fe;
			
			                           test_box.setText(""+fe);

				       }

			try{
			// Any earlier browser this frame started is ended, and the code waits for it, before a
			// new one is opened. Only the latest process is kept.
			if (explorer_process!=null){
				explorer_process.destroy();
				explorer_process.waitFor();
			}
			// This path has no drive letter, so on Windows it resolves against the current drive's
			// root.
			if(ie.exists())
				{
				Runtime rt = Runtime.getRuntime();
				// Only the directory passes through url_encode. The file name is added after it.
				explorer_process=rt.exec(ie.getAbsolutePath()+ " file:///"+url_encode(user_dir.replace('\\','/'))+"upload_data.html"); 
				}else{

// no Internet Explorer found: let Windows open the file with its default handler
  explorer_process=Runtime.getRuntime().exec(
  new String[]{"rundll32","url.dll,FileProtocolHandler","file:///"+
url_encode(user_dir.replace('\\','/'))+"upload_data.html"});
				}
				}catch(Exception ex) {

				// A failed launch is only printed to the console. The upload file stays in
				// user_dir and can be opened by hand.
				System.out.println("Browser not found");

				}
return;
}
	}
