package unnamed;

import java.awt.CardLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.List;
import java.awt.TextArea;
import java.awt.TextField;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class store extends Frame implements ResultProcessor
  {
  int no_of_post_bands=7;
  private boolean altered=false;
  File ie=new File("/Program Files/Internet Explorer/iexplore.exe");
  private TextField []post_band_adv=new TextField[100],post_value_adv=new TextField[100];
  private Process explorer_process=null;
  private int list_position=0;
  private String jpg_dir="";
  private boolean setup_jump=false;
  private TextArea textbox=new TextArea("",20,20,TextArea.SCROLLBARS_VERTICAL_ONLY);
  private String cat_ext=".html",previous_file;
  private FileDialog d; 
  private int no_of_fields=8;     
  public static String user_dir="";
  private CardLayout lay;
  private int sort_field=1;
  private List words=new List();
  private List sentence=new List();
  private Choice sort_items=new Choice();
  private Choice cats=new Choice();
  private TextArea post_box=new TextArea("",6,64,TextArea.SCROLLBARS_VERTICAL_ONLY);
  private TextField adv_text3=new TextField("",25);
  private TextArea test_box=new TextArea("",25,6);
  private TextField catagory=new TextField("",30);
  static TextField []field;
  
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
      d.getFile().replace(' ','_');
      dialog_name=new String(d.getDirectory() + d.getFile().replace(' ','_'));
      dialog_name2=new String(d.getDirectory() + d.getFile().replace(' ','_'));
      }
    catch (Exception e){return;}  
    save_file(dialog_name);
    
    // Category names are rejoined comma-separated and written to the setup files.
    if(cats.countItems()>0)
      {
      String new_cats=(String)cats.getItem(0);
      for(int n=1;n<cats.countItems();n++)
        {new_cats=new_cats+","+(String)cats.getItem(n);}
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
    String current=(String)cats.getSelectedItem();
    // The category is saved before it is removed from the list.
    save_file(current);
    cats.remove(current);
    if(cats.countItems()>0) cats.select(0);
    // With no categories left, default.ssc is loaded and the connect dialog is shown.
    if(cats.countItems()<1)
      {
      refill(user_dir,"default.ssc");
      ConnectInfo in=new ConnectInfo("","");
      ConnectDialog pd=new ConnectDialog(this,in);
      pd.show(); 
      }
    else 
      {
      refill(user_dir,cats.getSelectedItem()+cat_ext);
      previous_file=(String)cats.getSelectedItem()+cat_ext;
      }
    if(cats.countItems()>0)
      {
      String new_cats=(String)cats.getItem(0);
      for(int n=1;n<cats.countItems();n++)
        {new_cats=new_cats+","+(String)cats.getItem(n);}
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
      test1=((String) line_value(post_box.getText(),n+1)).trim();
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
            if((int)post_band_adv[m].getText().indexOf('W')>-1){temp_value_2=(post_band_adv[m].getText().replace('$',' ')).trim();}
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
        for(test2=((String) line_value(post_box.getText(),n+1)).trim();test2.indexOf(",")!=-1;test2=((String) line_value(post_box.getText(),n+1)).trim())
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
              dialog_name=new String(d.getDirectory() + data_file);
            }
            
          catch (NullPointerException e){return;}  
          // This returns on cancel or when the filter text itself comes back as the name.
          if(data_file==null || data_file.equals("*.html"))return;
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
              dialog_name=new String(d.getDirectory() + data_file);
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
              new String(d.getDirectory() + data_file);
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
          String new_cats=(String)cats.getItem(0);
          for(int nn=1;nn<cats.countItems();nn++)
            {new_cats=new_cats+","+(String)cats.getItem(nn);}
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
  }
