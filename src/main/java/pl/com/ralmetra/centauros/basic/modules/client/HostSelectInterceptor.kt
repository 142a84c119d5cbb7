/*
 * Marker type that lets Dagger bind host-rewriting interceptors apart from other interceptors.
 */
package pl.com.ralmetra.centauros.basic.modules.client

import okhttp3.Interceptor

interface HostSelectInterceptor: Interceptor
