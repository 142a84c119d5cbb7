package pl.com.ralmetra.centauros.categoryV6.viewModels

/**
 * Both ids are negative and private to this file; keep the two values distinct.
 */
private const val ADDITIONAL_CATEGORY = -980988
private const val ID_EKP_CATEGORY = -980989
