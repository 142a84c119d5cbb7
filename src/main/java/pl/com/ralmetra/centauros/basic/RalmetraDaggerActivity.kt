/*
 * Base activity that fixes its view model to EmptyViewModel, reports layout id 0 and leaves the
 * created hook empty; onCreate only defers to its parent.
 */
package pl.com.ralmetra.centauros.basic

import android.os.Bundle

import pl.com.ralmetra.centauros.basic.viewModels.EmptyViewModel

abstract class RalmetraDaggerActivity : RalmetraBaseActivityV6<EmptyViewModel>() {
    override val layoutId: Int = 0

    override val viewModelClass = EmptyViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {

    }
}
