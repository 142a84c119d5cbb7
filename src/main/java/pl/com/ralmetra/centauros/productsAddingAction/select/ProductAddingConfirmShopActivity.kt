/*
 * Shows a confirmation screen whose wording depends on the MODE_FROM_KEY extra and returns the
 * user's choice to the caller. The confirm button and the List+ button each set RESULT_OK with a
 * RESULT_LIST_SELECTED_TYPE extra and then finish. ProductAddingSelectionActivity reads that extra
 * in onActivityResult and starts the matching flow.
 */
package pl.com.ralmetra.centauros.productsAddingAction.select

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.button.MaterialButton

import pl.com.ralmetra.centauros.R

class ProductAddingConfirmShopActivity : AppCompatActivity(R.layout.product_adding_confirm_shop) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        // A missing extras bundle and a missing key both fall back to mode 2; any value other than
        // 1 or 2 leaves the layout's own texts in place.
        val mode = intent.extras?.getInt("MODE_FROM_KEY", 2) ?: 2
        when (mode) {
            // Mode 1 sets a hardcoded message and button label instead of string resources.
            1 -> {
                findViewById<TextView>(R.id.product_adding_text).text =
                    "Pamiętaj. że tylko z Listą+ naliczane zostają dodatkowe rabaty"
                findViewById<MaterialButton>(R.id.product_adding_shop_confirm).text =
                    "Robię zakupy online"
            }
            2 -> {
                findViewById<TextView>(R.id.product_adding_text).text =
                    getString(R.string.product_adding_product_to_basket_online)
                findViewById<MaterialButton>(R.id.product_adding_shop_confirm).text =
                    "Ok"
            }
        }

        // Type 2 is what the selection screen maps to the shopping list flow, so this button
        // always continues with the shopping list.
        findViewById<MaterialButton>(R.id.product_adding_shop_confirm).setOnClickListener {
            setResult(
                Activity.RESULT_OK,
                Intent().putExtra("RESULT_LIST_SELECTED_TYPE", 2)
            )
            finish()
        }

        // Type 1 maps to the List+ flow in the selection screen.
        findViewById<MaterialButton>(R.id.product_adding_list_plus).setOnClickListener {
            setResult(
                Activity.RESULT_OK,
                Intent().putExtra("RESULT_LIST_SELECTED_TYPE", 1)
            )
            finish()
        }



    }

    /**
     * Up closes the screen without calling setResult, so the caller receives RESULT_CANCELED and
     * starts no flow.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object


}
