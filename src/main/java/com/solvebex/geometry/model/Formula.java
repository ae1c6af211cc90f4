/*
 * Plain holder for one formula, filled through its setters after the no-argument constructor, with
 * name and formula read back through getters.
 */
package com.solvebex.geometry.model;

/**
 * One formula of a figure: a label shown as HTML and the LaTeX text that MathView renders.
 */
public class Formula {
    int id;
    String name;
    String formula;

    public Formula() {
    }

    public String getFormula() {
        return formula;
    }

    public String getName() {
        return name;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
