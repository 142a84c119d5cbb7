/*
 * Shows a product's reviews in a paged RecyclerView, with a survey-result row and a total-count
 * row above them. initUi builds the adapter with its click handlers, attaches a scroll listener
 * that asks the view model for the next page, starts the first review and survey loads, and
 * observes the view model's LiveData. Whenever reviews, count or survey result change, setAdapter
 * rebuilds the whole row list from the current LiveData values. The progress LiveData decides
 * whether scrolling may trigger another load.
 */
package pl.com.ralmetra.centauros.opinions.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.basic.utils.ListDividerDecoration
import pl.com.ralmetra.centauros.databinding.FragmentOpinionsBinding
import pl.com.ralmetra.centauros.opinions.adapters.OpinionAdapter
import pl.com.ralmetra.centauros.opinions.model.OpinionAdapterModel
import pl.com.ralmetra.centauros.opinions.model.OpinionHolderType
import pl.com.ralmetra.centauros.opinions.viewModel.OpinionViewModel
import pl.com.ralmetra.centauros.premiereProgram.enums.MediaType
import pl.com.ralmetra.centauros.premiereProgram.model.ProductReview
import pl.com.ralmetra.centauros.product.interfaces.ReviewActionListener
import pl.com.ralmetra.centauros.productV2.ProductPictureActivity
import pl.com.ralmetra.centauros.youtube.YoutubeActivity

@AndroidEntryPoint
class OpinionsFragmentV6 : Hilt_OpinionsFragmentV6<OpinionViewModel, FragmentOpinionsBinding>() {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    private var firstVisibleItem = 0
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var previousTotal = 0
    private var visibleThreshold = 0
    private var scrollTo = -1

    override val viewModelClass = OpinionViewModel::class.java

    private lateinit var opinionsRecyclerAdapter: OpinionAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentOpinionsBinding.inflate(inflater, container, false)

    override fun initUi() {
        // When evoId is not positive, no adapter, listener, load or observer is set up, so the
        // list stays empty.
        if (viewModel.evoId > 0) {
            scrollTo = viewModel.scrollTo

            opinionsRecyclerAdapter = OpinionAdapter(requireContext(), object : ReviewActionListener {
                override fun readMore(productReview: ProductReview) {

                }

                override fun onClickThumUp(productReview: ProductReview, position: Int) {

                }

                // Collects only IMAGE attachments into the URL list and treats imagePosition as an
                // index into all attachments, converting it to an index among images by counting
                // images before it. Example: attachments [VIDEO, IMAGE, IMAGE] with imagePosition
                // 2 gives take(2) = [VIDEO, IMAGE], so imageIndex 1, the second image. With null
                // attachments the list is empty and imagePosition is used unchanged.
                override fun onClickImage(productReview: ProductReview, imagePosition: Int) {
                    arrayListOf<String>().apply {
                        productReview.attachments?.forEach {
                            if (it.mediaType == MediaType.IMAGE) {
                                add(ImageUtils.fixUrl(it.mediaLink))
                            }
                        }
                    }.let {
                        val imageIndex = productReview.attachments?.take(imagePosition)?.count { attachment -> attachment.mediaType == MediaType.IMAGE } ?: imagePosition
                        startActivity(ProductPictureActivity.prepareIntent(context!!, imageIndex, it))
                    }
                }

                // Calls YoutubeActivity.start once for every VIDEO attachment, in attachment
                // order.
                override fun onClickYoutube(productReview: ProductReview) {
                    productReview.attachments?.forEach {
                        if (it.mediaType == MediaType.VIDEO) YoutubeActivity.start(context!!, it.mediaLink)
                    }
                }

                override fun onReportOpinionClick(productReview: ProductReview) {

                }
            })

            linearLayoutManager = LinearLayoutManager(context)
            // Logged once per initUi call, and only when the view model already holds a product.
            viewModel.product?.let {
                analyticsHelper.logEvent(AnalyticsEvents.ViewItemReviewsMore(it.id, it.category, it.price))
            }

            binding.opinionsRecyclerView.adapter = opinionsRecyclerAdapter
            binding.opinionsRecyclerView.layoutManager = linearLayoutManager

            val onScrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    visibleItemCount = binding.opinionsRecyclerView.childCount
                    totalItemCount = linearLayoutManager.itemCount
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()

                    if (viewModel.showProgressLiveData.value == true) {
                        if (totalItemCount > previousTotal) {
                            previousTotal = totalItemCount
                        }
                    }

                    // A load starts only when the flag is explicitly false, so a null value before
                    // the first emission never triggers paging.
                    if (viewModel.showProgressLiveData.value == false) {
                        // childCount counts the attached row views, so the test fires when the
                        // rows below the first visible one fit on screen. Example with
                        // visibleThreshold 0: total 20, visible 5, first 15 gives 15 <= 15, so the
                        // next page loads with the current review count as offset.
                        if ((totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                            viewModel.loadProductReview(viewModel.productReviewListLiveData.value?.size ?: 0)
                        }
                    }
                }
            }

            val listDividerDecoration = ListDividerDecoration(requireContext(), true, true)

            binding.opinionsRecyclerView.addItemDecoration(listDividerDecoration)
            binding.opinionsRecyclerView.addOnScrollListener(onScrollListener)

            // The first page uses the adapter's current item count as its offset.
            viewModel.loadProductReview(opinionsRecyclerAdapter.itemCount)
            viewModel.loadSurveyResult()

            viewModel.showProgressLiveData.observe(viewLifecycleOwner) { inProgress ->
                binding.loadMoreProgressBar.visibility = if (inProgress) View.VISIBLE else View.GONE
            }
            // Each of these three observers rebuilds the full list, so any one arriving re-renders
            // with whatever the other two currently hold.
            viewModel.productReviewListLiveData.observe(viewLifecycleOwner) {
                setAdapter()
            }
            viewModel.totalCountReviewsLiveData.observe(viewLifecycleOwner) {
                setAdapter()
            }
            viewModel.surveyResultLiveData.observe(viewLifecycleOwner) {
                setAdapter()
            }
        }
    }

    /**
     * Rows are ordered survey result, total count, then one row per review; a null LiveData value
     * just omits its rows, and a fresh list is handed to the adapter on every call.
     */
    private fun setAdapter() {
        val items = mutableListOf<OpinionAdapterModel>()

        viewModel.surveyResultLiveData.value?.let {
            items.add(OpinionAdapterModel(surveyResults = it, opinionHolderType = OpinionHolderType.SURVEY_RESULT))
        }

        viewModel.totalCountReviewsLiveData.value?.let {
            items.add(OpinionAdapterModel(totalCount = it, opinionHolderType = OpinionHolderType.COUNT))
        }

        viewModel.productReviewListLiveData.value?.forEach {
            items.add(OpinionAdapterModel(productReview = it, opinionHolderType = OpinionHolderType.OPINION))
        }

        opinionsRecyclerAdapter.updateItems(items)
    }
}
