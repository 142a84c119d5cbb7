/*
 * Enumerates the result and status values an operation can report.
 */
package pl.com.ralmetra.centauros.productV2.model

enum class OperationState {
	SUCCESS,
	FAILED,
	WORKING,
	NO_SHOP,
	NO_CRM,
	NO_LOGED,
	NO_ONBOARDING,
	LIST_FULL,
	REFRESH_LIST,
	ORION
}
