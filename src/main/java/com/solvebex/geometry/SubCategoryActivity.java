/*
 * Lists the sub-cases of one shape in two views, a grid and a list, that share one data list, and
 * opens DetailsActivity for the one tapped. onCreate runs setupToolbar, initViews,
 * populateSubCategories and setItemClickListeners in that order. Each step needs what the one
 * before it set: first the toolbar, then the views, the helper and the category, then the loaded
 * list. The options menu switches which of the two views is visible and changes the first menu
 * item's icon and title to name the other view.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the sub-cases of the shape passed as "category_object"; a tap opens their formulas.
 */
public class SubCategoryActivity extends AppCompatActivity {
    Context context;
    DataBaseHelper dataBaseHelper;
    private Toolbar mToolbar;
    /**
     * Kept from onCreateOptionsMenu so the toggle can change item 0; it is null until the menu has
     * been created.
     */
    private Menu menu;
    GridView subCategoryGridView;
    ListView subCategoryListView;
    TextView titleView;
    Category category;
    /**
     * Replaced by populateSubCategories. Both adapters and openSubCategory read this same list, so
     * a tapped position refers to the same entry whether it came from the grid or the list.
     */
    List<Subcategory> subCategories = new ArrayList<>();

    void setupToolbar() {
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    void initViews() {
        context = SubCategoryActivity.this;
        dataBaseHelper = new DataBaseHelper(context);
        // The caller must send "category_object"; without it, category is null and the title line
        // below throws.
        category = (Category) getIntent().getSerializableExtra("category_object");
        titleView = findViewById(R.id.tv_toolbar_title);
        subCategoryGridView = findViewById(R.id.gridView);
        subCategoryListView = findViewById(R.id.listView);

        titleView.setText(category.getName());
    }

    void populateSubCategories() {
        subCategories = dataBaseHelper.getSubCategories(category.getId());
        // Each view gets its own adapter over the same list and the same SUB_CATEGORY type, with
        // null in the place of the category list.
        subCategoryGridView.setAdapter(new CategoryGridAdapter(context, null, subCategories, Constants.SUB_CATEGORY));
        subCategoryListView.setAdapter(new CategoryListAdapter(context, null, subCategories, Constants.SUB_CATEGORY));
    }

    void openSubCategory(int position) {
        Subcategory subcategory = subCategories.get(position);
        // Sends the extras that DetailsActivity reads: "type" SUB_CATEGORY makes it cast "object"
        // to Subcategory, and "cat_id" and "sub_id" pick the formulas.
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.putExtra("type", Constants.SUB_CATEGORY);
        intent.putExtra("object", subcategory);
        intent.putExtra("cat_id", category.getId());
        intent.putExtra("sub_id", subcategory.getId());
        startActivity(intent);
    }

    void setItemClickListeners() {
        // One listener serves both views, since both index the same subCategories list.
        AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openSubCategory(position);
            }
        };
        subCategoryGridView.setOnItemClickListener(listener);
        subCategoryListView.setOnItemClickListener(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);
        setupToolbar();
        initViews();
        populateSubCategories();
        setItemClickListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Stored before inflating, because the toggle below takes the menu's first item as the one
        // to change.
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_sub_category, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_list:
                // Only the grid's visibility is checked, so the list is shown when the grid is
                // visible and the grid is shown in every other case. The item then names the view
                // the next tap will switch to: from the starting grid, one tap shows the list and
                // the item reads "Grid View" with the module icon.
                if (subCategoryGridView.getVisibility() == View.VISIBLE) {
                    subCategoryListView.setVisibility(View.VISIBLE);
                    subCategoryGridView.setVisibility(View.GONE);
                    menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_view_module_white_24dp));
                    menu.getItem(0).setTitle("Grid View");
                } else {
                    subCategoryGridView.setVisibility(View.VISIBLE);
                    subCategoryListView.setVisibility(View.GONE);
                    menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_view_list_white_24dp));
                    menu.getItem(0).setTitle("List View");
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.firebaseAnalysis(this, this.getClass().getSimpleName());
    }
}
