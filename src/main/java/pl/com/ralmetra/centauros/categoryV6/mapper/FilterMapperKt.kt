/*
 * Holds the filter type value that FilterMapper passes through unchanged.
 */
@file:JvmName("FilterMapperKt")

package pl.com.ralmetra.centauros.categoryV6.mapper

const val SEASONAL_KEY = "seasonal"
