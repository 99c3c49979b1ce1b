/*
 * Shows search results over a list of category details. The caller hands over the full list, then
 * runs getFilter().filter(query); matching items are displayed, and tapping one opens
 * SelectionCategory. publishResults swaps each new result list into filterCategoryList, which is
 * the only list that binding, counting and clicks read. A DataObserver, if set, learns after each
 * search whether anything matched. setFilterCategoryList must run first, because it creates the
 * result list that getItemCount reads.
 */
package net.zenvetix.moviefonts.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.zenvetix.moviefonts.R;
import net.zenvetix.moviefonts.activities.SelectionCategory;
import net.zenvetix.moviefonts.interfaces.DataObserver;
import net.zenvetix.moviefonts.model.CategoryDetail;
import net.zenvetix.moviefonts.utils.Utils;

public class SearchCategoryDetailAdapter extends RecyclerView.Adapter<SearchCategoryDetailAdapter.MyViewHolder> implements Filterable {
    private Context mContext;
    private List<CategoryDetail> categoryList;
    private List<CategoryDetail> filterCategoryList;

    private DataObserver dataObserver;

    public SearchCategoryDetailAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Resets the visible results to an empty list, so nothing is shown until a filter completes.
     * The full list is kept by reference and searched on each filter call.
     */
    public void setFilterCategoryList(List<CategoryDetail> categoryList) {
        this.categoryList = categoryList;
        this.filterCategoryList = new ArrayList<>();
    }

    public void setDataObserver(DataObserver dataObserver) {
        this.dataObserver = dataObserver;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Lowercasing both the query and each movie name makes the match case-insensitive.
                // For example, the query "STAR" becomes "star" and matches a name such as "Lone
                // Star" as a substring.
                String charString = constraint.toString().toLowerCase();
                // Matches go into a new list. This runs on a background thread, so the shown
                // list is swapped only in publishResults.
                ArrayList<CategoryDetail> filterList = new ArrayList<>();
                // An empty query skips the loop and yields an empty result, so clearing the search
                // shows no items rather than the whole list.
                if (!charString.isEmpty()) {
                    for (CategoryDetail detail : categoryList) {
                        // search for filter
                        if (detail.getMovieName().toLowerCase().contains(charString)) {
                            filterList.add(detail);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filterList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // filter result
                filterCategoryList = (ArrayList<CategoryDetail>) results.values;
                // notify the data observer
                if (dataObserver != null) {
                    // The observer gets false for zero matches and true otherwise; an empty query
                    // therefore always reports false.
                    if (filterCategoryList.size() == 0) dataObserver.onDataChanged(false);
                    else dataObserver.onDataChanged(true);
                }
                // publishResults runs on the UI thread, so the RecyclerView redraws here from the
                // newly swapped list.
                notifyDataSetChanged();
            }
        };
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.category_detail_item_view, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Utils.loadImageResize(holder.ivCategory, filterCategoryList.get(position).getImage(), 840, 441);
        holder.tvCategoryName.setText(filterCategoryList.get(position).getMovieName());

    }

    @Override
    public int getItemCount() {
        return filterCategoryList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivCategory;
        private TextView tvCategoryName;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // initialize
            ivCategory = itemView.findViewById(R.id.iv_category);
            tvCategoryName = itemView.findViewById(R.id.tv_category_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, SelectionCategory.class);
                    Bundle bundle = new Bundle();
                    // Clicks index the filtered list, not the full one, so the item opened is the
                    // one this row displays.
                    bundle.putParcelable("bundle_selection_category", filterCategoryList.get(getAdapterPosition()));
                    intent.putExtra("bundle", bundle);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
