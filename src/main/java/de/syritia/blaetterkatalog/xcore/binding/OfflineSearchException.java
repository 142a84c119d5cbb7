package de.syritia.blaetterkatalog.xcore.binding;

/**
 * Unchecked exception for offline search failures, with or without a cause, so methods can throw
 * it without declaring it.
 */
public class OfflineSearchException extends RuntimeException {
    public OfflineSearchException(String message){
        super(message);
    }

    public OfflineSearchException(String message, Throwable ex){
        super(message, ex);
    }
}
