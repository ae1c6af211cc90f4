/*
 * Shows a figure's name, image and formulas from the extras that a list screen sends. onCreate
 * reads "type" to decide how to cast "object" and takes the name and the drawable resource name
 * from it. It then uses "cat_id" and "sub_id" to fetch the figure's parameter rows from
 * DataBaseHelper. The first row's input letters go to FormulaHelper, whose formulas fill the list
 * through FormulaListAdapter.
 */
package com.solvebex.geometry;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvebex.geometry.adapter.FormulaListAdapter;
import com.solvebex.geometry.database.DataBaseHelper;
import com.solvebex.geometry.model.Category;
import com.solvebex.geometry.model.Formula;
import com.solvebex.geometry.model.Parameter;
import com.solvebex.geometry.model.Subcategory;
import com.solvebex.geometry.utils.Constants;
import com.solvebex.geometry.utils.ExpandedHeightListView;
import com.solvebex.geometry.utils.FormulaHelper;
import com.solvebex.geometry.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one figure: its name, its image and its formulas. "object" is a Category when "type" is
 * Constants.CATEGORY and a Subcategory when it is Constants.SUB_CATEGORY.
 */
public class DetailsActivity extends AppCompatActivity {
    DataBaseHelper dataBaseHelper;
    private Toolbar mToolbar;
    TextView titleView;
    ImageView imageView;
    ExpandedHeightListView formulaListView;

    void setupToolbar() {
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        setupToolbar();
        dataBaseHelper = new DataBaseHelper(this);
        titleView = findViewById(R.id.tv_toolbar_title);
        imageView = findViewById(R.id.imageView);
        formulaListView = findViewById(R.id.listView);

        String name;
        String drawable;
        // A missing "type" counts as a category, and "type" must match the class of "object" or
        // the cast throws ClassCastException.
        if (getIntent().getIntExtra("type", Constants.CATEGORY) == Constants.SUB_CATEGORY) {
            Subcategory subcategory = (Subcategory) getIntent().getSerializableExtra("object");
            name = subcategory.getName();
            drawable = subcategory.getDrawable();
        } else {
            Category category = (Category) getIntent().getSerializableExtra("object");
            name = category.getName();
            drawable = category.getDrawable();
        }
        titleView.setText(name);
        // The drawable is looked up by its name at run time, and getIdentifier returns 0 when no
        // drawable has that name.
        imageView.setImageResource(getResources().getIdentifier(drawable, "drawable", getPackageName()));

        // A missing id reads as 0, and that 0 goes unchanged to both the parameter query and
        // FormulaHelper.
        int catId = getIntent().getIntExtra("cat_id", 0);
        int subId = getIntent().getIntExtra("sub_id", 0);
        // The letters that the formulas take, as the figure's first parameter row gives them.
        List<Parameter> parameters = dataBaseHelper.getParameters(catId, subId);
        // Only the first row is used, and when there are no rows FormulaHelper gets null in place
        // of the letters.
        String[] text = parameters.size() > 0 ? parameters.get(0).getInput() : null;
        List<Formula> formulas = FormulaHelper.getFormula(catId, subId, text, this);
        formulaListView.setExpanded(true);
        formulaListView.setAdapter(new FormulaListAdapter(this, formulas, new ArrayList<String>()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so each visit is reported, not just the first.
        super.onResume();
        Utils.firebaseAnalysis(this, this.getClass().getSimpleName());
    }
}
