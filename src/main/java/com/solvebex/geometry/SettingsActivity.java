/*
 * Lets the user pick how many decimal places results use. A seek bar's progress is divided by ten
 * into a count, and counts from 0 to 10 are handled. Each progress change goes through
 * applyDecimalCount, which saves the count in SessionManager at once and shows a matching pattern
 * such as "0.000" in the label. The OK button then returns RESULT_OK with a "changed" extra, which
 * compares the count read when the screen opened against the one now stored.
 */
package com.solvebex.geometry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solvebex.geometry.utils.LocaleHelper;
import com.solvebex.geometry.utils.SessionManager;
import com.solvebex.geometry.utils.Utils;

public class SettingsActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
    SeekBar seekBar;
    TextView textView;
    /**
     * Read from SessionManager in onCreate and never reassigned, so it keeps the opening value for
     * the comparison in the OK handler.
     */
    int decimalCount;
    SessionManager sessionManager;
    Button okButton;
    LocaleHelper localeHelper;

    /**
     * Preview number rounded in applyDecimalCount; the rounded result is only logged.
     */
    double sampleValue = 1.1234567891;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_settings);
        localeHelper=new LocaleHelper(this);
        sessionManager = new SessionManager(this);
        decimalCount = sessionManager.getDecimalCount();
        seekBar = findViewById(R.id.seekBar1);
        textView = findViewById(R.id.textview);
        okButton = findViewById(R.id.btn_ok);
        seekBar.setOnSeekBarChangeListener(this);
        // Progress is ten times the count, matching the division in onProgressChanged. The
        // explicit applyDecimalCount call below still sets the label when setProgress leaves
        // progress unchanged and so raises no callback.
        seekBar.setProgress(decimalCount * 10);
        applyDecimalCount(decimalCount);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isChanged = false;
                Intent intent = null;
                // applyDecimalCount has already saved every step, so this differs only if the bar
                // now rests on another count. For example, opened at 2 and moved to 5 gives
                // changed true, while moved to 5 and back to 2 gives false.
                if (decimalCount != sessionManager.getDecimalCount()) {
                    intent = getIntent();
                    isChanged = true;

                } else {
                    intent = getIntent();
                    isChanged = false;
                }
                // The launching intent is reused as the result, carrying the "changed" flag back
                // to the caller.
                intent.putExtra("changed", isChanged);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.firebaseAnalysis(this,getClass().getSimpleName());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Log.e("Progress changes", "" + progress);
        // Integer division maps each band of ten progress steps to one count, e.g. progress 37
        // gives 3 and progress 9 gives 0.
        int count = progress / 10;
        Log.e("COUNT", "" + count);

        applyDecimalCount(count);


    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Saves count and sets the label to "0" plus count decimal zeros. Counts outside 0 to 10 match
     * no case, so nothing is saved or shown and rounded stays 0. The arithmetic scales sampleValue
     * by 10 to the count, rounds and scales back. For count 3, 1123.4567891 rounds to 1123, giving
     * 1.123.
     */
    void applyDecimalCount(int count) {
        double rounded =0;
        switch (count) {
            case 1:{
                double tempValue = sampleValue * 10;
                rounded = Math.round(tempValue);
                rounded /= 10;
                sessionManager.saveDecimalCount(1);
                textView.setText("0.0");
            }break;
            case 2:{
                sessionManager.saveDecimalCount(2);
                double tempValue = sampleValue * 100;
                rounded = Math.round(tempValue);
                rounded /= 100;

                textView.setText("0.00");
            }
            break;
            case 3:{

                sessionManager.saveDecimalCount(3);
                double tempValue = sampleValue * 1000;
                rounded = Math.round(tempValue);
                rounded /= 1000;

                textView.setText("0.000");
            }
            break;
            case 4:{
                sessionManager.saveDecimalCount(4);
                double tempValue = sampleValue * 10000;
                rounded = Math.round(tempValue);
                rounded /= 10000;

                textView.setText("0.0000");
            }
            break;
            case 5:{
                sessionManager.saveDecimalCount(5);
                double tempValue = sampleValue * 100000;
                rounded = Math.round(tempValue);
                rounded /= 100000;

                textView.setText("0.00000");
            }
            break;
            case 6:{
                sessionManager.saveDecimalCount(6);
                double tempValue = sampleValue * 1000000;
                rounded = Math.round(tempValue);
                rounded /= 1000000;
                textView.setText("0.000000");
            }
            break;
            case 7:{
                sessionManager.saveDecimalCount(7);

                double tempValue = sampleValue * 10000000;
                rounded = Math.round(tempValue);
                rounded /= 10000000;

                textView.setText("0.0000000");
            }
            break;
            case 8:{
                sessionManager.saveDecimalCount(8);
                double tempValue = sampleValue *100000000;
                rounded = Math.round(tempValue);
                rounded /= 100000000;
                textView.setText("0.00000000");
            }
            break;
            case 9:{
                sessionManager.saveDecimalCount(9);
                double tempValue = sampleValue * 1000000000;
                rounded = Math.round(tempValue);
                rounded /= 1000000000;

                textView.setText("0.000000000");
            }
            break;
            case 10:{
                sessionManager.saveDecimalCount(10);
                // A double literal is required here because 10000000000 is beyond the int range.
                double tempValue = sampleValue * 10000000000.0;
                rounded = Math.round(tempValue);
                rounded /= 10000000000.0;
                textView.setText("0.0000000000");
            }
            break;
            case 0:{
                rounded =0.0;
                sessionManager.saveDecimalCount(0);
                textView.setText("0");

            }
            break;

        }
        Log.e("F",""+rounded);
    }
}
