/*
 * Shows one row per category: a name label, a horizontal nested list previewing that category's
 * details, and a "view more" label that opens CategoryDetailActivity. setCategoryList supplies two
 * parallel lists, where index i of categoryList and index i of categoryDetailList describe the
 * same category. Binding and clicks both look items up by position in these two lists.
 * setCategoryList has to be called before the RecyclerView asks for items, because getItemCount
 * calls size on categoryList directly.
 */
package net.zenvetix.moviefonts.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.zenvetix.moviefonts.R;
import net.zenvetix.moviefonts.activities.CategoryDetailActivity;
import net.zenvetix.moviefonts.model.Category;
import net.zenvetix.moviefonts.model.CategoryDetail;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.MyViewHolder> {
    private Context mContext;
    private List<Category> categoryList;
    private List<ArrayList<CategoryDetail>> categoryDetailList;
    private HashMap<Integer, ArrayList<CategoryDetail>> categoryDetailMap;

    public CategoriesAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores references to both lists and does not notify the RecyclerView, so a caller replacing
     * data on an attached adapter has to call a notify method itself.
     */
    public void setCategoryList(List<Category> categoryList, List<ArrayList<CategoryDetail>> categoryDetailList) {
        this.categoryList = categoryList;
        this.categoryDetailList = categoryDetailList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.category_item_view, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // update holder data
        holder.tvCategoryName.setText(categoryList.get(position).getCatName());

        // A new nested adapter and layout manager are built on every bind, so a recycled holder
        // never keeps the previous position's details. The nested adapter shows at most four of
        // them.
        CategoriesAdapterList categoryAdapter = new CategoriesAdapterList(mContext, categoryDetailList.get(position));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        holder.rvCategoryDetailList.setLayoutManager(layoutManager);
        holder.rvCategoryDetailList.setAdapter(categoryAdapter);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();


    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvCategoryName;
        private RecyclerView rvCategoryDetailList;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // initialize
            tvCategoryName = itemView.findViewById(R.id.tv_category_name);
            rvCategoryDetailList = itemView.findViewById(R.id.rv_category_detail_list);
            itemView.findViewById(R.id.tv_category_view_more).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only the view-more label registers this listener, so its id is the only one matched.
            switch (view.getId()) {
                case R.id.tv_category_view_more:
                    Intent intent = new Intent(mContext, CategoryDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // getAdapterPosition picks the same index from both parallel lists. The opened
                    // screen therefore receives the category and its full detail list, not just
                    // the four previewed items. Both go into a Bundle stored under the "bundle"
                    // extra key.
                    bundle.putParcelable("bundle_category", categoryList.get(getAdapterPosition()));
                    bundle.putParcelableArrayList("bundle_category_detail", categoryDetailList.get(getAdapterPosition()));
                    intent.putExtra("bundle", bundle);
                    mContext.startActivity(intent);
                    break;
            }
        }
    }
}
