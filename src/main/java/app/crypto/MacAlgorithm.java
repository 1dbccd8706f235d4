package app.crypto;

/**
 * Pbkdf2Deriver chains doFinal calls. Each call must return a full MAC and leave the key in place
 * for the next.
 */
public interface MacAlgorithm {

	/**
	 * Initialize the algorithm.
	 *
	 * @param password
	 *            password
	 */
	void init(byte[] password);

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
	byte[] doFinal(byte[] input);

	/**
	 * Returns the length of the hash used by this algorithm, in bytes.
	 *
	 * @return the length of the hash
	 */
	int getMacLength2();

}
