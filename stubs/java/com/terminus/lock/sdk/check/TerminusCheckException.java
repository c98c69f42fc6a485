package com.terminus.lock.sdk.check;

/**
 * Stands for com.terminus.lock.sdk.check.TerminusCheckException of the Terminus lock SDK, which no
 * registry serves: thrown when the SDK is not ready for a call (not initialised, not signed in).
 */
public class TerminusCheckException extends Exception {

    public TerminusCheckException(String message) {
        super(message);
    }
}
