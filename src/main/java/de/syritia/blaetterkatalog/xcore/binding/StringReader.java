package de.syritia.blaetterkatalog.xcore.binding;

public class StringReader {

    /**
     * All error codes are negative so they stay distinct from the default 0.
     */
    public static final int URL_ERROR = -1;
    public static final int OFFLINE_IO_ERROR = -2;
    public static final int OFFLINE_FILE_NOT_FOUND = -3;
    public static final int SERVER_RESPONSE_FAILED = -4;
    public static final int SERVER_RESPONSE_TIMEOUT = -5;
    public static final int NO_INTERNET_CONNECTION = -6;

    boolean _error = false;
    int _errorCode = 0;
    String result;

    /**
     * A null result sets the error flag, and a later non-null result does not clear it. The error
     * code is only changed through setErrorCode.
     */
    public void setResult(String result){
        if (result == null){
            this._error = true;
        }
        this.result = result;
    }

    /**
     * @return true if an error occurred, false otherwise
     */
    public boolean hasError() {
        return _error;
    }

    /**
     * @return 0 if no error was set, otherwise one of the error constants of this class
     */
    public int getErrorCode() {
        return _errorCode;
    }

    public void setErrorCode(int _errorCode) {
        this._errorCode = _errorCode;
    }

    /**
     * Check if a result string has been set.
     * @return true if a result string is available, false otherwise
     */
    public boolean available() {
        return result != null;
    }

    public boolean isCancelled() {
        return false;
    }

    public String getString() {
        return result;
    }

    /**
     * Clears only the result; the error flag and code stay as they were.
     */
    public void clear(){
        result = null;
    }

    public void cancel() {
    }
}
