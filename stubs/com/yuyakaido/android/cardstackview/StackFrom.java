// Stand-in for yuyakaido's CardStackView (com.yuyakaido.android:card-stack-view, not served by Maven Central).
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    None, Top, Bottom, Left, Right
}
