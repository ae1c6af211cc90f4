/*
 * Checks the language choice and the decimal-places setting end to end. The language tests pick
 * each entry in the main menu's dialog and read the names the database gives for each saved
 * language id. They also launch the splash screen offline with a given device locale to see what
 * it saves. The settings tests drive the seek bar and the OK button, then check what
 * SessionManager stores and what result the screen returns.
 */
package com.solvebex.geometry;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solvebex.geometry.database.DataBaseHelper;
import com.solvebex.geometry.model.Category;
import com.solvebex.geometry.model.Subcategory;
import com.solvebex.geometry.utils.Constants;
import com.solvebex.geometry.utils.LocaleHelper;
import com.solvebex.geometry.utils.SessionManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LanguageSettingsTest extends AppTest {
    /**
     * Both helpers read and write the same preference files that the screens use, so the test sees
     * the screens' saves directly.
     */
    Context context = RuntimeEnvironment.getApplication();
    LocaleHelper localeHelper = new LocaleHelper(context);

    @After
    public void restoreDeviceLanguage() {
        // Locale.setDefault changes the whole JVM, so each test resets it to keep later tests from
        // running in another language.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void eachLanguagePickIsSavedAndShownAfterTheRestart() {
        String[] codes = {"en", "ar", "fr", "de", "zh", "es"};
        int[] ids = {Constants.ID_ENGLISH, Constants.ID_ARABIC, Constants.ID_FRENCH, Constants.ID_GERMAN,
                Constants.ID_CHINESE, Constants.ID_SPANISH};
        // The expected first shape name of the main grid for each of the six codes, in the
        // dialog's order.
        String[] firstShapes = {"Triangle", "\u0645\u062b\u0644\u062b", "Triangle", "Dreieck", "三角形", "Triángulo"};
        MainActivity main = start(MainActivity.class, null);
        for (int item = 0; item < 6; item++) {
            // Each round uses the MainActivity started by the previous round, since picking a
            // language finishes the old screen and starts a new one.
            shadowOf(main).clickMenuItem(R.id.action_change_langauge);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getListView().performItemClick(null, item, 0);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Lets posted work run before the checks read the saved locale.
            idle();
            assertEquals(codes[item], localeHelper.getLocale());
            assertEquals(ids[item], localeHelper.getLanguageId());
            assertTrue(main.isFinishing());
            main = follow(main, MainActivity.class);
            assertEquals(firstShapes[item], names((GridView) main.findViewById(R.id.gridView)).get(0));
        }
    }

    @Test
    public void everyLanguageNamesEachShapeAndSubCaseInItsPlace() {
        DataBaseHelper dataBaseHelper = new DataBaseHelper(context);
        // Each id is saved with the same code, so any change in the names comes from the id; the
        // loop expects the ids to run without gaps from ID_ENGLISH to ID_CHINESE.
        for (int id = Constants.ID_ENGLISH; id <= Constants.ID_CHINESE; id++) {
            localeHelper.saveLocale("xx", id);
            List<Category> categories = dataBaseHelper.getAllCategories();
            List<String> subNames = new ArrayList<>();
            for (Category category : categories) {
                assertFalse(category.getName().isEmpty());
                for (Subcategory subcategory : dataBaseHelper.getSubCategories(category.getId())) {
                    subNames.add(subcategory.getName());
                }
            }
            // Every language has the same 26 shapes and 47 sub-cases, so positions line up across
            // languages.
            assertEquals(26, categories.size());
            assertEquals(47, subNames.size());
            if (id == Constants.ID_ARABIC) {
                assertEquals("HEMISPHERE", categories.get(23).getName());
                assertEquals("\u0645\u0646\u0634\u0648\u0631 \u0645\u0633\u062a\u0637\u064a\u0644 \u0627\u0644\u0634\u0643\u0644", categories.get(24).getName());
            }
            if (id == Constants.ID_FRENCH) {
                // Sub-case positions 4 and 5 are the fifth and sixth of Triangle's six sub-cases.
                assertEquals(Arrays.asList("Equlatéral", "Scalène"), subNames.subList(4, 6));
                assertEquals(Arrays.asList("1 cône", "2 cône", "3 cône", "4 Cone"), subNames.subList(31, 35));
            }
        }
        // With French saved, the screen for the category at index 20 must show its three sub-cases
        // under their French names.
        localeHelper.saveLocale("fr", Constants.ID_FRENCH);
        Intent intent = new Intent(context, SubCategoryActivity.class)
                .putExtra("category_object", dataBaseHelper.getAllCategories().get(20));
        SubCategoryActivity subCategory = start(SubCategoryActivity.class, intent);
        assertEquals(Arrays.asList("1 Frustum d'une pyramide", "2 Frustum d'une pyramide", "3 Frustum d'une pyramide"),
                names((GridView) subCategory.findViewById(R.id.gridView)));
    }

    void launchOffline() {
        // Clearing the active network makes Utils.isNetworkConnected return false, so the splash
        // screen sees no connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        start(SplashActivity.class, null);
    }

    @Test
    public void aDeviceLanguageOutsideTheSixGivesEnglish() {
        // Japanese is not one of the six languages, so with nothing saved the splash screen must
        // store English.
        Locale.setDefault(Locale.JAPANESE);
        launchOffline();
        assertEquals("en", localeHelper.getLocale());
        assertEquals(Constants.ID_ENGLISH, localeHelper.getLanguageId());
    }

    @Test
    public void theDeviceLanguageIsSavedOnlyWhenNoneIs() {
        Locale.setDefault(Locale.FRENCH);
        launchOffline();
        assertEquals("fr", localeHelper.getLocale());
        assertEquals(Constants.ID_FRENCH, localeHelper.getLanguageId());
        // A saved choice must survive the next launch and also become the default Locale, even
        // though the device language is French.
        localeHelper.saveLocale("de", Constants.ID_GERMAN);
        launchOffline();
        assertEquals("de", localeHelper.getLocale());
        assertEquals("de", Locale.getDefault().getLanguage());
    }

    @Test
    public void settingsOpensAtTheSavedCountAndSavesEachMove() {
        SessionManager sessionManager = new SessionManager(context);
        // A saved count of 5 must put the seek bar at 50, since the bar moves ten steps for each
        // decimal place.
        sessionManager.saveDecimalCount(5);
        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        SeekBar seekBar = settings.findViewById(R.id.seekBar1);
        TextView pattern = settings.findViewById(R.id.textview);
        assertEquals(50, seekBar.getProgress());
        assertEquals("0.00000", pattern.getText().toString());
        String[] patterns = {"0", "0.0", "0.00", "0.000", "0.0000", "0.00000", "0.000000", "0.0000000",
                "0.00000000", "0.000000000", "0.0000000000"};
        // Progress maps to the count by integer division by 10: 9 gives 0, 10 gives 1, 100 gives
        // 10, and 37 gives 3, which is the value left saved.
        for (int progress : new int[]{0, 9, 10, 100, 37}) {
            seekBar.setProgress(progress);
            assertEquals(progress / 10, sessionManager.getDecimalCount());
            assertEquals(patterns[progress / 10], pattern.getText().toString());
        }
        assertEquals(3, sessionManager.getDecimalCount());
        settings.findViewById(R.id.btn_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // Pressing OK after a move reports "changed" as true in the result intent.
        assertTrue(shadowOf(settings).getResultIntent().getBooleanExtra("changed", false));
    }

    @Test
    public void settingsOkWithoutAMoveReturnsUnchanged() {
        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        settings.findViewById(R.id.btn_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // The default of true makes a missing extra fail this check, so the screen must actually
        // send false.
        assertFalse(shadowOf(settings).getResultIntent().getBooleanExtra("changed", true));
        assertTrue(settings.isFinishing());
    }
}
