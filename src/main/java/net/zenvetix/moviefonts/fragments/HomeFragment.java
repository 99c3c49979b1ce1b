/*
 * Builds the home list from the realtime database: the listener on the "Categories" node runs once
 * with the current data and again on every change, each time rebuilding three lists from scratch.
 * Index i of the category list and index i of the per-category movie lists describe the same
 * category, and the flat list of every movie goes to HomeActivity for search. Until the first
 * snapshot arrives the RecyclerView has no adapter.
 */
package net.zenvetix.moviefonts.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import net.zenvetix.moviefonts.R;
import net.zenvetix.moviefonts.activities.HomeActivity;
import net.zenvetix.moviefonts.adapters.CategoriesAdapter;
import net.zenvetix.moviefonts.model.Category;
import net.zenvetix.moviefonts.model.CategoryDetail;
import net.zenvetix.moviefonts.utils.Utils;

/**
 * Lists every category of the database's "Categories" node with a preview of its movies, and
 * hands all movies to HomeActivity for search.
 */
public class HomeFragment extends Fragment {

    private static final String TAG = HomeFragment.class.getSimpleName();
    private RecyclerView rvCategories;
    private CategoriesAdapter categoriesAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        rvCategories = view.findViewById(R.id.rv_categories);
        rvCategories.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        categoriesAdapter = new CategoriesAdapter(getActivity());

        FirebaseDatabase.getInstance().getReference("Categories").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // For two categories, Action with five movies and Documentary with none, the loop
                // ends with two names, the movie lists [five movies, empty] and a flat list of
                // five.
                List<Category> categoryList = new ArrayList<>();
                List<ArrayList<CategoryDetail>> categoryDetailList = new ArrayList<>();
                ArrayList<CategoryDetail> allCategoryDetails = new ArrayList<>();
                for (DataSnapshot categorySnapshot : dataSnapshot.getChildren()) {
                    // A category without details gets an empty list, never null.
                    ArrayList<CategoryDetail> categoryDetails = new ArrayList<>();
                    for (DataSnapshot detailSnapshot : categorySnapshot.child("details").getChildren()) {
                        // A missing child gives null, and a value that is not a string throws
                        // ClassCastException.
                        categoryDetails.add(new CategoryDetail((String) detailSnapshot.child("movieName").getValue(),
                                (String) detailSnapshot.child("image").getValue()));
                    }
                    categoryList.add(new Category((String) categorySnapshot.child("catName").getValue()));
                    categoryDetailList.add(categoryDetails);
                    allCategoryDetails.addAll(categoryDetails);
                }
                // The adapter reads both lists without null checks, so it is attached only now.
                categoriesAdapter.setCategoryList(categoryList, categoryDetailList);
                rvCategories.setAdapter(categoriesAdapter);
                // The check is also false once the fragment is detached and getActivity() returns
                // null, so a late update does not crash here.
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).setCategoryDetailArrayList(allCategoryDetails);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // On failure only a log line is written, and the list stays without an adapter.
                Utils.loge(TAG, ">>>>>>>>>>" + databaseError);
            }
        });
        return view;
    }
}
