/*
 * Runs the home screen. It loads every category from the local database into a grid and a list
 * that share one list, so a tapped position names the same category in either view, and opens that
 * category's subcategories or its details. The options menu switches views, opens info screens,
 * shares a store link, changes the language by saving a locale and relaunching, and starts an
 * in-app purchase. A finished purchase passes through three billing listeners in turn (purchase,
 * inventory, consume), while the purchase date is saved and posted to a web service in the
 * background. One date check decides both whether banner ads load and whether a purchase may
 * start.
 */
package com.solvebex.geometry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvebex.geometry.adapter.CategoryGridAdapter;
import com.solvebex.geometry.adapter.CategoryListAdapter;
import com.solvebex.geometry.database.DataBaseHelper;
import com.solvebex.geometry.database.SharedPreference;
import com.solvebex.geometry.model.Category;
import com.solvebex.geometry.model.Subcategory;
import com.solvebex.geometry.util.IabHelper;
import com.solvebex.geometry.util.IabResult;
import com.solvebex.geometry.util.Inventory;
import com.solvebex.geometry.util.Purchase;
import com.solvebex.geometry.utils.Constants;
import com.solvebex.geometry.utils.HttpHandler;
import com.solvebex.geometry.utils.LocaleHelper;
import com.solvebex.geometry.utils.SessionManager;
import com.solvebex.geometry.utils.Utils;
import com.solvebex.geometry.utils.WebFields;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements View.OnClickListener{
    public static int CAL_CLICK;
    Context context;
    SessionManager sessionManager;
    LocaleHelper localeHelper;
    private Toolbar mToolbar;
    private AdView mAdView;
    private Menu menu;
    private TextView tv_quiz;
    DataBaseHelper dataBaseHelper;
    GridView categoryGridView;
    ListView categoryListView;
    /**
     * Filled by populateCategories and indexed by openCategory. Both adapters get this same list,
     * so if it were replaced without new adapters, tapped positions could point into a different
     * list than the one on screen.
     */
    List<Category> categories = new ArrayList<>();
    List<Subcategory> subCategories = new ArrayList<>();

    private static final String TAG = "InAppPurchase";
    /**
     * Product id used to launch the purchase, to check the finished purchase, and to pick the
     * purchase out of the inventory for consumption.
     */
    private static final String ITEM_SKU = "com.solvebex.geometry.buttonclick";
    /**
     * Created by subscriptionAds during onCreate, then disposed and set to null in onDestroy. The
     * purchase menu action and onActivityResult call it directly.
     */
    IabHelper billingHelper;
    /**
     * Both values are filled at the end of onCreate and read on the background thread by
     * SetSubscription to build its request URL.
     */
    String androidId = "";
    String appPackageName = "";


    void setupToolbar() {
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * A category that has any subcategories opens SubCategoryActivity. One with none goes straight
     * to DetailsActivity as a CATEGORY item, with its id as cat_id and 0 as sub_id to mark that no
     * subcategory applies.
     */
    void openCategory(int position) {
        Category category = categories.get(position);
        Log.e("Category Id", "" + category.getId());
        subCategories = dataBaseHelper.getSubCategories(category.getId());
        if (subCategories.size() > 0) {
            Intent intent = new Intent(context, SubCategoryActivity.class);
            intent.putExtra("category_object", category);
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, DetailsActivity.class);
            intent.putExtra("type", Constants.CATEGORY);
            intent.putExtra("object", category);
            intent.putExtra("cat_id", category.getId());
            intent.putExtra("sub_id", 0);
            startActivity(intent);
        }
    }

    void initViews() {
        context = MainActivity.this;
        tv_quiz = findViewById(R.id.tv_quiz);
        tv_quiz.setOnClickListener(this);
        categoryGridView = findViewById(R.id.gridView);
        categoryListView = findViewById(R.id.listView);
        dataBaseHelper = new DataBaseHelper(context);
    }

    /**
     * Consuming takes two async steps: this inventory query, then queryInventoryListener hands the
     * ITEM_SKU purchase to consumeAsync.
     */
    public void consumeItem() {
        billingHelper.queryInventoryAsync(queryInventoryListener);
    }

    /**
     * Grid and list adapters are built over the same categories list, so only visibility decides
     * which one is shown.
     */
    void populateCategories() {
        categories = dataBaseHelper.getAllCategories();
        CategoryGridAdapter categoryGridAdapter = new CategoryGridAdapter(context, categories, null, Constants.CATEGORY);
        categoryGridView.setAdapter(categoryGridAdapter);
        CategoryListAdapter categoryAdapter = new CategoryListAdapter(context, categories, null, Constants.CATEGORY);
        categoryListView.setAdapter(categoryAdapter);
    }


    void setItemClickListeners() {
        categoryGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openCategory(position);
            }
        });
        categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openCategory(position);
            }
        });
    }

    /**
     * Sends plain text with a Play Store link built from this app's package name, so the link
     * follows the installed package.
     */
    void shareApp(){
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my new " + "Geometry" + " app at: https://play.google.com/store/apps/details?id=" + getPackageName());
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }

    /**
     * The choice is kept in a one-element array because the anonymous listeners can only capture
     * effectively final locals but must change the value. It starts at ID_ENGLISH, so pressing
     * Done without picking a row follows that id.
     */
    void showLanguageDialog() {
        CharSequence[] languagesNames = {
                "English", "\u0627\u0644\u0639\u064e\u0631\u064e\u0628\u0650\u064a\u064e\u0651\u0629", "le fran\u00e7ais", "Deutsch", "\u6c49\u8bed/\u6f22\u8a9e", "espa\u00f1ol"};
        int[] languageId = {Constants.ID_ENGLISH};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.str_select_language));
        builder.setSingleChoiceItems(languagesNames, -1, new DialogInterface.OnClickListener() {
            @Override

            //which 0, 1, 2, 3, 4, 5
            public void onClick(DialogInterface dialog, int which) {
                // Maps the row index, in the order of languagesNames, to a language id constant.
                switch (which) {
                    case 0:
                        languageId[0] = Constants.ID_ENGLISH; break;
                    case 1:
                        languageId[0] = Constants.ID_ARABIC;
                        break;
                    case 2:
                        languageId[0] = Constants.ID_FRENCH;
                        break;
                    case 3:
                        languageId[0] = Constants.ID_GERMAN;
                        break;
                    case 4:
                        languageId[0] = Constants.ID_CHINESE;
                        break;
                    case 5:
                        languageId[0] = Constants.ID_SPANISH;
                        break;
                }
            }
        });

        builder.setPositiveButton(getResources().getString(R.string.str_done), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Here the stored id is matched by its numeric value 1 to 6 and paired with a
                // locale code. An id matching none of these saves nothing, and restartWithLocale
                // then reloads whatever locale was stored before.
                switch (languageId[0]) {
                    case 1:
                        localeHelper.saveLocale("en", Constants.ID_ENGLISH);
                        break;
                    case 2:
                        localeHelper.saveLocale("ar", Constants.ID_ARABIC);
                        break;
                    case 3:
                        localeHelper.saveLocale("de", Constants.ID_GERMAN);
                        break;
                    case 4:
                        localeHelper.saveLocale("fr", Constants.ID_FRENCH);
                        break;
                    case 5:
                        localeHelper.saveLocale("es", Constants.ID_SPANISH);
                        break;
                    case 6:
                        localeHelper.saveLocale("zh", Constants.ID_CHINESE);
                        break;
                }
                restartWithLocale();
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Applies the stored language code as the JVM default locale and to the base context's
     * resources. It then relaunches this activity with its own intent so every string is loaded
     * again in that language.
     */
    void restartWithLocale() {
        String lang = localeHelper.getLocale();
        Log.e("language to load", "" + lang);
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        Intent intent = getIntent();
        // Removing type keeps the relaunched onCreate from forwarding again to AboutUsActivity.
        intent.removeExtra("type");
        finish();
        startActivity(intent);
    }

    /**
     * Called only when the date check in onCreate passes. A load failure is only logged with its
     * error code, and the ad view stays in place.
     */
    void initAds() {
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.e("AdsError", "" + i);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
    }
    /**
     * The purchase flow started with request code 10001 ends here. Passing the result to
     * billingHelper is what fires purchaseFinishedListener, and results it does not claim go to
     * the default handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data){
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // Pass on the activity result to the helper for handling
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled by the billing helper
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            Log.e(TAG, "onActivityResult handled by IABUtil.");
        }
    }
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_quiz){
            startActivity(new Intent(context,QuizActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This runs only on a fresh start, not on a restore from saved state. A type extra then
        // forwards at once to AboutUsActivity: "more" opens index 3, "feedback" index 2, and any
        // other value opens it with no index.
        if(savedInstanceState == null && getIntent().hasExtra("type")){
            Intent intent = new Intent(MainActivity.this, AboutUsActivity.class);
            if(getIntent().getStringExtra("type").equals("more")) {
                intent.putExtra("index",3);
            } else if(getIntent().getStringExtra("type").equals("feedback")){
                intent.putExtra("index",2);
            }
            startActivity(intent);
        }
        Utils.firebaseAnalysis(this, this.getClass().getSimpleName());
        sessionManager = new SessionManager(this);
        localeHelper = new LocaleHelper(this);
        // initViews must run before populateCategories and setItemClickListeners, which use the
        // views, context and database helper it sets. localeHelper is created first so the
        // language dialog can use it.
        initViews();
        setupToolbar();
        populateCategories();
        setItemClickListeners();
        // Only the initAds call depends on this check. subscriptionAds always runs, so billing is
        // set up whether or not ads load.
        if (Utils.compareDateForSubscribe(this))
        initAds();
        subscriptionAds();
        // Device id and package name are sent along with the purchase date by SetSubscription.
        androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        appPackageName = getPackageName();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        // Billing is released and the field cleared so nothing keeps using a disposed helper after
        // the activity ends.
        if (billingHelper != null) billingHelper.dispose();
        billingHelper = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.action_list:
                // The toggle flips the two views. For example, with the grid showing, a tap shows
                // the list, hides the grid and relabels the item "Grid View".
                if (categoryGridView.getVisibility() == View.VISIBLE) {
                    categoryListView.setVisibility(View.VISIBLE);
                    categoryGridView.setVisibility(View.GONE);
                    // Assumes the toggle is the first menu item. Its icon and title name the view
                    // that the next tap will switch to.
                    menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_view_module_white_24dp));
                    menu.getItem(0).setTitle("Grid View");
                } else {
                    categoryGridView.setVisibility(View.VISIBLE);
                    categoryListView.setVisibility(View.GONE);
                    menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_view_list_white_24dp));
                    menu.getItem(0).setTitle("List View");
                }
                break;
            case R.id.action_feedback:
                intent = new Intent(MainActivity.this, AboutUsActivity.class);
                intent.putExtra("index",2);
                startActivity(intent);
                break;
            case R.id.action_other_apps:
                intent = new Intent(MainActivity.this, AboutUsActivity.class);
                intent.putExtra("index",3);
                startActivity(intent);
                break;
            case R.id.action_change_langauge:
                showLanguageDialog();
                break;
            case R.id.action_settings:
                intent = new Intent(context, SettingsActivity.class);
                startActivity(intent);
                break;
            case R.id.action_about_us:
                intent = new Intent(MainActivity.this, AboutUsActivity.class);
                intent.putExtra("index",1);
                startActivity(intent);
                break;
            case R.id.action_share:
                shareApp();
                break;

            case R.id.action_subscription:
                // When the date check fails, no purchase starts and a toast is shown. Otherwise
                // flagEndAsync clears the helper's pending async flag so a new flow can start, and
                // the result returns through onActivityResult.
                if (!(Utils.compareDateForSubscribe(context))) {
                    Toast.makeText(getApplicationContext(), "Already purchased!", Toast.LENGTH_LONG).show();
                } else {
                    billingHelper.flagEndAsync();
                    billingHelper.launchPurchaseFlow(this, ITEM_SKU, 10001, purchaseFinishedListener, "mypurchasetoken1");
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.firebaseAnalysis(this, this.getClass().getSimpleName());
        if (mAdView != null) {
            mAdView.resume();
        }
    }
    /**
     * Builds the billing helper with the key from WebFields and starts its async setup. The
     * outcome is only logged, and any exception is printed and not rethrown.
     */
    public void subscriptionAds() {
        try {
            billingHelper = new IabHelper(this, WebFields.BASE64_PUBLICKEY);
            billingHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                @Override
                @SuppressLint("LongLogTag")
                public void onIabSetupFinished(IabResult result) {
                    if (!result.isSuccess()) {
                        Log.d(TAG, "In-app Billing setup failed: " + result);
                    } else {
                        Log.d(TAG, "In-app Billing is set up OK");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * On success with the expected SKU it starts consuming the item and stores today's date as
     * purchase_date in yyyy-MM-dd form. It then posts that date with SetSubscription; the date
     * must be saved first because SetSubscription reads it back from preferences.
     */
    IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase info) {
            Log.d(TAG, "mPurchase finish listener");
            if (result.isFailure()) {
                Log.d(TAG, "failure");
                return;
            }
            else if (result.isSuccess()) {
                if (info.getSku().equals(ITEM_SKU)) {
                    consumeItem();
                    SharedPreference.setPreference(MainActivity.this,"purchase_date", Utils.getPurchaseDate("yyyy-MM-dd"));
                    new SetSubscription().execute();
                    Log.d(TAG, "buy success");
                }
            }
        }
    };
    /**
     * After a successful query, the inventory's purchase for ITEM_SKU is consumed so the same
     * product can be bought again. A failed query is only logged.
     */
    IabHelper.QueryInventoryFinishedListener queryInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d(TAG, "receive Inventory listener");
            if (result.isFailure()) {
                Log.d(TAG, "inventory failure ");
            } else {
                // Consume the purchase that has already been made
                billingHelper.consumeAsync(inventory.getPurchase(ITEM_SKU), consumeFinishedListener);
            }
        }
    };
    IabHelper.OnConsumeFinishedListener consumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d(TAG, "comsume finish listener");
            result.isSuccess();
        }
    };

    /**
     * Posts the purchase to the web service off the UI thread. status stays empty if the request,
     * the JSON parse or the key lookup throws, and only the exact string 1 counts as success.
     */
    private class SetSubscription extends AsyncTask<Void, Void, Void> {
        String status="";
        @Override
        protected Void doInBackground(Void... arg0) {
            try{
                // Each WebFields key is followed directly by its value, and the pairs are joined
                // with &. The purchase date is empty when none is stored.
                String url = WebFields.SET_DATA+
                        WebFields.DEVICE_ID+androidId+"&"+WebFields.PACKAGE_NAME+appPackageName + "&" + WebFields.PURCHASE_DATE +SharedPreference.getPreference(MainActivity.this,"purchase_date","");
                HttpHandler httpHandler = new HttpHandler();
                // Making a request to url and getting response
                String jsonStr = httpHandler.makeServiceCall(url);
                Log.e("Response", jsonStr);
                JSONObject jsonObject = new JSONObject(jsonStr);
                 status=jsonObject.getString(WebFields.STATUS);
            }catch (Exception e){
                e.printStackTrace();
            }

            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (!status.equals("1")){
                Toast.makeText(getApplicationContext(),"Not Success. Contact to team.",Toast.LENGTH_LONG).show();
            }
        }
    }
}
