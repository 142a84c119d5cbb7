/*
 * Read-only model of one magazine module: its dates, flags, type, page and position, image url,
 * and the linked product and its price. The class has no setters and no constructor arguments, so
 * its fields are filled from outside these methods. The nested List gives a list of modules a
 * class of its own.
 */
package pl.com.ralmetra.centauros.promotion.model;

import java.util.ArrayList;
import java.util.Date;

import pl.com.ralmetra.centauros.product.model.Product;

public class MagazineModule {

    /**
     * Codes that can be compared with getModuleType(); there is no constant for 2, so not every
     * type value has a name here.
     */
    public static int MODULE_TYPE_PRODUCT = 1;
    public static int MODULE_TYPE_BIG_IMAGE = 3;

    private Date dateGoLive;
    private int id;
    private Date importantFrom;
    private Date importantTo;
    private boolean isDoubleModule;
    private boolean isExtraModule;
    private boolean isRossneModule;
    private String moduleName;
    private int moduleType;
    private int pageNumber;
    private String pictureUrl;
    private int position;
    private Product product;
    private int productId;
    private double rossnePrice;


    public Date getDateGoLive() {
        return dateGoLive;
    }

    public int getId() {
        return id;
    }

    public Date getImportantFrom() {
        return importantFrom;
    }

    public Date getImportantTo() {
        return importantTo;
    }

    public boolean isDoubleModule() {
        return isDoubleModule;
    }

    public boolean isExtraModule() {
        return isExtraModule;
    }

    public String getModuleName() {
        return moduleName;
    }

    public int getModuleType() {
        return moduleType;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public String getPictureUrl() {
        // Protocol-relative urls get an explicit http scheme
        if(pictureUrl != null && pictureUrl.startsWith("//")) {
            pictureUrl = "http:" + pictureUrl;
        }

        return pictureUrl;
    }

    public int getPosition() {
        return position;
    }

    public Product getProduct() {
        return product;
    }

    public int getProductId() {
        return productId;
    }

    public double getRossnePrice() {
        return rossnePrice;
    }

    public boolean isRossneModule() {
        return isRossneModule;
    }

    /**
     * Named, non-generic subclass that gives a module list a concrete Class, which
     * ArrayList<MagazineModule> cannot have because of type erasure.
     */
    public static class List extends ArrayList<MagazineModule> { }
}
