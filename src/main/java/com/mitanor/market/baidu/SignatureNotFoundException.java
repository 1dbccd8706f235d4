package com.mitanor.market.baidu;

/**
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
public class SignatureNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;
	
	/**
	 * @param msg
	 *            the reason for the exception
	 */
	public SignatureNotFoundException(String msg) {
        super(msg);
    }

}
