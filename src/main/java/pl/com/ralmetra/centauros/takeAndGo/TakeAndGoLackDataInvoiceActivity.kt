/*
 * Shows the missing-invoice-data layout without any logic, view model, or injection.
 */
package pl.com.ralmetra.centauros.takeAndGo

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import pl.com.ralmetra.centauros.R

class TakeAndGoLackDataInvoiceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_take_go_lack_data_invoice)
    }

}
