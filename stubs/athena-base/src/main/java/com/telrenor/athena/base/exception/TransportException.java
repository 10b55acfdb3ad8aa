/*
 * Stand-in for the athena base library, which can't be had: a failed call through TransportService.
 */
package com.telrenor.athena.base.exception;

public class TransportException extends Exception {

    private final int status;

    public TransportException(String message, int status, Throwable cause) {
        super(message, cause);
        this.status = status;
    }

    /**
     * The HTTP status the service answered with, or 0 when no answer came.
     */
    public int getStatus() {
        return status;
    }
}
