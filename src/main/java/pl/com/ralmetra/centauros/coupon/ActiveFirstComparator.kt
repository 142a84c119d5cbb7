package pl.com.ralmetra.centauros.coupon

import pl.com.ralmetra.centauros.coupon.model.Coupon

// Orders active coupons before inactive ones.
class ActiveFirstComparator : Comparator<Coupon> {
  override fun compare(current: Coupon, other: Coupon): Int {
    // Negating isActive puts active coupons first, since false sorts before true. Because
    // sortedWith is stable, the original order is kept within each group.
    return compareValues(!current.isActive, !other.isActive)
  }


}
