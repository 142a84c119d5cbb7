/*
 * Shows the user's saved payment cards and gift cards in two horizontal carousels, each with a
 * circle indicator and left and right arrow buttons. The view model supplies both lists through
 * observed data, and the fragment asks it to reload them on every resume. Each carousel is shown
 * or hidden depending on whether its list is empty. Tapping a card stores it on the view model and
 * opens a bottom menu. Menu choices and the add buttons post a request code from the companion
 * object to the view model's openView, so whatever observes that value handles navigation.
 */
package pl.com.ralmetra.centauros.profilePayments.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.bottomOptionMenu.OptionsMenuBottomDialog
import pl.com.ralmetra.centauros.basic.bottomOptionMenu.OptionsMenuBottomItem
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkout.model.GiftCardItem
import pl.com.ralmetra.centauros.databinding.FragmentPaymentsBinding
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.profilePayments.adapter.PaymentsCardAdapter
import pl.com.ralmetra.centauros.profilePayments.adapter.PaymentsGiftCardAdapter
import pl.com.ralmetra.centauros.profilePayments.viewModel.PaymentsViewModel

@AndroidEntryPoint
class PaymentsFragment :
    Hilt_PaymentsFragment<PaymentsViewModel, FragmentPaymentsBinding>() {

    override val viewModelClass = PaymentsViewModel::class.java

    /**
     * Created on first use. Its click callback stores the tapped card in cardToRemove before
     * opening the menu, so the card is already set when the menu's delete option posts
     * OPEN_DELETE_CARD.
     */
    val paymentsCardAdapter: PaymentsCardAdapter by lazy {
        PaymentsCardAdapter { card ->
            viewModel.cardToRemove = card
            openDeleteDialog()
        }
    }

    /**
     * Stores the tapped gift card in selectedGiftCard before the menu opens, so both menu options,
     * card details and delete, act on a card that is already recorded.
     */
    val giftCardAdapter: PaymentsGiftCardAdapter by lazy {
        PaymentsGiftCardAdapter { card ->
            viewModel.selectedGiftCard = card
            openMoreDialog()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPaymentsBinding {
        return FragmentPaymentsBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Calling this on every resume, not once at setup, fetches both lists again each time the
        // fragment returns to the foreground, such as after another screen has been shown over it.
        viewModel.loadData()
    }

    override fun initUi() {
        // Observers are registered with the fragment as lifecycle owner. Every emission replaces
        // the shown list and resets its indicator.
        initObserver()

        binding.apply {
            //button add payment card
            buttonAddPaymentCard.setOnClickListener { viewModel.openView.postValue(OPEN_ADD_CARD) }
            //button add gift card
            buttonAddGiftCard.setOnClickListener { viewModel.openView.postValue(OPEN_ADD_GIFT) }
            //rv payment
            val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // The layout manager is kept in a local so the scroll listener and both arrow buttons
            // read positions from the same instance.
            rvPaymentsCard.layoutManager = layoutManager
            rvPaymentsCard.adapter = paymentsCardAdapter
            rvPaymentsCard.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Returns -1 when no item is fully visible, for example partway through a
                    // scroll between two wide cards. In that case the indicator keeps its last
                    // position.
                    val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (position > -1) circleIndicatorPaymentsCard.setCurrentPosition(position)
                }
            })
            //payment bar control
            paymentCardButtonLeft.setOnClickListener {
                // Uses the first item that is even partly visible. With items 2 and 3 on screen,
                // it scrolls to 1 and marks 1 on the indicator. At item 0 the click does nothing.
                val pos = layoutManager.findFirstVisibleItemPosition()
                if (pos > 0) {
                    rvPaymentsCard.smoothScrollToPosition(pos-1)
                    circleIndicatorPaymentsCard.setCurrentPosition(pos-1)
                }
            }
            paymentCardButtonRight.setOnClickListener {
                val pos = layoutManager.findLastVisibleItemPosition()
                val listSize = rvPaymentsCard.adapter?.itemCount ?: 0
                // With 4 cards and item 3 last visible, 3 < 3 is false and nothing happens. With
                // item 1 last visible, it scrolls to 2. An empty adapter gives listSize 0, and no
                // returned position is below -1, so the click does nothing.
                if (pos < listSize-1) {
                    rvPaymentsCard.smoothScrollToPosition(pos+1)
                    circleIndicatorPaymentsCard.setCurrentPosition(pos+1)
                }
            }
            // The gift card list and its arrow buttons are wired only when this flag is set; the
            // payment card arrows are always wired.
            if (BuildConfig.paymentEkp) {
                // Only this branch makes the gift card container visible.
                containerGiftCard.show()
                //rv gift card
                val layoutManagerGiftCard = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                rvPaymentsGiftCard.layoutManager = layoutManagerGiftCard
                rvPaymentsGiftCard.adapter = giftCardAdapter
                rvPaymentsGiftCard.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Same rule as the payment list: a result of -1 leaves the gift card
                        // indicator unchanged.
                        val position = layoutManagerGiftCard.findFirstCompletelyVisibleItemPosition()
                        if (position > -1) circleIndicatorPaymentsGiftCard.setCurrentPosition(position)
                    }
                })

                //gift card bar control
                giftCardButtonLeft.setOnClickListener {
                    val pos = layoutManagerGiftCard.findFirstVisibleItemPosition()
                    if (pos > 0) {
                        rvPaymentsGiftCard.smoothScrollToPosition(pos-1)
                        circleIndicatorPaymentsGiftCard.setCurrentPosition(pos-1)
                    }
                }
                giftCardButtonRight.setOnClickListener {
                    val pos = layoutManagerGiftCard.findLastVisibleItemPosition()
                    val listSize = rvPaymentsGiftCard.adapter?.itemCount ?: 0
                    if (pos < listSize-1) {
                        rvPaymentsGiftCard.smoothScrollToPosition(pos+1)
                        circleIndicatorPaymentsGiftCard.setCurrentPosition(pos+1)
                    }
                }
            }

        }
    }

    private fun initObserver() {
        viewModel.cardListObserver.observe(this) { showPaymentsCard(it) }

        viewModel.giftCardList.observe(this) { showPaymentsGiftCard(it) }
    }

    private fun showPaymentsCard(cardList: List<CardToken>) {
        binding.apply {
            // An empty list hides the carousel together with its indicator container, so the
            // arrows and dots never point into an empty list.
            if (cardList.isEmpty()) {
                rvPaymentsCard.hide()
                containerIndicatorPaymentCard.hide()
            } else {
                rvPaymentsCard.show()
                containerIndicatorPaymentCard.show()
                // The commit callback runs after the new list has been applied and then rebinds
                // every row.
                paymentsCardAdapter.submitList(cardList) { paymentsCardAdapter.notifyDataSetChanged() }
                // The item count is set before the current position, so the position passed next
                // falls within the new count.
                circleIndicatorPaymentsCard.setItemCount(cardList.size)
                // Each new emission sets the indicator to the first fully visible item, or the
                // first item when none is fully visible.
                val position = (rvPaymentsCard.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                circleIndicatorPaymentsCard.setCurrentPosition(if (position > -1) position else 0)
            }
        }
    }

    /**
     * Mirrors showPaymentsCard for the gift card list and its own indicator container.
     */
    private fun showPaymentsGiftCard(cardList: List<GiftCardItem>) {
        binding.apply {
            if (cardList.isEmpty()) {
                rvPaymentsGiftCard.hide()
                containerIndicatorGiftCard.hide()
            } else {
                rvPaymentsGiftCard.show()
                containerIndicatorGiftCard.show()
                giftCardAdapter.submitList(cardList) { giftCardAdapter.notifyDataSetChanged() }
                circleIndicatorPaymentsGiftCard.setItemCount(cardList.size)
                val position = (rvPaymentsGiftCard.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                circleIndicatorPaymentsGiftCard.setCurrentPosition(if (position > -1) position else 0)
            }
        }
    }

    /**
     * Builds a one-item bottom menu. Its option only posts OPEN_DELETE_CARD and closes the dialog.
     * Which card to delete is taken from cardToRemove, set earlier by the adapter callback.
     */
    private fun openDeleteDialog() {
        val customDialog = OptionsMenuBottomDialog()
        customDialog.setMenuItems(
            listOf(
                OptionsMenuBottomItem(
                    "Usuń kartę ",
                    R.drawable.ic_avatar_delete,
                    R.color.primary_400,
                    R.color.primary_400,
                    onClick = {
                        viewModel.openView.postValue(OPEN_DELETE_CARD)
                        customDialog.dismiss()
                    }
                )
            )
        )
        // Shown through childFragmentManager, so the dialog is managed as a child of this
        // fragment.
        customDialog.show(childFragmentManager, "OptionsMenuBottomDialog")
    }

    /**
     * Builds a two-item menu for the gift card stored in selectedGiftCard: one option asks for its
     * details, the other for its deletion.
     */
    private fun openMoreDialog() {
        val customDialog = OptionsMenuBottomDialog()
        customDialog.setMenuItems(
            listOf(
                OptionsMenuBottomItem(
                    "Dane karty",
                    R.drawable.ic_eye,
                    R.color.base_700,
                    R.color.base_700
                ) {
                    // loadMoreData is called before OPEN_MORE is posted, so loading is started
                    // before the details view is requested.
                    viewModel.loadMoreData()
                    viewModel.openView.postValue(OPEN_MORE)
                    customDialog.dismiss()
                },
                OptionsMenuBottomItem(
                    "Usuń kartę",
                    R.drawable.ic_avatar_delete,
                    R.color.primary_400,
                    R.color.primary_400
                ) {
                    // Posts OPEN_DELETE_GIFT. The card to delete is the one still held in
                    // selectedGiftCard.
                    viewModel.openView.postValue(OPEN_DELETE_GIFT)
                    customDialog.dismiss()
                }
            )
        )
        customDialog.show(childFragmentManager, "OptionsMenuBottomDialog")
    }

    /**
     * Request codes posted to openView. Each of the five values is distinct, from 2001 to 2005, so
     * an observer can tell the actions apart by value alone.
     */
    companion object {
        const val OPEN_ADD_CARD = 2001
        const val OPEN_ADD_GIFT = 2002
        const val OPEN_DELETE_CARD = 2003
        const val OPEN_DELETE_GIFT = 2004
        const val OPEN_MORE = 2005
    }

}
