/*
 * Retrofit GET to getPermissions.do: each map entry becomes a query parameter, and the response is
 * parsed into a BkboPermission.
 */
package de.syritia.blaetterkatalog.android.codebase.app.security;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface BkboPermissionAPI {

    @GET("getPermissions.do")
    Call<BkboPermission> sendTargetGroupRequest(@QueryMap Map<String, String> queryParams);
}
