/*
 * Maps exceptions from the connection, GSLB, channel and bind steps to an ex code plus an optional
 * description. Each mapper first replaces a gf with the throwable its a() returns, when that is
 * non-null, and then asks ErrorCodeResolver for a numeric code. The connection and GSLB mappers
 * add that number to a base ex value and look up the sum with ex.a. The channel and bind mappers
 * switch on fixed numbers instead. A description of the form SimpleClassName:message is attached
 * only for each mapper's generic or catch-all codes.
 */
package app.net2;

import com.xiaomi.push.ex;
import com.xiaomi.push.gf;

import java.net.UnknownHostException;
import java.util.Objects;

public final class ConnectionErrorMapper {

  /**
   * Represents the result of an error mapping. Contains a code and a description.
   */
  public static class ErrorResult {
    public ex code;
    /**
     * Stays null unless the mapper picked one of its catch-all codes; in that case it holds
     * SimpleClassName:message.
     */
    public String description;
  }

  /**
   * 将连接错误映射为 {@link ErrorResult}.
   * 本方法将目标{@link ex}作为错误码.
   *
   * @param e the exception to map
   * @return the error result, will never return null.
   */
  public static ErrorResult toConnectionError(Exception e) {
    Throwable error = e;
    checkNotNull(e);

    // A gf that wraps another throwable is replaced by the inner one, so the code and description
    // describe the wrapped failure. A gf whose a() is null is mapped as itself.
    if (e instanceof gf) {
      gf packetException = (gf) e;
      if (packetException.a() != null) {
        error = packetException.a();
      }
    }

    ErrorResult errorResult = new ErrorResult();
    ex code = null;
    String exMessage = error.getMessage();

    String causeMessage = exMessage;
    final String errorDesp;
    // The description prefers the cause's message but keeps error's own class name. For example,
    // an IOException caused by UnknownHostException("foo") gives IOException:foo.
    if (error.getCause() != null) {
      causeMessage = error.getCause().getMessage();
    }
    int errCode = ErrorCodeResolver.getErrorCode(error);
    errorDesp = error.getClass().getSimpleName() + ":" + causeMessage;
    if (errCode != 0) {
      // The resolver code is an offset from CONN_SUCCESS's numeric value: with base b and errCode
      // 105, ex.a(b + 105) is looked up. Zero means no code, and the XMPP fallback below applies.
      code = ex.a(ex.CONN_SUCCESS.a() + errCode);
      // BOSH 错误由未知主机引起时单独归类
      if (code == ex.CONN_BOSH_ERR) {
        Throwable nextCause = error.getCause();
        // Only the direct cause is checked; an UnknownHostException deeper in the chain keeps
        // CONN_BOSH_ERR.
        if (nextCause != null && nextCause instanceof UnknownHostException) {
          code = ex.CONN_BOSH_UNKNOWNHOST;
        }
      }
    } else {
      code = ex.CONN_XMPP_ERR;
    }
    errorResult.code = code;
    // Only these generic codes carry the description; every other code leaves it null.
    if (code == ex.CONN_TCP_ERR_OTHER || code == ex.CONN_XMPP_ERR || code == ex.CONN_BOSH_ERR) {
      errorResult.description = errorDesp;
    }
    return errorResult;
  }


  /**
   * 将GSLB请求错误映射为 {@link ErrorResult}.
   * 本方法将目标{@link ex}作为错误码.
   *
   * @param e the exception to map
   * @return the error result, will never return null.
   */
  public static ErrorResult toGslbError(Exception e) {
    Throwable error = e;
    checkNotNull(e);

    if (e instanceof gf) {
      gf packetException = (gf) e;
      if (packetException.a() != null) {
        error = packetException.a();
      }
    }

    ErrorResult errorResult = new ErrorResult();
    ex code = null;
    String exMessage = error.getMessage();

    String causeMessage = exMessage;
    final String errorDesp;
    if (error.getCause() != null) {
      causeMessage = error.getCause().getMessage();
    }
    errorDesp = error.getClass().getSimpleName() + ":" + causeMessage;
    int errCode = ErrorCodeResolver.getErrorCode(error);
    if (errCode != 0) {
      // Uses the same offset scheme as the connection mapper, with GSLB_REQUEST_SUCCESS as the
      // base.
      code = ex.a(ex.GSLB_REQUEST_SUCCESS.a() + errCode);
    }
    // Reached when errCode is 0 or the lookup yields null. GSLB_TCP_ERR_OTHER is then used, and it
    // is the only GSLB code that gets a description.
    if (code == null) {
      code = ex.GSLB_TCP_ERR_OTHER;
    }

    errorResult.code = code;
    if (code == ex.GSLB_TCP_ERR_OTHER) {
      errorResult.description = errorDesp;
    }
    return errorResult;
  }


