/*
 * Holds one page of magazine modules together with the total page and product counts, and
 * ServerResponse binds the shared server response wrapper to this page type.
 */
package pl.com.ralmetra.centauros.promotion.model;

import java.util.List;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;

public class MagazinePage {

    private List<MagazineModule> modules;
    private int pageCount;
    private int productsCount;

    public List<MagazineModule> getModules() {
        return modules;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getProductsCount() {
        return productsCount;
    }

    public static class ServerResponse extends BaseServerResponse<MagazinePage> { }
}
