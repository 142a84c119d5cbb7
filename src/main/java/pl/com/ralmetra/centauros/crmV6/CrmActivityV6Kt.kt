/*
 * Intent extra key names shared by CrmActivityV6 for launch options and results.
 */
@file:JvmName("CrmActivityV6Kt")

package pl.com.ralmetra.centauros.crmV6

const val SHOW_WELCOME_VIEW = "SHOW_WELCOME_VIEW"
const val IS_STANDALONE_REGISTRATION = "IS_STANDALONE_REGISTRATION"
const val FINISH_OPTION_KEY = "FINISH_OPTION_KEY"
