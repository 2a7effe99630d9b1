package unnamed;

import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextArea;
import java.awt.TextField;
import java.io.File;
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
 * The AWT arguments are orientation, value, visible amount, minimum and maximum. With a visible
 * amount of 0 the reachable range is 0 to 255 (maximum minus visible), which matches one colour
 * channel. The start colour is 200, 80, 80.
 */
private Scrollbar custom_red = new Scrollbar(Scrollbar.HORIZONTAL, 200, 0 , 0, 255);
private Scrollbar custom_green = new Scrollbar(Scrollbar.HORIZONTAL, 80, 0 , 0, 255);
private Scrollbar custom_blue = new Scrollbar(Scrollbar.HORIZONTAL, 80, 0 , 0, 255);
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
}
