/*
 * Shows the activity_select_params_dialog layout with no behaviour of its own beyond logging each
 * resume to analytics through Utils.
 */
package com.solvebex.geometry;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.solvebex.geometry.utils.Utils;

public class SelectParamsDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_params_dialog);
    }
    @Override
    protected void onResume() {
        super.onResume();
        Utils.firebaseAnalysis(this, this.getClass().getSimpleName());
    }
}
