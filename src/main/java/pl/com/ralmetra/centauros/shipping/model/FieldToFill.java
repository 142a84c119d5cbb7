/*
 * Carries one filled form field as a group type, field type and string value, with a no-argument
 * constructor and setters for building it piece by piece.
 */
package pl.com.ralmetra.centauros.shipping.model;

import java.io.Serializable;
import java.util.ArrayList;

import pl.com.ralmetra.centauros.checkout.forms.model.GroupType;
import pl.com.ralmetra.centauros.shipping.enums.FieldType;

/**
 * A filled form field sent with an order's shipping data and read back from the last order.
 */
public class FieldToFill implements Serializable {
    GroupType groupType;

    FieldType fieldType;

    String value;

    public FieldToFill() {
    }

    public FieldToFill(GroupType groupType, FieldType fieldType, String value) {
        this.groupType = groupType;
        this.fieldType = fieldType;
        this.value = value;
    }

    public GroupType getGroupType() {
        return groupType;
    }

    public void setGroupType(GroupType groupType) {
        this.groupType = groupType;
    }

    public FieldType getFieldType() {
        return fieldType;
    }

    public void setFieldType(FieldType fieldType) {
        this.fieldType = fieldType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Concrete list class, so the element type is kept in the class itself rather than lost to
     * erasure when the list is serialised or parsed.
     */
    public static class List extends ArrayList<FieldToFill> {
    }
}
