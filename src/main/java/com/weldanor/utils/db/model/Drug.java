/*
 * Carries a drug's gid and name between screens as a Parcelable. writeToParcel writes the gid and
 * then the name, and the Parcel constructor reads them back in that same order when CREATOR
 * rebuilds the object from a Bundle.
 */
package com.weldanor.utils.db.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A drug of the reference database, as handed between screens in a Bundle.
 */
public class Drug implements Parcelable {
    private final int gid;
    private final String name;

    public Drug(int gid, String name) {
        this.gid = gid;
        this.name = name;
    }

    protected Drug(Parcel in) {
        gid = in.readInt();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gid);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<Drug> CREATOR = new Creator<Drug>() {
        @Override
        public Drug createFromParcel(Parcel in) {
            return new Drug(in);
        }

        @Override
        public Drug[] newArray(int size) {
            return new Drug[size];
        }
    };
}
