package com.mitanor.market.viewmodel.rv.item.dynamic;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.dao.AppointmentAppDao;
import com.mitanor.market.databinding.ItemDynamicAppRemarkBinding;
import com.mitanor.market.databinding.ItemDynamicCollectionRemarkBinding;
import com.mitanor.market.utils.DownloadCache;

import app.util.ToastHelper;

import app.callback2.ResponseSubscriber;

/**
 * Counterpart of UnlikeCallback for a new like. It toasts the server message, and only on success
 * records the remark id and updates the row. Serves ItemAppRemark (remark) and
 * ItemCollectionRemark (item); exactly one of the two is set.
 * <p>
 * Applies a successful like to the item's model and to the views of the holder captured at click
 * time.
 */
class LikeCallback extends ResponseSubscriber<Object> {
        private final ItemAppRemark remark;
        private final int id;
        private final ItemDynamicAppRemarkBinding binding;
        private final ItemCollectionRemark item;
        private final ItemDynamicCollectionRemarkBinding collectionBinding;

        public LikeCallback(ItemAppRemark remark, int remarkId, ItemDynamicAppRemarkBinding itemDynamicAppRemarkBinding) {
            this.remark = remark;
            this.id = remarkId;
            this.binding = itemDynamicAppRemarkBinding;
            this.item = null;
            this.collectionBinding = null;
        }

        public LikeCallback(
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
            // The server message is toasted whether or not the request succeeded.
            ToastHelper.showToast(objectBaseResponse.getMsg());
            if (objectBaseResponse.isSuccess() && item != null) {
                collectionBinding.idIvLike.setImageResource(R.drawable.ic_liked);

                // The model is updated too, because convert reads isThumb on the next bind.
                item.getReplyInfo().setThumb(true);
                item.getReplyInfo().setThumbNum(
                        item.getReplyInfo().getThumbNum() + 1);
                collectionBinding.idTvLikeNums
                        .setText(String
                                .valueOf(item.getReplyInfo().getThumbNum()));
            } else if (objectBaseResponse.isSuccess()) {
                DownloadCache.getInstance().addDingRemarkId(id);

                // UnlikeCallback deletes this saved row, keyed by remark id, when the like is
                // cancelled.
                AppointmentAppDao appointmentAppDao = new AppointmentAppDao();
                appointmentAppDao.setAppRemarkId(id);
                appointmentAppDao.save();
                binding.ivLike.setImageResource(R.drawable.ic_liked);

                remark.getRemarkInfo().setThumb(true);
                // There is no upper clamp here: 4 becomes 5.
                remark.getRemarkInfo().setThumbNum(remark.getRemarkInfo().getThumbNum() + 1);
                binding.tvThumbNum.setText(String.valueOf(remark.getRemarkInfo().getThumbNum()));
            }
        }
    }
