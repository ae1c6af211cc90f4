/*
 * Shows the splash layout, optionally refreshes a stored purchase date from a web service, then
 * sets the app locale and opens MainActivity after a delay. With a network connection, onCreate
 * starts GetSubscriptionData and init runs from its onPostExecute. Without one, init runs at once,
 * so each path calls init a single time. On the online path the purchase date is therefore written
 * before MainActivity starts.
 */
package com.solvebex.geometry;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.solvebex.geometry.database.DataBaseHelper;
import com.solvebex.geometry.database.SharedPreference;
import com.solvebex.geometry.utils.Constants;
import com.solvebex.geometry.utils.HttpHandler;
import com.solvebex.geometry.utils.LocaleHelper;
import com.solvebex.geometry.utils.Utils;
import com.solvebex.geometry.utils.WebFields;

import java.util.Locale;

import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    DataBaseHelper dataBaseHelper;
    LocaleHelper localeHelper;
    String deviceId = "";
    String packageName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Device id and package name are read here, before the task starts, because doInBackground
        // builds its request URL from these two fields.
        if (Utils.isNetworkConnected(this)) {
            deviceId = Settings.Secure.getString(this.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            packageName = SplashActivity.this.getPackageName();
            new GetSubscriptionData().execute();


        } else {
            init();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("Activity", "ondestroy");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("Activity", "onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("Activity", "onResume");
        Utils.firebaseAnalysis(this,getClass().getSimpleName());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("Activity", "onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("Activity", "onStop");
    }

    /**
     * Creates the helpers, settles the locale and posts openMainActivity to run 2000 ms later on
     * this thread's Handler. If an exception is thrown before the post, it is printed and no
     * navigation is scheduled.
     */
    public void init() {
        try {
            Log.e("Activity", "onCreate");
            localeHelper=new LocaleHelper(this);
            dataBaseHelper = new DataBaseHelper(this);
            saveDefaultLocale();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openMainActivity();
                }
            }, 2000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A locale is saved only when none is stored yet. The device language is matched
     * case-insensitively against en, es, fr, de, zh and ar, and anything else, e.g. "pt", falls
     * back to "en". applyLocale runs in both cases so the stored choice takes effect.
     */
    void saveDefaultLocale() {
        if (localeHelper.getLocale() == null) {
            String language = Locale.getDefault().getLanguage();
            if (language.equalsIgnoreCase("en")) {
                localeHelper.saveLocale("en", Constants.ID_ENGLISH);
            } else if (language.equalsIgnoreCase("es")) {
                localeHelper.saveLocale("es", Constants.ID_SPANISH);
            } else if (language.equalsIgnoreCase("fr")) {
                localeHelper.saveLocale("fr", Constants.ID_FRENCH);
            } else if (language.equalsIgnoreCase("de")) {
                localeHelper.saveLocale("de", Constants.ID_GERMAN);
            } else if (language.equalsIgnoreCase("zh")) {
                localeHelper.saveLocale("zh", Constants.ID_CHINESE);
            } else if (language.equalsIgnoreCase("ar")) {
                localeHelper.saveLocale("ar", Constants.ID_ARABIC);
            } else {
                localeHelper.saveLocale("en", Constants.ID_ENGLISH);
            }
        }
        applyLocale();
    }

    /**
     * Sets the default Locale and pushes a configuration holding it into the base context's
     * resources, so resources loaded afterwards through that context follow the stored language.
     */
    void applyLocale() {
        String localeToLoad = localeHelper.getLocale();
        Log.e("language to load", "" + localeToLoad);
        @SuppressWarnings("deprecation")
        Locale locale = new Locale(localeToLoad);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        this.getBaseContext().getResources().updateConfiguration(config,
                this.getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Forwards the optional "type" extra to MainActivity, and finish removes the splash so Back
     * does not return to it.
     */
    void openMainActivity() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        if (getIntent().hasExtra("type")) {
            intent.putExtra("type", getIntent().getStringExtra("type"));
        }
        startActivity(intent);
        finish();
    }

    /**
     * Fetches subscription status for this device and package. Status "1" stores the response's
     * purchase_date, and any other status stores yesterday's date as yyyy-MM-dd. A network or JSON
     * error is caught and leaves the preference as it was. onPostExecute still calls init, so
     * startup continues either way.
     */
    private class GetSubscriptionData extends AsyncTask<Void, Void, Void> {
        String status = "";

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                String url = WebFields.GET_DATA + WebFields.DEVICE_ID + deviceId + "&" + WebFields.PACKAGE_NAME + packageName;
                HttpHandler httpHandler = new HttpHandler();
                String jsonStr = httpHandler.makeServiceCall(url);
                Log.e("Rsponse", jsonStr);
                JSONObject jsonObject = new JSONObject(jsonStr);
                status = jsonObject.getString(WebFields.STATUS);
                if (status.equals("1")) {
                    String purchaseDate = jsonObject.getString("purchase_date");
                    SharedPreference.setPreference(SplashActivity.this, "purchase_date", purchaseDate);
                } else {
                    SharedPreference.setPreference(SplashActivity.this, "purchase_date", Utils.getYesterDay("yyyy-MM-dd"));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.e("PurchaseDate", SharedPreference.getPreference(SplashActivity.this, "purchase_date", ""));
            init();

        }
    }
}
