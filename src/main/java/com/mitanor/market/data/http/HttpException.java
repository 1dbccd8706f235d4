package com.mitanor.market.data.http;

/**
 * A reply whose code is not 1 (Http.getData): the server's code and message.
 */
public class HttpException extends RuntimeException {
    public int code;
    public String message;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
