/*
 * Asks for a new category's name in a modal dialog owned by the store frame, prefilled from the
 * given category's name. On Ok the dialog is disposed, and then the parent, cast to
 * ResultProcessor, receives a CategoryName built from the typed text. Cancel and the window close
 * button only dispose the dialog.
 */
package unnamed;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

class NewCategoryDialog extends Dialog
{
    private TextField name;
    private TextField password;
    private Label info;
    public NewCategoryDialog(store parent, CategoryName category)
    {
        super(parent, "Online Store", true);

        Panel p = new Panel();
		
		info = new Label("Enter a name for the new category:");
        p.add(info);
        // Prefilled from category.name, so category must not be null.
        p.add(name = new TextField(category.name, 16));
        add("Center", p);

        p = new Panel();
        p.add(new Button("Ok"));
        p.add(new Button("Cancel"));

        add("South", p);
        pack();
    }

    public boolean action(Event evt, Object arg)
    {
        if (arg.equals("Ok")) {
            // The parent must implement ResultProcessor, or the cast in the next line throws
            // ClassCastException.
            dispose();
            ((ResultProcessor) getParent()).processResult(this, new CategoryName(name.getText()));
            return true;
        } else if (arg.equals("Cancel")) {
            dispose();
            return true;
        }
        // Unmatched actions go to the superclass, so they are not swallowed here.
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
