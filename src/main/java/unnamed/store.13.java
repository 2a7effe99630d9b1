package unnamed;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;

/**
 * AWT frame for store setup; it also implements ResultProcessor.
 */
public class store extends Frame implements ResultProcessor  {

  int no_of_post_bands=7;

  private Label instructions = new Label();
  private Label use2 = new Label();
  private TextField []post_band_adv = new TextField[100];
  private TextField []post_value_adv = new TextField[100];
  private Choice remove_rate_choice = new Choice();
  private Choice rename_rate_choice = new Choice();
  private List rates_list = new List(8);
  private Button help1 = new Button(" Instructions ");
  private Choice screen3 = new Choice();
  private Label textbox_label = new Label();
  private TextArea textbox = new TextArea("", 20, 20, TextArea.SCROLLBARS_VERTICAL_ONLY);
  private Button save_button = new Button("Save Items");
  private Button run_explorer = new Button("View Store  ");
  private Button goto_4_from_1 = new Button("Layout");
  private Button goto_6_from_1 = new Button("Setup 5");
  private Button goto_9_from_1 = new Button("PayOffLine");
  private Button goto_pro_from_1 = new Button("PayPalPro");


  private Button goto_1_from_8 = new Button("Return");
  private Button goto_1_from_8_b = new Button("Return");



  private Panel a;
  private Panel control_panel;
  private Panel add_delete_panel;

  private List words = new List();
  private Choice screen_type = new Choice();
  private Choice cats = new Choice();
  private TextArea post_box = new TextArea("", 6, 64, TextArea.SCROLLBARS_VERTICAL_ONLY);
  private Choice test_drop = new Choice();

  private TextField tf = new TextField("", 60);

  static TextField []field;
  private TextField []label;
  private Color []colors;

  private Button new_record;
  private Button delete_record;
  private Button setup_button;
  private Choice shop_type = new Choice();

  private picture pic;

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
    for (int ef = 0; post_box.getText().indexOf("\n", ef) != -1;ef = post_box.getText().indexOf("\n", ef)) {
      count++;
      ef++;
    }



    // each band is a name line followed by "band,value" lines
    char count_bands = 'A';
    for (int n=0;n<count; n++) {
      // n is 0-based, so line_value receives n+1.
      test1 =line_value( post_box.getText(),n+1).trim();
      int post_count = 0;
      if (!test1.equals("")) {
        form += "<input type='hidden' name='Band" + count_bands +"' value='" +test1 + "'>\r\n";
        n++;
        test2 = line_value( post_box.getText(),n+1).trim();
        String pppp = test1;
        int pos = 1;
        // Rate lines continue while they contain a comma; the first line without one ends the
        // band.
        while (test2.indexOf(",") != -1) {

          String name_part = g_value(test2, 1).trim();
          String value_part = g_value(test2, 2).trim();
          form += "<input type='hidden' name='" + count_bands +pos+"' value='" + name_part  + "'>";
          pos++;
          form += "<input type='hidden' name='" + count_bands +pos+"' value='" + value_part  + "'>\r\n";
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
    for (int ef = 0; post_box.getText().indexOf("\n", ef) != -1;ef = post_box.getText().indexOf("\n", ef)) {
      count++;
      ef++;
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
  } // setup_shipping_fields


}
