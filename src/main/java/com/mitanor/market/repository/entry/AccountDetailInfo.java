/*
 * Pairs one AccountRecycleInfo as the main detail with a list of further ones, and moves both
 * across an Android Parcel. writeToParcel writes detail first and then the list, and the Parcel
 * constructor must read them back in that same order.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AccountDetailInfo implements Parcelable {

    private AccountRecycleInfo detail;
    private List<AccountRecycleInfo> more;

    public AccountDetailInfo(Parcel in) {
        // The AccountRecycleInfo class loader lets the Parcel resolve the nested class, and a null
        // detail that was written comes back as null.
        detail = in.readParcelable(AccountRecycleInfo.class.getClassLoader());
        // Rebuilds each element through AccountRecycleInfo.CREATOR, and yields null when a null
        // list was written.
        more = in.createTypedArrayList(AccountRecycleInfo.CREATOR);
    }

    public static final Creator<AccountDetailInfo> CREATOR = new Creator<AccountDetailInfo>() {
        @Override
        public AccountDetailInfo createFromParcel(Parcel in) {
            return new AccountDetailInfo(in);
        }

        @Override
        public AccountDetailInfo[] newArray(int size) {
            return new AccountDetailInfo[size];
        }
    };

    public AccountRecycleInfo getDetail() {
        return detail;
    }

    public List<AccountRecycleInfo> getMore() {
        return more;
    }

    public void setDetail(AccountRecycleInfo detail) {
        this.detail = detail;
    }

    public void setMore(List<AccountRecycleInfo> more) {
        this.more = more;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(detail, flags);
        dest.writeTypedList(more);
    }
}
