package io.cux.analytics_sdk.sender

// キーボードの露出状態を表すクラス
internal data class KeyboardPayload(
    private val visible: Boolean,
) : PersistPayload(
    if (visible) "keyboardVisible" else "keyboardHidden",
    mapOf(
        "createdAt" to createdAt(),
    ),
)
