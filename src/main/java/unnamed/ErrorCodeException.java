/*
 * IOException that keeps an ErrorCode in code and uses the enum constant's name as its message,
 * with or without a cause.
 */
package unnamed;

import java.io.IOException;

public final class ErrorCodeException extends IOException {
    public final ErrorCode code;

    public ErrorCodeException(ErrorCode errorCode) {
        super(errorCode.name(), null);
        this.code = errorCode;
    }

    public ErrorCodeException(ErrorCode errorCode, Exception exc) {
        super(errorCode.name(), exc);
        this.code = errorCode;
    }
}
