package app.crypto;

import net.lingala.zip4j.util.Zip4jUtil;

import java.util.Objects;

/**
 * Class for deriving a cryptographic key from password
 *
 */
public class Pbkdf2Deriver {

    public DerivationParams params;

    public MacAlgorithm mac;

    public Pbkdf2Deriver(DerivationParams params) {
        this.params = params;
    }

    public Pbkdf2Deriver(DerivationParams params, MacAlgorithm mac) {
        this.params = params;
        this.mac = mac;
    }

    /**
     * Sets domain parameters.
     *
     * @param params
     *            the parameters
     */
    public void setParams(DerivationParams params) {
        this.params = params;
    }

    /**
     * Sets the Message Authentication Code (MAC) algorithm.
     *
     * @param mac
     *            the Message Authentication Code (MAC) algorithm
     */
    public void setMac(MacAlgorithm mac) {
        this.mac = mac;
    }

    /**
     * Returns domain parameters.
     *
     * @return domain parameters
     */
    public DerivationParams getParams() {
        return this.params;
    }

    /**
     * Calculate the key.
     *
     * @param keyLength
     *            Length of the key in bytes, 0 for the MAC length
     * @return key material
     */
    public byte[] derive(char[] password,int keyLength, boolean utf8) {
        Objects.requireNonNull(password);
        // Must run before the length lookup below, because initMac creates mac when it is still
        // null.
        this.initMac(Zip4jUtil.convertCharArrayToByteArray(password,utf8));
        if (keyLength == 0) {
            // A keyLength of 0 yields exactly one MAC-sized block.
            keyLength = this.mac.getMacLength2();
        }
        byte[] key = this.pbkdf2(this.mac, this.params.getSalt(),
                this.params.getIterations(), keyLength);
        // Write the derived key back to a byte array which we return to the
        // caller
        return key;
    }

    /**
     * Initialize the Message Authentication Code (MAC) algorithm.
     *
     * @param password
     *            password
     */
    public final void initMac(byte[] password){
        byte[] passwd=password;
        // Created only once; later setParams calls do not replace an existing mac.
        if (this.mac == null) {
            // The MAC algorithm name is taken from the parameters
            this.mac = new HmacDigest(this.params.getPassword());
        }
        this.mac.init(passwd);
    }



    /**
     * XOR the second byte array into the first one.
     *
     * @param acc
     *            The accumulated result, which starts as an array of zeros
     * @param w
     *            Array produced by the hmac
     */
    public final void xorInto(byte[] acc, byte[] w) {
        // Only acc.length bytes are used, so w must be at least as long as acc.
        for (int i = 0; i < acc.length; i++) {
            acc[i] ^= w[i];
        }
    }

    /**
     * Convert integer to string of 4 bytes in big-endian order.
     *
     * @param i
     *            The integer that must be converted
     * @param wd8
     *            the number in bytes big-endian
     */
    public void writeInt(byte wd8[], int o, int i) {
        // The cast keeps the low 8 bits, which matches a shift for the positive block numbers used
        // here. Example: 258 becomes 00 00 01 02.
        wd8[o] = (byte) (i / 16777216);
        wd8[o + 1] = (byte) (i / 65536);
        wd8[o + 2] = (byte) (i / 256);
        wd8[o + 3] = (byte) (i);
    }

    /**
     * Calculate the 'F' value of PBKDF2. This
     * function does the actual work.<br/>
     * The Mac needs to be initialized with the password before this function
     * can be called.
     *
     * @param mac
     *            The Mac algorithm to use.
     * @param s
     *            The salt
     * @param c
     *            The iterations
     * @param i
     *            The block number
     * @param res
     *            byte array where to put the computed value for F at offset ri.
     */
    public final void computeBlock(byte[] res, int ri, MacAlgorithm mac, byte[] s,
                              int c, int i) {
        int mLen = mac.getMacLength2();

        byte[] W = new byte[mLen]; // O(macLen)

        byte[] uArr = new byte[s.length + 4]; // O(saltLen)

        System.arraycopy(s, 0, uArr, 0, s.length);
        // Salt followed by the 4-byte big-endian block number, which starts at 1.
        this.writeInt(uArr, s.length, i);

        int rounds = c;

        // Each doFinal leaves the MAC keyed and empty, so every U is the HMAC of the previous U,
        // and W holds their XOR.
        for (int m = 0; m < rounds; m++) {
            uArr = mac.doFinal(uArr);
            this.xorInto(W, uArr);
        }

        System.arraycopy(W, 0, res, ri, mLen);
    }

    /**
     * PBKDF2 algorithm.
     *
     * @param mac
     *            The Mac algorithm to use
     * @param S
     *            Salt
     * @param c
     *            Iterations
     * @param dkLen
     *            Length of the key
     * @return dk The PBKDF2-ified password
     */
    public final byte[] pbkdf2(MacAlgorithm mac, byte[] S, int c, int dkLen) {
        // A null salt is treated as empty, so the first U hashes only the block number.
        if(S==null){
            S=new byte[]{};
        }
        final int mLen = mac.getMacLength2();

        // Example with mLen 32: dkLen 20 gives l 1 and r 20, so the result is cut to 20 bytes.
        // dkLen 64 gives l 2 and r 32.
        int l = this.blockCount(dkLen, mLen);
        int r = dkLen - (l - 1) * mLen;

        byte[] res = new byte[l * mLen]; // O(dkLen)

        int ri = 0;
        for (int i = 1; i <= l; i++) {
            this.computeBlock(res, ri, mac, S, c, i);
            ri += mLen;
        }

        // When r equals mLen the block-aligned array already has dkLen bytes and is returned as
        // is.
        if (r < mLen) {
            byte[] res2 = new byte[dkLen];
            System.arraycopy(res, 0, res2, 0, dkLen);
            return res2;
        } else {
            return res;
        }
    }

    /**
     * Ceiling division: dkLen 33 with mLen 32 gives 2 blocks.
     */
    public final int blockCount(int dkLen, int mLen) {
        int result = dkLen / mLen;
        if ((dkLen % mLen) > 0) {
            result++;
        }
        return result;
    }
}
