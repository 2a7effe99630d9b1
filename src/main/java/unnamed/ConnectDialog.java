package unnamed;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

/**
 * Modal prompt for a new category name.
 */
class ConnectDialog extends Dialog
{
    private TextField username;
    private TextField password;
    private Label info;
    public ConnectDialog(store parent, ConnectInfo connectInfo)
    {
        super(parent, "Online Store", true);

        Panel p = new Panel();
		
		info = new Label("Enter a name for the new category:");
        p.add(info);
        // Prefilled from connectInfo.username, so connectInfo must not be null.
        p.add(username = new TextField(connectInfo.username, 16));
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
            // The dialog closes before the parent's processResult runs. The parent must implement
            // ResultProcessor or the cast throws ClassCastException.
            dispose();
            ((ResultProcessor) getParent()).processResult(this, new ConnectInfo(username.getText(), "test"));
            return true;
        } else if (arg.equals("Cancel")) {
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
