/*
 * Wraps a failure from the HTTP layer and turns it into text for the user in getMessage. A message
 * given to a constructor wins. Otherwise errorState picks a string resource, and for 1005 the
 * wrapped throwable's message chooses between the server-error and connect-error texts. Strings
 * are read through Utils.getApp(), so the application must be initialised before getMessage is
 * called.
 */
package com.mitanor.common.http.exception;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.mitanor.common.R;

/**
 * 业务异常
 */
public class ApiException extends RuntimeException {
  /**
   * 相应码
   */
  private int errorState;
  /**
   * Set by the constructors that take a message. When non-empty it takes precedence over
   * every errorState mapping in getMessage.
   */
  private String errorMsg;
  private Throwable exception;

  /**
   * Leaves errorMsg null, so getMessage always uses the errorState mapping; for example (t, 1004)
   * yields the connect_timeout string.
   */
  public ApiException(Throwable throwable, int errorState) {
    this.exception = throwable;
    this.errorState = errorState;
  }

  /**
   * errorState stays 0 here. That matters only when message is empty, because the default branch
   * then returns the cause's message.
   */
  public ApiException(String message, Throwable cause) {
    super(message, cause);
    this.errorMsg = message;
    this.exception = cause;
  }
  public ApiException(String message,int errorState) {
    super(message);
    this.errorState = errorState;
    this.errorMsg=message;
  }

  @Override
  public String getMessage() {
    if(!TextUtils.isEmpty(errorMsg)){
      return errorMsg;
    }
    switch (errorState) {
      //网络错误
      case 1002:
        return Utils.getApp().getResources().getString(R.string.bad_network);
      //服务器内部错误
      case 1005:
        try {
          // If exception or its message is null, this line throws, the catch logs it, and the
          // null-checked 404 test below runs instead. When neither text matches, the result is
          // server_error.
          if (exception.getMessage().contains("500 Internal Server Error")) {
            return Utils.getApp().getResources().getString(R.string.server_error);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        if (exception != null && exception.getMessage() != null
            && exception.getMessage().contains("404 Not Found")) {
          return Utils.getApp().getResources().getString(R.string.connect_error);
        }
        return Utils.getApp().getResources().getString(R.string.server_error);

      //连接错误
      case 1003:
        return Utils.getApp().getResources().getString(R.string.connect_error);

      //连接超时
      case 1004:
        return Utils.getApp().getResources().getString(R.string.connect_timeout);

      //解析数据错误
      case 1001:
        return Utils.getApp().getResources().getString(R.string.parse_error);

      //其他错误码返回原异常信息
      default:
        // Covers every code not listed, including 0. A null exception lands in the catch and
        // yields unknown_error. Putting default before -1001 does not change how cases match.
        try {
          return exception.getMessage();
        } catch (Exception e) {
          return Utils.getApp().getResources().getString(R.string.unknown_error);
        }

      //未知错误
      case -1001:
        return Utils.getApp().getResources().getString(R.string.unknown_error);
    }
  }
}
