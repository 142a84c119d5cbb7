/*
 * Holds a product list with a total count; it has no setters, so the fields are filled from
 * outside, and ServerResponse wraps it.
 */
package pl.com.ralmetra.centauros.product.model;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;

public class ProductsResponse {
    int total;
    Product.List productList;

    public Product.List getProductList() {
        return productList;
    }

    public int getTotal() {
        return total;
    }

    public static class ServerResponse extends BaseServerResponse<ProductsResponse> {

    }
}
