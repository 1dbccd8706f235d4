/*
 * Data holder for an id, a status code and a tip message, with a toString that labels the output
 * GameSetTip.
 */
package com.mitanor.market.repository.entry;

public class CanAddGameSet {
    private int id;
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
        return "GameSetTip{" +
                "id=" + id +
                ", status=" + status +
                ", tip='" + tip + '\'' +
                '}';
    }
}
