/*
 * Fetches an inspiration article by numeric id or by token in the selected language and turns it
 * into a flat list of display items exposed as LiveData. Each loadData call cancels the previous
 * job, fetches through ContentDao on viewModelScope while toggling progress, and hands the
 * response to prepareList. prepareList builds the items on Dispatchers.Default and posts them.
 * changeLanguage flips the language and reloads with whichever key was stored.
 * updateProductAvailability refreshes the product sliders in the list that was last posted.
 */
package pl.com.ralmetra.centauros.inspiration.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.ContentDao
import pl.com.ralmetra.centauros.inspiration.model.InspirationContentItemsModel
import pl.com.ralmetra.centauros.inspiration.model.InspirationContentModel
import pl.com.ralmetra.centauros.inspiration.useCase.LoadContentInspirationUseCase
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase
import retrofit2.await
import javax.inject.Inject

class InspirationContentViewModel @Inject constructor(
    val productAddingActionManager: ProductAddingActionManager,
    val contentDao: ContentDao,
    val loadProductsUseCase: LoadProductsUseCase,
    val loadContentInspirationUseCase: LoadContentInspirationUseCase,
    val preferencesHelper: PreferencesHelper
): RalmetraViewModel() {

    /**
     * Zero means no id-based load has happened, and changeLanguage relies on that to pick the
     * reload path.
     */
    var contentId = 0

    private val listMutable = MutableLiveData<List<InspirationContentItemsModel>>()
    val list: LiveData<List<InspirationContentItemsModel>> = listMutable
    var selectLanguage = LanguageType.PL
    /**
     * An empty token means no token-based load has happened; it is only checked when contentId is
     * zero.
     */
    var contentToken = ""
    /**
     * Both loadData and prepareList assign this job, so a new load cancels whichever stage is
     * still running: the fetch or the list building.
     */
    private var loadJob: Job? = null

    fun loadData(id: Int){
        contentId = id
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                progressLiveData.postValue(true)
                // await suspends until the Retrofit call finishes. A null body skips list building
                // and keeps the old list. Any exception, cancellation included, only hides the
                // progress indicator.
                contentDao.getContent(contentId,selectLanguage.code).await()?.let {
                    prepareList(it)
                }
                // Progress is cleared as soon as list building is launched, not when the finished
                // list is posted.
                progressLiveData.postValue(false)
            } catch (e: Exception) {
                progressLiveData.postValue(false)
            }
        }
    }

    /**
     * Only sees list.value, the last posted list, and does nothing before one exists. Sliders are
     * refreshed one after another in list order.
     */
    suspend fun updateProductAvailability(){
        list.value?.let {
            it.filter { item -> item is InspirationContentItemsModel.SliderProducts }.forEach {
                (it as? InspirationContentItemsModel.SliderProducts)?.let { item ->
                    loadProductsUseCase.updateProductsAvailability(item.list)
                }
            }

        }
    }

    /**
     * Same flow as the id overload, but the article is looked up by token.
     */
    fun loadData(token: String){
        contentToken = token
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                progressLiveData.postValue(true)
                contentDao.getContentWithToken(token,selectLanguage.code).await()?.let {
                    prepareList(it)
                }
                progressLiveData.postValue(false)
            } catch (e: Exception) {
                progressLiveData.postValue(false)
            }
        }
    }

    /**
     * Items come out in this order: an optional language button, the header, then for each row its
     * column items followed by that row's oneToTwo gallery.
     */
    private fun prepareList(contentData: InspirationContentModel){
        loadJob = viewModelScope.launch(Dispatchers.Default) {

            val result = arrayListOf<InspirationContentItemsModel>()
            contentData.availableLanguages?.let {
                // The toggle appears only when more than one language is offered. For example, two
                // available languages give size 2, so the button is added.
                if (it.size>1) result.add(InspirationContentItemsModel.LanguageButton(selectLanguage))
            }
            result.add(InspirationContentItemsModel.Header(
                contentData.headerText,
                contentData.publishFrom,
                contentData.headerImage,
                contentData.headerVideo,
                contentData.shortDescription,
                contentData.author,
                preferencesHelper
            ))

            contentData.rows?.forEach {

                // A column whose partKey is not in parts adds nothing. Otherwise the elvis chain
                // adds one item for the first kind present: text, slider, video, image, post,
                // button. A slider whose items are null yields null, so the chain falls through to
                // the later kinds.
                it.columns?.forEach { column ->
                    contentData.parts?.get(column.partKey)?.let {partItem ->
                        partItem.text?.let {textPart ->
                            if(textPart.textType == "Quote")
                                result.add(InspirationContentItemsModel.Quote(textPart.contentText, preferencesHelper))
                            else result.add(InspirationContentItemsModel.Text(textPart.contentText, preferencesHelper))
                        } ?: partItem.slider?.let {slider ->
                            slider.items?.let{ slidersItems ->
                                // Slider entries point either to products or to other inspirations
                                val productIds = arrayListOf<Int>()
                                val inspirationIds = arrayListOf<Int>()
                                // Null entries are skipped. An entry holding both keys contributes
                                // to both id lists.
                                slidersItems.forEach {
                                    it?.get("productId")?.let {

                                        productIds.add(it)
                                    }
                                    it?.get("contentId")?.let {

                                        inspirationIds.add(it)
                                    }
                                }

                                // One slider part can yield two items, a product slider and an
                                // inspiration slider, both with the slider's title and products
                                // first.
                                val productsList = loadProductsUseCase.invoke(productIds)

                                // The product slider is added only if some products actually
                                // loaded. The inspiration slider below is added whenever ids
                                // exist, even if the lookup returns nothing.
                                if (productsList.isNotEmpty()) {
                                    loadProductsUseCase.updateProductsAvailability(productsList)
                                    result.add(InspirationContentItemsModel.SliderProducts(productsList, slider.title))

                                }
                                if (inspirationIds.isNotEmpty()) {
                                    val inspirations = loadContentInspirationUseCase.invoke(inspirationIds, selectLanguage.code)
                                    result.add(
                                        InspirationContentItemsModel.SliderInspirations(
                                            inspirations,
                                            slider.title
                                        )
                                    )

                                }
                            }
                        } ?: partItem.video?.let {video ->
                            result.add(InspirationContentItemsModel.Video(video.url, preferencesHelper))
                        } ?: partItem.image?.let {image ->
                            result.add(InspirationContentItemsModel.SingleImage(image.url, image.redirectUrl))
                        } ?: partItem.post?.let {post ->
                            result.add(InspirationContentItemsModel.Social(post.html))
                        } ?: partItem.button?.let {button ->
                            result.add(InspirationContentItemsModel.Button(button))
                        }
                    }
                }

                // The gallery always has three slots. A slot is null when its part key is missing,
                // the part has no image, or the image has no url.
                it.oneToTwo?.let { oneToTwo ->
                    result.add(
                        InspirationContentItemsModel.GalleryImage(
                            contentData.parts?.get(oneToTwo.primaryPartKey)?.image?.let { imageProperty ->
                                imageProperty.url?.let {
                                    InspirationContentItemsModel.ImageUrl(
                                        it,
                                        imageProperty.redirectUrl
                                    )
                                }
                            },
                            contentData.parts?.get(oneToTwo.topSecondaryPartKey)?.image?.let { imageProperty ->
                                imageProperty.url?.let {
                                    InspirationContentItemsModel.ImageUrl(
                                        it,
                                        imageProperty.redirectUrl
                                    )
                                }
                            },
                            contentData.parts?.get(oneToTwo.bottomSecondaryPartKey)?.image?.let { imageProperty ->
                                imageProperty.url?.let {
                                    InspirationContentItemsModel.ImageUrl(
                                        it,
                                        imageProperty.redirectUrl
                                    )
                                }
                            }
                        )
                    )
                }
            }
            // postValue is needed because this runs on Dispatchers.Default. It replaces the whole
            // list at once.
            listMutable.postValue(result)
        }
    }

    fun changeLanguage(){
        // Every language other than UA switches to UA, so PL goes to UA and UA goes back to PL.
        selectLanguage = if(selectLanguage == LanguageType.UA) LanguageType.PL else LanguageType.UA
        // A stored id takes precedence over a token. If neither is set, only the language changes
        // and nothing reloads.
        if (contentId != 0) loadData(contentId) else if (contentToken.isNotEmpty()) loadData(contentToken)
    }
}
