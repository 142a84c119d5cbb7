/*
 * Builds the flip-through promotion catalog from a catalog URL, either as an Intent to launch or
 * as a fragment to embed. Both paths configure the builder the same way, with the same catalog
 * title, a fresh XCoreCallback and a MyBlatterHandler2 add-to-cart handler. The intent path logs
 * any builder failure and hands back null, while the fragment path logs failures and rethrows them
 * so the caller decides what to do. XCoreCallback is Parcelable because the builder receives it as
 * a callback object, and its recorded error status travels with it through a Parcel.
 */
package pl.com.ralmetra.centauros.promotion

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import de.syritia.blaetterkatalog.android.codebase.app.exception.InvalidArgumentException
import de.syritia.blaetterkatalog.android.codebase.app.exception.InvalidCatalogURLException
import de.syritia.blaetterkatalog.android.codebase.app.exception.MissingArgumentException
import de.syritia.blaetterkatalog.xcore.android.BlaetterkatalogCallback
import de.syritia.blaetterkatalog.xcore.android.api.Blaetterkatalog
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreAndroidUi
import de.syritia.blaetterkatalog.xcore.binding.Page

import pl.com.ralmetra.centauros.basic.MyBlatterHandler2

import timber.log.Timber

class BlatterCatalogHelper {

    companion object {

        /**
         * Returns null when the builder throws anything, and each failure is only logged as a
         * warning, so callers must null-check the result before starting an activity.
         */
        fun prepareIntent(context: Context, blatterMagazineUrl: String): Intent? {
            var intent: Intent? = null
            try {
                val builder = Blaetterkatalog.Builder(context, "Gazetka promocyjna", blatterMagazineUrl)
                    .withCatalogName("Gazetka promocyjna")
                    .withCallback(XCoreCallback())
                    .withAdd2CartHandler(MyBlatterHandler2())
                intent = builder.buildIntent()
            } catch (e: MissingArgumentException) {
                Timber.w(e)
            } catch (e: InvalidArgumentException) {
                Timber.w(e)
            } catch (e: InvalidCatalogURLException) {
                Timber.w(e)
            } catch (e: Exception) {
                Timber.w(e)
            }
            return intent
        }

        /**
         * Unlike prepareIntent, this never returns null. If building failed, the builder's exception
         * is rethrown instead.
         */
        fun prepareFragment(context: Context, blatterMagazineUrl: String): XCoreAndroidUi {
            var fragment: Fragment? = null
            try {
                val builder = Blaetterkatalog.Builder(context, "Gazetka promocyjna", blatterMagazineUrl)
                    .withCatalogName("Gazetka promocyjna")
                    .withCallback(XCoreCallback())
                    .withAdd2CartHandler(MyBlatterHandler2())
                fragment = builder.buildFragment()
            } catch (e: MissingArgumentException) {
                Timber.w(e)
                throw e
            } catch (e: InvalidArgumentException) {
                Timber.w(e)
                throw e
            } catch (e: InvalidCatalogURLException) {
                Timber.w(e)
                throw e
            } catch (e: Exception) {
                Timber.w(e)
                throw e
            }
            // If the built fragment is not an XCoreAndroidUi, this cast throws ClassCastException,
            // which is not caught here.
            return fragment as XCoreAndroidUi
        }
    }

    /**
     * Stores the last status passed to onError and writes it to a Parcel as a single Int, so
     * writeToParcel and the Parcel constructor must write and read the same fields in the same
     * order.
     */
    private class XCoreCallback() : BlaetterkatalogCallback {
        private var lastStatus: Int = 0

        private constructor(parcel: Parcel) : this() {
            lastStatus = parcel.readInt()
        }

        override fun onError(status: Int) {
            lastStatus = status
        }

        override fun onPause(s: String, page: Page?) {
            Timber.i("XCoreCallback $s $page")
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(lastStatus)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up a static field named CREATOR to recreate Parcelable objects, and this
         * named companion object provides it.
         */
        companion object CREATOR : Parcelable.Creator<XCoreCallback> {
            override fun createFromParcel(source: Parcel): XCoreCallback {
                return XCoreCallback(source)
            }

            override fun newArray(size: Int): Array<XCoreCallback?> {
                return arrayOfNulls(size)
            }
        }
    }
}
