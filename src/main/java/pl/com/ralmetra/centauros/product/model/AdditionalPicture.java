/*
 * Holds one extra image of a product: its URL, Side and Size, pixel dimensions, raw ids, and a
 * loaded Bitmap kept only in memory. The product id, URL, size and bitmap have setters; side,
 * dimensions and ids have none, so they are set only from this package or by reflection. Equality
 * and hashing depend only on productId, url and size.
 */
package pl.com.ralmetra.centauros.product.model;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.ArrayList;

import pl.com.ralmetra.centauros.product.enums.Side;
import pl.com.ralmetra.centauros.product.enums.Size;

public class AdditionalPicture implements Serializable {
    int productId;
    String url;
    Side side;
    Size size;

    int actualHeight;
    int actualWidth;
    int sizeId;
    int sideId;

    /**
     * Transient because Java serialization must skip it, so after an instance is deserialized
     * getBitmap returns null until setBitmap is called again.
     */
    transient Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSize(Size size) {
        this.size = size;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getProductId() {
        return productId;
    }

    public int getActualHeight() {
        return actualHeight;
    }

    public int getActualWidth() {
        return actualWidth;
    }

    public String getUrl() {
        // A value starting with "//" comes back as "https:" followed by that value; null and all
        // other URLs are returned unchanged. The stored field keeps its raw form, and equals
        // compares that raw form.
        if (url != null && url.startsWith("//")) {
            return "https:" + url;
        }
        return url;
    }

    public int getSideId() {
        return sideId;
    }

    public Side getSide() {
        return side;
    }

    public int getSizeId() {
        return sizeId;
    }

    public Size getSize() {
        return size;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AdditionalPicture that = (AdditionalPicture) o;
        if (productId != that.productId) return false;
        if (url != null ? !url.equals(that.url) : that.url != null) return false;
        // Side, dimensions, ids and bitmap are ignored, so two pictures with the same product, URL
        // and size are equal even if their sides differ.
        return size == that.size;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals with the multiply-by-31 scheme, so equal
        // pictures hash alike; a null url or size contributes 0.
        int result = productId;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (size != null ? size.hashCode() : 0);
        return result;
    }

    /**
     * A named ArrayList subtype gives a list of pictures a concrete class of its own;
     * Product.additionalPictures uses it.
     */
    public static class List extends ArrayList<AdditionalPicture> {}
}
