/*
 * Checked exception for an unusable catalog URL; both constructors wrap their string argument in
 * the same "Invalid Catalog-URL: '…'" message, the second also keeping a cause.
 */
package de.syritia.blaetterkatalog.android.codebase.app.exception;

public class InvalidCatalogURLException extends Exception
{
    public InvalidCatalogURLException (final String url)
    {
        super(formatMessage(url));
    }

    public InvalidCatalogURLException (final String message, final Throwable cause)
    {
        super(formatMessage(message), cause);
    }

    private static String formatMessage (final String url)
    {
        return String.format("Invalid Catalog-URL: '%s'.", url);
    }
}
