/*
 * Holds the payload of an online details response for a software entry: company data, an image
 * list, a tag list, a cg list and three OnlineAppBean values named hits, soaring and speed. It is
 * a plain holder with paired getters and setters, and every field starts null until a setter or
 * deserializer fills it; toString prints all of them for logging.
 */
package com.mitanor.market.repository.entry;

import java.util.List;

import annotation.NotNull;

/*
软件联网详情接口返回数据
 */
public class OnlineGameInfo {
    private List<BrandRankDetail> cg;
    private OnlineCompany company;
    /**
     * hits, soaring and speed share the type OnlineAppBean, so a caller picks the entry by which
     * getter it calls, not by anything in the content.
     */
    private OnlineAppBean hits;
    private List<AppJson> images;
    private OnlineAppBean soaring;
    private OnlineAppBean speed;
    private List<OnlineAppType> tags;

    public List<BrandRankDetail> getCg() {
        return cg;
    }

    public OnlineCompany getCompany() {
        return company;
    }

    public OnlineAppBean getHits() {
        return hits;
    }

    public List<AppJson> getImages() {
        return images;
    }

    public OnlineAppBean getSoaring() {
        return soaring;
    }

    public OnlineAppBean getSpeed() {
        return speed;
    }

    public List<OnlineAppType> getTags() {
        return tags;
    }

    public void setCg(List<BrandRankDetail> cg) {
        this.cg = cg;
    }

    public void setCompany(OnlineCompany company) {
        this.company = company;
    }

    public void setHits(OnlineAppBean hits) {
        this.hits = hits;
    }

    public void setImages(List<AppJson> images) {
        this.images = images;
    }

    public void setSoaring(OnlineAppBean soaring) {
        this.soaring = soaring;
    }

    public void setSpeed(OnlineAppBean speed) {
        this.speed = speed;
    }

    public void setTags(List<OnlineAppType> tags) {
        this.tags = tags;
    }

    @NotNull
    @Override
    public String toString() {
        // The printed order differs from the declaration order: images comes first and tags last.
        return "OnlineGameInfo{" +
                "images=" + images +
                ", soaring=" + soaring +
                ", speed=" + speed +
                ", hits=" + hits +
                ", company=" + company +
                ", cg=" + cg +
                ", tags=" + tags +
                '}';
    }
}
