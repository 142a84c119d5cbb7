/*
 * Gives injectable access to the SDK client's UUID as a token.
 */
package pl.com.ralmetra.centauros.ixlera.useCase

import com.ixlera.sdk.client.Client
import javax.inject.Inject

class GetIxleraTokenUseCase @Inject constructor() {

    fun getToken(): String = Client.getUuid()
}
