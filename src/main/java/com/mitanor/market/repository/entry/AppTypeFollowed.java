package com.mitanor.market.repository.entry;

import java.util.List;

/**
 * Which of the queried type ids the user follows.
 */
public class AppTypeFollowed {
    private List<Integer> in;

    public List<Integer> getIn() {
        return in;
    }

    public void setIn(List<Integer> in) {
        this.in = in;
    }
}
