/*
 * Holds one shipping form field as Gson reads it: group and type, current value, labels, tooltips,
 * and the server's input rules such as length limits, disallowed signs and phrases, a regex and an
 * example. Only value, required and error have setters. prepareSignAllowd turns the disallowed
 * signs into the set of characters the field accepts.
 */
package pl.com.ralmetra.centauros.shipping.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType;
import pl.com.ralmetra.centauros.shipping.enums.FieldType;

/**
 * A field of a shipping form as the server sends it (shipping/DELIVERY/{typeId}/form). Gson reads
 * the fields by their names in upper camel case, so "SignsCount_Min" fills signsCount_Min.
 */
public class FormField implements Serializable {
    // The characters a field may hold when the server names the signs it does not allow.
    private static final String SIGNS = "aąbcćdeęfghijklłmnńoópqrsśtuvwxyzźżAĄBCĆDEĘFGHIJKLŁMNŃOÓPQRSŚTUVWXYZŹŻ0123456789 .,-/@_+&'\"()";

    GroupType groupType;

    FieldType fieldType;

    String value;

    /**
     * Boxed, so it stays null when the server omits it, unlike required, which then reads false.
     */
    @SerializedName("IsEditableAfterSaveOrder")
    Boolean editableAfterSaveOrder;

    String groupName;

    String documentName;

    String displayName;

    String displayDescription;

    String toolTip_Full;

    String toolTip_Short;

    @SerializedName("IsRequired")
    boolean required;

    /**
     * Primitive counts read 0 when the server omits them; singsCount_AfterCutting is boxed and
     * stays null instead.
     */
    int signsCount_Min;

    int signsCount_Max;

    Integer singsCount_AfterCutting;

    String rules_SignsAllowed;

    String rules_SignsNotAllowed;

    String rules_PhraseNotAllowed;

    String rules_SignsToRemove;

    String example;

    String regex;

    boolean error;

    public GroupType getGroupType() {
        return groupType;
    }

    public FieldType getFieldType() {
        return fieldType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Boolean getEditableAfterSaveOrder() {
        return editableAfterSaveOrder;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getDocumentName() {
        return documentName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDisplayDescription() {
        return displayDescription;
    }

    public String getToolTip_Full() {
        return toolTip_Full;
    }

    public String getToolTip_Short() {
        return toolTip_Short;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public int getSignsCount_Min() {
        return signsCount_Min;
    }

    public int getSignsCount_Max() {
        return signsCount_Max;
    }

    public Integer getSingsCount_AfterCutting() {
        return singsCount_AfterCutting;
    }

    public String getRules_SignsAllowed() {
        return rules_SignsAllowed;
    }

    public String getRules_SignsNotAllowed() {
        return rules_SignsNotAllowed;
    }

    public String getRules_PhraseNotAllowed() {
        return rules_PhraseNotAllowed;
    }

    public String getRules_SignsToRemove() {
        return rules_SignsToRemove;
    }

    public String getExample() {
        return example;
    }

    public String getRegex() {
        return regex;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    /**
     * The characters that may be typed into the field: letters, digits and common punctuation,
     * less the signs the server does not allow.
     */
    public String prepareSignAllowd() {
        StringBuilder allowed = new StringBuilder();
        for (char c : SIGNS.toCharArray()) {
            // A null rule keeps every sign; otherwise each sign of SIGNS is kept only if the rule
            // string lacks it. Example: rule "@&" drops '@' and '&' and keeps the rest in SIGNS
            // order; rule characters outside SIGNS change nothing, and an empty rule keeps all.
            if (rules_SignsNotAllowed == null || rules_SignsNotAllowed.indexOf(c) < 0) {
                allowed.append(c);
            }
        }
        return allowed.toString();
    }

    /**
     * Concrete subclass so Gson can learn the element type at runtime, which a bare
     * ArrayList<FormField> type would lose to erasure.
     */
    public static class List extends ArrayList<FormField> {
    }

    /**
     * BaseServerResponse fixed to List, giving Gson a concrete class to parse the form response
     * into.
     */
    public static class ListServerResponse extends BaseServerResponse<List> {
    }
}
