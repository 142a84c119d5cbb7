/*
 * Builds share links for catalog content and checks each one with an HTTP HEAD request before
 * handing it on. Every public path ends in a ShareUrlCallback, which receives either the checked
 * link or an empty string when no candidate answered with status 200. For print-save requests,
 * detectPrintSaveUrl picks a base in up to three steps: a configured print-save URL, then a
 * centralised directory derived from the catalog URI, then the catalog URI itself.
 * getShareUrlWithRequestPath then rebuilds the final link from the chosen base. All checks run
 * asynchronously through validateLink, so results arrive on OkHttp's callback thread, not the
 * caller's.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.share;

import android.net.Uri;

import de.syritia.blaetterkatalog.android.codebase.app.util.OkHttpUtil;
import de.syritia.blaetterkatalog.android.codebase.app.util.UriHelper;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class ShareUrlHandler
{

    /**
     * Tells getShareUrlWithRequestPath which base was chosen: CONFIGURED bases get no request name
     * appended, while the other two do. CONFIGURED is also reported with an empty URL when every
     * candidate failed.
     */
    private enum PrintSaveUrlType
    {
        CONFIGURED, CENTRALISED, CATALOG
    }

    private interface PrintSaveUrlListener
    {
        void onPrintSaveUrlDetermined( String printSaveUrl, PrintSaveUrlType printSaveUrlType );
    }

    public interface ShareUrlCallback
    {
        void onShareUrlDetected( String catalogPage );
    }

    /**
     * Receives true only for a 200 response to the HEAD request.
     */
    protected interface ValidationListener
    {
        void onValidationComplete( boolean validationSuccessful );
    }


    /**
     * Base for every link built here except the configured print-save URL and the store link.
     */
    protected final Uri catalogUri;
    protected final XCoreAppSettings xCoreAppSettings;


    public static ShareUrlHandler createWithCatalogUrlAndSettings( final String catalogUrl, final XCoreAppSettings xCoreAppSettings )
    {
        return new ShareUrlHandler( Uri.parse( catalogUrl ), xCoreAppSettings );
    }


    protected ShareUrlHandler( final Uri catalogUri, final XCoreAppSettings xCoreAppSettings )
    {
        this.catalogUri = catalogUri;
        this.xCoreAppSettings = xCoreAppSettings;
    }

    /**
     * Asks detectPrintSaveUrl for a base and, if one is found, rebuilds the link that base was
     * validated with and passes it on. An empty base is passed through unchanged as the failure
     * signal.
     */
    public void getShareUrlWithRequestPath( final String requestPath, final ShareUrlCallback shareUrlCallback )
    {
        detectPrintSaveUrl( requestPath, new PrintSaveUrlListener()
        {
            @Override
            public void onPrintSaveUrlDetermined( String printSaveUrl, PrintSaveUrlType printSaveUrlType )
            {
                if( !printSaveUrl.isEmpty() )
                {
                    // requestPath must look like "/name?args". The first character is dropped from
                    // the part before the first '?', and only the text up to any second '?'
                    // becomes the query; without a '?', indexing [1] throws. Example:
                    // "/print?page=3" gives requestName "print" and requestArgs "page=3".
                    final String requestName = requestPath.split( "\\?" )[0].substring( 1 );
                    final String requestArgs = requestPath.split( "\\?" )[1];

                    // encodedQuery replaces any query already in the base, and
                    // appendQueryParameter adds path with the catalog URI percent-encoded.
                    // Uri.Builder keeps path and query apart, so this call order still produces
                    // the checked link. Example: base ".../blaetterkatalog" with "/print?page=3"
                    // becomes ".../blaetterkatalog/print?page=3&path=<encoded catalog URI>".
                    final Uri uri = printSaveUrlType == PrintSaveUrlType.CONFIGURED ?
                            Uri.parse( printSaveUrl )
                                    .buildUpon()
                                    .encodedQuery( requestArgs )
                                    .appendQueryParameter( "path", getPathParamValueForType( printSaveUrlType ) ).build() :
                            Uri.parse( printSaveUrl )
                                    .buildUpon()
                                    .encodedQuery( requestArgs )
                                    .appendEncodedPath( requestName )
                                    .appendQueryParameter( "path", getPathParamValueForType( printSaveUrlType ) )
                                    .build();
                    shareUrlCallback.onShareUrlDetected( uri.toString() );
                }
                else
                {
                    shareUrlCallback.onShareUrlDetected( printSaveUrl );
                }
            }
        } );

    }

    public void getShareUrlWithPageId( final String pageID, final ShareUrlCallback shareUrlCallback )
    {
        // The page id is appended without escaping. Example: pageID "12" gives
        // "<catalog>/pdf/save/bk_12.pdf".
        final String link = catalogUri.buildUpon().appendEncodedPath( "pdf/save/bk_" + pageID + ".pdf" ).build().toString();

        validateLink( link, new ValidationListener()
        {
            @Override
            public void onValidationComplete( boolean validationSuccessful )
            {
                shareUrlCallback.onShareUrlDetected( validationSuccessful ? link : "" );
            }
        } );
    }

    void getShareUrlWithCompletePdf( final String completePdfName, final ShareUrlCallback shareUrlCallback )
    {
        // completePdfName is appended without escaping, directly under "pdf/".
        final String link = catalogUri.buildUpon().appendEncodedPath( "pdf/" + completePdfName ).build().toString();

        validateLink( link, new ValidationListener()
        {
            @Override
            public void onValidationComplete( boolean validationSuccessful )
            {
                shareUrlCallback.onShareUrlDetected( validationSuccessful ? link : "" );
            }
        } );
    }

    void getShareUrlWithPackagename( final String packageName, final ShareUrlCallback shareUrlCallback )
    {
        // Store details page for the package. It goes through the same HEAD check as the catalog
        // links.
        final String link = "https://play.google.com/store/apps/details?id=" + packageName;

        validateLink( link, new ValidationListener()
        {
            @Override
            public void onValidationComplete( boolean validationSuccessful )
            {
                shareUrlCallback.onShareUrlDetected( validationSuccessful ? link : "" );
            }
        } );
    }

    /**
     * Every PrintSaveUrlType constant maps to the full catalog URI, so the path parameter carries
     * the catalog location whichever base was chosen.
     */
    private String getPathParamValueForType( PrintSaveUrlType printSaveUrlType )
    {
        switch( printSaveUrlType )
        {
            case CENTRALISED:
            case CATALOG:
            case CONFIGURED:
                return catalogUri.toString();

            default:
                return "";
        }
    }

    private void detectPrintSaveUrl( final String requestPath, final PrintSaveUrlListener listener )
    {
        // Null settings are only logged, and control then falls to the centralised branch below.
        if( xCoreAppSettings == null )
        {
            Timber.w( "Trying to access appSettings where they should not be null!" );
        }

        // A non-empty configured URL decides alone: if its check fails, the centralised and
        // catalog bases are not tried.
        if( xCoreAppSettings != null && !xCoreAppSettings.getSharingPrintsaveUrl().isEmpty() )
        {
            final String configuredUrl = xCoreAppSettings.getSharingPrintsaveUrl();
            if( !configuredUrl.isEmpty() )
            {
                final String requestArgs = requestPath.split( "\\?" )[1];

                // Validated with the request arguments and path but without the request name,
                // which matches how getShareUrlWithRequestPath rebuilds CONFIGURED links.
                final String printsaveLink = Uri.parse( configuredUrl )
                                                        .buildUpon()
                                                        .encodedQuery( requestArgs )
                                                        .appendQueryParameter( "path", getPathParamValueForType( PrintSaveUrlType.CONFIGURED ) )
                                                        .build()
                                                        .toString();

                validateLink( printsaveLink, new ValidationListener()
                {
                    @Override
                    public void onValidationComplete( boolean validationSuccessful )
                    {
                        if( validationSuccessful )
                        {
                            // The bare configured URL is reported, not printsaveLink, because the
                            // caller adds the query and path again.
                            listener.onPrintSaveUrlDetermined( configuredUrl, PrintSaveUrlType.CONFIGURED );
                        }
                        else
                        {
                            listener.onPrintSaveUrlDetermined( "", PrintSaveUrlType.CONFIGURED );
                        }
                    }
                } );
            }
            else
            {
                listener.onPrintSaveUrlDetermined( "", PrintSaveUrlType.CONFIGURED );
            }
        }
        else
        {
            final String requestName = requestPath.split( "\\?" )[0].substring( 1 );
            final String requestArgs = requestPath.split( "\\?" )[1];

            // Centralised directory: the catalog URI after UriHelper.removeSegments with a count
            // of 2, with "blaetterkatalog" appended.
            final Uri catalogAppDir = UriHelper
                    .removeSegments( catalogUri, 2 )
                    .buildUpon()
                    .appendEncodedPath( "blaetterkatalog" )
                    .build();

            final String centralizedLink = catalogAppDir.toString();
            validateLink( catalogAppDir
                                  .buildUpon()
                                  .appendEncodedPath( requestName )
                                  .encodedQuery( requestArgs )
                                  .appendQueryParameter( "path", getPathParamValueForType( PrintSaveUrlType.CENTRALISED ) )
                                  .build()
                                  .toString(), new ValidationListener()
            {
                @Override
                public void onValidationComplete( boolean validationSuccessful )
                {
                    if( validationSuccessful )
                    {
                        // Only the directory is reported; the caller adds the request name and
                        // query again.
                        listener.onPrintSaveUrlDetermined( centralizedLink, PrintSaveUrlType.CENTRALISED );
                    }
                    else
                    {
                        // Second fallback, tried only after the centralised check fails. It is
                        // started inside the first HEAD callback, so the two requests run one
                        // after the other, never in parallel.
                        final String catalogLink = catalogUri.toString();
                        validateLink( catalogUri
                                              .buildUpon()
                                              .appendEncodedPath( requestName )
                                              .encodedQuery( requestArgs )
                                              .appendQueryParameter( "path", getPathParamValueForType( PrintSaveUrlType.CATALOG ) )
                                              .build()
                                              .toString(), new ValidationListener()
                        {
                            @Override
                            public void onValidationComplete( boolean validationSuccessful )
                            {
                                if( validationSuccessful )
                                {
                                    listener.onPrintSaveUrlDetermined( catalogLink, PrintSaveUrlType.CATALOG );
                                }
                                else
                                {
                                    // Both checks failed. The empty URL signals failure, and the
                                    // caller ignores the type for an empty URL.
                                    listener.onPrintSaveUrlDetermined( "", PrintSaveUrlType.CONFIGURED );
                                }
                            }
                        } );
                    }
                }
            } );
        }
    }

    /**
     * Sends a HEAD request with OkHttp's enqueue, so this returns at once and the listener is
     * called later on a dispatcher thread. An unparsable url makes Request.Builder.url throw
     * before any request is sent. The method is protected, so a subclass can replace the network
     * check.
     */
    protected void validateLink( String url, final ValidationListener validationListener )
    {
        OkHttpUtil
                .INSTANCE
                .CLIENT( null )
                .newCall( new Request.Builder().head().url( url ).build() )
                .enqueue( new Callback()
                {
                    @Override
                    public void onFailure( Call call, IOException e )
                    {
                        // Connection errors, timeouts and cancellations all count as a failed
                        // check.
                        validationListener.onValidationComplete( false );
                    }

                    @Override
                    public void onResponse( Call call, Response response ) throws IOException
                    {
                        final int code = response.code();
                        // The status is read before closing, and closing releases the connection
                        // even though the body is never read. Only 200 passes, so 204, 404 and any
                        // 3xx that reaches here all count as failures.
                        response.close();
                        validationListener.onValidationComplete( code == 200 );
                    }
                } );
    }
}
