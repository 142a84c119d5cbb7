package pl.com.ralmetra.centauros.appinitializers

import pl.com.ralmetra.centauros.basic.CentaurosApp

/**
 * This special [AppInitializer] will be used to container many [AppInitializer]s init
 * in one place of the application.
 */
class AppInitializersContainer constructor(
    private val appInitializers: Set<@JvmSuppressWildcards AppInitializer>
) : AppInitializer {

    /**
     * This [init] method will call in loop all binded [AppInitializer]s.
     */
    override fun init(app: CentaurosApp) {
        // Runs in the set's iteration order. An empty set does nothing, and one throwing
        // initializer stops the rest.
        appInitializers.forEach { initializer ->
            initializer.init(app)
        }
    }
}
