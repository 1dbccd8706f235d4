/*
 * Undoes a like on a remark row once the server confirms it. A successful response with the
 * collection item set changes only that item's reply info and collection views. Otherwise a
 * success removes the remark id from DownloadCache, deletes its stored AppointmentAppDao rows
 * through DBFlow, and then updates the remark model and views. A failed response leaves the model,
 * cache, database and views unchanged.
 */
package com.mitanor.market.viewmodel.rv.item.dynamic;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.dao.AppointmentAppDao;
import com.mitanor.market.dao.AppRemarkDingAdapter;
import com.mitanor.market.databinding.ItemDynamicAppRemarkBinding;
import com.mitanor.market.databinding.ItemDynamicCollectionRemarkBinding;
import com.mitanor.market.utils.DownloadCache;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.util.ToastHelper;

import app.callback2.ResponseSubscriber;

/**
 * Handles the cancel-like response for one remark row. The server message is toasted whether or
 * not the call succeeded. Serves ItemAppRemark (remark) and ItemCollectionRemark (item); exactly
 * one of the two is set.
 * <p>
 * Applies a successful unlike to the item's model and to the views of the holder captured at click
 * time.
 */
class UnlikeCallback extends ResponseSubscriber<Object> {
        private final ItemAppRemark remark;
        private final int id;
        private final ItemDynamicAppRemarkBinding binding;
        private final ItemCollectionRemark item;
        private final ItemDynamicCollectionRemarkBinding collectionBinding;

        /**
         * App-remark constructor: remarkId is the key for the cache removal and the database
         * delete, and the collection fields stay null so onNext takes the second branch.
         */
        public UnlikeCallback(ItemAppRemark remark, int remarkId, ItemDynamicAppRemarkBinding itemDynamicAppRemarkBinding) {
            this.remark = remark;
            this.id = remarkId;
            this.binding = itemDynamicAppRemarkBinding;
            this.item = null;
            this.collectionBinding = null;
        }

        /**
         * Collection constructor: id is fixed at 0 and is not read on this path.
         */
        public UnlikeCallback(
                ItemCollectionRemark item,
                ItemDynamicCollectionRemarkBinding binding) {
            this.remark = null;
            this.id = 0;
            this.binding = null;
            this.item = item;
            this.collectionBinding = binding;
        }

        @Override
        public void onNext(BaseResponse<Object> objectBaseResponse) {
            super.onNext(objectBaseResponse);
            ToastHelper.showToast(objectBaseResponse.getMsg());
            // Whether item is null picks the branch; a failed response matches neither branch, so
            // only the toast runs.
            if (objectBaseResponse.isSuccess() && item != null) {
                collectionBinding.idIvLike.setImageResource(R.drawable.ic_unlike);

                item.getReplyInfo().setThumb(false);
                // Clamping keeps the count from going negative: a count of 5 becomes 4, but 0 - 1
                // = -1 is stored as 0.
                item.getReplyInfo().setThumbNum(
                        Math.max(item.getReplyInfo().getThumbNum() - 1, 0));
                collectionBinding.idTvLikeNums
                        .setText(String
                                .valueOf(item.getReplyInfo().getThumbNum()));
            } else if (objectBaseResponse.isSuccess()) {
                DownloadCache.getInstance().removeDingRemarkId(id);

                // Deletes every stored row whose remark id equals id, so duplicate rows go
                // together.
                SQLite.delete().from(AppointmentAppDao.class).where(AppRemarkDingAdapter.REMARK_ID.eq(id)).execute();
                binding.ivLike.setImageResource(R.drawable.ic_unlike);

                remark.getRemarkInfo().setThumb(false);
                remark.getRemarkInfo().setThumbNum(Math.max(remark.getRemarkInfo().getThumbNum() - 1, 0));
                binding.tvThumbNum.setText(String.valueOf(remark.getRemarkInfo().getThumbNum()));
            }
        }
    }
