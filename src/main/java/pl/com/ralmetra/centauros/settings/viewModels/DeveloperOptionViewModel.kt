/*
 * Declares an injectable view model that holds a LoginHelper and a UserDaoV5 and adds no behaviour
 * of its own.
 */
package pl.com.ralmetra.centauros.settings.viewModels

import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5

class DeveloperOptionViewModel @Inject constructor(
    val loginHelper: LoginHelper,
    val userDaoV5: UserDaoV5
): RalmetraViewModel()
