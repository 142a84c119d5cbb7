/*
 * Shows a rewards summary built from a RossneRewardsInfo: initView fills the texts and the rewards
 * count, lights up to six paw images for the earned points, and chooses between day and night
 * variants of the buttons by reading the current night-mode bits. The binding is inflated lazily,
 * and every constructor reads it so the layout is attached during construction. Button taps go to
 * the listener, which is read at tap time, so it may be set before or after initView. If the
 * listener is null, taps do nothing.
 */
package pl.com.ralmetra.centauros.rossne.views

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ViewRossneRewardsBinding
import pl.com.ralmetra.centauros.rossne.model.RossneRewardsInfo
import pl.com.ralmetra.centauros.utils.HtmlCompatHelper

class RossneRewardsView : FrameLayout {

    /**
     * Inflating with attachToParent true adds the layout as this FrameLayout's child. The lazy
     * delegate runs the inflate only once, however often binding is read.
     */
    val binding: ViewRossneRewardsBinding by lazy {
        ViewRossneRewardsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Reading binding.root forces the lazy inflation, so the child views exist as soon as the
     * constructor returns rather than on first use.
     */
    constructor(context: Context) : super(context) { binding.root }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { binding.root }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) { binding.root}

    /**
     * Set on every initView call. It is read only for earnedPointsCount, right after being set.
     */
    private var rossneRewardsInfo: RossneRewardsInfo? = null
    var listener: RossneRewardsInfoListener? = null

    /**
     * Both callbacks receive the same info object that the latest initView used to bind the
     * buttons.
     */
    interface RossneRewardsInfoListener {
        fun clickGoRewards(rossneRewardsInfo: RossneRewardsInfo)
        fun clickSeeProducts(rossneRewardsInfo: RossneRewardsInfo)
    }

    fun initView(information: RossneRewardsInfo) {
        rossneRewardsInfo = information
        // A null HTML string becomes empty, so an earlier points text is cleared rather than left
        // showing.
        val infoText = HtmlCompatHelper.fromHtml(information.pointsInfoTextHtml ?: "")
        val rewardsCount = information.receivedRewardsCount.toString()

        // Only the night bits of uiMode are compared. If they are neither YES nor NO (for example,
        // undefined), neither branch runs and both views keep their earlier visibility. In night
        // mode the card is hidden and the night check-products button is shown instead.
        when (resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
            Configuration.UI_MODE_NIGHT_YES -> {
                binding.cardView.visibility = View.GONE
                binding.buttonCheckProductsNightMode.visibility = View.VISIBLE
            }
            Configuration.UI_MODE_NIGHT_NO -> {
                binding.cardView.visibility = View.VISIBLE
                binding.buttonCheckProductsNightMode.visibility = View.GONE
            }
        }
        binding.textViewTopInfo.text = information.topInfoText
        binding.textViewPointsInfo.text = infoText
        binding.countRewards.text = rewardsCount

        // When earnedPointsCount is null, the paws and the content description keep whatever an
        // earlier call set. For a count of 3, three paws light and the plural string receives 3
        // both as the quantity and as the format argument.
        rossneRewardsInfo?.earnedPointsCount?.let {
            setEarnedPointsImage(it)
            val content = resources.getQuantityString(R.plurals.rossne_rewards, it, it)
            binding.rossneCountLayout.contentDescription = content
        }

        // Which variant of the rewards button appears also depends on night mode; see
        // showRewardsButton.
        if (information.isRewardsButtonVisible)
            showRewardsButton()
        else hideRewardsButton()

        // The lambdas capture the information parameter, so taps report the info from this call.
        // Day and night variants share the same callback.
        binding.buttonRewards.setOnClickListener { listener?.clickGoRewards(information) }
        binding.buttonRewardsNightMode.setOnClickListener { listener?.clickGoRewards(information) }
        binding.buttonCheckProducts.setOnClickListener { listener?.clickSeeProducts(information) }
        binding.buttonCheckProductsNightMode.setOnClickListener { listener?.clickSeeProducts(information) }
    }

