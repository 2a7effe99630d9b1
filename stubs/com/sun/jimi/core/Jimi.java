/*
 * Stand-in for the Jimi image library, which no registry serves: only the member the store calls.
 * putImage draws the image into a BufferedImage and writes it with javax.imageio.
 */
package com.sun.jimi.core;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

public class Jimi
{
    /** Encodes the image at path, in the format the MIME type names (image/jpeg, image/png ...). */
    public static void putImage(String mimeType, Image image, String path) throws IOException
    {
        BufferedImage buffer = new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_RGB);
        buffer.getGraphics().drawImage(image, 0, 0, null);
        if (!ImageIO.write(buffer, mimeType.substring(mimeType.indexOf('/') + 1), new File(path)))
            throw new IOException("no writer for " + mimeType);
    }
}
