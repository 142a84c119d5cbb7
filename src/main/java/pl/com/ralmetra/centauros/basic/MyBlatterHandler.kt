package pl.com.ralmetra.centauros.basic

import android.os.Parcel
import android.os.Parcelable

import de.syritia.blaetterkatalog.xcore.android.api.handler.Add2CartHandler

import pl.com.ralmetra.centauros.basic.utils.Logger
import pl.com.ralmetra.centauros.deepLinking.DeepLinkingActivity
import pl.com.ralmetra.centauros.productV2.ProductActivity

class MyBlatterHandler() : Add2CartHandler() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyBlatterHandler> {
            override fun createFromParcel(parcel: Parcel) = MyBlatterHandler(parcel)
            override fun newArray(size: Int) = arrayOfNulls<MyBlatterHandler>(size)
        }
    }

    /**
     * Reads nothing from the parcel, matching writeToParcel, which writes only what the superclass
     * writes.
     */
    constructor(parcel: Parcel) : this() {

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
