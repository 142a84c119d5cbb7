package pl.com.ralmetra.centauros.shoppingMissions

/**
 * Private to this file; it must differ from other request codes this activity handles.
 */
private const val REQUEST_CODE_LOGIN_CRM_REQUIRED = 44
