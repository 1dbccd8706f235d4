package com.mitanor.market.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a GIF89a stream frame by frame: start(), then addFrame() for each frame, then finish().
 * Settings such as size, delay, repeat and transparency survive finish() and carry over to the
 * next start().
 */
public class GifEncoder {
    public int width; // image size
    public int height;
    public int startX = 0;
    public int startY = 0;
    public int transparent = -1; // transparent color if given
    public int transIndex; // transparent index in color table
    public int repeat = -1; // no repeat
    public int delay = 0; // frame delay (hundredths)
    public boolean started = false; // ready to output frames
    public OutputStream out;
    public Bitmap image; // current frame
    public byte[] rgbPixels; // BGR byte array from frame
    public byte[] indexedPixels; // converted frame indexed to palette
    public int colorDepth; // number of bit planes
    public byte[] colorTable; // RGB palette
    public boolean[] usedEntry = new boolean[256]; // active palette entries
    public int paletteDepth = 7; // color table size (bits-1)
    public int disposalCode = -1;
    public boolean closeStreamOnFinish = false;
    public boolean firstFrame = true;
    public boolean sizeSet = false;
    public int quality = 10;

    /**
     * Writes string to output stream
     */
    public void writeString(String s) throws IOException {
        for (int i = 0; i < s.length(); i++) {
            out.write((byte) s.charAt(i));
        }
    }

    public void writePixels() throws IOException {
        // encode and write pixel data
        LZWEncoder encoder = new LZWEncoder(width, height, indexedPixels,
                colorDepth);
        encoder.encode(out);
    }

    /**
     * Returns index of palette color closest to c
     */
    public int findClosest(int c) {
        if (colorTable == null)
            return -1;

        // Takes the colour as RGB from bits 16-23, 8-15 and 0-7. This must match the RGB byte
        // order colorTable has after analyzePixels.
        int r = (c >> 16) & 0xFF;
        int g = (c >> 8) & 0xFF;
        int b = (c >> 0) & 0xFF;
        int minPos = 0;
        // This is larger than any squared distance, which is at most 3 * 255 * 255 = 195075. If no
        // entry is marked used, the method returns 0.
        int dmin = 256 * 256 * 256;
        int len = colorTable.length;

        for (int i = 0; i < len; ) {
            int dr = r - (colorTable[i++] & 0xff);
            int dg = g - (colorTable[i++] & 0xff);
            int db = b - (colorTable[i] & 0xff);
            int d = dr * dr + dg * dg + db * db;
            // Here i points at the blue byte of the triple (3k + 2), so i / 3 gives palette entry
            // k.
            int index = i / 3;
            if (usedEntry[index] && (d < dmin)) {
                dmin = d;
                minPos = index;
            }
            i++;
        }

        return minPos;
    }

    public boolean addFrame(Bitmap im) {
        // Returns false until start() has succeeded.
        if ((im == null) || !started) {
            return false;
        }
        boolean ok = true;
        try {
            // Only the first frame sets the size. Later frames of another size are redrawn to it
            // in getImagePixels.
            if (!sizeSet) {
                // use first frame's size
                setSize(im.getWidth(), im.getHeight());
            }
            image = im;
            // convert to correct format if necessary
            getImagePixels();
            // build color table & map pixels
            analyzePixels();
            // GIF order: screen descriptor and global table once, then for each frame the graphic
            // control, the image descriptor and its local table, then the pixels.
            if (firstFrame) {
                writeLogicalScreen();
                writeColorTable();
                if (repeat >= 0) {
                    // use NS app extension to indicate reps
                    writeNetscapeExt();
                }
            }
            writeGraphicControl();
            writeImageDesc();
            if (!firstFrame) {
                writeColorTable();
            }
            writePixels();
            firstFrame = false;
        } catch (IOException e) {
            ok = false;
        }
        return ok;
    }

    public void setQuality(int quality) {
        // Values below 1 are clamped to 1.
        if (quality < 1)
            quality = 1;
        this.quality = quality;
    }

    public void analyzePixels() {
        int len = rgbPixels.length;
        int nPix = len / 3;
        indexedPixels = new byte[nPix];
        ColorQuantizer nq = new ColorQuantizer(rgbPixels, len, quality);
        // initialize quantizer
        colorTable = nq.quantize(); // create reduced palette
        // convert map from BGR to RGB
        for (int i = 0; i < colorTable.length; i += 3) {
            byte temp = colorTable[i];
            colorTable[i] = colorTable[i + 2];
            colorTable[i + 2] = temp;
            usedEntry[i / 3] = false;
        }
        // map image pixels to new palette
        int k = 0;
        for (int i = 0; i < nPix; i++) {
            // rgbPixels holds blue, green, red per pixel, and the bytes are passed in that stored
            // order.
            int index = nq.findNearest(rgbPixels[k++] & 0xff,
                    rgbPixels[k++] & 0xff, rgbPixels[k++] & 0xff);
            usedEntry[index] = true;
            indexedPixels[i] = (byte) index;
        }
        rgbPixels = null;
        // 8 bits and paletteDepth 7 give a 2^(7+1) = 256-entry table, matching the 768-byte
        // padding in writeColorTable.
        colorDepth = 8;
        paletteDepth = 7;

        // This runs after the swap to RGB and after usedEntry is filled, because findClosest
        // relies on both.
        if (transparent != -1) {
            transIndex = findClosest(transparent);
        }
    }

    public void setTransparent(int color) {
        transparent = color;
    }

    public int[] getBitmapPixels(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }

