package unnamed;

import java.awt.Choice;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Toolkit;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.MalformedURLException;

/**
 * AWT window that edits the records of one category file. Each record is a '|'-separated line in
 * sentence, and words holds its label at the same index; processResult handles the results of the
 * add and rename dialogs.
 */
public class store extends Frame implements ResultProcessor {
    private String cat_ext = ".html";

	/**
	 * Only slots 0 to 5 are filled by display_fields.
	 */
	private TextField [] discount_qty = new TextField[100];
	private TextField [] discount_price = new TextField[100];

    public static Dimension screen_size;
    private String current_currency = "";

    private boolean setup_jump = false;

    private TextArea textbox = new TextArea("",20,20,TextArea.SCROLLBARS_VERTICAL_ONLY);

    private TextArea menu1 = new TextArea();
    private TextArea menu2 = new TextArea();
    private TextArea menu3 = new TextArea();
    private TextArea menu4 = new TextArea();
    private TextArea menu5 = new TextArea();
    private TextArea menu6 = new TextArea();

    private String previous_file;

    /**
     * These are zero-based indexes into field and label; refill sets them.
     */
    private int price_field = -1;
    private int picture_field = 0;
    private int weight_field = -1;
    private int scale_field = -1;
    private int no_of_fields = 8;

    public static String user_dir = "";
    private String file_gif_dir = "";

    private String gif_dir = "";
    private Panel a;
    private int sort_field = 1;

//-----------------------------------------------------------------------------

    private List words = new List();
    private List sentence = new List();

    private Choice currency = new Choice();

    private Choice weight_symbol = new Choice();

    private String protocol = "FILE";

    private Choice sort_items = new Choice();

    private Choice cats = new Choice();
	private TextField catagory = new TextField("", 30);

    private Font font;

    private TextField tf = new TextField("",60) ;
    private String rec1;
    private String temp;
    static TextField [] field;
    private TextField [] label;
    private String header = "";

    private picture pic;

//-----------------------------------------------------------------------------

  /**
   ** sorts the categories into order
   *
  */

    private void cats_sort_2()
    {
        int size=cats.countItems(),n,i,j=0;
        temp = new String();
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
                            d1 = new Double(s1).doubleValue();
                            d2 = new Double(s2).doubleValue();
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
        screen_size = new Dimension(Toolkit.getDefaultToolkit().getScreenSize());
        if(screen_size.width>1023)
        {
            f.resize(890,654);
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
        cash = (double) nn;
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
        if(source instanceof ConnectDialog) {
            ConnectInfo info = (ConnectInfo)result;
            info.username = convert_quotes(info.username);
            if (info.username.length() > 0)
            {
                // The length checks stop a name of just ".html" or ".htm" from becoming empty.
                if(info.username.endsWith(".html") && info.username.length()>5)
                {
	                info.username = info.username.substring(0,info.username.length()-5);
                }
                if(info.username.endsWith(".htm") && info.username.length()>4)
                {
	                info.username = info.username.substring(0,info.username.length()-4);
                }

                // Spaces become underscores, both in the category list and in the file name.
                cats.add(info.username.replace(' ','_'));
                cats.select(cats.countItems()-1);
                if(cats.getItemCount()>0)
                {
                    cats_sort_2();
                }

                File f = new File(user_dir + info.username.trim().replace(' ','_') + cat_ext);
                // An existing file is loaded; otherwise the default template is loaded and saved
                // under the new name.
                if(f.exists())
                {
                    refill(user_dir,info.username.trim().replace(' ','_') + cat_ext);
                    label[price_field].setText(g_value(current_currency,2) + " " + g_value(current_currency,3));
                }
                else
                {
                    refill(user_dir,"default.ssc");
                    label[price_field].setText(g_value(currency.getSelectedItem(),2) + " " + g_value(currency.getSelectedItem(),3));
                    save_file(info.username.trim());
                }

                previous_file = info.username.replace(' ','_') + cat_ext;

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
            ConnectInfo  info = (ConnectInfo)result;
            if (info.username.length() > 0)
            {
                info.username = convert_quotes(info.username);
                if(info.username.endsWith(".html") && info.username.length()>5)
                {
	                info.username = info.username.substring(0,info.username.length()-5);
                }
                if(info.username.endsWith(".htm") && info.username.length()>4)
                {
	                info.username = info.username.substring(0,info.username.length()-4);
                }

                // The current records are saved under the new name before the list changes. The
                // remove comes before the add so that the selected index still points at the old
                // name.
                save_file(info.username.trim());
                cats.remove(cats.getSelectedIndex());
                cats.add(info.username.replace(' ','_'));
                cats.select(cats.countItems()-1);
                cats_sort_2();
                previous_file = info.username.replace(' ','_') + cat_ext;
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
        temp = new String();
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
                                d1 = new Double(s1).doubleValue();
                                d2 = new Double(s2).doubleValue();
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

//-----------------------------------------------------------------------------

}
