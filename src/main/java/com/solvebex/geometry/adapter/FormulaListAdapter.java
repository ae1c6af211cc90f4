/*
 * Shows one row per formula, with the formula's name rendered from HTML and, when no labels were
 * supplied, the formula itself in a MathView. The labels list is checked only for emptiness, and
 * the same choice applies to every row.
 */
package com.solvebex.geometry.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvebex.geometry.R;
import com.solvebex.geometry.model.Formula;

import io.github.kexanie.library.MathView;

import java.util.List;

public class FormulaListAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    List<Formula> formulas;
    List<String> labels;

    public FormulaListAdapter(Context context, List<Formula> formulas, List<String> labels) {
        this.context = context;
        this.formulas = formulas;
        this.labels = labels;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The row count depends on formulas alone; labels does not change it.
        return formulas.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        TextView nameView;
        MathView formulaView;

        public ViewHolder(View itemView) {
            nameView = itemView.findViewById(R.id.tv_name);
            formulaView = itemView.findViewById(R.id.mathView);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on each call and does not reuse convertView.
        View v = inflater.inflate(R.layout.formula_list_row, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        v.setTag(viewHolder);

        Formula formula = formulas.get(position);
        viewHolder.nameView.setText(Html.fromHtml(formula.getName()));
        // Any label at all hides the formula view on every row; with an empty labels list the
        // formula text is set and the view is made visible.
        if (labels.size() > 0){
            viewHolder.formulaView.setVisibility(View.GONE);
        }else {
            viewHolder.formulaView.setText(formula.getFormula());
            viewHolder.formulaView.setVisibility(View.VISIBLE);
        }
        return v;
    }
}