    public boolean finish() {
        if (!started) return false;
        boolean ok = true;
        started = false;
        try {
            // The trailer byte ends the stream. The stream is closed only when closeStreamOnFinish
            // is set, which start() clears.
            out.write(0x3b); // gif trailer
            out.flush();
            if (closeStreamOnFinish) {
                out.close();
            }
        } catch (IOException e) {
            ok = false;
        }

        // reset for subsequent use
        transIndex = 0;
        out = null;
        image = null;
        rgbPixels = null;
        indexedPixels = null;
        colorTable = null;
        closeStreamOnFinish = false;
        firstFrame = true;

        return ok;
    }

    public void setDisposal(int code) {
        if (code >= 0) {
            disposalCode = code;
        }
    }

    public boolean start(OutputStream os) {
        if (os == null) return false;
        boolean ok = true;
        closeStreamOnFinish = false;
        out = os;
        try {
            writeString("GIF89a"); // header
        } catch (IOException e) {
            ok = false;
        }
        // started is true only if the header was written.
        return started = ok;
    }

    public void writeGraphicControl() throws IOException {
        out.write(0x21); // extension introducer
        out.write(0xf9); // GCE label
        out.write(4); // data block size
        int transp, disp;
        if (transparent == -1) {
            transp = 0;
            disp = 0; // dispose = no action
        } else {
            transp = 1;
            // Disposal 2 clears the frame area, so transparent pixels do not show the previous
            // frame.
            disp = 2; // force clear if using transparent color
        }
        if (disposalCode >= 0) {
            // Masked to 3 bits so it cannot spill into the other packed fields.
            disp = disposalCode & 7; // user override
        }
        disp <<= 2;

        // packed fields
        out.write(0 | // 1:3 reserved
                disp | // 4:6 disposal
                0 | // 7 user input - 0 = none
                transp); // 8 transparency flag

        writeShort(delay); // delay x 1/100 sec
        // This byte is written even when the transparency flag is 0.
        out.write(transIndex); // transparent color index
        out.write(0); // block terminator
    }

    /**
     * Sets the number of times the set of GIF frames should be played. Must be
     * invoked before the first image is added.
     */
    public void setRepeat(int iter) {
        // Negative counts are ignored. While repeat stays -1, no loop extension is written. In the
        // Netscape extension, 0 means loop forever.
        if (iter >= 0) {
            repeat = iter;
        }
    }

    public void setFrameRate(float fps) {
        if (fps != 0) {
            // 100 / fps in hundredths, truncated. For example, 15 fps gives 6.
            delay = (int) (100 / fps);
        }
    }

    public void writeNetscapeExt() throws IOException {
        out.write(0x21); // extension introducer
        out.write(0xff); // app extension label
        out.write(11); // block size
        writeString("NETSCAPE2.0"); // app id + auth code
        out.write(3); // sub-block size
        out.write(1); // loop sub-block id
        writeShort(repeat); // loop count
        out.write(0); // block terminator
    }

    public void writeColorTable() throws IOException {
        out.write(colorTable, 0, colorTable.length);
        // pad to 256 colors
        int n = (3 * 256) - colorTable.length;
        for (int i = 0; i < n; i++)
            out.write(0);
    }

    public void setDelay(int ms) {
        // For example, 125 ms gives 12 hundredths, because the remainder is dropped.
        delay = ms / 10;
    }

    public void setSize(int w, int h) {
        width = w;
        height = h;
        // Values below 1 fall back to 320 x 240.
        if (width < 1) width = 320;
        if (height < 1) height = 240;
        sizeSet = true;
    }


    public void writeLogicalScreen() throws IOException {
        // logical screen size
        writeShort(width);
        writeShort(height);
        // packed fields
        out.write(0x80 | // 1 : global color table flag = 1 (gct used)
                0x70 | // 2-4 : color resolution = 7
                0x00 | // 5 : gct sort flag = 0
                paletteDepth); // 6-8 : gct size
        out.write(0); // background color index
        out.write(0); // pixel aspect ratio - assume 1:1
    }

    public void writeImageDesc() throws IOException {
        out.write(0x2c); // image separator
        writeShort(startX); // image position x,y
        writeShort(startY);
        writeShort(width); // image size
        writeShort(height);
        // packed fields
        if (firstFrame) {
            // no LCT - GCT is used for first (or only) frame
            out.write(0);
        } else {
            // specify normal LCT
            out.write(0x80 | // 1 local color table 1=yes
                    0 | // 2 interlace - 0=no
                    0 | // 3 sorted - 0=no
                    0 | // 4-5 reserved
                    paletteDepth); // 6-8 local color table size
        }
    }

    public void getImagePixels() {
        int w = image.getWidth();
        int h = image.getHeight();

        // The frame is drawn at the origin onto an RGB_565 bitmap of the set size. It is cropped
        // or padded, not scaled.
        if ((w != width) || (h != height)) {
            // create new image with right size/format
            Bitmap temp = Bitmap.createBitmap(width, height,
                    Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(temp);
            canvas.drawBitmap(image, 0, 0, new Paint());
            image = temp;
        }
        int[] pixels = getBitmapPixels(image);
        rgbPixels = new byte[pixels.length * 3];
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            // Stored low byte first, so each triple is blue, green, red.
            rgbPixels[i * 3 + 0] = (byte) ((pixel >> 0) & 0xFF);
            rgbPixels[i * 3 + 1] = (byte) ((pixel >> 8) & 0xFF);
            rgbPixels[i * 3 + 2] = (byte) ((pixel >> 16) & 0xFF);
        }
    }

    public void setPosition(int x, int y) {
        startX = x;
        startY = y;
    }

    public void writeShort(int value) throws IOException {
        // Little-endian, as GIF requires. For example, 320 is written as 0x40, 0x01.
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }
}
