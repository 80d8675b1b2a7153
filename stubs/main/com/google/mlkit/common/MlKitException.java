// Stand-in for ML Kit's common exception (com.google.mlkit:common): not served by any registry
// here. Error codes keep the real values.
package com.google.mlkit.common;

public class MlKitException extends Exception {
    private static final long serialVersionUID = 1L;

    public static final int UNAVAILABLE = 14;

    private final int errorCode;

    public MlKitException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
