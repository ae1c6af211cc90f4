/*
 * Declares a public class that has no fields, constructors or methods.
 */
package com.solvebex.geometry.utils;

public class CalculationHelper2 {

}
