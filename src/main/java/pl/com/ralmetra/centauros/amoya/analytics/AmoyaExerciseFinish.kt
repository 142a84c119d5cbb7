/*
 * Builds the breathing-exercise finish event from the duration, the time spent and the completion
 * flag, and adds a fixed screen name, a fixed exercise name and a timestamp taken at construction.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

data class AmoyaExerciseFinish(
    val duration: Int,
    val timeSpent: Int,
    val isCompleted: Boolean
) : AnalyticsEvent(
    "amoya_exercise_finish",
    Bundle().apply {
        putString("screen_name", "Amoya ćwiczenie oddechowe podsumowanie")
        /**
         * Both values go under keys named in seconds, for example duration 120 and timeSpent 45
         * for an early stop.
         */
        putInt("duration_sec", duration)
        putInt("time_spent_sec", timeSpent)
        putString("timestamp", AnalyticsParams.getTimestamp())
        putString("exercise_name", "Spokojny oddech")
        putBoolean("is_completed", isCompleted)
    }
)
