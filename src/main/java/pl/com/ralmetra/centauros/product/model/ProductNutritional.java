/*
 * Holds one row of nutritional data as five free-text columns, with plain getters and setters and
 * no checks, so any column may be null. The nested classes give named, non-generic types for a
 * list of rows and for server responses carrying one row or a list.
 */
package pl.com.ralmetra.centauros.product.model;

import java.io.Serializable;
import java.util.ArrayList;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;

/**
 * Serializable works here because every field is a String.
 */
public class ProductNutritional implements Serializable {

    private String Column1Text;

    private String Column2Text;

    private String Column3Text;

    private String Column4Text;

    private String Column5Text;


    public String getColumn1Text() {
        return Column1Text;
    }

    public String getColumn2Text() {
        return Column2Text;
    }

    public String getColumn3Text() {
        return Column3Text;
    }

    public String getColumn4Text() {
        return Column4Text;
    }

    public String getColumn5Text() {
        return Column5Text;
    }

    public void setColumn1Text(String column1Text) {
        Column1Text = column1Text;
    }

    public void setColumn2Text(String column2Text) {
        Column2Text = column2Text;
    }

    public void setColumn3Text(String column3Text) {
        Column3Text = column3Text;
    }

    public void setColumn4Text(String column4Text) {
        Column4Text = column4Text;
    }

    public void setColumn5Text(String column5Text) {
        Column5Text = column5Text;
    }


    /**
     * Being an ArrayList, this list is Serializable as well.
     */
    public static class List extends ArrayList<ProductNutritional> {
    }

    public static class ServerResponse extends BaseServerResponse<ProductNutritional> {
    }

    public static class ListServerResponse extends BaseServerResponse<ProductNutritional.List> {
    }
}
