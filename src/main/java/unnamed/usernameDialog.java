/*
 * Shows a modal notice, owned by the store frame, that tells the user where to enter a username.
 * It has a white background and one close button. Click to Close or the window close button
 * disposes it.
 */
package unnamed;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

class usernameDialog extends Dialog
{
    private TextField username;
    private TextField password;
    private Label info;
    public usernameDialog(store parent)
    {
        super(parent, "Online Store", true);

        Panel p = new Panel();
		Label space = new Label("Please enter your username in the bottom right hand corner of the screen.");
		p.add(space);
		// An AWT component has only one parent, so adding this label to North removes it from the
		// panel it was just added to.
		add("North", space); 
		space.setBackground(Color.white);
		
		 info = new Label("This is normally the email address that you purchased the store with.");
		 p.add(info);
		add("Center", p);
		 // The North label and both panels are each set to white, so the dialog shows one
		 // background colour.
		 p.setBackground(Color.white);
		
		p = new Panel();
		p.setBackground(Color.white);
		
		p.add(new Button("Click to Close"));
		add("South", p);
		
        pack();
    }

    public boolean action(Event evt, Object arg)
    {
        if (arg.equals("Yes")) {
            dispose();
        ((store) getParent()).remove_current_category(true);
            return true;
        } else if (arg.equals("Click to Close")) {
            dispose();
            return true;
        }
        return super.action(evt, arg);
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
