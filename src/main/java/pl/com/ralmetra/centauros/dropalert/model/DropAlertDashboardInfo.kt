/*
 * Holds immutable display data for one drop alert: image URLs, a countdown end time, counter
 * colour strings and a revealed flag.
 */
package pl.com.ralmetra.centauros.dropalert.model

import java.io.Serializable
import java.util.Date

/**
 * Serializable works only if every field is serializable, which String, Date and Boolean all are.
 */
data class DropAlertDashboardInfo(
    val blurredImageUrl: String,
    val normalImageUrl: String,
    val counterEndDateTime: Date,
    val id: String,
    val counterFieldsColor: String,
    val counterNumbersColor: String,
    val counterSeparatorsColor: String,
    val counterTextsColor: String,
    val backgroundColor: String,
    val revealed: Boolean,
    val imageBlurProductCardDashboard: String,
    val imageProductCardDashboard: String,
    val imageAfterCounterTimeCard: String,
) : Serializable
