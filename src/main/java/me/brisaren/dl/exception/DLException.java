/*
 * Checked exception that pairs a message with an Error kind held in a public field.
 */
package me.brisaren.dl.exception;

import me.brisaren.dl.common.DlListener;

public class DLException extends Exception {

    public DlListener.Error error;

    public DLException(String msg,DlListener.Error error) {
        super(msg);
        this.error = error;
    }
}
