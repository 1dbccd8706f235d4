/*
 * Declares three ways to send a Request: a blocking send returning a StringDecoder, an async send
 * taking a Handler and RequestListener that returns a Future, and a streaming send.
 */
package app.listener;

import android.os.Handler;

import java.util.concurrent.Future;

public interface RequestExecutor {

  public StringDecoder send(Request request, Object onProgressListener);

  public Future<StringDecoder> sendAsync(Request request, Object listenerObject, Handler handler, RequestListener listener);

  public anetwork.channel.aidl.IL1Iii sendStreaming(Request request, Object onProgressListener);
  
}
