/*
 * Shows the banners held in bannerList in a RecyclerView, each in a new BannerView.
 * onCreateViewHolder gives every holder the listener set at that moment. onBindViewHolder puts the
 * banner into the view and adds an item click handler, which gets a target intent from
 * BannerHelper and passes the banner and intent to the listener.
 */
package pl.com.ralmetra.centauros.banners.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.banners.BannerHelper
import pl.com.ralmetra.centauros.banners.BannerView
import pl.com.ralmetra.centauros.banners.model.MobileBanner

class BannerRecyclerAdapter(context: Context) : RecyclerView.Adapter<BannerRecyclerAdapter.BannerViewHolder>() {
    /**
     * The item count reads this list directly, so after changing it the caller must notify the
     * adapter before rows update.
     */
    val bannerList: MobileBanner.List = MobileBanner.List()

    var context: Context
    var layoutInflater: LayoutInflater
    var instaBannerActionListener: BannerView.OnBannerClickListener? = null

    init {
        this.context = context
        layoutInflater =
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = BannerView(parent.context)
        return BannerViewHolder(view, instaBannerActionListener)
    }

    override fun getItemCount(): Int {
        return bannerList.size
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // Positions past the end of the list and null entries are skipped, so the holder keeps
        // whatever it showed before.
        if (position < bannerList.size) {
            val banner = bannerList[position]
            if (banner != null) {
                holder.bind(banner)
                holder.itemView.setOnClickListener {
                    val targetIntent = BannerHelper.getTargetIntent(banner, context)
                    // && binds tighter than ||, so this passes when there is a listener and the
                    // intent has a component, or when the intent has data; in the second case the
                    // ?. call below does nothing without a listener.
                    if (instaBannerActionListener != null && targetIntent != null && targetIntent.component != null ||
                        targetIntent != null && targetIntent.data != null
                    ) {
                        instaBannerActionListener?.onBannerClick(banner, targetIntent)
                    }
                }
            }
        }
    }

    /**
     * The listener is copied when the holder is created, so a later change to the adapter's
     * listener reaches bind only in new holders; the item click handler reads the adapter's
     * current value.
     */
    class BannerViewHolder(view: View, instaBannerActionListener: BannerView.OnBannerClickListener?) :
        RecyclerView.ViewHolder(view) {
        val instaBannerActionListener: BannerView.OnBannerClickListener? = instaBannerActionListener
        fun bind(banner: MobileBanner) {
            (itemView as BannerView).mobileBanner = banner
            (itemView as BannerView).setOnBannerClickListener(instaBannerActionListener)
        }
    }
}
