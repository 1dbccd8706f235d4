package app.crypto;

/**
 * The class with controlling parameters of the PBKDF2 algorithm
 *
 */
public class DerivationParams {

	/**
	 * Pbkdf2Deriver.initMac passes this value to HmacDigest as the MAC algorithm name.
	 */
	public String password;

	/**
	 * Charset name
	 */
	public String charset;

	/**
	 * Salt (KDF controlling parameter)
	 */
	public byte[] salt;

	/**
	 * Iterations (KDF controlling parameter)
	 */
	public int iterations;

	/**
	 * Stored hash value
	 */
	public byte[] hash;

	/**
	 * Default constructor of the class
	 */
	public DerivationParams() {

		// Defaults are charset UTF-8 and 1000 iterations. The password, salt and hash fields start
		// as null.
		this.password = null;
		this.charset = "UTF-8";
		this.salt = null;
		this.iterations = 1000;
		this.hash = null;
	}

	/**
	 *
	 * @return current charset
	 */
	public String getCharset() {
		return charset;
	}

	/**
	 * Returns the stored hash value.
	 *
	 * @return hash value
	 */
	public byte[] getHash() {
		// Returns the stored array itself, so changes made by the caller affect these parameters.
		return this.hash;
	}

	/**
	 * Returns the salt for key derivation function.
	 *
	 * @return salt
	 */
	public byte[] getSalt() {
		return salt;
	}

	/**
	 *
	 * @return current password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * Returns the number of iterations.
	 *
	 * @return number of iterations
	 */
	public int getIterations() {
		return iterations;
	}

	/**
	 *
	 * @param charset
	 */
	public void setCharset(String charset) {
		this.charset = charset;
	}

	/**
	 * Sets the number of iterations.
	 *
	 * @param iterations
	 */
	public void setIterations(int iterations) {
		// No range check; a value of 0 or below makes computeBlock produce an all-zero block.
		this.iterations = iterations;
	}

	/**
	 * Sets the password value.
	 *
	 * @param password
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Sets the stored hash value.
	 *
	 * @param hash
	 */
	public void setHash(byte[] hash) {
		this.hash = hash;
	}

	/**
	 * Sets the salt for key derivation function.
	 *
	 * @param salt
	 */
	public void setSalt(byte[] salt) {
		this.salt = salt;
	}

	/**
	 * longKey is stored as the hash returned by getHash.
	 */
	public DerivationParams(String password, String charset, byte[] salt,
			int iterations, byte[] longKey) {

		this.password = password;
		this.charset = charset;
		this.salt = salt;

		this.iterations = iterations;

		this.hash = longKey;
	}

	public DerivationParams(String password, String charset, byte[] salt,
                            int iterations) {
		// Leaves hash null, which KeyParamsCodec.serialize writes as an empty field.
		this(password, charset, salt, iterations, null);
	}

}
