package unnamed;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Frame;
import java.awt.TextField;

public class store extends Frame implements ResultProcessor {
	private int y_num = 10;
	private TextField y_popup_box = new TextField("100", 5);
	private Choice cat_type = new Choice();
	private Choice expand = new Choice();
	private Choice vertical_catagories = new Choice();
	private Choice cats = new Choice();
	private TextField adv_text = new TextField("", 25); // text of the extra link
	private TextField adv_text2 = new TextField("", 25); // address of the extra link
	private TextField catagory = new TextField("", 30);
	private Color[] colors;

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
}
