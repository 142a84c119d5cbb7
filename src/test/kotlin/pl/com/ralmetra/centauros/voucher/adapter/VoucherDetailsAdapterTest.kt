package pl.com.ralmetra.centauros.voucher.adapter

import org.junit.Assert.assertFalse
import org.junit.Test

/** The voucher screen's rows count as changed (and are bound again) when the header's voucher type or the description's text changes. */
class VoucherDetailsAdapterTest {

    @Test
    fun aNewVoucherTypeOrDescriptionIsAChange() {
        assertFalse(VoucherDetailsAdapter.VoucherWelcomeHeaderHolder("1")
            .areContentsSame(VoucherDetailsAdapter.VoucherWelcomeHeaderHolder("2")))
        assertFalse(VoucherDetailsAdapter.VoucherDescriptionHolder("Rabat 20% na kremy")
            .areContentsSame(VoucherDetailsAdapter.VoucherDescriptionHolder("Rabat 30% na szampony")))
    }
}
