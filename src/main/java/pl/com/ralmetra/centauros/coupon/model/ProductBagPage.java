/*
 * JSON page model holding a PagingInfo and a list of productV2 products. ServerResponse wraps it
 * in the shared response envelope.
 */
package pl.com.ralmetra.centauros.coupon.model;

import java.util.ArrayList;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros.productV2.model.Product;

@Deprecated
public class ProductBagPage {

    PagingInfo paging;




    public PagingInfo getPaging() {
        return paging;
    }

    public static class ServerResponse extends BaseServerResponse<ProductBagPage> {

    }

    public ArrayList<Product> getProductList() {
        return productList;
    }

    ArrayList<Product> productList;
}
