/*
 * Declares storing and reading a session counter after the permissions check; reading may return
 * no SessionInfo.
 */
package co.lorralor.pointsavatar.dataProvider

import co.lorralor.pointsavatar.root.model.SessionInfo

interface PermissionsDataProvider {

    fun storeSessionCounterAfterPermissionsCheck()
    fun getSessionCounterAfterPermissionsCheck(): SessionInfo?
}
