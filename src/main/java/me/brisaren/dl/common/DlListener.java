/*
 * Callback set for an operation's lifecycle, with Error naming the failure kinds that onError
 * receives and that DLException carries.
 */
package me.brisaren.dl.common;

public interface DlListener {

    enum Error{
        NotNetWork,CreateLocalFile,CreateLocalDir,InvalidUrl,RepeatApp,CannotGetUrl,OpenConnect,FileSize,UnhandledRedirect,RedirectMax,ResponseCode,Extractor,NotEenoughMemoryForZip
    }

    public void onPrepare();
    public void onStart();
    public void onProgress();
    public void onError(Error error);
    public void onExtractor();
    public void onExtractorProgress();
    public void onFinish();
}
