/*
 * Hosts the add-card fragment in an otherwise empty activity, attaching AddCardFragment once when
 * the activity is created.
 */
package pl.com.ralmetra.centauros.takeAndGo

import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.takeAndGo.fragments.AddCardFragment

@AndroidEntryPoint
class TakeAndGoAddCardActivity : RalmetraBaseActivityV6<BaseViewModel>() {

    override val layoutId get() = 2131558535

    override val viewModelClass: Class<BaseViewModel> get() = BaseViewModel::class.java

    companion object{
        /**
         * Built on the application context with no extras, so callers need no Context of their
         * own.
         */
        fun createIntent(): Intent {
            return Intent(CentaurosApp.appContext, TakeAndGoAddCardActivity::class.java)
        }
    }

    override fun activityCrated() {
        changeFragment(AddCardFragment(), false, "TakeAndGoAddCardActivity")
    }

}
