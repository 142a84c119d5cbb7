/*
 * Wraps the coupon search field and passes the user's edits to the current holder's callback. The
 * init block sets up the field once for each view holder. It registers two paths, a TextWatcher on
 * the inner EditText and the field's own onTextChanged. Both paths compare the new text against
 * tempText before forwarding it. bind only swaps in the callback and loads the saved phrase.
 */
package pl.com.ralmetra.centauros.coupon.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.HolderCouponSearchBinding

import timber.log.Timber

class CouponSearchViewHolder(val binding: HolderCouponSearchBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): CouponSearchViewHolder {
            val inflatedView = parent.inflateLayout(R.layout.holder_coupon_search)
            return CouponSearchViewHolder(HolderCouponSearchBinding.bind(inflatedView))
        }
    }

    /**
     * This stays null until the first bind, so any edit made before then is dropped.
     */
    var onSearchTextChanged: ((String) -> Unit)? = null
    /**
     * beforeTextChanged sets this to the text as it was just before the current edit.
     */
    var tempText = ""

    /**
     * Both the TextWatcher and the onTextChanged callback forward to onSearchTextChanged, and
     * each does so only when the text differs from tempText.
     */
    init {
        binding.search.setError(false)
        binding.search.getEditText().addTextChangedListener(object : TextWatcher {
            // The callback fires only when the text really changed, for example from "ab" to
            // "abc".
            override fun afterTextChanged(s: Editable?) {
                if (s.toString() != tempText) {
                    Timber.e("$s != $tempText")
                    onSearchTextChanged?.invoke(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                tempText = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.search.getEditText().maxLines = 1
        binding.search.getEditText().imeOptions = EditorInfo.IME_ACTION_DONE
        binding.search.onTextChanged = {
            if (it.toString() != tempText) {
                Timber.e("$it != $tempText")
                onSearchTextChanged?.invoke(it.toString())
            }
        }
    }

    fun bind(couponSearchHolder: CouponSearchHolder) {
        onSearchTextChanged = couponSearchHolder.onSearchTextChanged
        // A null phrase leaves the field's current text in place, and that text may come from an
        // earlier bind of this recycled view.
        couponSearchHolder.searchPhrase?.let {
            binding.search.setValue(it)
        }
    }

}
