/*
 * Opens a frame that loads an image from a file path and draws it at the top-left corner. It then
 * resizes the frame to the image once the image's size is known. Layout is absolute, and the frame
 * is its own image observer, so loading progress drives the repaint and resize.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;

class Enlargement extends Frame {

    private Image image;

    public boolean handleEvent(Event evt) {
        if (evt.id == Event.WINDOW_DESTROY) {
            dispose();
            return true;
        }
        return super.handleEvent(evt);
    }
	public Enlargement(String picture) {
	    setTitle("Enlargement");
	    image = Toolkit.getDefaultToolkit().getImage(picture);
		
		setLayout(null);
		
	    setSize(430,270);

	}
    
	public void paint(Graphics g) {

	    Dimension d = size();
	    Insets ins = insets();
	    int client_width = d.width - ins.right - ins.left;
	    int client_height = d.height - ins.bottom - ins.top;
	    int image_width = image.getWidth(this);
		int image_height = image.getHeight(this);
		
		
	    g.drawImage(image, 0, 0, this);
		// getWidth returns -1 until the width is known, so paint only resizes the frame once the
		// image is wider than 200.
		if(image_width > 200)
	    	resize(image_width, image_height);
	}
    
	public boolean imageUpdate(Image img, int infoflags,
							int x, int y, int width, int height) {
	    // Once all the bits have arrived, the frame repaints and takes the image's full size.
	    // Returning false stops further updates.
	    if ((infoflags & ImageObserver.ALLBITS) != 0) {
			repaint();
			resize(image.getWidth(null), image.getHeight(null));
			return false;
	    }
	    return true;
	}

}
