/*
 * Describes one input of a server-driven form and carries its UI state. Gson fills the input type,
 * label, placeholder and option values from JSON. selectedValue, isValidInput and error hold the
 * user's choice and the validation result, and callers set them through the plain setters.
 */
package com.talrinia.networking.models;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FormSchema {

    @SerializedName("input_type")
    private String inputType;
    @SerializedName("label")
    private String label;
    @SerializedName("placeholder")
    private String placeholder;
    /**
     * Stays null when the JSON has no values key, so callers of getValues must handle null.
     */
    @SerializedName("values")
    private List<String> values = null;

    private String selectedValue;
    private boolean isValidInput;
    private String error;


    /**
     * Puts label into both label and placeholder, and puts the third argument into selectedValue,
     * so placeholder starts equal to label.
     */
    public FormSchema(String inputType, String label, String placeHolder) {
        this.inputType = inputType;
        this.label = label;
        this.placeholder = label;
        this.selectedValue = placeHolder;
    }

    public String getError() {
        return error;
    }

    @SerializedName("input_type")
    public String getInputType() {
        return inputType;
    }

    @SerializedName("label")
    public String getLabel() {
        return label;
    }

    @SerializedName("placeholder")
    public String getPlaceholder() {
        return placeholder;
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    /**
     * The cast works while the list is null or an ArrayList, which is what Gson builds by default.
     * A different List passed to setValues makes this throw ClassCastException.
     */
    @SerializedName("values")
    public ArrayList<String> getValues() {
        return (ArrayList<String>) values;
    }

    /**
     * Setter for the flag that isValidInput returns.
     */
    public void isInputValidInput(boolean isValidInput) {
        this.isValidInput = isValidInput;
    }

    public boolean isValidInput() {
        return isValidInput;
    }

    public void setError(String error) {
        this.error = error;
    }

    @SerializedName("input_type")
    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    @SerializedName("label")
    public void setLabel(String label) {
        this.label = label;
    }

    @SerializedName("placeholder")
    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    @SerializedName("values")
    public void setValues(List<String> values) {
        this.values = values;
    }

}
