package pl.com.ralmetra.centauros.basket

import org.json.JSONObject
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call

/** Puts products (id to quantity) in the user's basket on the stand-in. */
fun StandInApi.fillBasket(token: String, vararg items: Pair<Int, Int>) = items.forEach { (id, quantity) ->
    call("POST", "basket/api/Basket/item", JSONObject(mapOf("id" to id, "quantity" to quantity)), token)
}
