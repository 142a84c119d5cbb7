package de.syritia.blaetterkatalog.android.codebase.app.util;

import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Utility class centralizing common functionalities when working with {@code Uri}s. All methods leave the given
 * Uri untouched and return a new instance.
 */
public class UriHelper {

    private static String join(List<String> pList, char pGlue) {
        String result = "";
        for (String stringPart : pList) {
            result += pGlue + stringPart;
        }

        return result;
    }

    public static Uri removeSegments(Uri pUri, int pNumberOfSegmentsToRemove) {
        if (pUri == null) {
            return Uri.EMPTY;
        }

        if (pUri.getPathSegments() == null) {
            return pUri;
        }

        if (pUri.getPathSegments().size() < pNumberOfSegmentsToRemove) {
            return pUri.buildUpon().path("").build();
        }

        // clone to be able to use the 'remove' operation.
        List<String> urlPartsAsList = new ArrayList<>(pUri.getPathSegments());
        for (int i = 0; i < pNumberOfSegmentsToRemove; i++) {
            urlPartsAsList.remove(urlPartsAsList.size() - 1);
        }

        pUri = pUri.buildUpon().path(join(urlPartsAsList, '/')).build();

        return pUri;
    }

    /**
     * Removes the query-parameter with the provided pQueryParamName from the Uri.
     *
     * @param pUri Uri to perform the operation on
     * @param pQueryParamName Name of the query-parameter to remove.
     * @return Copy of the Uri without the given query-parameter, the original Uri if it does not contain the
     *         parameter or pQueryParamName is null, or {@code Uri.EMPTY} if pUri is null.
     */
    public static Uri removeQueryParameter(Uri pUri, String pQueryParamName) {
        if (pUri == null) {
            return Uri.EMPTY;
        }

        if (pQueryParamName == null) {
            return pUri;
        }

        String value;
        try {
            value = pUri.getQueryParameter(pQueryParamName);
            if (value == null) {
                return pUri;
            }
        } catch (NullPointerException pNpeEx) {
            return pUri;
        } catch (UnsupportedOperationException pUoeEx) {
            return pUri;
        }

        Set<String> currentQueryParams = pUri.getQueryParameterNames();
        Map<String, String> scrubbedQueryParams = new LinkedHashMap<>(currentQueryParams.size());
        for (String currentQueryParam : currentQueryParams) {
            scrubbedQueryParams.put(currentQueryParam, pUri.getQueryParameter(currentQueryParam));
        }

        scrubbedQueryParams.remove(pQueryParamName);

        String queryString = "";
        for (Map.Entry<String, String> entry : scrubbedQueryParams.entrySet()) {
            queryString += Uri.encode(entry.getKey()) + "=" + Uri.encode(entry.getValue()) + "&";
        }

        if (queryString.length() > 0) {
            queryString = queryString.substring(0, queryString.length() - 1);
        }

        pUri = pUri.buildUpon().clearQuery().encodedQuery(queryString).build();

        return pUri;
    }

    public static Uri updateOrInsertQueryParameter(Uri pUri, String pQueryParamKey, String pQueryParamValue) {
        Set<String> existingQueryParameters = pUri.getQueryParameterNames();
        // start with a Builder without any query
        Uri.Builder queryParamUpdater = pUri.buildUpon().clearQuery();

        for (String existingQueryParameter : existingQueryParameters) {
            if (!existingQueryParameter.equals(pQueryParamKey)) {
                queryParamUpdater.appendQueryParameter(existingQueryParameter, pUri.getQueryParameter(existingQueryParameter));
            } else if (existingQueryParameter.equals(pQueryParamKey) && pQueryParamValue != null) {
                queryParamUpdater.appendQueryParameter(pQueryParamKey, pQueryParamValue);
            }
        }

        if (!existingQueryParameters.contains(pQueryParamKey) && pQueryParamValue != null) {
            queryParamUpdater.appendQueryParameter(pQueryParamKey, pQueryParamValue);
        }

        return queryParamUpdater.build();
    }
}
