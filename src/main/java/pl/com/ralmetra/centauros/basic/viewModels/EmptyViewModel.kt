package pl.com.ralmetra.centauros.basic.viewModels

/**
 * [EmptyViewModel] - pusty ViewModel
 */
class EmptyViewModel : RalmetraViewModel()
