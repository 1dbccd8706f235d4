/*
 * Extends TradingGameInfo with two int fields and keeps the Parcel form consistent by layering.
 * The parent writes and reads its own fields first, and buy_del and sell_del follow.
 */
package com.mitanor.market.data.json;

import android.os.Parcel;
import android.os.Parcelable;

public class InSaleInfo extends TradingGameInfo {

    private int buy_del;
    private int sell_del;

    public int getBuy_del() {
        return buy_del;
    }

    public void setBuy_del(int buy_del) {
        this.buy_del = buy_del;
    }

    public int getSell_del() {
        return sell_del;
    }

    public void setSell_del(int sell_del) {
        this.sell_del = sell_del;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Super must run first, because the Parcel constructor calls super(in) before it reads
        // buy_del; reversing either side would misalign every field.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.buy_del);
        dest.writeInt(this.sell_del);
    }

    protected InSaleInfo(Parcel in) {
        super(in);
        this.buy_del = in.readInt();
        this.sell_del = in.readInt();
    }

    /**
     * Declared on this class, so unparcelling builds an InSaleInfo with both extra ints and not
     * only the parent's fields.
     */
    public static final Parcelable.Creator<InSaleInfo> CREATOR = new Parcelable.Creator<InSaleInfo>() {
        @Override
        public InSaleInfo createFromParcel(Parcel source) {
            return new InSaleInfo(source);
        }

        @Override
        public InSaleInfo[] newArray(int size) {
            return new InSaleInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
