/*
 * Checked throwable for registration failures, optionally carrying a message.
 */
package pl.com.ralmetra.centauros.crm.exceptions;

public class RegistrationException extends Throwable {

    public RegistrationException() {
    }

    public RegistrationException(String message) {
        super(message);
    }
}
