/*
 * Checked exception for a rejected value of a named key, built with or without the underlying
 * cause.
 */
package de.syritia.blaetterkatalog.android.codebase.app.exception;

public class InvalidArgumentException extends Exception
{
    public InvalidArgumentException (final String key, final String invalidValue)
    {
        super(formatMessage(key, invalidValue));
    }

    public InvalidArgumentException (final String key, final String invalidValue, final Throwable e)
    {
        super(formatMessage(key, invalidValue), e);
    }

    /**
     * The value is placed before the key: key "lang" with value "xx" yields "Provided value: 'xx'
     * for key: 'lang' is invalid."
     */
    private static String formatMessage (final String key, final String invalidValue)
    {
        return String.format("Provided value: '%s' for key: '%s' is invalid.", invalidValue, key);
    }
}
