/*
 * Unchecked exception carrying an integer error code; its message is also wrapped as the cause.
 */
package com.alvito.oa.enterprise.net.exception;

public class BadTokenException extends RuntimeException {
    protected final int errorCode;

    public BadTokenException(int errorCode, String cause) {
        super(cause, new Throwable(cause));
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
