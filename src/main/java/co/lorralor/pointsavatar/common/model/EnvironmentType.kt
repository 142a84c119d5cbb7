/*
 * Enumerates the backend environments the app can target. Each one bundles an auth API base URL,
 * an optional game API base URL, a build tag and a report form URL into an EnvironmentTypeModel.
 * The versioning extensions append the API version to these base parts.
 */
package co.lorralor.pointsavatar.common.model

enum class EnvironmentType(val model: EnvironmentTypeModel) {
    PROD(
        model = EnvironmentTypeModel(
            mainAuthInternalUrlPart = "https://www.shop.example/argame-auth/api/",
            buildString = "prod",
            mainGameInternalUrlPart = "https://www.shop.example/argame/api/",
            reportFormUrl = "https://www.shop.example/kontakt",
        )
    ),
    RN_STG(
        model = EnvironmentTypeModel(
            mainAuthInternalUrlPart = "https://stg.shop.example/argame-auth/api/",
            buildString = "rnStg",
            mainGameInternalUrlPart = "https://stg.shop.example/argame/api/",
            reportFormUrl = "https://www.shop.example/kontakt",
        ),
    ),
    /**
     * The build tag here is "dev", not the enum name.
     */
    STG(
        model = EnvironmentTypeModel(
            mainAuthInternalUrlPart = "https://auth.dev.club.example/api/",
            mainGameInternalUrlPart = "https://game.dev.club.example/api/",
            reportFormUrl = "https://www.shop.example/kontakt",
            buildString = "dev",
        )
    ),
    SAMPLE(
        model = EnvironmentTypeModel(
            mainAuthInternalUrlPart = "https://test.auth.club.example/api/",
            mainGameInternalUrlPart = "https://test.game.club.example/api/",
            buildString = "sample",
            reportFormUrl = "https://www.shop.example/kontakt",
        )
    ),
    /**
     * MOCK has no game URL, so mainGameInternalUrlPartWithVersioning falls back to the auth URL
     * plus version.
     */
    MOCK(
        model = EnvironmentTypeModel(
            mainAuthInternalUrlPart = "https://dummyjson.com/",
            buildString = "mock",
            reportFormUrl = "https://www.shop.example/kontakt",
        )
    )
}
