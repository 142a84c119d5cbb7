/*
 * Shows a whole number as a horizontal row of single-digit cells. bind splits the number into
 * digits, replaces them with nines when it has more digits than digitLimit, pads the front with
 * zeros up to minDigitNum, and passes the list to the private adapter, which renders one cell per
 * list entry. Each constructor attaches the lazily inflated layout, so the view needs no XML
 * children of its own.
 */
package pl.com.ralmetra.centauros.coupon.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ItemLimitedCounterNumberBinding
import pl.com.ralmetra.centauros.databinding.ViewLimitedCouponCounterBinding

class LimitedCouponCounterView : FrameLayout {

    constructor(context: Context) : super(context) {
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        addView(binding.root)
    }

    /**
     * Property initializers run after the super call and before each secondary constructor's body,
     * so this delegate and the adapter exist by the time addView reads binding.root.
     */
    private val binding: ViewLimitedCouponCounterBinding by lazy {
        ViewLimitedCouponCounterBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }

    fun bind(number: Int, digitLimit: Int, minDigitNum: Int = 0) {
        // Adapter and a horizontal layout manager are set on every bind call. The adapter is first
        // attached here.
        binding.couponCounterRv.adapter = adapter
        binding.couponCounterRv.layoutManager =
            LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }

        var digits = mutableListOf<Int>()
        var numTpm = number

        // Taking the lowest digit before the loop puts one digit in the list before the limit
        // check runs. Zero or a negative number adds nothing and, without padding, gives an empty
        // list.
        if (numTpm > 0) {
            val lastDigit = numTpm % 10
            digits.add(lastDigit)
            numTpm /= 10
        }

        // Example: number 12345, digitLimit 3 builds [3,4,5] with 12 still left, so the list
        // becomes [9,9,9].
        while (numTpm > 0) {
            // More digits than the limit allows: show all nines instead
            if (digits.size >= digitLimit && numTpm != 0) {
                digits = digits.map { 9 }.toMutableList()
                break
            }

            val lastDigit = numTpm % 10
            digits.add(0, lastDigit)
            numTpm /= 10
        }

        // Example: number 7, minDigitNum 3 gives [0,0,7].
        while (digits.size < minDigitNum) {
            digits.add(0, 0)
        }

        adapter.setDigits(digits)
    }

    /**
     * Holds the digit list by reference and binds position i to digits[i].
     */
    private class CounterAdapter(
        initDigits: List<Int>
    ) : RecyclerView.Adapter<CounterAdapter.NumberViewHolder>() {

        private var digits = initDigits

        class NumberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val binding = ItemLimitedCounterNumberBinding.bind(itemView)

            fun setDigit(num: Int) {
                binding.counterNum.text = num.toString()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberViewHolder {
            val itemView =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_limited_counter_number, parent, false
                )

            return NumberViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: NumberViewHolder, position: Int) {
            holder.setDigit(digits[position])
        }

        override fun getItemCount() = digits.size

        fun setDigits(digits: List<Int>) {
            this.digits = digits
            // Every cell is redrawn, because no per-item change is reported.
            notifyDataSetChanged()
        }
    }

    /**
     * The starting list is replaced by setDigits in bind, before the adapter is ever attached to
     * the list.
     */
    private val adapter = CounterAdapter(listOf(1, 2, 3, 4))
}
