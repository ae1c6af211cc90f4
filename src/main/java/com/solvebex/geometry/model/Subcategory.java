/*
 * Holds a subcategory's id, name, drawable reference, the id of its parent category and a language
 * id. It implements Serializable so instances can be passed whole through Java serialization.
 */
package com.solvebex.geometry.model;

import java.io.Serializable;

public class Subcategory implements Serializable {
    /**
     * category_id links each subcategory to a Category id. lng_id matches Category's language_id.
     */
    private int id, category_id, lng_id;
    private String name, drawable;

    public Subcategory() {
    }

    public Subcategory(int id, String name, String drawable, int category_id, int lng_id) {
        this.id = id;
        this.name = name;
        this.drawable = drawable;
        this.category_id = category_id;
        this.lng_id = lng_id;
    }

    /**
     * With this constructor id stays 0 until setId is called.
     */
    public Subcategory(String name, String drawable, int category_id, int lng_id) {
        this.name = name;
        this.drawable = drawable;
        this.category_id = category_id;
        this.lng_id = lng_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getDrawable() {
        return drawable;
    }

    public int getId() {
        return id;
    }

    public int getLng_id() {
        return lng_id;
    }

    public String getName() {
        return name;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setDrawable(String drawable) {
        this.drawable = drawable;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLng_id(int lng_id) {
        this.lng_id = lng_id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
