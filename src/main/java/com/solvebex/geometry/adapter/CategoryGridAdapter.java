/*
 * Fills a grid of shape cells from either a category list or a subcategory list, chosen by the
 * display mode given at construction. getCount and getView both branch on that mode, so the grid
 * shows only the list it names and never reads the other. Each cell shows the item's name and an
 * image whose resource id getDrawableResource finds from the item's drawable string. Cells are
 * reused through a ViewHolder stored as the view's tag, so findViewById runs only when a new cell
 * is inflated.
 */
package com.solvebex.geometry.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvebex.geometry.R;
import com.solvebex.geometry.model.Category;
import com.solvebex.geometry.model.Subcategory;
import com.solvebex.geometry.utils.Constants;
import com.solvebex.geometry.utils.LocaleHelper;

import java.util.List;

public class CategoryGridAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    List<Category> categories;
    List<Subcategory> subcategories;
    /**
     * Compared with Constants.CATEGORY and Constants.SUB_CATEGORY in getCount and getView; any
     * other value gives a grid with no cells.
     */
    int displayMode;
    LocaleHelper localeHelper;

    /**
     * Stores the given lists by reference. Only the list that matches displayMode has to be
     * non-null, because the other one is never read.
     */
    public CategoryGridAdapter(Context context, List<Category> categories, List<Subcategory> subcategories, int displayMode) {
        this.context = context;
        // The inflater is fetched once from the context's system service and reused for every new
        // cell.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.categories = categories;
        this.subcategories = subcategories;
        this.displayMode = displayMode;
        localeHelper = new LocaleHelper(context);
    }


    /**
     * Maps a drawable name to its compiled R.drawable id by exact, case-sensitive string match;
     * for example "cone2" gives R.drawable.cone2. Any name not listed here leaves the result at 0.
     * The name must not be null, because a switch on a null String throws NullPointerException. A
     * new image in the data needs its own case here, unlike the list adapter, which resolves names
     * at run time.
     */
    int getDrawableResource(String drawable) {
        int drawableInt = 0;
        switch (drawable) {
            case  "triangle":
                drawableInt = R.drawable.triangle;
                break;
            case "triangle1":
                drawableInt = R.drawable.triangle1;
                break;

            case "triangle2":
                drawableInt = R.drawable.triangle2;
                break;
            case "triangle3":
                drawableInt = R.drawable.triangle3;
                break;
            case "triangle4":
                drawableInt = R.drawable.triangle4;
                break;
            case "triangle5":
                drawableInt = R.drawable.triangle5;
                break;
            case "triangle6":
                drawableInt = R.drawable.triangle6;
                break;


            case "square":
                drawableInt = R.drawable.square;
                break;

            case "rectangle":
                drawableInt = R.drawable.rectangle;
                break;

            case  "parallelogram":
                drawableInt = R.drawable.parallelogram;
                break;
            case "parallelogram1":
                drawableInt = R.drawable.parallelogram1;
                break;

            case "parallelogram2":
                drawableInt = R.drawable.parallelogram2;
                break;


            case  "trapezium":
                drawableInt = R.drawable.trapezium;
                break;
            case "trapezium1":
                drawableInt = R.drawable.trapezium1;
                break;

            case "trapezium2":
                drawableInt = R.drawable.trapezium2;
                break;

            case "trapezium3":
                drawableInt = R.drawable.trapezium3;
                break;


            case "quadrilateral":
                drawableInt = R.drawable.quadrilateral;
                break;
            case  "quadrilateral1":
                drawableInt = R.drawable.quadrilateral1;
                break;
            case "quadrilateral2":
                drawableInt = R.drawable.quadrilateral2;
                break;

            case "quadrilateral3":
                drawableInt = R.drawable.quadrilateral3;
                break;

            case "rhombus":
                drawableInt = R.drawable.rhombus;
                break;
            case  "rhombus1":
                drawableInt = R.drawable.rhombus1;
                break;
            case "rhombus2":
                drawableInt = R.drawable.rhombus2;
                break;
            case "rhombus3":
                drawableInt = R.drawable.rhombus3;
                break;


            case "polygon":
                drawableInt = R.drawable.polygon;
                break;
            case  "polygon1":
                drawableInt = R.drawable.polygon1;
                break;
            case "polygon2":
                drawableInt = R.drawable.polygon2;
                break;

            case  "circle":
                drawableInt = R.drawable.circle;
                break;
            case  "circle1":
                drawableInt = R.drawable.circle1;
                break;
            case "circle2":
                drawableInt = R.drawable.circle2;
                break;
            case "circle3":
                drawableInt = R.drawable.circle3;
                break;
            case "circle4":
                drawableInt = R.drawable.circle4;
                break;

            case  "annulus":
                drawableInt = R.drawable.annulus;
                break;
            case  "annulus1":
                drawableInt = R.drawable.annulus1;
                break;
            case "annulus2":
                drawableInt = R.drawable.annulus2;
                break;

            case "ellipse":
                drawableInt = R.drawable.ellipse;
                break;

            case  "torus":
                drawableInt = R.drawable.torus;
                break;
            case  "torus1":
                drawableInt = R.drawable.torus1;
                break;
            case "torus2":
                drawableInt = R.drawable.torus2;
                break;

            case  "ball":
                drawableInt = R.drawable.ball;
                break;
            case  "ball1":
                drawableInt = R.drawable.ball1;
                break;
            case "ball2":
                drawableInt = R.drawable.ball2;
                break;

            case "cube":
                drawableInt = R.drawable.cube;
                break;

            case "parallelepiped":
                drawableInt = R.drawable.parallelepiped;
                break;

            case  "cylinder":
                drawableInt = R.drawable.cylinder;
                break;
            case  "cylinder1":
                drawableInt = R.drawable.cylinder1;
                break;
            case "cylinder2":
                drawableInt = R.drawable.cylinder2;
                break;

            case  "cone":
                drawableInt = R.drawable.cone;
                break;
            case  "cone1":
                drawableInt = R.drawable.cone1;
                break;
            case "cone2":
                drawableInt = R.drawable.cone2;
                break;
            case "cone3":
                drawableInt = R.drawable.cone3;
                break;
            case "cone4":
                drawableInt = R.drawable.cone4;
                break;

            case  "frustum_cone":
                drawableInt = R.drawable.frustum_cone;
                break;
            case  "frustum_cone1":
                drawableInt = R.drawable.frustum_cone1;
                break;
            case "frustum_cone2":
                drawableInt = R.drawable.frustum_cone2;
                break;

            case "frustum_cone3":
                drawableInt = R.drawable.frustum_cone3;
                break;

            case "frustum_cone4":
                drawableInt = R.drawable.frustum_cone4;
                break;

            case  "prisam":
                drawableInt = R.drawable.prisam;
                break;
            case  "prisam1":
                drawableInt = R.drawable.prisam1;
                break;
            case "prisam2":
                drawableInt = R.drawable.prisam2;
                break;

            case  "pyramid":
                drawableInt = R.drawable.pyramid;
                break;
            case  "pyramid1":
                drawableInt = R.drawable.pyramid1;
                break;
            case "pyramid2":
                drawableInt = R.drawable.pyramid2;
                break;
            case "pyramid3":
                drawableInt = R.drawable.pyramid3;
                break;

            case  "frustum_pyramid":
                drawableInt = R.drawable.frustum_pyramid;
                break;
            case  "frustum_pyramid1":
                drawableInt = R.drawable.frustum_pyramid1;
                break;
            case "frustum_pyramid2":
                drawableInt = R.drawable.frustum_pyramid2;
                break;

            case "frustum_pyramid3":
                drawableInt = R.drawable.frustum_pyramid3;
                break;

            case "octahedron" : drawableInt = R.drawable.octahedron;
                break;
            case "capsule":
                drawableInt = R.drawable.capsule;
                break;

            case "hemisphere":
                drawableInt = R.drawable.hemisphere;
                break;
            case "rectangular_prism":
                drawableInt = R.drawable.rectangular_prism;
                break;

            case "tube":
                drawableInt = R.drawable.tube;
                break;


        }
        // For an unmatched name this is 0, and getView passes that value straight to
        // setImageResource.
        return drawableInt;
    }


    /**
     * Counts only the list selected by displayMode. For example, in SUB_CATEGORY mode with 7
     * subcategories the grid has 7 cells whatever the category list holds, and any other mode
     * gives 0.
     */
    @Override
    public int getCount() {
        int size = 0;
        if (displayMode == Constants.CATEGORY) {
            size = categories.size();
        } else if (displayMode == Constants.SUB_CATEGORY) {
            size = subcategories.size();
        }
        return size;
    }

    /**
     * No item object is exposed; getView reads the lists directly by position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * Every cell reports the same id, 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Caches the name and image views of one cell so a recycled cell skips findViewById; both ids
     * must exist in the grid cell layout, or the setText and setImageResource calls below hit
     * null.
     */
    class ViewHolder {
        TextView nameView;
        ImageView imageView;

        public ViewHolder(View itemView) {
            nameView = itemView.findViewById(R.id.textView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Stays null when neither mode matches; the else branch below returns before it could be
        // used.
        String drawable = null;

        // A null convertView means no cell is available for reuse: inflate one using the parent's
        // layout params without attaching it (false), and keep its holder as the tag for later
        // reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.geomtry_grid_cell, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled cell still carries the holder set when it was inflated, so this cast
            // relies on nothing else replacing that tag.
            holder = (ViewHolder) convertView.getTag();
        }


        if (displayMode == Constants.CATEGORY) {
            Category category = categories.get(position);
            // Concatenating "" turns the name into a String for setText; a null name shows as the
            // text "null".
            holder.nameView.setText(category.getName() + "");
            drawable = category.getDrawable();

        } else if (displayMode == Constants.SUB_CATEGORY) {
            Subcategory subcategory = subcategories.get(position);
            holder.nameView.setText(subcategory.getName() + "");
            drawable = subcategory.getDrawable();

        }else {
            // Returning the cell unfilled keeps the null drawable name away from the switch in
            // getDrawableResource.
            return convertView;
        }
        // The image is set on every call, because a recycled cell still shows the previous item's
        // picture until this runs.
        holder.imageView.setImageResource( getDrawableResource(drawable));
        return convertView;
    }
}
