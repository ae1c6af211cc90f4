/*
 * Reads a geometry database bundled with the app, which the asset helper base class copies into
 * place and opens. Three queries turn rows into model objects: all categories, the subcategories
 * of one category, and the parameter sets for one category and subcategory pair. For languages
 * other than English, category and subcategory names come from comma-separated strings in
 * Constants, indexed by row id minus one, not from the database. Each query reads columns by
 * position, so the column order matters.
 */
package com.solvebex.geometry.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.solvebex.geometry.model.Category;
import com.solvebex.geometry.model.Parameter;
import com.solvebex.geometry.model.Subcategory;
import com.solvebex.geometry.utils.Constants;
import com.solvebex.geometry.utils.LocaleHelper;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class DataBaseHelper extends SQLiteAssetHelper {

    private SQLiteDatabase mDB;
    /**
     * Name passed to the asset helper, under which it finds the bundled copy and opens the local
     * database.
     */
    private static final String DB_NAME = "geometry_db";
    private static final int DB_VERSION = 1;
    private static final String orderBy = DataBaseHelper.COLUMN_NAME + " ASC";
    private Context mContext;
    public static final String TABLE_CATEGORY = "geometry_category";
    public static final String TABLE_PARAMETERS = "parameters";
    public static final String TABLE_SUB_CATEGORY = "geometry_subcategory";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_DRAWABLE = "drawable";

    public static final String KEY_ID = "id";
    public static final String KEY_CAT_ID = "cat_id";
    public static final String KEY_SUB_ID = "sub_id";
    public static final String KEY_INPUT = "input";
    public static final String KEY_OUTPUT = "output";
    public static final String KEY_EXTRA = "extra";

    public static final String COLUMN_SUB_ID = "id";
    public static final String COLUMN_SUB_NAME = "name";
    public static final String COLUMN_SUB_DRAWABLE = "drawable";
    public static final String COLUMN_SUB_CAT_ID = "category_id";
    /**
     * Supplies the current language id, which picks where names come from in both name-bearing
     * queries.
     */
    LocaleHelper localeHelper;


    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        mContext = context;
        // Makes any increase of DB_VERSION overwrite the local database with the bundled copy
        // instead of running upgrade steps, so changes made to the local copy do not survive that
        // upgrade.
        setForcedUpgrade();
        localeHelper = new LocaleHelper(context);
    }


    /**
     * Builds one Category per row of the category table, in the order the query returns them,
     * reading id, name and drawable from columns 0, 1 and 2 of SELECT *.
     */
    public List<Category> getAllCategories() {
        List<Category> categoryList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_CATEGORY;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // Splitting on commas with any surrounding whitespace gives one name per category; entry i
        // must belong to the category whose id is i + 1.
        List<String> germanCategory = Arrays.asList(Constants.categories_de.split("\\s*,\\s*"));
        List<String> spanishCategory = Arrays.asList(Constants.categories_es.split("\\s*,\\s*"));
        List<String> frenchCategory = Arrays.asList(Constants.categories_fr.split("\\s*,\\s*"));
        List<String> arabicCategory = Arrays.asList(Constants.categories_ar.split("\\s*,\\s*"));
        List<String> chineseCategory = Arrays.asList(Constants.categories_zh.split("\\s*,\\s*"));


        if (cursor.moveToFirst()) {
            do {
                Category category = new Category();
                // The id column is read as text and parsed, so a null or non-numeric id throws
                // NumberFormatException.
                category.setId(Integer.parseInt(cursor.getString(0)));
                String name;
                // The language is read again for each row; a language id that matches no branch
                // leaves the name unset.
                int languageID = localeHelper.getLanguageId();
                if (languageID == Constants.ID_ENGLISH) {
                    name = cursor.getString(1);
                    category.setName(name);
                } else if (languageID == Constants.ID_ARABIC) {
                    // For example, id 3 selects the third entry (index 2); an id larger than the
                    // list size throws IndexOutOfBoundsException.
                    name = arabicCategory.get(Integer.parseInt(cursor.getString(0)) - 1);
                    category.setName(name);
                } else if (languageID == Constants.ID_CHINESE) {
                    name = chineseCategory.get(Integer.parseInt(cursor.getString(0)) - 1);
                    category.setName(name);
                } else if (languageID == Constants.ID_FRENCH) {
                    name = frenchCategory.get(Integer.parseInt(cursor.getString(0)) - 1);
                    category.setName(name);
                } else if (languageID == Constants.ID_SPANISH) {
                    name = spanishCategory.get(Integer.parseInt(cursor.getString(0)) - 1);
                    category.setName(name);
                } else if (languageID == Constants.ID_GERMAN) {
                    name = germanCategory.get(Integer.parseInt(cursor.getString(0)) - 1);
                    category.setName(name);
                }

                category.setDrawable(cursor.getString(2));
                // The stored language id is English whichever language supplied the name.
                category.setLanguage_id(Constants.ID_ENGLISH);
                categoryList.add(category);

            } while (cursor.moveToNext());
        }

        cursor.close();
        Log.e("ORIGINAL SIZE", categoryList.size() + "");
        return categoryList;
    }


    /**
     * Returns every parameter row whose cat_id and sub_id both equal the arguments, in the order
     * the database returns them; when no row matches the list is empty.
     */
    public List<Parameter> getParameters(int cat_id, int sub_id) {
        List<Parameter> parameterList = new ArrayList<Parameter>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Both ids are bound as ? arguments rather than written into the SQL text.
        Cursor cursor = db.query(TABLE_PARAMETERS, new String[]{
                        KEY_ID, KEY_CAT_ID, KEY_SUB_ID, KEY_INPUT, KEY_OUTPUT, KEY_EXTRA},
                KEY_CAT_ID + "=? AND " + KEY_SUB_ID + "=?", new String[]{String.valueOf(cat_id), String.valueOf(sub_id)},
                null, null, null, null);

        if (cursor != null)
            cursor.moveToFirst();

        if (cursor.moveToFirst()) {
            do {
                Parameter parameter = new Parameter();
                parameter.setId(Integer.parseInt(cursor.getString(0)));
                parameter.setCat_id(Integer.parseInt(cursor.getString(1)));
                parameter.setSub_id(Integer.parseInt(cursor.getString(2)));

                String input = cursor.getString(3);
                Log.e("Formula ip", "" + input);
                try {
                    // The input column holds a JSON array and each element becomes one String,
                    // e.g. ["a","b"] gives {"a","b"}. Text that does not parse as a JSON array is
                    // logged and leaves input unset, but the row is still added.
                    JSONArray jsonArrayIp = new JSONArray(input);
                    String[] inputArray = new String[jsonArrayIp.length()];
                    for (int i = 0; i < jsonArrayIp.length(); i++) {
                        inputArray[i] = jsonArrayIp.getString(i);
                    }

                    parameter.setInput(inputArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String output = cursor.getString(4);
                Log.e("Formula op", "" + output);
                try {
                    // Output is parsed the same way, and a failure here is independent of the
                    // input column.
                    JSONArray jsonArrayOp = new JSONArray(output);
                    String[] outputArray = new String[jsonArrayOp.length()];
                    for (int j = 0; j < jsonArrayOp.length(); j++) {
                        outputArray[j] = jsonArrayOp.getString(j);
                    }
                    parameter.setOutput(outputArray);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The extra column is passed through as raw text.
                parameter.setExtra(cursor.getString(5));

                parameterList.add(parameter);

            } while (cursor.moveToNext());
        }
        cursor.close();

        return parameterList;
    }


    /**
     * Returns the subcategories whose category_id equals the argument, reading id, name, drawable
     * and category id in that column order.
     */
    public List<Subcategory> getSubCategories(int category_id) {
        List<Subcategory> subcategoryList = new ArrayList<Subcategory>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_SUB_CATEGORY, new String[]{COLUMN_SUB_ID,
                        COLUMN_SUB_NAME, COLUMN_SUB_DRAWABLE, COLUMN_SUB_CAT_ID},
                DataBaseHelper.COLUMN_SUB_CAT_ID + "=?", new String[]{String.valueOf(category_id)},
                null, null, null, null);

        if (cursor != null)
            cursor.moveToFirst();

        String name = "";


        // The language is read once for the whole query, and every translated list is split up
        // front whichever language is active.
        int languageID = localeHelper.getLanguageId();
        List<String> germanSub = Arrays.asList(Constants.subcategories_de.split("\\s*,\\s*"));
        List<String> spanishSub = Arrays.asList(Constants.subcategories_es.split("\\s*,\\s*"));
        List<String> frenchSub = Arrays.asList(Constants.subcategories_fr.split("\\s*,\\s*"));
        List<String> arabicSub = Arrays.asList(Constants.subcategories_ar.split("\\s*,\\s*"));
        List<String> chineseSub = Arrays.asList(Constants.subcategories_zh.split("\\s*,\\s*"));

        if (cursor.moveToFirst()) {
            do {
                Subcategory subcategory = new Subcategory();
                subcategory.setId(Integer.parseInt(cursor.getString(0)));
                if (languageID == Constants.ID_ENGLISH) {
                    name = cursor.getString(1);
                    subcategory.setName(name);
                } else if (languageID == Constants.ID_ARABIC) {
                    // The index is the subcategory's own id minus one across the whole table, not
                    // its place within the category: id 12 reads index 11.
                    name = arabicSub.get(Integer.parseInt(cursor.getString(0)) - 1);
                    subcategory.setName(name);
                } else if (languageID == Constants.ID_CHINESE) {
                    name = chineseSub.get(Integer.parseInt(cursor.getString(0)) - 1);
                    subcategory.setName(name);
                } else if (languageID == Constants.ID_FRENCH) {
                    name = frenchSub.get(Integer.parseInt(cursor.getString(0)) - 1);
                    subcategory.setName(name);
                } else if (languageID == Constants.ID_SPANISH) {
                    name = spanishSub.get(Integer.parseInt(cursor.getString(0)) - 1);
                    subcategory.setName(name);
                } else if (languageID == Constants.ID_GERMAN) {
                    name = germanSub.get(Integer.parseInt(cursor.getString(0)) - 1);
                    subcategory.setName(name);
                }

                subcategory.setDrawable(cursor.getString(2));
                subcategory.setCategory_id(Integer.parseInt(cursor.getString(3)));
                // As with categories, the language id stored is English whichever language
                // supplied the name.
                subcategory.setLng_id(Constants.ID_ENGLISH);
                subcategoryList.add(subcategory);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return subcategoryList;
    }
}
