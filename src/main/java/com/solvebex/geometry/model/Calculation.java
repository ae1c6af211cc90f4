/*
 * Holds an id, a name and a list of calculation strings. The no-argument constructor and the
 * setters let instances be filled field by field.
 */
package com.solvebex.geometry.model;

import java.util.List;

public class Calculation {
    int id;
    String name;
    /**
     * The list is stored and returned as the same reference, so a caller's later changes show up
     * here.
     */
    List<String> calculations;

    public Calculation() {
    }

    public Calculation(int id, String name, List<String> calculations) {
        this.id = id;
        this.name = name;
        this.calculations = calculations;
    }

    public List<String> getCalculations() {
        return calculations;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCalculations(List<String> calculations) {
        this.calculations = calculations;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
