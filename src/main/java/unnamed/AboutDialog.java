/*
 * Shows a modal dialog with two bold lines of text and one button. Pressing that button or closing
 * the window disposes the dialog. The button is matched by its label text in action, so both
 * strings must change together.
 */
package unnamed;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;

class AboutDialog extends Dialog {
    public AboutDialog(Frame parent, String message, String message2) {
		super(parent, "Shopping Cart Message", true);
		Panel p = new Panel();
		p.add(new Label(message));
		p.add(new Label(message2));
		
		add("Center", p);
		Font F = new Font("Helvetica", Font.BOLD, 14);
		
		p.setFont(F);
		// The font was set on the first panel only, so the button panel built from here keeps the
		// dialog's default font.
		p = new Panel();
		
		p.add(new Button("Click to Continue"));
		add("South", p);
        resize(320, 140);
    }

    public boolean action(Event evt, Object arg) {
		if (arg.equals("Click to Continue")) {
	        dispose();
	        return true;
		}
		return false;
	}

    public boolean handleEvent(Event evt)
    {
        if (evt.id == Event.WINDOW_DESTROY) {
            dispose();
            return true;
        }
        return super.handleEvent(evt);
    }
}
