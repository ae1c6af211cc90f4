/*
 * Holds an id, a category id, a sub id, arrays of input and output strings, and one extra string.
 * All of them can be set at construction or later through setters.
 */
package com.solvebex.geometry.model;

public class Parameter {
    /**
     * The class does not check that cat_id and sub_id point to a matching category and
     * subcategory.
     */
    int id, cat_id, sub_id;
    /**
     * Both arrays are kept and returned by reference. Writing into an array got from a getter
     * changes this object.
     */
    String[] input;
    String[] output;
    String extra;

    public Parameter() {
    }

    public Parameter(int id, int cat_id, int sub_id, String[] input, String[] output, String extra) {
        this.id = id;
        this.cat_id = cat_id;
        this.sub_id = sub_id;
        this.input = input;
        this.output = output;
        this.extra = extra;
    }

    public int getCat_id() {
        return cat_id;
    }

    public String getExtra() {
        return extra;
    }

    public int getId() {
        return id;
    }

    public String[] getInput() {
        return input;
    }

    public String[] getOutput() {
        return output;
    }

    public int getSub_id() {
        return sub_id;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInput(String[] input) {
        this.input = input;
    }

    public void setOutput(String[] output) {
        this.output = output;
    }

    public void setSub_id(int sub_id) {
        this.sub_id = sub_id;
    }
}
