/*
 * Holds one piggybank savings record as text fields exposed through getters; nothing in this class
 * assigns them, and ServerResponse pairs the type with BaseServerResponse.
 */
package pl.com.ralmetra.centauros.employee.model;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;

public class Piggybank {

    String annotation;
    String formattedAmount;
    String formattedDate;
    String lastCalculationDate;
    String totalAmountOfSavings;

    public String getAnnotation() {
        return annotation;
    }

    public String getFormattedAmount() {
        return formattedAmount;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public String getLastCalculationDate() {
        return lastCalculationDate;
    }

    public String getTotalAmountOfSavings() {
        return totalAmountOfSavings;
    }
    /**
     * Names the response type that carries a Piggybank, so callers can refer to it without the
     * generic form.
     */
    public static class ServerResponse extends BaseServerResponse<Piggybank> {};

}
