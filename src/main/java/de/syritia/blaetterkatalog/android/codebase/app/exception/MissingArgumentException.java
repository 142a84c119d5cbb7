/*
 * Checked exception for an absent argument, created only through createWithMissingArgument because
 * the constructor is private; for argument "url" the message reads "Missing argument url".
 */
package de.syritia.blaetterkatalog.android.codebase.app.exception;

public class MissingArgumentException extends Exception
{
    public static MissingArgumentException createWithMissingArgument (final String argument)
    {
        return new MissingArgumentException(argument);
    }

    private MissingArgumentException (final String detailMessage)
    {
        super(formatDetailMessage(detailMessage));
    }

    private static String formatDetailMessage (final String detailMessage)
    {
        return String.format("Missing argument %s", detailMessage);
    }
}
