/*
 * Builds a generated list of contacts on a background task through TaskRunner, grouped by letter.
 * It also records, in groupIndexes, the list position where each letter's group begins. On success
 * it hides loading, shows either the empty view or the list by size, and appends the contacts to
 * the shared items. The constructor creates groupIndexes before any load, because the background
 * task writes into it.
 */
package com.mitanor.market.viewmodel.fragment.personalcenter;

import android.text.TextUtils;

import androidx.collection.SparseArrayCompat;

import com.mitanor.base.repository.User;
import com.mitanor.market.repository.entry.ContactBean;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import util.io.TaskRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注 通讯录VM
 */
public class MyFollowedContactsVM extends SrlCommonVM {

    /**
     * 27 entries, with "#" last. getLetterTable returns this same array, so a change made by a
     * caller is seen here.
     */
    private final String[] letters = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * Keys are list positions and values are letters. A key is present only where a group starts.
     */
    private SparseArrayCompat<String> groupIndexes;

    public void loadContacts() {
        showLoading();
        TaskRunner
                .execute(new TaskRunner.Task<List<ContactBean>>() {

                    @Override
                    public void onFail(Throwable t) {
                        super.onFail(t);
                    }

                    @Override
                    public List<ContactBean> doInBackground() throws Throwable {
                        List<ContactBean> list = new ArrayList<>();
                        for (int i = 0; i < letters.length; i++) {
                            // "E" is skipped, so 26 of the 27 letters produce 6 entries each, 156
                            // contacts in all, and E has no group.
                            if (!TextUtils.equals(letters[i], "E")) {
                                for (int j = 0; j < 6; j++) {
                                    ContactBean contactBean = new ContactBean();
                                    User user = new User();
                                    // The suffix is a two-digit letter number followed by the
                                    // entry number: i=0, j=0 gives "011", and i=25, j=5 gives
                                    // "266".
                                    user.setName("姓名" + String.format("%02d%d", i + 1, j + 1));
                                    user.setRemark("个人简介" + String.format("%02d%d", i + 1, j + 1));
                                    contactBean.setUser(user);
                                    contactBean.setGroupName(letters[i]);
                                    list.add(contactBean);
                                    // remember where each letter group starts
                                    if (j == 0) {
                                        // Records the position of the first entry in each group. A
                                        // starts at 0, B at 6, C at 12, D at 18, and F at 24,
                                        // because E is skipped.
                                        groupIndexes.put(list.size() - 1, letters[i]);
                                    }
                                }
                            }
                        }
                        return list;
                    }

                    @Override
                    public void onSuccess(List<ContactBean> contactBeans) {
                        hideLoading(null);
                        int size = contactBeans.size();
                        // An empty result shows only the empty view. Any contacts show only the
                        // list.
                        emptyVisible.set(size == 0);
                        listVisible.set(size > 0);
                        // Appends to items. The recorded group positions count from 0 in the new
                        // list, so they match only when items was empty before.
                        items.addAll(contactBeans);
                    }
                });

    }

    /**
     * groupIndexes is created here, so it is non-null before loadContacts can write to it.
     */
    public MyFollowedContactsVM() {
        groupIndexes = new SparseArrayCompat<>();
    }

    /**
     * Returns the live map, not a copy. Each later load overwrites the same keys.
     */
    public SparseArrayCompat<String> getGroupIndex() {
        return groupIndexes;
    }


    public String[] getLetterTable() {
        return letters;
    }
}
