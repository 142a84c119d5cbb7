package pl.com.ralmetra.centauros.basic.viewModels

/**
 * The older name of [SingleLiveEvent], kept for the view models that still use it.
 */
typealias Event<T> = SingleLiveEvent<T>
