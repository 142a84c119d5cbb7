package pl.com.ralmetra.centauros.shoppingMissionBehavioral

import android.os.Bundle

import com.ixlera.sdk.event.Tracker
import com.ixlera.sdk.event.TrackerParams
import com.ixlera.sdk.event.model.CustomEvent

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent

import timber.log.Timber

class BehavioralMissionEvents {

    companion object {

        /**
         * Sends a custom Ixlera event of the given type for a behavioral mission.
         */
        fun behavioralMissionEvent(
            eventType: String,
            missionName: String?,
            missionId: String?,
        ) {
            Timber.i("behavioralMissionEvent  eventType=$eventType missionName=$missionName missionId=$missionId")
            val builder = TrackerParams.Builder()
            builder.add("platform", "Android")
            builder.add("missionName", missionName)
            builder.add("missionId", missionId)
            // The same "behavioralMission.<eventType>" string is both the event label and the
            // action. For example, type "join" gives "behavioralMission.join".
            Tracker.send(CustomEvent("behavioralMission.$eventType", "behavioralMission.$eventType", builder.build()))
        }

        /**
         * This only builds the event, and the caller sends it. Keys here use snake_case, unlike
         * the Ixlera event above.
         */
        fun behavioralMissionJoin(promotionId: String, promotionName: String) : AnalyticsEvent {
            val params = Bundle()
            params.putString("platform", "Android")
            params.putString("promotion_id", promotionId)
            params.putString("promotion_name", promotionName)
            return AnalyticsEvent("behavioral_mission_join", params)
        }
    }
}
