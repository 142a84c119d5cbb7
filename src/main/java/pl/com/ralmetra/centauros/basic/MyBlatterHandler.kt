package pl.com.ralmetra.centauros.basic

import android.os.Parcel
import android.os.Parcelable

import de.syritia.blaetterkatalog.xcore.android.api.handler.Add2CartHandler

import pl.com.ralmetra.centauros.basic.utils.Logger
import pl.com.ralmetra.centauros.deepLinking.DeepLinkingActivity
import pl.com.ralmetra.centauros.productV2.ProductActivity

class MyBlatterHandler : Add2CartHandler {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyBlatterHandler> {
            override fun createFromParcel(parcel: Parcel) = MyBlatterHandler(parcel)
            override fun newArray(size: Int) = arrayOfNulls<MyBlatterHandler>(size)
        }
    }

    constructor() : super()

    /**
     * The superclass reads back what writeToParcel wrote, which is only what the superclass
     * writes. The invoking context is not parceled; the viewer sets it again before a tap.
     */
    constructor(parcel: Parcel) : super(parcel) {

    }

    override fun handleAdd2Cart(animate: Boolean) {
        Logger.d("handleAdd2Cart ${articleNumber}")
        // A number that parses as Int opens the product screen; an empty, non-numeric or
        // out-of-range value goes to deep linking instead.
        val ean = articleNumber.toIntOrNull()
        if (ean == null) {
            DeepLinkingActivity.openDeepLinkInApp(invokingContext, articleNumber)
        } else {
            invokingContext.startActivity(ProductActivity.prepareIntent(invokingContext, ean))
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

}
