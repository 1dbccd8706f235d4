/*
 * Groups two lists of ProblemTypeInfo, guan and up. Each list is a public field with a plain
 * getter and setter.
 */
package com.mitanor.market.repository.entry;

import java.util.List;

public class UpFeedbackTypeInfo {
    public List<ProblemTypeInfo> guan;
    public List<ProblemTypeInfo> up;

    public List<ProblemTypeInfo> getGuan() {
        return guan;
    }

    public List<ProblemTypeInfo> getUp() {
        return up;
    }

    public void setGuan(List<ProblemTypeInfo> guan) {
        this.guan = guan;
    }

    public void setUp(List<ProblemTypeInfo> up) {
        this.up = up;
    }
}
