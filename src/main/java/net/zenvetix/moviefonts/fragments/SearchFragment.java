/*
 * Lets the user search the movies passed in the fragment's arguments: each text change hands the
 * query to the adapter's Filter, which works off the main thread and posts its results back, after
 * which the adapter calls onDataChanged on this fragment. That callback switches between the
 * result list and the no-data text.
 */
package net.zenvetix.moviefonts.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import net.zenvetix.moviefonts.R;
import net.zenvetix.moviefonts.adapters.SearchCategoryDetailAdapter;
import net.zenvetix.moviefonts.interfaces.DataObserver;

/**
 * Filters the movies handed in under "bundle_category_detail" by name as the text changes.
 */
public class SearchFragment extends Fragment implements DataObserver {

    private SearchCategoryDetailAdapter searchCategoryDetailAdapter;
    private RecyclerView rvSearch;
    private TextView tvNoData;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        rvSearch = view.findViewById(R.id.rv_search);
        tvNoData = view.findViewById(R.id.tv_no_data);

        searchCategoryDetailAdapter = new SearchCategoryDetailAdapter(getActivity());
        // getArguments() must be a Bundle holding this list, or onCreateView throws a
        // NullPointerException.
        searchCategoryDetailAdapter.setFilterCategoryList(getArguments().getParcelableArrayList("bundle_category_detail"));
        searchCategoryDetailAdapter.setDataObserver(this);
        rvSearch.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvSearch.setAdapter(searchCategoryDetailAdapter);

        ((EditText) view.findViewById(R.id.et_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Android's Filter cancels queued requests that have not run yet, so fast typing
                // filters only the latest text that gets its turn.
                searchCategoryDetailAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }

    @Override
    public void onDataChanged(boolean isDataAvailable) {
        // The two views always take opposite states, so exactly one of them is shown.
        rvSearch.setVisibility(isDataAvailable ? View.VISIBLE : View.GONE);
        tvNoData.setVisibility(isDataAvailable ? View.GONE : View.VISIBLE);
    }
}