  public static void checkNotNull(Exception e) {
    Objects.requireNonNull(e);
  }


  /**
   * 将通道错误映射为 {@link ErrorResult}.
   * 本方法将目标{@link ex}作为错误码.
   *
   * @param e the exception to map
   * @return the error result, will never return null.
   */
  public static ErrorResult toChannelError(Exception e) {
    Throwable error = e;
    checkNotNull(e);

    if (e instanceof gf) {
      gf packetException = (gf) e;
      if (packetException.a() != null) {
        error = packetException.a();
      }
    }

    ErrorResult errorResult = new ErrorResult();
    // Unlike the connection, GSLB and bind mappers, this description uses error's own message, not
    // its cause's.
    String exMessage = error.getMessage();
    int errCode = ErrorCodeResolver.getErrorCode(error);
    ex code;
    final String errorDesp = error.getClass().getSimpleName() + ":" + exMessage;
    // Resolver codes are matched literally here, not offset from a base. Any unlisted value,
    // including 0, maps to CHANNEL_XMPPEXCEPTION.
    switch (errCode) {
      case 199:
        code = ex.CHANNEL_TCP_ERR;
        break;
      case 105:
        code = ex.CHANNEL_TCP_READTIMEOUT;
        break;
      case 109:
        code = ex.CHANNEL_TCP_CONNRESET;
        break;
      case 110:
        code = ex.CHANNEL_TCP_BROKEN_PIPE;
        break;
      case 499:
        code = ex.CHANNEL_BOSH_EXCEPTION;
        // A 499 whose message starts with the item-not-found text narrows to
        // CHANNEL_BOSH_ITEMNOTFIND, which gets no description. A null message stays
        // CHANNEL_BOSH_EXCEPTION.
        if (exMessage != null
            && exMessage.startsWith("Terminal binding condition encountered: item-not-found")) {
          code = ex.CHANNEL_BOSH_ITEMNOTFIND;
        }
        break;
      default:
        code = ex.CHANNEL_XMPPEXCEPTION;
    }

    errorResult.code = code;
    if (code == ex.CHANNEL_TCP_ERR || code == ex.CHANNEL_XMPPEXCEPTION
        || code == ex.CHANNEL_BOSH_EXCEPTION) {
      errorResult.description = errorDesp;
    }

    return errorResult;
  }


  /**
   * 将绑定错误映射为 {@link ErrorResult}.
   * 本方法将目标{@link ex}作为错误码.
   *
   * @param e the exception to map
   * @return the error result, will never return null.
   */
  public static ErrorResult toBindError(Exception e) {
    Throwable error = e;
    checkNotNull(e);

    if (e instanceof gf) {
      gf packetException = (gf) e;
      if (packetException.a() != null) {
        error = packetException.a();
      }
    }

    ErrorResult errorResult = new ErrorResult();
    ex code = null;
    String exMessage = error.getMessage();
    // The cause's message replaces exMessage when there is a cause, so both the item-not-found
    // prefix test and the description use the cause's text.
    if (error.getCause() != null) {
      exMessage = error.getCause().getMessage();
    }
    int errCode = ErrorCodeResolver.getErrorCode(error);
    final String errorDesp = error.getClass().getSimpleName() + ":" + exMessage;
    // Uses the same literal cases as toChannelError, mapped to BIND_ values. Unlisted codes,
    // including 0, give BIND_XMPP_ERR.
    switch (errCode) {
      case 199:
        code = ex.BIND_TCP_ERR;
        break;
      case 105:
        code = ex.BIND_TCP_READ_TIMEOUT;
        break;
      case 109:
        code = ex.BIND_TCP_CONNRESET;
        break;
      case 110:
        code = ex.BIND_TCP_BROKEN_PIPE;
        break;
      case 499:
        code = ex.BIND_BOSH_ERR;
        String itemNotFound = "Terminal binding condition encountered: item-not-found";
        if (exMessage != null && exMessage.startsWith(itemNotFound)) {
          code = ex.BIND_BOSH_ITEM_NOT_FOUND;
        }
        break;
      default:
        code = ex.BIND_XMPP_ERR;
    }

    errorResult.code = code;
    if (code == ex.BIND_TCP_ERR || code == ex.BIND_XMPP_ERR
        || code == ex.BIND_BOSH_ERR) {
      errorResult.description = errorDesp;
    }

    return errorResult;
  }
}
