/*
 * Compresses palette-index pixels into GIF LZW image data. encode writes the initial code size
 * byte, sets the pixel cursor, calls compress with one extra bit and ends with a zero-length
 * block. compress looks up prefix-plus-pixel strings in an open-addressed hash table and emits
 * codes through output. output packs the variable-width codes low bits first into a byte buffer,
 * which appendToBlock and flushBlock write as length-prefixed sub-blocks.
 */
package com.mitanor.market.utils;

import java.io.IOException;
import java.io.OutputStream;

// LZW compressor for GIF image data
public class LZWEncoder {
    public static final int EOF = -1;
    public static final int BITS = 12;
    public static final int HSIZE = 5003;
    public int pixAvail;
    public int initBits;
    public int maxCode;
    public int nBits;
    public int eofCode;
    public int clearCode;
    public int curPixel;
    public int accumCount;
    public int maxBits = 12;
    public int maxMaxCode = 4096;
    /**
     * htab holds the combined key of each entry, with -1 marking an empty slot, and codetab holds
     * the code at the same index.
     */
    public int[] htab = new int[5003];
    public int[] codetab = new int[5003];
    public int hsize = 5003;
    public int freeEnt = 0;
    public boolean hasClear = false;
    public int curAccum = 0;
    public int curBits = 0;
    public int[] masks = {0, 1, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767, 65535};
    public byte[] accum = new byte[256];
    public int imgWidth;
    public int imgHeight;
    public byte[] pixels;
    public int initCodeSize;

    public LZWEncoder(int width, int height, byte[] pixels, int color_depth) {
        this.imgWidth = width;
        this.imgHeight = height;
        this.pixels = pixels;
        this.initCodeSize = Math.max(2, color_depth);
    }

    /**
     * Emits a clear code and empties the table, and hasClear makes output drop back to the initial
     * width after the clear code is written.
     */
    public void encodeStream(OutputStream outputStream) throws IOException {
        clearHash(this.hsize);
        this.freeEnt = this.clearCode + 2;
        this.hasClear = true;
        output(this.clearCode, outputStream);
    }

    public void appendToBlock(byte b, OutputStream outputStream) throws IOException {
        byte[] bArr = this.accum;
        int i = this.accumCount;
        this.accumCount = i + 1;
        bArr[i] = b;
        // Flushes at 254 bytes, which keeps each sub-block under the one-byte length limit of 255.
        if (this.accumCount >= 254) {
            flushBlock(outputStream);
        }
    }

    public void compress(int init_bits, OutputStream outputStream) throws IOException {
        this.initBits = init_bits;
        this.hasClear = false;
        this.nBits = this.initBits;
        this.maxCode = getMaxCode(this.nBits);
        // Example: depth 8 gives init_bits 9, so clearCode is 256, eofCode 257, the first free
        // code 258 and maxCode 511.
        this.clearCode = 1 << (init_bits - 1);
        this.eofCode = this.clearCode + 1;
        this.freeEnt = this.clearCode + 2;
        this.accumCount = 0;
        int ent = readPixel();
        int hshift = 0;
        // Counts doublings of hsize up to 65536. For 5003 that is 4, so hshift becomes 4 and the
        // pixel is shifted left by 4 before the xor with the prefix.
        for (int fcode = this.hsize; fcode < 65536; fcode *= 2) {
            hshift++;
        }
        hshift = 8 - hshift;
        int hsizeReg = this.hsize;
        clearHash(hsizeReg);
        output(this.clearCode, outputStream);
        outer:
        while (true) {
            int c = readPixel();
            if (c != -1) {
                // The key joins pixel and prefix code, and because prefix codes stay below 4096
                // each pair gives a distinct key.
                int fcode = (c << this.maxBits) + ent;
                int index = (c << hshift) ^ ent;
                if (this.htab[index] == fcode) {
                    ent = this.codetab[index];
                } else {
                    if (this.htab[index] >= 0) {
                        // secondary probe
                        int disp = hsizeReg - index;
                        if (index == 0) {
                            disp = 1;
                        }
                        do {
                            index -= disp;
                            if (index < 0) {
                                index += hsizeReg;
                            }
                            if (this.htab[index] == fcode) {
                                ent = this.codetab[index];
                                continue outer;
                            }
                        } while (this.htab[index] >= 0);
                    }
                    output(ent, outputStream);
                    ent = c;
                    int code = this.freeEnt;
                    // Once 4096 codes are used, the table is cleared instead of growing.
                    if (code < this.maxMaxCode) {
                        int[] iArr = this.codetab;
                        this.freeEnt = code + 1;
                        iArr[index] = code;
                        this.htab[index] = fcode;
                    } else {
                        encodeStream(outputStream);
                    }
                }
            } else {
                output(ent, outputStream);
                output(this.eofCode, outputStream);
                return;
            }
        }
    }

    public void clearHash(int hsize) {
        for (int i = 0; i < hsize; i++) {
            this.htab[i] = -1;
        }
    }

    public final int readPixel() {
        if (this.pixAvail == 0) {
            return -1;
        }
        this.pixAvail--;
        byte[] bArr = this.pixels;
        int i = this.curPixel;
        this.curPixel = i + 1;
        return bArr[i] & 255;
    }

    public void output(int code, OutputStream outputStream) throws IOException {
        // Keeps only the curBits bits not yet written and then places the new code above them.
        // Example: 3 leftover bits plus a 9-bit code make 12, so one byte is written and 4 bits
        // remain.
        this.curAccum &= this.masks[this.curBits];
        if (this.curBits > 0) {
            this.curAccum = (code << this.curBits) | this.curAccum;
        } else {
            this.curAccum = code;
        }
        this.curBits += this.nBits;
        while (this.curBits >= 8) {
            appendToBlock((byte) (this.curAccum & 255), outputStream);
            this.curAccum >>= 8;
            this.curBits -= 8;
        }
        // The width changes only after the code is written. At 12 bits maxCode becomes 4096, which
        // freeEnt never exceeds, so the width stops there.
        if (this.freeEnt > this.maxCode || this.hasClear) {
            if (this.hasClear) {
                this.nBits = this.initBits;
                this.maxCode = getMaxCode(this.nBits);
                this.hasClear = false;
            } else {
                this.nBits++;
                if (this.nBits == this.maxBits) {
                    this.maxCode = this.maxMaxCode;
                } else {
                    this.maxCode = getMaxCode(this.nBits);
                }
            }
        }
        // The end code also flushes leftover bits as a final partial byte and writes the last
        // sub-block.
        if (code == this.eofCode) {
            while (this.curBits > 0) {
                appendToBlock((byte) (this.curAccum & 255), outputStream);
                this.curAccum >>= 8;
                this.curBits -= 8;
            }
            flushBlock(outputStream);
        }
    }

    public void flushBlock(OutputStream outputStream) throws IOException {
        if (this.accumCount > 0) {
            outputStream.write(this.accumCount);
            outputStream.write(this.accum, 0, this.accumCount);
            this.accumCount = 0;
        }
    }

    public final int getMaxCode(int n_bits) {
        return (1 << n_bits) - 1;
    }

    public void encode(OutputStream outputStream) throws IOException {
        outputStream.write(this.initCodeSize);
        this.pixAvail = this.imgWidth * this.imgHeight;
        this.curPixel = 0;
        compress(this.initCodeSize + 1, outputStream);
        outputStream.write(0);
    }
}
