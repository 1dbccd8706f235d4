/*
 * Connects the two actions of the retry dialog back to ExtractIntentService: confirming asks for
 * storage permission again and cancelling abandons the extraction.
 */
package com.mitanor.market.service;

import com.mitanor.market.widget.AppDialogs;

public class ExtractIntentService$PermissionResultHandler$RetryListener implements AppDialogs.DialogCallback {
    public final ExtractIntentService$PermissionResultHandler handler;

    public ExtractIntentService$PermissionResultHandler$RetryListener(ExtractIntentService$PermissionResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onConfirm() {
        // Fields are read from the handler when the button is pressed, so both actions work on the
        // same task the handler captured; cancel passes everything except the activity.
        ExtractIntentService$PermissionResultHandler r = handler;
        ExtractIntentService.retryStoragePermission(r.service, r.entity, r.json, r.exception, r.activity);
    }

    @Override
    public void cancel() {
        ExtractIntentService$PermissionResultHandler r = handler;
        ExtractIntentService.onExtractAbandoned(r.service, r.entity, r.json, r.exception);
    }
}
