/*
 * Plain holder of a boolean status and an award string, exposed both as public fields and through
 * matching getters and setters.
 */
package com.mitanor.market.repository.entry;

public class MallGiftJson {
    public boolean status;
    public String award;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }
}
