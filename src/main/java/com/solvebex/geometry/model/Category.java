/*
 * Holds a category's id, name, drawable reference (kept as a string) and language id. It
 * implements Serializable so instances can be passed whole through Java serialization.
 */
package com.solvebex.geometry.model;

import java.io.Serializable;

public class Category implements Serializable {
    private int id;
    private String name, drawable;
    private int language_id;

    public Category() {
    }

    public Category(int id, String name, String drawable, int language_id) {
        this.id = id;
        this.name = name;
        this.drawable = drawable;
        this.language_id = language_id;
    }

    /**
     * With this constructor id stays 0 until setId is called.
     */
    public Category(String name, String drawable, int language_id) {
        this.name = name;
        this.drawable = drawable;
        this.language_id = language_id;
    }


    public String getDrawable() {
        return drawable;
    }

    public int getId() {
        return id;
    }

    /**
     * Subcategory keeps the same kind of value under the name lng_id.
     */
    public int getLanguage_id() {
        return language_id;
    }

    public String getName() {
        return name;
    }

    public void setDrawable(String drawable) {
        this.drawable = drawable;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLanguage_id(int language_id) {
        this.language_id = language_id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
