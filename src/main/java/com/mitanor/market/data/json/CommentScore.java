/*
 * Holds the star breakdown of a rating with its overall score, and keeps the largest of the five
 * star counts in max. Each constructor fills a different set of fields but computes max the same
 * way. Fields a constructor skips keep Java's defaults: zero, false or null.
 */
package com.mitanor.market.data.json;

public class CommentScore {
    public int id;//APPID
    public float score;//综合
    public int max;// 最大值
    public int scoreOne;//一星
    public int scoreTwo;//二星
    public int scoreThree;//三星
    public int scoreFour;//四星
    public int scoreFive;//五星
    public int sortType; // 排序方式
    public boolean isApp; //判断是否是游戏
    public String packge;
    public String companyName;

    public CommentScore(boolean isApp, int sortType, int id, float score, int scoreOne, int scoreTwo, int scoreThree, int scoreFour, int scoreFive, String packge, String companyName) {
        this.isApp = isApp;
        this.sortType = sortType;
        this.id = id;
        this.score = score;
        this.scoreOne = scoreOne;
        this.scoreTwo = scoreTwo;
        this.scoreThree = scoreThree;
        this.scoreFour = scoreFour;
        this.scoreFive = scoreFive;
        // max starts at the one-star count, and each getMax call keeps the larger value, so counts
        // 3, 7, 2, 0, 5 end with max 7.
        this.max = scoreOne;
        max = getMax(max, scoreTwo);
        max = getMax(max, scoreThree);
        max = getMax(max, scoreFour);
        max = getMax(max, scoreFive);
        this.packge = packge;
        this.companyName = companyName;
    }

    /**
     * Leaves sortType at 0, and packge and companyName at null.
     */
    public CommentScore(boolean isApp, int id, float score, int scoreOne, int scoreTwo, int scoreThree, int scoreFour, int scoreFive) {
        this.isApp = isApp;
        this.id = id;
        this.score = score;
        this.scoreOne = scoreOne;
        this.scoreTwo = scoreTwo;
        this.scoreThree = scoreThree;
        this.scoreFour = scoreFour;
        this.scoreFive = scoreFive;
        this.max = scoreOne;
        max = getMax(max, scoreTwo);
        max = getMax(max, scoreThree);
        max = getMax(max, scoreFour);
        max = getMax(max, scoreFive);
    }

    /**
     * Leaves isApp false, and id and sortType at 0.
     */
    public CommentScore(String companyName, float score, int scoreOne, int scoreTwo, int scoreThree, int scoreFour, int scoreFive) {
        this.companyName = companyName;
        this.score = score;
        this.scoreOne = scoreOne;
        this.scoreTwo = scoreTwo;
        this.scoreThree = scoreThree;
        this.scoreFour = scoreFour;
        this.scoreFive = scoreFive;
        this.max = scoreOne;
        max = getMax(max, scoreTwo);
        max = getMax(max, scoreThree);
        max = getMax(max, scoreFour);
        max = getMax(max, scoreFive);
        this.packge = this.packge;
    }

    /**
     * Returns b when the values tie, which is the same number either way. It reads no instance
     * state.
     */
    public int getMax(int a, int b) {
        return (a > b) ? a : b;
    }

}
