/*
 * Wraps the emoticon endpoints: a storage token request, batch adding, listing and batch deleting
 * of user emoticons, and adding one by image URL. Each public method builds the call from the
 * service instance. It then hands the resulting Flowable, with the caller's ApiSubscriber, to
 * requestFlowable. Results reach the caller through that subscriber rather than as return values.
 * The parent repository supplies the common parameters.
 */
package app.repository;

import app.http.callback.ApiSubscriber;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BaiduBosInfo;
import com.mitanor.market.repository.entry.EmoticonInfo;
import com.mitanor.market.repository.entry.UploadEmojiInfo;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public class EmoticonRepository extends CommonParamsRepository<EmoticonRepository.EmoticonService> {
    public interface EmoticonService {

        @GET("/get_res_community_oss_token")
        Flowable<BaseResponse<BaiduBosInfo>> ossToken();

        @POST("/community_useremoticon_batchadd")
        Flowable<BaseResponse<List<EmoticonInfo>>> batchAddEmoticon(@Body Map<String, List<UploadEmojiInfo>> emoImages);

        @FormUrlEncoded
        @POST("/community_useremoticon_addimgurl")
        Flowable<BaseResponse<Object>> addEmoticonImgUrl(@Field("img_url") String imgUrl);

        @GET("/community_useremoticon_index")
        Flowable<BaseResponse<List<EmoticonInfo>>> listEmoticons();

        @POST("/community_useremoticon_batchdel")
        Flowable<BaseResponse<Object>> batchDeleteEmoticon(@Body Map<String, List<Integer>> deleteEmojiIds);
    }

    public void requestOssToken(ApiSubscriber<BaiduBosInfo> responseResult) {
        requestFlowable(mService.ossToken(), responseResult);
    }

    public void batchAddEmoticons(Map<String, List<UploadEmojiInfo>> emoImages, ApiSubscriber<List<EmoticonInfo>> responseResult) {
        requestFlowable(mService.batchAddEmoticon(emoImages), responseResult);
    }

    public void batchDeleteEmoticons(Map<String, List<Integer>> deleteEmojiIds, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.batchDeleteEmoticon(deleteEmojiIds), responseResult);
    }

    public void addEmoticonImgUrl(String imgUrl, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.addEmoticonImgUrl(imgUrl), responseResult);
    }

    public void loadEmoticonList(ApiSubscriber<List<EmoticonInfo>> responseResult) {
        requestFlowable(mService.listEmoticons(), responseResult);
    }


}
