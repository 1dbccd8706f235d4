/*
 * Holds a float score, a score name, a total count and one count per star level from five down to
 * one. Each value is set on its own, and no method derives score or countStar from the five
 * per-star counts, so keeping them consistent is up to the code that fills the object.
 */
package com.mitanor.market.repository.entry;

/**
 * description ：保存应用评分信息
 */
public class DetailScore {

    private float score;
    private String scoreName;
    private int countStar;
    private int fiveStar;
    private int fourStar;
    private int threeStar;
    private int twoStar;
    private int oneStar;

    public int getCountStar() {
        return countStar;
    }

    public int getFiveStar() {
        return fiveStar;
    }

    public int getFourStar() {
        return fourStar;
    }

    public int getOneStar() {
        return oneStar;
    }

    public float getScore() {
        return score;
    }

    public String getScoreName() {
        return scoreName;
    }

    public int getThreeStar() {
        return threeStar;
    }

    public int getTwoStar() {
        return twoStar;
    }

    public void setCountStar(int countStar) {
        this.countStar = countStar;
    }

    public void setFiveStar(int fiveStar) {
        this.fiveStar = fiveStar;
    }

    public void setFourStar(int fourStar) {
        this.fourStar = fourStar;
    }

    public void setOneStar(int oneStar) {
        this.oneStar = oneStar;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setScoreName(String scoreName) {
        this.scoreName = scoreName;
    }

    public void setThreeStar(int threeStar) {
        this.threeStar = threeStar;
    }

    public void setTwoStar(int twoStar) {
        this.twoStar = twoStar;
    }

    /**
     * Prints all eight fields in declaration order.
     */
    @Override
    public String toString() {
        return "DetailScore{" +
                "score=" + score +
                ", scoreName='" + scoreName + '\'' +
                ", countStar=" + countStar +
                ", fiveStar=" + fiveStar +
                ", fourStar=" + fourStar +
                ", threeStar=" + threeStar +
                ", twoStar=" + twoStar +
                ", oneStar=" + oneStar +
                '}';
    }
}
