/*
 * Shows categories or subcategories as list rows and picks the list by display mode, as the grid
 * adapter does, with the same counting, holder reuse and name text. It differs in its row layout
 * and in how it finds the image: the drawable string is resolved to a resource id by name at run
 * time rather than through a fixed table.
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

import java.util.List;

public class CategoryListAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    List<Category> categories;
    List<Subcategory> subcategories;
    int displayMode;

    public CategoryListAdapter(Context context, List<Category> categories, List<Subcategory> subcategories, int displayMode) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.categories = categories;
        this.subcategories = subcategories;
        this.displayMode = displayMode;
    }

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

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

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
        String drawable = null;

        // Inflates the list row layout only when no view is recycled; the holder travels with it
        // as the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.geometry_list_row, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        if (displayMode == Constants.CATEGORY) {
            Category category = categories.get(position);
            holder.nameView.setText(category.getName() + "");
             drawable = category.getDrawable();

        } else if (displayMode == Constants.SUB_CATEGORY) {
            Subcategory subcategory = subcategories.get(position);
            holder.nameView.setText(subcategory.getName() + "");
            drawable = subcategory.getDrawable();

        }else {
            // Leaving here keeps getIdentifier from being called with a null name.
            return convertView;
        }
        // getIdentifier searches the app's drawable resources by name, so any drawable in the
        // package works without a code change, while a name with no match gives 0. For example,
        // "cube" resolves to the same id as R.drawable.cube.
        int drawableResource = context.getResources().getIdentifier(drawable, "drawable", context.getPackageName());
        holder.imageView.setImageResource(drawableResource);
        return convertView;
    }
}
