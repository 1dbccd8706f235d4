package com.mitanor.market.viewmodel.rv.item.dynamic;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.dao.AppointmentAppDao;
import com.mitanor.market.dao.AppRemarkDingAdapter;
import com.mitanor.market.databinding.ItemDynamicAppRemarkBinding;
import com.mitanor.market.utils.DownloadCache;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.util.ToastHelper;

import app.callback2.ResponseSubscriber;

/**
 * Handles the cancel-like response for one remark row. The server message is toasted whether or
 * not the call succeeded.
 */
class UnlikeCallback extends ResponseSubscriber<Object> {
        private final ItemAppRemark remark;
        private final int id;
        private final ItemDynamicAppRemarkBinding binding;

        public UnlikeCallback(ItemAppRemark remark, int remarkId, ItemDynamicAppRemarkBinding itemDynamicAppRemarkBinding) {
            this.remark = remark;
            this.id = remarkId;
            this.binding = itemDynamicAppRemarkBinding;
        }

        @Override
        public void onNext(BaseResponse<Object> objectBaseResponse) {
            super.onNext(objectBaseResponse);
            ToastHelper.showToast(objectBaseResponse.getMsg());
            if (objectBaseResponse.isSuccess()) {
                // On success the like record is cleared from the cache and the database before the
                // row is redrawn.
                DownloadCache.getInstance().removeDingRemarkId(id);

                SQLite.delete().from(AppointmentAppDao.class).where(AppRemarkDingAdapter.REMARK_ID.eq(id)).execute();
                binding.ivLike.setImageResource(R.drawable.ic_unlike);

                remark.getRemarkInfo().setThumb(false);
                // The count is clamped at 0: 5 becomes 4, and 0 stays 0 if the local count was
                // already out of step.
                remark.getRemarkInfo().setThumbNum(Math.max(remark.getRemarkInfo().getThumbNum() - 1, 0));
                binding.tvThumbNum.setText(String.valueOf(remark.getRemarkInfo().getThumbNum()));
            }
        }
    }
