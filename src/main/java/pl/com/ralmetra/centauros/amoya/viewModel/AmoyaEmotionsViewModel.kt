/*
 * Holds an injected AmoyaDao but declares no LiveData, loading logic or other members of its own.
 */
package pl.com.ralmetra.centauros.amoya.viewModel

import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.AmoyaDao
import javax.inject.Inject

class AmoyaEmotionsViewModel @Inject constructor(
    private val amoyaDao: AmoyaDao
) : RalmetraViewModel() {

}
