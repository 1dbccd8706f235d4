package app.crypto;

import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC implementation backed by javax.crypto.Mac.
 *
 */
public class HmacDigest implements MacAlgorithm {

	/**
	 * Input is staged here and fed to mac only when flushed.
	 */
	public ByteArrayOutputStream buffer;

	public int macLength;

	public Mac mac;

	public String algorithm;

	public HmacDigest(String algorithm) {
		this.algorithm = algorithm;
		buffer = new ByteArrayOutputStream(MAX_BUFFER_SIZE);
		try {
			// A missing algorithm surfaces as an unchecked RuntimeException from the constructor.
			this.mac = Mac.getInstance(algorithm);
			this.macLength = mac.getMacLength();
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void init(byte[] password) {
		try {
			this.mac.init(new SecretKeySpec(password, algorithm));
		} catch (InvalidKeyException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Updates the digest using the specified array of bytes.
	 *
	 * @param input
	 *            the array of bytes
	 * @throws IllegalStateException
	 *             if an internal error occurs
	 */
	public void update(byte[] input) {
		update(input, 0, input.length);
	}

	/**
	 * Updates the digest using the specified array of bytes, starting at the
	 * specified offset.
	 *
	 * @param input
	 *            the array of bytes
	 * @param offset
	 *            the offset to start from in the array of bytes
	 * @param len
	 *            the number of bytes to use, starting at offset
	 * @throws IllegalStateException
	 *             if an internal error occurs
	 */
	public void update(byte[] input, int offset, int len) {
		try {
			// A single input longer than MAX_BUFFER_SIZE is still buffered whole; the stream grows
			// past its initial capacity.
			if (buffer.size() + len > MAX_BUFFER_SIZE) {
				flushBuffered(0);
			}
			buffer.write(input, offset, len);
		} catch (IllegalStateException e) {
			throw new RuntimeException(e);
		}
	}

	private static final int MAX_BUFFER_SIZE = 4096;
	private static final int BUFFERED_UPDATE_SIZE = 16;

	/**
	 * Performs a final update on the buffer being processed. The buffer is
	 * reset for another use.
	 *
	 * @return the array of bytes for the resulting hash value.
	 * @exception IllegalStateException
	 *                if the digest is not initialized.
	 */
	public byte[] finish() {
		return doFinalTrimmed(0);
	}

	/**
	 * Feeds the buffer in 16-byte chunks and drops the last trimSize bytes. Example: 37 bytes with
	 * trim 0 go in as 16, 16 and 5. 40 bytes with trim 8 go in as 16 and 16.
	 */
	public final void flushBuffered(int trimSize) {
		byte[] bb = buffer.toByteArray();
		int to = bb.length - trimSize;
		for (int i = 0; i < to; i += BUFFERED_UPDATE_SIZE) {
			mac.update(bb, i, (i + BUFFERED_UPDATE_SIZE <= to ? BUFFERED_UPDATE_SIZE
					: to - i));
		}
		buffer.reset();
	}

	public byte[] doFinalTrimmed(int trimSize) {
		if (buffer.size() > 0) {
			flushBuffered(trimSize);
		}
		// Mac.doFinal resets the Mac to its keyed state, ready for the next message.
		return mac.doFinal();
	}

	/**
	 * Performs a final update on the buffer being processed. The buffer is
	 * reset for another use.
	 *
	 * @param input
	 *            the final input bytes
	 * @return the array of bytes for the resulting hash value.
	 * @exception IllegalStateException
	 *                if the digest is not initialized.
	 */
	@Override
	public byte[] doFinal(byte[] input) {
		if (buffer.size() > 0) {
			// Buffered bytes are processed before input, so they precede it in the MAC.
			flushBuffered(0);
		}
		return mac.doFinal(input);
	}

	@Override
	public int getMacLength2() {
		return this.macLength;
	}
}
