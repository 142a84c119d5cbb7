/*
 * LorraLor environments, each variant holding its base URL.
 */
package pl.com.ralmetra.centauros.lorralor

sealed class LorraLorEnv {
  class Prod(val url: String) : LorraLorEnv()
  class Stg(val url: String) : LorraLorEnv()
  class RnStg(val url: String) : LorraLorEnv()
}
