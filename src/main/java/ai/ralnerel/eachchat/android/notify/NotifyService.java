/*
 * Retrofit endpoints of the notification service. Three GET methods share one paged search path
 * and differ only in query parameters: none, notificationId with logic and perPage, or keyword.
 * getNotifyIncrement posts an IncrementInput and returns a Call rather than an Observable.
 */
package ai.ralnerel.eachchat.android.notify;

import ai.ralnerel.eachchat.android.base.bean.team.notify.NotifyBean;
import ai.ralnerel.eachchat.android.base.bean.team.notify.UpdateNotifyTime;
import ai.ralnerel.eachchat.android.base.net.response.Response;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NotifyService {
    @GET("/api/services/notification/v1/search/pagenumber/{pageNumber}")
    Observable<Response<Object, List<NotifyBean>>> getNotify(@Path("pageNumber")int pageNumber);
    /**
     * @param pageNumber 页数
     * @param notificationId 上一页最后一条通知的 id
     * @param logic 默认 0
     * @param perPage 每页条数
     */
    @GET("/api/services/notification/v1/search/pagenumber/{pageNumber}")
    Observable<Response<Object, List<NotifyBean>>> getNotifyV2(@Path("pageNumber")int pageNumber,@Query("notificationId")String notificationId,@Query("logic") String logic,@Query("perPage")int perPage);

    @POST("/api/services/notification/v1/increment")
    Call<Response<UpdateNotifyTime, List<NotifyBean>>> getNotifyIncrement(@Body IncrementInput notifyTimeInput);


    /**
     * Keyword search on the same path; Retrofit leaves a null keyword out of the query.
     */
    @GET("/api/services/notification/v1/search/pagenumber/{pageNumber}")
    Observable<Response<Object, List<NotifyBean>>> searchNotify(@Path("pageNumber")int pageNumber,@Query("keyword") String keyword);

}
