/*
 * Builds lists of labelled LaTeX formula entries for geometric figures so they can be shown as
 * reference formulas. getFormula first resolves localized label strings through the supplied
 * Context. It then picks a branch by typeFigure and, for figures that have variants, by side,
 * appending Formula objects in display order. Most entries go through generateFormula, which wraps
 * a bare expression in $$ display-math delimiters and a white \color command. A few triangle
 * entries are built inline so that symbols supplied by the caller in text can be spliced in. Each
 * call allocates a fresh list and fresh entries, and nothing is kept between calls.
 */
package com.solvebex.geometry.utils;

import android.content.Context;
import android.util.Log;

import com.solvebex.geometry.R;
import com.solvebex.geometry.model.Formula;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds static helpers only and declares no fields, so its methods share no state between calls.
 */
public class FormulaHelper {

    /**
     * Creates one entry from the given id and label and wraps the expression as
     * $$\color{White}{...}$$; for example generateFormula(17, area, "S = {a^2}") stores
     * $$\color{White}{S = {a^2}}$$. The expression is neither checked nor escaped, so it must
     * already be balanced LaTeX. The id is stored as given and is not compared with any other
     * entry.
     */
    public static Formula generateFormula(int id, String name, String formula) {
        Formula entry = new Formula();
        entry.setId(id);
        entry.setName(name);
        // Backslashes are doubled only in the Java source, so the stored value holds single
        // backslashes such as \color and \times.
        entry.setFormula("$$\\color{White}{" + formula + "}$$");
        return entry;
    }

