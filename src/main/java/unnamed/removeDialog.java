/*
 * Asks for confirmation before a category is deleted, in a modal dialog owned by the store frame.
 * Yes disposes the dialog and calls remove_current_category(true) on the parent. No, or closing
 * the window, only disposes it and leaves the category in place.
 */
package unnamed;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

class removeDialog extends Dialog
{
    private TextField username;
    private TextField password;
    private Label info;
    public removeDialog(store parent)
    {
        super(parent, "Online Store", true);

        Panel p = new Panel();
		
		info = new Label("This will remove the category. Are you sure?");
        p.add(info);
        add("Center", p);

        p = new Panel();
        p.add(new Button("Yes"));
        p.add(new Button("No"));

        add("South", p);
        pack();
    }

    public boolean action(Event evt, Object arg)
    {
        if (arg.equals("Yes")) {
            // The parent must be a store, because it is cast to that type to make the removal
            // call.
            dispose();
        ((store) getParent()).remove_current_category(true);
            return true;
        } else if (arg.equals("No")) {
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
