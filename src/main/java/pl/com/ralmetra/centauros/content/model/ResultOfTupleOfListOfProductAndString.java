/*
 * Gson model for a pair of values read from the JSON keys m_Item1 (a product list) and m_Item2 (a
 * string). The nested ServerResponse wraps it in the shared BaseServerResponse envelope.
 */
package pl.com.ralmetra.centauros.content.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros.product.model.Product;

public class ResultOfTupleOfListOfProductAndString implements Serializable {

    public class ServerResponse extends BaseServerResponse<ResultOfTupleOfListOfProductAndString> {
    }

    @SerializedName("m_Item1")
    Product.List mItem1;
    @SerializedName("m_Item2")
    String mItem2;

    public Product.List getmItem1() {
        return mItem1;
    }

    public String getmItem2() {
        return mItem2;
    }
}
