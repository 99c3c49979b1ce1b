/*
 * Holds one movie's name and image URL and moves them between screens as a Parcelable; CREATOR
 * rebuilds the object through the Parcel constructor.
 */
package net.zenvetix.moviefonts.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One movie of a category's "details" node: its name and the URL of its image.
 */
public class CategoryDetail implements Parcelable {

    private String movieName;
    private String image;

    public CategoryDetail(String movieName, String image) {
        this.movieName = movieName;
        this.image = image;
    }

    protected CategoryDetail(Parcel in) {
        // Reads must follow the write order in writeToParcel, name then image, or the two values
        // come back swapped.
        movieName = in.readString();
        image = in.readString();
    }

    public String getMovieName() {
        return movieName;
    }

    public String getImage() {
        return image;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(movieName);
        dest.writeString(image);
    }

    @Override
    public int describeContents() {
        // Zero because neither field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this field by name when unpacking, as getParcelable does in SelectionCategory.
     */
    public static final Creator<CategoryDetail> CREATOR = new Creator<CategoryDetail>() {
        @Override
        public CategoryDetail createFromParcel(Parcel in) {
            return new CategoryDetail(in);
        }

        @Override
        public CategoryDetail[] newArray(int size) {
            return new CategoryDetail[size];
        }
    };
}
