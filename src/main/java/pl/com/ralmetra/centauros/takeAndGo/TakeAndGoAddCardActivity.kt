package pl.com.ralmetra.centauros.takeAndGo

import android.content.Intent
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.di.AppComponent
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.takeAndGo.fragments.AddCardFragment

class TakeAndGoAddCardActivity : RalmetraBaseActivityV6<BaseViewModel>() {

    override fun getLayoutId() = 2131558535

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    companion object{
        /**
         * Built on the application context, so callers need no Context of their own.
         */
        fun createIntent(): Intent {
            return Intent(CentaurosApp.appContext, TakeAndGoAddCardActivity::class.java)
        }
    }

    override fun activityCrated() {
        // The screen only hosts AddCardFragment.
        changeFragment(AddCardFragment(), false, "TakeAndGoAddCardActivity")
    }

    override fun injectDagger(appComponent: AppComponent) {
        appComponent.injectAddCardActivity(this)
    }
}
