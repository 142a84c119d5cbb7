/*
 * Builds the breathing-exercise start event with the chosen duration. It uses the same exercise
 * name as the finish event, so start and finish can be paired.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

data class AmoyaExerciseStart(
    val duration: Int
) : AnalyticsEvent(
    "amoya_exercise_start",
    Bundle().apply {
        putString("screen_name", "Amoya ćwiczenie oddechowe wybór")
        putInt("duration_sec", duration)
        putString("timestamp", AnalyticsParams.getTimestamp())
        putString("exercise_name", "Spokojny oddech")
    }
)
