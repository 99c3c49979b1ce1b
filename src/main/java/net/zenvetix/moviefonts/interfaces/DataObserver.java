package net.zenvetix.moviefonts.interfaces;

/**
 * Told by SearchCategoryDetailAdapter after each filtering whether any item matched.
 */
public interface DataObserver {

    void onDataChanged(boolean isDataAvailable);
}
