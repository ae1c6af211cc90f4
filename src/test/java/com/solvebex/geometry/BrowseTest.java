/*
 * Walks the main screen, the sub-case screen, the details screen and the quiz as a user would, and
 * checks names, counts and formulas. Each test starts MainActivity, taps a grid cell, follows the
 * intent it fires and checks the new screen. The grid/list toggle check is shared by all three
 * list screens.
 */
package com.solvebex.geometry;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solvebex.geometry.utils.Constants;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import io.github.kexanie.library.MathView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrowseTest extends AppTest {

    /**
     * Shapes that have sub-cases; the quiz test uses this list to predict which taps open
     * SubCategoryActivity and which open nothing.
     */
    static final List<String> WITH_SUB_CASES = Arrays.asList("Triangle", "Parallelogram", "Trapezoid",
            "Quadrilateral", "Rhombus", "Polygon", "Circle", "Annulus", "Torus", "Ball", "Cylinder", "Cone",
            "Frustum of a cone", "Prism", "Pyramid", "Frustum of a pyramid");

    /** The grid/list toggle of the first menu item, pressed twice. */
    static void assertTogglesGridAndList(Activity activity) {
        // Expects the grid to show first. After one toggle the list must show the same number of
        // entries, and a second toggle must bring the grid back.
        GridView grid = activity.findViewById(R.id.gridView);
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(View.VISIBLE, grid.getVisibility());
        shadowOf(activity).clickMenuItem(R.id.action_list);
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(grid.getAdapter().getCount(), list.getAdapter().getCount());
        shadowOf(activity).clickMenuItem(R.id.action_list);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    static String formulaText(ListView formulas, int position) {
        // Reads the data last passed to loadDataWithBaseURL of the row's MathView, which holds the
        // formula's text.
        View row = formulas.getAdapter().getView(position, null, formulas);
        MathView mathView = row.findViewById(R.id.mathView);
        return shadowOf(mathView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void mainShowsTheShapesInAGridAndAList() {
        MainActivity main = start(MainActivity.class, null);
        GridView grid = main.findViewById(R.id.gridView);
        List<String> names = names(grid);
        // Expects 26 shapes, with Triangle first and Tube last at index 25, and cell 18 must carry
        // an image.
        assertEquals(26, names.size());
        assertEquals("Triangle", names.get(0));
        assertEquals("Tube", names.get(25));
        View cell = grid.getAdapter().getView(18, null, grid);
        assertNotNull(((ImageView) cell.findViewById(R.id.imageView)).getDrawable());
        assertTogglesGridAndList(main);
    }

    @Test
    public void triangleOpensItsSubCasesAndTheFirstItsFormulas() {
        MainActivity main = start(MainActivity.class, null);
        ((GridView) main.findViewById(R.id.gridView)).performItemClick(null, 0, 0);
        // Tapping position 0 opens SubCategoryActivity rather than details, because Triangle has
        // sub-cases.
        SubCategoryActivity subCategory = follow(main, SubCategoryActivity.class);
        assertEquals("Triangle", ((TextView) subCategory.findViewById(R.id.tv_toolbar_title)).getText().toString());
        GridView grid = subCategory.findViewById(R.id.gridView);
        assertEquals(Arrays.asList("1 Scalene", "2 Scalene", "Right", "Isosceles", "Equilateral", "Scalene"), names(grid));
        assertTogglesGridAndList(subCategory);

        grid.performItemClick(null, 0, 0);
        Intent intent = shadowOf(subCategory).peekNextStartedActivity();
        // The intent is only peeked so that follow can still take it below; the first sub-case of
        // shape 1 has id 1.
        assertEquals(Constants.SUB_CATEGORY, intent.getIntExtra("type", -1));
        assertEquals(1, intent.getIntExtra("cat_id", 0));
        assertEquals(1, intent.getIntExtra("sub_id", 0));
        DetailsActivity details = follow(subCategory, DetailsActivity.class);
        assertEquals("1 Scalene", ((TextView) details.findViewById(R.id.tv_toolbar_title)).getText().toString());
        ListView formulas = details.findViewById(R.id.listView);
        // The first sub-case has a single formula.
        assertEquals(1, formulas.getAdapter().getCount());
        assertTrue(formulaText(formulas, 0), formulaText(formulas, 0).contains("S = {a \\times h \\over 2}"));
    }

    @Test
    public void squareOpensItsFormulasDirectly() {
        MainActivity main = start(MainActivity.class, null);
        ((GridView) main.findViewById(R.id.gridView)).performItemClick(null, 1, 0);
        // Position 1 is Square, which has no sub-cases, so the tap goes straight to
        // DetailsActivity.
        DetailsActivity details = follow(main, DetailsActivity.class);
        assertEquals("Square", ((TextView) details.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertNotNull(((ImageView) details.findViewById(R.id.imageView)).getDrawable());
        ListView formulas = details.findViewById(R.id.listView);
        // Square has six formulas.
        assertEquals(6, formulas.getAdapter().getCount());
        assertTrue(formulaText(formulas, 0).contains("S = {a^2}"));
    }

    @Test
    public void quizShowsFiveShapesAndOpensTheSubCasesOfOne() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.tv_quiz).performClick();
        QuizActivity quiz = follow(main, QuizActivity.class);
        assertEquals("Quiz", ((TextView) quiz.findViewById(R.id.tv_toolbar_title)).getText().toString());
        GridView grid = quiz.findViewById(R.id.gridView);
        List<String> names = names(grid);
        // Five picks, with no repeats.
        assertEquals(5, names.size());
        assertEquals(5, names.stream().distinct().count());
        assertTogglesGridAndList(quiz);

        // Positions before the first shape with sub-cases are tapped and must start nothing.
        // position stops at that shape, or at 5 if none of the five has sub-cases; for example,
        // picks of Square then Rhombus stop at 1.
        int position = 0;
        while (position < 5 && !WITH_SUB_CASES.contains(names.get(position))) {
            grid.performItemClick(null, position++, 0);
            // A shape without sub-cases opens nothing from the quiz.
            assertEquals(null, shadowOf(quiz).getNextStartedActivity());
        }
        // If none of the five shapes has sub-cases, this part is skipped.
        if (position < 5) {
            grid.performItemClick(null, position, 0);
            SubCategoryActivity subCategory = follow(quiz, SubCategoryActivity.class);
            assertEquals(names.get(position), ((TextView) subCategory.findViewById(R.id.tv_toolbar_title)).getText().toString());
        }
        // The up arrow must finish the quiz.
        shadowOf(quiz).clickMenuItem(android.R.id.home);
        assertTrue(quiz.isFinishing());
    }
}
