package com.cysator.duha.data.model.call;

/** A call request the server refused or that failed; code is the server's code, or 99. */
public class CallApiException extends Exception {
    private final int code;

    public CallApiException(int code) {
        this(null, code);
    }

    public CallApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() { return code; }
}
