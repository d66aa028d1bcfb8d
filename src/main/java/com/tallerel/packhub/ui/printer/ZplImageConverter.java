/*
 * Turns an image into a ZPL label that downloads it as a one-bit graphic and prints it at the
 * top-left. Each row is packed eight pixels per byte, with the first pixel in the top bit and dark
 * pixels as 1, and is then hex-encoded.
 */
package com.tallerel.packhub.ui.printer;

import java.awt.image.BufferedImage;

public class ZplImageConverter {
    private static final int DEFAULT_OFFSET_X = 12;
    private static final int DEFAULT_OFFSET_Y = 12;

    public static String convertImageToZpl(BufferedImage image, int dpi) {
        // Rounds up: a 203-pixel row takes (203 + 7) / 8 = 26 bytes, the last holding 3 real
        // pixels and 5 white padding bits.
        int widthBytes = (image.getWidth() + 7) / 8;
        StringBuilder hexData = new StringBuilder();

        for (int y = 0; y < image.getHeight(); y++) {
            for (int xByte = 0; xByte < widthBytes; xByte++) {
                int byteVal = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = xByte * 8 + bit;
                    byteVal <<= 1;
                    if (x < image.getWidth()) {
                        int rgb = image.getRGB(x, y);
                        // Alpha is ignored; pure red gives 255 * 0.3 = 76, below 128, so it prints
                        // black.
                        int gray = (int) (((rgb >> 16) & 0xFF) * 0.3 +
                                ((rgb >> 8) & 0xFF) * 0.59 +
                                (rgb & 0xFF) * 0.11);
                        if (gray < 128) byteVal |= 1; // black pixel
                    }
                }
                hexData.append(String.format("%02X", byteVal));
            }
            hexData.append("\n");
        }

        int totalBytes = widthBytes * image.getHeight();
        return "^XA\n^PW" + image.getWidth() + "\n^LH0,0\n^FO0,0\n"
                + "~DGR:IMG.GRF," + totalBytes + "," + widthBytes + "," + hexData
                + "^XGIMG.GRF,1,1^FS\n^XZ";
    }
}
