/*
 * Holds two observable counters for a post-editing screen: editStep, which starts at 1, and
 * editCount, which starts at 0.
 */
package com.mitanor.market.viewmodel.activity.community;

import androidx.databinding.ObservableInt;

import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class PostsEditVM extends SrlCommonVM {
    public ObservableInt editStep = new ObservableInt(1);
    public ObservableInt editCount = new ObservableInt();

    public ObservableInt getEditStep() {
        return editStep;
    }

    public ObservableInt getEditCount() {
        return editCount;
    }
}
