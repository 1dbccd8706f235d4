/*
 * Plain holder for an id, an integer status and a tip string, each set and read through its own
 * accessor; toString prints all three.
 */
package com.mitanor.market.repository.entry.collection;

public class CanAddCollection {

    private int id;
    /**
     * Primitive int, so it reads 0 until it is set.
     */
    private int status;
    private String tip;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getTip() {
        return tip;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    @Override
    public String toString() {
        return "CollectionTip{" +
                "id=" + id +
                ", status=" + status +
                ", tip='" + tip + '\'' +
                '}';
    }
}
