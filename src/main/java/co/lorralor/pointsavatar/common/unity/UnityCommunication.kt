/*
 * Names each message the app can send into Unity. All five constants target the same receiving
 * object, unityCommunicationClassName, and differ only in the method name; each pair is wrapped as
 * UnityCommunicationData in raw.
 */
package co.lorralor.pointsavatar.common.unity

enum class UnityCommunication(val raw: UnityCommunicationData) {
    PASS_THEME_DATA(UnityCommunicationData(UnitySharedHelpersClass.unityCommunicationClassName, "ReceiveTheme")),
    PASS_SUCCESS_LOGIN_PARSABLE_DATA(
        UnityCommunicationData(
            UnitySharedHelpersClass.unityCommunicationClassName,
            "ReceiveInitializationData"
        )
    ),
    PASS_RELOAD_ONLINE_MODE(
        UnityCommunicationData(
            UnitySharedHelpersClass.unityCommunicationClassName,
            "RequestReloadOnlineMode"
        )
    ),
    PASS_GAME_SCENE_RELOAD(
        UnityCommunicationData(
            UnitySharedHelpersClass.unityCommunicationClassName,
            "RequestGameSceneReload"
        )
    ),
    SEND_SHOW_URL_DATA_TO_AVATAR_MODULE(
        UnityCommunicationData(
            UnitySharedHelpersClass.unityCommunicationClassName,
            "ShowUrlData"
        )
    )
}
