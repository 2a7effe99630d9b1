package unnamed;

import java.awt.Canvas;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.net.MalformedURLException;
import java.net.URL;

class picture extends Canvas {
    
    public int iwidth = 0;
    public int iheight = 0;
    public int xx = 0;
    public int yy = 0;
    public Image image;
    public String addr_str = "";
    public String addr_str2 = "";
    public String picture_protocol = "";

    public picture() {
		setFont(Font.PLAIN);
    }

    /** Sets the font style, using Helvetica at 12 points. */
	public void setFont(int type) {
		String family = "Helvetica";
		setFont(new Font(family, type, 12));
		repaint();
	}

	public void draw_picture(String addr, String addr2, String protocol) {
		addr_str = addr;
		addr_str2 = addr2;
		picture_protocol = protocol;
		
		repaint();
	}

    /** Draws the store's cover picture and the frame around the picture area. **/
	public void paint(Graphics g) {
		if(!addr_str.equals(""))
		{
			if(picture_protocol.equals("FILE"))
	    		store.cover = Toolkit.getDefaultToolkit().getImage(addr_str);
		else
	    	store.cover = Toolkit.getDefaultToolkit().getImage(url());
			// Default box size, overridden by the size fields when they hold numbers
			int xx = 300, yy = 200;
			try
			{

				// Box width is half the x field minus 10, so 620 gives 300. If y fails to parse,
				// the parsed x is kept with the default y.
				xx = Integer.parseInt(store.x_popup_box.getText()) / 2 - 10;
				yy = Integer.parseInt(store.y_list_box.getText());
			}
			catch(Exception e)
			{
			}
			
			// getWidth is -1 until the dimensions load. Scaling runs only then, and only when both
			// addresses match.
			if ( store.cover.getWidth(null) != -1)
				if (addr_str.equals(addr_str2) && (!addr_str.equals("")) ) 
			{
				this.iwidth = store.cover.getWidth(null);
				float h = store.cover.getHeight(null);
				float w = store.cover.getWidth(null);
				
				float ratio = h/w;
				
				
				this.iheight = store.cover.getHeight(null);
					
				// Shrink to fit the box while keeping the aspect ratio
				if(iheight >= yy)
				{
					
					// For example, a 400x300 image in a 300x200 box has a ratio of 0.75. Its
					// height clamps to 200 and its width to 267.
					w = yy / ratio;
					this.iwidth = Math.round(w);
					this.iheight = yy;

					}
					if(iwidth >= xx)
					{
						h = xx * ratio;
						this.iheight = Math.round(h);
						this.iwidth = xx;
					}
			}
			
			if (iwidth > 0)
				g.drawImage(store.cover, 0, 0, iwidth, iheight, this);
			else
				g.drawImage(store.cover, 0, 0, this);
		}
		// A picture is drawn at its fitted size once that is known, else at natural size, and
		// iwidth is cleared after every paint.
		this.iwidth = 0;
		
		try
		{
			g.drawRect(0, 0, Integer.parseInt(store.x_popup_box.getText()) / 2 - 10, Integer.parseInt(store.y_list_box.getText())); 
		}
		catch(Exception e)
		{
		}
	}
    
	public boolean imageUpdate(Image img, int infoflags,
							int x, int y, int width, int height) {
	    if ((infoflags & ImageObserver.ALLBITS) != 0) {
			repaint();
			return false;
	    }
	    return true;
	}

	/**
	 * Returns null when addr_str is not a well-formed URL.
	 */
	public URL url() {
		try {
			return new URL(addr_str);
		} catch (MalformedURLException e) {
			return (null);
		}	
		
	}

}
