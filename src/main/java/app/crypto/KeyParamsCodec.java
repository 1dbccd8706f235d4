package app.crypto;

/**
 * Codec class for using with DerivationParams
 *
 */
public class KeyParamsCodec {

	/**
	 * Decode from string representation
	 *
	 * @param stringValue
	 *            encoded parameters as string
	 * @return true on error
	 */
	public boolean parseInto(DerivationParams params, String stringValue)  {
		// Returns true on failure and false on success.
		if ((params == null) || (stringValue == null)) {
			return true;
		}

		// String.split drops trailing empty fields, so "ab:10:" has two fields and is rejected.
		String[] vals = stringValue.split(":");
		if (vals.length != 3) {
			return true;
		}

		byte salt[] = HexCodec.fromHex(vals[0]);

		// A non-numeric count throws NumberFormatException instead of returning true.
		int rounds = Integer.parseInt(vals[1]);

		byte hash[] = HexCodec.fromHex(vals[2]);

		// Set only after every field parsed, so a throwing input leaves params unchanged.
		params.setSalt(salt);
		params.setIterations(rounds);
		params.setHash(hash);

		return false;
	}

	/**
	 * Encode to string
	 *
	 * @return string representation
	 */
	public String serialize(DerivationParams params)  {
		// A null salt or hash is written as an empty field.
		return HexCodec.toHex(params.getSalt())
				+ ":" + params.getIterations()
				+ ":" + HexCodec.toHex(params.getHash());
	}

}
