package pl.com.ralmetra.centauros.basic.viewModels

/**
 * [BaseViewModel] - the ViewModel that the screens built on [RalmetraViewModel] extend.
 */
open class BaseViewModel : RalmetraViewModel()