    /**
     * Get formula depending on a figure
     *
     * @param typeFigure
     * @param side
     * @return formula
     */
    public static List<Formula> getFormula(int typeFigure, int side, String[] text, Context context) {
        // Every call returns a new list. When no branch or case below matches, the list comes back
        // empty rather than null, so callers can iterate it without a null check.
        List<Formula> formulas = new ArrayList<>();

        // All labels are fetched before the figure is examined, so a non-null Context is needed
        // even when the chosen figure yields no entries. The text follows the current locale
        // because it comes from Resources.
        String area = context.getResources().getString(R.string.str_area);
        String perimeter = context.getResources().getString(R.string.str_perimeter);
        String diagonal = context.getResources().getString(R.string.str_diagonal);
        String height = context.getResources().getString(R.string.str_height);
        String radius = context.getResources().getString(R.string.str_radius);
        String diameter = context.getResources().getString(R.string.str_diameter);
        String chord = context.getResources().getString(R.string.str_chord);
        String surfaceArea = context.getResources().getString(R.string.str_surface_area);
        String lateralArea = context.getResources().getString(R.string.str_lateral_area);
        String volume = context.getResources().getString(R.string.str_lateral_volume);
        String bisector = context.getResources().getString(R.string.str_bisector);
        String median = context.getResources().getString(R.string.str_meidan);
        String slide = context.getResources().getString(R.string.str_slide);
        String circumference = context.getResources().getString(R.string.str_circumference);
        String generatrix = context.getResources().getString(R.string.str_generatrix);
        String curvedSA = context.getResources().getString(R.string.str_curved_sa);
        String baseSA = context.getResources().getString(R.string.str_base_sa);
        String totalSA = context.getResources().getString(R.string.str_total_sa);
        String lateralSA = context.getResources().getString(R.string.str_l_sa);
        String thickness = context.getResources().getString(R.string.str_thickness);

        // Reused only by the hand-built triangle entries; each of those steps assigns a new
        // Formula before setting it, so no two list elements are the same object.
        Formula formula = null;


        // Figure codes are tested in sequence, and a code outside 1 to 26 falls through every
        // branch, leaving the list empty. Side values are numbered across figures instead of
        // restarting per figure: 1 to 6 here, 7 and 8 for code 4, 9 to 11 for code 5, and so on. A
        // side therefore matches only inside its own figure, so side 1 with typeFigure 4 gives an
        // empty list.
        if (typeFigure == 1) {
            switch (side) {
                case 1:
                    formula = new Formula();
                    formula.setId(1);
                    formula.setName(area);
                    // Only this case and case 3 read text, and both need at least two elements or
                    // an ArrayIndexOutOfBoundsException follows; every other path leaves text
                    // untouched, so null is tolerated there. The symbols go in raw: with text =
                    // {"a", "h"} the value is $$\color{White}{S = {a \times h \over 2}}$$.
                    String triangleArea = "$$\\color{White}{S = {" + text[0] + " \\times " + text[1] + " \\over 2}}$$";
                    // Each hand-built string is written to the Android log at error priority under
                    // the tag Equation on every call; the empty-string prefix only forces string
                    // concatenation.
                    Log.e("Equation", "" + triangleArea);
                    formula.setFormula(triangleArea);
                    formulas.add(formula);
                    break;
                case 2:
                    // General triangle from three sides. p is the semiperimeter, and the area,
                    // height and bisector entries all reuse it inside Heron-style square roots, so
                    // p is listed first for the others to refer back to.
                    formulas.add(generateFormula(119, "p", "p = {a+b+c \\over 2}"));
                    formulas.add(generateFormula(120, area, "S = \\sqrt{p \\times (p-a) \\times (p-b) \\times (p-c)}"));
                    formulas.add(generateFormula(121, perimeter, "P = {a+b+c}"));
                    // The three angle entries apply the law of cosines. Each angle takes the
                    // squares of its two adjacent sides minus the square of the opposite side,
                    // over twice their product.
                    formulas.add(generateFormula(122, Constants.alpha, "\\alpha = {arccos{\\left({a^2+b^2-c^2} \\over {2 \\times a \\times b}\\right)}}"));
                    formulas.add(generateFormula(123, Constants.beta, "\\beta = {arccos{\\left({b^2+c^2-a^2} \\over {2 \\times b \\times c}\\right)}}"));
                    formulas.add(generateFormula(124, Constants.gamma, "\\gamma = {arccos{\\left({a^2+c^2-b^2} \\over {2 \\times a \\times c}\\right)}}"));
                    // The height is twice the Heron area divided by a, so it is the height dropped
                    // onto side a.
                    formulas.add(generateFormula(125, height, "h = 2{ \\sqrt{p \\times (p-a) \\times (p-b) \\times (p-c)} \\over {a}}"));
                    formulas.add(generateFormula(126, bisector, "L = 2{ \\sqrt{a \\times b \\times p \\times (p-c)} \\over {a+b}}"));
                    formulas.add(generateFormula(127, median, "m = { \\sqrt{ 2 \\times a^2 +  2 \\times c^2 - b^2 } \\over {2}}"));
                    break;
                case 3:
                    formula = new Formula();
                    formula.setId(2);
                    formula.setName(area);
                    // Right triangle: the area again takes the two legs from text[0] and text[1],
                    // with the same two-element requirement as case 1.
                    String rightTriangleArea = "$$\\color{White}{S = {" + text[0] + " \\times " + text[1] + " \\over 2}}$$";
                    Log.e("Equation", "" + rightTriangleArea);
                    formula.setFormula(rightTriangleArea);
                    formulas.add(formula);

                    formula = new Formula();
                    // This text is fixed rather than built from text, so the hypotenuse is written
                    // with a, b and c even when the legs were given other names.
                    String c = "$$\\color{White}{c = \\sqrt{a^2+b^2}}$$";
                    Log.e("Equation", "" + c);
                    formula.setId(4);
                    formula.setName(Constants.c);
                    formula.setFormula(c);
                    formulas.add(formula);

                    formula = new Formula();
                    // The perimeter mixes the caller's leg symbols with Constants.c, which also
                    // labels the hypotenuse entry above; with text = {"x", "y"} it reads P = {x+y+
                    // followed by that constant. Ids here run 2, 4, 3, 5, 6, but list position
                    // follows the add calls, not the id.
                    String perimeterFormula = "$$\\color{White}{P = {" + text[0] + "+" + text[1] + "+" + Constants.c + "}}$$";
                    Log.e("Equation", "" + perimeterFormula);
                    formula.setId(3);
                    formula.setName(perimeter);
                    formula.setFormula(perimeterFormula);
                    formulas.add(formula);

                    formula = new Formula();
                    String alpha = "$$\\color{White}{\\alpha = {arccos{\\left({b^2+c^2-a^2} \\over {2 \\times b \\times c}\\right)}}}$$";
                    Log.e("Equation", "" + alpha);
                    formula.setId(5);
                    formula.setName(Constants.alpha);
                    formula.setFormula(alpha);
                    formulas.add(formula);

                    formula = new Formula();
                    String beta = "$$\\color{White}{\\beta = {arccos{\\left({a^2+c^2-b^2} \\over {2 \\times a \\times c}\\right)}}}$$";
                    Log.e("Equation", "" + beta);
                    formula.setId(6);
                    formula.setName(Constants.beta);
                    formula.setFormula(beta);
                    formulas.add(formula);

                    // The remaining right-triangle entries use generateFormula with ids from 201
                    // upward and are appended after the hand-built ones.
                    formulas.add(generateFormula(201, bisector, "L = {\\sqrt 2 \\times {a \\times b \\over a+b}}"));
                    formulas.add(generateFormula(202, median, "M = {c \\over 2}"));
                    formulas.add(generateFormula(203, height, "h = {a \\times b \\over c}"));
                    break;
                case 4:
                    // Isosceles triangle with equal sides a and base b. The height applies the
                    // Pythagorean theorem to half the base. Several alternative area expressions
                    // follow under the Constants.area label rather than the resource string.
                    formulas.add(generateFormula(7, area, "S = {b \\times h \\over 2}"));
                    formulas.add(generateFormula(8, height, "h = { \\sqrt{a^2 -{ b^2 \\over {4}}}}"));
                    formulas.add(generateFormula(9, perimeter, "P = {2 \\times a+b}"));
                    // Angles are written in degrees: the base angle alpha is 90 minus half the
                    // apex angle beta, and beta is twice the arctangent of half the base over the
                    // height.
                    formulas.add(generateFormula(10, Constants.alpha, "\\alpha = {90-{\\beta \\over {2}}}"));
                    formulas.add(generateFormula(11, Constants.beta, "\\beta = {2 \\times {arctg{\\left({b} \\over {2 \\times h}\\right)}}}"));
                    formulas.add(generateFormula(204, Constants.area, "S = {{1 \\over 2} \\times {a^2 \\times sin\\beta}}"));
                    formulas.add(generateFormula(205, Constants.area, "S = {{1 \\over 2} \\times {a \\times b \\times sin\\alpha}}"));
                    formulas.add(generateFormula(206, Constants.area, "S = {b^2 \\over {4 \\times tg{\\left(\\beta \\over 2\\right)}}}"));
                    formulas.add(generateFormula(207, Constants.area, "S = {{b \\over 4} \\times {\\sqrt {4 \\times a^2 - b^2}}}"));
                    formulas.add(generateFormula(208, bisector, "L = {a \\times sin\\alpha}"));
                    break;
                case 5:
                    // Equilateral triangle: every entry depends on the single side a, and the
                    // angle is the constant 60 degrees.
                    formulas.add(generateFormula(12, area, "S = {{\\sqrt{3} \\over 4} \\times a^2}"));
                    formulas.add(generateFormula(13, perimeter, "P = {3 \\times a}"));
                    formulas.add(generateFormula(14, Constants.alpha, "\\alpha = 60"));
                    formulas.add(generateFormula(209, bisector, "L = {{a \\times \\sqrt 3} \\over 2}"));
                    break;
                case 6:
                    // Inscribed circle: r is the square root of (p-a)(p-b)(p-c)/p, with p the
                    // semiperimeter, and d doubles that same expression.
                    formulas.add(generateFormula(15, radius, "r = { \\sqrt{{(p-a) \\times (p-b) \\times (p-c)} \\over {p}}}"));
                    formulas.add(generateFormula(16, diameter, "d = 2 \\times { \\sqrt{{(p-a) \\times (p-b) \\times (p-c)} \\over {p}}}"));
                    break;
            }
        } else if (typeFigure == 2) {
            // Square. Figure 2 ignores side, as do figures 3, 11, 14, 15 and 22 to 26, so any side
            // value yields the same entries. R is the circumscribed radius (half the diagonal) and
            // r is the inscribed radius (half the side).
            formulas.add(generateFormula(17, area, "S = {a^2}"));
            formulas.add(generateFormula(18, perimeter, "P = {4 \\times a}"));
            formulas.add(generateFormula(19, diagonal, "d = {\\sqrt{2} \\times a}"));
            formulas.add(generateFormula(210, area, "S = {d^2 \\over 2}"));
            formulas.add(generateFormula(211, radius, "R = {a \\times {\\sqrt 2 \\over 2}}"));
            formulas.add(generateFormula(212, radius, "r = {a \\over 2}"));
        } else if (typeFigure == 3) {
            // Rectangle with sides a and b: the diagonal follows from the Pythagorean theorem, and
            // alpha is built from the arccos of b over that diagonal.
            formulas.add(generateFormula(20, area, "S = {a \\times b}"));
            formulas.add(generateFormula(21, perimeter, "P = {2 \\times ( a + b)}"));
            formulas.add(generateFormula(22, diagonal, "d = {\\sqrt{a^2 + b^2}}"));
            formulas.add(generateFormula(128, Constants.alpha, "\\alpha = {2 \\times arccos{\\left({b} \\over {\\sqrt{a^2 + b^2}}\\right)}}"));
            formulas.add(generateFormula(215, area, "S = {{d^2 \\over 2} \\times sin\\alpha}"));
        } else if (typeFigure == 4) {
            // Parallelogram. Side 7 gives only base times height. Side 8 works from diagonals d1
            // and d2 and the angle between them, and recovers both sides with the law of cosines
            // on the half-diagonals.
            switch (side) {
                case 7:
                    formulas.add(generateFormula(23, area, "S = {a \\times h}"));
                    break;
                case 8:
                    formulas.add(generateFormula(24, area, "S = {d1 \\times d2 \\over 2} \\times sin\\alpha"));
                    formulas.add(generateFormula(25, Constants.a, "a = {{1 \\over 2} \\times \\sqrt{ d_1^2 + d_2^2 + 2 \\times d_1 \\times d_2 \\times cos\\alpha }}"));
                    formulas.add(generateFormula(26, Constants.b, "b = {{1 \\over 2} \\times \\sqrt{ d_1^2 + d_2^2 - 2 \\times d_1 \\times d_2 \\times cos\\alpha }}"));
                    formulas.add(generateFormula(27, perimeter, "P = {2 \\times ( a + b)}"));
                    break;
            }
        } else if (typeFigure == 5) {
            // Trapezoid. Side 9 uses the height and the two bases, with m the midline. Side 10
            // works from all four sides. Side 11 works from the diagonals and the angle between
            // them.
            switch (side) {
                case 9:
                    formulas.add(generateFormula(28, area, "S = {{h \\times ( a + b)} \\over 2}"));
                    formulas.add(generateFormula(29, Constants.m, "m = {{(a + b)} \\over 2}"));
                    break;
                case 10:
                    // In case 10, a and c are the bases and b and d the legs. The height comes
                    // first because the area and angle entries refer to h. Its inner fraction
                    // divides by a-c, so the expression is undefined when the bases are equal.
                    formulas.add(generateFormula(300, height, "h = {\\sqrt{b^2-\\left({{(a-c)^2 + b^2 - d^2} \\over {2 \\times (a-c)}}\\right)^2}}"));
                    formulas.add(generateFormula(30, area, "S = {(a+c)\\over 2} \\times h"));
                    formulas.add(generateFormula(31, perimeter, "P = {a+b+c+d}"));
                    formulas.add(generateFormula(32, diagonal, "d_1 = {\\sqrt{d^2+ a \\times c - {{a \\times (d^2-b^2)} \\over {a-c}}}}"));
                    formulas.add(generateFormula(33, diagonal, "d_2 = {\\sqrt{b^2+ a \\times c - {{a \\times (b^2-d^2)} \\over {a-c}}}}"));
                    formulas.add(generateFormula(34, Constants.alpha, "\\alpha = arcsin \\left({h \\over b}\\right)"));
                    formulas.add(generateFormula(35, Constants.beta, "\\beta = arcsin \\left({h \\over d}\\right)"));
                    // The angles at the other base are the supplements of alpha and beta, in
                    // degrees.
                    formulas.add(generateFormula(36, Constants.gamma, "\\gamma = {180 - \\alpha}"));
                    formulas.add(generateFormula(37, Constants.theta, "\\theta = {180 - \\beta}"));
                    break;
                case 11:
                    formulas.add(generateFormula(38, area, "S = {(d_1 \\times d_2 )\\over 2} \\times sin\\alpha"));
                    break;
            }
        } else if (typeFigure == 6) {
            // General quadrilateral. Side 12 uses the diagonals and their angle. Side 13 lists the
            // semiperimeter p, labelled by Constants.p, before the Brahmagupta-form area that uses
            // it. Side 14 gives the area from both diagonals and all four sides.
            switch (side) {
                case 12:
                    formulas.add(generateFormula(39, area, "S = {(d_1 \\times d_2 )\\over 2} \\times sin\\alpha"));
                    break;
                case 13:
                    formulas.add(generateFormula(40, Constants.p, "p = {a+b+c+d \\over 2}"));
                    formulas.add(generateFormula(41, area, "S = \\sqrt{(p-a) \\times (p-b) \\times (p-c) \\times (p-d)}"));
                    formulas.add(generateFormula(42, perimeter, "P = {a+b+c+d}"));
                    break;
                case 14:
                    formulas.add(generateFormula(43, area, "S = {{1 \\over 4} \\times \\sqrt{4 \\times d_1^2 \\times d_2^2 -(b^2 + d^2 - a^2 - c^2)^2}}"));
                    formulas.add(generateFormula(44, perimeter, "P = {a+b+c+d}"));
                    break;
            }
        } else if (typeFigure == 7) {
            // Rhombus. Side 15 starts from side and height, and side 16 from the two diagonals.
            // The diagonals meet at right angles, so the side is half the root of the sum of their
            // squares. Side 17 starts from side and angle.
            switch (side) {
                case 15:
                    formulas.add(generateFormula(45, area, "S = {a \\times h}"));
                    formulas.add(generateFormula(46, perimeter, "P = {4 \\times a}"));
                    break;
                case 16:
                    formulas.add(generateFormula(47, area, "S = {{d_1 \\times d_2} \\over 2}"));
                    formulas.add(generateFormula(48, perimeter, "P = {2 \\times \\sqrt{d_1^2 + d_2^2}}"));
                    formulas.add(generateFormula(49, Constants.a, "a = {\\sqrt{d_1^2 + d_2^2} \\over 2 }"));
                    break;
                case 17:
                    formulas.add(generateFormula(50, area, "S = {a^2 \\times sin\\alpha}"));
                    formulas.add(generateFormula(51, perimeter, "P = {4 \\times a}"));
                    // The diagonals use the half angle: d_1 = 2a cos(alpha/2) and d_2 = 2a
                    // sin(alpha/2). The inscribed radius further down is half the height.
                    formulas.add(generateFormula(52, diagonal, "d_1 = {2 \\times a \\times cos{\\alpha \\over 2}}"));
                    formulas.add(generateFormula(53, diagonal, "d_2 = {2 \\times a \\times sin{\\alpha \\over 2}}"));
                    formulas.add(generateFormula(54, height, "h = {a \\times sin\\alpha}"));
                    formulas.add(generateFormula(55, Constants.beta, "\\beta = {180 - \\alpha}"));
                    formulas.add(generateFormula(219, radius, "r = {h \\over 2}"));
                    break;
            }
        } else if (typeFigure == 8) {
            switch (side) {
                case 18:
                    // Regular n-gon from side a, with trigonometric arguments in degrees such as
                    // 180 over n. For n = 6 this area reduces to 3 root 3 over 2 times a squared,
                    // which entry 216 lists directly.
                    formulas.add(generateFormula(56, area, "S = {{n \\times a^2} \\over 4 \\times {tg \\left({180 \\over n }\\right)}}"));
                    formulas.add(generateFormula(57, perimeter, "P = {n \\times a}"));
                    // Interior angle: for n = 5, (5 - 2)/5 times 180 gives 108 degrees.
                    formulas.add(generateFormula(58, Constants.alpha, "\\alpha = {{{n - 2} \\over n} \\times 180}"));
                    formulas.add(generateFormula(216, area, "S = {{3 \\times \\sqrt 3 \\times a^2} \\over 2}"));
                    break;
                case 19:
                    // Regular n-gon from circumradius R. With n = 6 and R = 1, the side is 2 sin
                    // 30 = 1 and the inradius is cos 30, about 0.866, which is consistent with the
                    // hexagon-only entries 217 and 218 that close the case.
                    formulas.add(generateFormula(59, area, "S = {{{n \\times R^2} \\over 2} \\times {sin \\left({360 \\over n }\\right)}}"));
                    formulas.add(generateFormula(60, Constants.a, "a = {2 \\times R \\times {sin \\left({180 \\over n }\\right)}}"));
                    formulas.add(generateFormula(61, radius, "r = {R \\times {cos \\left({180 \\over n }\\right)}}"));
                    formulas.add(generateFormula(217, area, "S = {{3 \\times \\sqrt 3 \\times R^2} \\over 2}"));
                    formulas.add(generateFormula(218, area, "S = {2 \\times \\sqrt 3 \\times r^2}"));
                    break;
            }
        } else if (typeFigure == 9) {
            // Circle and its parts: side 20 is the whole circle, 21 a sector, 22 a segment, and 23
            // a segment's chord and height, with the central angle alpha in degrees.
            switch (side) {
                case 20:
                    formulas.add(generateFormula(62, area, "S = {\\pi \\times r^2}"));
                    formulas.add(generateFormula(63, perimeter, "P = {2 \\times \\pi \\times r}"));
                    formulas.add(generateFormula(64, diameter, "D = {2 \\times r}"));
                    break;
                case 21:
                    // The sector area scales the full disc by alpha over 360, so alpha = 90 gives
                    // a quarter of pi r squared. The arc length that follows carries the perimeter
                    // label.
                    formulas.add(generateFormula(65, area, "S = {{\\pi \\times r^2 \\times \\alpha} \\over 360}"));
                    formulas.add(generateFormula(66, perimeter, "L = {{\\pi \\times r \\times \\alpha} \\over 180}"));
                    formulas.add(generateFormula(213, chord, "M = {2 \\times r \\times sin\\left(\\alpha \\over 2 \\right)}"));
                    break;
                case 22:
                    // The segment is the sector minus the triangle: r^2/2 times (alpha in radians,
                    // written as pi alpha over 180, minus sin alpha).
                    formulas.add(generateFormula(67, area, "S = {r^2 \\over 2} \\times {\\left({{{\\pi \\times \\alpha}\\over 180}- sin\\alpha }\\right)}"));
                    formulas.add(generateFormula(68, perimeter, "L = {{\\pi \\times r \\times \\alpha} \\over 180}"));
                    break;
                case 23:
                    // Three height entries share one label, each from different givens: radius and
                    // angle, chord and angle, or radius and chord.
                    formulas.add(generateFormula(69, chord, "c = {2 \\times r \\times sin{\\alpha \\over 2}}"));
                    formulas.add(generateFormula(70, height, "h = {r \\times \\left( {1 - cos{\\alpha \\over 2}} \\right)}"));
                    formulas.add(generateFormula(71, height, "h = {{c \\times {tg{\\alpha \\over 4}}}\\over 2 }"));
                    formulas.add(generateFormula(72, height, "h = {r - {\\sqrt{r^2 - {c^2 \\over 4}}}}"));
                    break;
            }
        } else if (typeFigure == 10) {
            switch (side) {
                case 24:
                    // Annulus with outer radius R and inner radius r. Side 24 gives the whole
                    // ring, and side 25 the part cut off by angle alpha, scaled by alpha over 360.
                    formulas.add(generateFormula(73, area, "S = {\\pi \\times (R^2 - r^2)}"));
                    break;
                case 25:
                    formulas.add(generateFormula(74, area, "S = {{\\pi \\times (R^2 - r^2) \\times \\alpha} \\over 360}"));
                    break;
            }
        } else if (typeFigure == 11) {
            // Ellipse with semi-axes a and b. The perimeter entry is Ramanujan's approximation,
            // because the exact perimeter has no elementary closed form.
            formulas.add(generateFormula(75, area, "S = {\\pi \\times a \\times b}"));
            formulas.add(generateFormula(76, perimeter, "P = {\\pi \\times (3 \\times (a+b)- \\sqrt{(3 \\times a + b)\\times(a + 3 \\times b)})}"));
            formulas.add(generateFormula(214, circumference, "L = {4 \\times {\\pi \\times a \\times b + \\left(a -b \\right)^2} \\over \\left(a+b\\right)}"));

        } else if (typeFigure == 12) {
            switch (side) {
                case 26:
                    // Torus formulas from radii R and r, both carrying pi squared; side 27
                    // rewrites them in terms of R^2 - r^2.
                    formulas.add(generateFormula(77, surfaceArea, "S = {4 \\times \\pi^2 \\times R \\times r}"));
                    formulas.add(generateFormula(78, volume, "V = {2 \\times \\pi^2 \\times R \\times r^2}"));
                    break;
                case 27:
                    formulas.add(generateFormula(79, surfaceArea, "S = {\\pi^2 \\times (R^2 - r^2)}"));
                    formulas.add(generateFormula(80, volume, "V = {{\\pi^2 \\times (R^2 - r^2) \\times (R - r)}\\over 4}"));
                    break;
            }
        } else if (typeFigure == 13) {
            switch (side) {
                case 28:
                    // Sphere: side 28 works from radius R, and side 29 gives only a volume in
                    // terms of R and angle alpha.
                    formulas.add(generateFormula(81, area, "S = {4 \\times \\pi \\times R^2}"));
                    formulas.add(generateFormula(82, volume, "V = {{4 \\times \\pi \\times R^3}\\over 3}"));
                    formulas.add(generateFormula(220, diameter, "d = {2 \\times R}"));
                    break;
                case 29:
                    formulas.add(generateFormula(83, volume, "V = {{2 \\times \\pi \\times R^3 \\left(1 - cos{\\alpha \\over 2} \\right)}\\over 3}"));
                    break;
            }
        } else if (typeFigure == 14) {
            // Cube: D is the space diagonal, root 3 times a, and d a face diagonal, root 2 times
            // a; for a = 1 these are about 1.732 and 1.414.
            formulas.add(generateFormula(84, area, "S = {6 \\times a^2}"));
            formulas.add(generateFormula(85, volume, "V = {a^3}"));
            formulas.add(generateFormula(141, diagonal, "D = {\\sqrt{3} \\times a}"));
            formulas.add(generateFormula(142, diagonal, "d = {\\sqrt{2} \\times a}"));
        } else if (typeFigure == 15) {
            // Box with edges a, b and c: one space diagonal D and three face diagonals, each over
            // a different pair of edges.
            formulas.add(generateFormula(86, area, "S = {2 \\times (a \\times b + b \\times c + a \\times c)}"));
            formulas.add(generateFormula(87, volume, "V = {a \\times b \\times c}"));
            formulas.add(generateFormula(143, diagonal, "D = {\\sqrt{a^2+b^2+c^2}}"));
            formulas.add(generateFormula(144, diagonal, "d_1 = {\\sqrt{a^2+c^2}}"));
            formulas.add(generateFormula(145, diagonal, "d_2 = {\\sqrt{b^2+c^2}}"));
            formulas.add(generateFormula(146, diagonal, "d_3 = {\\sqrt{a^2+b^2}}"));

        } else if (typeFigure == 16) {
            // Cylinder: side 30 gives total surface and volume from r and h, and side 31 only the
            // lateral area.
            switch (side) {
                case 30:
                    formulas.add(generateFormula(88, area, "S = {2 \\times \\pi \\times r \\times (h+r)}"));
                    formulas.add(generateFormula(89, volume, "V = {\\pi \\times r^2 \\times h}"));
                    break;
                case 31:
                    formulas.add(generateFormula(90, lateralArea, "S = {2 \\times \\pi \\times r \\times h}"));

                    break;
            }
        } else if (typeFigure == 17) {
            // Cone. Sides 32 and 34 take the height h and derive the slant height as the root of
            // r^2 + h^2. Sides 33 and 35 take the slant height l, and 33 recovers the height
            // inside its volume as the root of l^2 - r^2.
            switch (side) {
                case 32:
                    formulas.add(generateFormula(91, surfaceArea, "S = {\\pi \\times r \\times ({r + \\sqrt{r^2 + h^2}})}"));
                    formulas.add(generateFormula(92, volume, "V = {{\\pi \\times r^2 \\times h}\\over 3}"));
                    formulas.add(generateFormula(221, generatrix, "L = {\\sqrt{r^2 + h^2}}"));

                    break;
                case 33:
                    formulas.add(generateFormula(93, surfaceArea, "S = {\\pi \\times r \\times ({r + \\sqrt{r^2 + h^2}})}"));
                    formulas.add(generateFormula(94, volume, "V = {\\pi \\times r^2 \\times{\\sqrt{l^2 - r^2} \\over 3 }}"));

                    break;
                case 34:
                    formulas.add(generateFormula(95, lateralArea, "S = {\\pi \\times r \\times {\\sqrt{r^2 + h^2}}}"));
                    break;
                case 35:
                    formulas.add(generateFormula(96, lateralArea, "S = {\\pi \\times r \\times l}"));
                    break;
            }
        } else if (typeFigure == 18) {
            // Frustum of a cone with radii r_1 and r_2. Cases 36 and 38 take h and derive the
            // slant height as the root of h^2 + (r_1 - r_2)^2, while cases 37 and 39 take the
            // slant height l directly.
            switch (side) {
                case 36:
                    formulas.add(generateFormula(97, area, "S = {\\pi \\times \\left({r_1^2 + (r_1 + r_2) \\times \\sqrt{h^2 + (r_1-r_2)^2} + r_2^2}\\right)}"));
                    formulas.add(generateFormula(98, volume, "V = {\\pi \\times h \\times {{(r_1^2 + r_1 \\times r_2 + r_2^2)} \\over 3}}"));
                    break;
                case 37:
                    formulas.add(generateFormula(99, area, "S = {\\pi \\times \\left({r_1^2 + (r_1 + r_2) \\times l + r_2^2}\\right)}"));
                    formulas.add(generateFormula(100, volume, "V = {{\\pi \\over 3} \\times {\\sqrt{l^2 - (r_1-r_2)^2}} \\times {(r_1^2 + r_1 \\times r2 + r_2^2)}}"));
                    break;
                case 38:
                    formulas.add(generateFormula(101, area, "S = {\\pi \\times (r_1 + r_2) \\times \\sqrt{h^2 + (r_1-r_2)^2}}"));
                    break;
                case 39:
                    formulas.add(generateFormula(102, area, "S = {\\pi \\times (r_1 + r_2) \\times l}"));
                    break;
            }
        } else if (typeFigure == 19) {
            switch (side) {
                case 40:
                    // Regular prism with an n-gon base of side a and height h: two base areas of n
                    // a^2 over 4 tan(180/n), plus n lateral rectangles of a times h.
                    formulas.add(generateFormula(103, area, "S = {{{2 \\times n \\times a^2} \\over {4 \\times tg{\\left(180 \\over n \\right)}}}+{a \\times h \\times n}}"));
                    formulas.add(generateFormula(104, volume, "V = {{n \\times h \\times a^2} \\over {4 \\times tg{\\left(180 \\over n \\right)}}}"));
                    break;
                case 41:
                    formulas.add(generateFormula(105, lateralArea, "S = {n \\times a \\times h}"));
                    break;
            }
        } else if (typeFigure == 20) {
            switch (side) {
                case 42:
                    // Regular pyramid: S_b is the base area, and S_l uses the slant height, the
                    // root of h^2 plus the squared base inradius a over 2 tan(180/n). The volume
                    // is one third of base times height, hence 12 instead of 4 in its denominator.
                    formulas.add(generateFormula(106, surfaceArea, "S_b = {{n \\times a^2} \\over {4 \\times tg{\\left(180 \\over n \\right)}}}"));
                    formulas.add(generateFormula(107, surfaceArea, "S_l = {{{n \\times a} \\over 2} \\times { \\sqrt{h^2 +\\left({{a} \\over {2 \\times tg{\\left(180 \\over n \\right)}}}\\right)^2}}}"));
                    formulas.add(generateFormula(108, surfaceArea, "S = {S_b + S_l}"));
                    formulas.add(generateFormula(109, volume, "V = {{h \\times n \\times a^2} \\over {12 \\times tg{\\left(180 \\over n \\right)}}}"));

                    break;
                case 43:
                    formulas.add(generateFormula(110, volume, "V = {{S \\times h}\\over 3}"));
                    break;
                case 44:
                    formulas.add(generateFormula(111, lateralArea, "S = {{{n \\times a} \\over 2} \\times { \\sqrt{h^2 +\\left({{a} \\over {2 \\times tg{\\left(180 \\over n \\right)}}}\\right)^2}}}"));
                    break;
            }
        } else if (typeFigure == 21) {
            switch (side) {
                case 45:
                    // Frustum of a regular pyramid: S_1 and S_2 are the areas of the two n-gon
                    // bases with sides a and b, and the volume combines them; all three entries
                    // carry the volume label.
                    formulas.add(generateFormula(112, volume, "S_1 = {{n \\times a^2} \\over {4 \\times tg{\\left(180 \\over n \\right)}}}"));
                    formulas.add(generateFormula(113, volume, "S_2 = {{n \\times b^2} \\over {4 \\times tg{\\left(180 \\over n \\right)}}}"));
                    formulas.add(generateFormula(114, volume, "V = {{h \\times (s_1 + \\sqrt{s_1 \\times s_2} + s_2)} \\over {3}}"));

                    break;
                case 46:
                    formulas.add(generateFormula(115, volume, "V = {{h \\times (s_1 + \\sqrt{s_1 \\times s_2} + s_2)} \\over {3}}"));
                    break;
                case 47:
                    formulas.add(generateFormula(116, lateralArea, "S_l = {{(n \\times a + n \\times b) \\times l} \\over {2}}"));
                    break;
            }
        } else if (typeFigure == 22) {
            // Regular octahedron with edge a: surface 2 root 3 a^2 and volume root 2 over 3 times
            // a^3.
            formulas.add(generateFormula(117, surfaceArea, "S = {2 \\times \\sqrt{3} \\times a^2}"));
            formulas.add(generateFormula(118, volume, "V = {{{\\sqrt{2}} \\over 3} \\times a^3 }"));
        } else if (typeFigure == 23) {
            // Capsule: a cylinder of length a capped by two hemispheres of radius r. From here on,
            // ids 119 to 128 repeat ids already used in triangle case 2 and for figure 3, so an id
            // identifies an entry only together with its figure.
            formulas.add(generateFormula(119, volume, "V = {\\pi \\times r^2 \\times {\\left(4 \\over 3\\right)r + a}}"));
            formulas.add(generateFormula(120, surfaceArea, "S = {2 \\times \\pi \\times r \\times {\\left(2r + a\\right)}}"));
            formulas.add(generateFormula(121, circumference, "C = {2 \\times \\pi \\times r}"));

        } else if (typeFigure == 24) {
            // Hemisphere: the total K is the curved surface 2 pi r^2 plus the flat base pi r^2.
            formulas.add(generateFormula(122, volume, "V = {{2 \\over 3} \\times \\pi \\times r^3}"));
            formulas.add(generateFormula(123, circumference, "C = {2 \\times \\pi \\times r}"));
            formulas.add(generateFormula(124, curvedSA, "A = {2 \\times \\pi \\times r^2}"));
            formulas.add(generateFormula(125, baseSA, "B = {\\pi \\times r^2}"));
            formulas.add(generateFormula(126, totalSA, "K = {3 \\times \\pi \\times r^2}"));
        } else if (typeFigure == 25) {
            // Box given as length, width and height; these are figure 15's formulas with other
            // letters and a single diagonal.
            formulas.add(generateFormula(127, volume, "V = {l \\times w \\times h}"));
            formulas.add(generateFormula(128, surfaceArea, "S = {2 \\times {\\left(l \\times w + l \\times h + w \\times h \\right)}}"));
            formulas.add(generateFormula(129, diagonal, "d = {\\sqrt{\\left(l^2 + w^2 + h^2 \\right)}}"));
        } else if (typeFigure == 26) {
            // Hollow cylinder with outer radius r_1, inner radius r_2 and height h. The outer and
            // inner circumferences, lateral areas, base areas and volumes are listed in pairs,
            // followed by the ring area, the wall volume as their difference and the thickness r_1
            // - r_2.
            formulas.add(generateFormula(130, circumference, "C_1 = {2 \\times \\pi \\times r_1}"));
            formulas.add(generateFormula(131, circumference, "C_2 = {2 \\times \\pi \\times r_2}"));
            formulas.add(generateFormula(132, lateralSA, "L_1 = {2 \\times \\pi \\times r_1 \\times h}"));
            formulas.add(generateFormula(133, lateralSA, "L_2 = {2 \\times \\pi \\times r_2 \\times h}"));
            formulas.add(generateFormula(134, area, "A_1 = {\\pi \\times r_1^2}"));
            formulas.add(generateFormula(135, area, "A_2 = {\\pi \\times r_2^2}"));
            formulas.add(generateFormula(136, area, "A = {\\pi \\times {\\left(r_1^2 - r_2^2\\right)}}"));
            formulas.add(generateFormula(137, volume, "V1 = {\\pi \\times r_1^2 \\times h}"));
            formulas.add(generateFormula(138, volume, "V2 = {\\pi \\times r_2^2 \\times h}"));
            formulas.add(generateFormula(139, volume, "V = {\\pi \\times {\\left(r_1^2 - r_2^2\\right) \\times h}}"));
            formulas.add(generateFormula(140, thickness, "t = {r_1 - r_2}"));
        }
        // Entries keep the order they were added in, and that is the order the caller receives
        // them.
        return formulas;
    }
}
