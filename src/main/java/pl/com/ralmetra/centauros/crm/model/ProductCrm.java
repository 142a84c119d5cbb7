package pl.com.ralmetra.centauros.crm.model;

/**
 * A loyalty-club (CRM) product as CrmProductHelper keeps it in its product_crm table: its id and name.
 */
public class ProductCrm {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
