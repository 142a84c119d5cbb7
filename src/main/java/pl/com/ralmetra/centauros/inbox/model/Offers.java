/*
 * Carries a list of products with module ids and a total saving, wrapped by ServerResponse.
 */
package pl.com.ralmetra.centauros.inbox.model;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;

public class Offers {

    /**
     * Starts as an empty list, and totalSaving starts at zero, so unset values read as empty
     * rather than null.
     */
    ProductWithModuleId.List products = new ProductWithModuleId.List();

    public ProductWithModuleId.List getProductWithModuleId() {
        return products;
    }

    double totalSaving = 0;

    public double getTotalSaving() {
        return totalSaving;
    }

    public static class ServerResponse extends BaseServerResponse<Offers> {};

}
