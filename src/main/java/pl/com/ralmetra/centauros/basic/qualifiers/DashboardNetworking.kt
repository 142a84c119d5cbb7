/*
 * Declares a runtime-retained injection qualifier that separates one binding from others of its
 * type.
 */
package pl.com.ralmetra.centauros.basic.qualifiers

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DashboardNetworking
