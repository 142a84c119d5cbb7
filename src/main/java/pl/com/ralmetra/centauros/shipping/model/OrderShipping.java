/*
 * Mutable, serializable holder for an order's shipping choice: the list of filled form fields, an
 * invoice type id, the chosen shipping option id and a flag for saving the shipping data.
 */
package pl.com.ralmetra.centauros.shipping.model;

import java.io.Serializable;
import java.util.List;

import pl.com.ralmetra.centauros.basic.utils.Log;

public class OrderShipping implements Serializable {
    /**
     * Null until setForm is called; the getter hands back the stored list reference, so changes
     * made through it show up here.
     */
    List<FieldToFill> form;

    int invoiceTypeId;

    int selectedShippingId;

    boolean saveShipping;

    public List<FieldToFill> getForm() {
        return form;
    }

    public void setForm(List<FieldToFill> form) {
        this.form = form;
    }

    public int getInvoiceTypeId() {
        return invoiceTypeId;
    }

    public void setInvoiceTypeId(int invoiceTypeId) {
        this.invoiceTypeId = invoiceTypeId;
    }

    public int getSelectedShippingId() {
        return selectedShippingId;
    }

    public void setSelectedShippingId(int selectedShippingId) {
        // Logs this object at error level on every call, before the new id is stored.
        Log.e("setSelectedS",""+this);
        this.selectedShippingId = selectedShippingId;
    }

    public boolean isSaveShipping() {
        return saveShipping;
    }

    public void setSaveShipping(boolean saveShipping) {
        this.saveShipping = saveShipping;
    }
}
