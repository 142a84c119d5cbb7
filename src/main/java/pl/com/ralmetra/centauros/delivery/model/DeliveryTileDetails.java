/*
 * Holds details for a delivery type: maximum comment length, type id, payment options and the
 * comment regulations text, with getters only. ServerResponse wraps one instance in
 * BaseServerResponse.
 */
package pl.com.ralmetra.centauros.delivery.model;

import java.util.List;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;

public class DeliveryTileDetails {
    int commentMaxLength;
    int typeId;
    List<Payment> payments;
    String commentRegulations;

    public int getCommentMaxLength() {
        return commentMaxLength;
    }

    public String getCommentRegulations() {
        return commentRegulations;
    }

    public List<Payment> getPayments() {
        return payments;
    }

    public int getTypeId() {
        return typeId;
    }

    public static class ServerResponse extends BaseServerResponse<DeliveryTileDetails>{

    }
}
