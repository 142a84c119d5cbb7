package pl.com.ralmetra.centauros.redesign23.autoComplete

/**
 * One suggestion of an auto-complete field: name is the text shown, id what picking it hands on.
 */
data class AutoCompleteModel(val name: String, val id: String)
