/*
 * Key names for the summary fragment's arguments and its activity result.
 */
package pl.com.ralmetra.centauros.crmV6.summary

const val CRM_REGISTER_LOTTERY_OPEN_FLAG = "LotteryOpen"
const val IS_STANDALONE_REGISTRATION = "IS_STANDALONE_REGISTRATION"
