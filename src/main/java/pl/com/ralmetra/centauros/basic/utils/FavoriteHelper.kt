/*
 * Keeps an in-memory set of favourite products that mirrors a local database, and keeps both in
 * step with a remote favourites service. Most operations start a new IO coroutine. That coroutine
 * calls the server, writes the database, updates the set and then calls shoppingListChanged on the
 * broadcast helper. The constructor starts a full reload, so the set is empty at first and fills
 * later. The set is shared between callers and these coroutines, while the LiveData methods read
 * the database directly.
 */
package pl.com.ralmetra.centauros.basic.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Collections

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.databaseDao.FavoriteDaoDatabase
import pl.com.ralmetra.centauros.basic.helpers.BroadcastHelper
import pl.com.ralmetra.centauros.basic.model.ServerError
import pl.com.ralmetra.centauros.favorite.model.AddToFavoriteRequest
import pl.com.ralmetra.centauros.favorite.model.FavoriteLocal
import pl.com.ralmetra.centauros.profile.useCases.FavouriteUseCase
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

import timber.log.Timber

class FavoriteHelper(
    var favoriteDaoDatabase: FavoriteDaoDatabase,
    val favoriteUseCase: FavouriteUseCase,
    val broadcastHelper: BroadcastHelper,
    val analyticsHelper: AnalyticsHelper
) {
    // In-memory copy of the favourites stored in the database; every read is logged
    val favoriteList: MutableSet<FavoriteLocal> = Collections.synchronizedSet(mutableSetOf())
        get() {
            Timber.i("favoriteList get ${field.size}")
            return field
        }

    init {
        // Passing true means the first load also reports favourite status through IxleraHelper.
        clearAndLoadData(true)

    }

    fun clearAndLoadData(sendEvent: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            // Cached rows are added before the network call so readers see data while the server
            // answers. This addAll adds to the set without clearing it first.
            val preElements = favoriteDaoDatabase.getAllWithoutLiveData()
            favoriteList.addAll(preElements)
            Timber.i("preElements addAll ${preElements.size}")

            try {
                val products = favoriteUseCase.getAllFavoriteIds()
                Timber.i("clearAndLoadData ${products?.size}")
                // A null result or an exception leaves the database as it was, so the reread below
                // puts the cached rows back into the set.
                products?.let { favoriteDaoDatabase.clearListAndUpdate(it) }
            } catch (e: Exception) {
                Timber.w(e)
            }

            val elements = favoriteDaoDatabase.getAllWithoutLiveData()
            favoriteList.clear()
            favoriteList.addAll(elements)
            Timber.i("elements addAll ${elements.size}")

            // For example, three stored rows give "true" and no rows give "false", for both the
            // analytics property and the Crashlytics key.
            val isUseHasFavoriteProducts = elements.isNotEmpty()
            Timber.i("isUseHasFavoriteProducts $isUseHasFavoriteProducts")
            analyticsHelper.firebaseAnalytics.setUserProperty("wishlist_user", isUseHasFavoriteProducts.toString())

            FirebaseCrashlytics.getInstance().setCustomKey("wishlist_user", isUseHasFavoriteProducts.toString())
            if (sendEvent) {
                Timber.d("IxleraHelper clearAndLoadData")
                IxleraHelper.favoriteStatus(favoriteList.toList())
            }
            // This runs once the reload above has finished.
            broadcastHelper.shoppingListChanged()
        }
    }

    /**
     * Scans a copy made by toList. Any exception counts as not favourite.
     */
    fun isItemInFavorite(evoId: Int): Boolean = try {
        favoriteList.toList().any {
            it.id == evoId
        }
    } catch (e: Exception) {
        false
    }

    fun getFavoriteLiveData(): LiveData<List<FavoriteLocal>> = favoriteDaoDatabase.getAll()

    /**
     * Each database emission becomes true or false depending on whether productId is present.
     * distinctUntilChanged passes on only changes, so changes to other rows do not fire again.
     */
    fun listenForFavouriteUpdate(productId: Int): LiveData<Boolean> {
        return favoriteDaoDatabase.getAll().map { liveData ->
            liveData.any {
                it.id == productId
            }
        }.distinctUntilChanged()
    }

    /**
     * The returned LiveData gets one value: null on success, or the server's message or the
     * fallback text on failure. The database and set change only after a successful response, and
     * the broadcast runs in every outcome.
     */
    fun insertOrUpdateItem(favoriteLocal: List<Int>, isNewItem: Boolean): LiveData<String> {
        val data = MutableLiveData<String>()

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = favoriteUseCase.addProduct(AddToFavoriteRequest(favoriteLocal.toMutableList()))
                val errorMessage = if (response?.isSuccessful == true) {
                    favoriteDaoDatabase.insertOrUpdateItem(favoriteLocal)
                    favoriteList.addAll(favoriteLocal.map { FavoriteLocal(it) })
                    null
                } else {
                    val serverError =
                        Gson().fromJson(response?.errorBody()?.string() ?: "", ServerError::class.java)
                    serverError?.message ?: "Spróbuj ponownie później"
                }
                data.postValue(errorMessage)
            } catch (e: Exception) {
                Timber.w(e)
                data.postValue("Spróbuj ponownie później")
            }
            broadcastHelper.shoppingListChanged()
            if (isNewItem) {
                Timber.d("IxleraHelper insertOrUpdateItem")
                IxleraHelper.favoriteStatus(favoriteList.toList())
            }
        }

        return data
    }

    fun remove(evoId: Int, isNewItem: Boolean) {
        // Kotlin's removeAll with a predicate goes through the set's iterator, and a synchronized
        // set requires manual locking while it is iterated.
        synchronized(favoriteList) {
            favoriteList.removeAll {
                it.id == evoId
            }
        }
        favoriteDaoDatabase.remove(evoId)

        // The server delete does not block the caller, and a failure is only logged, so the server
        // may still hold the item until the next full reload.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                favoriteUseCase.deleteProduct(evoId)
            } catch (e: Exception) {
                Timber.w(e)
            }
        }.also {
            broadcastHelper.shoppingListChanged()
            if (isNewItem) {
                Timber.d("IxleraHelper remove")
                IxleraHelper.favoriteStatus(favoriteList.toList())
            }
        }
    }

    /**
     * Replaces the stored ids with the given list and rebuilds the set from the database, with no
     * server call.
     */
    fun clearListAndUpdate(favoriteLocal: List<Int>) {
        CoroutineScope(Dispatchers.IO).launch {
            favoriteDaoDatabase.clearListAndUpdate(favoriteLocal)
            favoriteList.clear()
            favoriteList.addAll(favoriteDaoDatabase.getAllWithoutLiveData())
            broadcastHelper.shoppingListChanged()
        }
    }

    /**
     * The local clear happens at once. The server clear and the reload follow in the background.
     */
    fun removeAll() {
        favoriteDaoDatabase.removeAll()
        favoriteList.clear()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                favoriteUseCase.clearList()
            } catch (e: Exception) {
                Timber.w(e)
            }
            clearAndLoadData(true)
        }
        // This runs right after the local clear, before the reload, so it usually sends the set
        // while it is empty. The reload later sends the status again.
        IxleraHelper.favoriteStatus(favoriteList.toList())
    }


    /**
     * Delegates to insertOrUpdateItem or remove, which start their own coroutines. The LiveData
     * returned by insertOrUpdateItem is not used here.
     */
    fun updateItemStatus(evoId: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val isFavoriteProduct = favoriteUseCase.isProductFavorite(evoId)
                Timber.i("updateItemStatus $isFavoriteProduct")
                if (isFavoriteProduct) {
                    // Passing false means server-driven status updates never send a Ixlera
                    // event.
                    insertOrUpdateItem(listOf(evoId), false)
                } else {
                    remove(evoId, false)
                }
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    /**
     * Clears only locally and sends no broadcast. The set is refilled from whatever rows the
     * database holds after removeAll.
     */
    fun clearList() {
        CoroutineScope(Dispatchers.IO).launch {
            favoriteDaoDatabase.removeAll()
            favoriteList.clear()
            val preElements = favoriteDaoDatabase.getAllWithoutLiveData()
            favoriteList.addAll(preElements)
            Timber.i("clearList ${preElements.size}")
        }
    }

}
