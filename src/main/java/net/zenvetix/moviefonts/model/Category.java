/*
 * Carries a category name across screens as a Parcelable: writeToParcel stores the one string and
 * the Parcel constructor reads it back when CREATOR unpacks it.
 */
package net.zenvetix.moviefonts.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One category of the database's "Categories" node, handed between screens in a Bundle.
 */
public class Category implements Parcelable {

    private String catName;

    public Category(String catName) {
        this.catName = catName;
    }

    protected Category(Parcel in) {
        catName = in.readString();
    }

    public String getCatName() {
        return catName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(catName);
    }

    @Override
    public int describeContents() {
        // Zero because the object holds no file descriptors.
        return 0;
    }

    /**
     * Android looks this field up by name when reading the parcel, so it must stay public and
     * static.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
