/*
 * Ten states, of which ProductOperation treats only SUCCESS as a possible product change.
 */
package pl.com.ralmetra.centauros.listplus.model

enum class OperationState {
    SUCCESS, FAILED, WORKING, NO_SHOP, NO_CRM, NO_LOGED, LIST_NOT_EDITABLE, NO_ONBOARDING, LIST_FULL, REFRESH_LIST
}
