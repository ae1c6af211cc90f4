/*
 * Calls the app's public helpers directly, with no screens. Every category and subcategory in the
 * DataBaseHelper database must yield one parameter set and formulas from FormulaHelper, and chosen
 * formulas must hold given LaTeX fragments. Constants.round must round half away from zero, and
 * SharedPreference must fall back on absent or mistyped values. The billing result classes must
 * describe their responses, and ExpandedHeightListView must grow to all its rows when expanded.
 * The database is opened on the Robolectric application held in the context field.
 */
package com.solvebex.geometry;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.solvebex.geometry.database.DataBaseHelper;
import com.solvebex.geometry.database.SharedPreference;
import com.solvebex.geometry.model.Category;
import com.solvebex.geometry.model.Parameter;
import com.solvebex.geometry.model.Subcategory;
import com.solvebex.geometry.util.IabException;
import com.solvebex.geometry.util.IabResult;
import com.solvebex.geometry.util.SkuDetails;
import com.solvebex.geometry.utils.Constants;
import com.solvebex.geometry.utils.ExpandedHeightListView;
import com.solvebex.geometry.utils.FormulaHelper;

import org.json.JSONException;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class PublicCallsTest extends AppTest {
    Context context = RuntimeEnvironment.getApplication();

    /**
     * A figure is a category and subcategory pair. It must have exactly one parameter row, whose
     * input names give at least one formula; the assert message names the pair, as "1/3".
     */
    void assertFigureHasFormulas(DataBaseHelper dataBaseHelper, int catId, int subId) {
        List<Parameter> parameters = dataBaseHelper.getParameters(catId, subId);
        assertEquals(catId + "/" + subId, 1, parameters.size());
        assertFalse(FormulaHelper.getFormula(catId, subId, parameters.get(0).getInput(), context).isEmpty());
    }

    @Test
    public void everyFigureHasItsParametersAndFormulas() {
        DataBaseHelper dataBaseHelper = new DataBaseHelper(context);
        int subCases = 0;
        for (Category category : dataBaseHelper.getAllCategories()) {
            List<Subcategory> subcategories = dataBaseHelper.getSubCategories(category.getId());
            // A category without subcategories is checked as the pair catId/0.
            if (subcategories.isEmpty()) {
                assertFigureHasFormulas(dataBaseHelper, category.getId(), 0);
            }
            for (Subcategory subcategory : subcategories) {
                assertEquals(category.getId(), subcategory.getCategory_id());
                assertFigureHasFormulas(dataBaseHelper, category.getId(), subcategory.getId());
                subCases++;
            }
        }
        // Counts subcategories only, not the categories checked as /0, so adding or removing one
        // subcategory row changes the 47.
        assertEquals(47, subCases);
        // Pair 1/3 takes inputs a and b, and its first formula must hold the area a times b over
        // 2; in Java source each LaTeX backslash is doubled.
        Parameter rightTriangle = dataBaseHelper.getParameters(1, 3).get(0);
        assertArrayEquals(new String[]{"a", "b"}, rightTriangle.getInput());
        assertTrue(FormulaHelper.getFormula(1, 3, rightTriangle.getInput(), context).get(0).getFormula()
                .contains("S = {a \\times b \\over 2}"));
    }

    @Test
    public void formulasOfNoFigureOrAnotherFiguresSideAreEmpty() {
        // A null input is passed. Category 27 and the pair 4/1 must give empty lists rather than
        // throw, while 2/5 gives six formulas.
        assertTrue(FormulaHelper.getFormula(27, 0, null, context).isEmpty());
        assertTrue(FormulaHelper.getFormula(4, 1, null, context).isEmpty());
        assertEquals(6, FormulaHelper.getFormula(2, 5, null, context).size());
    }

    /**
     * Gives the LaTeX of the index-th formula of a pair; with fewer than index + 1 formulas, get
     * throws IndexOutOfBoundsException and the test fails.
     */
    String formulaText(int catId, int subId, int index) {
        return FormulaHelper.getFormula(catId, subId, null, context).get(index).getFormula();
    }

    @Test
    public void formulasUseTheTermsOfTheirCase() {
        // contains fixes only the fragment, spacing included, as the space before the bracket in
        // "d_2 )"; text around the fragment may change.
        assertTrue(formulaText(6, 12, 0).contains("S = {(d_1 \\times d_2 )\\over 2} \\times sin\\alpha"));
        assertTrue(formulaText(17, 32, 2).contains("L = {\\sqrt{r^2 + h^2}}"));
        assertTrue(formulaText(11, 0, 2).contains("\\left(a -b \\right)^2"));
        assertTrue(formulaText(9, 21, 1).contains("L = {{\\pi \\times r \\times \\alpha} \\over 180}"));
        // In the isosceles case alpha is a base angle and beta the apex angle, between the sides a.
        assertTrue(formulaText(1, 4, 5).contains("S = {{1 \\over 2} \\times {a^2 \\times sin\\beta}}"));
        assertTrue(formulaText(1, 4, 7).contains("S = {b^2 \\over {4 \\times tg{\\left(\\beta \\over 2\\right)}}}"));
    }

    @Test
    public void roundGoesHalfAwayFromZeroOnTheExactBinaryValue() {
        // Rounds half away from zero: 2.5 gives 3 and -2.5 gives -3, not the even neighbour.
        assertEquals(3.0, Constants.round(2.5, 0), 0);
        assertEquals(-3.0, Constants.round(-2.5, 0), 0);
        // 0.125 is exact in binary and rounds up to 0.13, but the double 1.005 is really about
        // 1.00499999999999989, so it rounds down to 1.0.
        assertEquals(0.13, Constants.round(0.125, 2), 0);
        assertEquals(1.0, Constants.round(1.005, 2), 0);
        try {
            // Negative decimal places must throw IllegalArgumentException.
            Constants.round(1, -1);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void preferencesGiveTheDefaultWhenAbsentAndEmptyWhenUnreadable() {
        // An absent key gives the default.
        assertEquals("none", SharedPreference.getPreference(context, SharedPreference.KEY_TIMER, "none"));
        context.getSharedPreferences(SharedPreference.PREF_NAME, Context.MODE_PRIVATE).edit()
                .putInt(SharedPreference.KEY_PRESS, 3).commit();
        // KEY_PRESS holds an int, for which SharedPreferences.getString throws ClassCastException;
        // getPreference must then answer "", not the default.
        assertEquals("", SharedPreference.getPreference(context, SharedPreference.KEY_PRESS, "none"));
    }

    @Test
    public void billingResultsNameTheirResponse() throws JSONException {
        // A blank message is replaced by the text of response 3, which contains Billing
        // unavailable; any code other than 0 is a failure.
        IabResult blank = new IabResult(3, " ");
        assertTrue(blank.isFailure());
        assertTrue(blank.getMessage().contains("Billing unavailable"));
        IabResult ok = new IabResult(0, "Done");
        assertTrue(ok.isSuccess());
        // A message that isn't blank is kept, followed by the response in parentheses.
        assertTrue(ok.getMessage().startsWith("Done (response: "));
        assertTrue(new IabResult(-1, null).isFailure());
        // The exception takes its message from the result and keeps that same result object.
        IabException exception = new IabException(ok, null);
        assertEquals(ok.getMessage(), exception.getMessage());
        assertSame(ok, exception.getResult());

        // Fields come from the JSON keys, with productId giving the SKU. An absent title reads as
        // "", and text that isn't JSON makes the constructor throw JSONException.
        SkuDetails details = new SkuDetails("{\"productId\":\"sku\",\"price\":\"1.00\"}");
        assertEquals("sku", details.getSku());
        assertEquals("1.00", details.getPrice());
        assertEquals("", details.getTitle());
        try {
            new SkuDetails("not json");
            fail();
        } catch (JSONException expected) {
        }
    }

    @Test
    public void anExpandedListMeasuresAllItsRows() {
        ExpandedHeightListView list = new ExpandedHeightListView(context);
        // A fixed layout height of 10 px, which the expanded measure overwrites.
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
                Collections.nCopies(20, "row")));
        int width = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST);
        list.measure(width, height);
        // When not expanded, the list takes the whole 100 px that AT_MOST allows, because its 20
        // rows need more.
        assertEquals(100, list.getMeasuredHeight());
        list.setExpanded(true);
        list.measure(width, height);
        // When expanded, it measures past the AT_MOST limit to fit every row and writes that
        // height into its layout params.
        assertTrue(list.getMeasuredHeight() > 100);
        assertEquals(list.getMeasuredHeight(), list.getLayoutParams().height);
    }
}