    private fun setEarnedPointsImage(pointsCount: Int) {
        // All paws start inactive; counts 1 to 6 then whiten the first paws.
        binding.imagePaw1.setImageResource(R.drawable.rossne_paw_no_active)
        binding.imagePaw2.setImageResource(R.drawable.rossne_paw_no_active)
        binding.imagePaw3.setImageResource(R.drawable.rossne_paw_no_active)
        binding.imagePaw4.setImageResource(R.drawable.rossne_paw_no_active)
        binding.imagePaw5.setImageResource(R.drawable.rossne_paw_no_active)
        binding.imagePaw6.setImageResource(R.drawable.rossne_paw_no_active)
        // Because the paws are reset first, a new count never leaves paws lit from an earlier
        // call. For example, 4 gives paws 1 to 4 white and 5 to 6 inactive, while 7 or more falls
        // to else and lights none.
        when(pointsCount){
            1-> {
                binding.imagePaw1.setImageResource(R.drawable.rossne_white_paw)
            }
            2-> {
                binding.imagePaw1.setImageResource(R.drawable.rossne_white_paw)
                binding.imagePaw2.setImageResource(R.drawable.rossne_white_paw)
            }
            3-> {
                binding.imagePaw1.setImageResource(R.drawable.rossne_white_paw)
                binding.imagePaw2.setImageResource(R.drawable.rossne_white_paw)
                binding.imagePaw3.setImageResource(R.drawable.rossne_white_paw)
            }
            4-> {
                binding.imagePaw1.setImageResource(R.drawable.rossne_white_paw)
                binding.imagePaw2.setImageResource(R.drawable.rossne_white_paw)
                binding.imagePaw3.setImageResource(R.drawable.rossne_white_paw)
                binding.imagePaw4.setImageResource(R.drawable.rossne_white_paw)
            }
            5-> {
                binding.imagePaw1.setImageResource(R.drawable.rossne_white_paw)
                binding.imagePaw2.setImageResource(R.drawable.rossne_white_paw)
                binding.imagePaw3.setImageResource(R.drawable.rossne_white_paw)
                binding.imagePaw4.setImageResource(R.drawable.rossne_white_paw)
                binding.imagePaw5.setImageResource(R.drawable.rossne_white_paw)
            }
            6->{
                binding.imagePaw1.setImageResource(R.drawable.rossne_white_paw)
                binding.imagePaw2.setImageResource(R.drawable.rossne_white_paw)
                binding.imagePaw3.setImageResource(R.drawable.rossne_white_paw)
                binding.imagePaw4.setImageResource(R.drawable.rossne_white_paw)
                binding.imagePaw5.setImageResource(R.drawable.rossne_white_paw)
                binding.imagePaw6.setImageResource(R.drawable.rossne_white_paw)
            }
            else ->{
                // pointsCount == 0 or out of range
                binding.imagePaw1.setImageResource(R.drawable.rossne_paw_no_active)
                binding.imagePaw2.setImageResource(R.drawable.rossne_paw_no_active)
                binding.imagePaw3.setImageResource(R.drawable.rossne_paw_no_active)
                binding.imagePaw4.setImageResource(R.drawable.rossne_paw_no_active)
                binding.imagePaw5.setImageResource(R.drawable.rossne_paw_no_active)
                binding.imagePaw6.setImageResource(R.drawable.rossne_paw_no_active)
            }
        }
    }

    /**
     * Night mode hides cardView2 and shows the night button but leaves buttonRewards as it was.
     * Day mode shows cardView2 and buttonRewards and hides the night button. An undefined mode
     * changes nothing.
     */
    private fun showRewardsButton() {
        when(resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)){
            Configuration.UI_MODE_NIGHT_YES -> {
                binding.cardView2.visibility = View.GONE
                binding.buttonRewardsNightMode.visibility = View.VISIBLE
            }
            Configuration.UI_MODE_NIGHT_NO -> {
                binding.cardView2.visibility = View.VISIBLE
                binding.buttonRewards.visibility = View.VISIBLE
                binding.buttonRewardsNightMode.visibility = View.GONE
            }
        }
    }

    /**
     * Both button variants are hidden, but cardView2 keeps its current visibility.
     */
    private fun hideRewardsButton(){
        binding.buttonRewardsNightMode.visibility = View.GONE
        binding.buttonRewards.visibility = View.GONE
    }
}
