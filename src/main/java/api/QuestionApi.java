package api;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.question.AnswerBean;
import com.mitanor.market.repository.entry.question.QuestionBean;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;
import callback.ResponseCallback;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Repository for the question and answer (Q&A) endpoints of the older question screens: delete a
 * question, an answer or an answer reply, like (ding), favorite, the question and answer lists, and
 * a user's mixed list of questions and answers (each entry a map whose "_index" names its kind).
 * Each method hands one
 * QuestionService call and the caller's callback to requestFlowable.
 */
public class QuestionApi extends CommonParamsRepository<QuestionApi.QuestionService> {

    public void deleteQuestion(long id, ResponseCallback<Object> callback) {
        requestFlowable(mService.deleteQuestion(id), callback);
    }

    public void deleteAnswer(long id, ResponseCallback<Object> callback) {
        requestFlowable(mService.deleteAnswer(id), callback);
    }

    public void deleteAnswerReply(long id, ResponseCallback<Object> callback) {
        requestFlowable(mService.deleteAnswerReply(id), callback);
    }

    /**
     * type 1 is a question, 2 an answer, 3 an answer reply.
     */
    public void ding(int type, long id, ResponseCallback<Object> callback) {
        requestFlowable(mService.ding(type, id), callback);
    }

    public void favorite(int type, long id, ResponseCallback<Object> callback) {
        requestFlowable(mService.favorite(type, id), callback);
    }

    public void getUserQuestAnswers(int userId, int page, ApiSubscriber<BasePageResponseV12<List<Map<String, Object>>>> subscriber) {
        requestFlowable(mService.getUserQuestAnswers(userId, page), subscriber);
    }

    /**
     * sortType 1 lists the questions the user favourited.
     */
    public void getQuestionList(int categoryId, String keyword, int sortType, int page, ApiSubscriber<BasePageResponse<List<QuestionBean>>> subscriber) {
        requestFlowable(mService.getQuestionList(categoryId, keyword, sortType, page), subscriber);
    }

    public void getAnswerList(int questionId, int type, int page, ApiSubscriber<BasePageResponse<List<AnswerBean>>> subscriber) {
        requestFlowable(mService.getAnswerList(questionId, type, page), subscriber);
    }

    public interface QuestionService {
        @FormUrlEncoded
        @POST("/question_del")
        Flowable<BaseResponse<Object>> deleteQuestion(@Field("id") long id);

        @FormUrlEncoded
        @POST("/question_answer_del")
        Flowable<BaseResponse<Object>> deleteAnswer(@Field("id") long id);

        @FormUrlEncoded
        @POST("/question_answer_reply_del")
        Flowable<BaseResponse<Object>> deleteAnswerReply(@Field("id") long id);

        @FormUrlEncoded
        @POST("/question_ding")
        Flowable<BaseResponse<Object>> ding(@Field("type") int type, @Field("id") long id);

        @FormUrlEncoded
        @POST("/question_fav")
        Flowable<BaseResponse<Object>> favorite(@Field("type") int type, @Field("id") long id);

        @GET("/question_list")
        Flowable<BaseResponse<BasePageResponse<List<QuestionBean>>>> getQuestionList(@Query("cate_id") int categoryId, @Query("keyword") String keyword, @Query("sort_type") int sortType, @Query("page") int page);

        @GET("/question_answer_list")
        Flowable<BaseResponse<BasePageResponse<List<AnswerBean>>>> getAnswerList(@Query("question_id") int questionId, @Query("type") int type, @Query("page") int page);

        @GET("/question_user_list")
        Flowable<BaseResponse<BasePageResponseV12<List<Map<String, Object>>>>> getUserQuestAnswers(@Query("user_id") int userId, @Query("page") int page);
    }
}
