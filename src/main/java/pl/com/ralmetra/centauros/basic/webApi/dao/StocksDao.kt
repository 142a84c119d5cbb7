package pl.com.ralmetra.centauros.basic.webApi.dao

/**
 * The V5 stocks service that WebModule hands out; the app asks for stocks through ShoppingV5Dao, so
 * no call of it is left.
 */
interface StocksDao
