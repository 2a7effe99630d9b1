package unnamed;

import com.sun.jimi.core.Jimi;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.MediaTracker;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.SystemColor;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Toolkit;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URLEncoder;
import java.util.Date;

/**
 * An AWT Frame that holds every setting, widget and counter for the shop builder as fields, so
 * state persists for the life of the window. It also implements ResultProcessor.
 */
public class store extends Frame implements ResultProcessor {

  int order_width = 944;
  int order_height = 422;

  private boolean vertical = true;

  private Label worldpay_label = new Label();

  private Label account_label = new Label();

  private Label epdq_label = new Label();

  private Label nochex_label = new Label();

  private Label nochex_label_2 = new Label();

  private TextField index_title = new TextField("", 25);

  /**
   * Written as an HTML attribute fragment with its own leading space, so it can be appended
   * straight after a tag name or another attribute. form_target has the same shape.
   */
  private String shop_target = " target='_top'";

  private TextArea buy_button_html = new TextArea();

  private TextArea discount_box = new TextArea("", 20, 20);

  private TextField min_order = new TextField("", 5);

  private TextArea view_button_html = new TextArea();

  String form_target = " target='paypal' ";
  
  boolean payoffline = true;

  boolean textbox1 = false;

  boolean button_maker_mode = false;

  boolean custom_button_maker = false;

  String custom_user_name = "";

  String custom_shop = "";

  String custom_config = "";

  String custom_button = "";

  boolean fable = false;

  boolean hide_qty = false;

  boolean mod_perl_test = false;

  boolean upload = true;

boolean form_window = true;

  boolean title_mods = true;

  boolean sort_mods = true;

  boolean offline_setup = true;

  boolean save_shop = true;

  boolean registered = false;

  boolean demo_shop = false;

  boolean hardlink = false;

  boolean textbox_focus = false;

  /**
   * The leading space is part of the value. Trimming it runs the number into whatever text it is
   * appended to.
   */
  String version_number = " 3.97e";

  /**
   * The post band arrays have 100 slots, so this count can grow to 100. One more band than the
   * array length throws when the last band is indexed.
   */
  int no_of_post_bands = 7;

  private int store_no = 1;

  private int store_a = 1;

  private Label instructions = new Label();

  private Label use2 = new Label();

  /**
   * The dot is included, so the value is appended to a base name without adding a separator.
   */
  private String cat_ext = ".html";

  String foreground = "black";

  private boolean altered = false;

  long today_total = 0;

  long date_total = 0;

  private int y_num = 10;

  /**
   * Constructing a File does not check that it exists. A path without a drive letter resolves
   * against the current drive on Windows; on other systems it is read as a root-level path.
   */
  File ie = new File("/Program Files/Internet Explorer/iexplore.exe");

  private int tax_size = 12;
  private int discount_size = 12;

  /**
   * These four arrays start as 100 null slots. Any index outside 0..99 throws
   * ArrayIndexOutOfBoundsException, and a slot must be filled with a component before it is used.
   */
  private TextField[] discount_qty = new TextField[100];

  private TextField[] discount_price = new TextField[100];

  private TextField[] tax_name = new TextField[100];

  private TextField[] tax_value = new TextField[100];

  private Label[] post_band = new Label[100];

  private TextField[] post_band_adv = new TextField[100];

  private TextField[] post_value = new TextField[100];

  private TextField[] post_value_adv = new TextField[100];

  /**
   * Only 90 slots, fewer than the other parallel arrays, so valid indexes are 0..89.
   */
  private TextField[] paypal_name = new TextField[90];

  private TextField[] paypal_value = new TextField[90];

  public static String remote_directory = "";

  /**
   * Null until assigned; reading its width or height before then throws NullPointerException.
   * cover is likewise null at first.
   */
  public static Dimension screen_size;

  public static boolean save_ftp_info = false;

  static Image cover;

  private Process explorer_process = null;
   private String authorizenet_url = "" ;
     private boolean discounts = false;

  public static boolean paypal = false ;

  public boolean paypal_pro = true ;
  
  public boolean paypal_weight = true ;

  public boolean update = false;

 private  int list_position =  0;

 private Choice cat_menu = new Choice();
private String auto = "No";
private TextField worldpay_account_id = new TextField("", 25);
private TextField business_name = new TextField("", 25);
private TextField bid_name = new TextField("", 25);
/**
 * These fields start at "0" so that a field the user never touches still holds a number.
 */
private TextField base_shipping = new TextField("0", 5);
private TextField extra_shipping = new TextField("0", 5);
private TextField handling = new TextField("0", 5);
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
private TextField logo = new TextField("", 25);
private TextField successful = new TextField("", 25);
private TextField cancel_payment = new TextField("", 25);
private Choice chargetype = new Choice();
private Choice authorize_testmode = new Choice();
private TextField cpi_logo = new TextField("", 25);
private TextField return_url = new TextField("", 25);
private TextField x_Logo_URL = new TextField("", 25);
/**
 * Static, so one instance is shared by every store window. An AWT component can have only one
 * parent, so adding it to a second container silently removes it from the first.
 */
public static TextField x_Background_URL = new TextField("", 25);
public static String ftp_password = "";
public static boolean passive_mode = false;
public static boolean save_password = false;
public static TextField x_Color_Text = new TextField("", 25);
public static TextField x_Header_HTML_Payment_Form = new TextField("", 25);
private TextField x_Email = new TextField("", 25);
private String jpg_dir = "";
/**
 * The host's separator ("\r\n" on Windows, "\n" elsewhere). Text built with it carries the line
 * endings of the machine the program runs on, not those of any machine the output is later copied
 * to.
 */
private String eol = System.getProperty("line.separator");
private Button save_cgi_script = new Button("Save \"shop.pl\"");
private Button down_arrow = new Button("v");
private Button up_arrow = new Button("^");
private Button paypal_instructions = new Button("Shipping/Tax");
private Button save_cgi_script_2 = new Button("Save \"shop.pl\"");
private Button save_cgi_script_7 = new Button("Save \"shop.pl\"");
private Button save_cgi_script_9 = new Button("Save \"payoffline1.pl\"");
private Button save_cgi_script_pro = new Button("Save \"paypal_pro.pl\"");
private Button save_cgi_script_10 = new Button("Save \"shop.pl\"");
private Button enlarge_button = new Button("View Enlargement");
private Button scale_thumbnail = new Button("Scale To Fit");
private Button template = new Button("Template");
private Button thumbnail = new Button("Thumbnail");
private Button fullsize = new Button("Enlargement");
/**
 * A second top-level Frame is created with every store instance. It stays hidden until something
 * shows it.
 */
private Frame steve = new Frame();
/**
 * The text "100" is the initial content. The 5 is the column count, which only sizes the field and
 * does not limit how much can be typed.
 */
private TextField x_boxes = new TextField("100", 5);
private TextField authorize_user_name = new TextField("", 25);
static TextField y_list_box = new TextField("100", 5);
private TextField y_text_box = new TextField("100", 5);
private TextField epdq_name = new TextField("100", 25);
private TextField nochex_email = new TextField("100", 25);
private TextField callback = new TextField("100", 25);
private Choice border_type = new Choice();
private TextField create_rate_text = new TextField("", 16);
private TextField rename_rate_text = new TextField("", 16);
private Choice remove_rate_choice = new Choice();
private Choice rename_rate_choice = new Choice();
private Choice rate_cost_weight_choice = new Choice();
private Choice rate_choice = new Choice();
private Choice basic_advanced_1 = new Choice();
private Choice basic_advanced_2 = new Choice();
    private Button create_rate_button = new Button("New Shipping Rate");
    private Button rename_rate_button = new Button("Rename");
    private Button remove_rate_button = new Button("Remove");
    /**
     * 8 is the number of visible rows, not a capacity. The list scrolls when it holds more.
     */
    private List rates_list = new List(8);
    private List rate_prefix_1 = new List();
    private List rate_prefix_2 = new List();
private TextField staging_server = new TextField("", 25);

    private TextField store_name = new TextField("", 25);
    static TextField x_popup_box = new TextField("100", 5);
    private TextField y_popup_box = new TextField("100", 5);
    private Choice vat_post = new Choice();
    private Choice form_html = new Choice();
    private Choice html_order_form = new Choice();
    private Choice post_order_form = new Choice();
    private Choice fastpay_order_form = new Choice();
private String[] color_names;
private String current_currency = "";
private Button help1 = new Button(" Instructions ");
private Button help2 = new Button(" Instructions ");
private Button help3 = new Button(" Instructions ");
private Button help4 = new Button(" Instructions ");
private Button help5 = new Button(" Instructions ");
private Button help6 = new Button(" Instructions ");
private Button help7 = new Button(" Instructions ");
private Button help9 = new Button(" Instructions ");
    private Button helppro = new Button(" Instructions ");
    private Button help10 = new Button(" Instructions ");
private Button config = new Button(" Online Setup ");
private Choice adv_choice = new Choice();
private Choice screen3 = new Choice();
private Button screen1 = new Button("Home");
private Choice cart_color = new Choice();
/**
 * Declared without initialisers, so these labels and panels stay null until something assigns
 * them.
 */
private Label confirm_label;
private Panel button_panel;
private Label install_label;
private Label copy_label;
private Label method_label;
private Label credit_label;
private Label color_label;
private Label tax_label;
private Label cat_label;
private Label post_label;
private Label cc_label;
private Label pk_label;
private Label pk2_label;
private Label cat_type_label;

    private Label textbox_label = new Label();

    private Label paydes_label;
    private Label pay_label;

/**
 * The AWT arguments are orientation, value, visible amount, minimum and maximum. AWT raises a
 * visible amount of 0 to 1, so the reachable range is 0 to 255 (maximum minus visible), which
 * matches one colour channel. The start colour is 200, 80, 80.
 */
private Scrollbar custom_red = new Scrollbar(Scrollbar.HORIZONTAL, 200, 0 , 0, 256);
private Scrollbar custom_green = new Scrollbar(Scrollbar.HORIZONTAL, 80, 0 , 0, 256);
private Scrollbar custom_blue = new Scrollbar(Scrollbar.HORIZONTAL, 80, 0 , 0, 256);
private Scrollbar vbar3 = new Scrollbar(Scrollbar.VERTICAL);
private Dimension dsize;
private boolean setup_jump = false;
private boolean data_changed = false;

    private TextField error_box = new TextField();

    private TextField labelbox = new TextField();
    /**
     * With only a vertical scrollbar, AWT wraps long lines instead of scrolling sideways. The same
     * applies to post_box.
     */
    private TextArea textbox = new TextArea("", 20, 20, TextArea.SCROLLBARS_VERTICAL_ONLY);

    private TextArea menu1 = new TextArea();

    private TextArea menu2 = new TextArea();

    private TextArea menu3 = new TextArea();

    private TextArea menu4 = new TextArea();

    private TextArea menu5 = new TextArea();

    private TextArea menu6 = new TextArea();

    private TextArea information = new TextArea("", 10, 80);

    private String previous_file;

    /**
     * Taken once, when the frame is built. It does not advance while the program runs.
     */
    private Date day = new Date();

    private Event event;

    private int tests;

    private String e_mail = "";

    private int last_selected = 0;

    private int field_total = 8;

    /**
     * -1 means no column is assigned. It is not a valid array index, so check it before using it
     * to index a record; picture_field starts at 0 instead.
     */
    private int price_field = -1;

    private int picture_field = 0;

    private int weight_field = -1;

    private int scale_field = -1;

    private FileDialog d;

    private int no_of_fields = 8;

    public static String user_dir = "";

    private String file_gif_dir = "";

    private String gif_dir = "";

    private String file_contents;

    private Button load_file = new Button("Load");

    private TextField number = new TextField("1", 2);

    private TextField shipping_field = new TextField("0.00", 6);

    private TextField oname = new TextField("");

    private TextArea oaddress = new TextArea(5, 30);

    private int block = 0;

    private boolean credit = false;

    private boolean taxes = false;

    private boolean post = false;

    private TextField oemail = new TextField("", 20);

    private TextField oerror = new TextField("", 25);

    private TextField otelephone = new TextField("", 20);

    private int max = 8;

    /**
     * -1 means nothing has changed yet. As with the field indexes, check for it before using it as
     * an index.
     */
    private int changed = -1;

    private int sel_start = 1;

    private TextField c_number = new TextField("", 16);

    private String add_to_cart = "Add to Order";

    private String view_cart = "View Order";

    private Button save_button = new Button("Save Items");

    private Button load_button = new Button("Load Records");

    private Button transfer = new Button("Layout");

    private Button end_button = new Button("Click Here to Return to the Shopping Cart");

    private TextArea end_label = new TextArea(20, 80);

    private Button top_return = new Button("PayPal Setup");

    private Button add = new Button("");

    private Button clear = new Button("");

    private Button order = new Button("");

    private Button Return = new Button("");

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

    private Button upload_data = new Button("Upload Data");

    private Button run_explorer = new Button("View Store  ");

    private Button run_explorer_1_b = new Button("View Store  ");

    private Button run_explorer_2 = new Button("View Store");

    private Button run_explorer_3 = new Button("View Store");

    private Button run_explorer_4 = new Button("View Store");

    private Button run_explorer_5 = new Button("View Store");

    private Button run_explorer_6 = new Button("View Store");

    private Button run_explorer_7 = new Button("View Store");

    private Button run_explorer_9 = new Button("View Store");

    private Button run_explorer_pro = new Button("View Store");

    private Button run_explorer_10 = new Button("View Store");

    private boolean view = true;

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

    private Button button_code_offline = new Button("HTML Button Code");

    private Button button_maker = new Button("HTML Button Code");

    private Button online_button_maker = new Button("Online Button Maker 2");

    private Button buy_program = new Button("Buy this program");

    private Button goto_9_from_1 = new Button("PayOffLine");

    private Button goto_pro_from_1 = new Button("PayPalPro");

    private Button goto_1_from_8 = new Button("Return");

    private Button goto_1_from_8_b = new Button("Return");

    private Panel a;

    private Panel order_form;

    private Panel setup_5;

    private Panel setup_6;

    private Panel setup_8;

    private Panel setup_9;

    private Panel setup_pro;

    private Panel control_panel;

    private Panel add_delete_panel;

    private Panel confirm_panel;

    private Panel order_panel;

    private Panel setup_panel;

    private Panel adv_panel;

    private Panel paypal_page_panel;

    private Panel authorize_page_panel;

    /**
     * Panels in a CardLayout are shown one at a time. Each must be added under a name before it
     * can be shown by that name.
     */
    private CardLayout lay;

    // sort field on records
    private int sort_field = 1;

    private String check_out = "";

    private Label a_label;

    private Label b_label;

    private Label c_label;

    private Label d_label;

    private Label e_label;

    private Label f_label;

    private Label g_label;

    private Label h_label;

    private Label i_label;

    private Label j_label;

    private Label k_label;

    private Label l_label;

    private double total = 0.0;

    private double total_weight = 0.0;

    private List words = new List();

    private List sentence = new List();

    private Choice currency = new Choice();

    private Choice auth_mode = new Choice();

    private Choice epdq_auth_mode = new Choice();

    private Choice short_cur = new Choice();

    private Choice weight_symbol = new Choice();

    private String protocol = "FILE";

    private Choice cat_type = new Choice();

    private Choice hide_cats = new Choice();

    private Choice screen_type = new Choice();

    private Choice expand = new Choice();

    private Choice show_hide_qty = new Choice();

    private Choice vertical_catagories = new Choice();

    private Choice sort_items = new Choice();

    private Button sort_button = new Button("Sort");

    private Choice credit_type = new Choice();

    private Choice shipping = new Choice();

    private Choice postage = new Choice();

    private Choice cats = new Choice();

    private Choice month = new Choice();

    private Choice year = new Choice();

    private Choice tax = new Choice();

    private String line222;

    private TextArea post_box = new TextArea("", 6, 64, TextArea.SCROLLBARS_VERTICAL_ONLY);

    private TextField adv_text = new TextField("",25);

    private TextField adv_text2 = new TextField("", 25);

    private TextField adv_text3 = new TextField("", 25);

    /**
     * Holds only commas, so every value is empty. If it is split with String.split(","), trailing
     * empty strings are dropped and the result is an empty array. A limit of -1 keeps one empty
     * entry per slot, which is one more than the comma count.
     */
    private String paypal_params = ",,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,";

    private Label space = new Label("");

    private Label space_2 = new Label("");

    private TextArea test_box = new TextArea("", 25, 6);

    static TextArea ftp_box = new TextArea("", 25, 6);

    private TextField catagory = new TextField("", 30);

    private TextField tax_rates = new TextField("", 30);

    private TextField email_address = new TextField("", 25);

    private TextField perl_address = new TextField("", 25);

    private TextField cgi_save_dir = new TextField("", 25);

    private TextField cc_field = new TextField("", 30);

    private TextField pk_field = new TextField("", 10);

    private TextField options = new TextField("", 30);

    private TextField script_address = new TextField("", 25);

    private TextField graphic_dir = new TextField("", 25);

    private TextField ftp_address = new TextField("", 30);

    private TextField ftp_user = new TextField("", 30);

    private TextField ftp_pass = new TextField("", 30);

    private TextField ftp_dir = new TextField("", 30);

    private Choice method_drop = new Choice();

    private Checkbox authorize_checkbox = new Checkbox("");

    private Checkbox standard_checkbox = new Checkbox("");

    private Checkbox post_checkbox = new Checkbox("");

    private Checkbox fastpay_checkbox = new Checkbox("");

    private Checkbox worldpay_checkbox = new Checkbox("");

    private Checkbox nochex_checkbox = new Checkbox("");

    private Checkbox payoffline_checkbox = new Checkbox("");

    private Checkbox epdq_checkbox = new Checkbox("");

    private Checkbox protx_checkbox = new Checkbox("");

    private Checkbox pay_checkbox = new Checkbox("");

    private Checkbox google_checkbox =  new Checkbox("");

    private Checkbox express_checkbox =  new Checkbox("");
private Checkbox authorize_x_type_checkbox = new Checkbox("");

private Checkbox aim_check_checkbox = new Checkbox("");

private Checkbox fargo_cc_checkbox = new Checkbox("");

private Checkbox fargo_check_checkbox = new Checkbox("");

private Checkbox pro_checkbox = new Checkbox("");

    private Checkbox pro_uk_checkbox =  new Checkbox("");

private Checkbox aim_checkbox = new Checkbox("");

private Choice worldpay_drop = new Choice();

    private Choice barclay_drop = new Choice();

    private Choice epdq_drop = new Choice();

    private Choice nochex_drop = new Choice();

private Choice payoffline_drop = new Choice();
private Choice authorize_x_type_drop = new Choice();

private Choice authorize_url_drop = new Choice();

private Choice aim_check_drop = new Choice();

private Choice fargo_cc_drop = new Choice();

private Choice fargo_check_drop = new Choice();

private Choice protx_drop = new Choice();
private Choice pay_drop = new Choice();

private Choice google_drop = new Choice();

private Choice express_drop = new Choice();

private Choice pro_drop = new Choice();

    private Choice pro_uk_drop = new Choice();

private Choice aim_drop = new Choice();
private Choice fastpay_drop = new Choice();

private Choice image_pos = new Choice();

private Choice[] menu_array = new Choice[6];

private Choice alt_drop = new Choice();

private Choice secure_server_drop = new Choice();

private Choice test_drop = new Choice();

/**
 * color_array, color_text and color_label_array are all 9 long. If one is resized, the others must
 * match or an index loop over one overruns another.
 */
private Choice[] color_array = new Choice[9];

private TextField[] color_text = new TextField[9];

private Label[] color_label_array = new Label[9];

private Button ftp = new Button("Upload");
private Button save_setup = new Button("Save \"shop.html\"");
private Button save_adv = new Button("Save shop.html");
private Button save_setup4 = new Button("Save shop.html");
private Button return_to_front = new Button("Home");
private Button return_from_adv = new Button("PayPal Setup");
private Label script_label;
private Label email_label;
private Label perl_label;
private Label mail_label;
private Label cgi_label;
private Font font;
private Font shopfont;

private TextArea order_details;

private TextField tf = new TextField("",60);

private CheckboxGroup g;

    private CheckboxGroup gg;

private String rec1, rec2, temp, temp2;
private Button save, new_record, delete_record, setup_button, yes, no;
private Checkbox[] check, dollar_or_percent;

    /**
     * Static and null until an array is assigned; every store window sees the same array, so
     * replacing it affects all of them.
     */
    static TextField[] field ;

    private     TextField[] label;

private Color[] colors;
private String header = "", method = "email";
private String shop_name = "shop.html";
private boolean adjust = false;
private String post_values = "";
private FTPDemo ftpdemo;
private Choice shop_type = new Choice();
private boolean use_shipping_weight = false;
private boolean show_weights = false;
/**
 * Holds HTML entities. It reads correctly only in HTML output; placed in a plain AWT label it
 * shows the entity text literally.
 */
private String shipping_weight = "Po &amp; Pk. &pound;";
String setup1_name = "Home";
String setup2_name = "Online Setup";
String setup3_name = "Payments";
String setup4_name = "Upload";
String setup5_name = "Layout";
/**
 * Opening tags only. Each needs a matching </font> wherever it is emitted.
 */
String table_font = "<font face='Arial' size='3'>";
/**
 * Deliberately left open after the '#'. Whatever follows must supply the hex colour, the closing
 * quote and the '>' before any text, or the tag is malformed.
 */
String item_font = "<font size='3' color='#";
/**
 * A complete input tag whose quantity defaults to 1; the name 'qty' is what a submitted form will
 * carry.
 */
String qty_font = "<input type='text' name='qty' size='3' value='1'>";
private picture pic;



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
      screen_type.add("Store C");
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
               CategoryName in = new CategoryName("");
               NewCategoryDialog pd = new NewCategoryDialog(this, in);
               pd.show();
               break;
            }
         }


         /*
          *   If no categories are listed then run the new category dialog
          */
      } else {
         CategoryName in = new CategoryName("");
         NewCategoryDialog pd = new NewCategoryDialog(this, in);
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

//-----------------------------------------------------------------------------

  /**
   ** sorts the categories into order
   *
  */

    private void cats_sort_2()
    {
        int size=cats.countItems(),n,i,j=0;
        String sel = cats.getSelectedItem();

        double d1=0,d2=0;
        String s1="",s2="";
        int smallest = 0;

        // Only lists of three or more are reordered, so two entries keep the order they were added
        // in.
        if(size>2)
        {
            Choice temp_cats = new Choice();
            for(n=0;n<cats.countItems();n++)
            {
               temp_cats.add(cats.getItem(n));
            }
            temp_cats.select(sel);

            for(i=0;i<size-1;i++)
            {
                smallest = i;
                s1 = temp_cats.getItem(i);

                for(j=i+1;j<size;j++)
                {
                    s2 =  temp_cats.getItem(j);
                    // Numbers are compared only when s1 has no upper-case letters and both names
                    // parse as doubles, so "9" sorts before "10"; any other pair is compared as
                    // text ignoring case.
                    if(s1.toLowerCase().equals(s1))
                    {
                        try
                        {
                            d1 = Double.parseDouble(s1);
                            d2 = Double.parseDouble(s2);
                            if(d1>d2)
                            {
                                smallest = j;
                                s1 = s2;
                            }
                        }
                        catch(java.lang.NumberFormatException e)
                        {
                            if(s1.toLowerCase().compareTo(s2.toLowerCase()) > 0)
                            {
                                smallest = j;
                                s1 = s2;
                            }
                        }
                    }
                    else
                    {
                        if(s1.toLowerCase().compareTo(s2.toLowerCase()) > 0)
                        {
                            smallest = j;
                            s1 = s2;
                        }
                    }

                }

                if(i!=smallest)
                {
                    temp = temp_cats.getItem(i);
                    // Swaps items i and smallest by inserting and then removing the shifted entry,
                    // because a Choice cannot replace an item in place; smallest is always greater
                    // than i, so inserting at i leaves the later positions unchanged.
                    temp_cats.insert(temp_cats.getItem(smallest),i);
                    temp_cats.remove(i+1);
                    temp_cats.insert(temp,smallest);
                    temp_cats.remove(smallest+1);
                }
            }
            cats.removeAll();
            cats.hide();
            for(n=0;n<temp_cats.countItems();n++)
            {
                cats.add(temp_cats.getItem(n));
            }
            cats.show();
            // The positions have changed, so the selection is restored by name; if two entries
            // share a name, the first one wins.
            temp_cats.select(sel);
            cats.select(temp_cats.getSelectedIndex());
        }
    }

//-----------------------------------------------------------------------------

    public static void main(String[] args)
    {
        Frame f = new store();
        f.setTitle("Shopping Cart Setup Program");
        // Once a text field has had the focus, the frame gets only new-style window events, so
        // the close is handed to handleEvent as the old WINDOW_DESTROY.
        f.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent e) {
                f.handleEvent(new Event(f, Event.WINDOW_DESTROY, null));
            }
        });
        screen_size = new Dimension(Toolkit.getDefaultToolkit().getScreenSize());
        if(screen_size.width>1023)
        {
            f.resize(890,770);
        }
        else
        {
            f.resize(890,654);
        }
        f.show();
    }

//-----------------------------------------------------------------------------

    /**
     ** reads the category data from file
    */

    private boolean get_data(String file_name)
    {
        // The callers pass the bare category name; for example "Hats" becomes "Hats.html".
        file_name += cat_ext;

        if(file_name.equals("default.txt"))
        {
            file_name = "default.ssc";
        }

        if(file_name.equals("Example_Category.html"))
        {
            File f = new File(user_dir + file_name);
            if(f.exists())
            {
                // file exists
            }
            else
            {
                file_name = "example.org";
            }
        }

        String output = "";

        try
        {
            DataInputStream is = new DataInputStream(new FileInputStream(user_dir + file_name));

            String line = "";
            String line1 = "new|new|record||||||||||||||";

            // Skips every line up to the header line containing "|v3-ssc"; if no line has it, the
            // stream is used up and no records load.
            while((line1 = is.readLine())!=null && line1.indexOf("|v3-ssc")==-1) {}


            if(line1==null)
            {
                line1 = "Item|ID|GBP \u00a3|Weight|Thumbnail|Resize|Picture Size|Frame Color| ||Full Size|Description|||v3-ssc";
            }
            // Strips "<!--" and "-->" wrappers, repeating for nested ones, so a header hidden in
            // an HTML comment still splits on '|'.
            while(line1.trim().indexOf("<!--")==0)
            {
                line1 = line1.substring(4);
            }
            while(line1.trim().endsWith("-->"))
            {
                line1 = line1.substring(0,line1.length()-3);
            }
            header = line1;

            // Records end at end of file, at a line that is only "-->", or at a line containing
            // "<!--SSC-3-End-->".
            while(((line1 = is.readLine()) != null) && line1.trim().compareTo("-->")!=0 && line1.trim().indexOf("<!--SSC-3-End-->")==-1)
            {
                if((line1.trim().equals("")) || (line1.indexOf('|')==-1))
                {
                    continue;
                }
                while(line1.trim().indexOf("<!--")==0)
                {
                    line1 = line1.substring(4);
                }
                while(line1.trim().endsWith("-->"))
                {
                    line1 = line1.substring(0,line1.length()-3);
                }
                line = line1;
                // The appended '|' ends the last field, so f_value can find it.
                line1 += "|";
                // Adds the record only when its first field is non-empty, because a line starting
                // with '|' gives 0 here.
                if(line1.indexOf('|')>0)
                {
                     line1 = line1.replace('\u00ac','\u20ac');
                     sentence.addItem(line1);
                }
            }
            while(((line1 = is.readLine()) != null)) {}

            is.close();
            // One blank label per record keeps words and sentence the same length; the real labels
            // come from sort.
            for(int n=0;n<sentence.countItems();n++)
            {
                words.addItem("");
            }
            // An empty file still gets one "New_Item" record, so index 0 is always a valid
            // selection afterwards.
            if(sentence.countItems()<1)
            {
                String recc = "New_Item||||||||||||||||||||";
                words.addItem("New_Item",0);
                sentence.addItem(recc,0);
            }
            words.select(0);
            previous_file = "default.ssc";
            return true;
        }
        catch (Exception e)
        {
            String error = "" + e;
            tf.setText(error);
            return false;
        }
    }

//-----------------------------------------------------------------------------

    /*
     ** refill the text fields and images
    */

    private void refill(String dir, String file_name)
    {
        if(file_name.equals("Example_Category.html"))
        {
            File f = new File(user_dir + file_name);
            if(f.exists())
            {
                // file exists
            }
            else
            {
                file_name = "example.org";
            }
        }

        if(file_name.equals("default.txt"))
        {
            file_name = "default.ssc";
        }

        words.addItem("",0);
        words.delItem(0);
        words.setMultipleSelections(true);
        words.hide();

        words.clear();
        sentence.clear();

        String output = "";

        try
        {
            // Unlike get_data, this reads dir plus the full file name, so callers must include the
            // extension.
            DataInputStream is = new DataInputStream(new FileInputStream(dir + file_name));

            String line = "";
            String line1 = "new|new|record||||||||";

            while((line1 = is.readLine())!=null && line1.indexOf("|v3-ssc")==-1) {}

            if(line1==null)
            {
                line1 = "Item|ID|GBP \u00a3|Weight|Thumbnail|Resize||| ||Full Size|Description|||v3-ssc";
            }
            while(line1.trim().indexOf("<!--")==0)
            {
                line1 = line1.substring(4);
            }
            while(line1.trim().endsWith("-->"))
            {
                line1 = line1.substring(0,line1.length()-3);
            }
            header = line1;

            while(((line1 = is.readLine()) != null) && line1.trim().compareTo("-->")!=0 && line1.trim().indexOf("<!--SSC-3-End-->")==-1)
            {
                if((line1.trim().equals("")) || (line1.indexOf('|')==-1))
                {
                    continue;
                }
                while(line1.trim().indexOf("<!--")==0)
                {
                    line1 = line1.substring(4);
                }
                while(line1.trim().endsWith("-->"))
                {
                    line1 = line1.substring(0,line1.length()-3);
                }
                line = line1;
                line1 += "|";
                if(line1.indexOf('|')>0)
                {
                     line1 = line1.replace('\u00ac','\u20ac');
                     sentence.addItem(line1);
                }
            }
            is.close();
            for(int n=0;n<sentence.countItems();n++)
            {
                words.addItem("");
            }
            if(sentence.countItems()<1)
            {
                String recc = "New_Item||||||||||||||||||||";
                words.addItem("New_Item",0);
                sentence.addItem(recc,0);
            }
            words.addItem("",0);
            words.delItem(0);
            words.setMultipleSelections(false);
            words.show();

            // The trailing '|' lets f_value return the last header column.
            header = header + "|";

            String test_header = header + "end|";
            String test = "";
            boolean ttt = true;
            int n = -1;
            // This stops because "end" is appended to the copy of the header; n ends as the number
            // of header columns.
            while (ttt)
            {
                n++;
                test = f_value(test_header,n+1);
                if(test.equals("end")) ttt = false;
            }
            // The column count is fixed at 14, so field and label must each hold at least 14
            // entries.
            no_of_fields = 14;
            for(n=0;n<no_of_fields;n++)
            {
                label[n].setText(f_value(header,n+1));
            }


            // These are fixed zero-based indexes into field and label, whatever the header says.
            price_field = 2;
            weight_field = 3;
            picture_field = 4;
            scale_field = 5;

            label[4].setText("Picture");
            label[5].setText("Resize");

            // A header's own weight label is kept only if it contains "WEIGHT" in any case.
            if(label[3].getText().toUpperCase().indexOf("WEIGHT")==-1)
            {
                label[3].setText("Weight");
            }
            words.select(0);

            sort(1);

        }
        catch (MalformedURLException e)
        {
            String error = "" + e;
        }
        catch (IOException e)
        {
            String error = "" + e;
        }
    }

//-----------------------------------------------------------------------------

    /*
     ** get a specific field from the record
    */

    private String get_field(int n)
    {
        // n is 1-based; if nothing is selected, record 0 is selected and used.
        int place = get_selected();
        String record = sentence.getItem(place);

        return f_value(record,n);
    }

//============================================================================


     /*
     **  formats a number with two decimal places
     */

    private String pounds(double cash)
    {
        String scash = "";

        long nn;

        // Rounds to three decimals and then cuts to two, so 1.2345 becomes 1.235 and then "1.23",
        // and 2.5 becomes "2.50".
        nn = Math.round(cash * 1000);
        cash = nn;
        cash /= 1000;

        scash = Double.toString(cash);

        int n = scash.indexOf(".",0);
        if (n==-1)
        {
            scash = scash + ".00";
        }
        else
        {
            scash += "000";
            scash = scash.substring(0,scash.indexOf(".",0)+3);
        }
        return scash;
    }

//-----------------------------------------------------------------------------



    public void processResult(Dialog source, Object result)
    {
        if(source instanceof NewCategoryDialog) {
            CategoryName info = (CategoryName)result;
            info.name = convert_quotes(info.name).trim();
            if (info.name.length() > 0)
            {
                // The length checks stop a name of just ".html" or ".htm" from becoming empty.
                if(info.name.endsWith(".html") && info.name.length()>5)
                {
	                info.name = info.name.substring(0,info.name.length()-5);
                }
                if(info.name.endsWith(".htm") && info.name.length()>4)
                {
	                info.name = info.name.substring(0,info.name.length()-4);
                }

                // Spaces become underscores, both in the category list and in the file name.
                cats.add(info.name.replace(' ','_'));
                cats.select(cats.countItems()-1);
                if(cats.getItemCount()>0)
                {
                    cats_sort_2();
                }

                File f = new File(user_dir + info.name.trim().replace(' ','_') + cat_ext);
                // An existing file is loaded; otherwise the default template is loaded and saved
                // under the new name.
                if(f.exists())
                {
                    refill(user_dir,info.name.trim().replace(' ','_') + cat_ext);
                    label[price_field].setText(g_value(current_currency,2) + " " + g_value(current_currency,3));
                }
                else
                {
                    refill(user_dir,"default.ssc");
                    label[price_field].setText(g_value(currency.getSelectedItem(),2) + " " + g_value(currency.getSelectedItem(),3));
                    save_file(info.name.trim());
                }

                previous_file = info.name.replace(' ','_') + cat_ext;

                if(cats.countItems()>0)
                {
                    // The categories are joined with commas, for example "Hats,Shoes".
                    String new_cats = cats.getItem(0);
                    for(int n=1;n<cats.countItems();n++)
                    {
                        new_cats = new_cats + "," + cats.getItem(n);
                    }
                    catagory.setText(new_cats);
                    setup_jump = true;
                    save_setup_files();
                }
            }
        }
        if(source instanceof RenameDialog) {
            CategoryName  info = (CategoryName)result;
            if (info.name.length() > 0)
            {
                info.name = convert_quotes(info.name).trim();
                if(info.name.endsWith(".html") && info.name.length()>5)
                {
	                info.name = info.name.substring(0,info.name.length()-5);
                }
                if(info.name.endsWith(".htm") && info.name.length()>4)
                {
	                info.name = info.name.substring(0,info.name.length()-4);
                }

                // The current records are saved under the new name before the list changes. The
                // remove comes before the add so that the selected index still points at the old
                // name.
                save_file(info.name.trim());
                cats.remove(cats.getSelectedIndex());
                cats.add(info.name.replace(' ','_'));
                cats.select(cats.countItems()-1);
                cats_sort_2();
                previous_file = info.name.replace(' ','_') + cat_ext;
                if(cats.countItems()>0)
                {
                    String new_cats = cats.getItem(0);
                    for(int n=1;n<cats.countItems();n++)
                    {
                        new_cats += "," + cats.getItem(n);
                    }
                    catagory.setText(new_cats);
                    setup_jump = true;
                    save_setup_files();
                }
            }
        }
    }

//-----------------------------------------------------------------------------
//-----------------------------------------------------------------------------

    /*
     **  adds a new blank record to the list
     */

    private void ad_new_record()
    {
        String recc="";

        field[0].setText("New_Item");
        rec1 = field[0].getText();

        recc = rec1 + "||||||||||||||||||||||";
        font = new Font("Helvetica",Font.BOLD, 12);
        words.setFont(font);

        // The new record goes at the top for the second sort option and at the end otherwise, at
        // the same index in both lists.
        if(sort_items.getSelectedIndex()==1)
        {
            words.addItem(rec1,0);
            sentence.addItem(recc,0);
            words.select(0);
        }
        else
        {
            words.addItem(rec1);            // add new record
            sentence.addItem(recc);
            words.select(words.getItemCount()-1);
        }

        display_fields();
        field[1].selectAll();
    }

//-----------------------------------------------------------------------------

    private String get_sentence(int sel_rec)
    {
        return sentence.getItem(sel_rec);
    }

//-----------------------------------------------------------------------------

    /**
     ** sorts the list into order
     *
    */

    private void sort(int field1)
    {
        int size = sentence.countItems(),nn,i,j=0;
        sort_field = field1;
        String place_holder = "";
        int sel,a;

        sel=get_selected();
        if(sel>=0)
        {
            place_holder = sentence.getItem(sel);
        }
        List fast_sort = new List();
        // The blank seed item ends up after the size keys inserted at 0 to size-1, so the keys
        // line up with the indexes in sentence.
        fast_sort.addItem("");

        double d1=0,d2=0;
        String s1="",s2="";
        int smallest = 0;
        int yy,zz=0;

        if(size>2)
        {
            // Records are reordered only for the second sort option and three or more records;
            // otherwise only the labels are rebuilt.
            if(sort_items.getSelectedIndex()==1)
            {
                for(int k=0; k<size; k++)
                {
                    s2 = sentence.getItem(k);
                    // Extracts the 1-based field1 of each record, upper-cased and trimmed, as its
                    // sort key; the upper-casing means only keys with no letters reach the numeric
                    // test.
                    s1 = s2 + "|";
                    zz = 0;

                    for(nn=1;nn<field1;nn++)
                    {
                        zz = s1.indexOf('|',zz) + 1;
                    }
                    yy = s1.indexOf('|',zz);
                    s2 = s1.substring(zz,yy);
                    s1 = s2.toUpperCase();
                    s2 = s1.trim();
                    fast_sort.addItem(s2,k);
                }

                for(i=0;i<size-1;i++)
                {
                    smallest = i;
                    s1 = fast_sort.getItem(i);
                    for(j=i+1;j<size;j++)
                    {
                        s2 =  fast_sort.getItem(j);
                        if(s1.toLowerCase().equals(s1))
                        {
                            try
                            {
                                d1 = Double.parseDouble(s1);
                                d2 = Double.parseDouble(s2);
                                if(d1>d2)
                                {
                                    smallest = j;
                                    s1 = s2;
                                }
                            }
                            catch(java.lang.NumberFormatException e)
                            {
                                if(s1.compareTo(s2) > 0)
                                {
                                    smallest = j;
                                    s1 = s2;
                                }
                            }
                        }
                        else
                        {
                            if(s1.compareTo(s2) > 0)
                            {
                                smallest = j;
                                s1 = s2;
                            }
                        }
                    }
                    if(i!=smallest)
                    {
                        temp = sentence.getItem(i);
                        sentence.replaceItem(sentence.getItem(smallest),i);
                        sentence.replaceItem(temp,smallest);

                        temp = fast_sort.getItem(i);
                        fast_sort.replaceItem(temp,smallest);
                    }
                }
            }
        }

        if(size>1)
        {
            words.select(size-1);
        }
        if(size==1)
        {
            words.select(0);
        }
        words.addItem("",0);
        words.delItem(0);
        words.setMultipleSelections(true);
        words.hide();
        int aa,bb;
        if(field1 == 1)
        {
            for(a=0;a<size;a++)
            {
                aa = field1;
                words.replaceItem(f_value(sentence.getItem(a),aa),a);
            }
        }
        else
        {
            // Labels other than the name show the sort field first, for example "4.99 Hats".
            for(a=0;a<size;a++)
            {
                aa = field1;
                bb = 1;
                words.replaceItem(f_value(sentence.getItem(a),aa) + " " + f_value(sentence.getItem(a),bb),a);
            }
        }
        words.setMultipleSelections(false);
        words.show();
        words.addItem("",0);
        words.delItem(0);
        if(words.getSelectedIndex() != -1)
        {
            words.deselect(words.getSelectedIndex());
        }


        // The previous record is found again by its full text; with duplicate records the last
        // match is selected.
        if(sel>=0)
        {
            for(a=0;a<size;a++)
            {
                if(place_holder.equals(sentence.getItem(a)))
                {
                    set_selected(a);
                }
            }
        }
        display_fields();
        words.makeVisible(words.getSelectedIndex());
    }

//-----------------------------------------------------------------------------

    /*
     ** displays all the record for the selected image
    */

    private void display_fields()
    {
        String hold = "";

        field[0].setText(get_field(1));
        for(int n=1; n<no_of_fields; n++)
        {
            field[n].setText(get_field(n+1));
        }

        // Field 5 holds up to six quantity,price pairs separated by commas; the padding turns
        // missing pairs into "", so "10,1.50,50,1.20" fills only the first two rows.
        String discount = field[5].getText()+",,,,,,,,,,,,,,,,";
        discount_qty[0].setText(g_value(discount,1));
        discount_price[0].setText(g_value(discount,2));
        discount_qty[1].setText(g_value(discount,3));
        discount_price[1].setText(g_value(discount,4));
        discount_qty[2].setText(g_value(discount,5));
        discount_price[2].setText(g_value(discount,6));
        discount_qty[3].setText(g_value(discount,7));
        discount_price[3].setText(g_value(discount,8));
        discount_qty[4].setText(g_value(discount,9));
        discount_price[4].setText(g_value(discount,10));
        discount_qty[5].setText(g_value(discount,11));
        discount_price[5].setText(g_value(discount,12));

        // Menu text comes from fields 6 to 9, 12 and 13, with one option per comma shown on its
        // own line.
        String menu_text_1 = field[6].getText();
        String menu_text_2 = field[7].getText();
        String menu_text_3 = field[8].getText();
        String menu_text_4 = field[9].getText();
        String menu_text_5 = field[12].getText();
        String menu_text_6 = field[13].getText();

        menu_text_1 = menu_text_1.replace(',','\n');
        menu1.setText(menu_text_1);

        menu_text_2 = menu_text_2.replace(',','\n');
        menu2.setText(menu_text_2);

        menu_text_3 = menu_text_3.replace(',','\n');
        menu3.setText(menu_text_3);

        menu_text_4 = menu_text_4.replace(',','\n');
        menu4.setText(menu_text_4);

        menu_text_5 = menu_text_5.replace(',','\n');
        menu5.setText(menu_text_5);

        menu_text_6 = menu_text_6.replace(',','\n');
        menu6.setText(menu_text_6);

        // Record field 12 is field[11], the description text.
        String aaa = get_field(12);

        aaa = aaa.replace('\u00b6',' ');        // return key substitute
        aaa = aaa.replace('\u00a7','\n');        // line feed substitute

        textbox.setText(hold + aaa);
        if(protocol.equals("FILE"))
        {
            gif_dir = file_gif_dir;
        }
        pic.xx=0;
        pic.yy=0;
        // Both pictures are loaded relative to gif_dir, which is switched to file_gif_dir when the
        // protocol is FILE.
        pic.draw_picture(gif_dir + field[picture_field].getText(),gif_dir + field[10].getText(),protocol);

        if(field[0].getText().trim().equals("New_Item"))
        {
            field[0].requestFocus();
            field[0].selectAll();
        }
    }

//-----------------------------------------------------------------------------


    /**
     ** returns the index of the selected item in the list,
     * selecting the first item when none is selected
     */


    private int get_selected()
    {
        int num = words.getSelectedIndex();
        if(num==-1)
        {
            num = 0;
            words.select(0);
        }
        return num;
    }

//-----------------------------------------------------------------------------

    private void set_selected(int num)
    {
        words.select(num);
    }

//-----------------------------------------------------------------------------

    private String process_weight()
    {
        // Later tests win when several match, and the result is empty when none do; the space in "
        // g" keeps "kg" from matching it.
        String short_weight="";

        if(weight_symbol.getSelectedItem().indexOf("kg")>=0)
        {
            short_weight="kg";
        }

        if(weight_symbol.getSelectedItem().indexOf("lb")>=0)
        {
            short_weight="lb";
        }

        if(weight_symbol.getSelectedItem().indexOf("oz")>=0)
        {
            short_weight="oz";
        }

        if(weight_symbol.getSelectedItem().indexOf(" g")>=0)
        {
            short_weight="g";
        }
        return short_weight;
    }

//-----------------------------------------------------------------------------

    private String f_value(String rec, int field)
    {
        int zz=0,yy,nn;
        // Fields are 1-based, and field 0 also gives the first field; the padding makes up to 11
        // fields past the last return "". For example, f_value("a|b|c",2) gives "b".
        rec+= "||||||||||||";
        for(nn=1;nn<field;nn++)
        {
            zz = rec.indexOf('|',zz) + 1;
        }
        yy = rec.indexOf('|',zz);
        rec = rec.substring(zz,yy);
        return rec;
    }

//-----------------------------------------------------------------------------

    private String h_value(String rec, int field)
    {
        int zz=0,yy,nn;
        // Same as f_value but for '/'; up to 11 fields past the last return "".
        rec+= "////////////";
        for(nn=1;nn<field;nn++)
        {
            zz = rec.indexOf('/',zz) + 1;
        }
        yy = rec.indexOf('/',zz);
        rec = rec.substring(zz,yy);
        return rec;
    }

//-----------------------------------------------------------------------------

    private String g_value(String rec, int field)
    {
        int zz=0,yy,nn;
        // Same as f_value but for commas; up to 8 fields past the last return "".
        rec+= ",,,,,,,,,";
        for(nn=1;nn<field;nn++)
        {
            zz = rec.indexOf(',',zz) + 1;
        }
        yy = rec.indexOf(',',zz);
        rec = rec.substring(zz,yy);
        return rec;
    }

//-----------------------------------------------------------------------------

    private String path_value(String rec, int field)
    {
        String x = System.getProperty("path.separator");

        int zz=0,yy,nn;
        rec+= x+x+x+x+x+x+x+x+x;
        for(nn=1;nn<field;nn++)
        {
            // The +1 steps over the separator, which assumes it is one character long, as ':' and
            // ';' are.
            zz = rec.indexOf(x,zz) + 1;
        }
        yy = rec.indexOf(x,zz);
        rec = rec.substring(zz,yy);
        return rec;
    }

//-----------------------------------------------------------------------------

    private String line_value(String rec, int field)
    {
        int zz=0,yy,nn;
        // Same as f_value but for lines; up to 8 lines past the last return "".
        rec+= "\n\n\n\n\n\n\n\n\n";

        for(nn=1;nn<field;nn++)
        {
            zz = rec.indexOf('\n',zz) + 1;
        }
        yy = rec.indexOf('\n',zz);
        rec = rec.substring(zz,yy);
        return rec;
    }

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
					// Once the trimmed text is six characters long, only backspace and delete
					// get through; returning true consumes the key.
					if (e.target == color_text[n] && (color_text[n].getText().trim().length() > 5
					 && key != Event.BACK_SPACE) && key != Event.DELETE)
						return true;

					// Lets through codes 46–57, a–f, A–F, backspace, Enter and delete; every other
					// key is consumed.
					if (e.target == color_text[n] && (key < 46 || key > 57)
					 && (key < 97 || key > 102)
					 && (key < 65 || key > 70) && key != Event.BACK_SPACE && key != Event.ENTER && key != Event.DELETE)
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
						if ((key < 46 || key > 57) && key != Event.BACK_SPACE && key != Event.ENTER && key != 46)
							return true;
					}
			}

			// field must be set, with at least four entries, before any key press, or this throws.
			if (e.target == field[2] || e.target == x_boxes ||
			 e.target == base_shipping || e.target == extra_shipping ||
			 e.target == handling || e.target == y_list_box ||
			 e.target == y_text_box || e.target == x_popup_box ||
			 e.target == y_popup_box) {
				if ((key < 46 || key > 57) && key != Event.BACK_SPACE && key != Event.ENTER && key != 46)
					return true;
			}

			if (e.target == field[3]) {
				if ((key < 46 || key > 57) && key != Event.BACK_SPACE && key != Event.ENTER && key != 46)
					return true;
			}

			// Enter in field[0]..field[4] moves focus to the next field, so field needs at least
			// six entries.
			if (key == Event.ENTER) {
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
				CategoryName in = new CategoryName("");
				NewCategoryDialog pd = new NewCategoryDialog(this, in);
				pd.show();
				return true;
			}

			if (arg.equals("Rename current category")) {
				CategoryName in = new CategoryName("");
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

    /**
     * One dispatcher for every event. Most branches do not return, so one event can pass several
     * checks. Branches that return early skip the shared steps near the end: the display refresh,
     * the save_ftp_info flush and the colour text.
     */
    @Override
    public boolean handleEvent(Event evt) {

        // On close, the current category and the setup are saved before exit. The join needs at
        // least one item in cats, as getItem(0) throws on an empty Choice.
        if (evt.id == Event.WINDOW_DESTROY) {
            System.out.println("System exit");
            setup_jump = true;
            save_file(cats.getSelectedItem());

            String new_cats = cats.getItem(0);

            for (int nn = 1; nn < cats.countItems(); nn++)
                new_cats = new_cats + "," + cats.getItem(nn);
            catagory.setText(new_cats);

            save_setup_files();
            System.exit(0);
            return super.handleEvent(evt);
        }

        event = evt;

        // words and sentence are parallel: row q of words is the display text for record q of
        // sentence. Both are swapped together so each pair stays aligned. The bound q < count - 1
        // needs a row below; with 3 rows, row 2 does not move.
        if (event.target == down_arrow && event.id == Event.ACTION_EVENT) {
            int q = 0;
            q = words.getSelectedIndex();
            if (q > -1 && q < words.countItems() - 1) {

                String temp_word = words.getSelectedItem();
                String temp_sentence = sentence.getItem(q);

                sentence.replaceItem(sentence.getItem(q + 1), q);
                words.replaceItem(words.getItem(q + 1), q);
                sentence.replaceItem(temp_sentence, q + 1);
                words.replaceItem(temp_word, q + 1);
                // Single selection is set before select so the moved row ends up as the only one
                // highlighted.
                words.setMultipleSelections(false);
                words.select(q + 1);

            }
            return super.handleEvent(evt);
        }
        if (event.target == up_arrow && event.id == Event.ACTION_EVENT) {
            int q = 0;
            q = words.getSelectedIndex();
            // Row 0 has nothing above it, so q must be at least 1.
            if (q > 0 && q < words.countItems()) {

                String temp_word = words.getSelectedItem();
                String temp_sentence = sentence.getItem(q);

                sentence.replaceItem(sentence.getItem(q - 1), q);
                words.replaceItem(words.getItem(q - 1), q);
                sentence.replaceItem(temp_sentence, q - 1);
                words.replaceItem(temp_word, q - 1);
                words.setMultipleSelections(false);
                words.select(q - 1);

            }
            return super.handleEvent(evt);
        }

        // Pointer movement does not end a textbox edit, but any other event aimed elsewhere does.
        if (event.target != textbox && event.id != Event.MOUSE_MOVE && event.id != Event.MOUSE_ENTER
                && event.id != Event.MOUSE_EXIT)
            textbox_focus = false;
        // The text goes to the record captured at GOT_FOCUS
        // (last_selected), not to the current selection, so a list click that moved the selection
        // first does not send it to another item. Some row must still be selected.
        if (event.id == Event.LOST_FOCUS && event.target == textbox && textbox_focus) {
            if (words.getSelectedIndex() > -1) {
                String text = textbox.getText();

                // CR becomes a space and LF becomes '§' so the description stays on one line of
                // the record.
                text = text.replace('\r', ' ');
                text = text.replace('\n', '§');
                field[11].setText(text);

                String record = "";
                // A record is each field's text followed by '|', for fields 0 to no_of_fields - 1.
                // A '|' typed into a field becomes a space so it cannot split the record. Fields
                // "Hat" and "12" give "Hat|12|". field[11] reaches the record only when
                // no_of_fields is at least 12.
                for (int k = 0; k < no_of_fields; k++) {
                    record = record + field[k].getText().replace('|', ' ')
                            + "|";
                }
                sentence.replaceItem(record, last_selected);

            }
            textbox_focus = false;
        }
        // This remembers which record is being edited.
        if (event.id == Event.GOT_FOCUS && event.target == textbox) {
            last_selected = words.getSelectedIndex();
            textbox_focus = true;
        }

        if (event.target == rates_list && event.id == Event.LIST_SELECT) {
            // Runs while the band fields still hold the rate shown until now; they are cleared
            // just after.
            save_postage_rates();
            for (int n = 0; n < no_of_post_bands; n++) {
                post_band_adv[n].setText("");
                post_value_adv[n].setText("");
            }
            list_position = rates_list.getSelectedIndex();
            int count = 1;
            String test1 = "";
            String test2 = "";
            // Counts lines as newlines plus one: the update jumps to the next newline and then
            // steps one past it. "Air", CRLF, "5,2.50", CRLF holds two newlines, so count is 3,
            // and the empty third line is read and skipped.
            for (int ef = 0; post_box.getText().indexOf("\n", ef) != -1; ef = post_box
                    .getText().indexOf("\n", ef), ef++)
                count++;

            int g = 0;

            String pppp = "";
            // post_box holds one block per rate: a name line with no comma, then one line with
            // commas for each band. Blank lines are skipped. After a block, n steps back one so
            // that the loop's own n++ lands on the next name line. g counts blocks from 0, so it
            // matches the rates_list row.
            for (int n = 0; n < count; n++) {

                test1 = line_value(post_box.getText(), n + 1).trim();
                int post_count = 0;
                if (!test1.equals("")) {

                    n++;
                    test2 = line_value(post_box.getText(), n + 1).trim();
                    while (test2.indexOf(",") != -1) {

                        // Only the block whose number equals the selected row fills the fields,
                        // and only up to no_of_post_bands of its bands. Further band lines in that
                        // block are still read past but not shown.
                        if (rates_list.getSelectedIndex() == g
                                && post_count < no_of_post_bands) {

                            // A '$' in either part becomes a space and is trimmed away, so the
                            // fields hold the bare values.
                            post_band_adv[post_count].setText(g_value(test2, 1)
                                    .replace('$', ' ').trim());
                            post_value_adv[post_count].setText(g_value(test2, 2)
                                    .replace('$', ' ').trim());
                            post_count++;

                        }

                        n++;
                        test2 = line_value(post_box.getText(), n + 1).trim();

                    }
                    pppp = test1;

                    n--;
                    g++;

                }

            }

        }

        if (event.target == rename_rate_button
                && event.id == Event.ACTION_EVENT) {
            save_postage_rates();
            int count = 1;
            String test1 = "";
            String test2 = "";
            String new_post_box = "";
            for (int ef = 0; post_box.getText().indexOf("\n", ef) != -1; ef = post_box
                    .getText().indexOf("\n", ef), ef++)
                count++;

            // g starts at 1 here, so the first block is matched against index 1 of
            // rename_rate_choice, not index 0.
            int g = 1;
            String pppp = "";
            for (int n = 0; n < count; n++) {
                test1 = line_value(post_box.getText(), n + 1).trim();
                int post_count = 0;
                if (!test1.equals("")) {

                    // Only comma-free lines start a block. A band line with no name before it is
                    // left out of the rebuilt text, as are blank lines.
                    if (test1.indexOf(",") == -1) {

                        // Commas in the new name become spaces, since any line that contains a
                        // comma is read as a band line.
                        if (rename_rate_choice.getSelectedIndex() == g)
                            new_post_box = new_post_box
                                    + rename_rate_text.getText().replace(',',
                                    ' ').trim() + "\r\n";
                        else
                            new_post_box = new_post_box + test1 + "\r\n";

                        n++;
                        test2 = line_value(post_box.getText(), n + 1).trim();

                        while (test2.indexOf(",") != -1) {

                            new_post_box = new_post_box + test2 + "\r\n";

                            n++;
                            test2 = line_value(post_box.getText(), n + 1)
                                    .trim();

                        }
                        pppp = test1;

                        n--;
                        g++;

                    }
                }

            }
            // The three lists are updated by matching the old name, not by index. Remove followed
            // by insert keeps the entry at the same position.
            String new_value = rename_rate_text.getText().replace(',', ' ')
                    .trim();
            String old_value = rename_rate_choice.getSelectedItem();

            for (int n = 0; n < rates_list.countItems(); n++)
                if (rates_list.getItem(n).replace(',', ' ').trim()
                        .equals(old_value)) {
                    rates_list.replaceItem(new_value, n);
                    break;

                }

            for (int n = 0; n < rename_rate_choice.countItems(); n++)
                if (rename_rate_choice.getItem(n).replace(',', ' ').trim()
                        .equals(old_value)) {
                    rename_rate_choice.remove(n);
                    rename_rate_choice.insert(new_value, n);
                    break;

                }

            // The bound is rename_rate_choice's count, so both choices are expected to hold the
            // same number of entries.
            for (int n = 0; n < rename_rate_choice.countItems(); n++)
                if (remove_rate_choice.getItem(n).replace(',', ' ').trim()
                        .equals(old_value)) {
                    remove_rate_choice.remove(n);
                    remove_rate_choice.insert(new_value, n);
                    break;

                }
            // The rebuilt text ends every line, the last included, with CRLF.
            post_box.setText(new_post_box);

        }

        if (event.target == create_rate_button
                && event.id == Event.ACTION_EVENT
                && !create_rate_text.getText().trim().equals("")) {
            save_postage_rates();
            int count = 1;
            String test1 = "";
            String test2 = "";
            String new_post_box = "";
            for (int ef = 0; post_box.getText().indexOf("\n", ef) != -1; ef = post_box
                    .getText().indexOf("\n", ef), ef++)
                count++;

            int g = 1;
            String pppp = "";
            for (int n = 0; n < count; n++) {
                test1 = line_value(post_box.getText(), n + 1).trim();
                int post_count = 0;
                if (!test1.equals("")) {

                    if (test1.indexOf(",") == -1) {

                        // A name equal to an existing one (case-sensitive, after the same
                        // comma-to-space and trim) ends the event with nothing added.
                        // save_postage_rates has already run by then.
                        if (create_rate_text.getText().replace(',', ' ').trim()
                                .equals(test1)) {
                            System.out.println("name matched");
                            return super.handleEvent(event);
                        }
                        new_post_box = new_post_box + test1 + "\r\n";

                        n++;
                        test2 = line_value(post_box.getText(), n + 1).trim();

                        while (test2.indexOf(",") != -1) {

                            new_post_box = new_post_box + test2 + "\r\n";

                            n++;
                            test2 = line_value(post_box.getText(), n + 1)
                                    .trim();

                        }
                        pppp = test1;

                        n--;
                        g++;

                    }
                }

            }
            String create_rate_temp = create_rate_text.getText()
                    .replace(',', ' ').trim();
            remove_rate_choice.addItem(create_rate_temp);
            rename_rate_choice.addItem(create_rate_temp);

            rates_list.addItem(create_rate_temp);
            if (rates_list.countItems() > 0)
                rates_list.select(rates_list.countItems() - 1);

            // The new rate is appended as a bare name line with no bands; its band fields are
            // blanked to match.
            new_post_box = new_post_box + create_rate_temp + "\r\n";

            for (int n = 0; n < no_of_post_bands; n++) {
                post_band_adv[n].setText("");
                post_value_adv[n].setText("");
            }

            // After addItem the count is at least 1, so list_position becomes the new last row.
            if (rates_list.countItems() > 0)
                list_position = rates_list.countItems() - 1;
            else
                list_position = 0;
            System.out.println("new g: " + list_position);
            System.out.println("aaa");
            System.out.println(new_post_box.trim());
            post_box.setText(new_post_box);
            System.out.println("bbb");

        }

        // Index 0 of remove_rate_choice is never removed.
        if (event.target == remove_rate_button
                && event.id == Event.ACTION_EVENT
                && remove_rate_choice.getSelectedIndex() != 0) {
            int count = 1;
            String test1 = "";
            String test2 = "";
            String new_post_box = "";
            String remove_rate_temp = remove_rate_choice.getSelectedItem();
            for (int ef = 0; post_box.getText().indexOf("\n", ef) != -1; ef = post_box
                    .getText().indexOf("\n", ef), ef++)
                count++;

            for (int n1 = 0; n1 < no_of_post_bands; n1++) {
                post_band_adv[n1].setText("");
                post_value_adv[n1].setText("");
            }

            int g = 1;
            String pppp = "";
            for (int n = 0; n < count; n++) {
                test1 = line_value(post_box.getText(), n + 1).trim();
                int post_count = 0;
                if (!test1.equals("")) {

                    if (test1.indexOf(",") == -1) {
                        // Both the name line and the band lines of the matched block are left out
                        // of the rebuilt text. rates_list drops the first item with that name.
                        if (test1.equals(remove_rate_temp)) {
                            rates_list.remove(remove_rate_temp);
                            if (remove_rate_choice.countItems() > 0)
                                remove_rate_choice.select(0);
                        } else
                            new_post_box = new_post_box + test1 + "\r\n";

                        n++;
                        test2 = line_value(post_box.getText(), n + 1).trim();

                        while (test2.indexOf(",") != -1) {

                            if (!test1.equals(remove_rate_temp))
                                new_post_box = new_post_box + test2 + "\r\n";

                            // While rebuilding, the bands of whichever rate is first in rates_list
                            // are loaded into the fields, matching the list_position of 0 set
                            // after the loop.
                            if (rates_list.countItems() > 0
                                    && rates_list.getItem(0).equals(test1)
                                    && post_count < no_of_post_bands) {

                                post_band_adv[post_count].setText(g_value(test2,
                                        1).replace('$', ' ').trim());
                                post_value_adv[post_count].setText(g_value(
                                        test2, 2).replace('$', ' ').trim());
                                post_count++;

                            }

                            n++;
                            test2 = line_value(post_box.getText(), n + 1)
                                    .trim();

                        }
                        pppp = test1;

                        n--;
                        g++;

                    }
                }

            }

            remove_rate_choice.remove(remove_rate_temp);
            rename_rate_choice.remove(remove_rate_temp);
            list_position = 0;
            create_rate_text.setText("");
            post_box.setText(new_post_box);
        }

        if (event.target == upload_data && event.id == Event.ACTION_EVENT) {
            save_upload_file();
            return super.handleEvent(event);
        }

        if (event.target == sort_button && event.id == Event.ACTION_EVENT) {
            sort_items.select(1);
            sort(1);
            sort_items.select(0);
        }

        // Each payment checkbox is mirrored into its choice: index 1 when checked, 0 when not.
        if (event.target == authorize_checkbox) {
            if (authorize_checkbox.getState())
                method_drop.select(1);
            else
                method_drop.select(0);
        }
        if (event.target == worldpay_checkbox) {
            if (worldpay_checkbox.getState())
                worldpay_drop.select(1);
            else
                worldpay_drop.select(0);
        }
        if (event.target == nochex_checkbox) {
            if (nochex_checkbox.getState())
                nochex_drop.select(1);
            else
                nochex_drop.select(0);
        }
        if (event.target == payoffline_checkbox) {
            if (payoffline_checkbox.getState())
                payoffline_drop.select(1);
            else
                payoffline_drop.select(0);
        }
        if (event.target == authorize_x_type_checkbox) {
            if (authorize_x_type_checkbox.getState())
                authorize_x_type_drop.select(1);
            else
                authorize_x_type_drop.select(0);
        }
        if (event.target == fastpay_checkbox) {
            if (fastpay_checkbox.getState())
                fastpay_drop.select(1);
            else
                fastpay_drop.select(0);
        }
        if (event.target == nochex_checkbox) {
            if (nochex_checkbox.getState())
                nochex_drop.select(1);
            else
                nochex_drop.select(0);
        }
        if (event.target == protx_checkbox) {
            if (protx_checkbox.getState())
                protx_drop.select(1);
            else
                protx_drop.select(0);
        }
        if (event.target == pay_checkbox) {
            if (pay_checkbox.getState())
                pay_drop.select(1);
            else
                pay_drop.select(0);
        }
        if (event.target == google_checkbox) {
            if (google_checkbox.getState())
                google_drop.select(1);
            else
                google_drop.select(0);
        }

        // pro, pro_uk and express exclude each other: checking one clears the other two and sets
        // their choices to 0. Unchecking one clears only its own choice.
        if (event.target == pro_checkbox && event.id == Event.ACTION_EVENT) {
            if (pro_checkbox.getState()) {
                pro_drop.select(1);
                pro_uk_checkbox.setState(false);
                pro_uk_drop.select(0);
                express_checkbox.setState(false);
                express_drop.select(0);

            }

            else
                pro_drop.select(0);

        }
        if (event.target == pro_uk_checkbox && event.id == Event.ACTION_EVENT) {
            if (pro_uk_checkbox.getState()) {
                pro_uk_drop.select(1);

                pro_checkbox.setState(false);
                pro_drop.select(0);
                express_checkbox.setState(false);
                express_drop.select(0);

            } else
                pro_uk_drop.select(0);

        }
        if (event.target == express_checkbox
                && event.id == Event.ACTION_EVENT) {
            if (express_checkbox.getState()) {
                express_drop.select(1);
                pro_checkbox.setState(false);
                pro_drop.select(0);
                pro_uk_checkbox.setState(false);
                pro_uk_drop.select(0);

            } else
                express_drop.select(0);

        }

        if (event.target == aim_checkbox) {
            if (aim_checkbox.getState())
                aim_drop.select(1);
            else
                aim_drop.select(0);
        }
        if (event.target == aim_check_checkbox) {
            if (aim_check_checkbox.getState())
                aim_check_drop.select(1);
            else
                aim_check_drop.select(0);
        }
        if (event.target == fargo_cc_checkbox) {
            if (fargo_cc_checkbox.getState())
                fargo_cc_drop.select(1);
            else
                fargo_cc_drop.select(0);
        }
        if (event.target == fargo_check_checkbox) {
            if (fargo_check_checkbox.getState())
                fargo_check_drop.select(1);
            else
                fargo_check_drop.select(0);
        }
        if (event.target == epdq_checkbox) {
            if (epdq_checkbox.getState())
                epdq_drop.select(1);
            else
                epdq_drop.select(0);
        }
        if (event.target == standard_checkbox) {
            if (standard_checkbox.getState())
                html_order_form.select(1);
            else
                html_order_form.select(0);
        }
        if (event.target == post_checkbox) {
            if (post_checkbox.getState())
                post_order_form.select(1);
            else
                post_order_form.select(0);
        }
        // fastpay_checkbox also drives fastpay_drop above; this sets its order-form choice as
        // well.
        if (event.target == fastpay_checkbox) {
            if (fastpay_checkbox.getState())
                fastpay_order_form.select(1);
            else
                fastpay_order_form.select(0);
        }

        // cart_color's index picks the same slot in colors, so both must keep the same order. The
        // sliders take that slot's RGB.
        if (event.target == cart_color) {
            int j = cart_color.getSelectedIndex();
            custom_red.setValue(colors[j].getRed());
            custom_blue.setValue(colors[j].getBlue());
            custom_green.setValue(colors[j].getGreen());

        }

        if (event.target == cat_type && event.id == Event.ACTION_EVENT) {
            altered = true;
        }

        if (event.target == cat_menu && event.id == Event.ACTION_EVENT) {
            if (cat_menu.getSelectedIndex() == 5) {
                // Regenerates every category: each one is loaded with refill and then saved, with
                // save_shop true only for the first. The selected category is reloaded at the end
                // so the editor shows it again.
                setup_jump = true;
                save_setup_files();

                for (int n = 0; n < cats.countItems(); n++) {
                    refill(user_dir,
                            cats.getItem(n).replace(' ', '_') + cat_ext);
                    if (n > 0)
                        save_shop = false;

                    save_file(cats.getItem(n));
                    save_shop = true;
                }
                refill(user_dir,
                        cats.getSelectedItem().replace(' ', '_') + cat_ext);
            }
            // Saves the current category and the setup, then exits.
            if (cat_menu.getSelectedIndex() == 6) {
                setup_jump = true;
                save_file(cats.getSelectedItem());

                save_setup_files();
                System.exit(0);
            }
            if (cat_menu.getSelectedIndex() == 1) {
                CategoryName con = new CategoryName("");
                NewCategoryDialog pd = new NewCategoryDialog(this, con);
                pd.show();
                // A dialog-driven change marks altered only while cat_type is on index 1. altered
                // makes the next preview save every category.
                if (cat_type.getSelectedIndex() == 1)
                    altered = true;
            }
            if (cat_menu.getSelectedIndex() == 3) {
                CategoryName con = new CategoryName("");
                RenameDialog pd = new RenameDialog(this, con);
                pd.show();
                if (cat_type.getSelectedIndex() == 1)
                    altered = true;
            }
            if (cat_menu.getSelectedIndex() == 4) {
                load_from_disk();
                if (cat_type.getSelectedIndex() == 1)
                    altered = true;
            }
            if (cat_menu.getSelectedIndex() == 2) {
                removeDialog pd = new removeDialog(this);
                pd.show();
                if (cat_type.getSelectedIndex() == 1)
                    altered = true;
            }

            // Reset to entry 0 so the menu works as a command list and the same command can be
            // picked again.
            cat_menu.select(0);

            return super.handleEvent(event);

        }

        // currency and short_cur are kept in step by index, so both must list currencies in the
        // same order.
        if (event.id == Event.ACTION_EVENT) {
            if (event.target == currency) {

                label[price_field].setText(g_value(currency.getSelectedItem(), 2)
                        + " " + g_value(currency.getSelectedItem(), 3));
                short_cur.select(currency.getSelectedIndex());
            }
            if (event.target == short_cur) {
                currency.select(short_cur.getSelectedIndex());

                label[price_field].setText(g_value(currency.getSelectedItem(), 2)
                        + " " + g_value(currency.getSelectedItem(), 3));

            }

        }

        // Moving any slider rebuilds the colour of the slot picked in cart_color and marks that
        // slot Custom. The slider range keeps each channel within 0 to 255.
        if (event.target == custom_red || event.target == custom_blue
                || event.target == custom_green) {
            int n = cart_color.getSelectedIndex();
            colors[n] = new Color(custom_red.getValue(), custom_green.getValue(),
                    custom_blue.getValue());
            color_array[n].setBackground(colors[n]);
            color_text[n].setText(convert_rgb(colors[n]));

            color_array[n].select("Custom");

        }
        // Runs for every event that reaches this point, not only colour changes.
        newbackground(colors[0]);

        // changed holds the index of the field being typed in, or -1 for none. The first event
        // aimed at anything else closes that edit: an action puts focus and the caret back at
        // sel_start, and the picture is redrawn from the field's file name.
        if (changed != -1 && event.target != field[changed]) {

            if (event.id == Event.ACTION_EVENT) {
                field[changed].requestFocus();
                field[changed].select(sel_start, sel_start);
            }

            String caption = label[changed].getText().toUpperCase().trim();

            changed = -1;
            // With the FILE protocol, images are read from file_gif_dir.
            if (protocol.equals("FILE"))
                gif_dir = file_gif_dir;

            pic.draw_picture(gif_dir + field[picture_field].getText(),
                    gif_dir + field[10].getText(), protocol);

            String before = field[10].getText();
            int n = before.lastIndexOf(".");
            if (n != -1)
                before = before.substring(0, n);
            before = before + "_small";
            if (!field[picture_field].getText().equals(field[10].getText())
                    && !field[picture_field].getText().startsWith(before)) {

            }
        }

        if (event.id == Event.ACTION_EVENT && event.target == thumbnail) {

            load_from_disk_2(4);
            field[10].setText("");
        }
        if (event.id == Event.ACTION_EVENT && event.target == fullsize) {

            load_from_disk_2(10);

        }
        if (event.id == Event.ACTION_EVENT && event.target == template) {

            load_from_disk_3(10);

        }
        if (event.id == Event.ACTION_EVENT && event.target == enlarge_button) {
            if (protocol.equals("FILE"))
                gif_dir = file_gif_dir;
            // The previous enlargement window is disposed before a new one opens.
            if (steve != null)
                steve.dispose();
            try {
                steve = new Enlargement(gif_dir + field[10].getText());

            } catch (Exception e) {
            }
            steve.resize(200, 200);
            steve.show();

        }
        if (event.id == Event.ACTION_EVENT && event.target == scale_thumbnail) {
            if (protocol.equals("FILE"))
                gif_dir = file_gif_dir;
            Image image = null;
            FileOutputStream dataOut = null;
            int Quality = 60;

            // The thumbnail name drops the extension and adds _small.jpg, so shirt.gif and a
            // dotless shirt both give shirt_small.jpg. A name already ending in _small.jpg is not
            // scaled again.
            String before = field[picture_field].getText();
            if (!before.endsWith("_small.jpg")) {
                int n = before.lastIndexOf(".");
                if (n != -1)
                    before = before.substring(0, n);
                before = before + "_small.jpg";
                File outFile = new File(gif_dir, before);
                try {
                    dataOut = new FileOutputStream(outFile);
                    dataOut.close();

                } catch (IOException e) {
                }

                // Both bounds default to 300 by 200 if parsing fails. A failure in the height box
                // keeps any width already parsed. The width limit is half the popup width less 10,
                // so 100 gives 40.
                int xx = 300;
                int yy = 200;
                try {
                    xx = Integer.parseInt(x_popup_box.getText()) / 2 - 10;
                    yy = Integer.parseInt(y_list_box.getText());

                } catch (Exception e) {
                    System.out.println("size error");
                }
                // cover must already hold a loaded image: getWidth and getHeight return -1 while
                // the size is still unknown.
                int iwidth = cover.getWidth(null);
                float h = cover.getHeight(null);
                float w = cover.getWidth(null);

                // Worked example: an 800 by 600 cover has ratio 0.75. With xx 40 and yy 100, the
                // height step gives 133 by 100 and the width step then gives 40 by 30. An image
                // already smaller than both bounds keeps its size, so it is never enlarged.
                float ratio = h / w;
                int iheight = cover.getHeight(null);

                // keep the aspect ratio while fitting inside xx by yy
                if (iheight >= yy) {
                    w = yy / ratio;
                    iwidth = Math.round(w);
                    iheight = yy;
                }
                // The width check runs second, on the width the height step may have produced, so
                // the result fits both bounds.
                if (iwidth >= xx) {
                    h = xx * ratio;
                    iheight = Math.round(h);
                    iwidth = xx;
                }

                if (field[picture_field].getText().indexOf("_small") == -1) {
                    // getScaledInstance produces its pixels lazily. Waiting on the tracker makes
                    // them ready before Jimi encodes the file.
                    MediaTracker mediaTracker_ = new MediaTracker(this);

                    image = cover.getScaledInstance(iwidth, iheight,
                            Image.SCALE_SMOOTH);
                    mediaTracker_.addImage(image, 0);
                    try {
                        mediaTracker_.waitForAll();
                    } catch (InterruptedException e) {
                        System.out.println("hi there");
                    }

                    try {

                        // Always written as JPEG under gif_dir with the thumbnail name, whatever
                        // the source format.
                        Jimi.putImage("image/jpeg", image, gif_dir + before);

                    } catch (Exception je) {
                        System.out.println("dsf");
                    }

                }

            }

            File file = new File(gif_dir + field[picture_field].getText());
            // For a full-size name, that name moves to field[10] as the enlargement, and the new
            // thumbnail name takes its place.
            if (field[picture_field].getText().indexOf("_small") == -1) {

                field[10].setText(field[picture_field].getText());

                field[picture_field].setText(before);
                pic.draw_picture(gif_dir + field[picture_field].getText(),
                        gif_dir + field[10].getText(), protocol);
            } else {

                // For a thumbnail with no enlargement set, the base name before _small is tried
                // with .gif and then .jpg. .jpg is checked last, so it wins when both exist:
                // shirt_small.jpg leads to shirt.jpg or shirt.gif.
                if (field[10].getText().equals("")) {
                    String before1 = field[picture_field].getText();
                    int m = before1.lastIndexOf("_small");
                    if (m != -1)
                        before1 = before1.substring(0, m);
                    File file1 = new File(gif_dir, before1 + ".jpg");
                    File file2 = new File(gif_dir, before1 + ".gif");

                    if (file2.exists())
                        field[10].setText(before1 + ".gif");
                    if (file1.exists())
                        field[10].setText(before1 + ".jpg");

                }

            }
            String record = "";
            for (int k = 0; k < no_of_fields; k++) {
                record = record + field[k].getText().replace('|', ' ') + "|";

            }
            // The updated fields are written back into the selected record.
            sentence.replaceItem(record, words.getSelectedIndex());

        }

        // A key in field n marks data as changed and remembers the field and caret for the focus
        // restore above. sort_field is 1-based, so field n is the sort field when n + 1 equals it.
        if (event.id == Event.KEY_RELEASE) {
            for (int n = 0; n < no_of_fields; n++)
                if (event.target == field[n]) {
                    data_changed = true;
                    changed = n;
                    sel_start = field[n].getSelectionStart();
                    if (n + 1 == sort_field) {
                        // block is 1 only while replace() runs. display_fields at the end of this
                        // method is skipped while block is not 0.
                        block = 1;
                        replace();
                        block = 0;

                        words.makeVisible(words.getSelectedIndex());
                        field[n].requestFocus();
                    } else {
                        String record = "";
                        for (int k = 0; k < no_of_fields; k++)
                            record = record + field[k].getText().replace('|',
                                    ' ') + "|";
                        sentence.replaceItem(record, words.getSelectedIndex());

                    }
                }
            if (event.target == textbox) {
                String text = textbox.getText();

                text = text.replace('\r', ' ');
                text = text.replace('\n', '§');
                field[11].setText(text);

                String record = "";
                for (int k = 0; k < no_of_fields; k++)
                    record = record + field[k].getText().replace('|', ' ')
                            + "|";
                sentence.replaceItem(record, words.getSelectedIndex());

            }

            // menu1 to menu4 feed fields 6 to 9, and menu5 and menu6 feed fields 12 and 13. One
            // option per line becomes a comma list, and commas inside an option become spaces so
            // they cannot split it. Lines Red and Blue typed with CRLF give "Red ,Blue"; the
            // button maker trims each option.
            if (event.target == menu1 || event.target == label[6]) {

                String menu_text = menu1.getText().trim();
                menu_text = menu_text.replace(',', ' ');
                menu_text = menu_text.replace('\r', ' ');

                menu_text = menu_text.replace('\n', ',');
                field[6].setText(menu_text);

                String record = "";
                for (int k = 0; k < no_of_fields; k++)
                    record = record + field[k].getText().replace('|', ' ')
                            + "|";
                sentence.replaceItem(record, words.getSelectedIndex());

            }

            if (event.target == menu2 || event.target == label[7]) {

                String menu_text = menu2.getText().trim();

                menu_text = menu_text.replace(',', ' ');
                menu_text = menu_text.replace('\r', ' ');
                menu_text = menu_text.replace('\n', ',');

                field[7].setText(menu_text);

                String record = "";
                for (int k = 0; k < no_of_fields; k++)
                    record = record + field[k].getText().replace('|', ' ')
                            + "|";
                sentence.replaceItem(record, words.getSelectedIndex());

            }

            if (event.target == menu3 || event.target == label[8]) {

                String menu_text = menu3.getText().trim();
                menu_text = menu_text.replace(',', ' ');
                menu_text = menu_text.replace('\r', ' ');

                menu_text = menu_text.replace('\n', ',');
                field[8].setText(menu_text);

                String record = "";
                for (int k = 0; k < no_of_fields; k++)
                    record = record + field[k].getText().replace('|', ' ')
                            + "|";
                sentence.replaceItem(record, words.getSelectedIndex());

            }

            if (event.target == menu4 || event.target == label[9]) {

                String menu_text = menu4.getText().trim();
                menu_text = menu_text.replace(',', ' ');
                menu_text = menu_text.replace('\r', ' ');

                menu_text = menu_text.replace('\n', ',');
                field[9].setText(menu_text);

                String record = "";
                for (int k = 0; k < no_of_fields; k++)
                    record = record + field[k].getText().replace('|', ' ')
                            + "|";
                sentence.replaceItem(record, words.getSelectedIndex());

            }

            if (event.target == menu5 || event.target == label[12]) {

                String menu_text = menu5.getText().trim();
                menu_text = menu_text.replace(',', ' ');
                menu_text = menu_text.replace('\r', ' ');

                menu_text = menu_text.replace('\n', ',');
                field[12].setText(menu_text);

                String record = "";
                for (int k = 0; k < no_of_fields; k++)
                    record = record + field[k].getText().replace('|', ' ')
                            + "|";
                sentence.replaceItem(record, words.getSelectedIndex());

            }
            if (event.target == menu6 || event.target == label[13]) {

                String menu_text = menu6.getText().trim();
                menu_text = menu_text.replace(',', ' ');
                menu_text = menu_text.replace('\r', ' ');

                menu_text = menu_text.replace('\n', ',');
                field[13].setText(menu_text);

                String record = "";
                for (int k = 0; k < no_of_fields; k++)
                    record = record + field[k].getText().replace('|', ' ')
                            + "|";
                sentence.replaceItem(record, words.getSelectedIndex());

            }

            // field[5] holds six quantity/price pairs, each value followed by a comma and with its
            // own commas turned into spaces. Quantity 10 at 9.50 with the rest blank gives
            // "10,9.50," followed by ten more commas.
            for (int n = 0; n < 8; n++)
                if (event.target == discount_qty[n]
                        || event.target == discount_price[n]) {

                    String discount = discount_qty[0].getText().replace(',', ' ')
                            + ","
                            + discount_price[0].getText().replace(',', ' ')
                            + ","
                            + discount_qty[1].getText().replace(',', ' ') + ","
                            + discount_price[1].getText().replace(',', ' ')
                            + ","
                            + discount_qty[2].getText().replace(',', ' ') + ","
                            + discount_price[2].getText().replace(',', ' ')
                            + ","
                            + discount_qty[3].getText().replace(',', ' ') + ","
                            + discount_price[3].getText().replace(',', ' ')
                            + ","
                            + discount_qty[4].getText().replace(',', ' ') + ","
                            + discount_price[4].getText().replace(',', ' ')
                            + ","
                            + discount_qty[5].getText().replace(',', ' ') + ","
                            + discount_price[5].getText().replace(',', ' ')
                            + ",";

                    field[5].setText(discount);

                    String record = "";
                    for (int k = 0; k < no_of_fields; k++)
                        record = record + field[k].getText().replace('|', ' ')
                                + "|";
                    sentence.replaceItem(record, words.getSelectedIndex());

                }

        }

        // A previous_file of default.ssc is replaced by the first category's file name. A category
        // whose file is missing is reported and dropped from the list, and the first remaining one
        // is selected.
        if (event.id == Event.ACTION_EVENT && event.target == cats
                && cats.countItems() > 0) {
            if (previous_file.equals("default.ssc"))
                previous_file = cats.getItem(0) + cat_ext;

            File f = new File(user_dir
                    + cats.getSelectedItem().replace(' ', '_') + cat_ext);
            if (!f.exists()) {
                AboutDialog error = new AboutDialog(this, "The "
                        + cats.getSelectedItem()
                        + " category file could not be found", "");
                error.show();
                cats.remove(cats.getSelectedItem());
                if (cats.countItems() > 0)
                    cats.select(0);

            } else {
                refill(user_dir, cats.getSelectedItem().replace(' ', '_') + cat_ext);
                previous_file = cats.getSelectedItem() + cat_ext;
                // The Items Saved label refers to one category, so it is reset on switching.
                if (save_button.getLabel().equals("Items Saved"))
                    save_button.setLabel("Save Items");
            }

        }

        if (event.id == Event.ACTION_EVENT) {

            if (event.target == return_to_front)
                lay.show(this, "aa");

            if (event.target == screen1)
                lay.show(this, "aa");

            if (event.target == return_from_adv)
                lay.show(this, "setup");

            // Nine colour slots. A named colour sets the slot's background, a contrasting text
            // colour (white on black, blue and red, black on the rest), the stored colour and its
            // RGB text. Custom instead selects the slot in cart_color so the sliders edit it.
            for (int n = 0; n < 9; n++)
                if (event.target == color_array[n]) {

                    if (color_array[n].getSelectedItem().equals("Black")) {
                        color_array[n].setBackground(Color.black);
                        color_array[n].setForeground(Color.white);
                        colors[n] = Color.black;
                        color_text[n].setText(convert_rgb(Color.black));

                        newbackground(colors[0]);

                    }
                    if (color_array[n].getSelectedItem().equals("Blue")) {
                        color_array[n].setBackground(Color.blue);
                        color_array[n].setForeground(Color.white);
                        colors[n] = Color.blue;

                        color_text[n].setText(convert_rgb(Color.blue));
                        newbackground(colors[0]);

                    }
                    if (color_array[n].getSelectedItem().equals("Red")) {
                        color_array[n].setBackground(Color.red);
                        color_array[n].setForeground(Color.white);
                        colors[n] = Color.red;
                        color_text[n].setText(convert_rgb(Color.red));
                        newbackground(colors[0]);

                    }
                    if (color_array[n].getSelectedItem().equals("Magenta")) {
                        color_array[n].setBackground(Color.magenta);
                        color_array[n].setForeground(Color.black);
                        colors[n] = Color.magenta;
                        color_text[n].setText(convert_rgb(Color.magenta));
                        newbackground(colors[0]);

                    }
                    if (color_array[n].getSelectedItem().equals("Green")) {
                        color_array[n].setBackground(Color.green);
                        color_array[n].setForeground(Color.black);
                        colors[n] = Color.green;
                        color_text[n].setText(convert_rgb(Color.green));

                        newbackground(colors[0]);

                    }
                    if (color_array[n].getSelectedItem().equals("Cyan")) {
                        color_array[n].setBackground(Color.cyan);
                        color_array[n].setForeground(Color.black);
                        colors[n] = Color.cyan;
                        color_text[n].setText(convert_rgb(Color.cyan));

                        newbackground(colors[0]);

                    }
                    if (color_array[n].getSelectedItem().equals("LightGray")) {
                        color_array[n].setBackground(Color.lightGray);
                        color_array[n].setForeground(Color.black);
                        colors[n] = Color.lightGray;
                        color_text[n].setText(convert_rgb(Color.lightGray));
                        newbackground(colors[0]);

                    }
                    if (color_array[n].getSelectedItem().equals("Orange")) {
                        color_array[n].setBackground(Color.orange);
                        color_array[n].setForeground(Color.black);
                        colors[n] = Color.orange;
                        color_text[n].setText(convert_rgb(Color.orange));
                        newbackground(colors[0]);

                    }
                    if (color_array[n].getSelectedItem().equals("Pink")) {
                        color_array[n].setBackground(Color.pink);
                        color_array[n].setForeground(Color.black);
                        colors[n] = Color.pink;

                        color_text[n].setText(convert_rgb(Color.pink));
                        newbackground(colors[0]);

                    }
                    if (color_array[n].getSelectedItem().equals("White")) {
                        color_array[n].setBackground(Color.white);
                        color_array[n].setForeground(Color.black);
                        colors[n] = Color.white;
                        color_text[n].setText(convert_rgb(Color.white));
                        newbackground(colors[0]);

                    }
                    if (color_array[n].getSelectedItem().equals("Yellow")) {
                        color_array[n].setBackground(Color.yellow);
                        color_array[n].setForeground(Color.black);
                        colors[n] = Color.yellow;
                        color_text[n].setText(convert_rgb(Color.yellow));
                        newbackground(colors[0]);

                    }
                    if (color_array[n].getSelectedItem().equals("Custom")) {
                        cart_color.select(n);

                    }

                }

            if (event.target == ftp) {

                try {

                    String ftp_d = "";
                    File dir1 = new File(user_dir);
                    String[] entries = dir1.list();
                    for (int m = 0; m < entries.length; m++) {
                        String file1 = entries[m];
                        if (file1.indexOf(cat_ext) != -1)
                            ;
                    }

                } catch (Exception e) {
                    System.out.println("" + e);
                }

            }

            // Each of these buttons saves the setup and the current category, then relabels itself
            // as done. The label is not reset in this method.
            if (event.target == save_cgi_script) {
                setup_jump = true;
                save_setup_files();
                save_file(cats.getSelectedItem());

                save_cgi_script.setLabel("shop.pl saved");

                return super.handleEvent(event);

            }

            if (event.target == save_cgi_script_2) {
                setup_jump = true;
                save_setup_files();
                save_file(cats.getSelectedItem());

                save_cgi_script_2.setLabel("shop.pl saved");
                return super.handleEvent(event);

            }

            if (event.target == save_cgi_script_7) {
                setup_jump = true;
                save_setup_files();
                save_file(cats.getSelectedItem());

                save_cgi_script_7.setLabel("shop.pl saved");

                return super.handleEvent(event);

            }

            if (event.target == save_cgi_script_9) {
                setup_jump = true;
                save_setup_files();
                save_file(cats.getSelectedItem());

                save_cgi_script_9.setLabel("payoffline1.pl saved");
                return super.handleEvent(event);

            }

            if (event.target == save_cgi_script_pro) {
                setup_jump = true;
                save_setup_files();
                save_file(cats.getSelectedItem());

                save_cgi_script_pro.setLabel("paypal_pro.pl saved");
                return super.handleEvent(event);

            }

            if (event.target == save_cgi_script_10) {
                setup_jump = true;
                save_setup_files();
                save_file(cats.getSelectedItem());

                save_cgi_script_10.setLabel("shop.pl saved");
                return super.handleEvent(event);

            }

            if (event.target == save_setup) {
                save_setup_files();
                return super.handleEvent(event);

            }

            if (event.target == save_adv || event.target == save_setup4) {

                save_file(cats.getSelectedItem());

                if (cats.countItems() > 0) {
                    String new_cats = cats.getItem(0);

                    for (int n = 1; n < cats.countItems(); n++)
                        new_cats = new_cats + "," + cats.getItem(n);
                    catagory.setText(new_cats);

                    setup_jump = true;
                    save_setup_files();
                }

                save_setup_files();
                return super.handleEvent(event);

            }
            if (event.target == save) {
                replace();
                return super.handleEvent(event);

            }

            if (event.target == new_record) {
                ad_new_record();

            }

            // Jump menu: index 1 and 8 show paypal_page_panel, 2 and 3 setup_pro, 4 to 6
            // adv_panel, 7 authorize_page_panel, and 9 setup_9. The target page's own menu is set
            // to the same index, and this menu returns to 0 so it can be used again.
            if (event.id == Event.ACTION_EVENT && event.target == screen3) {
                if (screen3.getSelectedIndex() == 1) {
                    lay.show(this, "paypal_page_panel");
                    goto_3_from_7.select(1);
                }
                if (screen3.getSelectedIndex() == 8) {
                    lay.show(this, "paypal_page_panel");
                    goto_3_from_7.select(8);
                }

                if (screen3.getSelectedIndex() == 2
                        || screen3.getSelectedIndex() == 3) {
                    lay.show(this, "setup_pro");
                    choice_pro.select(2);
                }
                if (screen3.getSelectedIndex() == 3) {
                    lay.show(this, "setup_pro");
                    choice_pro.select(3);
                }
                if (screen3.getSelectedIndex() > 3
                        && screen3.getSelectedIndex() < 7) {
                    lay.show(this, "adv_panel");
                    choice_three.select(screen3.getSelectedIndex());
                }
                if (screen3.getSelectedIndex() == 7) {
                    lay.show(this, "authorize_page_panel");
                    choice_ten.select(7);
                }
                if (screen3.getSelectedIndex() == 9) {
                    lay.show(this, "setup_9");
                    choice_nine.select(9);
                }
                screen3.select(0);
            }
            if (event.id == Event.ACTION_EVENT && event.target == choice_pro) {
                if (choice_pro.getSelectedIndex() == 9) {
                    lay.show(this, "setup_9");
                    choice_nine.select(9);
                }

                if (choice_pro.getSelectedIndex() == 7) {
                    lay.show(this, "authorize_page_panel");
                    choice_ten.select(7);
                }

                if (choice_pro.getSelectedIndex() > 3
                        && choice_pro.getSelectedIndex() < 7) {
                    lay.show(this, "adv_panel");
                    choice_three.select(choice_pro.getSelectedIndex());
                }

                if (choice_pro.getSelectedIndex() == 1) {
                    lay.show(this, "paypal_page_panel");
                    goto_3_from_7.select(1);
                }
                if (choice_pro.getSelectedIndex() == 8) {
                    lay.show(this, "paypal_page_panel");
                    goto_3_from_7.select(8);
                }

                choice_pro.select(0);
            }
            if (event.id == Event.ACTION_EVENT && event.target == choice_nine) {

                if (choice_nine.getSelectedIndex() == 2
                        || choice_nine.getSelectedIndex() == 3) {
                    lay.show(this, "setup_pro");
                    choice_nine.select(2);
                }
                if (choice_nine.getSelectedIndex() == 7) {
                    lay.show(this, "authorize_page_panel");
                    choice_ten.select(7);
                }
                if (choice_nine.getSelectedIndex() > 3
                        && choice_nine.getSelectedIndex() < 7) {
                    lay.show(this, "adv_panel");
                    choice_three.select(choice_nine.getSelectedIndex());
                }
                if (choice_nine.getSelectedIndex() == 1) {
                    lay.show(this, "paypal_page_panel");
                    goto_3_from_7.select(1);
                }
                if (choice_nine.getSelectedIndex() == 8) {
                    lay.show(this, "paypal_page_panel");
                    goto_3_from_7.select(8);
                }

                choice_nine.select(0);
            }
            if (event.id == Event.ACTION_EVENT && event.target == choice_ten) {
                if (choice_ten.getSelectedIndex() == 9) {
                    lay.show(this, "setup_9");
                    choice_nine.select(9);
                }
                if (choice_ten.getSelectedIndex() == 2
                        || choice_ten.getSelectedIndex() == 3) {
                    lay.show(this, "setup_pro");
                    choice_pro.select(2);
                }
                if (choice_ten.getSelectedIndex() > 3
                        && choice_ten.getSelectedIndex() < 7) {
                    lay.show(this, "adv_panel");
                    choice_three.select(choice_ten.getSelectedIndex());
                }

                if (choice_ten.getSelectedIndex() == 1) {
                    lay.show(this, "paypal_page_panel");
                    goto_3_from_7.select(1);
                }
                if (choice_ten.getSelectedIndex() == 8) {
                    lay.show(this, "paypal_page_panel");
                    goto_3_from_7.select(8);
                }

                choice_ten.select(0);
            }
            if (event.id == Event.ACTION_EVENT && event.target == adv_choice) {
                if (adv_choice.getSelectedIndex() == 9) {
                    lay.show(this, "setup_9");
                    choice_nine.select(9);
                }
                if (adv_choice.getSelectedIndex() == 2
                        || adv_choice.getSelectedIndex() == 3) {
                    lay.show(this, "setup_pro");
                    choice_pro.select(2);
                }
                if (adv_choice.getSelectedIndex() == 7) {
                    lay.show(this, "authorize_page_panel");
                    choice_ten.select(7);
                }
                if (adv_choice.getSelectedIndex() > 3
                        && adv_choice.getSelectedIndex() < 7) {
                    lay.show(this, "adv_panel");
                    choice_three.select(adv_choice.getSelectedIndex());
                }
                if (adv_choice.getSelectedIndex() == 1) {
                    lay.show(this, "paypal_page_panel");
                    goto_3_from_7.select(1);
                }
                if (adv_choice.getSelectedIndex() == 8) {
                    lay.show(this, "paypal_page_panel");
                    goto_3_from_7.select(8);
                }

                adv_choice.select(0);
            }
            if (event.id == Event.ACTION_EVENT && event.target == goto_3_from_5) {
                if (goto_3_from_5.getSelectedIndex() == 9) {
                    lay.show(this, "setup_9");
                    choice_nine.select(9);
                }
                if (goto_3_from_5.getSelectedIndex() == 2
                        || goto_3_from_5.getSelectedIndex() == 3) {
                    lay.show(this, "setup_pro");
                    choice_pro.select(2);
                }
                if (goto_3_from_5.getSelectedIndex() == 7) {
                    lay.show(this, "authorize_page_panel");
                    choice_nine.select(7);
                }
                if (goto_3_from_5.getSelectedIndex() > 3
                        && goto_3_from_5.getSelectedIndex() < 7) {
                    lay.show(this, "adv_panel");
                    choice_three.select(goto_3_from_5.getSelectedIndex());
                }
                if (goto_3_from_5.getSelectedIndex() == 1) {
                    lay.show(this, "paypal_page_panel");
                    goto_3_from_7.select(1);
                }
                if (goto_3_from_5.getSelectedIndex() == 8) {
                    lay.show(this, "paypal_page_panel");
                    goto_3_from_7.select(8);
                }

                goto_3_from_5.select(0);
            }
            if (event.id == Event.ACTION_EVENT && event.target == goto_3_from_6) {
                if (goto_3_from_6.getSelectedIndex() == 9) {
                    lay.show(this, "setup_9");
                    choice_nine.select(9);
                }
                if (goto_3_from_6.getSelectedIndex() == 2
                        || goto_3_from_6.getSelectedIndex() == 3) {
                    lay.show(this, "setup_pro");
                    choice_nine.select(2);
                }
                if (goto_3_from_6.getSelectedIndex() == 7) {
                    lay.show(this, "authorize_page_panel");
                    choice_ten.select(7);
                }
                if (goto_3_from_6.getSelectedIndex() > 3
                        && goto_3_from_6.getSelectedIndex() < 7) {
                    lay.show(this, "adv_panel");
                    choice_three.select(goto_3_from_6.getSelectedIndex());
                }
                if (goto_3_from_6.getSelectedIndex() == 1) {
                    lay.show(this, "paypal_page_panel");
                    goto_3_from_7.select(1);
                }
                if (goto_3_from_6.getSelectedIndex() == 8) {
                    lay.show(this, "paypal_page_panel");
                    goto_3_from_7.select(8);
                }

                goto_3_from_6.select(0);
            }
            if (event.id == Event.ACTION_EVENT && event.target == goto_3_from_7)

            {
                if (goto_3_from_7.getSelectedIndex() == 9) {
                    lay.show(this, "setup_9");
                    choice_nine.select(9);
                }
                if (goto_3_from_7.getSelectedIndex() == 2
                        || goto_3_from_7.getSelectedIndex() == 3) {
                    lay.show(this, "setup_pro");
                    choice_pro.select(2);
                }
                if (goto_3_from_7.getSelectedIndex() == 7) {
                    lay.show(this, "authorize_page_panel");
                    choice_ten.select(7);
                }
                if (goto_3_from_7.getSelectedIndex() > 3
                        && goto_3_from_7.getSelectedIndex() < 7)
                    lay.show(this, "adv_panel");

                if (goto_3_from_7.getSelectedIndex() == 1) {
                    lay.show(this, "paypal_page_panel");

                    goto_3_from_7.select(1);
                }
                if (goto_3_from_7.getSelectedIndex() == 8) {
                    lay.show(this, "paypal_page_panel");

                    goto_3_from_7.select(8);
                }

            }
            if (event.id == Event.ACTION_EVENT && event.target == choice_three)

            {
                if (choice_three.getSelectedIndex() == 9) {
                    lay.show(this, "setup_9");
                    choice_nine.select(9);
                }
                if (choice_three.getSelectedIndex() == 2
                        || choice_three.getSelectedIndex() == 3) {
                    lay.show(this, "setup_pro");
                    choice_pro.select(2);
                }
                if (choice_three.getSelectedIndex() == 7) {
                    lay.show(this, "authorize_page_panel");
                    choice_three.select(7);
                }
                if (choice_three.getSelectedIndex() > 3
                        && choice_three.getSelectedIndex() < 7)
                    lay.show(this, "adv_panel");
                if (choice_three.getSelectedIndex() == 1) {
                    lay.show(this, "paypal_page_panel");
                    choice_three.select(1);
                }
                if (choice_three.getSelectedIndex() == 8) {
                    lay.show(this, "paypal_page_panel");
                    choice_three.select(8);
                }
            }

            // save_to_disk runs first, then the current category file is saved. The label stays as
            // a done marker until the next category switch.
            if (event.target == save_button) {
                save_to_disk();
                setup_jump = true;
                save_file(cats.getSelectedItem());
                save_button.setLabel("Items Saved");
                return super.handleEvent(event);

            }

            if (event.target == load_button) {

                load_from_disk();
                return super.handleEvent(event);

            }

            // Resets the running order: quantity back to 1 and both totals to zero.
            if (event.target == clear) {
                check_out = "";
                number.setText("1");
                total = 0.0;
                total_weight = 0.0;

            }

        }

        // While confirm_panel shows, control_panel is disabled. Touching the search field or the
        // list cancels the delete, as the no button does.
        if ((event.target == tf || event.target == words)
                && confirm_panel.isShowing()) {
            confirm_panel.hide();
            control_panel.enable();
        }
        if (event.id == Event.ACTION_EVENT && event.target == yes) {
            confirm_panel.hide();
            control_panel.enable();
            del_record();
            confirm_panel.hide();
        }

        if (event.id == Event.ACTION_EVENT && event.target == end_button) {
            lay.show(this, "aa");
        }

        // The category list is joined with commas into catagory so the setup page shows it; Hats
        // and Shoes give "Hats,Shoes".
        if (!button_maker_mode && event.id == Event.ACTION_EVENT
                && event.target == setup_button) {

            setMenuBar(null);

            if (cats.countItems() > 0) {
                String new_cats = cats.getItem(0);

                for (int n = 1; n < cats.countItems(); n++)
                    new_cats = new_cats + "," + cats.getItem(n);
                catagory.setText(new_cats);

            }

            lay.show(this, "setup");
        }

        String error = "ERROR: ";

        if (event.id == Event.ACTION_EVENT
                && (event.target == Return || event.target == goto_1_from_5
                || event.target == goto_1_from_6
                || event.target == goto_1_from_6
                || event.target == goto_1_from_7
                || event.target == goto_1_from_9
                || event.target == goto_1_from_10
                || event.target == goto_1_from_pro)) {
            lay.show(this, "aa");
        }

        if (!button_maker_mode
                && event.id == Event.ACTION_EVENT
                && (event.target == top_return
                || event.target == goto_2_from_5
                || event.target == goto_2_from_6
                || event.target == goto_2_from_7
                || event.target == goto_2_from_7
                || event.target == goto_2_from_9
                || event.target == goto_2_from_10 || event.target == goto_2_from_pro)) {

            lay.show(this, "setup");
        }

        if (event.id == Event.ACTION_EVENT
                && (event.target == goto_4_from_1
                || event.target == goto_4_from_2
                || event.target == goto_4_from_3
                || event.target == goto_4_from_5
                || event.target == goto_4_from_6
                || event.target == goto_4_from_7
                || event.target == goto_4_from_9
                || event.target == goto_4_from_10 || event.target == goto_4_from_pro)) {
            ftpdemo.local_refresh();
            lay.show(this, "order_form");
        }

        // Switching the store view regenerates every category file and then reloads the selected
        // one. The run_explorer label follows the view: index 0, 1 and 2 give View A, B and C.
        if (event.id == Event.ACTION_EVENT && event.target == screen_type) {

            if (screen_type.getSelectedIndex() == 2) {
                run_explorer.setLabel("View C");

                setup_jump = true;
                save_setup_files();

                for (int n = 0; n < cats.countItems(); n++) {
                    refill(user_dir,
                            cats.getItem(n).replace(' ', '_') + cat_ext);
                    save_file(cats.getItem(n));
                }
                refill(user_dir,
                        cats.getSelectedItem().replace(' ', '_') + cat_ext);

            }
            if (screen_type.getSelectedIndex() == 0) {
                run_explorer.setLabel("View A");
                setup_jump = true;
                save_setup_files();

                for (int n = 0; n < cats.countItems(); n++) {
                    refill(user_dir,
                            cats.getItem(n).replace(' ', '_') + cat_ext);
                    save_file(cats.getItem(n));
                }
                refill(user_dir,
                        cats.getSelectedItem().replace(' ', '_') + cat_ext);

            }
            if (screen_type.getSelectedIndex() == 1) {
                setup_jump = true;
                save_setup_files();

                for (int n = 0; n < cats.countItems(); n++) {
                    refill(user_dir,
                            cats.getItem(n).replace(' ', '_') + cat_ext);
                    save_file(cats.getItem(n));
                }
                refill(user_dir,
                        cats.getSelectedItem().replace(' ', '_') + cat_ext);
                run_explorer.setLabel("View B");

            }

        }

        if (event.id == Event.ACTION_EVENT
                && (event.target == run_explorer
                || event.target == run_explorer_1_b
                || event.target == run_explorer_2
                || event.target == run_explorer_3
                || event.target == run_explorer_4
                || event.target == run_explorer_5
                || event.target == run_explorer_6
                || event.target == run_explorer_7
                || event.target == run_explorer_9
                || event.target == run_explorer_10 || event.target == run_explorer_pro)) {

            // store_no is 1, 2 or 3 for view index 0, 1 or 2.
            if (screen_type.getSelectedIndex() == 0)
                store_no = 1;
            if (screen_type.getSelectedIndex() == 1)
                store_no = 2;
            if (screen_type.getSelectedIndex() == 2)
                store_no = 3;

            // Without altered, only the current category and the setup are saved. With it, every
            // category is saved and the flag is cleared.
            if (!altered)
                save_file(cats.getSelectedItem());

            if (cats.countItems() > 0) {
                String new_cats = cats.getItem(0);

                for (int n = 1; n < cats.countItems(); n++)
                    new_cats = new_cats + "," + cats.getItem(n);
                catagory.setText(new_cats);
                if (!altered) {
                    setup_jump = true;
                    save_setup_files();
                }
            }
            if (altered) {
                altered = false;
                save_all_categories();
            }

            // Only one launched browser is tracked. The old process is ended and waited for before
            // a new one starts, and its three streams are closed so their handles are released.
            // Firefox gets an extra second after exiting.
            try {
                if (explorer_process != null) {
                    explorer_process.destroy();

                    explorer_process.waitFor();
                    if (ie.getName().indexOf("firefox") != -1) {
                        Thread.currentThread();
                        Thread.sleep(1000);
                        System.out.println(ie.getName());
                    }
                    explorer_process.getInputStream().close();
                    explorer_process.getOutputStream().close();
                    explorer_process.getErrorStream().close();

                }
                // iexplore.exe is run if it exists; otherwise rundll32 url.dll,FileProtocolHandler
                // opens the page with the system default handler. shop.html is appended straight
                // after user_dir, so user_dir must end with a separator: C:\Shop\ gives
                // C:/Shop/shop.html before encoding.
                if (ie.exists()) {
                    Runtime rt = Runtime.getRuntime();

                    explorer_process = rt.exec(ie.getAbsolutePath() + " file:///"
                            + url_encode(user_dir.replace('\\', '/'))
                            + "shop.html");

                } else {
                    explorer_process = Runtime.getRuntime().exec(
                            new String[]{"rundll32",
                                    "url.dll,FileProtocolHandler",
                                    "file:///" + url_encode(user_dir.replace('\\', '/'))
                                            + "shop.html"});

                }

            } catch (Exception e) {
                System.out.println("Browser not found");
            }

        }

        // Same launch as the store preview, opening instructions/index.html under user_dir.
        if (event.id == Event.ACTION_EVENT
                && (event.target == help1 || event.target == help2
                || event.target == help3 || event.target == help4
                || event.target == help5 || event.target == help6
                || event.target == help7 || event.target == help9 || event.target == helppro))

        {
            try {
                if (explorer_process != null) {

                    explorer_process.destroy();

                    explorer_process.waitFor();
                }
                if (ie.exists()) {
                    Runtime rt = Runtime.getRuntime();
                    explorer_process = rt.exec(ie.getAbsolutePath()
                            + " file:///"
                            + url_encode(user_dir.replace('\\', '/'))
                            + "instructions/index.html");

                } else {
                    explorer_process = Runtime.getRuntime().exec(
                            new String[]{"rundll32",
                                    "url.dll,FileProtocolHandler",
                                    "file:///" +
                                            url_encode(user_dir.replace('\\', '/'))
                                            + "instructions/index.html"});
                }

            } catch (Exception e) {
                System.out.println("Browser not found");
            }

        }

        if (event.id == Event.ACTION_EVENT && event.target == button_maker)

        {

            // paypal_value[55] serves as the account username throughout this method. The script
            // URL is first built from the name as entered; only in button_maker_mode is it rebuilt
            // with DemoAccount for unregistered use, and custom_button replaces it entirely.
            String username = paypal_value[55].getText().trim();

            String script_name = "/button.pl";

            String url = "http://www.shop-host.example/shop3/" + username
                    + script_name;
            if (registered)
                username = paypal_value[55].getText();
            else
                username = "DemoAccount";

            if (button_maker_mode)
                url = "http://www.shop-host.example/shop3/" + username
                        + script_name;
            if (custom_button_maker)
                url = custom_button;

            // A row must be selected, since getItem(-1) throws. f_value positions run one above
            // the field indexes, matching the labels used below: position 7 is field[6], under
            // label[6].
            String params = sentence.getItem(words.getSelectedIndex());

            String item = f_value(params, 1);
            String id = f_value(params, 2);
            String price = f_value(params, 3);
            String weight = f_value(params, 4);
            String choices_1 = f_value(params, 7);
            String choices_2 = f_value(params, 8);
            String choices_3 = f_value(params, 9);
            String choices_4 = f_value(params, 10);
            String choices_5 = f_value(params, 13);
            String choices_6 = f_value(params, 14);
            String options_1 = "";
            int n;
            // Each comma list becomes one trimmed option per CRLF line. The loop stops at the
            // first blank value, so options after an empty one are not sent.
            for (n = 1; !g_value(choices_1, n).trim().equals(""); n++)
                options_1 = options_1 + g_value(choices_1, n).trim()
                        + "\r\n";

            String options_2 = "";
            for (n = 1; !g_value(choices_2, n).trim().equals(""); n++)
                options_2 = options_2 + g_value(choices_2, n).trim()
                        + "\r\n";

            String options_3 = "";
            for (n = 1; !g_value(choices_3, n).trim().equals(""); n++)
                options_3 = options_3 + g_value(choices_3, n).trim()
                        + "\r\n";

            String options_4 = "";
            for (n = 1; !g_value(choices_4, n).trim().equals(""); n++)
                options_4 = options_4 + g_value(choices_4, n).trim()
                        + "\r\n";

            String options_5 = "";
            for (n = 1; !g_value(choices_5, n).trim().equals(""); n++)
                options_5 = options_5 + g_value(choices_5, n).trim()
                        + "\r\n";

            String options_6 = "";
            for (n = 1; !g_value(choices_6, n).trim().equals(""); n++)
                options_6 = options_6 + g_value(choices_6, n).trim()
                        + "\r\n";

            String hide_qty = "";

            // Each value is form-encoded with URLEncoder, so spaces, commas and line breaks
            // survive in the query string.
            url = url + "?make_button=yes&"
                    + "&username="
                    + URLEncoder.encode(username)
                    + "&item_name="
                    + URLEncoder.encode(item)
                    + "&id="
                    + URLEncoder.encode(id)
                    + "&item_price="
                    + URLEncoder.encode(price)
                    + "&weight="
                    + URLEncoder.encode(weight)
                    + "&menu_1="
                    + URLEncoder.encode(label[6].getText())
                    + "&choices_1="
                    + URLEncoder.encode(options_1)
                    + "&menu_2="
                    + URLEncoder.encode(label[7].getText())
                    + "&choices_2="
                    + URLEncoder.encode(options_2)
                    + "&menu_3="
                    + URLEncoder.encode(label[8].getText())
                    + "&choices_3="
                    + URLEncoder.encode(options_3)
                    + "&menu_4="
                    + URLEncoder.encode(label[9].getText())
                    + "&choices_4="
                    + URLEncoder.encode(options_4)
                    + "&menu_5="
                    + URLEncoder.encode(label[12].getText())
                    + "&choices_5="
                    + URLEncoder.encode(options_5)
                    + "&menu_6="
                    + URLEncoder.encode(label[13].getText())
                    + "&choices_6="
                    + URLEncoder.encode(options_6);

            try {
                if (explorer_process != null) {

                    explorer_process.destroy();
                    explorer_process.waitFor();

                }
                if (ie.exists()) {
                    Runtime rt = Runtime.getRuntime();
                    explorer_process = rt.exec(ie.getAbsolutePath() + " " + url);
                } else {
                    explorer_process = Runtime
                            .getRuntime()
                            .exec(new String[]{"rundll32",
                                    "url.dll,FileProtocolHandler", url});
                }

            } catch (Exception e) {
                System.out.println("Browser not found");
            }

        }

        if (event.id == Event.ACTION_EVENT
                && event.target == paypal_instructions) {
            try {
                if (explorer_process != null) {

                    explorer_process.destroy();

                    explorer_process.waitFor();
                }
                if (ie.exists()) {
                    Runtime rt = Runtime.getRuntime();
                    explorer_process = rt.exec(ie.getAbsolutePath()
                            + " file:///" + user_dir.replace('\\', '/')
                            + "instructions/paypal_shipping.html");
                } else {
                    explorer_process = Runtime.getRuntime().exec(
                            new String[]{
                                    "rundll32",
                                    "url.dll,FileProtocolHandler",
                                    "file:///" + user_dir.replace('\\', '/')
                                            + "instructions/paypal_shipping.html"});
                }

            } catch (Exception e) {
                System.out.println("Browser not found");
            }

        }

        if ((button_maker_mode && event.id == Event.ACTION_EVENT)
                && ((event.target == config || event.target == setup_button
                || event.target == top_return
                || event.target == goto_2_from_5
                || event.target == goto_2_from_6
                || event.target == goto_2_from_7
                || event.target == goto_2_from_7
                || event.target == goto_2_from_9
                || event.target == goto_2_from_10 || event.target == goto_2_from_pro))) {

            // Without a username, the dialog asks for one unless a custom button maker supplies
            // the values.
            if (paypal_value[55].getText().trim().equals("") && !custom_button_maker) {
                usernameDialog pd = new usernameDialog(this);
                pd.show();

            } else {

                try {
                    if (explorer_process != null) {

                        explorer_process.destroy();

                        // Wait for process to end.
                        explorer_process.waitFor();
                    }
                    String location = "config.html";
                    String t1 = script_address.getText().trim();
                    t1.replace('\\', '/');
                    if (script_address.getText().indexOf("shop.pl") == -1
                            && !paypal_value[55].getText().trim().equals("")) {

                        location = "https://www.shop-host.example/shop3/"
                                + paypal_value[55].getText().trim()
                                + "/config.html";

                    } else {

                        // The local config page sits beside the script, so .../cgi-bin/shop.pl
                        // gives .../cgi-bin/config.html. n must be above 0, so an address starting
                        // with shop.pl keeps plain config.html.
                        int n = -1;
                        n = t1.indexOf("shop.pl");
                        if (n > 0)
                            location = t1.substring(0, n) + "config.html";

                    }
                    // A custom button maker overwrites the script address and username fields with
                    // its own values and uses its own config page.
                    if (custom_button_maker) {
                        script_address.setText(custom_shop);
                        paypal_value[55].setText(custom_user_name);
                        location = custom_config;
                    }

                    String username = "";
                    if (registered)
                        username = paypal_value[55].getText();
                    else
                        username = "DemoAccount";

                    // Unregistered use opens shop3_config.html under DemoAccount instead of
                    // config.html.
                    String script_name = "config.html";
                    if (!registered)
                        script_name = "shop3_config.html";

                    if (button_maker_mode)
                        location = "http://www.shop-host.example/shop3/"
                                + username + "/" + script_name;
                    if (custom_button_maker)
                        location = custom_config;

                    if (ie.exists()) {
                        Runtime rt = Runtime.getRuntime();
                        explorer_process = rt.exec(ie.getAbsolutePath()
                                + " " + location);
                    } else {
                        explorer_process = Runtime.getRuntime().exec(
                                new String[]{"rundll32",
                                        "url.dll,FileProtocolHandler",
                                        location});

                    }

                } catch (Exception e) {
                    System.out.println("Browser not found");
                }

            }

        }

        if (event.id == Event.ACTION_EVENT
                && (event.target == goto_6_from_1
                || event.target == goto_6_from_2
                || event.target == goto_6_from_3
                || event.target == goto_6_from_4
                || event.target == goto_6_from_5
                || event.target == goto_6_from_7
                || event.target == goto_6_from_9
                || event.target == goto_6_from_10 || event.target == goto_6_from_pro)

        ) {

            lay.show(this, "setup_6");

        }

        if (event.id == Event.ACTION_EVENT
                && event.target == button_code_offline)

        {

            setup_jump = true;

            // Spaces become underscores in the file name, so category Gift Ideas gives
            // Gift_Ideas.html.
            save_file_2((user_dir + cats.getSelectedItem() + cat_ext).replace(
                    ' ', '_'));

            lay.show(this, "setup_8");

        }

        // buy program

        if (event.id == Event.ACTION_EVENT && event.target == buy_program) {

            try {
                if (explorer_process != null) {

                    explorer_process.destroy();
                    explorer_process.waitFor();
                }
                if (ie.exists()) {
                    Runtime rt = Runtime.getRuntime();
                    explorer_process = rt
                            .exec(ie.getAbsolutePath()
                                    + " http://www.shop-host.example/order_form.html");
                } else {
                    explorer_process = Runtime
                            .getRuntime()
                            .exec(new String[]{
                                    "rundll32",
                                    "url.dll,FileProtocolHandler",
                                    "http://www.shop-host.example/order_form.html"});
                }

            } catch (Exception e) {
                System.out.println("Browser not found");
            }

        }

        if (event.id == Event.ACTION_EVENT
                && (event.target == goto_1_from_8
                || event.target == goto_1_from_8_b)) {
            lay.show(this, "aa");

        }

        if (event.id == Event.ACTION_EVENT && event.target == goto_9_from_1)

        {

            setup_jump = true;

            save_file_2((user_dir + cats.getSelectedItem() + cat_ext).replace(
                    ' ', '_'));

            lay.show(this, "setup_9");

        }

        if (event.id == Event.ACTION_EVENT && event.target == goto_pro_from_1)

        {

            setup_jump = true;

            save_file_2((user_dir + cats.getSelectedItem() + cat_ext).replace(
                    ' ', '_'));

            lay.show(this, "setup_pro");

        }

        // Selecting all on focus lets the generated HTML be copied in one step.
        if (event.id == Event.GOT_FOCUS && event.target == buy_button_html) {
            buy_button_html.selectAll();
        }

        if (event.id == Event.ACTION_EVENT) {

            if (event.target == no) {
                confirm_panel.hide();
                control_panel.enable();

            }
            if (event.target == delete_record) {
                control_panel.disable();
                confirm_panel.show();
                // a is invalidated and validated so the newly shown panel is laid out.
                a.invalidate();
                a.validate();

            }

        }

        // CALL SORT BY PRESSING BUTTON
        if (event.id == Event.ACTION_EVENT) {
            // check[n] sorts by field n + 1, since sort_field is 1-based. Clicking the current
            // sort field does nothing.
            for (int n = 0; n < no_of_fields; n++)
                if (event.target == check[n]) {
                    if ((n + 1) != sort_field) {
                        sort(n + 1);
                        sort_field = (n + 1);

                    }
                }

        }

        int h = event.modifiers;

        // Search is a case-insensitive prefix match. lastIndexOf with start 0 can only match at
        // position 0, so "sh" finds Shirt but not Fish. The first match is selected, and n is
        // pushed to the end to stop the loop.
        if (event.id == Event.KEY_RELEASE && event.target == tf
                && !tf.getText().equals("")) {
            for (int n = 0; n < words.countItems(); n++) {
                int found = words.getItem(n).toUpperCase()
                        .lastIndexOf(tf.getText().toUpperCase(), 0);
                if (found != -1) {
                    set_selected(n);
                    words.makeVisible(words.getSelectedIndex());
                    n = words.countItems();
                }

            }
            // The up and down arrows hand focus to the list so they move the selection; other keys
            // keep focus in the search box.
            if (event.key == Event.UP || event.key == Event.DOWN)
                words.requestFocus();
            else
                tf.requestFocus();
        }
        // && binds tighter than ||. display_fields runs on any list selection or on a key released
        // in tf, and in both cases only while block is 0.
        if ((event.id == Event.LIST_SELECT || event.id == Event.KEY_RELEASE && event.target == tf)
                && block == 0)
            display_fields();

        // save_ftp_info is public and static, so it can be raised outside this frame. The request
        // is carried out on the next event that gets this far, then cleared.
        if (save_ftp_info) {
            setup_jump = true;
            save_setup_files();

            save_ftp_info = false;
        }

        // A typed colour is read as hex RGB, so FF8000 gives an orange. Anything that fails to
        // parse, a leading # included, falls back to black. The slot is marked Custom either way.
        for (int n = 0; n < 9; n++)
            if (event.target == color_text[n]) {

                color_array[n].select("Custom");
                try {
                    String colors1 = color_text[n].getText().trim();
                    colors[n] = new Color(Integer.parseInt(colors1, 16));
                    color_array[n].setBackground(colors[n]);

                } catch (Exception e) {
                    colors[n] = Color.black;
                    color_array[n].setBackground(colors[n]);
                }

            }

        return super.handleEvent(event);
    }

	/**
	 * Order matters: '&' goes first so the '&' in the entities added later is not escaped again,
	 * and '§' goes last so the "<br>" it inserts keeps its '<' and '>'. Each replacement also
	 * trims the whole string, so leading and trailing whitespace is lost.
	 */
	private String html_encode(String ttt) {
		int yy = 0;
		String aaa = "";
		while (!(ttt.indexOf('&', yy) == -1)) {
			yy = ttt.indexOf('&', yy);
			ttt += " ";
			aaa = ttt.substring(yy + 1);
			ttt = ttt.substring(0, yy);
			ttt = (ttt + "&amp;" + aaa).trim();
			// continue searching right after the inserted "&amp;"
			yy += 5;
		}
		while (!(ttt.indexOf('<', 0) == -1)) {
			yy = ttt.indexOf('<', 0);
			ttt += " ";
			aaa = ttt.substring(yy + 1);
			ttt = ttt.substring(0, yy);
			ttt = (ttt + "&lt;" + aaa).trim();
		}
		while (!(ttt.indexOf('>', 0) == -1)) {
			yy = ttt.indexOf('>', 0);
			ttt += " ";
			aaa = ttt.substring(yy + 1);
			ttt = ttt.substring(0, yy);
			ttt = (ttt + "&gt;" + aaa).trim();
		}
		while (!(ttt.indexOf('\"', 0) == -1)) {
			yy = ttt.indexOf('\"', 0);
			ttt += " ";
			aaa = ttt.substring(yy + 1);
			ttt = ttt.substring(0, yy);
			ttt = (ttt + "&quot;" + aaa).trim();
		}
		while (!(ttt.indexOf('\'', 0) == -1)) {
			yy = ttt.indexOf('\'', 0);
			ttt += " ";
			aaa = ttt.substring(yy + 1);
			ttt = ttt.substring(0, yy);
			ttt = (ttt + "&#39;" + aaa).trim();
		}
		while (!(ttt.indexOf('\u00a7', 0) == -1)) {
			yy = ttt.indexOf('\u00a7', 0);
			ttt += " ";
			aaa = ttt.substring(yy + 1);
			ttt = ttt.substring(0, yy);
			ttt = (ttt + "<br>" + aaa).trim();
		}
		return ttt;
	}

	private String src_encode(String ttt) {
		int yy = 0;
		String aaa = "";
		while (!(ttt.indexOf(' ', 0) == -1)) {
			yy = ttt.indexOf(' ', 0);
			ttt += " ";
			aaa = ttt.substring(yy + 1);
			ttt = ttt.substring(0, yy);
			ttt = (ttt + "%20" + aaa).trim();
		}
		while (!(ttt.indexOf('\'', 0) == -1)) {
			yy = ttt.indexOf('\'', 0);
			ttt += " ";
			aaa = ttt.substring(yy + 1);
			ttt = ttt.substring(0, yy);
			ttt = (ttt + "%27" + aaa).trim();
		}
		while (!(ttt.indexOf('\"', 0) == -1)) {
			yy = ttt.indexOf('\"', 0);
			ttt += " ";
			aaa = ttt.substring(yy + 1);
			ttt = ttt.substring(0, yy);
			ttt = (ttt + '%' + "22" + aaa).trim();
		}
		return ttt;
	}

	private String url_encode(String ttt) {
		int yy = 0;
		String aaa = "";
		while (!(ttt.indexOf(' ', 0) == -1)) {
			yy = ttt.indexOf(' ', 0);
			ttt += " ";
			aaa = ttt.substring(yy + 1);
			ttt = ttt.substring(0, yy);
			ttt = (ttt + "%20" + aaa).trim();
		}
		return ttt;
	}

	/**
	 * Returns "" when cats is empty. colors needs at least 9 entries, because entries 7 and 8 are
	 * read.
	 */
	private String write_cat_table() {
		String temp_applet_output = "";
		String percent = "100";

		if (cats.countItems() > 0) {
			String y_cat = y_popup_box.getText();

			// A value that fails to parse, or that lies outside 10..50, falls back to 10 rather
			// than to the nearest bound. For example, 60 gives 10 and 5 gives 10.
			try
			{
				y_num = Integer.parseInt(y_cat.trim());
			}
			catch (Exception nfe)
			{
				y_num = 10;
				System.out.println("NumberFormatException: " + nfe.getMessage());
			}

			if (y_num > 50)
				y_num = 10;
			if (y_num < 10)
				y_num = 10;
			percent = "90";
			if (expand.getSelectedIndex() > 0)
				temp_applet_output += "<div align=\"center\">";

			if (vertical_catagories.getSelectedIndex() == 0) {
				temp_applet_output += "<table name=\"cats3\" height=\"" + y_num + "%\" border=\"0\" width=\"760\"><tr>";

				if (cats.countItems() > 1)
					temp_applet_output += "<td><p align=\"center\">";
				else
					temp_applet_output += "<td>";
			} else {
				temp_applet_output += "<table  border=\"0\" width=\"100%\" height=\"100%\">\n"
						+ "<tr>"
						+ "<td valign=\"top\"  width=\"150px\">\n";
				if (cat_type.getSelectedIndex() == 0)
					temp_applet_output += "<table style=\"width: 100%; height: 200px\">\n"
							+ "<tr>\n"
							+ "<td>&nbsp;</td>\n"
							+ "</tr>\n"
							+ "</table>";
			}
			if (!adv_text2.getText().trim().equals("")) {
				String temp_text = adv_text.getText();
				if (temp_text.trim().equals(""))
					temp_text = "Return";
				String url_prefix = "";
				if (!adv_text2.getText().toLowerCase().startsWith("http"))
					url_prefix = "http://";

				temp_applet_output += "\r\n<a href=\""
						+ url_prefix
						+ adv_text2.getText() + "\"" +
						" style=\"background-color: #" + convert_rgb(colors[7]) + "; color: #"
						+ convert_rgb(colors[8])
						+ "; font-size:18;font-family:Arial;"
						+ "\">"
						+ temp_text + "</a>" + "&nbsp;&nbsp;";

			}
			String cat_target = "";
			String add_line_break = "";
			if (cat_type.getSelectedIndex() == 1) {
				cat_target = " target=\"CAT\"";
				add_line_break = "<br/>";
			}
			if (cats.countItems() > 1) {
				int eee = 0;
				String test_value_2 = "";
				int nnnn = 0;

				// Asks g_value for values 1, 2, 3 and so on, and stops at the first empty one.
				// Underscores become spaces for the link text and turn back into underscores in
				// the file name.
				do {
					test_value_2 = g_value(catagory.getText().replace('_', ' '), nnnn + 1).trim();

					if (!(test_value_2.trim().equals(""))) {
						temp_applet_output += "\r\n<a href=\"" + test_value_2.replace(' ', '_') + ".html\""
								+ " style=\"background-color: #" + convert_rgb(colors[7]) + "; " + "color: #"
								+ convert_rgb(colors[8])
								+ "; font-size:18;font-family:Arial;padding: 4px; border-radius: 8px;"
								+ "\""
								+ cat_target
								+ ">"
								+ test_value_2 + "</a>";
						if (vertical_catagories.getSelectedIndex() == 0)
							temp_applet_output += "&nbsp;&nbsp;";
						else
							temp_applet_output += "<br><br>";
					}
					nnnn++;
				}
				while (!(test_value_2.trim().equals("")));
			}
			if (vertical_catagories.getSelectedIndex() == 0)
				temp_applet_output += "</td></tr></table>" + add_line_break;
			else {

				// In the vertical layout the outer table and its row stay open, and this new cell
				// is left open too.
				temp_applet_output += "<td  width=\"778\" valign=\"top\">";

			}
			if (expand.getSelectedIndex() > 0)
				temp_applet_output += "</div>";
		}
		return temp_applet_output;
	}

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
		location= "https://www.cart-hosting.example/shop3/"+username+"/config.pl";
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
	+html_encode(store_name.getText().trim())+ "'>";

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


String titles="\"";

		// writeBytes keeps only the low eight bits of each char, so characters above 255 are not
		// written as typed.
		os.writeBytes(output+"\r\n");
		os.flush();

		os.close();

					  }
                catch (IOException fe) {

			// A write error is shown in test_box, and no browser is launched on a stale file.
			String out=" "+fe;
			
			                           test_box.setText(""+fe);
			                           return;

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


// store page creation code, writes the page for the given store name and the perl scripts
	private void save_file (String dialog_name)
	{
		
		// cat_name will be catagory or store page name
		String cat_name = dialog_name;
		
		// dialog_name will be file or store page name
		dialog_name = user_dir + (dialog_name + cat_ext).replace(' ', '_');

		// access a user produced store page template file
		boolean error2a = false;
		// save_file builds one store page in cf, writes it under user_dir, and then, while
		// save_shop is true, regenerates the Perl scripts selected by the payment drops. Spaces in
		// the file name become underscores: "Garden Tools" is written as user_dir +
		// "Garden_Tools.html", while cat_name keeps the spaces for the title.
		String line2a = "";
		StringBuffer linebuffer2a = new StringBuffer ();

		try
		{
			// The template path is whatever adv_text3 holds. Any read error switches the page to
			// the built-in head and body below.
			DataInputStream is = new DataInputStream (new FileInputStream (adv_text3.getText ()));

			// Every line is re-terminated with CRLF, so the template's own line endings are not
			// kept.
			while ((line2a = is.readLine ()) != null)
				linebuffer2a.append (line2a + "\r\n");

			is.close ();
		} catch (IOException e)
		{
			error2a = true;
			System.out.println ("Template not found: " + adv_text3.getText ());
		}

		// file loaded from template extract sections
		String footer = "";

		// Header will be modified to add non existent items like JavaScript
		String header = "";
		if (error2a == false)
		{
			String line2242a = linebuffer2a.toString ();
			int y2a = 0;

			try
			{
				// extract HTML header from template
				y2a = line2242a.indexOf ("</title>");

				// The header starts at "</title>", so the template's title text is dropped and its
				// closing tag ends the "<TITLE>... Shopping Cart" written later. Only the
				// all-lower and all-upper case forms are found.
				if (y2a == -1) y2a = line2242a.indexOf ("</TITLE>");
				// error2a is set before substring(-1) throws, so a template with no title end
				// still falls back to the built-in layout.
				if (y2a == -1) error2a = true;

				header = line2242a.substring (y2a);

				// extract html footer from template
				// trap inadvisable use of shopping cart words
				y2a = header.indexOf ("shopping_cart");

				// "shopping_cart" (13 characters, three case forms) marks where the items go. The
				// header keeps the text before it and the footer the text after it.
				if (y2a == -1) y2a = header.indexOf ("Shopping_Cart");
				if (y2a == -1) y2a = header.indexOf ("SHOPPING_CART");

				// error2a is set before the substrings fail, so the catch below leaves the page in
				// fallback mode.
				if (y2a == -1) error2a = true;
				footer = header.substring (y2a + 13);
				header = header.substring (0, y2a);

				// write catagory table
				if (cat_type.getSelectedIndex () == 1) header += write_cat_table ();
			}
			catch (Exception e)
			{
				// Failures here matter only through error2a, which is already set for the
				// missing-title and missing-marker cases.
				;
			}

		}

		// ensure strings empty
		String id = "";
		String item_name = "";
		String weight = "";
		String item_price = "";
		String description = "";
		String c_cat = "";

		String html_currency = g_value (currency.getSelectedItem (), 3);

		// Symbols become entities so writeBytes can store them. Currency indices 1 and 5 override
		// whatever g_value returned.
		if (html_currency.equals ("\u20ac")) html_currency ="&euro;";
		if (currency.getSelectedIndex() == 1) html_currency ="&#163;";
		if (currency.getSelectedIndex() == 5) html_currency ="&yen;";

		int place = 0;
		String red, blue, green;
//	  convert background color to #rrggbb format
		Color col_bg = colors[0];

		int int_r = col_bg.getRed ();
		int int_g = col_bg.getGreen ();
		int int_b = col_bg.getBlue ();

		// Each channel is padded to two hex digits: Color(255, 8, 0) gives "ff", "08" and "00",
		// written as BGCOLOR "#ff0800".
		red = Integer.toString (int_r, 16);
		if (red.length () == 1) red = "0" + red;
		blue = Integer.toString (int_b, 16);
		if (blue.length () == 1) blue = "0" + blue;
		green = Integer.toString (int_g, 16);
		if (green.length () == 1) green = "0" + green;

		// stringbuffer cf used to build up store page
		StringBuffer cf = new StringBuffer ();

		/**
		 * V3 SSC cookie
		 */
		// constructed from SSC cookie format
		// <!--field title 1|field title 2| ... |v3-ssc-->

		String titles2 = "<!--";

		// The header comment lists the first no_of_fields label titles separated by '|'. A '|'
		// inside a title becomes a space and an empty title a single space, so positions stay
		// fixed: "Name", "" and "Price" give <!--Name| |Price|... ending in v3-ssc-->.
		for (int nn = 0;nn<no_of_fields;nn++)
			{
			String temp_title = (label[nn].getText().trim().replace('|',' '));
			if (temp_title.equals("")) temp_title = " ";
			titles2 += temp_title + '|';
			}


		titles2 += "v3-ssc-->\r\n";

		// add in catagory titles
		for (int n = 0; n < sentence.countItems (); n++)
		{

			String f40 = (sentence.getItem (n));
			// Trailing separators are stripped, and a line with none left gets one back.
			// "Pen|1.50||" is stored as <!--Pen|1.50--> and "Pen" as <!--Pen|-->.
			while(f40.endsWith("|"))
				f40 = f40.substring(0,f40.length()-1);

			// Ensure the line contains |
			if (f40.indexOf('|') == -1) f40 += '|';
			titles2 += "<!--" + f40 + "-->\r\n";
		}

		String t1 = script_address.getText ().trim ();

		// Backslashes become slashes so a Windows path typed into script_address reads as a URL
		// path.
		t1 = t1.replace ('\\', '/');

		// The form action is decided in steps, each later one winning: the script address or
		// hosted address, then the button-maker addresses, then custom_shop, then the PayPal
		// address further down.
		if ((script_address.getText ().indexOf ("shop.pl") == -1) && (paypal_value[55].getText ().trim ().equals ("") == false))
		{
			x_Logo_URL.setText ("http://www.cart-host.example/shop3/shop.pl");

			if (paypal_value[55].getText ().trim ().equals ("TestOnlineStore") ||
				paypal_value[55].getText ().trim ().equals ("shop3test"))
						x_Logo_URL.setText ("http://www.cart-host.example/shop3/" + paypal_value[55].getText ().trim () + "/shop.pl");
		}
		else
		{
			x_Logo_URL.setText (t1);
		}

		// create registered button maker working address
		if (button_maker_mode && (registered == false))
			x_Logo_URL.setText ("https://www.cart-host.example/shop3/TestOnlineStore/shop.pl");

		if (button_maker_mode && registered)
			x_Logo_URL.setText ("https://www.cart-host.example/shop3/shop.pl");

		if (custom_button_maker)
			x_Logo_URL.setText (custom_shop);
		
		boolean alt_pay = false;

		// buyer currency for paypal
		String buyers_currency = "US";
		// The lc value follows the currency code. EUR also maps to GB, and anything unlisted stays
		// US.
		String currency_code = g_value (currency.getSelectedItem (), 2);

		if (currency_code.equals ("GBP")) buyers_currency = "GB";
		if (currency_code.equals ("JPY")) buyers_currency = "JP";
		if (currency_code.equals ("EUR")) buyers_currency = "GB";
		if (currency_code.equals ("CAD")) buyers_currency = "CA";
		if (currency_code.equals ("AUD")) buyers_currency = "AU";

		// Paypal Image
		String image_url = "";

		// These hidden PayPal inputs are built once and repeated in every item form.
		if (logo.getText ().trim ().equals ("") == false)
		image_url = "<input type='hidden' name='cpp_header_image' value='" + html_encode (logo.getText ())
						+ "'>" + "\r\n";

		// Paypal cancel payment url
		String can_pay = "";

		if (cancel_payment.getText ().trim ().equals ("") == false)
			can_pay = "<input type='hidden' name='cancel_return' value='" + html_encode (cancel_payment.getText ())
						+ "'>" + "\r\n";

		// Paypal, success page url
		String suc_pay = "";

		if (successful.getText ().trim ().equals ("") == false)
			suc_pay = "<input type='hidden' name='return' value='" + html_encode (successful.getText ()) + "'>"
						+ "\r\n";

		// Paypal, note and shipping address

		String no_note = "";

		// no_note and cn are exclusive. "No" sends no_note=1; otherwise the prompt text from
		// paypal_value[0] is sent as cn when present.
		if (note.getSelectedItem ().equals ("No"))
			no_note = "<input type='hidden' name='no_note' value='1'>" + "\r\n";
		else if (paypal_value[0].getText ().trim ().equals ("") == false)
				no_note = "<input type='hidden' name='cn' value='" + html_encode (paypal_value[0].getText ())
							+ "'>" + "\r\n";

		String no_shipping = "";

		// Shipping index 0 sends no_shipping=1, index 2 sends 2, and index 1 sends nothing.
		if (shipping_address.getSelectedIndex () == 0)
						no_shipping = "<input type='hidden' name='no_shipping' value='1'>" + "\r\n";

		if (shipping_address.getSelectedIndex () == 2)
				no_shipping = "<input type='hidden' name='no_shipping' value='2'>" + "\r\n";

		// Change Paypal URL
		if (paypal || alt_pay)
		{
			// This overrides every earlier action address whenever paypal is set.
			x_Logo_URL.setText ("https://" + paypal_sandbox.getSelectedItem () + "/cgi-bin/webscr");
		}

		String id_str = "id";
		String add_to_order_str = "add_to_order";
		String item_price_str = "item_price";
		String weight_str = "weight";
		String menu_str = "menu_";

		// Field names switch to the PayPal cart names, and menu_str becomes "os" so selects are
		// named os0, os1 and so on.
		if (paypal || alt_pay)
		{
			id_str = "item_number";
			add_to_order_str = "item_name";
			item_price_str = "amount";
			weight_str = "weight";
			menu_str = "os";
		}

		if (color_array[0].getSelectedItem ().equals ("Black")) foreground = "white";

		if (color_array[0].getSelectedItem ().equals ("Blue")) foreground = "white";

		if (color_array[0].getSelectedItem ().equals ("Red")) foreground = "white";

		
		// IE ability to turn off active content warning
		String demo_string = "";

		String internet_content = "";

		// File.getName looks only at the path text, so this holds for the preset path whether or
		// not the file exists.
		if (ie.getName ().indexOf ("explore") > -1)
				internet_content = "<!-- saved from url=(0014)about:internet -->\r\n";

		System.out.println(ie.getName() + " " + System.getProperty("os.name"));

		String pre_header = "<HTML>";

		if (error2a == false)
		{
			String template_header = linebuffer2a.toString ();
			int y2a = 0;

			try
			{
				// pre_header keeps the template's opening html tag with its attributes, up to the
				// first '>' after it.
				y2a = template_header.indexOf ("<html");

				if (y2a == -1) y2a = template_header.indexOf ("<HTML");

				if (y2a != -1) y2a = template_header.indexOf (">", y2a);
				pre_header = template_header.substring (0, y2a + 1);
				// Without a '>' indexOf gives -1, substring(0, 0) gives "", and this line restores
				// the plain tag.
				if (y2a == -1) pre_header = "<HTML>";
			}
			catch (Exception e)
			{
				pre_header = "<HTML>";
			}
		}

		// common start of store page up to <body>

		cf.append (pre_header + "\r\n"+internet_content+"<!--SSC-3-Begin-->"+"\r\n"+titles2+"<!--SSC-3-End-->" + "\r\n" + "<HEAD>" + "\r\n" + "<meta http-equiv='imagetoolbar' content='no'>" + "\r\n" + "<SCRIPT LANGUAGE='JavaScript'>" + "\r\n" + "<!--" +"\r\n"+"var win=null;"+"\r\n"+"var msie=false;"+"\r\n"+"var icount=0;"+"\r\n"+"if(navigator.appName.indexOf('Internet Explorer')>-1 && window.location.protocol=='file:')msie=true;" + "\r\n");

		// function to open enlarged image window
		cf.append ("function enlarge(image)\r\n   {\r\n   if(msie){alert('Enlarge Image only works after the store has been uploaded to your website. See instructions on how to do this');return;}\r\n   win2=window.open('','win2','width=500,height=500,location=no,menubar=no,scrollbars=no,resizable=yes');\r\n   win2.focus();\r\n   win2.document.open();\r\n   win2.document.writeln('<HTML>');\r\n   win2.document.writeln('<HEAD>');\r\n   win2.document.writeln('<meta http-equiv=\"imagetoolbar\" content=\"no\">');\r\n   win2.document.writeln('<TITLE>Shopping Cart</TITLE>');\r\n   win2.document.writeln('</HEAD>');\r\n   win2.document.write('<');\r\n   win2.document.writeln('BODY topmargin=\"0\" leftmargin=\"0\">');\r\n   win2.document.write('<p align=\"center\"><img onclick=\"self.close();\" title=\"Click to close window\" onload = \"if(popup.height<740)resizeTo(popup.width+38,popup.height+80);\" name=\"popup\" src=\"');\r\n   win2.document.write(image);\r\n   win2.document.writeln('\"></p>');\r\n   win2.document.writeln('</BODY>');\r\n   win2.document.writeln('</HTML>');\r\n   win2.document.close();\r\n   }\r\n");

		// function to open item information window
		cf.append ("function info(text,i,p,w,id)\r\n   {\r\n   if(msie){alert('Info only works after the store has been uploaded to your website. See instructions on how to do this');return;}\r\n   win2=open('','win2','width=300,height=200,location=no,menubar=no,scrollbars=yes,resizable=yes');\r\n   win2.focus();\r\n   win2.document.open();\r\n   win2.document.writeln('<HTML>');\r\n   win2.document.writeln('<HEAD>');\r\n   win2.document.writeln('<TITLE>Shopping Cart</TITLE>');\r\n   win2.document.writeln('</HEAD>');\r\n   win2.document.write('<');\r\n   win2.document.writeln('BODY topmargin=\"0\" leftmargin=\"0\" onload=\"javascript:this.focus()\">')\r\n   win2.document.writeln('<font face=\"Arial\" size=\"2\">');\r\n   win2.document.write(text);\r\n   win2.document.writeln('<p><button style=\"font-size:10;background-color:#"+convert_rgb(colors[5])+";color:#"+convert_rgb(colors[6])+";\"" + "onclick=\"self.close();\">Close</button></p>');"+"\r\n"+"   win2.document.writeln('</font>');"+"\r\n"+"   win2.document.writeln('</BODY>');"+"\r\n"+"   win2.document.writeln('</HTML>');"+"\r\n"+"   win2.document.close();"+"\r\n"+"   }"+"\r\n");

		// round(12.3456) is Math.round(1234.56)/100 = 12.35.
		cf.append (" function round(number){\r\nreturn Math.round(number*Math.pow(10,2))/Math.pow(10,2);}\r\n");

		// scan() takes the number after the first $, pound or euro sign in an option text and
		// stops at the first character that is not a digit or '.'. It returns 0 when there is
		// none, and negates the value when a "-$" style pair appears anywhere. A positive result
		// stays a string, so callers wrap it in parseFloat. "Large +$2.50" gives "2.50" and "Small
		// -$1.00" gives -1.
		cf.append ("function scan(cc_number)\r\n{\r\nif(cc_number==null)cc_number = \"\";\r\ntestc=0;\r\nnew_ccnumber=\"\";\r\ncclen = cc_number.length;\r\nif((cc_number.indexOf(\"$\") != -1) || (cc_number.indexOf(\"\\u00A3\") != -1) || (cc_number.indexOf(\"\\u20ac\") != -1))\r\n{\r\nstartc = cc_number.indexOf(\"$\")+1;\r\nif(startc==0)startc = cc_number.indexOf(\"\\u00A3\")+1;\r\nif(startc==0)startc = cc_number.indexOf(\"\\u20ac\")+1;\r\nfor(n=startc;n<cclen;n++)\r\n   {\r\n   tc = cc_number.substring(n,n+1);\r\n   if(tc == \"0\" || tc == \"1\" || tc == \"2\" ||tc == \"3\" || tc == \"4\" ||tc == \"5\" || tc == \"6\"  || tc == \"7\" || tc == \"8\" || tc == \"9\" || tc == \".\" )\r\n   new_ccnumber = new_ccnumber + tc;\r\n   else\r\n   n = cclen;\r\n   }\r\n}\r\nif(new_ccnumber == \"\")new_ccnumber=0;\r\nif((cc_number.indexOf(\"-$\") != -1) || (cc_number.indexOf(\"-\\u00A3\") != -1) || (cc_number.indexOf(\"-\\u20ac\") != -1))\r\n{\r\nreturn -new_ccnumber;\r\n}\r\nreturn new_ccnumber;\r\n}\r\n// -->" + "\r\n"+"</SCRIPT>" + "\r\n");


		// Deafult title construction
		cf.append ("<TITLE>" + cat_name + " Shopping Cart");
		// In template mode the header begins with "</title>", which closes the title opened just
		// above.
		if (error2a == false)
		{
				cf.append (header);
		}
		else
		{
			cf.append ("</TITLE>" + "\r\n");

			String check_script = "onload=\"if(win==null||win.indexOf('ick ')==-1){alert('Dem'+icount);}\" ";

			check_script = "onload=\"if(win==null||win.indexOf('ick ')==-1){alert('Dem'+icount);}\" ";

			if ((dialog_name.indexOf("Example") > -1) || (demo_shop == false))
			{
						check_script = "";
			}

			// red, green and blue are joined in that order to form #rrggbb.
			cf.append ("</HEAD>" + "\r\n" + "<BODY leftmargin='0' BGCOLOR=\"#" + red + green + blue + "\" "
			+ "VLINK=\"#DD81D1\">" + "\r\n");

			if (cat_type.getSelectedIndex() == 1) cf.append (write_cat_table ());
		}

		// An empty action address gets a visible setup notice on the page.
		if (x_Logo_URL.getText ().trim ().equals (""))
			cf.append ("<span style='background-color: rgb(255,255,255); color: rgb(255,0,0)'>"
						+ "<font face='Arial' size='3' ><br>For the store to work correctly, the shop.pl file"
						+ " must be set up first.<br>" + "<br>Please see instructions<br>" + "<br></font></span>");

//**************** Begin write shopping items************************* //
//new table for each item
		for (place = 0; place < sentence.countItems (); place++)
		{
		// For screen types 1 and 2 the branches below reuse place as their own loop counter and
		// run it past the last item, so this outer loop makes only one pass for them. Only screen
		// type 0 emits one item per outer pass. With 5 items and type 1 the inner loop leaves
		// place at 6, the outer increment makes it 7, and the loop ends.
		c_cat = sentence.getItem(place);   

		// discount quantities
			String discount = html_encode (f_value (c_cat, 6));
			// The discount string is html-encoded before its values are read. Lines are written
			// while positions n+1 and n+2 are both non-empty and stop at the first gap, with one
			// extra <br> only if a line was written.
			String dis_output = "";

			for (int n = 0;n<6;n++)
				{
				if ((g_value (discount, n + 1).equals ("") == false)
												&& (g_value (discount, n + 2).equals ("") == false))
																									{
					dis_output += g_value (discount, n + 1) + "&nbsp;for&nbsp;" + "$"
						+ g_value (discount, n + 2) + "<br>";
					}
				else
					{
					if (n > 0) dis_output +="<br>";
					break;
					}
				}
			
			// Only screen type 0 shows the discount lines. Types 1 and 2 rebuild description from
			// field 12 alone.
			description = dis_output+html_encode (f_value (c_cat, 12));
			id = html_encode (f_value (c_cat, 2));
			item_name = html_encode (f_value (c_cat, 1));
			weight = html_encode (f_value (c_cat, 4));
			item_price = html_encode (f_value (c_cat, 3));

			// An empty price becomes "0.00", which the display code treats as no price.
			if (item_price.trim().equals("")) item_price = "0.00";

			// Ensure fixed price nnnnn.nn
			if (item_price.indexOf ('.') != (item_price.length () - 3)) {

				// Prices not already shaped like nnn.nn are parsed and passed through pounds: "5"
				// is reformatted while "12.50" is left alone. Non-numeric text is kept as encoded.
				// Types 1 and 2 re-read the price and skip this step.
				try {
					double d1 = (new Double (item_price)).doubleValue ();

					item_price = pounds (d1);
				}
				catch(NumberFormatException e) {
					item_price = html_encode (f_value (c_cat, 3));
				}
			}


			if (screen_type.getSelectedIndex() == 2)
			{
				int order_buttons = 1;
				int no_of_divs = 1;

				// (740 - 28) / 1 gives 712 pixels for the single column.
				int div_width = (740-28)/no_of_divs;

 			        for (place = 0; place < sentence.countItems (); place+=no_of_divs)

				// down page width loop

				{

				   if (expand.getSelectedIndex()>0)cf.append ("<div align=\"center\">");
				   // Image and table number (change code for multiple items)
				   cf.append ("<table border='0'  style=' border-top: 2px solid; border-right: 2px solid' width='820' >"+"\r\n"+"<tr>");
				   

				   for (int div = 0;div<no_of_divs;div++)

				        // do not if past end of catagory

					  {
					  // This guards the last row when fewer items remain than columns.
					  if (sentence.countItems()>(place+div))
					     {

					       // Table cell
					       c_cat = sentence.getItem(place+div);
					       id = html_encode (f_value (c_cat, 2).trim());
					       item_name = html_encode (f_value (c_cat, 1).trim());
					       weight = html_encode (f_value (c_cat, 4).trim());
					       item_price = html_encode (f_value (c_cat, 3).trim());

					       if (item_price.trim().equals("")) item_price = "0.00";
					             					       
					       description = html_encode (f_value (c_cat,12).trim());

					       cf.append("\r\n"+"<td  style='padding-left:8; padding-top:8' width ='"+div_width+"' valign='top' align='left'>");

					       // picture with link to enlargment
					       if (f_value (c_cat, 5).trim ().equals ("") == false)
						     {
						     // The large-image link in field 11 is the fallback. With scripts on,
						     // the onclick opens enlarge() and returns false, so the link is not
						     // followed.
						     if (f_value(c_cat, 11).trim().equals("") ==false)
							 {
										cf.append ("<a href='"
											   + html_encode (f_value (c_cat, 11))
											   + "' target='_blank'" + ">");
							 }

						     cf.append ("<img align=\"right\" hspace=\"16\" ");

						     if (f_value(c_cat, 11).trim().equals("") ==false)
							  {
										cf.append ("title='Click to enlarge' onclick='enlarge(\""
											   + src_encode (f_value (c_cat, 11))
											   + "\");return false;' ");
							   }

						     cf.append ("name='popup'"+"\r\n"+"src='" + src_encode (f_value (c_cat, 5))
								    + "'  border='0'>");

						     if (f_value(c_cat, 11).trim().equals("") ==false) cf.append ("</a>");
							}

						cf.append("&nbsp<b><font face=\"Arial\" size=\"2\" color=\"#"+convert_rgb(colors[1])+"\">"+item_name+"</font>"+"</b><br>");					     
						cf.append("<font size='2' face=\"Arial\" color='#"+convert_rgb(colors[2])+"'><br>"+description
							+ "</font>" + "<br>\r\n");
					       cf.append("</td>\r\n");
					     }
				}
					cf.append ("  </tr>");

					cf.append ("\r\n <tr>");

					for (int div = 0;div<no_of_divs;div++)

				        // do not if past end of catagory

					  {
					  if (sentence.countItems()>(place+div))
					     {

					       // Table cell
					       c_cat = sentence.getItem(place+div);
					       id = html_encode (f_value (c_cat, 2).trim());
					       item_name = html_encode (f_value (c_cat, 1).trim());
					       weight = html_encode (f_value (c_cat, 4).trim());
					       item_price = html_encode (f_value (c_cat, 3).trim());

					       if (item_price.trim().equals("")) item_price = "0.00";

					       description = html_encode (f_value (c_cat,12).trim());

					  cf.append("\r\n  <td style='padding-left: 8;' width=\"" + div_width + "\" valign=\"top\" align=\"left\">");
					  cf.append ("<form method='POST' action='" + x_Logo_URL.getText ().trim () +"'");
					  // Own-script forms open at _top. PayPal forms target the named window
					  // 'paypal', which onsubmit opens first at order_width by order_height.
					  if (paypal)
						cf.append (form_target+"onsubmit=\"paypal=window.open('" + x_Logo_URL.getText ().trim ()
							+ "','paypal','width=" + order_width + ",height=" + order_height
							+ ",status=yes,location=no,menubar=no,scrollbars=yes,resizable=yes');paypal.focus();\" ");

					   else
						cf.append (shop_target);

					   cf.append (">");

					   // menus should be shown
					   boolean menus2 = false;
					   boolean skipline = false;

					   for (int m = 6; m < 10; m++) {

					   	String menu = f_value(c_cat, m+1);

					   	// begin_menu is reset for every m here, so names follow the field
					   	// position: fields 7 to 10 always map to os0 to os3, or menu_1 to menu_4
					   	// outside PayPal. The fixed os0..os3 references in the onclick below rely
					   	// on that.
					   	int begin_menu = 5;

						if (paypal || alt_pay) begin_menu = 6;

					   	if (g_value(menu, 1).trim().equals("") == false) {

						    skipline = true;

						    // An option containing any of these four characters marks the item as
						    // priced by its menus (menus2). That switches on the price-summing
						    // onclick for PayPal.
						    if(menu.indexOf('$') != -1) menus2 = true;
						    if(menu.indexOf('\u00a3') != -1) menus2 = true;
						    if(menu.indexOf('\u00ac') != -1) menus2 = true;
						    if(menu.indexOf('\u20ac') != -1) menus2 = true;

						    // Four filled menus also set menus2, even without any symbol.
						    if (f_value(c_cat, 7).trim().equals("") == false
						    	&& f_value(c_cat, 8).trim().equals("") == false
							&& f_value(c_cat, 9).trim().equals("") == false
							&& f_value(c_cat, 10).trim().equals("") == false) menus2 = true;

						    // Outside PayPal a hidden m<n> carries the menu title next to the
						    // menu_<n> choice. PayPal gets the title as on<n> after the select.
						    if (paypal == false) cf.append("<input type='hidden' name='m"+(m-begin_menu)+"' value='"+ label[m].getText()+"'>");

						    cf.append("<select name='" + menu_str + (m-begin_menu) + "' size='1'"+" style='font-size:12; background-color: #"+convert_rgb(colors[3])+"; color: #"+convert_rgb(colors[4])+";"+"'>"+"\r\n");

						    // options
						   cf.append("<option value='" + "Select " +label[m].getText()+"'>"+"Select "+ label[m].getText()+"</option>"+"\r\n");

						    // The prompt option at index 0 carries "Select <title>" as its value,
						    // which the onclick checks and alerts.
						    int n1 = 1;

						    // Options end at the first empty value, so anything after a gap is not
						    // listed.
						    while (g_value(menu, n1).trim().equals("") == false) {

							String euro_find = g_value(menu, n1);
							euro_find = html_encode(euro_find);

							// replace() turns every euro sign into a space first, so only the
							// first one becomes &#8364; and any later ones stay spaces. The
							// appended space is removed again by trim(). "Large €2" becomes "Large
							// &#8364;2".
							if (euro_find.indexOf('\u20ac') != -1) {
								int euro = euro_find.indexOf('\u20ac');
								euro_find = euro_find.replace('\u20ac',' ');
								euro_find += " ";

								euro_find = euro_find.substring(0, euro) + "&#8364;" +
									euro_find.substring(euro+1);
								euro_find = euro_find.trim();
							}

							if (euro_find.indexOf('\u00a3') != -1) {
								int euro = euro_find.indexOf('\u00a3');
								euro_find = euro_find.replace('\u00a3', ' ');
								euro_find += " ";

								euro_find = euro_find.substring(0, euro) + "&#163;" +
									euro_find.substring(euro+1);
								euro_find = euro_find.trim();
							}

							cf.append("<option value='" + euro_find + "'>" + euro_find + "</option>"+"\r\n");
							n1++;
							}

							    cf.append("</select>\r\n");
							}

						if ((paypal || alt_pay) && (g_value(menu, 1).trim().equals("") == false))
							cf.append("<input type='hidden' name='on"+(m-begin_menu)+"' value='"+ label[m].getText()+"'>");

							}

					if (skipline) cf.append ("<br>");

						// price

						if ((item_price.trim().equals ("0.00") == true) || (item_price.trim().equals ("0") == true)
						|| (item_price.trim().equals("") == true)) {

						    // A zero or empty price prints no amount, only the opening font tag.
						    cf.append ("<font face=\"Arial\" size=\"5\">&nbsp</font><font face='Arial' size='2' color='#"+convert_rgb(colors[1])+"'>");

						} else {
						cf.append ("<font face=\"Arial\" size=\"5\">&nbsp</font><font face='Arial' size='2' color='#"+convert_rgb(colors[1])+"'>"+html_currency+item_price + " ");
						}

						// The own script reads qty and PayPal reads quantity. show_hide_qty index
						// 1 fixes it at 1 in a hidden field.
						if (paypal == false && alt_pay == false) {

						    if (show_hide_qty.getSelectedIndex() == 1) {

							cf.append ("<input type='hidden' name='qty' value='1'>");

						    } else {
						    cf.append ("Qty </font><input style='font-size:10; background-color: #"+convert_rgb(colors[3])+"; color: #"+convert_rgb(colors[4])+";' "+"type='text' name='qty' size='1' value='1'>");
						    }

						} else {

						    if (show_hide_qty.getSelectedIndex() == 1) {
							cf.append ("<input type='hidden' name='quantity' value='1'>");

						    } else {
						    cf.append ("Qty </font><input style='font-size:10; background-color: #"+convert_rgb(colors[3])+"; color: #"+convert_rgb(colors[4])+";' "+"type='text' name='quantity' size='1' value='1'>");
						    }
						}

						cf.append ("&nbsp;<input type='submit' ");

						// The onclick adds the scan() value of each chosen option to the base
						// price and rounds to cents. 10.00 with "+$2.50" and "-$1.00" gives 11.5.
						if (menus2 && (paypal || alt_pay)) {

							cf.append (" onclick='amount.value = parseFloat("+item_price+")");

							if (f_value(c_cat, 7).trim().equals("") ==false)
								cf.append ("+ parseFloat(scan(os0.options[os0.selectedIndex].value))");

							if (f_value(c_cat, 8).trim().equals("") ==false)
								cf.append ("+ parseFloat(scan(os1.options[os1.selectedIndex].value))");

							if (f_value(c_cat, 9).trim().equals("") ==false)
								cf.append ("+ parseFloat(scan(os2.options[os2.selectedIndex].value))");

							if (f_value(c_cat, 10).trim().equals("") ==false)
								cf.append ("+ parseFloat(scan(os3.options[os3.selectedIndex].value))");

							cf.append(";");
							cf.append(";amount.value = round(amount.value);return true;' ");
							// The hidden price field is written after this from item_price, so
							// setting it to "0" here means the posted amount is right only once
							// the onclick has run. That is why a noscript notice follows when
							// menus2 is set.
							item_price = "0";
						}

						cf.append ("value='Buy' name='B1' style='font-size:10; background-color: #"
							+ convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";' ");


						cf.append (">" + "\r\n");

						String url_string = x_Logo_URL.getText ();

						if (paypal || alt_pay)
						{
						    // The view-cart link shows the PayPal cart for this business, with the
						    // business name URL-encoded.
						    url_string = "https://"+paypal_sandbox.getSelectedItem()+"/cgi-bin/webscr?cmd=_cart&display=1" + "&business=" + URLEncoder.encode (business_name.getText ().trim ());
						}

						// The View Order button is emitted through document.write inside a
						// double-quoted JavaScript string, so its inner quotes are written as \".
						// This string ends with ")</script" and the ">" appended after it
						// completes the closing script tag, giving
						// ...paypal.focus()\">")</script>.
						String paypal_view = " onclick=\\\"paypal=window.open('"
						+ url_string + "','paypal','width=944,height=422,status=yes,location=no,menubar=no,scrollbars=yes,resizable=yes');paypal.focus()\\\">\")</script";

						String paypal_url = "<noscript><font face='Arial' size='3'><a target='paypal' href='"
						+ url_string+ "'>View Order</a></font></noscript>";

						if (paypal) {

						  cf.append(
							"&nbsp;<script>document.write(\"<input type='button'  style='font-size:10; background-color: #" + convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";' " + "value='" + view_cart
							+ "' name='dis'" + paypal_view + ">" + paypal_url+"&nbsp;");
						}

						// B1 and B2 submit the same form. Only the clicked button's name and value
						// are sent, which is what tells the two actions apart.
						if (paypal == false) cf.append ("&nbsp;<input type='submit' style='font-size:10; background-color: #"
							+ convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";' "
							+ "value='" + view_cart + "' name='B2'>" + "\r\n");

						if (paypal && menus2)
							cf.append ("<br><noscript>Please enable Javascript to order this item</noscript>");

					if (paypal == false) {

					    // tax rates
					    String tax_string_2 = "";

					    if (paypal == false) {

						// Commas inside names and values become spaces so ',' stays the separator.
						// Rows "VAT"/"17.5" and "GST"/"5" give "VAT,17.5,GST,5,", and each empty
						// row adds ",,". tax_size must not exceed the filled slots of tax_name and
						// tax_value.
						for (int n1 = 0; n1 < tax_size; n1++) {
						tax_string_2 = tax_string_2 + (tax_name[n1].getText().replace(',', ' ').trim ()) + "," + (tax_value[n1].getText().replace(',', ' ').trim ()) + ",";
						}

						// This text is written as $tax_rates in shop.pl.
						tax_rates.setText(tax_string_2);

					    }

					    String junior_test = "";

					    if (test_drop.getSelectedIndex() == 0) junior_test = "100";
					    if (test_drop.getSelectedIndex() == 1) junior_test = "101";
					    if (test_drop.getSelectedIndex() == 2) junior_test = "0";

					}

					if (paypal) {
						// cmd=_cart with add=1 adds the item to the PayPal cart.
						cf.append(
								"<input type='hidden' name='business' value='" + html_encode(business_name.getText().trim()) + "'>" + "\r\n" +
								"<input type='hidden' name='add' value='1'>" + "\r\n" +
								"<input type='hidden' name='cmd' value='_cart'>" + "\r\n" +
								"<input type='hidden' name='currency_code' value='" + g_value(currency.getSelectedItem(), 2) + "'>" + "\r\n" +
								"<input type='hidden' name='lc' value='" + buyers_currency + "'>" + "\r\n" +
								"<input type='hidden' name='bn' value='" + html_encode("OnlineStore_Cart_WPS") + "'>" + "\r\n" +
								image_url + can_pay + suc_pay + no_note + no_shipping);
					}

					// item fields
					cf.append (
							"<input type='hidden' name='" + id_str + "' value='" + id + "'>" + "\r\n" +
							"<input type='hidden' name='" + add_to_order_str + "' value='" + item_name + "'>" + "\r\n" +
							"<input type='hidden' name='" + item_price_str + "' value='" + item_price + "'>" + "\r\n");

					// Weight goes to PayPal only when paypal_weight is on and the item has one.
					if (paypal && paypal_weight && weight.trim().equals("") == false) {
						    cf.append (
							"<input type='hidden' name='weight_unit' value='" + weight_symbol.getSelectedItem()+ "'>" + "\r\n");

						    cf.append (
							"<input type='hidden' name='weight' value='" + weight + "'>" + "\r\n");
					}

						if (paypal == false)
							{
							// The own script also receives username, picture, weight and the
							// encoded discount string.
							if (paypal_value[55].getText ().trim ().equals ("") == false)
								cf.append (
									"<input type='hidden' name='username' value='" + html_encode(paypal_value[55].getText ()) + "'>" + "\r\n");

							if (f_value (c_cat, 5).trim ().equals ("") == false)
								cf.append (
									"<input type='hidden' name='pic' value='" + html_encode(f_value (c_cat, 5)) + "'>" + "\r\n");

							cf.append (
								"<input type='hidden' name='" + weight_str + "' value='" + weight + "'>" + "\r\n");

							cf.append (
								"<input type='hidden' name='disc' value='"+html_encode (f_value (c_cat, 6))+"'>" + "\r\n");
							}

					    cf.append ("\r\n  </form></td>");
						} // store next item line       
					} //loop next item to the right as screen type 2

					// Each pass of the inner loop closes its own table, so every row is a separate
					// table.
					cf.append ("  </tr>");
					cf.append("</table>");
					if (expand.getSelectedIndex()>0)cf.append("</div>");
			     }
				} //screen type 2

				if (screen_type.getSelectedIndex() == 1)
				{
				// Type 1 lays out two items per row: a row of images, then a row of forms.
				int no_of_divs = 2;

			        for (place = 0; place < sentence.countItems (); place+=no_of_divs)
				{
				   if (expand.getSelectedIndex()>0)cf.append ("<div align=\"center\">");
				   cf.append ("<table border='0' width='620'>"+"\r\n"+"<tr>");

				   for (int div = 0;div<no_of_divs;div++)
				  {
				     if ((sentence.countItems())>(place+div))
				     {
					c_cat = sentence.getItem(place+div);
				       	id = html_encode (f_value (c_cat, 2).trim());
				       	item_name = html_encode (f_value (c_cat, 1).trim());
				       	weight = html_encode (f_value (c_cat, 4).trim());
				       	item_price = html_encode (f_value (c_cat, 3).trim());
				       	if (item_price.trim().equals("")) item_price = "0.00";
					       description = html_encode (f_value (c_cat, 12).trim());
				       	cf.append("\r\n<td width ='310' valign='middle' align='middle'>");

				       if (f_value (c_cat, 5).trim ().equals ("") == false)
					{
						if (f_value(c_cat, 11).trim().equals("") ==false) cf.append ("<a href='" + html_encode (f_value (c_cat, 11)) + "' target='_blank'" + ">");

					   	 cf.append("<img ");

						if (f_value(c_cat, 11).trim().equals("") ==false) cf.append ("title='Click to enlarge' onclick='enlarge(\"" + src_encode (f_value (c_cat, 11)) + "\");return false;' ");

					   	 cf.append("name='popup'"+"\r\n"+"src='" + src_encode (f_value (c_cat, 5)) + "'  border='0'>");

					if (f_value(c_cat, 11).trim().equals("") ==false)cf.append ("</a>");
				}
					cf.append("</td>\r\n");
			     	}
			     }
			     cf.append ("  </tr>");

			     cf.append ("\r\n <tr>");

			     for (int div = 0;div<no_of_divs;div++)
			  	{
			     	if ((sentence.countItems())>(place+div))
			     	{
			       		c_cat = sentence.getItem(place+div);
			       		id = html_encode (f_value (c_cat, 2).trim());
			       		item_name = html_encode (f_value (c_cat, 1).trim());
			       		weight = html_encode (f_value (c_cat, 4).trim());
			       		item_price = html_encode (f_value (c_cat, 3).trim());
			       		if (item_price.trim().equals("")) item_price = "0.00";
			       		description = html_encode (f_value (c_cat,12).trim());

			       		cf.append("\r\n  <td width=\"310\" valign=\"top\" align=\"middle\">");
			       		cf.append ("<form method='POST' action='" + x_Logo_URL.getText ().trim () +"'");

			       		if (paypal)cf.append (form_target+"onsubmit=\"paypal=window.open('" + x_Logo_URL.getText ().trim ()+ "','paypal','width=" + order_width +
				   ",height=" + order_height + ",status=yes,location=no,menubar=no,scrollbars=yes,resizable=yes');paypal.focus();\" ");
			      			else cf.append (shop_target);
					cf.append (">");

				      cf.append("<font face=\"Arial\" size=\"4\">&nbsp</font><b><font face=\"Arial\" size=\"2\" color=\"#"+convert_rgb(colors[1])+"\">"+item_name+"</font>"
				      		+"</b><br>");


						// menus should be shown
						boolean menus2 = false;
						boolean skipline = false;
						int begin_menu = 5;

						if (paypal || alt_pay) begin_menu = 6;

						for (int m = 6; m < 10; m++) {

							String menu = f_value(c_cat, m+1);

							// An empty menu raises begin_menu, so select names stay consecutive
							// over the menus that exist. With field 7 empty and field 8 set, m=7
							// gives os0 for PayPal (begin_menu 6 to 7) or menu_1 otherwise (5 to
							// 6). This matches menu_no in the onclick below, which counts only
							// non-empty menus.
							if (g_value(menu, 1).trim().equals("")) begin_menu++;

							if (g_value(menu, 1).trim().equals("") == false) {

								skipline = true;

								if (menu.indexOf('$') != -1) menus2 = true;
								if (menu.indexOf('\u00a3') != -1) menus2 = true;
								if (menu.indexOf('\u00ac') != -1) menus2 = true;
								if (menu.indexOf('\u20ac') != -1) menus2 = true;

								if (f_value(c_cat, 7).trim().equals("") == false
									&& f_value(c_cat, 8).trim().equals("") == false
									&& f_value(c_cat, 9).trim().equals("") == false
									&& f_value(c_cat, 10).trim().equals("") == false) menus2 = true;

									if (paypal == false) cf.append("<input type='hidden' name='m"+(m-begin_menu)+"' value='"+ label[m].getText()+"'>");

									cf.append("<select name='" + menu_str + (m-begin_menu) + "' size='1'"+" style='background-color: #"+convert_rgb(colors[3])+"; color: #"+convert_rgb(colors[4])+";"+"font-size:12;font-family:Arial'>"+"\r\n");

									cf.append("<option value='" + "Select " +label[m].getText()+"'>"+"Select "+ label[m].getText()+"</option>"+"\r\n");

									int n1 = 1;

									while (g_value(menu, n1).trim().equals("") == false) {

										// Unlike screen types 0 and 2, the option text here is not
										// passed through html_encode before the symbol
										// substitution.
										String euro_find = g_value(menu, n1);

										if (euro_find.indexOf('\u20ac') != -1) {
											int euro = euro_find.indexOf('\u20ac');
											euro_find = euro_find.replace('\u20ac',' ');
											euro_find += " ";

											euro_find = euro_find.substring(0, euro) + "&#8364;" +
												euro_find.substring(euro+1);
											euro_find = euro_find.trim();
										}

										if (euro_find.indexOf('\u00a3') != -1) {
											int euro = euro_find.indexOf('\u00a3');
											euro_find = euro_find.replace('\u00a3', ' ');
											euro_find += " ";

											euro_find = euro_find.substring(0, euro) + "&#163;" +
												euro_find.substring(euro+1);
											euro_find = euro_find.trim();
										}

										cf.append("<option value='" + euro_find + "'>" + euro_find + "</option>"+"\r\n");
										n1++;
									}

									cf.append("</select>\r\n");
								}

							if ((paypal || alt_pay) && (g_value(menu, 1).trim().equals("") == false))
									cf.append("<input type='hidden' name='on"+(m-begin_menu)+"' value='"+ label[m].getText()+"'>");
								}

									if (skipline) cf.append ("<br>");

								// price
								if ( (item_price.trim().equals ("0.00") == true) || (item_price.trim().equals ("0") == true) || (item_price.trim().equals("") == true) ) {
									cf.append ("<font face=\"Arial\" size=\"5\">&nbsp</font><font face='Arial' size='2' color='#"+convert_rgb(colors[1])+"'>");

								} else {
									cf.append ("<font face=\"Arial\" size=\"5\">&nbsp</font><font face='Arial' size='2' color='#"+convert_rgb(colors[1])+"'>"+html_currency+item_price + " ");
								}

								if (paypal == false && alt_pay == false) { 
									if (show_hide_qty.getSelectedIndex() == 1) 
										{
										cf.append ("<input type='hidden' name='qty' value='1'>");
										} else {
										cf.append ("Qty </font><input style='font-size:10; background-color: #"+convert_rgb(colors[3])+"; color: #"+convert_rgb(colors[4])+";' "+"type='text' name='qty' size='1' value='1'>");
										}
									} else {

										if (show_hide_qty.getSelectedIndex() == 1) {
											cf.append ("<input type='hidden' name='quantity' value='1'>");

										} else {
											cf.append ("Qty </font><input style='font-size:10; background-color: #"+convert_rgb(colors[3])+"; color: #"+convert_rgb(colors[4])+";' "+"type='text' name='quantity' size='1' value='1'>");
										}
									}

									cf.append ("&nbsp;<input type='submit' ");

									// Unlike type 2, type 1 validates menus for every payment
									// method. The price sum is added only for PayPal.
									if ( (menus2 && (paypal || alt_pay)) || (f_value(c_cat, 7).trim().equals("") == false)
										|| (f_value(c_cat, 8).trim().equals("") == false)
										|| (f_value(c_cat, 9).trim().equals("") == false)
										|| (f_value(c_cat, 10).trim().equals("") == false)) {

										cf.append("onclick='");

										// The onclick numbering mirrors the select names: PayPal
										// selects start at os0 and the store's own start at
										// menu_1, so menu_no starts at 0 or 1 to match.
										int menu_no = 0;
										String menu = "os";
										if (paypal || alt_pay) menu_no = 0;
										if (paypal == false && alt_pay == false) {
											menu = "menu_";
											menu_no = 1;
										}

										if (f_value(c_cat, 7).trim().equals("") == false) {
											// selectedIndex 0 is the "Select ..." prompt, so this
											// blocks submission until a real option is picked. The
											// alert shows the prompt text and return(false)
											// cancels the submit.
											cf.append("if("+menu+menu_no+".selectedIndex==0){alert("+menu+menu_no+".options[0].value);"+menu+menu_no+".focus();return(false);}");
											menu_no++;
										}

										if (f_value(c_cat, 8).trim().equals("") == false) {
											cf.append("if("+menu+menu_no+".selectedIndex==0){alert("+menu+menu_no+".options[0].value);"+menu+menu_no+".focus();return(false);}");
											menu_no++;
										}

										if (f_value(c_cat, 9).trim().equals("") == false) {
											cf.append("if("+menu+menu_no+".selectedIndex==0){alert("+menu+menu_no+".options[0].value);"+menu+menu_no+".focus();return(false);}");
											menu_no++;
										}

										if (f_value(c_cat, 10).trim().equals("") == false) {
											cf.append("if("+menu+menu_no+".selectedIndex==0){alert("+menu+menu_no+".options[0].value);"+menu+menu_no+".focus();return(false);}");
											menu_no++;
										}


									if (menus2 && (paypal || alt_pay)) {

										cf.append("amount.value=parseFloat("+item_price+")");

										menu_no = 0;

										if (f_value(c_cat, 7).trim().equals("") == false) {
											cf.append("+parseFloat(scan("+menu+menu_no+".options["+menu+menu_no+".selectedIndex].value))");
											menu_no++;
										}

										if (f_value(c_cat, 8).trim().equals("") == false) {
											cf.append("+parseFloat(scan("+menu+menu_no+".options["+menu+menu_no+".selectedIndex].value))");
											menu_no++;
										}

										if (f_value(c_cat, 9).trim().equals("") == false) {
											cf.append("+parseFloat(scan("+menu+menu_no+".options["+menu+menu_no+".selectedIndex].value))");
											menu_no++;
										}

										if (f_value(c_cat, 10).trim().equals("") == false) {
											cf.append("+parseFloat(scan("+menu+menu_no+".options["+menu+menu_no+".selectedIndex].value))");
											menu_no++;
										}

										cf.append(";");
										cf.append(";amount.value = round(amount.value);return true;");
										item_price = "0";
									}

									cf.append("' ");
								}

								cf.append ("value='Buy' name='B1' style='font-size:10; background-color: #"
									+ convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";' ");


								cf.append (">" + "\r\n");

								String url_string = x_Logo_URL.getText ();

								if (paypal || alt_pay) {
									url_string = "https://"+paypal_sandbox.getSelectedItem()+"/cgi-bin/webscr?cmd=_cart&display=1" + "&business=" + URLEncoder.encode (business_name.getText ().trim ());
								}

								String paypal_view = " onclick=\\\"paypal=window.open('"
									+ url_string + "','paypal','width=944,height=422,status=yes,location=no,menubar=no,scrollbars=yes,resizable=yes');paypal.focus()\\\">\")</script";

								String paypal_url = "<noscript><font face='Arial' size='3'><a target='paypal' href='"
									+ url_string+ "'>View Order</a></font></noscript>";

								if (paypal) {

									cf.append(
										"&nbsp;<script>document.write(\"<input type='button'  style='font-size:10; background-color: #" + convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";' " + "value='" + view_cart
										+ "' name='dis'" + paypal_view + ">" + paypal_url+"&nbsp;");

								}

								if (paypal == false) cf.append ("&nbsp;<input type='submit' style='font-size:10; background-color: #"
									+ convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";' "
									+ "value='" + view_cart + "' name='B2'>" + "\r\n");

								// The Info button appears only when the item has a description.
								// Its values reach info() as single-quoted JavaScript strings.
								if (f_value(c_cat, 12).trim().equals("") == false) cf.append ("<input type='button' value='Info' name='B3' style='font-size:10; background-color: #"
									+ convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";' "
									+ "\r\n"+"    onclick=\""
									+ "\r\n"+"i='"+html_encode(item_name)+"';"
									+ "\r\n"+"p='"+item_price+"';"
									+ "\r\n"+"w='"+weight+"';"
									+ "\r\n"+"id='"+id+"';"
									+ "\r\n"+"text='"+html_encode(description)+"';"
									+ "\r\n"+"info(text,i,p,w,id);return false;\"" + "\r\n"+">");

								if (paypal && menus2)
									cf.append ("<br><noscript>Please enable Javascript to order this item</noscript>");

								if (paypal == false) {

								    // tax rates
								    String tax_string_2 = "";

								    if (paypal == false) {

									for (int n1 = 0; n1 < tax_size; n1++) {
									tax_string_2 = tax_string_2 + (tax_name[n1].getText().replace(',', ' ').trim ()) + "," + (tax_value[n1].getText().replace(',', ' ').trim ()) + ",";
									}

									tax_rates.setText(tax_string_2);

								    }

								    String junior_test = "";

								    if (test_drop.getSelectedIndex() == 0) junior_test = "100";
								    if (test_drop.getSelectedIndex() == 1) junior_test = "101";
								    if (test_drop.getSelectedIndex() == 2) junior_test = "0";

								}
								if (paypal) {
									cf.append(
										"<input type='hidden' name='business' value='" + html_encode(business_name.getText().trim()) + "'>" + "\r\n" +
										"<input type='hidden' name='add' value='1'>" + "\r\n" +
										"<input type='hidden' name='cmd' value='_cart'>" + "\r\n" +
										"<input type='hidden' name='currency_code' value='" + g_value(currency.getSelectedItem(), 2) + "'>" + "\r\n" +
										"<input type='hidden' name='lc' value='" + buyers_currency + "'>" + "\r\n" +
										"<input type='hidden' name='bn' value='" + html_encode("OnlineStore_Cart_WPS") + "'>" + "\r\n" +
										image_url + can_pay + suc_pay + no_note + no_shipping);
								}

					   cf.append (
						"<input type='hidden' name='" + id_str + "' value='" + id + "'>" + "\r\n" +
						"<input type='hidden' name='" + add_to_order_str + "' value='" + item_name + "'>" + "\r\n" +
						"<input type='hidden' name='" + item_price_str + "' value='" + item_price + "'>" + "\r\n");

					if (paypal && paypal_weight && weight.trim().equals("") == false) {

						    cf.append (
							"<input type='hidden' name='weight_unit' value='" + weight_symbol.getSelectedItem()+ "'>" + "\r\n");

						    cf.append (
							"<input type='hidden' name='weight' value='" + weight + "'>" + "\r\n");
					}

						if (paypal == false) {

							if (paypal_value[55].getText ().trim ().equals ("") == false)
								cf.append (
									"<input type='hidden' name='username' value='" + html_encode(paypal_value[55].getText ()) + "'>" + "\r\n");

							if (f_value (c_cat, 5).trim ().equals ("") == false)
								cf.append (
									"<input type='hidden' name='pic' value='" + html_encode(f_value (c_cat, 5)) + "'>" + "\r\n");

							cf.append (
								"<input type='hidden' name='" + weight_str + "' value='" + weight + "'>" + "\r\n");

							cf.append (
								"<input type='hidden' name='disc' value='"+html_encode (f_value (c_cat, 6))+"'>" + "\r\n");

						}

					    cf.append ("\r\n  </form></td>");
					} // store next item line               
				    } //loop next item to the right as screen type 1

	      cf.append ("  </tr>");

	      cf.append ("</table>");
	      if (expand.getSelectedIndex()>0) cf.append ("</div>");
			} // loop next item below

			} // screen type 1


			if (screen_type.getSelectedIndex() == 0) // screen type 0
			{
			        // center line
			        if (expand.getSelectedIndex() > 0) cf.append ("<div align=\"center\">");

			        // store_a 1 puts the image inside the single cell, aligned by image_pos. 0
			        // gives the image a second column further down.
			        if (store_a == 1)
			        {
			        if (fable)
			        {
			        // fable wraps the item in a 3x3 table of corner and edge images. The closing
			        // half is written at the end of this branch.
			        cf.append(
"<br/><TABLE border='0' cellspacing='0' cellpadding='0' Width='100%'><TR><TD WIDTH='15' HEIGHT='15' border = '0'><IMG SRC='top_left_s.gif'></TD><TD><IMG SRC='top_centre_s.gif'  width = '100%' HEIGHT='15'></TD><TD><IMG SRC='top_right_s.gif' WIDTH='15' HEIGHT='15'></TD></TR><TR><TD background ='middle_left_s.gif'></TD><TD bgcolor = '#FFFFFF'><table border='0' width='100%' cellpadding='0'>\r\n<tr><td>\r\n");
			        }
			        else cf.append ("<table border='1' width='740' cellpadding='8'>\r\n<tr><td>\r\n");  

			        }

			        if (store_a == 0) cf.append ("<table border='1'>\r\n<tr>\r\n");

			        if (store_a == 0)
			               {
				       // With store_a 0 the text cell narrows to 340 when there is an image,
				       // leaving room for the 400-wide image cell.
				       if (f_value (c_cat, 5).trim ().equals("")==false)

				       cf.append ("<td border='0' width='340'>\r\n");
				       else
				       cf.append ("<td border='0' width='740'>\r\n");
				       }

				String enlarge_string = "";

			        if (store_a == 1&&f_value (c_cat, 5).trim ().equals("")==false)
			        {
					if (f_value(c_cat, 11).trim().equals("")==false)
					{
						cf.append ("<a href='"+html_encode (f_value (c_cat, 11))+ "' target='_blank'"+ ">");
					}

				       cf.append ("<img ");

				if (f_value(c_cat, 11).trim().equals("")==false)
								{
								cf.append ("title='Click to enlarge' onclick='enlarge(\""+src_encode(f_value(c_cat, 11))+"\");return false;' ");
								}

				        cf.append("name='popup'"+"\r\n"+"src='"+ src_encode (f_value (c_cat, 5)) +"'" + "   hspace='16' border='0' align='"+ image_pos.getSelectedItem().toLowerCase()+"'>");


				if (f_value(c_cat, 11).trim().equals("") ==false)	cf.append ("</a>");
				}

				cf.append (table_font+"\r\n"+"<b>"+"<font color='#"+ convert_rgb(colors[1])+"'>"+item_name);

				if ((item_price.trim().equals ("0.00") == true) || (item_price.trim().equals ("0") == true) || (item_price.trim().equals("") == true))
					{
						cf.append(" ");
					}
				else
					{
					cf.append (" ("+html_currency+item_price + ")");
					}

				cf.append ("</b></font>");

			        // Description
			        cf.append ((description.trim().equals("") == true)? " <br>":" <br><br>");
				// item_font ends inside color='#, so the hex colour and "'>" complete it as <font
				// size='3' color='#0000ff'>.
				cf.append (item_font + convert_rgb(colors[2]) + "'>" + description);

				if (weight.trim ().equals ("") == false || id.trim().equals("")==false) cf.append("<br>");

				if (id.trim ().equals ("") == false) cf.append (id + "&nbsp;&nbsp;");

				if (weight.trim ().equals ("") == false)
				{

				    // Weight text appears only with show_weights. use_shipping_weight prints the
				    // shipping_weight prefix instead of the process_weight text.
				    if (show_weights)
					{
						if (use_shipping_weight == false)
						{
							cf.append ("(" + weight + process_weight() + ")");
						}
						 else
							cf.append ("(" + shipping_weight+weight+ ")");
				    	}
				}

				cf.append ("</font><br><br>" + "\r\n");

				cf.append ("<form method='POST' action='" + x_Logo_URL.getText ().trim () +"'");

				if (paypal)
				{
				cf.append (form_target+"onsubmit=\"paypal=window.open('" + x_Logo_URL.getText ().trim ()
							+ "','paypal','width=" + order_width + ",height=" + order_height
							+ ",status=yes,location=no,menubar=no,scrollbars=yes,resizable=yes');paypal.focus();\" ");
				 }
				else cf.append (shop_target);

				cf.append (">");

				// menus should be shown
				boolean menus = false;
				boolean skipline = false;

				int begin_menu = 5;

				if (paypal || alt_pay) begin_menu = 6;

				for (int x = 0,m = 6; m < 12; m++, x++) {

					// m runs 6 to 11 while x indexes menu_array. m 10 and 11 jump to 12 and 13, so
					// the menus read item fields 7, 8, 9, 10, 13 and 14 and titles from
					// label[6..9], label[12] and label[13]. Fields 11 (large image) and 12
					// (description) are skipped.
					int field = m;
					if (m > 9) field+=2;

					String menu = f_value(c_cat, field+1);

					// Only an empty select menu shifts the numbering. A menu in text-box mode
					// (menu_array index 1) keeps its slot and is emitted even when its item field
					// is empty.
					if (g_value(menu, 1).trim().equals("") && menu_array[x].getSelectedIndex()==0) begin_menu++;

					// menu_array index 1 turns this menu into a free-text input that takes the
					// name the select would have had.
					if (g_value(menu, 1).trim().equals("") == false || menu_array[x].getSelectedIndex()==1) {

						skipline = true;

						if (menu.indexOf('$') != -1) menus = true;
						if (menu.indexOf('\u00a3') != -1) menus = true;
						if (menu.indexOf('\u00ac') != -1) menus = true;
						if (menu.indexOf('\u20ac') != -1) menus = true;

						if (f_value(c_cat, 7).trim().equals("") == false
							&& f_value(c_cat, 8).trim().equals("") == false
							&& f_value(c_cat, 9).trim().equals("") == false
							&& f_value(c_cat, 10).trim().equals("") == false
							&& f_value(c_cat, 13).trim().equals("") == false
							&& f_value(c_cat, 14).trim().equals("") == false) menus = true;

							if (paypal == false) cf.append("<input type='hidden' name='m"+(m-begin_menu)+"' value='"+ label[field].getText()+"'>");

							if (menu_array[x].getSelectedIndex()==0)
							{
							cf.append("<select name='" + menu_str + (m-begin_menu) + "' size='1' "+ "style='background-color: #"+convert_rgb(colors[3])+"; color: #"+convert_rgb(colors[4])+";"+"'"+">"+"\r\n");

							// options
							cf.append("<option value='" + "Select " +label[field].getText()+"'>"+"Select "+ label[field].getText()+"</option>"+"\r\n");

							int n1 = 1;

							while (g_value(menu, n1).trim().equals("") == false) {

								String euro_find = g_value(menu, n1);

								euro_find = html_encode(euro_find);

								if (euro_find.indexOf('\u20ac') != -1) {
									int euro = euro_find.indexOf('\u20ac');
									euro_find = euro_find.replace('\u20ac',' ');
									euro_find += " ";

									euro_find = euro_find.substring(0, euro) + "&#8364;" +
										euro_find.substring(euro+1);
									euro_find = euro_find.trim();
								}

								if (euro_find.indexOf('\u00a3') != -1) {
									int euro = euro_find.indexOf('\u00a3');
									euro_find = euro_find.replace('\u00a3', ' ');
									euro_find += " ";

									euro_find = euro_find.substring(0, euro) + "&#163;" +
										euro_find.substring(euro+1);
									euro_find = euro_find.trim();
								}

								cf.append("<option value='" + euro_find + "'>" + euro_find + "</option>"+"\r\n");
								n1++;
							}

							cf.append("</select>\r\n");
						     } // end of if box else field
						     else
						     {
						     cf.append("<table cellpadding='0' cellspacing='0'"+" "+" style='width: 600px'><tr><td   style='width: 150px;text-align: right'>"+label[field].getText()+":&nbsp;</td><td   style='width: 450px'><input type='text' name='" +  menu_str + (m-begin_menu)+"' "+"size='20'  "+"style='background-color: #"+convert_rgb(colors[3])+"; color: #"+convert_rgb(colors[4])+";'"
							+" value=''>"+"</td></tr></table>");
						     }
						}

						if ((paypal || alt_pay) && (g_value(menu, 1).trim().equals("") == false))
							cf.append("<input type='hidden' name='on"+(m-begin_menu)+"' value='"+ label[field].getText()+"'>");
						} //x counter for menu array with gaps

						if (skipline) cf.append ("<br><br>");

						if (paypal == false && alt_pay == false) {

							if (show_hide_qty.getSelectedIndex() == 1) {

								cf.append ("<input type='hidden' name='qty' value='1'>");

							} else {

								cf.append ("Qty <input type='text' name='qty' size='3' value='1'>");
							}

						} else {

							if (show_hide_qty.getSelectedIndex() == 1) {
								cf.append ("<input type='hidden' name='quantity' value='1'>");

							} else {
								cf.append ("Qty <input type='text' name='quantity' size='3' value='1'>");
							}
						}

						{
						cf.append ("&nbsp;<input type='submit' ");

						// The onclick is needed when any menu exists or the first menu is a text
						// box.
						if ((menus && (paypal || alt_pay)) || (f_value(c_cat, 7).trim().equals("") == false)
							|| (f_value(c_cat, 8).trim().equals("") == false)
							|| (f_value(c_cat, 9).trim().equals("") == false)
							|| (f_value(c_cat, 10).trim().equals("") == false)
							|| (f_value(c_cat, 13).trim().equals("") == false)
							|| (f_value(c_cat, 14).trim().equals("") == false)
							|| (menu_array[0].getSelectedIndex()==1))
							{

							cf.append("onclick='");

							int menu_no = 0;

							String menu = "os";

							if (paypal || alt_pay) menu_no = 0;

							if (paypal == false && alt_pay == false)
									{
									menu = "menu_";
									menu_no = 1;
									}

							// menu selection validation function
							if ((f_value(c_cat, 7).trim().equals("") == false) || menu_array[0].getSelectedIndex()==1)
							{
								if (menu_array[0].getSelectedIndex()==0)
								{
								cf.append("if("+menu+menu_no+".selectedIndex==0){alert("+menu+menu_no+".options[0].value);"+menu+menu_no+".focus();return(false);}");
								}
								else
								{
								// This branch belongs to the first menu, so a text box is checked
								// for an empty value instead of selectedIndex, and label[6]
								// supplies its title in the alert.
								cf.append("if("+menu_str+menu_no+".value == \"\"){alert(\""+"Select "+ label[6].getText()+"\");"+menu+menu_no+".focus();return(false);}");
								}

								menu_no++;
							}

							if (f_value(c_cat, 8).trim().equals("") == false || menu_array[1].getSelectedIndex()==1) {
								if (menu_array[1].getSelectedIndex()==0)
								{
								cf.append("if("+menu+menu_no+".selectedIndex==0){alert("+menu+menu_no+".options[0].value);"+menu+menu_no+".focus();return(false);}");
								}
								menu_no++;
							}

							if (f_value(c_cat, 9).trim().equals("") == false || menu_array[2].getSelectedIndex()==1) {
								if (menu_array[2].getSelectedIndex()==0)
								{
								cf.append("if("+menu+menu_no+".selectedIndex==0){alert("+menu+menu_no+".options[0].value);"+menu+menu_no+".focus();return(false);}");
								}
								menu_no++;
							}

							if (f_value(c_cat, 10).trim().equals("") == false || menu_array[3].getSelectedIndex()==1) {
								if (menu_array[3].getSelectedIndex()==0)
								{
								cf.append("if("+menu+menu_no+".selectedIndex==0){alert("+menu+menu_no+".options[0].value);"+menu+menu_no+".focus();return(false);}");
								}
								menu_no++;
							}

							if (f_value(c_cat, 13).trim().equals("") == false || menu_array[4].getSelectedIndex()==1) {
								if (menu_array[4].getSelectedIndex()==0)
								{
								cf.append("if("+menu+menu_no+".selectedIndex==0){alert("+menu+menu_no+".options[0].value);"+menu+menu_no+".focus();return(false);}");
								}
								menu_no++;
							}

							if (f_value(c_cat, 14).trim().equals("") == false || menu_array[5].getSelectedIndex()==1) {
								if (menu_array[5].getSelectedIndex()==0)
								{
								cf.append("if("+menu+menu_no+".selectedIndex==0){alert("+menu+menu_no+".options[0].value);"+menu+menu_no+".focus();return(false);}");
								}
								menu_no++;
							}

							// Only select menus add to the price. Text-box menus still advance
							// menu_no but contribute nothing to the sum.
							if (menus && (paypal || alt_pay)) {

								cf.append ("amount.value=parseFloat("+item_price+")");

								menu_no = 0;

								if (f_value(c_cat, 7).trim().equals("") == false || menu_array[0].getSelectedIndex()==1) {
								if (menu_array[0].getSelectedIndex()==0)
								{
								cf.append("+parseFloat(scan("+menu+menu_no+".options["+menu+menu_no+".selectedIndex].value))");
								}
								menu_no++;
								}

								if (f_value(c_cat, 8).trim().equals("") == false || menu_array[1].getSelectedIndex()==1) {
								if (menu_array[1].getSelectedIndex()==0)
								{
								cf.append("+parseFloat(scan("+menu+menu_no+".options["+menu+menu_no+".selectedIndex].value))");
								}
								menu_no++;
								}


								if (f_value(c_cat, 9).trim().equals("") == false || menu_array[2].getSelectedIndex()==1) {
								if (menu_array[2].getSelectedIndex()==0)
								{
								cf.append("+parseFloat(scan("+menu+menu_no+".options["+menu+menu_no+".selectedIndex].value))");
								}
								menu_no++;
								}

								if (f_value(c_cat, 10).trim().equals("") == false || menu_array[3].getSelectedIndex()==1) {
								if (menu_array[3].getSelectedIndex()==0)
								{
								cf.append("+parseFloat(scan("+menu+menu_no+".options["+menu+menu_no+".selectedIndex].value))");
								}
								menu_no++;
								}

								if (f_value(c_cat, 13).trim().equals("") == false || menu_array[4].getSelectedIndex()==1) {
								if (menu_array[4].getSelectedIndex()==0)
								{
								cf.append("+parseFloat(scan("+menu+menu_no+".options["+menu+menu_no+".selectedIndex].value))");
								}
								menu_no++;
								}

								if (f_value(c_cat, 14).trim().equals("") == false || menu_array[5].getSelectedIndex()==1) {
								if (menu_array[5].getSelectedIndex()==0)
								{
								cf.append("+parseFloat(scan("+menu+menu_no+".options["+menu+menu_no+".selectedIndex].value))");
								}
								menu_no++;
								}

								cf.append(";");
								cf.append(";amount.value = round(amount.value);return true;");
								item_price = "0";
							}

							cf.append("' ");
							}

							//add to cart box
							if (fable) cf.append (
							"value='" + add_to_cart + "' name='B1' style='font-size:7pt'");
							else
							if (textbox1)
							cf.append ("value='"+add_to_cart+"' name='B1'");
							else
							cf.append ("value='" + add_to_cart
						+ "' name='B1' style='background-color: #"
							+ convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";"+" font-weight: bold'");

							cf.append (">" + "\r\n");

						// view cart button
						if (paypal == false) {

							cf.append ("&nbsp;<input type='submit' ");

							if (fable) cf.append ("value='" + view_cart + "' name='B2' style='font-size:7pt'>\r\n");
							else
							if (textbox1) cf.append ("value='"+view_cart+"' name='B2'>");
							else
							cf.append ("value='" + view_cart
						+ "' name='B2' style='background-color: #"
							+ convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";"+" font-weight: bold'>\r\n");
						}

						// Paypal View button
						String url_string = x_Logo_URL.getText ();

						if (paypal || alt_pay) {
							url_string = "https://"+paypal_sandbox.getSelectedItem()+"/cgi-bin/webscr?cmd=_cart&display=1" + "&business=" + URLEncoder.encode (business_name.getText ().trim ());
						}

						String paypal_view = " onclick=\\\"paypal=window.open('"
							+ url_string + "','paypal','width=944,height=422,status=yes,location=no,menubar=no,scrollbars=yes,resizable=yes');paypal.focus()\\\">\")</script";

						String paypal_url = "<noscript><font face='Arial' size='3'><a target='paypal' href='"
							+ url_string+ "'>View Order</a></font></noscript>";

						if (paypal) {

							cf.append (
								"&nbsp;<script>document.write(\"<input type='button' value='" + view_cart
								+ "' name='dis' style='background-color: #" + convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";"+" font-weight: bold'");

							cf.append (paypal_view + ">" + paypal_url+"\r\n");

							if (paypal) cf.append ("<br>");

							if (menus) cf.append ("<br><noscript>Please enable Javascript to order this item</noscript>");
						}

						// paypal
						if (paypal) {
							cf.append(
								"<input type='hidden' name='business' value='" + html_encode(business_name.getText().trim()) + "'>" + "\r\n" +
								"<input type='hidden' name='add' value='1'>" + "\r\n" +
								"<input type='hidden' name='cmd' value='_cart'>" + "\r\n" +
								"<input type='hidden' name='currency_code' value='" + g_value(currency.getSelectedItem(), 2) + "'>" + "\r\n" +
								"<input type='hidden' name='lc' value='" + buyers_currency + "'>" + "\r\n" +
								"<input type='hidden' name='bn' value='" + html_encode("OnlineStore_Cart_WPS") + "'>" + "\r\n" +
								image_url + can_pay + suc_pay + no_note + no_shipping);

						}

				cf.append (
						"<input type='hidden' name='" + id_str + "' value='" + id + "'>" + "\r\n" +
						"<input type='hidden' name='" + add_to_order_str + "' value='" + item_name + "'>" + "\r\n" +
						"<input type='hidden' name='" + item_price_str + "' value='" + item_price + "'>" + "\r\n");

				if (paypal && paypal_weight && weight.trim().equals("") == false) {

							    cf.append (
								"<input type='hidden' name='weight_unit' value='" + weight_symbol.getSelectedItem()+ "'>" + "\r\n");

							    cf.append (
								"<input type='hidden' name='weight' value='" + weight + "'>" + "\r\n");
						}

							if (paypal == false) {

								if (paypal_value[55].getText ().trim ().equals ("") == false)
									cf.append (
										"<input type='hidden' name='username' value='" + html_encode(paypal_value[55].getText ()) + "'>" + "\r\n");

								if (f_value (c_cat, 5).trim ().equals ("") == false)
									cf.append (
										"<input type='hidden' name='pic' value='" + html_encode(f_value (c_cat, 5)) + "'>" + "\r\n");

								cf.append (
									"<input type='hidden' name='" + weight_str + "' value='" + weight + "'>" + "\r\n");

								cf.append (
									"<input type='hidden' name='disc' value='"+discount+"'>" + "\r\n");

							}

					}
						if (paypal == false)
						{
							// tax rates
							String tax_string_2 = "";

							if (paypal == false)
							    {
							    for (int n1=0;n1<tax_size;n1++)
								{
								tax_string_2 += (tax_name[n1].getText().replace(',',' ').trim ())+ ","+(tax_value[n1].getText().replace(',',' ').trim ())+",";
								}

							    tax_rates.setText(tax_string_2);
							}
						}


						String junior_test = "";


						if (test_drop.getSelectedIndex()==0)junior_test="100";
						if (test_drop.getSelectedIndex()==1)junior_test="101";
						if (test_drop.getSelectedIndex()==2)junior_test="0";


						// This closes the form and the table_font tag opened with the item name.
						cf.append("</form>\r\n");
			        	cf.append("</font>\r\n");
					if (store_a == 0 && f_value (c_cat, 5).trim ().equals("")==false)
					{
					cf.append("</td><td valign='top' width = '400'>");
						if (f_value(c_cat, 11).trim().equals("")==false)
						{
							cf.append ("<a href='"+html_encode (f_value (c_cat, 11))+ "' target='_blank'"+ ">");
						}

					       cf.append ("<img ");
						if (f_value(c_cat, 11).trim().equals("")==false)
						{
							cf.append ("title='Click to enlarge' onclick='enlarge(\""+src_encode(f_value(c_cat, 11))+"\");return false;' ");
						}

						cf.append("name='popup'"+"\r\n"+"src='"+ src_encode (f_value (c_cat, 5)) +"'" + "  border='0'>");

					if (f_value(c_cat, 11).trim().equals("") ==false)	cf.append ("</a>");
			        }
				
				if (fable)
				{
					cf.append("</td></tr></table>\r\n</TD><TD background='middle_right_s.gif'></TD></TR>"+ "<TR><TD><IMG SRC='bottom_left_s.gif' WIDTH='15' HEIGHT='15' ></TD><TD><IMG SRC='bottom_centre_s.gif' width = '100%' Height='15'></TD><TD><IMG SRC='bottom_right_s.gif' WIDTH='15' HEIGHT='15'></TD></TR></TABLE>"+"</Center>"+"</TD></TR></TABLE>");
				}
				else
				cf.append("</td></tr></table>\r\n");

				if (expand.getSelectedIndex()>0)cf.append("</div>");
			} // screen type 0
	        }

	// Display demo version

			if ((dialog_name.indexOf("Example") == -1) && (sentence.countItems () > 0) && (demo_shop))
			{
				// The notice block is added only to non-Example pages that have items while
				// demo_shop is set. Its layout follows the expand and screen type settings.
				if (expand.getSelectedIndex() > 0)
				{
					if (screen_type.getSelectedIndex()==0)
					{
					cf.append ("<div align=\"center\">");
					cf.append ("<table border='0' >\r\n<tr>\r\n");
					}
					else
					{
					cf.append ("<div align=\"center\">");
					cf.append ("<table border='0' width='580'>\r\n<tr>\r\n");
					}

				if (screen_type.getSelectedIndex()==0)cf.append ( "<td border='0' width='340'><br><p align='left'>\r\n");
				else
				cf.append ("<td border='0' width='290' align='left'><br>\r\n");
				}
				else
				cf.append("<br>");

				// The link appears only on the page whose name equals the first category.
				if (hardlink)
					if (cats.getItem(0).equals(cat_name))
					{

				cf.append ("<font face='Arial' size='3' color='#" + convert_rgb(colors[7]) + "'>"

					+"<a href='http://www.cart-host.example/about.html' "+"onClick='return(navigator.appName==\"IE\")' "
					+"style='color:#" + convert_rgb(colors[7]) + ";'>" + "Shopping Cart 3.95</a> "

					+ "</font>");
					}

	       			if (expand.getSelectedIndex()>0)
				{
					if (screen_type.getSelectedIndex()==0)
					{
					cf.append ("</td>\r\n<td width='400'>\r\n</td></tr>\r\n</table>\r\n");
					}
					else
					{
					cf.append ("</td>\r\n<td width='290'>\r\n</td></tr>\r\n</table>\r\n");
					}
					cf.append ("</div>");
			        }

			}

		String reg_version = "";

		if (registered) reg_version = "Registered_" + paypal_value[20].getText ().trim ();

		    // A vertical category table needs one more cell and its table closed at the end of the
		    // page.
		    if (cat_type.getSelectedIndex() == 1 && vertical_catagories.getSelectedIndex()==1)
		    {
		    cf.append ("<td></td></tr></table>");
		    }

		// Dots become underscores so the name is a valid JavaScript identifier: paypal_value[20]
		// "AB.12" gives Registered_AB_12_version. An unregistered build writes a variable named
		// _version. build_date comes from day, which is set when this object is created, not when
		// the page is saved.
		cf.append("<script type=\"text/javascript\"><!--"+"\r\n"+reg_version.replace('.','_')+"_version = \""+version_number+"\";"+"\r\n"+"build_date = \""+day.toGMTString()+"\";"+"\r\n"+"//--></script>"+"\r\n");

		    // Template mode appends the text that followed the marker.
		    if (error2a == false)
			{
				cf.append (footer);
			}
			else
			{
				cf.append ("</BODY>\r\n</HTML>");
			}

			String name = new String (dialog_name);

			try
			{
				DataOutputStream os = new DataOutputStream(
					new FileOutputStream(name));
				// writeBytes keeps only the low eight bits of each char. Any character above
				// U+00FF, such as the euro sign, is mangled unless it has already been turned into
				// an entity in cf.
				os.writeBytes(cf.toString());
				os.flush();
				os.close();

			}
			catch (IOException e)
			{
				System.out.println (e);
			}

			// also write an .html copy of a .txt page
			if ((cat_ext.equals (".txt")) && name.endsWith (cat_ext))
			{
				// For a .txt extension the same page is also saved as .html: "shop/Books.txt"
				// becomes "shop/Books.html". A name of four characters or fewer becomes just
				// ".html".
				String text2 = "";

				if (name.length () > 4)
					name = name.substring (0, name.length () - 4);
				else
					name = "";

				name = name + ".html";

				try
				{
					DataOutputStream os = new DataOutputStream(
						new FileOutputStream(name));
					os.writeBytes(cf.toString());
					os.flush();
					os.close();

				}
				catch (IOException e)
				{
					System.out.println (e);
				}
			}


	    //*******************************************************************************************
	    // Write Paypal_pro.pl
	    //*******************************************************************************************

		if (save_shop && ((express_drop.getSelectedIndex() != 0) || (pro_drop.getSelectedIndex() != 0) || (pro_uk_drop.getSelectedIndex() != 0)))
		{
		// read the existing script, or the .org original
		String line = "";
		StringBuffer linebuffer333 = new StringBuffer ("");

		try
		{
			DataInputStream is;
			// The .pl from a previous save is preferred, and the .org copy is read only when
			// opening the .pl fails. If both fail the buffer stays empty, the marker is not found
			// and nothing is written.
			try
			{
				is = new DataInputStream (new FileInputStream (user_dir + "paypal_pro.pl"));
			}
			catch (Exception e)
			{

				is = new DataInputStream (new FileInputStream (user_dir + "paypal_pro.org"));
			}

			while ((line = is.readLine ()) != null)
				linebuffer333.append (line + "\n");

			is.close ();
		}
		catch (IOException e)
		{
			System.out.println (e);
		}

		String line333 = linebuffer333.toString ();

		// blank out # and ! in the perl address
		String perl_add = perl_address.getText ().replace ('#', ' ').replace ('!', ' ').trim ();
		// Blanking # and ! lets a full shebang be pasted. "#!/usr/bin/perl" becomes
		// "/usr/bin/perl" after trim, and "#!" is prepended once below.
		if (perl_add.equals ("")) perl_add = "/usr/bin/perl";

		// HTTPS_PROXY setting
		String https_proxy = "";

		// The proxy line is written only when a value is given.
		if (paypal_value[46].getText ().trim ().equals ("") == false)
			https_proxy = "$ENV{HTTPS_PROXY} = '" +
						paypal_value[46].getText ().trim ().replace ('\'', ' ') + "';" + "\n";

		String pro_country = "US";

		String paypal_pro_uk = "No";
		String paypal_pro_us = "No";

		// Each Pro drop sets its own Yes flag, so both can be Yes at once.
		if (pro_drop.getSelectedIndex ()!=0)
		{
			pro_country = "US";
			paypal_pro_us="Yes";
		}

		if (pro_uk_drop.getSelectedIndex ()!=0)
		{
		pro_country = "UK";
		paypal_pro_uk="Yes";
		}

		if (html_currency.equals ("\u20ac")) html_currency ="&euro;";
		if (currency.getSelectedIndex() == 1) html_currency ="&#163;";
		if (currency.getSelectedIndex() == 5) html_currency ="&yen;";

		String begin_mod_perl = "";

		// With mod_perl_test the header opens sub aaaaa with "{" and does not close it. The
		// matching brace has to come from the retained part of the script.
		if (mod_perl_test)
			begin_mod_perl = "use warnings;"+"\n"+"# main routine"+" "+"\n"+"&aaaaa();"+"\n"+"exit;"+"\n"+"sub aaaaa"+"\n"+"{"+"\n";

		String out2 = "#!";
		// Each typed value sits inside a single-quoted Perl string, so apostrophes are replaced by
		// spaces: "O'Neil" is written as 'O Neil'.
		out2 += perl_add + "\n"+ "\n" +
			"use strict;" + "\n" +
			begin_mod_perl +
			"use CGI qw(:standard);" + "\n" +
			"use URI::Escape;" + "\n\n" +
			"local our $APIusername = '" + paypal_value[37].getText().trim().replace ('\'', ' ') + "';" + "\n" +
			"local our $APIpassword = '" + paypal_value[38].getText().trim().replace ('\'', ' ') + "';" + "\n" +
			"local our $APIsignature = '" + paypal_value[39].getText().trim().replace ('\'', ' ') + "';" + "\n" +
			"local our $PayPalAccount = '" + paypal_pro_sandbox.getSelectedItem() + "';" + "\n" +
			"local our $SBAPIusername = '" + paypal_value[41].getText().trim().replace ('\'', ' ') + "';" + "\n" +
			"local our $SBAPIpassword = '" + paypal_value[42].getText().trim().replace ('\'', ' ') + "';" + "\n" +
			"local our $SBAPIsignature = '" + paypal_value[43].getText().trim().replace ('\'', ' ') + "';" + "\n" +
			"local our $PAYMENTACTION = '" + paymentaction.getSelectedItem() + "';" + "\n" +
			"local our $ReturnURL = '" + paypal_value[47].getText().trim().replace ('\'', ' ') + "';" + "\n" +
			"local our $CancelURL = '" + paypal_value[48].getText().trim().replace ('\'', ' ') + "';" + "\n" +
			"local our $pro_country = '" + pro_country + "';" + "\n" +
			"local our $paypal_pro = '" + paypal_pro_us + "';" + "\n" +
			"local our $paypal_pro_uk = '" + paypal_pro_uk + "';" + "\n" +

			"local our $UKusername = '" + paypal_value[51].getText().trim().replace ('\'', ' ') + "';" + "\n" +
			"local our $UKpassword = '" + paypal_value[52].getText().trim().replace ('\'', ' ') + "';" + "\n" +
			"local our $UKvendor = '" + paypal_value[53].getText().trim().replace ('\'', ' ') + "';" + "\n" +
			"local our $UKtest = '" + paypal_uk_test.getSelectedItem()+"';" + "\n" +
			"local our $currency_code='"+g_value(currency.getSelectedItem(), 2)+"';"+"\n"+
			"local our $currency_symbol='"+html_currency+"';"+"\n"+
			"local our $sendmail ='"+ paypal_value[65].getText ().trim ().replace ('\'', ' ')+"';"+"\n"+
			"local our $merchant_email ='"+ paypal_value[64].getText ().trim ().replace ('\'', ' ')+"';"+"\n"+
			"local our $secure3d ='"+ paypal_value[66].getText ().trim ().replace ('\'', ' ')+"';"+"\n"+
			"local our $noauthenticate ='"+ paypal_value[70].getText ().trim ().replace ('\'', ' ')+"';"+"\n"+
			"local our $MerchantId ='"+ paypal_value[67].getText ().trim ().replace ('\'', ' ')+"';"+"\n"+
			"local our $ProcessorId ='"+ paypal_value[68].getText ().trim ().replace ('\'', ' ')+"';"+"\n"+
			"local our $TestTransactionPwd ='"+ paypal_value[69].getText ().trim ().replace ('\'', ' ')+"';"+"\n"+
			"local our $LiveTransactionPwd ='"+ paypal_value[71].getText ().trim ().replace ('\'', ' ')+"';"+"\n"+
			https_proxy +
			"\n"+"# Copyright cart-host.example 2012" + "\n" + "\n";


		/**
		 * Deal with any changes to USER defined section from downloaded file
		 * take user lines from current script
		 */

		String begin2 = "";
		String end2 = "";
		String lower_end2 = "";

		boolean error2 = false;

		String line334 = line333;
		int y2 = 0;
		try
		{
			// Only the part of the existing script from "# User Defined" onward is kept;
			// everything before it is regenerated from the form on every save. Without the marker
			// error2 is set and the old file is left untouched.
			y2 = line334.indexOf ("# User Defined");

			if (y2 ==-1)
			{


				error2 = true;
				// y2 is reset only so the substring below cannot throw. The extracted text is
				// discarded when error2 is set.
				y2 = 0;
			}

			end2 = line333.substring (y2);
			if (error2 == false) out2 += end2;

		}
		catch (Exception e)
		{
			;
		}

		if (!error2)

		{
		// write new script
		try
		{
		    DataOutputStream os = new DataOutputStream(
			new FileOutputStream(user_dir + "paypal_pro.pl"));
		    String titles = "\"";
		    os.writeBytes(out2);
		    os.close();

		}
		catch (IOException e)
		{
		    System.out.println (e);
		}

		} // no error2
		} // paypal pro

	    //*****************************************************************************************
	    // Write Authorize_net_aim.pl
	    //*****************************************************************************************

		if (save_shop && ((aim_drop.getSelectedIndex() != 0) || (aim_check_drop.getSelectedIndex() != 0) || (fargo_cc_drop.getSelectedIndex() != 0) || (fargo_check_drop.getSelectedIndex() != 0)))
		{
		// read the existing script, or the .org original
		String line = "";
		StringBuffer linebuffer333 = new StringBuffer ("");

		try
		{
			DataInputStream is;

			try
			{
				is = new DataInputStream (new FileInputStream (user_dir + "authorize_net_aim.pl"));
			}
			catch (Exception e)
			{

				is = new DataInputStream (new FileInputStream (user_dir + "authorize_net_aim.org"));
			}

			while ((line = is.readLine ()) != null)
				linebuffer333.append (line + "\n");

			is.close ();
		}
		catch (IOException e)
		{
			System.out.println (e);
		}

		String line333 = linebuffer333.toString ();

		// blank out # and ! in the perl address
		String perl_add = perl_address.getText ().replace ('#', ' ').replace ('!', ' ').trim ();
		if (perl_add.equals ("")) perl_add = "/usr/bin/perl";

		String begin_mod_perl = "";

		if (mod_perl_test)
			begin_mod_perl = "use warnings;"+"\n"+"# main routine"+" "+"\n"+"&aaaaa();"+"\n"+"exit;"+"\n"+"sub aaaaa"+"\n"+"{"+"\n";

		String out2 = "#!" + perl_add +
			"\n\n"+
			"use strict;" + "\n" +
			begin_mod_perl +
			"use LWP 5.69;" + "\n" +
			"use HTTP::Request::Common qw( POST );" + "\n\n" +
			"local our $auth_net_login_id = '" + authorize_user_name.getText() + "';" + "\n" +
			"local our $auth_net_tran_key = '" + epdq_name.getText()+"';"+"\n"+
			"local our $x_test_request = '" + authorize_testmode.getSelectedItem() + "';" + "\n" +
			"local our $authorizenet_url = '" + authorize_url_drop.getSelectedItem() + "';" + "\n" +
			"local our $x_type = '" + authorize_x_type_drop.getSelectedItem() + "';" + "\n"+
			"\n"+"# Copyright cart-host.example 2012" + "\n" + "\n";


		/**
		 * Deal with any changes to USER defined section from downloaded file
		 * take user lines from current script
		 */

		String begin2 = "";
		String end2 = "";
		String lower_end2 = "";

		boolean error2 = false;

		String line334 = line333;
		int y2 = 0;
		try
		{
			y2 = line334.indexOf ("# User Defined");

			if (y2 ==-1)
			{


				error2 = true;
				y2 = 0;
			}

			end2 = line333.substring (y2);
			if (error2 == false) out2 += end2;

		}
		catch (Exception e)
		{
			;
		}

		if (!error2)

		{
		// write new script
		try
		{
		    DataOutputStream os = new DataOutputStream(
			new FileOutputStream(user_dir + "authorize_net_aim.pl"));
		    String titles = "\"";
		    os.writeBytes(out2);
		    os.close();

		}
		catch (IOException e)
		{
		    System.out.println (e);
		}

		} // no error2
		} // authorize.net aim

		    //*****************************************************************************************
		    // Write shop.pl
		    //*****************************************************************************************

			if (save_shop)
			{
			// read the existing script, or the .org original
			String line = "";
			StringBuffer linebuffer333 = new StringBuffer ("");

			try
			{
				DataInputStream is;

				try
				{
					is = new DataInputStream (new FileInputStream (user_dir + "shop.pl"));
				}
				catch (Exception e)
				{

					is = new DataInputStream (new FileInputStream (user_dir + "shop.org"));
				}

				while ((line = is.readLine ()) != null)
				{

						// enable or disable the SimLib lines
						if (authorize_checkbox.getState ())
						{
							// Matching is by substring and the whole line is replaced, so any
							// indentation or trailing text on these lines is lost.
							if (line.indexOf ("#use lib ('');") > -1) line = "use lib ('');";

							if (line.indexOf ("#use lib ($doc_dir);") > -1) line = "use lib ($doc_dir);";

							if (line.indexOf ("#use SimLib;") > -1) line = "use SimLib;";

							if (line.indexOf ("#&SimLib::InsertFP") > -1) line = "&SimLib::InsertFP($authorizenet_login_id,$authorizenet_transaction_id,$q{'x_Amount'});";
						}
						else
						{
							// "use SimLib;" also matches the already commented form and rewrites
							// it to the same text, so repeated saves with the box unchecked leave
							// these lines unchanged.
							if (line.indexOf ("use lib ($doc_dir);") > -1) line = "#use lib ($doc_dir);";

							if (line.indexOf ("use SimLib;") > -1) line = "#use SimLib;";

							if (line.indexOf ("&SimLib::InsertFP") > -1) line = "#&SimLib::InsertFP($authorizenet_login_id,$authorizenet_transaction_id,$q{'x_Amount'});";

						}

					linebuffer333.append (line + "\n");
				}

				is.close ();
			}
			catch (IOException e)
			{
				System.out.println (e);
			}

			String line333 = linebuffer333.toString ();

			// junior_test becomes $testMode: test_drop index 0, 1 and 2 give 100, 101 and 0.
			String junior_test = "100";

			if (test_drop.getSelectedIndex()==0)junior_test="100";
			if (test_drop.getSelectedIndex()==1)junior_test="101";
			if (test_drop.getSelectedIndex()==2)junior_test="0";


			String printable_form ="No";
			String nochex ="No";
			String protx = "No";
			String pay = "No";
			String express = "No";
			String pro = "No";
			String pro_uk = "No";
			String aim = "No";
			String secpay = "No";
			String barclaycard = "No";
			String authorizenet = "No";
			String worldpay = "No";
			String fastpay = "No";
			// This local String hides the boolean field payoffline for the rest of this block. It
			// is what goes into $payoffline as "Yes" or "No".
			String payoffline = "No";
			String authorize_x_type = "No";
			String aim_check = "No";
			String fargo_cc = "No";
			String fargo_check = "No";

			String google = "No";

			//******************************************************************

			String paypal_no_note = "";
			// These mirror the PayPal page inputs: no_note 1, no_shipping 1 or 2, and the
			// html-encoded cancel and return URLs.
			if (note.getSelectedItem().equals("No")) paypal_no_note="1";

			String paypal_no_shipping = "";
			if (shipping_address.getSelectedIndex()==0) paypal_no_shipping="1";
			if (shipping_address.getSelectedIndex()==2) paypal_no_shipping="2";

			String paypal_can_pay = "";
			if (cancel_payment.getText().trim ().equals("")==false) paypal_can_pay = html_encode(cancel_payment.getText());

			String paypal_suc_pay = "";
			if (successful.getText().trim ().equals("")==false) paypal_suc_pay = html_encode(successful.getText());

			//******************************************************************

			if (html_order_form.getSelectedIndex()!=0)printable_form ="Yes";


			if (html_order_form.getSelectedIndex()!=0)printable_form ="Yes";


			if (nochex_drop.getSelectedIndex () != 0)nochex = "Yes";


			if (payoffline_drop.getSelectedIndex () != 0)payoffline = "Yes";

			if (authorize_x_type_drop.getSelectedIndex () != 0)authorize_x_type = "Yes";

			if (protx_drop.getSelectedIndex () != 0) protx = "Yes";

			if (pay_drop.getSelectedIndex () != 0) pay = "Yes";

			if (google_drop.getSelectedIndex () != 0) google = "Yes";

			if (express_drop.getSelectedIndex () != 0) express = "Yes";

			if (pro_drop.getSelectedIndex () != 0) pro = "Yes";

			if (pro_uk_drop.getSelectedIndex () != 0) pro_uk = "Yes";

			if (aim_drop.getSelectedIndex () != 0) aim = "Yes";

			if (aim_check_drop.getSelectedIndex () != 0) aim_check = "Yes";

			if (fargo_cc_drop.getSelectedIndex () != 0) fargo_cc = "Yes";

			if (fargo_check_drop.getSelectedIndex () != 0) fargo_check = "Yes";

			if (barclay_drop.getSelectedIndex () != 0)secpay = "Yes";

			if (epdq_drop.getSelectedIndex () != 0)barclaycard = "Yes";

			if (method_drop.getSelectedIndex () != 0)authorizenet = "Yes";

			if (worldpay_drop.getSelectedIndex () != 0)worldpay = "Yes";

			if (fastpay_drop.getSelectedIndex () != 0)fastpay = "Yes";

			String authMode = "A";

			// Carriage returns become spaces, and the text area itself is updated, so the change
			// shows on screen afterwards.
			discount_box.setText(discount_box.getText().replace('\r',' '));

			// blank out # and ! in the perl address
			String perl_add = perl_address.getText ().replace ('#', ' ').replace ('!', ' ').trim ();
			if (perl_add.equals ("")) perl_add = "/usr/bin/perl";

			// auth_mode index 1 writes E and anything else A.
			if(auth_mode.getSelectedIndex() == 1) authMode = "E";

			String trans = "ssc1";
			trans = "ssc1";

			String net = "";
			// $net is ssc3 only for a registered build and empty otherwise.
			if (registered) net = "ssc3";

			String reg_string = "";

			// In Java "\\'" emits \', which Perl reads as a literal apostrophe inside the
			// single-quoted $k value.
			if (registered) reg_string = "local our $k='';\n\n";
			else reg_string = "local our $k = '<br><br><br>"
					+"<a href=\"http://www.cart-host.example/about.html\" onClick=\"alert(\\'Purchase the"
					+" registered version of the shopping cart to remove this link. www.cart-host.example.\\');"
					+"return false;\">This is a demonstration Shopping Cart.<br>Click for Details.</a></b>';\n\n";

			String begin_mod_perl = "";

			if (mod_perl_test)
				begin_mod_perl = "use warnings;"+"\n"+"# main routine"+" "+"\n"+"&aaaaa();"+"\n"+"exit;"+"\n"+"sub aaaaa"+"\n"+"{"+"\n";

			String out2 = "#!";

			// $tax_rates takes the tax_rates field as last set inside the item loop. With no items
			// that loop never runs and the earlier text is written.
			out2 += perl_add + "\n"+ "use strict;" + "\n" +
				begin_mod_perl +
				"local our $pay_pal='"+pay+"';"+"\n"+
				"local our $bn='"+URLEncoder.encode("OnlineStore_Cart_WPS")+"';"+"\n"+
				"local our $paypal_shipping = '" + paypal_shipping.getSelectedItem() + "';"+"\n"+
				"local our $paypal_no_note = '" + paypal_no_note + "';"+"\n"+
				"local our $paypal_cn = '" + paypal_value[0].getText().trim().replace ('\'', ' ') + "';"+"\n"+
				"local our $paypal_no_shipping = '" + paypal_no_shipping + "';"+"\n"+
				"local our $paypal_cancel_payment = '" + paypal_can_pay + "';"+"\n"+
				"local our $paypal_return = '" + paypal_suc_pay + "';"+"\n"+
				"local our $paypal_image_url = '" + logo.getText().trim().replace ('\'', ' ') + "';"+"\n"+
				"local our $paypal_express = '" + express + "';"+"\n"+
				"local our $paypal_pro = '" + pro + "';"+"\n"+
				"local our $paypal_pro_uk = '" + pro_uk + "';"+"\n"+
				"local our $paypal_url = '" + paypal_sandbox.getSelectedItem()+"';"+"\n"+
				"local our $google_checkout = '" + google_drop.getSelectedItem()+"';"+"\n"+
				"local our $google_server = '" + google_sandbox.getSelectedItem()+"';"+"\n"+
				"local our $google_id = '" + paypal_value[79].getText().trim().replace ('\'', ' ') + "';"+"\n"+
				"local our $sb_google_id = '" + paypal_value[80].getText().trim().replace ('\'', ' ') + "';"+"\n"+
				"local our $temp_dir = '" + paypal_value[12].getText().trim().replace ('\'', ' ') + "';"+"\n"+
				"local our $payoffline = '"+payoffline+"';"+"\n"+
				"local our $offline_mid = '" + paypal_value[23].getText().trim().replace ('\'', ' ') + "';"+"\n"+
				"local our $offline_returnurl = '" + paypal_value[27].getText().trim().replace ('\'', ' ') + "';"+"\n"+
				"local our $offline_md5 = '" + paypal_value[28].getText().trim().replace ('\'', ' ') + "';"+"\n"+
				"local our $doc_dir = '" + paypal_value[13].getText().trim().replace ('\'', ' ') + "';"+"\n"+
				"local our $business='" + business_name.getText().trim() +"';"+"\n"+
				"local our $currency_code='"+g_value(currency.getSelectedItem(), 2)+"';"+"\n"+
				"local our $lc='"+buyers_currency+"';"+"\n"+
				"local our $currency_symbol='"+html_currency+"';"+"\n"+
				"local our $trans='"+trans+"';"+"\n"+
				"local our $worldpay='"+ worldpay + "';" + "\n" +
				"local our $instId='"+ store_name.getText ().trim ()+"';"+"\n"+
				"local our $acc_Id='"+ worldpay_account_id.getText ().trim ()+"';"+"\n"+
				"local our $testMode='"+ junior_test + "';" + "\n" +
				"local our $auth='"+ authMode + "';" + "\n" +
				"local our $postbox = '"+ post_box.getText ().replace ('\'', ' ') +"';"+"\n"+
				"local our $tax_rates = '"+ tax_rates.getText ().replace ('\'', ' ') +"';"+"\n" +
				"local our $vat_on_post = '"+ vat_post.getSelectedItem ().replace ('\'', ' ')+"';"+"\n"+
				"local our $sales_tax_label = '"+ pk_field.getText ().replace ('\'', ' ')+"';"+"\n"+
				"local our $nochex = '" + nochex + "';" + "\n" +
				"local our $nochex_email = '"+ nochex_email.getText ().trim ().replace ('\'', ' ')+"';"+"\n"+
				"local our $nochex_logo = '"+ paypal_value[2].getText ().trim ().replace ('\'', ' ')+"';"+"\n"+
				"local our $nochex_return = '"+ paypal_value[3].getText ().trim ().replace ('\'', ' ')+"';"+"\n"+
				"local our $nochex_cancel = '"+ paypal_value[4].getText ().trim ().replace ('\'', ' ')+"';"+"\n"+
				"local our $barclay = '" + barclaycard + "';" + "\n" +
				"local our $authorizenet = '" + authorizenet + "';" + "\n" +
				"local our $authorizenet_aim = '" + aim + "';" + "\n" +
				"local our $authorizenet_mode = '" + method_drop.getSelectedItem() + "';" + "\n" +
				"local our $authorizenet_login_id = '" + authorize_user_name.getText () + "';" + "\n" +
				"local our $authorizenet_transaction_id = '" + epdq_name.getText ()+"';"+"\n"+
				"local our $authorizenet_testmode = '" + authorize_testmode.getSelectedItem() + "';"+"\n"+
				"local our $authorizenet_x_type = '" + authorize_x_type_drop.getSelectedItem() + "';"+"\n"+
				"local our $authorizenet_aim_check = '" + aim_check + "';"+"\n"+
				"local our $authorizenet_fargo_cc= '" + fargo_cc + "';"+"\n"+
				"local our $authorizenet_fargo_check = '" + fargo_check + "';"+"\n"+
				"local our $authorizenet_url = '" + authorize_url_drop.getSelectedItem() + "';" + "\n" +
				"local our $weight_text = '" + weight_symbol.getSelectedItem() + "';" + "\n" +
				"local our $telephone_order_form = '" + html_order_form.getSelectedItem() + "';"+"\n"+
				"local our $script_address = '" + script_address.getText ().trim ().replace ('\'', ' ')+"';"+"\n"+
				"local our $mail_order_form = '" + post_order_form.getSelectedItem() + "';"+"\n"+
				"local our $store_name = '" + "';"+"\n"+
				"local our $store_logo = '" + "';"+"\n"+
				"local our $java_discount ='"+ discount_box.getText ().trim ().replace ('\'', ' ')+"';"+"\n"+
				"local our $minimum_order ='"+ min_order.getText ().trim ().replace ('\'', ' ')+"';"+"\n"+
				"local our $net = '" + net + "';" + "\n\n" + reg_string +
				"# Copyright cart-host.example 2012" + "\n" + "\n";

			/**
			 * Deal with any changes to USER defined section from downloaded file
			 * take user lines from current script
			 */

			String begin2 = "";
			String end2 = "";
			String lower_end2 = "";

			boolean error2 = false;

			String line334 = line333;
			int y2 = 0;
			try
			{
				y2 = line334.indexOf ("# User Defined");

				if (y2 ==-1)
				{


					error2 = true;
					y2 = 0;
				}

				end2 = line333.substring (y2);
				if (error2 == false) out2 += end2;

			}
			catch (Exception e)
			{
				;
			}

			if (!error2)

			{
			// write new script
			try
			{
			    DataOutputStream os = new DataOutputStream(
				new FileOutputStream(user_dir + "shop.pl"));
			    String titles = "\"";
			    os.writeBytes(out2);
			    os.close();

			}
			catch (IOException e)
			{
			    System.out.println (e);
			}

			} // no error2
			} // save shop

		    //*****************************************************************************************
		    // Write payoffline1.pl
		    //*****************************************************************************************

			if (save_shop && (payoffline_drop.getSelectedIndex () != 0))
			{
			// read the existing script, or the .org original
			String line = "";
			StringBuffer linebuffer333 = new StringBuffer ("");

			try
			{
				DataInputStream is;
				try
				{
					is = new DataInputStream (new FileInputStream (user_dir + "payoffline1.pl"));
				}
				catch (Exception e)
				{

					is = new DataInputStream (new FileInputStream (user_dir + "payoffline1.org"));
				}

				while ((line = is.readLine ()) != null)
					linebuffer333.append (line + "\n");

				is.close ();
			}
			catch (IOException e)
			{
				System.out.println (e);
			}

			String line333 = linebuffer333.toString ();

			// blank out # and ! in the perl address
			String perl_add = perl_address.getText ().replace ('#', ' ').replace ('!', ' ').trim ();
			if (perl_add.equals ("")) perl_add = "/usr/bin/perl";

			String begin_mod_perl = "";

			if (mod_perl_test)
				begin_mod_perl = "use warnings;"+"\n"+"# main routine"+" "+"\n"+"&aaaaa();"+"\n"+"exit;"+"\n"+"sub aaaaa"+"\n"+"{"+"\n";

			String out2 = "#!";

			// this.payoffline is the boolean field, not the "Yes"/"No" string used for shop.pl, so
			// $payoffline here is written as 'true' or 'false'.
			out2 += perl_add + "\n"+ "use strict;" + "\n" + begin_mod_perl +
			"local our $payoffline = '"+this.payoffline+"';"+"\n"+
			"local our $payoffline_mid = '" + paypal_value[23].getText().trim().replace ('\'', ' ') + "';"+"\n"+
			"local our $payoffline_cancelurl = '" + paypal_value[24].getText().trim().replace ('\'', ' ') + "';"+"\n"+
			"local our $payoffline_returnurl = '" + paypal_value[27].getText().trim().replace ('\'', ' ') + "';"+"\n"+
			"local our $payoffline_md5 = '" + paypal_value[28].getText().trim().replace ('\'', ' ') + "';"+"\n"+
			"local our $payoffline_url = '" + payoffline_url.getSelectedItem()+"';"+"\n"+
			"local our $doc_dir = '" + paypal_value[13].getText().trim().replace ('\'', ' ') + "';"+"\n"+
			"local our $currency_code='"+g_value(currency.getSelectedItem(), 2)+"';"+"\n"+
			"local our $currency_symbol='"+html_currency+"';"+"\n"+
			"# Copyright cart-host.example 2012" + "\n" + "\n";

			/**
			 * Deal with any changes to USER defined section from downloaded file
			 * take user lines from current script
			 */

			String begin2 = "";
			String end2 = "";
			String lower_end2 = "";

			boolean error2 = false;

			String line334 = line333;
			int y2 = 0;
			try
			{
				y2 = line334.indexOf ("# User Defined");

				if (y2 ==-1)
				{


					error2 = true;
					y2 = 0;
				}

				end2 = line333.substring (y2);
				if (error2 == false) out2 += end2;

			}
			catch (Exception e)
			{
				;
			}

			if (!error2)

			{
			// write new script
			try
			{
			DataOutputStream os = new DataOutputStream(
			new FileOutputStream(user_dir + "payoffline1.pl"));
			String titles = "\"";
			os.writeBytes(out2);
			os.close();

			}
			catch (IOException e)
			{
			    System.out.println (e);
			}

			} // no error2
			} // offline payment

		    //*****************************************************************************************
		    // Write payoffline2.pl
		    //*****************************************************************************************

			if (save_shop && (payoffline_drop.getSelectedIndex () != 0))
			{
			// read the existing script, or the .org original
			String line = "";
			// Lines are joined by String concatenation here. The same keep-the-tail rule applies
			// as for the other scripts.
			String line333 = "";

			try
			{
				DataInputStream is;
				try
				{
					is = new DataInputStream (new FileInputStream (user_dir + "payoffline2.pl"));
				}
				catch (Exception e)
				{

					is = new DataInputStream (new FileInputStream (user_dir + "payoffline2.org"));
				}

				while ((line = is.readLine ()) != null)
					line333 += line + "\n";

				is.close ();
			}
			catch (IOException e)
			{
				System.out.println (e);
			}
			String begin_mod_perl = "";

			if (mod_perl_test)
				begin_mod_perl = "use warnings;"+"\n"+"# main routine"+" "+"\n"+"&aaaaa();"+"\n"+"exit;"+"\n"+"sub aaaaa"+"\n"+"{"+"\n";

			// blank out # and ! in the perl address
			String perl_add = perl_address.getText ().replace ('#', ' ').replace ('!', ' ').trim ();
			if (perl_add.equals ("")) perl_add = "/usr/bin/perl";

			String out2 = "#!";

			out2 += perl_add + "\n"+ "use strict;" + "\n" + begin_mod_perl +
				"local our $to = '" + paypal_value[29].getText().trim().replace ('\'', ' ') + "';"+"\n"+
				"local our $payoffline_mid = '" + paypal_value[23].getText().trim().replace ('\'', ' ') + "';"+"\n"+
				"# Copyright cart-host.example 2012" + "\n" + "\n";

			/**
			 * Deal with any changes to USER defined section from downloaded file
			 * take user lines from current script
			 */

			String begin2 = "";
			String end2 = "";
			String lower_end2 = "";

			boolean error2 = false;

			String line334 = line333;
			int y2 = 0;
			try
			{
				y2 = line334.indexOf ("# User Defined");

				if (y2 ==-1)
				{


					error2 = true;
					y2 = 0;
				}

				end2 = line333.substring (y2);
				if (error2 == false) out2 += end2;

			}
			catch (Exception e)
			{
				;
			}

			if (!error2)

			{
			// write new script
			try
			{
			DataOutputStream os = new DataOutputStream(
			new FileOutputStream(user_dir + "payoffline2.pl"));
			String titles = "\"";
			os.writeBytes(out2);
			os.close();

			}
			catch (IOException e)
			{
			    System.out.println (e);
			}

			} // no error2
			} // offline payment

		    //*****************************************************************************************
		    // Write script.pl for EPDQ
		    //*****************************************************************************************

			if (save_shop && (epdq_drop.getSelectedIndex () != 0))
			{
			// read the existing script, or the .org original
			String line = "";
			StringBuffer linebuffer333 = new StringBuffer ("");

			try
			{
				DataInputStream is;

				try
				{
					is = new DataInputStream (new FileInputStream (user_dir + "script.pl"));
				}
				catch (Exception e)
				{

					is = new DataInputStream (new FileInputStream (user_dir + "script.org"));
				}

				while ((line = is.readLine ()) != null)
					linebuffer333.append (line + "\n");

				is.close ();
			}
			catch (IOException e)
			{
				System.out.println (e);
			}

			String line333 = linebuffer333.toString ();

			// blank out # and ! in the perl address
			String perl_add = perl_address.getText ().replace ('#', ' ').replace ('!', ' ').trim ();
			if (perl_add.equals ("")) perl_add = "/usr/bin/perl";

			String begin_mod_perl = "";

			if (mod_perl_test)
				begin_mod_perl = "use warnings;"+"\n"+"# main routine"+" "+"\n"+"&aaaaa();"+"\n"+"exit;"+"\n"+"sub aaaaa"+"\n"+"{"+"\n";

			String out2 = "#!";

			out2 += perl_add +
				"\n\n"+ "use strict;" + "\n" +
				begin_mod_perl +
				"local our $chargetype='" + epdq_auth_mode.getSelectedItem() + "';" + "\n" +
				"local our $clientid='" + paypal_value[56].getText ().replace ('\'', ' ').trim () + "';" + "\n" +
				"local our $password='" + paypal_value[57].getText ().replace ('\'', ' ').trim () + "';" + "\n" +
				"local our $store='" + paypal_value[58] .getText ().replace ('\'', ' ').trim () + "';" + "\n" +
				"local our $return_url='" + paypal_value[59] .getText ().replace ('\'', ' ').trim () + "';" + "\n" +
				"\n"+"# Copyright cart-host.example 2012" + "\n" + "\n";

			/**
			 * Deal with any changes to USER defined section from downloaded file
			 * take user lines from current script
			 */

			String begin2 = "";
			String end2 = "";
			String lower_end2 = "";

			boolean error2 = false;

			String line334 = line333;
			int y2 = 0;
			try
			{
				y2 = line334.indexOf ("# User Defined");

				if (y2 ==-1)
				{


					error2 = true;
					y2 = 0;
				}

				end2 = line333.substring (y2);
				if (error2 == false) out2 += end2;

			}
			catch (Exception e)
			{
				;
			}

			if (!error2)

			{
			// write new script
			try
			{
			    DataOutputStream os = new DataOutputStream(
				new FileOutputStream(user_dir + "script.pl"));
			    String titles = "\"";
			    os.writeBytes(out2);
			    os.close();

			}
			catch (IOException e)
			{
			    System.out.println (e);
			}

			} // no error2
			} // epdq

		    //*****************************************************************************************
		    // Write cgi-script2.pl
		    //*****************************************************************************************

			if (save_shop && (epdq_drop.getSelectedIndex () != 0))
			{
			// read the existing script, or the .org original
			String line = "";
			StringBuffer linebuffer333 = new StringBuffer ("");

			try
			{
				DataInputStream is;
				try
				{
					is = new DataInputStream (new FileInputStream (user_dir + "cgi-script2.pl"));
				}
				catch (Exception e)
				{

					is = new DataInputStream (new FileInputStream (user_dir + "cgi-script2.org"));
				}

				while ((line = is.readLine ()) != null)
					linebuffer333.append (line + "\n");

				is.close ();
			}
			catch (IOException e)
			{
				System.out.println (e);
			}

			String line333 = linebuffer333.toString ();

			// blank out # and ! in the perl address
			String perl_add = perl_address.getText ().replace ('#', ' ').replace ('!', ' ').trim ();
			if (perl_add.equals ("")) perl_add = "/usr/bin/perl";

			String begin_mod_perl = "";

			if (mod_perl_test)
				begin_mod_perl = "use warnings;"+"\n"+"# main routine"+" "+"\n"+"&aaaaa();"+"\n"+"exit;"+"\n"+"sub aaaaa"+"\n"+"{"+"\n";

			String out2 = "#!";

			out2 += perl_add + "\n" +
				"\n"+
				begin_mod_perl +
				"local our $to='" + paypal_value[61].getText ().replace ('\'', ' ').trim () + "';"+"\n" +
				"local our $sendmail='" + paypal_value[62].getText ().replace ('\'', ' ').trim () + "';" +"\n" +
				"\n"+"# Copyright cart-host.example 2012" + "\n" + "\n";

			/**
			 * Deal with any changes to USER defined section from downloaded file
			 * take user lines from current script
			 */

			String begin2 = "";
			String end2 = "";
			String lower_end2 = "";

			boolean error2 = false;

			String line334 = line333;
			int y2 = 0;
			try
			{
				y2 = line334.indexOf ("# User Defined");

				if (y2 ==-1)
				{


					error2 = true;
					y2 = 0;
				}

				end2 = line333.substring (y2);
				if (error2 == false) out2 += end2;

			}
			catch (Exception e)
			{
				;
			}

			if (!error2)

			{
			// write new script
			try
			{
			    DataOutputStream os = new DataOutputStream(
				new FileOutputStream(user_dir + "cgi-script2.pl"));
			    String titles = "\"";
			    os.writeBytes(out2);
			    os.close();

			}
			catch (IOException e)
			{
			    System.out.println (e);
			}

			} // no error2
			} // epdq

		    //*****************************************************************************************
		    // Write show_orders.pl
		    //*****************************************************************************************

			if (save_shop && payoffline)
			{
			// read the existing script, or the .org original
			String line = "";
			// This block runs only while the boolean field payoffline is true (it starts true).
			// The Yes/No string of that name is out of scope here.
			String line333 = "";

			try
			{
				DataInputStream is;

				try
				{
					is = new DataInputStream (new FileInputStream (user_dir + "show_orders.pl"));
				}
				catch (Exception e)
				{

					is = new DataInputStream (new FileInputStream (user_dir + "show_orders.org"));
				}

				while ((line = is.readLine ()) != null)
					line333 += line + "\n";

				is.close ();
			}
			catch (IOException e)
			{
				System.out.println (e);
			}

			// blank out # and ! in the perl address
			String perl_add = perl_address.getText ().replace ('#', ' ').replace ('!', ' ').trim ();
			if (perl_add.equals ("")) perl_add = "/usr/bin/perl";

			// show_orders.pl gets only the shebang and the notice line ahead of the retained part.
			String out2 = "#!";

			out2 += perl_add + "\n"+
				"# Copyright cart-host.example 2012" + "\n" + "\n";

			/**
			 * Deal with any changes to USER defined section from downloaded file
			 * take user lines from current script
			 */

			String begin2 = "";
			String end2 = "";
			String lower_end2 = "";

			boolean error2 = false;

			String line334 = line333;
			int y2 = 0;
			try
			{
				y2 = line334.indexOf ("# User Defined");

				if (y2 ==-1)
				{


					error2 = true;
					y2 = 0;
				}

				end2 = line333.substring (y2);
				if (error2 == false) out2 += end2;

			}
			catch (Exception e)
			{
				;
			}

			if (!error2)

			{
			// write new script
			try
			{
			    DataOutputStream os = new DataOutputStream(
				new FileOutputStream(user_dir + "show_orders.pl"));
			    String titles = "\"";
			    os.writeBytes(out2);
			    os.close();

			}
			catch (IOException e)
			{
			    System.out.println (e);
			}

			} // no error2
			} // offline payment

		// Resetting save_shop means a caller that clears it to skip the script files affects only
		// this one call.
		save_shop = true;
	}

    private void save_file_2(String dialog_name) {
        String footer = "";
        String header = "";
        String id = "";
        String item_name = "";
        String weight = "";
        String item_price = "";
        String description = "";
        // This reads the first record before anything else, so the method expects at least one
        // item in sentence.
        String c_cat = sentence.getItem(0);
        int place = 0;
        Color col_bg = colors[0];
        int int_r = col_bg.getRed();
        int int_g = col_bg.getGreen();
        int int_b = col_bg.getBlue();
        // Each channel is written as two hex digits, because Integer.toString drops the leading
        // zero. For example, 10 gives "a", which is padded to "0a". The page colour is then joined
        // as red, green, blue, so (255, 10, 0) becomes "ff0a00".
        String red = Integer.toString(int_r, 16);
        if (red.length() == 1) {
            red = "0" + red;
        }
        String blue = Integer.toString(int_b, 16);
        if (blue.length() == 1) {
            blue = "0" + blue;
        }
        String green = Integer.toString(int_g, 16);
        if (green.length() == 1) {
            green = "0" + green;
        }
        StringBuffer cf = new StringBuffer();
        // field titles and item records are kept as comments at the top of the page
        String titles2 = "<!--";
        // The header comment holds one title per field, each followed by '|', and ends with the
        // "v3-ssc" marker. A '|' inside a title would shift every later field, so it becomes a
        // space, and an empty title is written as one space. For example, titles "Name", "" and
        // "Price" start as "<!--Name| |Price|".
        for (int nn = 0; nn < no_of_fields; nn++) {
            String temp_title = label[nn].getText().trim().replace('|', ' ');
            if (temp_title.equals("")) {
                temp_title = " ";
            }
            titles2 = titles2 + temp_title + "|";
        }
        titles2 = titles2 + "v3-ssc-->\r\n";
        for (int n = 0; n < sentence.countItems(); n++) {
            String line_text = sentence.getItem(n);
            // Trailing '|' separators are removed before the record is stored as a comment. A
            // record that is empty or made only of '|' would run this loop past the start and
            // throw StringIndexOutOfBoundsException.
            while (line_text.substring(line_text.length() - 1, line_text.length()).equals("|")) {
                line_text = line_text.substring(0, line_text.length() - 1);
            }
            titles2 = titles2 + "<!--" + line_text + "-->\r\n";
        }
        String t1 = script_address.getText().trim();
        // The script address is used as a URL, so Windows-style separators are turned around. For
        // example, "cgi\shop.pl" becomes "cgi/shop.pl".
        t1 = t1.replace('\\', '/');
        x_Logo_URL.setText(t1);
        boolean alt_pay = false;
        String buyers_currency = "US";
        // Part 2 of the selected currency entry is the code sent as currency_code. It also picks
        // the lc value, and any code not listed here leaves lc at "US".
        String currency_code = g_value(currency.getSelectedItem(), 2);
        if (currency_code.equals("GBP")) {
            buyers_currency = "GB";
        }
        if (currency_code.equals("JPY")) {
            buyers_currency = "JP";
        }
        if (currency_code.equals("EUR")) {
            buyers_currency = "GB";
        }
        if (currency_code.equals("CAD")) {
            buyers_currency = "CA";
        }
        if (currency_code.equals("AUD")) {
            buyers_currency = "AU";
        }
        String image_url = "";
        if (!logo.getText().trim().equals("")) {
            image_url = "<input type='hidden' name='cpp_header_image' value='" + html_encode(logo.getText()) + "'>\r\n";
        }
        String can_pay = "";
        if (!cancel_payment.getText().trim().equals("")) {
            can_pay = "<input type='hidden' name='cancel_return' value='" + html_encode(cancel_payment.getText()) + "'>\r\n";
        }
        String suc_pay = "";
        if (!successful.getText().trim().equals("")) {
            suc_pay = "<input type='hidden' name='return' value='" + html_encode(successful.getText()) + "'>\r\n";
        }
        String no_note = "";
        // Answering "No" suppresses the buyer's note. Otherwise a non-empty first PayPal setting
        // is sent as cn, the label shown above the note box.
        if (note.getSelectedItem().equals("No")) {
            no_note = "<input type='hidden' name='no_note' value='1'>\r\n";
        } else if (!paypal_value[0].getText().trim().equals("")) {
            no_note = "<input type='hidden' name='cn' value='" + html_encode(paypal_value[0].getText()) + "'>\r\n";
        }
        String no_shipping = "";
        // Index 0 sends no_shipping 1 and index 2 sends 2. Index 1 sends nothing, leaving the
        // choice to PayPal.
        if (shipping_address.getSelectedIndex() == 0) {
            no_shipping = "<input type='hidden' name='no_shipping' value='1'>\r\n";
        }
        if (shipping_address.getSelectedIndex() == 2) {
            no_shipping = "<input type='hidden' name='no_shipping' value='2'>\r\n";
        }
        // With PayPal the form action becomes the selected PayPal host's webscr script. It
        // replaces the script address set just above, so PayPal pages never use shop.pl unless a
        // later per-item override sets it.
        if (paypal || alt_pay) {
            x_Logo_URL.setText("https://" + paypal_sandbox.getSelectedItem() + "/cgi-bin/webscr");
        }
        String id_str = "id";
        String add_to_order_str = "add_to_order";
        String item_price_str = "item_price";
        String weight_str = "weight";
        String menu_str = "menu_";
        // PayPal expects its own field names: item_number, item_name and amount, with os0 and up
        // for options whose labels go in matching on0 and up fields. The shop script reads id,
        // add_to_order, item_price and menu_1 and up with m1 and up as labels.
        if (paypal || alt_pay) {
            id_str = "item_number";
            add_to_order_str = "item_name";
            item_price_str = "amount";
            weight_str = "weight";
            menu_str = "os";
        }
        // Dark background choices switch foreground to white.
        if (color_array[0].getSelectedItem().equals("Black")) {
            foreground = "white";
        }
        if (color_array[0].getSelectedItem().equals("Blue")) {
            foreground = "white";
        }
        if (color_array[0].getSelectedItem().equals("Red")) {
            foreground = "white";
        }
        String demo_string = "";
        cf.append("<HTML>\r\n<!--SSC-3-Begin-->\r\n" + titles2 + "<!--SSC-3-End-->\r\n<HEAD>\r\n"
                + "<meta http-equiv='imagetoolbar' content='no'>\r\n<SCRIPT LANGUAGE='JavaScript'>\r\n<!--\r\n"
                + "var win = null;\r\n");
        // The popup writes a page holding only the picture, and clicking the picture closes the
        // popup. If the picture is under 500 pixels high, the window shrinks to fit it plus 28 by
        // 32 pixels for the frame.
        cf.append("function enlarge(image)\r\n   {\r\n   win2=window.open('','win2','width=500,height=500,location=no,menubar=no,scrollbars=yes,resizable=yes');\r\n   win2.focus();\r\n   win2.document.open();\r\n   win2.document.writeln('<HTML>');\r\n   win2.document.writeln('<HEAD>');\r\n   win2.document.writeln('<meta http-equiv=\"imagetoolbar\" content=\"no\">');\r\n   win2.document.writeln('<TITLE>Shopping Cart</TITLE>');\r\n   win2.document.writeln('</HEAD>');\r\n   win2.document.write('<');\r\n   win2.document.writeln('BODY topmargin=\"0\" leftmargin=\"0\">');\r\n   win2.document.write('<p align=\"center\"><img onclick=\"self.close();\" title=\"Click to close window\" onload = \"if(popup.height<500)resizeTo(popup.width+28,popup.height+32);\" name=\"popup\" src=\"');\r\n   win2.document.write(image);\r\n   win2.document.writeln('\"></p>');\r\n   win2.document.writeln('</BODY>');\r\n   win2.document.writeln('</HTML>');\r\n   win2.document.close();\r\n   }\r\n");
        // The Close button in the info popup takes the same colours as the buy buttons, colors[5]
        // and colors[6].
        cf.append("function info(text,i,p,w,id)\r\n   {\r\n   win2=open('','win2','width=300,height=200,location=no,menubar=no,scrollbars=yes,resizable=yes');\r\n   win2.focus();\r\n   win2.document.open();\r\n   win2.document.writeln('<HTML>');\r\n   win2.document.writeln('<HEAD>');\r\n   win2.document.writeln('<TITLE>Shopping Cart</TITLE>');\r\n   win2.document.writeln('</HEAD>');\r\n   win2.document.write('<');\r\n   win2.document.writeln('BODY topmargin=\"0\" leftmargin=\"0\" onload=\"javascript:this.focus()\">')\r\n   win2.document.writeln('<font face=\"Arial\" size=\"2\">');\r\n   win2.document.write(text);\r\n   win2.document.writeln('<p><button style=\"font-size:10;background-color:#"
                + convert_rgb(colors[5]) + ";color:#" + convert_rgb(colors[6]) + ";\""
                + "onclick=\"self.close();\">Close</button></p>');\r\n"
                + "   win2.document.writeln('</font>');\r\n"
                + "   win2.document.writeln('</BODY>');\r\n"
                + "   win2.document.writeln('</HTML>');\r\n"
                + "   win2.document.close();\r\n"
                + "   }\r\n");
        // round() keeps two decimals. For example, 12.3456 becomes Math.round(1234.56) / 100,
        // which is 12.35.
        cf.append(" function round(number){\r\nreturn Math.round(number*Math.pow(10,2))/Math.pow(10,2);}\r\n");
        // scan() takes the digits and dots that follow the first '$', pound or euro sign, and
        // stops at the first other character. With no sign or no digits it returns 0, and a '-'
        // directly before the sign makes the result negative. For example, "Large +$2.50" gives
        // "2.50" and "Small -$1.00" gives -1. The result may be a string, which is why callers
        // wrap it in parseFloat.
        cf.append("function scan(cc_number)\r\n{\r\nif(cc_number==null)cc_number = \"\";\r\ntestc=0;\r\nnew_ccnumber=\"\";\r\ncclen = cc_number.length;\r\nif((cc_number.indexOf(\"$\") != -1) || (cc_number.indexOf(\"\\u00A3\") != -1) || (cc_number.indexOf(\"\\u20ac\") != -1))\r\n{\r\nstartc = cc_number.indexOf(\"$\")+1;\r\nif(startc==0)startc = cc_number.indexOf(\"\\u00A3\")+1;\r\nif(startc==0)startc = cc_number.indexOf(\"\\u20ac\")+1;\r\nfor(n=startc;n<cclen;n++)\r\n   {\r\n   tc = cc_number.substring(n,n+1);\r\n   if(tc == \"0\" || tc == \"1\" || tc == \"2\" ||tc == \"3\" || tc == \"4\" ||tc == \"5\" || tc == \"6\"  || tc == \"7\" || tc == \"8\" || tc == \"9\" || tc == \".\" )\r\n   new_ccnumber = new_ccnumber + tc;\r\n   else\r\n   n = cclen;\r\n   }\r\n}\r\nif(new_ccnumber == \"\")new_ccnumber=0;\r\nif((cc_number.indexOf(\"-$\") != -1) || (cc_number.indexOf(\"-\\u00A3\") != -1) || (cc_number.indexOf(\"-\\u20ac\") != -1))\r\n{\r\nreturn -new_ccnumber;\r\n}\r\nreturn new_ccnumber;\r\n}\r\n// -->\r\n</SCRIPT>\r\n");
        cf.append("<TITLE>" + cats.getSelectedItem() + " Shopping Cart");
        cf.append("</TITLE>\r\n");
        cf.append("</HEAD>\r\n<BODY leftmargin='0' BGCOLOR=\"#" + red + green + blue + "\" VLINK=\"#DD81D1\">\r\n");
        // The category table is written only for category type 1, before any items.
        if (cat_type.getSelectedIndex() == 1) {
            cf.append(write_cat_table());
        }
        // The warning appears only when no action address is known. It is checked after the PayPal
        // override, so PayPal pages never show it. It is also checked before the per-item
        // overrides below, so it reflects only the script address.
        if (x_Logo_URL.getText().trim().equals("")) {
            cf.append("<span style='background-color: rgb(255,255,255); color: rgb(255,0,0)'><font face='Arial' size='3' ><br>For the store to work correctly, the shop.pl file must be set up first.<br><br>Please see instructions<br><br></font></span>");
        }
        for (place = 0; place < sentence.countItems(); place++) {
            c_cat = sentence.getItem(place);
            // Field positions used throughout are 1 name, 2 id, 3 price, 4 weight and 12
            // description. Field 5 is read as the picture, 11 as the enlarged picture, and 7 to 10
            // as the option menus.
            id = html_encode(f_value(c_cat, 2));
            item_name = html_encode(f_value(c_cat, 1));
            weight = html_encode(f_value(c_cat, 4));
            item_price = html_encode(f_value(c_cat, 3));
            // An empty price is treated as "0.00", which later hides the price display.
            if (item_price.trim().equals("")) {
                item_price = "0.00";
            }
            // A price whose '.' is not exactly third from the end is parsed and re-rendered
            // through pounds(). "12.50" is kept as it is, while "5" and "5.5" are reformatted.
            // Text that does not parse, such as "call", is restored from the raw field and shown
            // unchanged.
            if (item_price.indexOf('.') != item_price.length() - 3) {
                try {
                    double d1 = Double.parseDouble(item_price);
                    item_price = pounds(d1);
                } catch (NumberFormatException e) {
                    item_price = html_encode(f_value(c_cat, 3));
                }
            }
            description = html_encode(f_value(c_cat, 12));
            // screen type 2: one item per row, picture beside the text
            if (screen_type.getSelectedIndex() == 2) {
                int order_buttons = 1;
                int no_of_divs = 1;
                int div_width = 712 / no_of_divs;
                for (place = 0; place < sentence.countItems(); place += no_of_divs) {
                    if (expand.getSelectedIndex() > 0) {
                        cf.append("<div align=\"center\">");
                    }
                    cf.append("<table border='0'  style=' border-top: 2px solid; border-right: 2px solid' width='820' >\r\n<tr>");
                    for (int div = 0; div < no_of_divs; div++) {
                        if (sentence.countItems() > place + div) {
                            c_cat = sentence.getItem(place + div);
                            id = html_encode(f_value(c_cat, 2).trim());
                            item_name = html_encode(f_value(c_cat, 1).trim());
                            weight = html_encode(f_value(c_cat, 4).trim());
                            item_price = html_encode(f_value(c_cat, 3).trim());
                            if (item_price.trim().equals("")) {
                                item_price = "0.00";
                            }
                            description = html_encode(f_value(c_cat, 12).trim());
                            cf.append("\r\n<td  style='padding-left:8; padding-top:8' width ='" + div_width
                                    + "' valign='top' align='left'>");
                            if (!f_value(c_cat, 5).trim().equals("")) {
                                if (!f_value(c_cat, 11).trim().equals("")) {
                                    cf.append("<a href='" + html_encode(f_value(c_cat, 11)) + "' target='_blank'>");
                                }
                                // When an enlarged picture exists, the thumbnail becomes a link
                                // that opens it in a new tab. With script on, onclick shows it
                                // through enlarge() and returns false, so the link itself is not
                                // followed.
                                cf.append("<img align=\"right\" hspace=\"16\" ");
                                if (!f_value(c_cat, 11).trim().equals("")) {
                                    cf.append("title='Click to enlarge' onclick='enlarge(\""
                                            + src_encode(f_value(c_cat, 11)) + "\");return false;' ");
                                }
                                cf.append("name='popup'\r\nsrc='" + src_encode(f_value(c_cat, 5)) + "'  border='0'>");
                                if (!f_value(c_cat, 11).trim().equals("")) {
                                    cf.append("</a>");
                                }
                            }
                            cf.append("&nbsp<b><font face=\"Arial\" size=\"2\" color=\"#" + convert_rgb(colors[1]) + "\">"
                                    + item_name + "</font></b><br>");
                            cf.append("<font size='2' face=\"Arial\" color='#" + convert_rgb(colors[2]) + "'><br>"
                                    + description + "</font><br>\r\n");
                            cf.append("</td>\r\n");
                        }
                    }
                    cf.append("  </tr>");
                    cf.append("\r\n <tr>");
                    for (int div = 0; div < no_of_divs; div++) {
                        if (sentence.countItems() > place + div) {
                            c_cat = sentence.getItem(place + div);
                            id = html_encode(f_value(c_cat, 2).trim());
                            item_name = html_encode(f_value(c_cat, 1).trim());
                            weight = html_encode(f_value(c_cat, 4).trim());
                            item_price = html_encode(f_value(c_cat, 3).trim());
                            if (item_price.trim().equals("")) {
                                item_price = "0.00";
                            }
                            description = html_encode(f_value(c_cat, 12).trim());
                            cf.append("\r\n  <td style='padding-left: 8;' width=\"" + div_width
                                    + "\" valign=\"top\" align=\"left\">");
                            StringBuffer bb = new StringBuffer();
                            bb.append("<form method='POST' action='" + x_Logo_URL.getText().trim() + "'");
                            // With PayPal the form targets the named 'paypal' window, which
                            // onsubmit opens at order_width by order_height. Shop forms instead
                            // replace the whole page through target '_top'.
                            if (paypal) {
                                bb.append(form_target + "onsubmit=\"paypal=window.open('" + x_Logo_URL.getText().trim()
                                        + "','paypal','width=" + order_width + ",height=" + order_height
                                        + ",status=yes,location=no,menubar=no,scrollbars=yes,resizable=yes');paypal.focus();\" ");
                            } else {
                                bb.append(shop_target);
                            }
                            bb.append(">");
                            boolean menus2 = false;
                            boolean skipline = false;
                            for (int m = 6; m < 10; m++) {
                                // In this layout begin_menu is never raised, so a select's name
                                // follows its field position whether or not earlier menus are
                                // empty. In shop mode fields 7 to 10 become menu_1 to menu_4, and
                                // with PayPal they become os0 to os3.
                                String menu = f_value(c_cat, m + 1);
                                int begin_menu = 5;
                                if (paypal || alt_pay) {
                                    begin_menu = 6;
                                }
                                if (!g_value(menu, 1).trim().equals("")) {
                                    skipline = true;
                                    if (menu.indexOf('$') != -1) {
                                        menus2 = true;
                                    }
                                    if (menu.indexOf('\u00a3') != -1) {
                                        menus2 = true;
                                    }
                                    if (menu.indexOf('\u00ac') != -1) {
                                        menus2 = true;
                                    }
                                    if (menu.indexOf('\u20ac') != -1) {
                                        menus2 = true;
                                    }
                                    if (!f_value(c_cat, 7).trim().equals("") && !f_value(c_cat, 8).trim().equals("")
                                            && !f_value(c_cat, 9).trim().equals("")
                                            && !f_value(c_cat, 10).trim().equals("")) {
                                        menus2 = true;
                                    }
                                    if (!paypal) {
                                        bb.append("<input type='hidden' name='m" + (m - begin_menu) + "' value='"
                                                + label[m].getText() + "'>");
                                    }
                                    bb.append("<select name='" + menu_str + (m - begin_menu) + "' size='1'"
                                            + " style='font-size:12; background-color: #" + convert_rgb(colors[3])
                                            + "; color: #" + convert_rgb(colors[4]) + ";'>\r\n"
                                            + "<option value='Select " + label[m].getText() + "'>Select "
                                            + label[m].getText() + "</option>\r\n");
                                    for (int n = 1; !g_value(menu, n).trim().equals(""); n++) {
                                        String euro_find = g_value(menu, n);
                                        euro_find = html_encode(euro_find);
                                        if (euro_find.indexOf('\u20ac') != -1) {
                                            int euro = euro_find.indexOf('\u20ac');
                                            euro_find = euro_find.replace('\u20ac', ' ');
                                            euro_find = euro_find + " ";
                                            euro_find = euro_find.substring(0, euro) + "&#8364;"
                                                    + euro_find.substring(euro + 1);
                                            euro_find = euro_find.trim();
                                        }
                                        if (euro_find.indexOf('\u00a3') != -1) {
                                            int euro = euro_find.indexOf('\u00a3');
                                            euro_find = euro_find.replace('\u00a3', ' ');
                                            euro_find = euro_find + " ";
                                            euro_find = euro_find.substring(0, euro) + "&#163;"
                                                    + euro_find.substring(euro + 1);
                                            euro_find = euro_find.trim();
                                        }
                                        bb.append("<option value='" + euro_find + "'>" + euro_find + "</option>\r\n");
                                    }
                                    bb.append("</select>\r\n");
                                }
                                if ((paypal || alt_pay) && !g_value(menu, 1).trim().equals("")) {
                                    bb.append("<input type='hidden' name='on" + (m - begin_menu) + "' value='"
                                            + label[m].getText() + "'>");
                                }
                            }
                            if (skipline) {
                                bb.append("<br>");
                            }
                            // Part 3 of the currency entry is the symbol. Index 1 is always shown
                            // as the pound entity and index 5 as yen, whatever part 3 holds.
                            String html_currency = g_value(currency.getSelectedItem(), 3);
                            if (html_currency.equals("\u20ac")) {
                                html_currency = "&euro;";
                            }
                            if (currency.getSelectedIndex() == 1) {
                                html_currency = "&#163;";
                            }
                            if (currency.getSelectedIndex() == 5) {
                                html_currency = "&yen;";
                            }
                            // A price of "0.00", "0" or empty shows no price, only the quantity
                            // box.
                            if (!item_price.trim().equals("0.00") && !item_price.trim().equals("0")
                                    && !item_price.trim().equals("")) {
                                cf.append("<font face=\"Arial\" size=\"5\">&nbsp</font><font face='Arial' size='2' color='#"
                                        + convert_rgb(colors[1]) + "'>" + html_currency + item_price + " ");
                            } else {
                                cf.append("<font face=\"Arial\" size=\"5\">&nbsp</font><font face='Arial' size='2' color='#"
                                        + convert_rgb(colors[1]) + "'>");
                            }
                            // A hidden quantity of 1 is sent when quantities are hidden. PayPal
                            // reads quantity while the shop script reads qty.
                            if (!paypal && !alt_pay) {
                                if (show_hide_qty.getSelectedIndex() == 1) {
                                    cf.append("<input type='hidden' name='qty' value='1'>");
                                } else {
                                    cf.append("Qty </font><input style='font-size:10; background-color: #"
                                            + convert_rgb(colors[3]) + "; color: #" + convert_rgb(colors[4]) + ";' "
                                            + "type='text' name='qty' size='1' value='1'>");
                                }
                            } else if (show_hide_qty.getSelectedIndex() == 1) {
                                cf.append("<input type='hidden' name='quantity' value='1'>");
                            } else {
                                cf.append("Qty </font><input style='font-size:10; background-color: #"
                                        + convert_rgb(colors[3]) + "; color: #" + convert_rgb(colors[4]) + ";' "
                                        + "type='text' name='quantity' size='1' value='1'>");
                            }
                            bb.append("&nbsp;<input type='submit' ");
                            if (menus2 && (paypal || alt_pay)) {
                                // When menu options carry prices, the amount is worked out in the
                                // browser at click time: the base price plus scan() of each chosen
                                // option, then rounded to cents. For example, price 10.00 with an
                                // option "Large +$2.50" gives 12.5. Here the menus are referred to
                                // as os0, os1 and os2 by field position, so this matches the
                                // uncompacted select names of this layout.
                                bb.append(" onclick='amount.value = parseFloat(" + item_price + ")");
                                if (!f_value(c_cat, 7).trim().equals("")) {
                                    bb.append("+ parseFloat(scan(os0.options[os0.selectedIndex].value))");
                                }
                                if (!f_value(c_cat, 8).trim().equals("")) {
                                    bb.append("+ parseFloat(scan(os1.options[os1.selectedIndex].value))");
                                }
                                if (!f_value(c_cat, 9).trim().equals("")) {
                                    bb.append("+ parseFloat(scan(os2.options[os2.selectedIndex].value))");
                                }
                                bb.append(";");
                                if (!f_value(c_cat, 9).trim().equals("")) {
                                    bb.append("item_name.value=item_name.value.substring(0," + item_name.length()
                                            + ") + \": \" + os2.options[os2.selectedIndex].value");
                                }
                                if (!f_value(c_cat, 10).trim().equals("")) {
                                    bb.append(";item_name.value=item_name.value.substring(0," + item_name.length()
                                            + ") + \": \" + os3.options[os3.selectedIndex].value");
                                }
                                bb.append(";amount.value = round(amount.value);return true;' ");
                                // This must run after the onclick text above, because that text
                                // embeds the real price. The hidden amount field written below
                                // then carries "0", and the click handler overwrites it. Such an
                                // item can therefore only be ordered with JavaScript on, which is
                                // why a noscript notice is added for it.
                                item_price = "0";
                            }
                            bb.append("value='Buy' name='B1' style='font-size:10; background-color: #"
                                    + convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";' ");
                            bb.append(">\r\n");
                            String url_string = x_Logo_URL.getText();
                            if (paypal || alt_pay) {
                                url_string = "https://" + paypal_sandbox.getSelectedItem()
                                        + "/cgi-bin/webscr?cmd=_cart&display=1&business="
                                        + URLEncoder.encode(business_name.getText().trim());
                            }
                            // This string ends in an open "</script" on purpose, because the
                            // caller's next appended ">" closes the tag. The escaped quotes come
                            // out as \" in the page, so they survive inside the double-quoted
                            // document.write argument. The written button then opens the cart view
                            // in the window named 'paypal'.
                            String paypal_view = " onclick=\\\"paypal=window.open('" + url_string
                                    + "','paypal','width=944,height=422,status=yes,location=no,menubar=no,scrollbars=yes,resizable=yes');paypal.focus()\\\">\")</script";
                            String paypal_url = "<noscript><font face='Arial' size='3'><a target='paypal' href='"
                                    + url_string + "'>View Order</a></font></noscript>";
                            if (paypal) {
                                bb.append("&nbsp;<script>document.write(\"<input type='button'  style='font-size:10; background-color: #"
                                        + convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";' value='"
                                        + view_cart + "' name='dis'" + paypal_view + ">&nbsp;");
                            }
                            if (!paypal) {
                                bb.append("&nbsp;<input type='submit' style='font-size:10; background-color: #"
                                        + convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";' value='"
                                        + view_cart + "' name='B2'>\r\n");
                            }
                            if (paypal && menus2) {
                                bb.append("<br><noscript>Please enable Javascript to order this item</noscript>");
                            }
                            if (!paypal) {
                                // The tax table is flattened to "name,value," for each of the
                                // first tax_size rows, with commas inside entries replaced by
                                // spaces. For example, VAT at 17.5 gives "VAT,17.5,". Rows 0 to
                                // tax_size-1 of both arrays must exist.
                                String tax_string_2 = "";
                                if (!paypal) {
                                    for (int n = 0; n < tax_size; n++) {
                                        tax_string_2 = tax_string_2 + tax_name[n].getText().replace(',', ' ').trim()
                                                + "," + tax_value[n].getText().replace(',', ' ').trim() + ",";
                                    }
                                    tax_rates.setText(tax_string_2);
                                }
                                String junior_test = "";
                                if (test_drop.getSelectedIndex() == 0) {
                                    junior_test = "100";
                                }
                                if (test_drop.getSelectedIndex() == 1) {
                                    junior_test = "101";
                                }
                                if (test_drop.getSelectedIndex() == 2) {
                                    junior_test = "0";
                                }
                            }
                            if (paypal) {
                                cf.append("<input type='hidden' name='business' value='"
                                        + html_encode(business_name.getText().trim()) + "'>\r\n"
                                        + "<input type='hidden' name='add' value='1'>\r\n"
                                        + "<input type='hidden' name='cmd' value='_cart'>\r\n"
                                        + "<input type='hidden' name='currency_code' value='"
                                        + g_value(currency.getSelectedItem(), 2) + "'>\r\n"
                                        + "<input type='hidden' name='lc' value='" + buyers_currency + "'>\r\n"
                                        + "<input type='hidden' name='bn' value='" + html_encode("BN_CODE_PLACEHOLDER")
                                        + "'>\r\n" + image_url + can_pay + suc_pay + no_note + no_shipping);
                            }
                            bb.append("<input type='hidden' name='" + id_str + "' value='" + id + "'>\r\n"
                                    + "<input type='hidden' name='" + add_to_order_str + "' value='" + item_name + "'>\r\n"
                                    + "<input type='hidden' name='" + item_price_str + "' value='" + item_price + "'>\r\n");
                            if (!paypal) {
                                if (!f_value(c_cat, 5).trim().equals("")) {
                                    bb.append("<input type='hidden' name='pic' value='" + html_encode(f_value(c_cat, 5))
                                            + "'>\r\n");
                                }
                                bb.append("<input type='hidden' name='" + weight_str + "' value='" + weight + "'>\r\n");
                            }
                            bb.append("\r\n  </form></td>");
                            cf.append(bb.toString());
                            if (words.getSelectedIndex() == place) {
                                buy_button_html.setText(bb.toString());
                            }
                        }
                    }
                    cf.append("  </tr>");
                    cf.append("</table>");
                    if (expand.getSelectedIndex() > 0) {
                        cf.append("</div>");
                    }
                }
            }
            // screen type 1: two items per row, pictures above the order forms
            if (screen_type.getSelectedIndex() == 1) {
                int no_of_divs = 2;
                for (place = 0; place < sentence.countItems(); place += no_of_divs) {
                    if (expand.getSelectedIndex() > 0) {
                        cf.append("<div align=\"center\">");
                    }
                    cf.append("<table border='0' width='620'>\r\n<tr>");
                    for (int div = 0; div < no_of_divs; div++) {
                        if (sentence.countItems() > place + div) {
                            c_cat = sentence.getItem(place + div);
                            id = html_encode(f_value(c_cat, 2).trim());
                            item_name = html_encode(f_value(c_cat, 1).trim());
                            weight = html_encode(f_value(c_cat, 4).trim());
                            item_price = html_encode(f_value(c_cat, 3).trim());
                            if (item_price.trim().equals("")) {
                                item_price = "0.00";
                            }
                            description = html_encode(f_value(c_cat, 12).trim());
                            cf.append("\r\n<td width ='310' valign='middle' align='middle'>");
                            if (!f_value(c_cat, 5).trim().equals("")) {
                                if (!f_value(c_cat, 11).trim().equals("")) {
                                    cf.append("<a href='" + html_encode(f_value(c_cat, 11)) + "' target='_blank'>");
                                }
                                cf.append("<img ");
                                if (!f_value(c_cat, 11).trim().equals("")) {
                                    cf.append("title='Click to enlarge' onclick='enlarge(\""
                                            + src_encode(f_value(c_cat, 11)) + "\");return false;' ");
                                }
                                cf.append("name='popup'\r\nsrc='" + src_encode(f_value(c_cat, 5)) + "'  border='0'>");
                                if (!f_value(c_cat, 11).trim().equals("")) {
                                    cf.append("</a>");
                                }
                            }
                            cf.append("</td>\r\n");
                        }
                    }
                    cf.append("  </tr>");
                    cf.append("\r\n <tr>");
                    for (int div = 0; div < no_of_divs; div++) {
                        if (sentence.countItems() > place + div) {
                            c_cat = sentence.getItem(place + div);
                            id = html_encode(f_value(c_cat, 2).trim());
                            item_name = html_encode(f_value(c_cat, 1).trim());
                            weight = html_encode(f_value(c_cat, 4).trim());
                            item_price = html_encode(f_value(c_cat, 3).trim());
                            if (item_price.trim().equals("")) {
                                item_price = "0.00";
                            }
                            description = html_encode(f_value(c_cat, 12).trim());
                            cf.append("\r\n  <td width=\"310\" valign=\"top\" align=\"middle\">");
                            StringBuffer bb = new StringBuffer();
                            // These overrides run in order, and the last one that applies sets the
                            // form action. A custom button maker wins over button maker mode,
                            // which wins over the hosted shop.pl address. The hosted address is
                            // used only when the script address lacks "shop.pl" and a user name is
                            // set, and the two named test accounts get their own folder.
                            if (script_address.getText().indexOf("shop.pl") == -1
                                    && !paypal_value[55].getText().trim().equals("")) {
                                x_Logo_URL.setText("http://www.shop.example/shop3/shop.pl");
                                if (paypal_value[55].getText().trim().equals("TestShopAccount")
                                        || paypal_value[55].getText().trim().equals("shop3test")) {
                                    x_Logo_URL.setText("http://www.shop.example/shop3/"
                                            + paypal_value[55].getText().trim() + "/shop.pl");
                                }
                            }
                            if (button_maker_mode && registered) {
                                x_Logo_URL.setText("https://www.shop.example/shop3/shop.pl");
                            }
                            if (button_maker_mode && !registered) {
                                x_Logo_URL.setText("https://www.shop.example/shop3/TestShopAccount/shop.pl");
                            }
                            if (custom_button_maker) {
                                x_Logo_URL.setText(custom_shop);
                            }
                            bb.append("<form method='POST' action='" + x_Logo_URL.getText().trim() + "'");
                            if (paypal) {
                                bb.append(form_target + "onsubmit=\"paypal=window.open('" + x_Logo_URL.getText().trim()
                                        + "','paypal','width=" + order_width + ",height=" + order_height
                                        + ",status=yes,location=no,menubar=no,scrollbars=yes,resizable=yes');paypal.focus();\" ");
                            } else {
                                bb.append(shop_target);
                            }
                            bb.append(">");
                            // Shop-mode forms carry the account name from PayPal setting 55
                            // whenever it is set.
                            if (!paypal && !paypal_value[55].getText().trim().equals("")) {
                                bb.append("<input type='hidden' name='username' value='"
                                        + html_encode(paypal_value[55].getText()) + "'>\r\n");
                            }
                            bb.append("<font face=\"Arial\" size=\"4\">&nbsp</font><b><font face=\"Arial\" size=\"2\" color=\"#"
                                    + convert_rgb(colors[1]) + "\">" + item_name + "</font></b><br>");
                            boolean menus2 = false;
                            boolean skipline = false;
                            int begin_menu = 5;
                            if (paypal || alt_pay) {
                                begin_menu = 6;
                            }
                            for (int m = 6; m < 10; m++) {
                                // In this layout the menu names are compacted. Each empty menu
                                // field raises begin_menu, so the menus that are used get
                                // consecutive numbers starting at 1 (shop) or 0 (PayPal). For
                                // example, with field 7 empty and fields 8 and 9 filled in shop
                                // mode, the names are menu_1 and menu_2. The validation script
                                // below counts the same way, so the two must change together.
                                String menu = f_value(c_cat, m + 1);
                                if (g_value(menu, 1).trim().equals("")) {
                                    begin_menu++;
                                }
                                if (!g_value(menu, 1).trim().equals("")) {
                                    skipline = true;
                                    if (menu.indexOf('$') != -1) {
                                        menus2 = true;
                                    }
                                    if (menu.indexOf('\u00a3') != -1) {
                                        menus2 = true;
                                    }
                                    if (menu.indexOf('\u00ac') != -1) {
                                        menus2 = true;
                                    }
                                    if (menu.indexOf('\u20ac') != -1) {
                                        menus2 = true;
                                    }
                                    if (!f_value(c_cat, 7).trim().equals("") && !f_value(c_cat, 8).trim().equals("")
                                            && !f_value(c_cat, 9).trim().equals("")
                                            && !f_value(c_cat, 10).trim().equals("")) {
                                        menus2 = true;
                                    }
                                    if (!paypal) {
                                        bb.append("<input type='hidden' name='m" + (m - begin_menu) + "' value='"
                                                + label[m].getText() + "'>");
                                    }
                                    bb.append("<select name='" + menu_str + (m - begin_menu) + "' size='1'"
                                            + " style='background-color: #" + convert_rgb(colors[3])
                                            + "; color: #" + convert_rgb(colors[4]) + ";"
                                            + "font-size:12;font-family:Arial'>\r\n"
                                            + "<option value='Select " + label[m].getText() + "'>Select "
                                            + label[m].getText() + "</option>\r\n");
                                    for (int n = 1; !g_value(menu, n).trim().equals(""); n++) {
                                        String euro_find = g_value(menu, n);
                                        euro_find = html_encode(euro_find);
                                        if (euro_find.indexOf('\u20ac') != -1) {
                                            int euro = euro_find.indexOf('\u20ac');
                                            euro_find = euro_find.replace('\u20ac', ' ');
                                            euro_find = euro_find + " ";
                                            euro_find = euro_find.substring(0, euro) + "&#8364;"
                                                    + euro_find.substring(euro + 1);
                                            euro_find = euro_find.trim();
                                        }
                                        if (euro_find.indexOf('\u00a3') != -1) {
                                            int euro = euro_find.indexOf('\u00a3');
                                            euro_find = euro_find.replace('\u00a3', ' ');
                                            euro_find = euro_find + " ";
                                            euro_find = euro_find.substring(0, euro) + "&#163;"
                                                    + euro_find.substring(euro + 1);
                                            euro_find = euro_find.trim();
                                        }
                                        bb.append("<option value='" + euro_find + "'>" + euro_find + "</option>\r\n");
                                    }
                                    bb.append("</select>\r\n");
                                }
                                if ((paypal || alt_pay) && !g_value(menu, 1).trim().equals("")) {
                                    bb.append("<input type='hidden' name='on" + (m - begin_menu) + "' value='"
                                            + label[m].getText() + "'>");
                                }
                            }
                            if (skipline) {
                                bb.append("<br>");
                            }
                            String html_currency = g_value(currency.getSelectedItem(), 3);
                            if (html_currency.equals("\u20ac")) {
                                html_currency = "&euro;";
                            }
                            if (currency.getSelectedIndex() == 1) {
                                html_currency = "&#163;";
                            }
                            if (currency.getSelectedIndex() == 5) {
                                html_currency = "&yen;";
                            }
                            if (!item_price.trim().equals("0.00") && !item_price.trim().equals("0")
                                    && !item_price.trim().equals("")) {
                                cf.append("<font face=\"Arial\" size=\"5\">&nbsp</font><font face='Arial' size='2' color='#"
                                        + convert_rgb(colors[1]) + "'>" + html_currency + item_price + " ");
                            } else {
                                cf.append("<font face=\"Arial\" size=\"5\">&nbsp</font><font face='Arial' size='2' color='#"
                                        + convert_rgb(colors[1]) + "'>");
                            }
                            // This layout always shows the quantity box and ignores the show or
                            // hide choice.
                            if (!paypal && !alt_pay) {
                                cf.append("Qty </font><input style='font-size:10; background-color: #"
                                        + convert_rgb(colors[3]) + "; color: #" + convert_rgb(colors[4]) + ";' "
                                        + "type='text' name='qty' size='1' value='1'>");
                            } else {
                                cf.append("Qty </font><input style='font-size:10; background-color: #"
                                        + convert_rgb(colors[3]) + "; color: #" + convert_rgb(colors[4]) + ";' "
                                        + "type='text' name='quantity' size='1' value='1'>");
                            }
                            bb.append("&nbsp;<input type='submit' ");
                            if (menus2 && (paypal || alt_pay) || !f_value(c_cat, 7).trim().equals("")
                                    || !f_value(c_cat, 8).trim().equals("") || !f_value(c_cat, 9).trim().equals("")
                                    || !f_value(c_cat, 10).trim().equals("")) {
                                // each menu must have an option chosen before the item is ordered
                                bb.append("onclick='");
                                int menu_no = 0;
                                String menu = "os";
                                if (!paypal && !alt_pay) {
                                    menu = "menu_";
                                    menu_no = 1;
                                } else {
                                    menu = "os";
                                }
                                // This blocks the order while any used menu still shows its first
                                // "Select ..." option. It alerts that option's text, focuses the
                                // menu and returns false to cancel the submit. Numbering counts
                                // only non-empty fields, starting at menu_1 in shop mode and os0
                                // with PayPal, so it lines up with the compacted select names.
                                if (!f_value(c_cat, 7).trim().equals("")) {
                                    bb.append("if(" + menu + menu_no + ".selectedIndex==0){alert(" + menu + menu_no
                                            + ".options[0].value);" + menu + menu_no + ".focus();return(false);}");
                                    menu_no++;
                                }
                                if (!f_value(c_cat, 8).trim().equals("")) {
                                    bb.append("if(" + menu + menu_no + ".selectedIndex==0){alert(" + menu + menu_no
                                            + ".options[0].value);" + menu + menu_no + ".focus();return(false);}");
                                    menu_no++;
                                }
                                if (!f_value(c_cat, 9).trim().equals("")) {
                                    bb.append("if(" + menu + menu_no + ".selectedIndex==0){alert(" + menu + menu_no
                                            + ".options[0].value);" + menu + menu_no + ".focus();return(false);}");
                                    menu_no++;
                                }
                                if (!f_value(c_cat, 10).trim().equals("")) {
                                    bb.append("if(" + menu + menu_no + ".selectedIndex==0){alert(" + menu + menu_no
                                            + ".options[0].value);" + menu + menu_no + ".focus();return(false);}");
                                    menu_no++;
                                }
                                if (menus2 && (paypal || alt_pay)) {
                                    bb.append("amount.value=parseFloat(" + item_price + ")");
                                    menu_no = 0;
                                    if (!f_value(c_cat, 7).trim().equals("")) {
                                        bb.append("+parseFloat(scan(os" + menu_no + ".options[os" + menu_no
                                                + ".selectedIndex].value))");
                                        menu_no++;
                                    }
                                    if (!f_value(c_cat, 8).trim().equals("")) {
                                        bb.append("+parseFloat(scan(os" + menu_no + ".options[os" + menu_no
                                                + ".selectedIndex].value))");
                                        menu_no++;
                                    }
                                    if (!f_value(c_cat, 9).trim().equals("")) {
                                        bb.append("+parseFloat(scan(os" + menu_no + ".options[os" + menu_no
                                                + ".selectedIndex].value))");
                                        menu_no++;
                                    }
                                    if (!f_value(c_cat, 10).trim().equals("")) {
                                        bb.append("+parseFloat(scan(os" + menu_no + ".options[os" + menu_no
                                                + ".selectedIndex].value))");
                                        menu_no++;
                                    }
                                    bb.append(";");
                                    bb.append(";amount.value = round(amount.value);return true;");
                                    // This runs after the price is embedded in the onclick text.
                                    // The hidden amount then goes out as "0" and is replaced when
                                    // the button is clicked.
                                    item_price = "0";
                                }
                                bb.append("' ");
                            }
                            bb.append("value='Buy' name='B1' style='font-size:10; background-color: #"
                                    + convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";' ");
                            bb.append(">\r\n");
                            String url_string = x_Logo_URL.getText();
                            if (paypal || alt_pay) {
                                url_string = "https://" + paypal_sandbox.getSelectedItem()
                                        + "/cgi-bin/webscr?cmd=_cart&display=1&business="
                                        + URLEncoder.encode(business_name.getText().trim());
                            }
                            String paypal_view = " onclick=\\\"paypal=window.open('" + url_string
                                    + "','paypal','width=944,height=422,status=yes,location=no,menubar=no,scrollbars=yes,resizable=yes');paypal.focus()\\\">\")</script";
                            String paypal_url = "<noscript><font face='Arial' size='3'><a target='paypal' href='"
                                    + url_string + "'>View Order</a></font></noscript>";
                            if (paypal) {
                                bb.append("&nbsp;<script>document.write(\"<input type='button'  style='font-size:10; background-color: #"
                                        + convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";' value='"
                                        + view_cart + "' name='dis'" + paypal_view + ">&nbsp;");
                            }
                            if (!paypal) {
                                bb.append("&nbsp;<input type='submit' style='font-size:10; background-color: #"
                                        + convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";' value='"
                                        + view_cart + "' name='B2'>\r\n");
                            }
                            // The Info button is offered only when there is a description. It
                            // passes the name, price, weight, id and description as single-quoted
                            // script strings to info(), and returns false so the form is not
                            // submitted.
                            StringBuffer cc = new StringBuffer("");
                            if (!f_value(c_cat, 12).trim().equals("")) {
                                cc.append("<input type='button' value='Info' name='B3' style='font-size:10; background-color: #"
                                        + convert_rgb(colors[5]) + "; color: #" + convert_rgb(colors[6]) + ";' "
                                        + "\r\n    onclick=\""
                                        + "\r\ni='" + html_encode(item_name) + "';"
                                        + "\r\np='" + item_price + "';"
                                        + "\r\nw='" + weight + "';"
                                        + "\r\nid='" + id + "';"
                                        + "\r\ntext='" + html_encode(description) + "';"
                                        + "\r\ninfo(text,i,p,w,id);return false;\""
                                        + "\r\n>");
                            }
                            StringBuffer dd = new StringBuffer();
                            if (paypal && menus2) {
                                dd.append("<br><noscript>Please enable Javascript to order this item</noscript>");
                            }
                            if (!paypal) {
                                String tax_string_2 = "";
                                if (!paypal) {
                                    for (int n = 0; n < tax_size; n++) {
                                        tax_string_2 = tax_string_2 + tax_name[n].getText().replace(',', ' ').trim()
                                                + "," + tax_value[n].getText().replace(',', ' ').trim() + ",";
                                    }
                                    tax_rates.setText(tax_string_2);
                                }
                                String junior_test = "";
                                if (test_drop.getSelectedIndex() == 0) {
                                    junior_test = "100";
                                }
                                if (test_drop.getSelectedIndex() == 1) {
                                    junior_test = "101";
                                }
                                if (test_drop.getSelectedIndex() == 2) {
                                    junior_test = "0";
                                }
                            }
                            if (paypal) {
                                cf.append("<input type='hidden' name='business' value='"
                                        + html_encode(business_name.getText().trim()) + "'>\r\n"
                                        + "<input type='hidden' name='add' value='1'>\r\n"
                                        + "<input type='hidden' name='cmd' value='_cart'>\r\n"
                                        + "<input type='hidden' name='currency_code' value='"
                                        + g_value(currency.getSelectedItem(), 2) + "'>\r\n"
                                        + "<input type='hidden' name='lc' value='" + buyers_currency + "'>\r\n"
                                        + "<input type='hidden' name='bn' value='" + html_encode("BN_CODE_PLACEHOLDER")
                                        + "'>\r\n" + image_url + can_pay + suc_pay + no_note + no_shipping);
                            }
                            dd.append("<input type='hidden' name='" + id_str + "' value='" + id + "'>\r\n"
                                    + "<input type='hidden' name='" + add_to_order_str + "' value='" + item_name + "'>\r\n"
                                    + "<input type='hidden' name='" + item_price_str + "' value='" + item_price + "'>\r\n");
                            if (!paypal) {
                                if (!f_value(c_cat, 5).trim().equals("")) {
                                    dd.append("<input type='hidden' name='pic' value='" + html_encode(f_value(c_cat, 5))
                                            + "'>\r\n");
                                }
                                dd.append("<input type='hidden' name='" + weight_str + "' value='" + weight + "'>\r\n");
                            }
                            dd.append("\r\n</form>");
                            cf.append(bb.toString());
                            cf.append(cc.toString());
                            cf.append(dd.toString());
                            System.out.println(c_cat);
                            // In this layout the copied button follows the selection in words, and
                            // the copy holds the form without the Info button kept in cc.
                            if (words.getSelectedIndex() == place + div) {
                                buy_button_html.setText(bb.toString() + dd.toString());
                            }
                        }
                    }
                    cf.append("</td></tr>");
                    cf.append("</table>");
                    if (expand.getSelectedIndex() > 0) {
                        cf.append("</div>");
                    }
                }
            }
            // screen type 0: one bordered table per item
            if (screen_type.getSelectedIndex() == 0) {
                if (expand.getSelectedIndex() > 0) {
                    cf.append("<div align=\"center\">");
                }
                // store_a 1 puts text and picture in one 740-wide cell with the picture aligned by
                // image_pos. store_a 0 uses a 340-wide text cell, or 740 without a picture, and
                // places the picture in a 400-wide cell after the form. No other value is handled.
                if (store_a == 1) {
                    cf.append("<table border='1' width='740' cellpadding='8'>\r\n<tr><td>\r\n");
                }
                if (store_a == 0) {
                    cf.append("<table border='1'>\r\n<tr>\r\n");
                }
                if (store_a == 0) {
                    if (!f_value(c_cat, 5).trim().equals("")) {
                        cf.append("<td border='0' width='340'>\r\n");
                    } else {
                        cf.append("<td border='0' width='740'>\r\n");
                    }
                }
                String enlarge_string = "";
                if (store_a == 1 && !f_value(c_cat, 5).trim().equals("")) {
                    if (!f_value(c_cat, 11).trim().equals("")) {
                        cf.append("<a href='" + html_encode(f_value(c_cat, 11)) + "' target='_blank'>");
                    }
                    cf.append("<img ");
                    if (!f_value(c_cat, 11).trim().equals("")) {
                        cf.append("title='Click to enlarge' onclick='enlarge(\"" + src_encode(f_value(c_cat, 11))
                                + "\");return false;' ");
                    }
                    // image_pos holds display words, which are lower-cased to form the HTML align
                    // value.
                    cf.append("name='popup'\r\nsrc='" + src_encode(f_value(c_cat, 5))
                            + "'   hspace='16' border='0' align='" + image_pos.getSelectedItem().toLowerCase() + "'>");
                    if (!f_value(c_cat, 11).trim().equals("")) {
                        cf.append("</a>");
                    }
                }
                StringBuffer bb = new StringBuffer();
                bb.append(table_font + "\r\n<b><font color='#" + convert_rgb(colors[1]) + "'>" + item_name);
                String html_currency = g_value(currency.getSelectedItem(), 3);
                if (html_currency.equals("\u20ac")) {
                    html_currency = "&euro;";
                }
                if (currency.getSelectedIndex() == 1) {
                    html_currency = "&#163;";
                }
                if (currency.getSelectedIndex() == 5) {
                    html_currency = "&yen;";
                }
                if (!item_price.trim().equals("0.00") && !item_price.trim().equals("0") && !item_price.trim().equals("")) {
                    bb.append(" (" + html_currency + item_price + ")");
                } else {
                    bb.append(" ");
                }
                bb.append("</b></font>");
                if (description.trim().equals("")) {
                    cf.append(" <br>");
                } else {
                    cf.append(" <br><br>");
                }
                // item_font ends inside an open color attribute, so the hex colour and the closing
                // "'>" must follow it.
                cf.append(item_font + convert_rgb(colors[2]) + "'>" + description);
                if (!weight.trim().equals("") || !id.trim().equals("")) {
                    cf.append("<br>");
                }
                if (!id.trim().equals("")) {
                    cf.append(id + "&nbsp;&nbsp;");
                }
                // Weights are shown only when show_weights is on. The text is either the weight
                // followed by process_weight(), or shipping_weight in front. For example, a weight
                // of "2" with the shipping prefix gives "(Po &amp; Pk. &pound;2)".
                if (!weight.trim().equals("") && show_weights) {
                    if (!use_shipping_weight) {
                        cf.append("(" + weight + process_weight() + ")");
                    } else {
                        cf.append("(" + shipping_weight + weight + ")");
                    }
                }
                cf.append("</font><br><br>\r\n");
                // This follows the same precedence as the two-column layout. The hosted address is
                // used only when the script address lacks "shop.pl" and a user name is set, and
                // button maker and custom shop settings then override it in that order.
                if (script_address.getText().indexOf("shop.pl") == -1 && !paypal_value[55].getText().trim().equals("")) {
                    x_Logo_URL.setText("http://www.shop.example/shop3/shop.pl");
                    if (paypal_value[55].getText().trim().equals("TestShopAccount")
                            || paypal_value[55].getText().trim().equals("shop3test")) {
                        x_Logo_URL.setText("http://www.shop.example/shop3/" + paypal_value[55].getText().trim()
                                + "/shop.pl");
                    }
                }
                if (button_maker_mode && registered) {
                    x_Logo_URL.setText("https://www.shop.example/shop3/shop.pl");
                }
                if (button_maker_mode && !registered) {
                    x_Logo_URL.setText("https://www.shop.example/shop3/TestShopAccount/shop.pl");
                }
                if (custom_button_maker) {
                    x_Logo_URL.setText(custom_shop);
                }
                bb.append("<form method='POST' action='" + x_Logo_URL.getText().trim() + "'");
                if (paypal) {
                    bb.append(form_target + "onsubmit=\"paypal=window.open('" + x_Logo_URL.getText().trim()
                            + "','paypal','width=" + order_width + ",height=" + order_height
                            + ",status=yes,location=no,menubar=no,scrollbars=yes,resizable=yes');paypal.focus();\" ");
                } else {
                    bb.append(shop_target);
                }
                bb.append(">");
                if (!paypal && !paypal_value[55].getText().trim().equals("")) {
                    bb.append("<input type='hidden' name='username' value='" + html_encode(paypal_value[55].getText())
                            + "'>\r\n");
                }
                boolean menus = false;
                boolean skipline = false;
                int begin_menu = 5;
                if (paypal || alt_pay) {
                    begin_menu = 6;
                }
                for (int m = 6; m < 10; m++) {
                    // The names are compacted as in the two-column layout. An empty menu field
                    // raises begin_menu, so used menus are numbered from 1 in shop mode and from 0
                    // with PayPal, matching the menu_no counting in the onclick check below.
                    String menu = f_value(c_cat, m + 1);
                    if (g_value(menu, 1).trim().equals("")) {
                        begin_menu++;
                    }
                    if (!g_value(menu, 1).trim().equals("")) {
                        skipline = true;
                        if (menu.indexOf('$') != -1) {
                            menus = true;
                        }
                        if (menu.indexOf('\u00a3') != -1) {
                            menus = true;
                        }
                        if (menu.indexOf('\u00ac') != -1) {
                            menus = true;
                        }
                        if (menu.indexOf('\u20ac') != -1) {
                            menus = true;
                        }
                        if (!f_value(c_cat, 7).trim().equals("") && !f_value(c_cat, 8).trim().equals("")
                                && !f_value(c_cat, 9).trim().equals("") && !f_value(c_cat, 10).trim().equals("")) {
                            menus = true;
                        }
                        if (!paypal) {
                            bb.append("<input type='hidden' name='m" + (m - begin_menu) + "' value='"
                                    + label[m].getText() + "'>");
                        }
                        bb.append("<select name='" + menu_str + (m - begin_menu) + "' size='1' "
                                + "style='background-color: #" + convert_rgb(colors[3]) + "; color: #"
                                + convert_rgb(colors[4]) + ";'>\r\n"
                                + "<option value='Select " + label[m].getText() + "'>Select "
                                + label[m].getText() + "</option>\r\n");
                        for (int n = 1; !g_value(menu, n).trim().equals(""); n++) {
                            String euro_find = g_value(menu, n);
                            euro_find = html_encode(euro_find);
                            if (euro_find.indexOf('\u20ac') != -1) {
                                int euro = euro_find.indexOf('\u20ac');
                                euro_find = euro_find.replace('\u20ac', ' ');
                                euro_find = euro_find + " ";
                                euro_find = euro_find.substring(0, euro) + "&#8364;" + euro_find.substring(euro + 1);
                                euro_find = euro_find.trim();
                            }
                            if (euro_find.indexOf('\u00a3') != -1) {
                                int euro = euro_find.indexOf('\u00a3');
                                euro_find = euro_find.replace('\u00a3', ' ');
                                euro_find = euro_find + " ";
                                euro_find = euro_find.substring(0, euro) + "&#163;" + euro_find.substring(euro + 1);
                                euro_find = euro_find.trim();
                            }
                            bb.append("<option value='" + euro_find + "'>" + euro_find + "</option>\r\n");
                        }
                        bb.append("</select>\r\n");
                    }
                    if ((paypal || alt_pay) && !g_value(menu, 1).trim().equals("")) {
                        bb.append("<input type='hidden' name='on" + (m - begin_menu) + "' value='" + label[m].getText()
                                + "'>");
                    }
                }
                // This layout leaves a blank line below the menus, whereas the other layouts use a
                // single break.
                if (skipline) {
                    bb.append("<br><br>");
                }
                if (!paypal && !alt_pay) {
                    if (show_hide_qty.getSelectedIndex() == 1) {
                        bb.append("<input type='hidden' name='qty' value='1'>");
                    } else {
                        bb.append("Qty <input type='text' name='qty' size='3' value='1'>");
                    }
                } else if (show_hide_qty.getSelectedIndex() == 1) {
                    bb.append("<input type='hidden' name='quantity' value='1'>");
                } else {
                    bb.append("Qty <input type='text' name='quantity' size='3' value='1'>");
                }
                bb.append("&nbsp;<input type='submit' ");
                if (menus && (paypal || alt_pay) || !f_value(c_cat, 7).trim().equals("")
                        || !f_value(c_cat, 8).trim().equals("") || !f_value(c_cat, 9).trim().equals("")
                        || !f_value(c_cat, 10).trim().equals("")) {
                    // each menu must have an option chosen before the item is ordered
                    bb.append("onclick='");
                    int menu_no = 0;
                    String menu = "os";
                    if (!paypal && !alt_pay) {
                        menu = "menu_";
                        menu_no = 1;
                    } else {
                        menu = "os";
                    }
                    // This is the same check as in the two-column layout: each used menu must be
                    // moved off its "Select ..." option. The counter skips empty fields so it
                    // addresses the same compacted names as the selects above.
                    if (!f_value(c_cat, 7).trim().equals("")) {
                        bb.append("if(" + menu + menu_no + ".selectedIndex==0){alert(" + menu + menu_no
                                + ".options[0].value);" + menu + menu_no + ".focus();return(false);}");
                        menu_no++;
                    }
                    if (!f_value(c_cat, 8).trim().equals("")) {
                        bb.append("if(" + menu + menu_no + ".selectedIndex==0){alert(" + menu + menu_no
                                + ".options[0].value);" + menu + menu_no + ".focus();return(false);}");
                        menu_no++;
                    }
                    if (!f_value(c_cat, 9).trim().equals("")) {
                        bb.append("if(" + menu + menu_no + ".selectedIndex==0){alert(" + menu + menu_no
                                + ".options[0].value);" + menu + menu_no + ".focus();return(false);}");
                        menu_no++;
                    }
                    if (!f_value(c_cat, 10).trim().equals("")) {
                        bb.append("if(" + menu + menu_no + ".selectedIndex==0){alert(" + menu + menu_no
                                + ".options[0].value);" + menu + menu_no + ".focus();return(false);}");
                        menu_no++;
                    }
                    if (menus && (paypal || alt_pay)) {
                        bb.append("amount.value=parseFloat(" + item_price + ")");
                        menu_no = 0;
                        if (!f_value(c_cat, 7).trim().equals("")) {
                            bb.append("+parseFloat(scan(os" + menu_no + ".options[os" + menu_no
                                    + ".selectedIndex].value))");
                            menu_no++;
                        }
                        if (!f_value(c_cat, 8).trim().equals("")) {
                            bb.append("+parseFloat(scan(os" + menu_no + ".options[os" + menu_no
                                    + ".selectedIndex].value))");
                            menu_no++;
                        }
                        if (!f_value(c_cat, 9).trim().equals("")) {
                            bb.append("+parseFloat(scan(os" + menu_no + ".options[os" + menu_no
                                    + ".selectedIndex].value))");
                            menu_no++;
                        }
                        if (!f_value(c_cat, 10).trim().equals("")) {
                            bb.append("+parseFloat(scan(os" + menu_no + ".options[os" + menu_no
                                    + ".selectedIndex].value))");
                            menu_no++;
                        }
                        bb.append(";");
                        bb.append(";amount.value = round(amount.value);return true;");
                        // This runs after the price is embedded in the onclick text. The hidden
                        // amount then goes out as "0" and is replaced when the button is clicked.
                        item_price = "0";
                    }
                    bb.append("' ");
                }
                bb.append("value='" + add_to_cart + "' name='B1' style='background-color: #" + convert_rgb(colors[5])
                        + "; color: #" + convert_rgb(colors[6]) + "; font-weight: bold'");
                bb.append(">\r\n");
                if (!paypal) {
                    bb.append("&nbsp;<input type='submit' ");
                    bb.append("value='" + view_cart + "' name='B2' style='background-color: #" + convert_rgb(colors[5])
                            + "; color: #" + convert_rgb(colors[6]) + "; font-weight: bold'>\r\n");
                }
                String url_string = x_Logo_URL.getText();
                if (paypal || alt_pay) {
                    url_string = "https://" + paypal_sandbox.getSelectedItem()
                            + "/cgi-bin/webscr?cmd=_cart&display=1&business="
                            + URLEncoder.encode(business_name.getText().trim());
                }
                String paypal_view = " onclick=\\\"paypal=window.open('" + url_string
                        + "','paypal','width=944,height=422,status=yes,location=no,menubar=no,scrollbars=yes,resizable=yes');paypal.focus()\\\">\")</script";
                String paypal_url = "<noscript><font face='Arial' size='3'><a target='paypal' href='" + url_string
                        + "'>View Order</a></font></noscript>";
                // In this layout the script-written View Order button is followed by a noscript
                // link, so the cart can still be opened without JavaScript.
                if (paypal) {
                    bb.append("&nbsp;<script>document.write(\"<input type='button' value='" + view_cart
                            + "' name='dis' style='background-color: #" + convert_rgb(colors[5]) + "; color: #"
                            + convert_rgb(colors[6]) + "; font-weight: bold'");
                    bb.append(paypal_view + ">" + paypal_url + "\r\n");
                    if (paypal) {
                        bb.append("<br>");
                    }
                    if (menus) {
                        bb.append("<br><noscript>Please enable Javascript to order this item</noscript>");
                    }
                }
                if (paypal) {
                    cf.append("<input type='hidden' name='business' value='"
                            + html_encode(business_name.getText().trim()) + "'>\r\n"
                            + "<input type='hidden' name='add' value='1'>\r\n"
                            + "<input type='hidden' name='cmd' value='_cart'>\r\n"
                            + "<input type='hidden' name='currency_code' value='"
                            + g_value(currency.getSelectedItem(), 2) + "'>\r\n"
                            + "<input type='hidden' name='lc' value='" + buyers_currency + "'>\r\n"
                            + "<input type='hidden' name='bn' value='" + html_encode("BN_CODE_PLACEHOLDER") + "'>\r\n"
                            + image_url + can_pay + suc_pay + no_note + no_shipping);
                }
                bb.append("<input type='hidden' name='" + id_str + "' value='" + id + "'>\r\n"
                        + "<input type='hidden' name='" + add_to_order_str + "' value='" + item_name + "'>\r\n"
                        + "<input type='hidden' name='" + item_price_str + "' value='" + item_price + "'>\r\n");
                if (!paypal) {
                    if (!f_value(c_cat, 5).trim().equals("")) {
                        bb.append("<input type='hidden' name='pic' value='" + html_encode(f_value(c_cat, 5)) + "'>\r\n");
                    }
                    bb.append("<input type='hidden' name='" + weight_str + "' value='" + weight + "'>\r\n");
                }
                if (!paypal) {
                    String tax_string_2 = "";
                    if (!paypal) {
                        for (int n = 0; n < tax_size; n++) {
                            tax_string_2 = tax_string_2 + tax_name[n].getText().replace(',', ' ').trim() + ","
                                    + tax_value[n].getText().replace(',', ' ').trim() + ",";
                        }
                        tax_rates.setText(tax_string_2);
                    }
                }
                String junior_test = "";
                if (test_drop.getSelectedIndex() == 0) {
                    junior_test = "100";
                }
                if (test_drop.getSelectedIndex() == 1) {
                    junior_test = "101";
                }
                if (test_drop.getSelectedIndex() == 2) {
                    junior_test = "0";
                }
                bb.append("</form>\r\n");
                cf.append(bb.toString());
                System.out.println("cc" + place);
                // In this layout the copied button follows the selection in words.
                if (words.getSelectedIndex() == place) {
                    buy_button_html.setText(bb.toString());
                }
                cf.append("</font>\r\n");
                if (store_a == 0 && !f_value(c_cat, 5).trim().equals("")) {
                    cf.append("</td><td valign='top' width = '400'>");
                    if (!f_value(c_cat, 11).trim().equals("")) {
                        cf.append("<a href='" + html_encode(f_value(c_cat, 11)) + "' target='_blank'>");
                    }
                    cf.append("<img ");
                    if (!f_value(c_cat, 11).trim().equals("")) {
                        cf.append("title='Click to enlarge' onclick='enlarge(\"" + src_encode(f_value(c_cat, 11))
                                + "\");return false;' ");
                    }
                    cf.append("name='popup'\r\nsrc='" + src_encode(f_value(c_cat, 5)) + "'  border='0'>");
                    if (!f_value(c_cat, 11).trim().equals("")) {
                        cf.append("</a>");
                    }
                }
                cf.append("</td></tr>");
                cf.append("</table>\r\n");
                if (expand.getSelectedIndex() > 0) {
                    cf.append("</div>");
                }
            }
        }
        System.out.println("oioiiio");
        // The credit footer is added only for demo shops with more than 7 items, and only on
        // categories whose index is a multiple of 10 (0, 10, 20 and so on). For example, a demo
        // shop with 8 items gets it on its first category but not its second.
        if (sentence.countItems() > 7 && demo_shop && cats.getSelectedIndex() % 10 == 0) {
            if (expand.getSelectedIndex() > 0) {
                if (screen_type.getSelectedIndex() == 0) {
                    cf.append("<div align=\"center\">");
                    cf.append("<table border='0' >\r\n<tr>\r\n");
                } else {
                    cf.append("<div align=\"center\">");
                    cf.append("<table border='0' width='580'>\r\n<tr>\r\n");
                }
                if (screen_type.getSelectedIndex() == 0) {
                    cf.append("<td border='0' width='340'><br><p align='left'>\r\n");
                } else {
                    cf.append("<td border='0' width='290' align='left'><br>\r\n");
                }
            } else {
                cf.append("<br>");
            }
            cf.append("<font face='Times New Roman' size='2' color='#" + convert_rgb(colors[7])
                    + "'><a href='http://www.shop.example/about.html' "
                    + "onClick='window.open(\"http://www.shop.example/about.html\",\"win3\",\"width=400,scrollbars,resizable,height=300\"); return false;' "
                    + "style='color:#" + convert_rgb(colors[7]) + "; text-decoration: none'>Shopping Cart</a> "
                    + version_number + "</font>");
            if (expand.getSelectedIndex() > 0) {
                if (screen_type.getSelectedIndex() == 0) {
                    cf.append("</td>\r\n<td width='400'>\r\n</td></tr>\r\n</table>\r\n");
                } else {
                    cf.append("</td>\r\n<td width='290'>\r\n</td></tr>\r\n</table>\r\n");
                }
                cf.append("</div>");
            }
        }
        // These closing tags are written only when the category table is used with vertical
        // categories.
        if (cat_type.getSelectedIndex() == 1 && vertical_catagories.getSelectedIndex() == 1) {
            cf.append("<td></td></tr></table>");
        }
        cf.append("<script type=\"text/javascript\"><!--\r\nversion = \"" + version_number + "ii\";\r\n"
                + "build_date = \"" + day.toGMTString() + "\";\r\n//--></script>\r\n");
        cf.append("</BODY>\r\n</HTML>");
    }

    /**
     * This saves the setup files once, then regenerates every category page in list order, letting
     * only the first one write the shop file.
     */
    private void save_all_categories() {
        setup_jump = true;
        save_setup_files();
        for (int n = 0; n < cats.countItems(); n++) {
            // Each category's items are loaded into the lists before saving. The file name
            // replaces spaces with underscores, so "Garden Tools" loads "Garden_Tools.html".
            refill(user_dir, cats.getItem(n).replace(' ', '_') + cat_ext);
            // only the first category writes the shop file
            if (n > 0) {
                save_shop = false;
            }
            save_file(cats.getItem(n));
            // The flag is restored after every save, so it is true again once the loop ends. The
            // first category still saves with whatever value the flag had on entry.
            save_shop = true;
        }
        // The selected category is reloaded last, so the lists show what the user was editing
        // rather than the final category saved.
        refill(user_dir, cats.getSelectedItem().replace(' ', '_') + cat_ext);
    }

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

       f.dispose();
       setup_jump=false;
       String titles="";
               
       if(d.getFile()==null) return;
       String dialog_name = d.getDirectory()+d.getFile();
         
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
  
  private void save_to_disk()
    {
    Frame f=new Frame();
    f.resize(300,200);
    String dialog_name="",dialog_name2="";
    try 
      {
      d=new FileDialog(f,"save_to_disk",FileDialog.SAVE );
      d.setDirectory(user_dir);
      d.setFile(cats.getSelectedItem()+".html");
      d.pack();
      d.show();
      f.dispose();
      d.getFile().replace(' ','_');
      dialog_name=d.getDirectory() + d.getFile().replace(' ','_');
      dialog_name2=d.getDirectory() + d.getFile().replace(' ','_');
      }
    catch (Exception e){return;}  
    save_file(dialog_name);
    
    // Category names are rejoined comma-separated and written to the setup files.
    if(cats.countItems()>0)
      {
      String new_cats=cats.getItem(0);
      for(int n=1;n<cats.countItems();n++)
        {new_cats=new_cats+","+cats.getItem(n);}
      catagory.setText(new_cats);
      setup_jump=true; 
      save_setup_files();
      }
    }
      
  // shifts each character up by 3 plus 10 modulo its position
  private String encrypt(String text)
    {
    String output="";
    for(int n=0;n<text.length();n++)
      {
      output=output+(char)(text.charAt(n)+3+(10%(n+1)));
      }
    return output;  
    }

  /**
   * This is the exact inverse of encrypt. Index 0 shifts by 3, index 2 by 3+10%3=4, and any index
   * from 10 up by 13. The char cast wraps modulo 65536 both ways.
   */
  private String decrypt(String text)
    {
    String output="";
    for(int n=0;n<text.length();n++)
      {
      output=output+(char)(text.charAt(n)-3-(10%(n+1)));
      }
    return output;  
    }


  /**
   * Each channel is padded to two uppercase hex digits in RRGGBB order, e.g. (255,8,0) gives
   * "FF0800".
   */
  String convert_rgb(Color col_bg)
    {
    int int_r=col_bg.getRed(),int_g=col_bg.getGreen(),int_b=col_bg.getBlue();
    String red=Integer.toString (int_r,16);
    if(red.length()==1) red="0"+red;
    String blue=Integer.toString (int_b,16);
    if(blue.length()==1) blue="0"+blue;
    String green=Integer.toString (int_g,16);
    if(green.length()==1) green="0"+green;
    String hex_color=red+green+blue;
    hex_color=hex_color.toUpperCase();
    return hex_color;
    }

  public void registration() 
    {
    try  
      {
      // Any earlier browser process is ended and awaited before a new one starts.
      if(explorer_process!=null){explorer_process.destroy();explorer_process.waitFor();}    
      if(ie.exists())
        {   
        Runtime rt=Runtime.getRuntime();
        explorer_process=rt.exec(new String[] {ie.getAbsolutePath(),"http://www.shop-maker.example/order_form.html"});
        }
      else explorer_process=Runtime.getRuntime().exec(new String[] {"rundll32", "url.dll,FileProtocolHandler","http://www.shop-maker.example/order_form.html"});
      }
    catch (Exception e){System.out.println("Browser not found");}
    }

  public void remove_current_category(boolean remove)
    {
    String current=cats.getSelectedItem();
    // The category is saved before it is removed from the list.
    save_file(current);
    cats.remove(current);
    if(cats.countItems()>0) cats.select(0);
    // With no categories left, default.ssc is loaded and the new category dialog is shown.
    if(cats.countItems()<1)
      {
      refill(user_dir,"default.ssc");
      CategoryName in=new CategoryName("");
      NewCategoryDialog pd=new NewCategoryDialog(this,in);
      pd.show(); 
      }
    else 
      {
      refill(user_dir,cats.getSelectedItem().replace(' ','_')+cat_ext);
      previous_file=cats.getSelectedItem()+cat_ext;
      }
    if(cats.countItems()>0)
      {
      String new_cats=cats.getItem(0);
      for(int n=1;n<cats.countItems();n++)
        {new_cats=new_cats+","+cats.getItem(n);}
      catagory.setText(new_cats);
      }
    setup_jump=true; 
    save_setup_files();
    }

  private String convert_quotes(String output_data)
    {
    String end="";
    // These characters become underscores before the text is used further.
    output_data=output_data.replace('&','_');
    output_data=output_data.replace('?','_');
    output_data=output_data.replace('*','_');
    output_data=output_data.replace(':','_');
    // each double quote becomes two single quotes
    while(output_data.indexOf('"')!=-1)
      {
      // The padding is trimmed off again, and that trim also drops whitespace right after each
      // quote and at the end of the text, so a" b becomes a''b.
      output_data=output_data+"          ";
      int y=output_data.indexOf("\"");
      end=output_data.substring(y+1);
      output_data=output_data.substring(0,y)+"''"+end.trim();
      }
    return output_data;  
    }

  private void save_postage_rates()
    {
    int count=1,post_count;
    String test1="",temp_band,temp_value,pppp,test2="",temp_value_2;
    String new_post_box="";
    // The box holds area lines without a comma, each followed by its band lines of the form
    // "band,value"; count is the number of newlines plus one.
    for(int ef=0;post_box.getText().indexOf("\n",ef)!=-1;ef=post_box.getText().indexOf("\n",ef),ef++) count++;
    int g=1;
    for(int n=0;n<count;n++)
      {
      test1=line_value(post_box.getText(),n+1).trim();
      post_count=0;
      // A comma line that does not follow an area line is never copied, so leading band lines are
      // lost.
      if(!test1.equals("") && test1.indexOf(",")==-1)
        {
        new_post_box=new_post_box+test1+"\r\n";         
        temp_band="";temp_value="";temp_value_2="";
        // the selected area gets its bands from the edit fields
        if(list_position==g-1)
          {
          // Bands stop at no_of_post_bands or at the first empty value field. For example, band
          // "10" with value "2.50" gives "$10,$2.50", while band "2w" with value "5%" gives
          // "2W,5%".
          for(int m=0;m<no_of_post_bands && !post_value_adv[m].getText().trim().equals("");m++)
            {
            post_band_adv[m].setText(post_band_adv[m].getText().replace('w','W'));
            if(post_band_adv[m].getText().indexOf('W')>-1){temp_value_2=(post_band_adv[m].getText().replace('$',' ')).trim();}
            else {temp_value_2="$"+((post_band_adv[m].getText().replace('$',' ')).trim());}
            if(post_value_adv[m].getText().indexOf('%')==-1 )temp_value="$"+(post_value_adv[m].getText().replace('$',' ')).trim();
            else temp_value=(post_value_adv[m].getText().replace('$',' ')).trim();
            new_post_box=new_post_box+temp_value_2+","+temp_value+"\r\n";
            }
          }
        // Steps past the area line and then consumes the comma lines after it; the n-- puts back
        // the one line the outer n++ would otherwise skip.
        n++;
        pppp=test1;
        for(test2=line_value(post_box.getText(),n+1).trim();test2.indexOf(",")!=-1;test2=line_value(post_box.getText(),n+1).trim())
          {
          if(list_position!=g-1)
            {
            new_post_box=new_post_box+test2+"\r\n";        
            }
          n++;
          }
        n--;g++;
        }
      }  
    post_box.setText(new_post_box);
    }



        private void load_from_disk_2(int pos)
          {
          Frame f=new Frame();
          f.resize(300,200);
          String data_file="undef";
          String dialog_name="";
          if(jpg_dir.equals("")) jpg_dir=user_dir;
            try 
            {
              d=new FileDialog(this,"load_from_disk",FileDialog.LOAD );
              d.setDirectory(jpg_dir);
              d.setFile("*.jpg;*.gif");
              d.pack();
              d.show();
              data_file=d.getFile();
              dialog_name=d.getDirectory() + data_file;
            }
            
          catch (NullPointerException e){return;}  
          // This returns on cancel or when the filter text itself comes back as the name.
          if(data_file==null || data_file.equals("*.jpg;*.gif"))return;
          if(data_file.equals(null))return;
          jpg_dir=d.getDirectory();     
          field[pos].setText(data_file);
          String filedata="";
          filedata=get_file_2(dialog_name);
          try
            {  
            // The picked image is copied into user_dir under its own name.
            DataOutputStream os=new DataOutputStream(new FileOutputStream(user_dir+data_file));
            String titles="\"";
            os.writeBytes(filedata);
            os.flush();
            os.close();  
            String record2="";
            // '|' separates fields, so it is blanked in field text; each field ends with '|'.
            for(int k=0;k<no_of_fields;k++) {record2=record2+field[k].getText().replace('|',' ')+"|";}
            sentence.replaceItem(record2,(words.getSelectedIndex()));  
            display_fields();
            }
          catch (IOException e) {String out=" "+e;test_box.setText("" +e);}
          }
          
        private void load_from_disk_3(int pos)
          {
          Frame f=new Frame();
          f.resize(300,200);
          String data_file="undef";
          String dialog_name="";
          if(jpg_dir.equals("")) jpg_dir=user_dir;
          try 
            {
              d=new FileDialog(this,"load_from_disk",FileDialog.LOAD );
              d.setDirectory(jpg_dir);
              d.setFile("*.html;*.htm");
              d.pack();
              d.show();
              data_file=d.getFile();
              dialog_name=d.getDirectory() + data_file;
            }
            
          catch (NullPointerException e){return;}
          if(data_file==null)return;
          jpg_dir=d.getDirectory();     
          // The full path is stored, and altered marks unsaved changes.
          adv_text3.setText(dialog_name);
          altered=true;
          System.out.println(altered);
          }

        private void load_from_disk()
          {
          Frame f=new Frame();
          f.resize(300,200);
          String data_file="undef";
      
          try 
            {
              d=new FileDialog(this,"load_from_disk",FileDialog.LOAD );
              d.setDirectory(user_dir);
              d.setFile("*.html");
              d.pack();
              d.show();
              data_file=d.getFile();
            }
          
          catch (NullPointerException e){return;}  
          if(data_file==null || data_file.equals("*.html"))return;
          if(data_file.equals(null))return;
          textbox.setText("");
          refill(d.getDirectory(),data_file);
          previous_file=data_file;
          // The category name is the file name before the first dot, with spaces turned into
          // underscores.
          int q=data_file.indexOf('.');
          if(q!=-1) data_file=data_file.substring(0,q);
          cats.add(data_file.replace(' ','_'));
          cats.select(cats.countItems()-1);
          cats_sort_2();
          String new_cats=cats.getItem(0);
          for(int nn=1;nn<cats.countItems();nn++)
            {new_cats=new_cats+","+cats.getItem(nn);}
          catagory.setText(new_cats);
          setup_jump=true; 
          save_setup_files();
          }

        private void replace()
          {           
          String record="";
          String sub="-Not Defined";
          if(get_selected()<0)return;
          int q=get_selected(); 
          // The list is hidden and set to multi-select while items move, and it is restored to
          // single select afterwards.
          words.setMultipleSelections(true);
          words.hide();
          for(int n=0;n<no_of_fields;n++)
            {
            String temp_rep=field[n].getText().trim();
            // A blank sort field becomes "-Not Defined" so the display key is never empty.
            if(temp_rep.equals("") && n==(sort_field-1)) temp_rep=sub;
            record=record+temp_rep.replace('|',' ')+"|";
            }
          record=record+"|||";
          String replace=f_value(record,sort_field);
          // When sorting by another field, field 1 is appended to the key to tell equal values
          // apart.
          if(sort_field!=1) replace=replace+" "+f_value(record,1);  
          String big_replace=record;
          if(sort_items.getSelectedIndex()==1)
            {
            int p;
            // words and sentence must stay index-aligned: each display key sits at the same index
            // as its full record.
            sentence.delItem(q);
            words.delItem(q);
            for(p=0;p<words.countItems();p++)
              {
              // Inserts before the first key that sorts after it, ignoring case, so the list stays
              // ordered. Setting p past the count stops the loop.
              if(replace.toUpperCase().compareTo(words.getItem(p).toUpperCase()) <0)
                {
                words.addItem(replace,p);
                sentence.addItem(big_replace,p);
                words.setMultipleSelections(false);
                words.select(p);
                words.makeVisible(p);
                p=sentence.countItems()+10;// ends the loop after inserting
                }
              }
            // p equals the count only when no greater key was found, so the record goes at the
            // end.
            if(p==sentence.countItems())
              {
              words.addItem(replace);
              sentence.addItem(big_replace);
              words.setMultipleSelections(false);
              words.select(p);
              words.makeVisible(p);
              }
            }     
          else
            {
            sentence.replaceItem(big_replace,q);
            words.replaceItem(replace,q);
            words.setMultipleSelections(false);
            words.select(q);
            words.makeVisible(q);
            }
          words.setMultipleSelections(false);
          words.show();
          }

        private void del_record()
          {
          int place=get_selected();
          if(words.getSelectedIndex()<0) return;
          // With one record left, a new one is added first so the list is never empty after the
          // delete.
          if(sentence.getItemCount()<2) 
            {
            ad_new_record();
            place++;
            words.select(place);
            words.makeVisible(words.getSelectedIndex());
            }
          lay.show(this,"Clear");
          words.setMultipleSelections(true);
          words.hide();
          sentence.delItem(place);
          words.delItem(place);
          words.setMultipleSelections(false);
          words.show();
          // After a delete, the preceding record is selected, or the first one when the top record
          // was removed.
          if(place>0)
            {
            words.select(place-1);   
            words.makeVisible(words.getSelectedIndex());
            }
          if(place==0)
            {
            words.select(0);
            words.makeVisible(words.getSelectedIndex());
            }
          display_fields();
          words.makeVisible(words.getSelectedIndex());
          lay.show(this,"aa");
          words.show();
          words.makeVisible(words.getSelectedIndex());
          }

          /**
           * Returns lowercase hex in red, blue, green order.
           */
          private String convert(Color c)
            {
            String red=Integer.toString(c.getRed(),16);
            if(red.length()==1) red="0"+red;
            String blue=Integer.toString(c.getBlue(),16);
            if(blue.length()==1) blue="0"+blue;
            String green=Integer.toString(c.getGreen(),16);
            if(green.length()==1) green="0"+green;
            return (red+blue+green);
            }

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
		setMenuBar(new MenuBar());
		getMenuBar().add(cat_men);
		getMenuBar().add(items_men);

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
		short_cur.addItem("Israel");
		short_cur.addItem("Hong Kong");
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

		a.add(tf);
		tf.reshape(ax, 60, bx, height);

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
	}

  /**
   * Input controls are always set to black on white, whatever the palette. field and label need at
   * least 11 entries, and colors needs indices 0, 5 and 6: 0 for the main panel and labels, 5 and
   * 6 for button and choice background and foreground.
   */
  private void newbackground(Color panel_color) {

    words.setBackground(Color.white);
    words.setForeground(Color.black);
    for (int n=0;n<11;n++) {
      field[n].setBackground(Color.white);
      field[n].setForeground(Color.black);
      label[n].setBackground(Color.white);
      label[n].setForeground(Color.black);
    }
    textbox.setBackground(Color.white);
    textbox.setForeground(Color.black);

    cats.setBackground(Color.white);
    cats.setForeground(Color.black);

    tf.setBackground(Color.white);
    tf.setForeground(Color.black);

    test_drop.setBackground(Color.white);
    test_drop.setForeground(Color.black);

    a.setBackground(colors[0]);
    // panel_color applies only to the control panels and the picture, not to the main panel.
    control_panel.setBackground(panel_color);
    add_delete_panel.setBackground(panel_color);
    pic.setBackground(panel_color);

    new_record.setBackground(colors[5]);
    save_button.setBackground(colors[5]);
    delete_record.setBackground(colors[5]);
    run_explorer.setBackground(colors[5]);
    screen_type.setBackground(colors[5]);
    setup_button.setBackground(colors[5]);
    shop_type.setBackground(colors[5]);
    screen3.setBackground(colors[5]);

    goto_6_from_1.setBackground(colors[5]);
    goto_4_from_1.setBackground(colors[5]);
    help1.setBackground(colors[5]);


    goto_9_from_1.setBackground(colors[5]);
    goto_pro_from_1.setBackground(colors[5]);

    goto_1_from_8.setBackground(colors[5]);
    goto_1_from_8_b.setBackground(colors[5]);

    new_record.setForeground(colors[6]);
    save_button.setForeground(colors[6]);
    delete_record.setForeground(colors[6]);
    run_explorer.setForeground(colors[6]);
    screen_type.setForeground(colors[6]);
    setup_button.setForeground(colors[6]);
    shop_type.setForeground(colors[6]);
    screen3.setForeground(colors[6]);
    goto_6_from_1.setForeground(colors[6]);

    goto_4_from_1.setForeground(colors[6]);

    goto_9_from_1.setForeground(colors[6]);
    goto_pro_from_1.setForeground(colors[6]);

    goto_1_from_8.setForeground(colors[6]);
    goto_1_from_8_b.setForeground(colors[6]);
    help1.setForeground(colors[6]);

      instructions.setBackground(colors[0]);
      use2.setBackground(colors[0]);
       textbox_label.setBackground(colors[0]);


  } // newbackground


  /**
   * Builds hidden form inputs from post_box. Example: "UK\n0-1,2.50\n1-5,4.00" gives BandA=UK,
   * A1=0-1, A2=2.50, A3=1-5, A4=4.00.
   */
  private String export_shipping_fields () {

    String test1 = "";
    String test2 = "";
    String form = "";

    // count the lines in post_box
    int count = 1;
    // ef is moved past each newline, so count ends as newlines plus one.
    for (int ef = 0; post_box.getText().indexOf("\n", ef) != -1;ef = post_box.getText().indexOf("\n", ef) + 1) {
      count++;
    }



    // each band is a name line followed by "band,value" lines
    char count_bands = 'A';
    for (int n=0;n<count; n++) {
      // n is 0-based, so line_value receives n+1.
      test1 =line_value( post_box.getText(),n+1).trim();
      int post_count = 0;
      if (!test1.equals("")) {
        form += "<input type='hidden' name='Band" + count_bands +"' value='" +html_encode(test1) + "'>\r\n";
        n++;
        test2 = line_value( post_box.getText(),n+1).trim();
        String pppp = test1;
        int pos = 1;
        // Rate lines continue while they contain a comma; the first line without one ends the
        // band.
        while (test2.indexOf(",") != -1) {

          String name_part = g_value(test2, 1).trim();
          String value_part = g_value(test2, 2).trim();
          form += "<input type='hidden' name='" + count_bands +pos+"' value='" + html_encode(name_part)  + "'>";
          pos++;
          form += "<input type='hidden' name='" + count_bands +pos+"' value='" + html_encode(value_part)  + "'>\r\n";
          pos++;
          n++;
          test2 = line_value( post_box.getText(),n+1).trim();
        }
        // Steps back so the outer n++ lands on the line that ended the band.
        n--;
      }
      // The letter advances on every outer pass, so a blank line also uses up a letter.
      count_bands++;
    } // for n
    return form;
  } // export_shipping_fields

  /**
   * Fills the rate list and both choices with band names. Only the first band's rates fill the
   * advanced fields, at most no_of_post_bands of them.
   */
  private void setup_shipping_fields () {

    String test1 = "";
    String test2 = "";

    // count the lines in post_box
    int count = 1;
    for (int ef = 0; post_box.getText().indexOf("\n", ef) != -1;ef = post_box.getText().indexOf("\n", ef) + 1) {
      count++;
    }
    int g = 1;
    for (int n=0;n<count; n++) {
      test1 =line_value( post_box.getText(),n+1).trim();
      int post_count = 0;
      if (!test1.equals("")) {
        rates_list.addItem(test1);
        rename_rate_choice.addItem(test1);
        remove_rate_choice.addItem(test1);
        n++;
        test2 = line_value( post_box.getText(),n+1).trim();
        String pppp = test1;
        while (test2.indexOf(",") != -1) {

          // The list holds exactly one item only while the first band is being read.
          if ( rates_list.countItems() == 1 && post_count < no_of_post_bands) {
            rates_list.select(0);

            // '$' becomes a space and is then trimmed, so "$2.50" becomes "2.50".
            post_band_adv[post_count].setText(g_value(test2, 1).replace( '$', ' ' ).trim());
            post_value_adv[post_count].setText( g_value(test2, 2).replace( '$', ' ' ).trim());
            post_count++;
          }
          n++;
          g++;
          test2 = line_value( post_box.getText(),n+1).trim();
        }
        // Steps back so the outer n++ lands on the line that ended the band.
        n--;
      }
    }
  }
    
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
        gb1.setConstraints (rrr_store_label, gbc);
        one.add(rrr_store_label);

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
   goto_3_from_7.setForeground               (Color.black);
   goto_3_from_7.setBackground               (Color.white);
   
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
   }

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
		one.reshape(ax,ay+36*2,800,640);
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
	}
}
