/*
 * Checked exception for a failed app download or install. Its toString returns a localized message
 * read from Android resources instead of the usual class name and message.
 */
package com.mitanor.market.domain.fsm;

import com.mitanor.market.Mitanor;
import com.mitanor.market.R;

import me.brisaren.dl.common.DlListener;

public class AppException extends Exception {

    /**
     * Starts as Download, and no member of this class reassigns it.
     */
    private ErrorCode code = ErrorCode.Download;
    private DlListener.Error dlCode;

    public enum ErrorCode {
        Download, Install;
    }

    public ErrorCode getCode() {
        return code;
    }

    public AppException(DlListener.Error dlCode) {
        this.dlCode = dlCode;
    }

    /**
     * Builds a localized message, so Mitanor.context must be set before this is called.
     */
    @Override
    public String toString() {
        String err;
        switch (code) {
            case Download: {
                // The error's ordinal indexes the download_errors array, so the array's order must
                // match the DlListener.Error constants. A null dlCode falls back to the generic
                // download message.
                err = dlCode != null ? Mitanor.context.getResources()
                        .getStringArray(R.array.download_errors)[dlCode.ordinal()]
                        : Mitanor.context.getResources().getString(R.string.app_exception_download);
            }
            break;
            default:
                err = Mitanor.context.getResources().getString(R.string.app_exception_install);
                break;
        }
        return err;
    }
}
