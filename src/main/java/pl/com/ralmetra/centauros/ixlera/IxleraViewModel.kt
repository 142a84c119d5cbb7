/*
 * Loads the document behind a named promotion and exposes it as LiveData. Inside viewModelScope,
 * loadDocument looks up the promotion by name, then fetches the document by that promotion's slug,
 * and sets the result.
 */
package pl.com.ralmetra.centauros.ixlera

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.launch

import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.ixlera.dao.IxleraDao
import pl.com.ralmetra.centauros.ixlera.model.Document
import pl.com.ralmetra.centauros.ixlera.useCase.GetDocumentUseCase
import pl.com.ralmetra.centauros.ixlera.useCase.GetPromotionByNameUseCase

import timber.log.Timber

class IxleraViewModel @Inject constructor(
    val ixleraDao: IxleraDao,
    val getDocumentUseCase: GetDocumentUseCase,
    val getPromotionsUseCase: GetPromotionByNameUseCase,
) : RalmetraViewModel() {
    private val documentMutableLiveData = MutableLiveData<Document?>()
    val documentLiveData: LiveData<Document?> = documentMutableLiveData

    fun loadDocument(promoName: String) {
        viewModelScope.launch {
            // The value becomes null both when no promotion matches and when either lookup throws,
            // so observers cannot tell a missing promotion from a failure.
            documentMutableLiveData.value = try {
                val promotion = getPromotionsUseCase.getPromotion(promoName)
                Timber.i("getPromotion $promoName $promotion")
                promotion?.let { getDocumentUseCase.getDocument(it.slug) }
            } catch (e: Exception) {
                Timber.w(e)
                null
            }
        }
    }
}
