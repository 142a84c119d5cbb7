// Stand-in for yuyakaido's CardStackView (com.yuyakaido.android:card-stack-view, not served by Maven Central).
package com.yuyakaido.android.cardstackview;

/** Swipe animation lengths in milliseconds. */
public enum Duration {
    Fast(100), Normal(200), Slow(500);

    public final int duration;

    Duration(int duration) {
        this.duration = duration;
    }
}
