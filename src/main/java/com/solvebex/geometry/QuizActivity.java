/*
 * Shows a quiz screen of five categories drawn at random from the local database, in a grid and a
 * list backed by the same picked list. A toolbar up button and a menu toggle switch between the
 * two views. Tapping a category opens its subcategories, while a category without any does
 * nothing. Banner ads load only when the shared date check allows it and appear only after one has
 * loaded.
 */
package com.solvebex.geometry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.solvebex.geometry.adapter.CategoryGridAdapter;
import com.solvebex.geometry.adapter.CategoryListAdapter;
import com.solvebex.geometry.database.DataBaseHelper;
import com.solvebex.geometry.model.Category;
import com.solvebex.geometry.model.Subcategory;
import com.solvebex.geometry.utils.Constants;
import com.solvebex.geometry.utils.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class QuizActivity extends AppCompatActivity {
    Context context;
    DataBaseHelper dataBaseHelper;
    private Toolbar mToolbar;
    private AdView mAdView;
    private Menu menu;
    GridView quizGridView;
    ListView quizListView;
    TextView quizTitleView;

    List<Category> allCategories = new ArrayList<>();
    /**
     * Holds the random pick that both adapters show and that openCategory indexes, so a tapped
     * position refers to it and not to allCategories.
     */
    List<Category> quizCategories = new ArrayList<>();
    List<Subcategory> subCategories = new ArrayList<>();

    /**
     * Shuffles a copy, so the caller's list keeps its order, and returns a view of its first count
     * items. For example, 8 categories give 5 of them in random order. There must be at least
     * count items, because subList throws IndexOutOfBoundsException otherwise.
     */
    List<Category> pickRandomCategories(List<Category> models, int count) {
        List<Category> ls = new LinkedList<>(models);
        Collections.shuffle(ls);
        return ls.subList(0, count);
    }

    void setupToolbar() {
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Only categories with subcategories react to a tap. Unlike the home screen, there is no
     * fallback to a details screen.
     */
    void openCategory(int position) {
        Category category = quizCategories.get(position);
        subCategories = dataBaseHelper.getSubCategories(category.getId());
        if (subCategories.size() > 0) {
            Intent intent = new Intent(context, SubCategoryActivity.class);
            intent.putExtra("category_object", category);
            startActivity(intent);
        }
    }

    void initViews() {
        context = QuizActivity.this;
        dataBaseHelper = new DataBaseHelper(context);
        quizTitleView = findViewById(R.id.tv_toolbar_title);
        quizGridView = findViewById(R.id.gridView);
        quizListView = findViewById(R.id.listView);

        quizTitleView.setText(getResources().getString(R.string.str_quiz));
    }

    /**
     * A fresh random pick of 5 is made on every onCreate, including recreation after rotation, so
     * the shown categories can change.
     */
    void populateQuizCategories() {
        allCategories = dataBaseHelper.getAllCategories();
        quizCategories = pickRandomCategories(allCategories, 5);

        CategoryGridAdapter categoryGridAdapter = new CategoryGridAdapter(context, quizCategories, null, Constants.CATEGORY);
        quizGridView.setAdapter(categoryGridAdapter);

        CategoryListAdapter categoryAdapter = new CategoryListAdapter(context, quizCategories, null, Constants.CATEGORY);
        quizListView.setAdapter(categoryAdapter);
    }

    void setItemClickListeners() {
        quizGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openCategory(position);
            }
        });
        quizListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openCategory(position);
            }
        });
    }

    /**
     * The ad view is made visible only once an ad has loaded.
     */
    void initAds() {
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        Utils.firebaseAnalysis(this, this.getClass().getSimpleName());
        setupToolbar();
        // initViews must run before populateQuizCategories, which needs the context and database
        // helper it sets.
        initViews();
        populateQuizCategories();
        setItemClickListeners();
        if (Utils.compareDateForSubscribe(this))
        initAds();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_sub_category, menu);
        return true;
    }
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up button acts like the back button, returning to whatever screen
            // opened the quiz.
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_list:
                // Works like the home screen toggle: it swaps grid and list and relabels the first
                // menu item after the view the next tap will show.
                if (quizGridView.getVisibility() == View.VISIBLE) {
                    quizListView.setVisibility(View.VISIBLE);
                    quizGridView.setVisibility(View.GONE);
                    menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_view_module_white_24dp));
                    menu.getItem(0).setTitle("Grid View");
                } else {
                    quizGridView.setVisibility(View.VISIBLE);
                    quizListView.setVisibility(View.GONE);
                    menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_view_list_white_24dp));
                    menu.getItem(0).setTitle("List View");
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
}
