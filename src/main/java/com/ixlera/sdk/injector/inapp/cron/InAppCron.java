/*
 * Keeps one time limit in shared preferences under "inapp_cron", printed to a string with the
 * formatter from j_2.b() and parsed back into a DateTime by getTimeLimit. prepareTimeLimit derives
 * the limit from the current time and the in-app messaging max definition update interval setting,
 * then stores it through saveTimeLimit.
 */
package com.ixlera.sdk.injector.inapp.cron;

import com.ixlera.sdk.LogUtils;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.persistence.prefs.BasePrefs;

import hu.j_2;

import org.joda.time.DateTime;

public class InAppCron extends BasePrefs {

    public DateTime getTimeLimit() {
        org.joda.time.format.DateTimeFormatter formatter = j_2.b();
        String timeLimitString = sharedPreferences.getString("inapp_cron", null);

        return timeLimitString != null ? formatter.parseDateTime(timeLimitString) : null;
    }

    public Boolean isTimeLimitPassed() {
        DateTime timeLimit = getTimeLimit();
        // When no value is stored, for example before prepareTimeLimit has ever run, the limit
        // counts as passed.
        if (timeLimit == null) return true;

        LogUtils.log("Cron time limit isPassed: " + !timeLimit.m());
        return !timeLimit.m();
    }

    public void prepareTimeLimit() {
        DateTime preparedTimeLimit = new DateTime().N(Ixlera.settings.inAppMessaging.getMaxDefinitionUpdateIntervalLimit());
        saveTimeLimit(j_2.b().print(preparedTimeLimit));
    }

    public void saveTimeLimit(String timeLimit) {
        sharedPreferences.edit().putString("inapp_cron", timeLimit).apply();
    }

}
