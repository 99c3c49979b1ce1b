/*
 * Lists every detail of one category in full. It uses the same image-and-name rows as the preview
 * list, and tapping a row likewise opens SelectionCategory, but there is no four-item limit. The
 * list arrives through setCategoryList after construction. It must be set before the RecyclerView
 * queries the adapter, since getItemCount calls size on it with no null check.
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

public class CategoryDetailsAdapter extends RecyclerView.Adapter<CategoryDetailsAdapter.MyViewHolder> {
    private Context mContext;
    private List<CategoryDetail> categoryList;

    public CategoryDetailsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list reference and does not notify the RecyclerView, so set it before
     * attaching the adapter or call a notify method afterwards.
     */
    public void setCategoryList(List<CategoryDetail> categoryList) {
        this.categoryList = categoryList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.category_detail_item_view, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Utils.loadImageResize(holder.ivCategory, categoryList.get(position).getImage(), 840, 441);
        holder.tvCategoryName.setText(categoryList.get(position).getMovieName());

    }

    @Override
    public int getItemCount() {
        return categoryList.size();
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
                    // The index comes from getAdapterPosition at click time, so it matches the row
                    // currently bound to this recycled holder. The chosen item travels as a
                    // Parcelable under "bundle_selection_category" inside the "bundle" extra.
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
