/*
 * Feeds a nested horizontal list with a preview of one category's details. Each row loads the
 * item's image through Utils.loadImageResize and shows its movie name. Tapping a row opens
 * SelectionCategory with that single CategoryDetail. The list is handed in at construction and is
 * never replaced.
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
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.zenvetix.moviefonts.R;
import net.zenvetix.moviefonts.activities.SelectionCategory;
import net.zenvetix.moviefonts.model.CategoryDetail;
import net.zenvetix.moviefonts.utils.Utils;

public class CategoriesAdapterList extends RecyclerView.Adapter<CategoriesAdapterList.MyViewHolder> {
    private Context mContext;
    private List<CategoryDetail> categoryList;

    /**
     * The list may be null, in which case getItemCount reports zero rows and nothing is ever
     * bound.
     */
    public CategoriesAdapterList(Context context, List<CategoryDetail> categoryList) {
        mContext = context;
        this.categoryList = categoryList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.category_item_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Rows exist only for the first four positions, so binding never reads past index 3, even
        // when the list is longer.
        Utils.loadImageResize(holder.ivCategory, categoryList.get(position).getImage(), 840, 441);
        holder.tvCategoryName.setText(categoryList.get(position).getMovieName());

    }

    /**
     * For example, a list of 10 gives 4 rows and a list of 2 gives 2; no list gives none.
     */
    @Override
    public int getItemCount() {
        // show at most four items as a preview
        return categoryList == null ? 0 : Math.min(4, categoryList.size());
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivCategory;
        private TextView tvCategoryName;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // initialize
            ivCategory = itemView.findViewById(R.id.iv_category);
            tvCategoryName = itemView.findViewById(R.id.tv_category_name);
            // The listener is set once per holder and reads getAdapterPosition at click time, so
            // it follows whatever position the recycled holder is currently bound to. The item
            // travels as a Parcelable under "bundle_selection_category" inside the "bundle" extra.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, SelectionCategory.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bundle_selection_category", categoryList.get(getAdapterPosition()));
                    intent.putExtra("bundle", bundle);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
