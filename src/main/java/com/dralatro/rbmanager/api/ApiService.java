/*
 * Declares the HTTP contract that Retrofit turns into a working client at run time. Each abstract
 * method maps to one request, and its annotation holds a full absolute URL, so any base URL on the
 * Retrofit instance is ignored and calls go to several different hosts. Most methods take a
 * Map<String, Object> that Retrofit appends to the URL as query parameters, even for POST, PUT and
 * DELETE, so a request body exists only where a @Body, @Part, @PartMap or @FieldMap parameter is
 * declared. Results arrive as RxJava 1 Observables that wrap either a response model built by the
 * registered converter or a raw OkHttp ResponseBody that the caller parses itself. Several
 * endpoints are declared more than once with different parameter shapes or response types, so
 * callers can pick a plain-query, form-encoded, multipart or raw-body variant of the same request.
 */
package com.dralatro.rbmanager.api;

import com.dralatro.rbmanager.AppMarketControl.Model.AppMarketModel;
import com.dralatro.rbmanager.AppMarketControl.Model.LastOnlineModel;
import com.dralatro.rbmanager.AppMarketControl.Model.NoProcReqCountModel;
import com.dralatro.rbmanager.AppMarketControl.Model.PadStatusModel;
import com.dralatro.rbmanager.AppMarketControl.Model.ReqInsStatusModel;
import com.dralatro.rbmanager.AppMarketControl.Model.StoreAppDetailModel;
import com.dralatro.rbmanager.AppMarketControl.Model.VoiceCollectionModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppGroupInstallRemoteModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallCategoryAppsModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallCategoryModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallInstalledAppsModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallPreSchModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallRecommendModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallRemoteInstallModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallSchRecommendModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallUpdateListModel;
import com.dralatro.rbmanager.jixiu.mode.response.AddContactResponse;
import com.dralatro.rbmanager.jixiu.mode.response.AliPayResponse;
import com.dralatro.rbmanager.jixiu.mode.response.AppraiseResponse;
import com.dralatro.rbmanager.jixiu.mode.response.BanResponse;
import com.dralatro.rbmanager.jixiu.mode.response.BoolResponse;
import com.dralatro.rbmanager.jixiu.mode.response.CancelRepairResponse;
import com.dralatro.rbmanager.jixiu.mode.response.ChangeContactResponse;
import com.dralatro.rbmanager.jixiu.mode.response.ContactListResponse;
import com.dralatro.rbmanager.jixiu.mode.response.DeleteContactResponse;
import com.dralatro.rbmanager.jixiu.mode.response.DevicePeriodInfoResponse;
import com.dralatro.rbmanager.jixiu.mode.response.EquipInfoResponse;
import com.dralatro.rbmanager.jixiu.mode.response.ExpFilterResponse;
import com.dralatro.rbmanager.jixiu.mode.response.ExplainResponse;
import com.dralatro.rbmanager.jixiu.mode.response.FinishInfoResponse;
import com.dralatro.rbmanager.jixiu.mode.response.HistoryResponse;
import com.dralatro.rbmanager.jixiu.mode.response.LogisticInformationResponse;
import com.dralatro.rbmanager.jixiu.mode.response.MachineCategoryResponse;
import com.dralatro.rbmanager.jixiu.mode.response.OauthTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.PriceAccessoryResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RegionResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RepairAddResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RepairChangeResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RepairDetailResponse;
import com.dralatro.rbmanager.jixiu.mode.response.SearchMachineResponse;
import com.dralatro.rbmanager.jixiu.mode.response.SelfTestAppraiseResponse;
import com.dralatro.rbmanager.jixiu.mode.response.SelfTestDamageResponse;
import com.dralatro.rbmanager.jixiu.mode.response.SelfTestDetailResponse;
import com.dralatro.rbmanager.jixiu.mode.response.SelfTestListResponse;
import com.dralatro.rbmanager.jixiu.mode.response.UploadPeriodFileResponse;
import com.dralatro.rbmanager.jixiu.mode.response.WXPayResponse;
import com.dralatro.rbmanager.mode.response.AIResponse;
import com.dralatro.rbmanager.mode.response.AcountStatusResponse;
import com.dralatro.rbmanager.mode.response.ActivityDetailResponse;
import com.dralatro.rbmanager.mode.response.AdminApplyResponse;
import com.dralatro.rbmanager.mode.response.AgreementUpdateResponse;
import com.dralatro.rbmanager.mode.response.AllowBindResponse;
import com.dralatro.rbmanager.mode.response.AllowHideResponse;
import com.dralatro.rbmanager.mode.response.AnswerListResponse;
import com.dralatro.rbmanager.mode.response.AppDetailResponse;
import com.dralatro.rbmanager.mode.response.AppListResponse;
import com.dralatro.rbmanager.mode.response.AppRecordResponse;
import com.dralatro.rbmanager.mode.response.AppWeekRecordResponse;
import com.dralatro.rbmanager.mode.response.ApproveArticalResponse;
import com.dralatro.rbmanager.mode.response.ArticalContentResponse;
import com.dralatro.rbmanager.mode.response.ArticalTypesResponse;
import com.dralatro.rbmanager.mode.response.BannersResponse;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.BindListResponse;
import com.dralatro.rbmanager.mode.response.BookSectionResponse;
import com.dralatro.rbmanager.mode.response.ChangeMobileResponse;
import com.dralatro.rbmanager.mode.response.ChangePasswordResponse;
import com.dralatro.rbmanager.mode.response.ChildInfoResponse;
import com.dralatro.rbmanager.mode.response.ChoiceBookListResponse;
import com.dralatro.rbmanager.mode.response.CollectCourseEventResponse;
import com.dralatro.rbmanager.mode.response.CollectEventResponse;
import com.dralatro.rbmanager.mode.response.ControlStatusResponse;
import com.dralatro.rbmanager.mode.response.ControlStrorePremiumResponse;
import com.dralatro.rbmanager.mode.response.CourseDetailResponse;
import com.dralatro.rbmanager.mode.response.CourseListResponse;
import com.dralatro.rbmanager.mode.response.CtdidInfoResponse;
import com.dralatro.rbmanager.mode.response.CtdidStatusResponse;
import com.dralatro.rbmanager.mode.response.DailyRecommendArticals;
import com.dralatro.rbmanager.mode.response.DaySheduleResponse;
import com.dralatro.rbmanager.mode.response.DeleteThirdAppResponse;
import com.dralatro.rbmanager.mode.response.DeskAnswerResponse;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.DeviceStatusResponse;
import com.dralatro.rbmanager.mode.response.DisplayStatusResponse;
import com.dralatro.rbmanager.mode.response.DownStatusResponse;
import com.dralatro.rbmanager.mode.response.EditMineProfileResponse;
import com.dralatro.rbmanager.mode.response.FeedbackQuestionResponse;
import com.dralatro.rbmanager.mode.response.FetchMessageResponse;
import com.dralatro.rbmanager.mode.response.GetPadModeResponse;
import com.dralatro.rbmanager.mode.response.GetPasswordRecordResponse;
import com.dralatro.rbmanager.mode.response.GetRoleListResponse;
import com.dralatro.rbmanager.mode.response.GiveScoreResponse;
import com.dralatro.rbmanager.mode.response.GroupDeviceResponse;
import com.dralatro.rbmanager.mode.response.GroupResponse;
import com.dralatro.rbmanager.mode.response.HelpHotListResponse;
import com.dralatro.rbmanager.mode.response.HotArticalsResponse;
import com.dralatro.rbmanager.mode.response.IdentityPageResponse;
import com.dralatro.rbmanager.mode.response.InductionStatusResponse;
import com.dralatro.rbmanager.mode.response.JoinActivityResponse;
import com.dralatro.rbmanager.mode.response.JoinHistoryResponse;
import com.dralatro.rbmanager.mode.response.LessonReportResponse;
import com.dralatro.rbmanager.mode.response.LocationHistoryResponse;
import com.dralatro.rbmanager.mode.response.MineProfileResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.MobileResetPasswordResponse;
import com.dralatro.rbmanager.mode.response.MomOrderResponse;
import com.dralatro.rbmanager.mode.response.MonthOutlineResponse;
import com.dralatro.rbmanager.mode.response.MoreHomeHotArticalsResponse;
import com.dralatro.rbmanager.mode.response.MyCollectResponse;
import com.dralatro.rbmanager.mode.response.MyCommentsResponse;
import com.dralatro.rbmanager.mode.response.MyCourseResponse;
import com.dralatro.rbmanager.mode.response.MySignHistoryResponse;
import com.dralatro.rbmanager.mode.response.MySignResponse;
import com.dralatro.rbmanager.mode.response.MySimpleInfoResponse;
import com.dralatro.rbmanager.mode.response.NavResponse;
import com.dralatro.rbmanager.mode.response.NewGroupDeviceResponse;
import com.dralatro.rbmanager.mode.response.OtherProfileResponse;
import com.dralatro.rbmanager.mode.response.PaperDetailResponse;
import com.dralatro.rbmanager.mode.response.ParentPermissionResponse;
import com.dralatro.rbmanager.mode.response.PlayVideoEventResponse;
import com.dralatro.rbmanager.mode.response.PostureStatusResponse;
import com.dralatro.rbmanager.mode.response.PrinterInfoResponse;
import com.dralatro.rbmanager.mode.response.PrinterPermissonResponse;
import com.dralatro.rbmanager.mode.response.ReceiverListResponse;
import com.dralatro.rbmanager.mode.response.RecommendVideosResponse;
import com.dralatro.rbmanager.mode.response.ResponseQuestionDetail;
import com.dralatro.rbmanager.mode.response.SWTokenResponse;
import com.dralatro.rbmanager.mode.response.ScordDetailedListResponse;
import com.dralatro.rbmanager.mode.response.SetAnswerStatusResponse;
import com.dralatro.rbmanager.mode.response.SetRemarkResponse;
import com.dralatro.rbmanager.mode.response.SetRoleResponse;
import com.dralatro.rbmanager.mode.response.SetTimeResponse;
import com.dralatro.rbmanager.mode.response.ShuangshiPathResponse;
import com.dralatro.rbmanager.mode.response.SignListResponse;
import com.dralatro.rbmanager.mode.response.SignUrlResponse;
import com.dralatro.rbmanager.mode.response.SitReminderResponse;
import com.dralatro.rbmanager.mode.response.SpecialNavResponse;
import com.dralatro.rbmanager.mode.response.SystemModeResponse;
import com.dralatro.rbmanager.mode.response.TempAppsResponse;
import com.dralatro.rbmanager.mode.response.ThirdPartAppResponse;
import com.dralatro.rbmanager.mode.response.TimeSettingResponse;
import com.dralatro.rbmanager.mode.response.TodayTimeSettingResponse;
import com.dralatro.rbmanager.mode.response.TransferRuleResponse;
import com.dralatro.rbmanager.mode.response.UnbindCtdidResponse;
import com.dralatro.rbmanager.mode.response.UnbindWechatResponse;
import com.dralatro.rbmanager.mode.response.UnregisterResponse;
import com.dralatro.rbmanager.mode.response.UploadHeadImgResponse;
import com.dralatro.rbmanager.mode.response.UploadUseTimeResponse;
import com.dralatro.rbmanager.mode.response.UserAgreementResponse;
import com.dralatro.rbmanager.mode.response.UserMessageResponse;
import com.dralatro.rbmanager.mode.response.VerifyCodeResponse;
import com.dralatro.rbmanager.mode.response.ViewArticalEventResponse;
import com.dralatro.rbmanager.mode.response.VoiceAssistantResponse;
import com.dralatro.rbmanager.mode.response.WXInfoResponse;
import com.dralatro.rbmanager.mode.response.WebUrlResponse;
import com.dralatro.rbmanager.mode.response.WeekListResponse;
import com.dralatro.rbmanager.mode.response.WeeklyReportResponse;
import com.dralatro.rbmanager.modeule.DNListener.model.BookGroupedModel;
import com.dralatro.rbmanager.modeule.DNListener.model.BookModel;
import com.dralatro.rbmanager.modeule.DNListener.model.BookSectionsModel;
import com.dralatro.rbmanager.modeule.DNListener.model.ChildBookModel;
import com.dralatro.rbmanager.modeule.DNListener.model.ContentModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNBookModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNJuniorHighBookDetailModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNJuniorHighBookModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNListenerPlanModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNListenerStatusModel;
import com.dralatro.rbmanager.modeule.DNListener.model.EditionNamesModel;
import com.dralatro.rbmanager.modeule.DNListener.model.GuoXueModel;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiBookResponse;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiCourseTaskResponse;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiGradeResponse;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiSubjectResponse;
import com.dralatro.rbmanager.modeule.aifile.model.AiDeleteFileResponse;
import com.dralatro.rbmanager.modeule.aifile.model.AiFileUploadFileResponse;
import com.dralatro.rbmanager.modeule.aifile.model.AiRenameFileResponse;
import com.dralatro.rbmanager.modeule.aifile.model.FilesResponse;
import com.dralatro.rbmanager.modeule.aistudy.AiStudyListResponse;
import com.dralatro.rbmanager.modeule.aistudy.AiStudyResponse;
import com.dralatro.rbmanager.modeule.applet.presenter.bean.AppletListBean;
import com.dralatro.rbmanager.modeule.applet.presenter.bean.FixAppletLevelBean;
import com.dralatro.rbmanager.modeule.appstore.model.StoreDetailResponse;
import com.dralatro.rbmanager.modeule.appstore.model.StoreRankResponse;
import com.dralatro.rbmanager.modeule.appstore.model.StoreResponse;
import com.dralatro.rbmanager.modeule.appstore.model.StoreThemeResponse;
import com.dralatro.rbmanager.modeule.browser.model.BrowserResponse;
import com.dralatro.rbmanager.modeule.daka.model.MarkTemplateModel;
import com.dralatro.rbmanager.modeule.daka.presenter.bean.AddDailyMarkBean;
import com.dralatro.rbmanager.modeule.daka.presenter.bean.DakaCalendarBean;
import com.dralatro.rbmanager.modeule.daka.presenter.bean.DakaUserBean;
import com.dralatro.rbmanager.modeule.daka.presenter.bean.GetDayMarkBean;
import com.dralatro.rbmanager.modeule.eventsquare.EventSquareResponse;
import com.dralatro.rbmanager.modeule.homework.model.AskDetailResponse;
import com.dralatro.rbmanager.modeule.homework.model.AskQusResponse;
import com.dralatro.rbmanager.modeule.homework.model.ParentListResponse;
import com.dralatro.rbmanager.modeule.homework.model.PlanListResponse;
import com.dralatro.rbmanager.modeule.homework.model.QsCountResponse;
import com.dralatro.rbmanager.modeule.homework.model.TaskAddResponse;
import com.dralatro.rbmanager.modeule.homework.model.TaskCustomResponse;
import com.dralatro.rbmanager.modeule.homework.model.TaskListResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.AiChatResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.DeleteHomeworkResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.HomeworkTypeResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.NewPlanListResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.PostHomeworkResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.UploadFileResponse;
import com.dralatro.rbmanager.modeule.lamp.presenter.LampInfoRespone;
import com.dralatro.rbmanager.modeule.limitwhite.CandidateResponse;
import com.dralatro.rbmanager.modeule.limitwhite.DeviceWhiteResponse;
import com.dralatro.rbmanager.modeule.location.LocationAlertResponse;
import com.dralatro.rbmanager.modeule.location.LocationNowResponse;
import com.dralatro.rbmanager.modeule.multiplan.Bean.MultiFuncResponse;
import com.dralatro.rbmanager.modeule.multiplan.Bean.MultiPlanResponse;
import com.dralatro.rbmanager.modeule.multiplan.Bean.MultiPswResponse;
import com.dralatro.rbmanager.modeule.redflower.presenter.RedFlowerResponse;
import com.dralatro.rbmanager.modeule.redflower.presenter.SubUserResponse;
import com.dralatro.rbmanager.modeule.reminder.model.bean.NotesData;
import com.dralatro.rbmanager.modeule.reminder.presenter.bean.AddOneNotesBean;
import com.dralatro.rbmanager.modeule.screenshot.ScreenAutoResponse;
import com.dralatro.rbmanager.modeule.screenshot.ScreenHisResponse;
import com.dralatro.rbmanager.modeule.screenshot.ScreenShotResponse;
import com.dralatro.rbmanager.ui.activity.GoodVideoControlResponse;
import com.dralatro.rbmanager.ui.activity.commandrecord.CommandListResponse;
import com.dralatro.rbmanager.ui.activity.commandrecord.CommandRecordResponse;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import ren.yale.android.retrofitcachelibrx2.anno.Cache;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {

    /*----------------------------------------------------首页---------------------------------------------------------*/
    /**
     * 首页横幅
     */
    @GET("https://api-super.vendor.example/api/home_banners")
    Observable<BannersResponse> getBanners(@QueryMap Map<String, Object> params);

    /**
     * 首页-每日推荐文章
     */
    @GET("https://api-super.vendor.example/api/daily_recommend_articles")
    Observable<DailyRecommendArticals> getDailyRecommendArticals(@QueryMap Map<String, Object> params);

    /**
     * 首页-热门文章
     */
    @GET("https://api-super.vendor.example/api/home_hot_articles")
    Observable<HotArticalsResponse> getHotArticals(@QueryMap Map<String, Object> params);


    /**
     * 首页-每日精选
     */
    @GET("https://api-super.vendor.example/api/more_daily_good_articles")
    Observable<MoreHomeHotArticalsResponse> getMoreDailyGoodArticals(@QueryMap Map<String, Object> params);

    /**
     * 首页-每日热榜
     */
    @GET("https://api-super.vendor.example/api/more_daily_hot_articles")
    Observable<MoreHomeHotArticalsResponse> getMoreDailyHotArticals(@QueryMap Map<String, Object> params);

    /**
     * 首页-每日推荐
     */
    @GET("https://api-super.vendor.example/api/more_daily_recommend_articles")
    Observable<MoreHomeHotArticalsResponse> getMoreDailyRecommendArticals(@QueryMap Map<String, Object> params);

    /**
     * 首页-更多热门文章
     */
    @GET("https://api-super.vendor.example/api/more_home_hot_articles")
    Observable<MoreHomeHotArticalsResponse> getMoreHomeHotArticals(@QueryMap Map<String, Object> params);

    /**
     * 分类文章
     */
    @GET("https://api-super.vendor.example/api/type_articles")
    Observable<HotArticalsResponse> getTypeArticals(@QueryMap Map<String, Object> params);

    /**
     * 推荐视频
     */
    @GET("https://api-super.vendor.example/api/recommend_videos")
    Observable<RecommendVideosResponse> getRecommendVideos(@QueryMap Map<String, Object> params);

    /*----------------------------------------------------评估报告---------------------------------------------------------*/
    /**
     * 获取周报列表
     */
    @GET("https://api-super.vendor.example/api/study_report/dt/week_list")
    Observable<WeekListResponse> getWeekList(@QueryMap Map<String, Object> params);

    /**
     * 获取周报
     */
    @GET("https://api-super.vendor.example/api/study_report/dt/weekly_report")
    Observable<WeeklyReportResponse> getWeeklyReport(@QueryMap Map<String, Object> params);

    /**
     * 获取单节课报告
     */
    @GET("https://api-super.vendor.example/api/study_report/dt/lesson_report")
    Observable<LessonReportResponse> getLessonReport(@QueryMap Map<String, Object> params);

    /**
     * 获取月度报告
     */
    @GET("https://api-super.vendor.example/api/study_report/dt/month_outline")
    Observable<MonthOutlineResponse> getMonthOutline(@QueryMap Map<String, Object> params);

    /**
     * 获取当天的课程
     */
    @GET("https://api-super.vendor.example/api/study_report/dt/day_schedule")
    Observable<DaySheduleResponse> getDayShedule(@QueryMap Map<String, Object> params);

    /**
     * 学习报告 AI
     */
    @GET("https://api-super.vendor.example/api/study_report/ai")
    Observable<AIResponse> getAI(@QueryMap Map<String, Object> params);

    /*----------------------------------------------------智慧学习---------------------------------------------------------*/
    /**
     * 课程年级
     */
    @GET("https://api-super.vendor.example/api/study_report/ai_course_grade")
    Observable<AiGradeResponse> ai_course_grade(@QueryMap Map<String, Object> params);

    /**
     * 课程科目
     */
    @GET("https://api-super.vendor.example/api/study_report/ai_course_subject")
    Observable<AiSubjectResponse> ai_course_subject(@QueryMap Map<String, Object> params);

    /**
     * 课程书本
     */
    @GET("https://api-super.vendor.example/api/study_report/ai_course_books")
    Observable<AiBookResponse> ai_course_books(@QueryMap Map<String, Object> params);

    /**
     * 获取课程任务列表
     */
    @GET("https://api-super.vendor.example/api/study_report/ai_course_task")
    Observable<AiCourseTaskResponse> get_ai_course_task(@QueryMap Map<String, Object> params);

    /**
     * 课程列表
     */
    @GET("https://api-super.vendor.example/api/study_report/ai_course_list")
    Observable<AiStudyListResponse> ai_course_list(@QueryMap Map<String, Object> params);

    /**
     * 课程详情
     */
    @GET("https://api-super.vendor.example/api/study_report/ai_course_detail")
    Observable<AiStudyResponse> ai_course_detail(@QueryMap Map<String, Object> params);

    /**
     * 设置课程任务
     */
    @POST("https://api-super.vendor.example/api/study_report/ai_course_task")
    Observable<BaseApiResponse> set_ai_course_task(@QueryMap Map<String, Object> params);

    /**
     * 删除课程任务
     */
    @POST("https://api-super.vendor.example/api/study_report/del_course_task")
    Observable<BaseApiResponse> del_course_task(@QueryMap Map<String, Object> params);

    /*----------------------------------------------------课程---------------------------------------------------------*/


    /**
     * 收藏课程事件统计
     */
    @POST("https://api-super.vendor.example/api/collect_course_event")
    Observable<CollectCourseEventResponse> collectCourseEvent(@QueryMap Map<String, Object> params);

    /**
     * 取消收藏课程事件统计
     */
    @POST("https://api-super.vendor.example/api/cancel_collect_course_event")
    Observable<CollectCourseEventResponse> cancelCollectCourseEvent(@QueryMap Map<String, Object> params);

    /**
     * 收藏事件统计
     */
    @POST("https://api-super.vendor.example/api/common/collect_event")
    Observable<CollectEventResponse> collectEvent(@QueryMap Map<String, Object> params);

    /**
     * 取消收藏事件统计
     */
    @POST("https://api-super.vendor.example/api/common/cancel_collect_event")
    Observable<CollectEventResponse> cancelCollectEvent(@QueryMap Map<String, Object> params);

    /**
     * 播放视频事件统计
     */
    @POST("https://api-super.vendor.example/api/play_video_event")
    Observable<PlayVideoEventResponse> playVideoEvent(@QueryMap Map<String, Object> params);

    /**
     * 分享课程事件统计
     */
    @POST("https://api-super.vendor.example/api/share_course_event")
    Observable<PlayVideoEventResponse> shareCourseEvent(@QueryMap Map<String, Object> params);

    /**
     * 课程列表
     */
    @GET("https://api-super.vendor.example/api/course_list")
    Observable<CourseListResponse> getCourseList(@QueryMap Map<String, Object> params);

    /**
     * 课程详情
     */
    @GET("https://api-super.vendor.example/api/course_detail")
    Observable<CourseDetailResponse> getCourseDetail(@QueryMap Map<String, Object> params);

    /**
     * 开放课程导航
     */
    @GET("https://api-super.vendor.example/api/open_course/nav")
    Observable<NavResponse> getNav(@QueryMap Map<String, Object> params);

    /**
     * 开放课程关键词
     */
    @GET("https://api-super.vendor.example/api/open_course/get_keyword")
    Observable<SpecialNavResponse> getSpecialNav(@QueryMap Map<String, Object> params);

    /**
     * 开放课程 查看课程列表 章节
     */
    @GET("https://api-super.vendor.example/api/open_course/course_list")
    Observable<ChoiceBookListResponse> getChoiceBookList(@QueryMap Map<String, Object> params);

    /**
     * 开放课程 查看课程列表 详情
     */
    @GET("https://api-super.vendor.example/api/open_course/course_detail")
    Observable<BookSectionResponse> getBookSection(@QueryMap Map<String, Object> params);

    /**
     * 开放课程 获取我的课程列表
     */
    @GET("https://api-super.vendor.example/api/open_course/my_course")
    Observable<MyCourseResponse> getMyCourse(@QueryMap Map<String, Object> params);

    /**
     * 好课管控 获取标签
     */
    @GET("https://api-super.vendor.example/api/parent_control/course_label/get_labels")
    Observable<GoodVideoControlResponse> getGoodVideoControlData(@QueryMap Map<String, Object> params);

    /**
     * 好课管控 更新状态
     */
    @POST("https://api-super.vendor.example/api/parent_control/course_label/update_status")
    Observable<BaseApiResponse> updateGoodVideoContrlStatus(@QueryMap Map<String, Object> params);

    /*----------------------------------------------------用户-支付宝登录-----------------------------------------*/

    /**
     * 绑定支付宝登录
     */
    @Multipart
    @POST("https://api-super.vendor.example/api/ctdid_info")
    Observable<CtdidInfoResponse> getCtdidInfor(@QueryMap Map<String, Object> params, @PartMap Map<String, RequestBody> params2);

    // 查询当前imei 和 alipay 是否绑定
    @GET("https://account.vendor.example/ctdid/status")
    Observable<CtdidStatusResponse> getCtdidStatus(@QueryMap Map<String, Object> params);

    /*----------------------------------------------------用户-注册 登陆 退出---------------------------------------------------------*/
    /**
     * 手机登录
     */
    @GET("https://api-super.vendor.example/api/mobile_login")
    Observable<MobileRegisterResponse> mobileLogin(@QueryMap Map<String, Object> params);

    /**
     * 微信授权登录
     */
    @GET("https://api-super.vendor.example/api/wechat_login")
    Observable<MobileRegisterResponse> weixinLogin(@QueryMap Map<String, Object> params);
    /**
     * 手机号注册登录
     */
    @GET("https://api-super.vendor.example/api/mobile_reg_login")
    Observable<MobileRegisterResponse> mobileRegister(@QueryMap Map<String, Object> params);
    @GET("https://api-super.vendor.example/api/crypto/mobile_reg_login")
    Observable<ResponseBody> mobileRegisterCrypto(@QueryMap Map<String, Object> params);

    /**
     * 微信授权注册
     */
    @GET("https://api-super.vendor.example/api/wechat_register")
    Observable<MobileRegisterResponse> weixinRegister(@QueryMap Map<String, Object> params);
    @GET("https://api-super.vendor.example/api/crypto/wechat_register")
    Observable<ResponseBody> weixinRegisterCrypto(@QueryMap Map<String, Object> params);

    /**
     * CTDID注册
     */
    @GET("https://api-super.vendor.example/api/ctdid_register")
    Observable<MobileRegisterResponse> ctdidRegister(@QueryMap Map<String, Object> params);
    /**
     * Gives ctdidRegister a raw ResponseBody on the crypto/ path, using the same query-map
     * convention: every map entry becomes a query parameter, and a null value aborts the request
     * before it is sent. Because the return type skips the converter, a change in the server's
     * response format cannot cause a deserialisation error here; the caller's own parsing decides
     * how to handle it.
     */
    @GET("https://api-super.vendor.example/api/crypto/ctdid_register")
    Observable<ResponseBody> ctdidRegisterCrypto(@QueryMap Map<String, Object> params);

    /**
     * CTDID登陆
     */
    @GET("https://api-super.vendor.example/api/ctdid_login")
    Observable<MobileRegisterResponse> ctdidLogin(@QueryMap Map<String, Object> params);

    /**
     * 手机号注销
     */
    @GET("https://api-super.vendor.example/api/mobile_unregister")
    Observable<UnregisterResponse> mobileUnregister(@QueryMap Map<String, Object> params);
    /**
     * Unregister counterpart on the crypto/ path, returning the raw buffered body in place of
     * UnregisterResponse. It is still a GET with everything in the query string, so all parameters
     * travel in the URL and may be kept in any HTTP logs along the way. The caller must decode the
     * body and check the outcome, because no typed success field is available at this level.
     */
    @GET("https://api-super.vendor.example/api/crypto/mobile_unregister")
    Observable<ResponseBody> mobileUnregisterCrypto(@QueryMap Map<String, Object> params);

    /*----------------------------------------------- 个人信息----------------------------------------------------------*/

    /**
     * 获取我的签到状态
     */
    @GET("https://api-super.vendor.example/api/my_sign")
    Observable<MySignResponse> mySign(@QueryMap Map<String, Object> params);

    /**
     * 完善信息并签到
     */
    @GET("https://api-super.vendor.example/api/consummate")
    Observable<MySignResponse> consummate(@QueryMap Map<String, Object> params);

    /**
     * 邀请用户
     */
    @GET("https://api-super.vendor.example/api/invitation")
    Observable<MySignResponse> invitation(@QueryMap Map<String, Object> params);

    /**
     * 获取个人基本信息
     */
    @GET("https://api-super.vendor.example/api/my_simple_info")
    Observable<MySimpleInfoResponse> getMySimpleInfo(@QueryMap Map<String, Object> params);

    /**
     * 获取签到历史
     */
    @GET("https://api-super.vendor.example/api/my_sign_history")
    Observable<MySignHistoryResponse> getMySignHistory(@QueryMap Map<String, Object> params);

    /**
     * 获取我的收藏
     */
    @GET("https://api-super.vendor.example/api/my_collect_articles")
    Observable<MyCollectResponse> getMyCollect(@QueryMap Map<String, Object> params);
    /**
     * 获取我的收藏(新)
     */
    @GET("https://api-super.vendor.example/api/my_collection")
    Observable<MyCollectResponse> getNewMyCollect(@QueryMap Map<String, Object> params);

    /**
     * 获取我的评论
     */
    @GET("https://api-super.vendor.example/api/my_comments")
    Observable<MyCommentsResponse> getMyComments(@QueryMap Map<String, Object> params);

    /**
     * 获取用户消息
     */
    @GET("https://api-super.vendor.example/api/get_user_message")
    Observable<UserMessageResponse> getUserMessage(@QueryMap Map<String, Object> params);

    /**
     * 获取消息
     */
    @GET("https://api-super.vendor.example/api/fetch_message")
    Observable<FetchMessageResponse> fetchMessage(@QueryMap Map<String, Object> params);

    /**
     * 积分明细
     */
    @GET("https://api-super.vendor.example/api/credit/detail_list")
    Observable<ScordDetailedListResponse> getScoreDetailedList(@QueryMap Map<String, Object> params);

    /**
     * 点赞加分
     */
    @GET("https://api-super.vendor.example/api/credit/give_score")
    Observable<GiveScoreResponse> getGiveScore(@QueryMap Map<String, Object> params);

    /**
     * 增添用户得分
     */
    @GET("https://api-super.vendor.example/api/credit/add_user_score")
    Observable<BaseApiResponse> addUserScore(@QueryMap Map<String, Object> params);

    /**
     * 上传使用时长
     */
    @GET("https://api-super.vendor.example/api/upload_use_time")
    Observable<UploadUseTimeResponse> uploadUseTime(@QueryMap Map<String, Object> params);

    /**
     * 获取用户协议URL
     */
    @GET("https://api-super.vendor.example/api/user_agreement")
    Observable<UserAgreementResponse> getUserAgreement(@QueryMap Map<String, Object> params);

    /**
     * 获取隐私政策URL
     */
    @GET("https://api-super.vendor.example/api/privacy_policy")
    Observable<UserAgreementResponse> getPrivacyPolicy(@QueryMap Map<String, Object> params);

    /**
     * 协议更新
     */
    @GET("https://api-super.vendor.example/api/agreement_update")
    Observable<AgreementUpdateResponse> getAgreementUpdate(@QueryMap Map<String, Object> params);

    /**
     * 获取网页地址
     */
    @GET("https://api-super.vendor.example/api/get_web_url")
    Observable<WebUrlResponse> getWebUrl(@QueryMap Map<String, Object> params);

    /**
     * 获取热门问答
     */
    @GET("https://api-super.vendor.example/api/help_center")
    Observable<HelpHotListResponse> getHelpHotList(@QueryMap Map<String, Object> params);

    /**
     * 问答反馈
     */
    @POST("https://api-super.vendor.example/api/feedback_question")
    Observable<FeedbackQuestionResponse> feedbackQuestion(@QueryMap Map<String, Object> params);

    /**
     * 查询积分接收者
     */
    @GET("https://api-super.vendor.example/api/credit/receiver_list")
    Observable<ReceiverListResponse> getReceiverList(@QueryMap Map<String, Object> params);

    /**
     * 积分转换规则
     */
    @GET("https://api-super.vendor.example/api/credit/transfer_rule")
    Observable<TransferRuleResponse> getTransferRule(@QueryMap Map<String, Object> params);

    /**
     * 修改用户信息
     */
    @POST("https://api-super.vendor.example/api/parent/update_account_info")
    Observable<EditMineProfileResponse> editMineProfile(@QueryMap Map<String, Object> params);

    /**
     * 上传用户头像
     */
    @Multipart
    @POST("https://api-super.vendor.example/api/parent/update_account_info")
    Observable<EditMineProfileResponse> uploadHeadImage(@QueryMap Map<String, Object> params, @Part MultipartBody.Part file);

    /*----------------------------------------------------用户-微信绑定---------------------------------------------------------*/
    /**
     * 绑定列表
     */
    @GET("https://api-super.vendor.example/api/parent_control/bind_list")
    Observable<BindListResponse> getBindList(@QueryMap Map<String, Object> params);

    /**
     * 获取微信用户信息
     */
    @GET("https://api-super.vendor.example/api/wechat_user_info")
    Observable<WXInfoResponse> getWXInfo(@Query("sn") String sn, @Query("code") String code);

    /**
     * 其他用户信息
     */
    @GET("https://account.vendor.example/profile/getOthers")
    Observable<OtherProfileResponse> getOthersProfile(@QueryMap Map<String, Object> params);

    /**
     * 解绑微信
     */
    @GET("https://account.vendor.example/wx/unregister")
    Observable<UnbindWechatResponse> unbindWechat(@QueryMap Map<String, Object> params);
    /**
     * Targets the same URL as unbindWechat above, with no crypto/ segment, so the two differ only
     * in how the response is read and in whatever the caller places in the params map. Here the
     * body is delivered as a fully buffered ResponseBody rather than converted to
     * UnbindWechatResponse, which leaves the caller to interpret it.
     */
    @GET("https://account.vendor.example/wx/unregister")
    Observable<ResponseBody> unbindWechatCrypto(@QueryMap Map<String, Object> params);

    /**
     * 解绑CTDID
     */
    @GET("https://account.vendor.example/ctdid/unregister")
    Observable<UnbindCtdidResponse> unbindCtdid(@QueryMap Map<String, Object> params);
    /**
     * Mirrors unbindCtdid on the identical URL, returning the raw buffered body in place of
     * UnbindCtdidResponse. As with the other raw variants, a 2xx response emits the bytes
     * untouched, while any other status arrives at onError as an HTTP exception, so the caller's
     * parser never receives an error page.
     */
    @GET("https://account.vendor.example/ctdid/unregister")
    Observable<ResponseBody> unbindCtdidCrypto(@QueryMap Map<String, Object> params);

    /*----------------------------------------------------用户-修改手机号---------------------------------------------------------*/

    /**
     * 获取手机验证码
     */
    @GET("https://account.vendor.example/mobile/verify")
    Observable<VerifyCodeResponse> getMobileVerify(@Query("sn") String sn, @Query("mobile") String mobile, @Query("type") int type);
    @GET("https://account.vendor.example/mobile/verify")
    Observable<VerifyCodeResponse> getMobileVerify2(@Query("sn") String sn, @Query("mobile") String mobile, @Query("type") int type, @Query("country_code") int country_code);
    /**
     * Adds a primitive encrypt flag to the request from getMobileVerify2 and returns the raw
     * buffered body, so the caller decides how to read the reply. Because every int here is
     * primitive, the request always carries type, country_code and encrypt; there is no way to
     * omit one, only to send a value such as 0.
     */
    @GET("https://account.vendor.example/mobile/verify")
    Observable<ResponseBody> getMobileVerify2Crypto(@Query("sn") String sn, @Query("mobile") String mobile, @Query("type") int type,
                                                    @Query("country_code") int country_code, @Query("encrypt") int encrypt);

    /**
     * 修改手机号
     */
    @GET("https://account.vendor.example/mobile/rebind")
    Observable<ChangeMobileResponse> rebindMobile(@QueryMap Map<String, Object> params);
    /**
     * Same rebind URL as rebindMobile, but the response is kept as a raw ResponseBody. What sets
     * this request apart from the typed one must come from the entries the caller places in the
     * params map, because the path and method are identical.
     */
    @GET("https://account.vendor.example/mobile/rebind")
    Observable<ResponseBody> rebindMobileCrypto(@QueryMap Map<String, Object> params);

    /*----------------------------------------------------密码---------------------------------------------------------*/

    /**
     * 修改密码
     */
    @GET("https://account.vendor.example/member/chpwd")
    Observable<ChangePasswordResponse> changePassword(@QueryMap Map<String, Object> params);

    /**
     * 获取账号状态
     */
    @GET("https://account.vendor.example/member/status")
    Observable<AcountStatusResponse> getAcountStatus(@Query("sn") String sn, @Query("username") String username);

    /**
     * 手机号重置密码
     */
    @GET("https://account.vendor.example/mobile/resetpwd")
    Observable<MobileResetPasswordResponse> mobileResetPassword(@QueryMap Map<String, Object> params);


    /*----------------------------------------------------文章类---------------------------------------------------------*/
    /**
     * 文章内容
     */
    @Cache(time = 20, timeUnit = TimeUnit.MINUTES)
    @GET("https://api-super.vendor.example/api/article_detail")
    Observable<ArticalContentResponse> getArticalContent(@QueryMap Map<String, Object> params);
    /**
     * 文章所属类型
     */
    @GET("https://api-super.vendor.example/api/article_types")
    Observable<ArticalTypesResponse> getArticalTypes(@QueryMap Map<String, Object> params);

    /**
     * 点赞文章
     */
    @POST("https://api-super.vendor.example/api/approve_article_event")
    Observable<ApproveArticalResponse> approveArticalEvent(@QueryMap Map<String, Object> params);

    /**
     * 取消点赞
     */
    @POST("https://api-super.vendor.example/api/disapprove_article_event")
    Observable<ApproveArticalResponse> disapproveArticalEvent(@QueryMap Map<String, Object> params);

    /**
     * 收藏文章
     */
    @POST("https://api-super.vendor.example/api/collect_article_event")
    Observable<ApproveArticalResponse> collectArticalEvent(@QueryMap Map<String, Object> params);

    /**
     * 取消收藏
     */
    @POST("https://api-super.vendor.example/api/discollect_article_event")
    Observable<ApproveArticalResponse> discollectArticalEvent(@QueryMap Map<String, Object> params);

    /**
     * 分享文章上传记录
     */
    @POST("https://api-super.vendor.example/api/share_article_event")
    Observable<ViewArticalEventResponse> shareArticalEvent(@QueryMap Map<String, Object> params);

    /**
     * 浏览文章上传记录
     */
    @POST("https://api-super.vendor.example/api/view_article_event")
    Observable<ViewArticalEventResponse> viewArticalEvent(@QueryMap Map<String, Object> params);


    /*----------------------------------------------------推送---------------------------------------------------------*/

    /**
     * 通知平板
     */
    @POST("https://api-super.vendor.example/api/push/tablet_notify")
    Observable<BaseApiResponse> tabletNotify(@QueryMap Map<String, Object> params);

    /*----------------------------------------------------App Market---------------------------------------------------------*/

    /**
     * 获取状态
     */
    @GET("https://api-super.vendor.example/api/parent_control/device_status")
    Observable<DeviceStatusResponse> device_status(@QueryMap Map<String, Object> params);

    /**
     * 管控状态
     */
    @GET("https://api-super.vendor.example/api/parent_control/control_status")
    Observable<ControlStatusResponse> getControlStatus(@QueryMap Map<String, Object> params);

    /**
     * 获取管控密码
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_control_pwd")
    Observable<MultiPswResponse> get_control_pwd(@QueryMap Map<String, Object> params);

    /**
     * 上次打开平板时间
     */
    @GET("https://api-super.vendor.example/api/get_last_check_device")
    Observable<LastOnlineModel> getLastCheckDevice(@QueryMap Map<String, Object> params);

    /*----------------------------------------------------设备---------------------------------------------------------*/

    /**
     * 绑定设备
     */
    @GET("https://api-super.vendor.example/api/parent_control/device_bind")
    Observable<DeviceBindSyncResponse> bindDevice(@QueryMap Map<String, Object> params);

    @Multipart
    @POST("https://api-super.vendor.example/api/parent_control/add_type_reminder")
    Observable<AddOneNotesBean> addNotesWithFile(@QueryMap Map<String, Object> params,
                                                 @Part("imei") RequestBody imei, @Part MultipartBody.Part measureFile);

    @POST("https://api-super.vendor.example/api/parent_control/add_reminder")
    @Multipart
    Observable<AddOneNotesBean> addNotes(@QueryMap Map<String, Object> params, @Part("imei") RequestBody imei);


    /**
     * 获取小红花列表
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_flower_list")
    Observable<RedFlowerResponse> get_flower_list(@QueryMap Map<String, Object> params);

    /**
     * 获取子用户
     */
    @GET("https://api-super.vendor.example/api/parent_control/sub_user")
    Observable<SubUserResponse> sub_user(@QueryMap Map<String, Object> params);


    /*----------------------------------------------分组-----------------------------------------------------------*/

    /**
     * 获取分组内的设备
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_group_device")
    Observable<GroupDeviceResponse> getGroupDevice(@QueryMap Map<String, Object> params);

    /**
     * 新的获取设备管理里面的分组信息
     */
    @GET("https://api-super.vendor.example/api/parent_control/device_group")
    Observable<NewGroupDeviceResponse> getGroupDeviceNew(@QueryMap Map<String, Object> params);

    /**
     * 获取分组列表
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_group")
    Observable<GroupDeviceResponse> getGroup(@QueryMap Map<String, Object> params);

    /**
     * 获取所有的设备
     */
    @GET("https://api-super.vendor.example/api/parent_control/device_list")
    Observable<DeviceListResponse> getBindDeviceList(@QueryMap Map<String, Object> params);


    /**
     * 添加分组
     */
    @GET("https://api-super.vendor.example/api/parent_control/add_group")
    Observable<GroupResponse> addGroup(@QueryMap Map<String, Object> params);

    /**
     * 删除分组
     */
    @GET("https://api-super.vendor.example/api/parent_control/delete_group")
    Observable<GroupResponse> deleteGroup(@QueryMap Map<String, Object> params);

    /**
     * 更新分组
     */
    @GET("https://api-super.vendor.example/api/parent_control/update_group")
    Observable<GroupResponse> updateGroup(@QueryMap Map<String, Object> params);

    /**
     * 更新设备所属分组
     */
    @GET("https://api-super.vendor.example/api/parent_control/update_device_group")
    Observable<GroupResponse> updateDeviceGroup(@QueryMap Map<String, Object> params);

    /**
     * 设备解绑
     */
    @GET("https://api-super.vendor.example/api/parent_control/device_unbind")
    Observable<DeviceBindSyncResponse> unBindDevice(@QueryMap Map<String, Object> params);

    /*----------------------------------------------------应用管控---------------------------------------------------------*/

    /**
     * 查询应用详情
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_app_detail")
    Observable<AppDetailResponse> getAppDetail(@QueryMap Map<String, Object> params);

    /**
     * 禁用 启用应用
     */
    @GET("https://api-super.vendor.example/api/parent_control/control_app")
    Observable<DeviceBindSyncResponse> controlApps(@QueryMap Map<String, Object> params);

    /**
     * 商店付费应用管控
     */
    @POST("https://api-super.vendor.example/api/parent_control/control_store_premium")
    Observable<ControlStrorePremiumResponse> controlStorePremium(@QueryMap Map<String, Object> params);

    /**
     * 设置精简版应用等级
     */
    @GET("https://api-super.vendor.example/api/parent_control/set_lite_app_level")
    Observable<FixAppletLevelBean> setAppletLevel(@QueryMap Map<String, Object> params);

    /**
     * 删除精简版白名单应用
     */
    @GET("https://api-super.vendor.example/api/parent_control/delete_applet")
    Observable<FixAppletLevelBean> setAppletWhiteDelete(@QueryMap Map<String, Object> params);

    /**
     * 非白名单应用禁用 启用
     */
    @GET("https://api-super.vendor.example/api/parent_control/set_applet_state")
    Observable<FixAppletLevelBean> setAppletState(@QueryMap Map<String, Object> params);

    /**
     * 获取精简版应用列表
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_lite_app")
    Observable<AppletListBean> getAppletControlList(@QueryMap Map<String, Object> params);

    /**
     * 获取暂时使用的app列表
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_temp_apps")
    Observable<TempAppsResponse> getTempApps(@QueryMap Map<String, Object> params);

    /**
     * 设置暂时使用
     */
    @GET("https://api-super.vendor.example/api/parent_control/set_temp_use")
    Observable<DeviceBindSyncResponse> setTempUse(@QueryMap Map<String, Object> params);

    /**
     * 取消使用
     */
    @GET("https://api-super.vendor.example/api/parent_control/cancel_temp_use")
    Observable<DeviceBindSyncResponse> cancelTempUse(@QueryMap Map<String, Object> params);

    /**
     * 获取下载管理开关状态
     */
    @GET("https://api-super.vendor.example/api/parent_control/download_status")
    Observable<DownStatusResponse> getDownloadStatus(@QueryMap Map<String, Object> params);

    /**
     * 设置下载管理开关状态
     */
    @GET("https://api-super.vendor.example/api/parent_control/set_download_status")
    Observable<DeviceBindSyncResponse> setDownloadStatus(@QueryMap Map<String, Object> params);

    /**
     * 获取显示状态
     */
    @GET("https://api-super.vendor.example/api/parent_control/display_status")
    Observable<DisplayStatusResponse> getDisplayStatus(@QueryMap Map<String, Object> params);

    /**
     * 获取显示状态（原始响应）
     */
    @GET("https://api-super.vendor.example/api/parent_control/display_status")
    Observable<ResponseBody> getDisplayStatusString(@QueryMap Map<String, Object> params);

    /**
     * 设置显示状态
     */
    @GET("https://api-super.vendor.example/api/parent_control/set_display_status")
    Observable<DeviceBindSyncResponse> setDisplayStatus(@QueryMap Map<String, Object> params);

    /**
     * 应用列表
     */
    @GET("https://api-super.vendor.example/api/parent_control/app_list")
    Observable<AppListResponse> getAppList(@QueryMap Map<String, Object> params);

    /**
     * 应用使用记录
     */
    @GET("https://api-super.vendor.example/api/parent_control/app_use_record")
    Observable<AppRecordResponse> getAppRecord(@QueryMap Map<String, Object> params);

    /**
     * 应用周使用记录
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_week_record")
    Observable<AppWeekRecordResponse> getAppWeekRecord(@QueryMap Map<String, Object> params);

    /**
     * 第三方应用
     */
    @GET("https://api-super.vendor.example/api/parent_control/third_part_app")
    Observable<ThirdPartAppResponse> getThirdPartApp(@QueryMap Map<String, Object> params);

    /**
     * 删除第三方应用
     */
    @POST("https://api-super.vendor.example/api/parent_control/delete_third_app")
    Observable<DeleteThirdAppResponse> deleteThirdApp(@QueryMap Map<String, Object> params);

    /**
     * Multipart overload of deleteThirdApp on the same URL. The package name moves out of the
     * query string into a form-data part named pack_name, while the remaining params stay in the
     * URL. Both overloads can coexist because Retrofit resolves each Method separately. A null
     * packName produces a multipart request with no parts, which fails before it is sent.
     */
    @Multipart
    @POST("https://api-super.vendor.example/api/parent_control/delete_third_app")
    Observable<DeleteThirdAppResponse> deleteThirdApp(@QueryMap Map<String, Object> params,
                                                      @Part("pack_name") RequestBody packName);

    /**
     * 更新应用模式
     */
    @GET("https://api-super.vendor.example/api/parent_control/update_app_mode")
    Observable<DeviceBindSyncResponse> updateAppSystemMode(@QueryMap Map<String, Object> params);

    /**
     * 获取商店应用详情
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_store_detail")
    Observable<StoreAppDetailModel> getStoreAppDetail(@QueryMap Map<String, Object> params);

    /**
     * 设备绑定同步
     */
    @GET("https://api-super.vendor.example/api/parent_control/device_bind_sync")
    Observable<DeviceBindSyncResponse> deviceBindSync(@Query("sn") String sn, @Query("token") String token, @Query("unionid") String unionid);

    /*----------------------------------------------------设备管控---------------------------------------------------------*/

    /**
     * 获取模式自动关闭选项
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_disable_mode")
    Observable<GetPadModeResponse> getDisableMode(@QueryMap Map<String, Object> params);

    /**
     * 获取挂失状态
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_disable_mode")
    Observable<GetPadModeResponse> getReportLoss(@QueryMap Map<String, Object> params);

    /**
     * Posts to the same set_disable_mode endpoint as setDisableMode below, but reads the reply
     * only as BaseApiResponse, so any fields that SetTimeResponse would hold are dropped by the
     * converter. The POST has no declared body, so Retrofit sends an empty one, and every value
     * travels in the query string.
     */
    @POST("https://api-super.vendor.example/api/parent_control/set_disable_mode")
    Observable<BaseApiResponse> setReportLoss(@QueryMap Map<String, Object> params);

    /**
     * 设置模式自动关闭选项
     */
    @POST("https://api-super.vendor.example/api/parent_control/set_disable_mode")
    Observable<SetTimeResponse> setDisableMode(@QueryMap Map<String, Object> params);

    /**
     * 管控密码使用记录
     */
    @GET("https://api-super.vendor.example/api/parent_control/password_record")
    Observable<GetPasswordRecordResponse> getPasswordRecord(@QueryMap Map<String, Object> params);

    /**
     * 更新管控密码
     */
    @POST("https://api-super.vendor.example/api/parent_control/update_password")
    Observable<DeviceBindSyncResponse> updatePassword(@QueryMap Map<String, Object> params);

    /**
     * 更新允许使用的密码
     */
    @POST("https://api-super.vendor.example/api/parent_control/update_allow_pwd")
    Observable<DeviceBindSyncResponse> updateAllowPwd(@QueryMap Map<String, Object> params);

    /**
     * 切换是否允许输入密码
     */
    @GET("https://api-super.vendor.example/api/parent_control/change_allow_input_pwd")
    Observable<DeviceBindSyncResponse> updateAllowPassword(@QueryMap Map<String, Object> params);

    /**
     * 设置备注名称
     */
    @POST("https://api-super.vendor.example/api/parent_control/set_remark_name")
    Observable<SetRemarkResponse> setRemarkName(@QueryMap Map<String, Object> params);

    /**
     * 设置是否允许绑定
     */
    @POST("https://api-super.vendor.example/api/parent_control/set_allow_bind")
    Observable<AllowBindResponse> setAllowBind(@QueryMap Map<String, Object> params);

    /**
     * 设置是否允许隐藏
     */
    @POST("https://api-super.vendor.example/api/parent_control/set_allow_hide")
    Observable<AllowHideResponse> setAllowHide(@QueryMap Map<String, Object> params);

    /**
     * 远程关机
     */
    @GET("https://api-super.vendor.example/api/parent_control/remote_shutdown")
    Observable<BaseApiResponse> remoteShutDown(@QueryMap Map<String, Object> params);

    /**
     * 获取孩子信息
     */
    @GET("https://api-super.vendor.example/api/parent_control/child_info")
    Observable<ChildInfoResponse> getChildInfo(@QueryMap Map<String, Object> params);

    /**
     * 获取指令数据
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_mami_cmd")
    Observable<MomOrderResponse> getMomOrderData(@QueryMap Map<String, Object> params);

    /**
     * 指令列表
     */
    @GET("https://api-super.vendor.example/api/parent_control/command_list")
    Observable<CommandListResponse> getCommandList(@QueryMap Map<String, Object> params);

    /**
     * 指令记录
     */
    @GET("https://api-super.vendor.example/api/parent_control/command_record")
    Observable<CommandRecordResponse> getCommandRecord(@QueryMap Map<String, Object> params);

    /**
     * 获取亲情角色列表
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_role_list")
    Observable<GetRoleListResponse> getRoleList(@QueryMap Map<String, Object> params);

    /**
     * 设置亲情角色
     */
    @POST("https://api-super.vendor.example/api/parent_control/update_parent_role")
    Observable<SetRoleResponse> setRole(@QueryMap Map<String, Object> params);

    /**
     * 自定义时间段管控
     */
    @POST("https://api-super.vendor.example/api/parent_control/set_time")
    Observable<SetTimeResponse> setTime(@QueryMap Map<String, Object> params);

    /**
     * 查询时间段管控
     */
    @GET("https://api-super.vendor.example/api/parent_control/time_setting")
    Observable<TimeSettingResponse> getTimeSetting(@QueryMap Map<String, Object> params);

    /**
     * 查询当天时间段管控
     */
    @GET("https://api-super.vendor.example/api/parent_control/today_time_setting")
    Observable<TodayTimeSettingResponse> getTodayTimeSetting(@QueryMap Map<String, Object> params);

    /**
     * 删除时间段管控
     */
    @GET("https://api-super.vendor.example/api/parent_control/delete_time_setting")
    Observable<SetTimeResponse> deleteTimeSetting(@QueryMap Map<String, Object> params);

    /**
     * 切换管控模式
     */
    @GET("https://api-super.vendor.example/api/parent_control/change_system_mode")
    Observable<SystemModeResponse> changeSystemMode(@QueryMap Map<String, Object> params);

    /**
     * 防沉迷
     */
    @GET("https://api-super.vendor.example/api/parent_control/set_anti_addiction")
    Observable<SetTimeResponse> setTimeAnti(@QueryMap Map<String, Object> params);

    /**
     * usb开关
     */
    @GET("https://api-super.vendor.example/api/parent_control/change_usb_status")
    Observable<BaseApiResponse> change_usb_status(@QueryMap Map<String, Object> params);

    /**
     * 蓝牙开关
     */
    @GET("https://api-super.vendor.example/api/parent_control/change_bluetooth_status")
    Observable<BaseApiResponse> change_bluetooth_status(@QueryMap Map<String, Object> params);

    /**
     * 时间段限时开关
     */
    @GET("https://api-super.vendor.example/api/parent_control/time_switch")
    Observable<SetTimeResponse> setTimeSwitch(@QueryMap Map<String, Object> params);

    /**
     * 申请应用安装（或删除）列表
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_apply_list")
    Observable<AppMarketModel> getReqInstallAppList(@QueryMap Map<String, Object> params);

    /**
     * 设置处理安装 删除
     */
    @GET("https://api-super.vendor.example/api/parent_control/set_apply_status")
    Observable<ReqInsStatusModel> procReqInstallApp(@QueryMap Map<String, Object> params);

    /**
     * 获取还未处理的请求数量
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_apply_count")
    Observable<NoProcReqCountModel> getNoProcReqCount(@QueryMap Map<String, Object> params);


    /**
     * 获取设备是否在线
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_is_online")
    Observable<PadStatusModel> getPadStatusModel(@QueryMap Map<String, Object> params);

    /*----------------------------------------------------用户信息---------------------------------------------------------*/

    /**
     * 获取用户信息
     */
    @GET("https://api-super.vendor.example/api/parent/get_account_info")
    Observable<MineProfileResponse> getMineProfile(@Query("sn") String sn, @Query("token") String token);

    /**
     * 获取用户信息（加密）
     */
    @GET("https://api-super.vendor.example/api/parent/get_account_info2")
    Observable<ResponseBody> getMineProfileCrypto(@Query("sn") String sn, @Query("token") String token);

    /*----------------------------------------------------Others---------------------------------------------------------*/

    @Streaming
    @GET
    Observable<ResponseBody> downloadPicFromNet(@Url String fileUrl);


     /*----------------------------------------------------智能听读---------------------------------------------------------*/

    /**
     * 智能听读
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_book_list")
    Observable<DNBookModel> getDNBookList(@QueryMap Map<String, Object> requestBody);

    /**
     * 智能听读章节列表
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_book_section")
    Observable<ContentModel> getDayNightListenerBookSection(@QueryMap Map<String, Object> requestBody);
    /**
     * 智能听读 获取听读计划
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_listener_plan")
    Observable<DNListenerPlanModel> getDayNightListenerPlan(@QueryMap Map<String, Object> requestBody);
    /**
     * 智能听读 添加听读计划
     */
    @GET("https://api-super.vendor.example/api/parent_control/add_listener_plan")
    Observable<DNListenerStatusModel> addListenerPlan(@QueryMap Map<String, Object> requestBody);
    /**
     * Although it removes a listening plan, this is a GET, so the plan to delete is identified
     * only by the query parameters in the map. Because a GET carries no body, all data must fit in
     * the URL. DNListenerStatusModel is shared with the add, update and smart-listener calls, so
     * callers can handle the status of all four the same way.
     */
    @GET("https://api-super.vendor.example/api/parent_control/delete_listener_plan")
    Observable<DNListenerStatusModel> deleteListenerPlan(@QueryMap Map<String, Object> requestBody);
    /**
     * Update counterpart of addListenerPlan, also sent as a GET. The whole plan travels in the
     * query string, so a large or structured plan has to be flattened into map entries by the
     * caller. Collection or object values become query strings through the converter's string
     * conversion, which uses toString by default.
     */
    @GET("https://api-super.vendor.example/api/parent_control/update_listener_plan")
    Observable<DNListenerStatusModel> updateListenerPlan(@QueryMap Map<String, Object> requestBody);
    /**
     * Changes a setting through a GET, like the plan calls around it. With a query map only,
     * repeating the call with the same map sends an identical URL, so the effect on the server
     * depends entirely on the parameter values the caller supplies each time.
     */
    @GET("https://api-super.vendor.example/api/parent_control/update_smart_listener")
    Observable<DNListenerStatusModel> updateSmartListener(@QueryMap Map<String, Object> requestBody);

    /**
     * 获取孩子的书籍
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_child_book")
    Observable<ChildBookModel> getChildBook(@QueryMap Map<String, Object> requestBody);

    /**
     * 教材版本
     */
    @GET("https://api-super.vendor.example/api/parent_control/zwt/edition_names")
    Observable<EditionNamesModel> getEditionNames(@QueryMap Map<String, Object> requestBody);
    /**
     * First of the zwt book-catalogue queries that sit beside getEditionNames. It returns
     * BookModel for whatever filters the caller puts in the map; the surrounding calls fetch
     * editions, grouped books and sections from the same path family.
     */
    @GET("https://api-super.vendor.example/api/parent_control/zwt/book_list")
    Observable<BookModel> getBookList(@QueryMap Map<String, Object> requestBody);
    /**
     * Fetches the same catalogue arranged in groups. The converter builds a BookGroupedModel
     * rather than BookModel, so a caller that wants both a flat and a grouped view needs two
     * separate requests.
     */
    @GET("https://api-super.vendor.example/api/parent_control/zwt/book_grouped")
    Observable<BookGroupedModel> getBookGrouped(@QueryMap Map<String, Object> requestBody);
    /**
     * Section listing under the zwt path. This is a different endpoint from
     * getDayNightListenerBookSection, which hits get_book_section and returns ContentModel, so the
     * two section models are not interchangeable.
     */
    @GET("https://api-super.vendor.example/api/parent_control/zwt/book_section")
    Observable<BookSectionsModel> getBookSectionNew(@QueryMap Map<String, Object> requestBody);


    /*----------------------------------------------------国学---------------------------------------------------------*/
    /**
     * 获取国学数据
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_zwt_books")
    Observable<GuoXueModel> getZWTBooks(@QueryMap Map<String, Object> requestBody);
    /**
     * Reads book detail from a host separate from the other listener endpoints, with the query map
     * as the only input. The host and path are fixed in the annotation, so changing where this
     * data comes from means editing the annotation itself.
     */
    @GET("http://tiku.vendor.example/api/zwt/wsReadingBooks")
    Observable<DNJuniorHighBookDetailModel> getDNJuniorHighBookDetail(@QueryMap Map<String, Object> requestBody);

    /**
     * List counterpart of getDNJuniorHighBookDetail on the same host. Its results parse into
     * DNJuniorHighBookModel, while the detail call parses into DNJuniorHighBookDetailModel, so the
     * list and detail shapes are separate classes.
     */
    @GET("http://tiku.vendor.example/api/zwt/wsReadingBooklist")
    Observable<DNJuniorHighBookModel> getDNJuniorHighBookList(@QueryMap Map<String, Object> requestBody);

    /*----------------------------------------------------智能回答---------------------------------------------------------*/

    /**
     * 桌面端回答记录
     */
    @GET("https://api-super.vendor.example/api/parent_control/desk/answer_list")
    Observable<DeskAnswerResponse> getDeskAnswerData(@QueryMap Map<String, Object> params);

    /**
     * 获取回答记录
     */
    @GET("https://api-super.vendor.example/api/parent_control/answer_list")
    Observable<AnswerListResponse> answerList(@QueryMap Map<String, Object> params);

    /**
     * 设置记录处理
     */
    @GET("https://api-super.vendor.example/api/parent_control/set_answer_status")
    Observable<SetAnswerStatusResponse> setAnswerStatus(@QueryMap Map<String, Object> params);

    /**
     * 设置桌面端回答状态
     */
    @POST("https://api-super.vendor.example/api/parent_control/desk/set_answer_status")
    Observable<SetAnswerStatusResponse> setDeskAnswerStatus(@QueryMap Map<String, Object> params);

    /**
     * 设置语音限制
     */
    @GET("https://api-super.vendor.example/api/parent_control/set_voice_limit")
    Observable<SetAnswerStatusResponse> setVoiceLimits(@QueryMap Map<String, Object> params);

    /**
     * 桌面端 获取坐姿状态
     */
    @GET("https://api-super.vendor.example/api/parent_control/desk/get_posture_status")
    Observable<PostureStatusResponse> getPostureStatus(@QueryMap Map<String, Object> params);

    /**
     * 桌面端 设置坐姿状态
     */
    @POST("https://api-super.vendor.example/api/parent_control/desk/set_posture_status")
    Observable<BaseApiResponse> setPostureStatus(@QueryMap Map<String, Object> params);

    /**
     * 桌面端 获取感应状态
     */
    @GET("https://api-super.vendor.example/api/parent_control/desk/get_induction_status")
    Observable<InductionStatusResponse> getSenseStatus(@QueryMap Map<String, Object> params);

    /**
     * 桌面端 设置感应状态
     */
    @POST("https://api-super.vendor.example/api/parent_control/desk/set_induction_status")
    Observable<BaseApiResponse> setSenseStatus(@QueryMap Map<String, Object> params);

    /**
     * 桌面端 获取久坐提醒状态
     */
    @GET("https://api-super.vendor.example/api/parent_control/desk/get_notify_status")
    Observable<SitReminderResponse> getSitReminderStatus(@QueryMap Map<String, Object> params);

    /**
     * 桌面端 设置久坐提醒状态
     */
    @POST("https://api-super.vendor.example/api/parent_control/desk/set_notify_status")
    Observable<BaseApiResponse> setSitReminderStatus(@QueryMap Map<String, Object> params);

    /**
     * 桌面端 获取语音助手限制
     */
    @GET("https://api-super.vendor.example/api/parent_control/desk/get_voice_limit")
    Observable<VoiceAssistantResponse> getVoiceAssistantStatus(@QueryMap Map<String, Object> params);

    /**
     * 桌面端 设置语音助手限制
     */
    @POST("https://api-super.vendor.example/api/parent_control/desk/set_voice_limit")
    Observable<BaseApiResponse> setVoiceAssistantStatus(@QueryMap Map<String, Object> params);


    /*----------------------------------------------------提醒---------------------------------------------------------*/

    /**
     * 设置提醒
     */
    @POST("https://api-super.vendor.example/api/parent_control/set_alert")
    Observable<BaseApiResponse> set_alert(@QueryMap Map<String, Object> params);

    /**
     * 获取提醒
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_alert")
    Observable<LocationAlertResponse> get_alert(@QueryMap Map<String, Object> params);

    /*----------------------------------------------------活动广场 报名相关---------------------------------------------------------*/

    /**
     * 获取活动
     */
    @GET("https://api-super.vendor.example/api/activity_square/get_activity")
    Observable<EventSquareResponse> get_activity(@QueryMap Map<String, Object> params);

    /**
     * 获取活动详情
     */
    @GET("https://api-super.vendor.example/api/activity_detail")
    Observable<ActivityDetailResponse> getActivityDetail(@QueryMap Map<String, Object> params);

    /**
     * 获取报名历史
     */
    @GET("https://api-super.vendor.example/api/join_history")
    Observable<JoinHistoryResponse> getJoinHistory(@QueryMap Map<String, Object> params);

    /**
     * 报名活动
     * postfile
     */
    @Multipart
    @POST("https://api-super.vendor.example/api/join_activity")
    Observable<JoinActivityResponse> joinActivity(@QueryMap Map<String, Object> params,
                                                  @PartMap Map<String, RequestBody> params2);

    /**
     * 报名活动 不需要 postfile的接口
     */
    @POST("https://api-super.vendor.example/api/join_activity")
    Observable<JoinActivityResponse> joinActivityNoMap(@QueryMap Map<String, Object> params);


    /*----------------------------------------------------授权-start---------------------------------------------------------*/

    /**
     * 获取token
     */
    @FormUrlEncoded
    @POST("https://api-auth-hub.vendor.example/oauth2/token")
    Observable<OauthTokenResponse> getTokenInfo(@QueryMap Map<String, Object> params, @FieldMap Map<String, Object> map);

    /**
     * 刷新token
     */
    @GET("https://api-auth-hub.vendor.example/oauth2/refresh")
    Observable<RefreshTokenResponse> refreshToken(@QueryMap Map<String, Object> params);

    /*----------------------------------------------------授权-end---------------------------------------------------------*/


    /*----------------------------------------------------试卷-start---------------------------------------------------------*/

    /**
     * 获取试卷信息接口
     */
    @GET("https://ai-course.vendor.example/exam/api/v1/paper/one")
    Observable<PaperDetailResponse> getPaperDetail(@QueryMap Map<String, Object> params);

    /**
     * 获取试题信息接口
     */
    @POST("https://ai-course.vendor.example/exam/api/v1/question/details")
    Observable<ResponseQuestionDetail> getQuestionDetail(@QueryMap Map<String, Object> params);

    /*----------------------------------------------------试卷-end---------------------------------------------------------*/

    /**
     * 上传用户头像到账号服务 (与 uploadHeadImage 接口不一致)
     */
    @Multipart
    @POST("https://account.vendor.example/upload/avatar2")
    Observable<UploadHeadImgResponse> uploadHeadImage2(@QueryMap Map<String, Object> params, @Part MultipartBody.Part part);

    /*----------------------------------------------------维修模块-start---------------------------------------------------------*/

    /**
     * 地区
     */
    @GET("https://api-repair-hub.vendor.example/repair/region")
    Observable<RegionResponse> getRegionInfo(@QueryMap Map<String, Object> params);

    /**
     * 文件上传
     */
    @Multipart
    @POST("https://api-repair-hub.vendor.example/repair/upload_file")
    Observable<UploadPeriodFileResponse> uploadFile(@QueryMap Map<String, Object> params, @Part MultipartBody.Part part);

    /**
     * 文件上传  非维修模块
     */
    @Multipart
    @POST("https://api-repair-hub.vendor.example/repair/period_file")
    Observable<UploadPeriodFileResponse> uploadPeriodFile(@QueryMap Map<String, Object> params, @Part MultipartBody.Part part);

    /**
     * 获取设备服务期限信息
     */
    @GET("https://api-repair-hub.vendor.example/repair/v1/period")
    Observable<DevicePeriodInfoResponse> getDevicePeriodInfo(@QueryMap Map<String, Object> params);

    /*----------------------------------------------------维修模块-end---------------------------------------------------------*/


    /*----------------------------------------------------弹窗与权限- start---------------------------------------------------------*/

    /**
     * 获取弹窗
     */
    @GET("https://api-super.vendor.example/api/get_popup")
    Observable<VoiceCollectionModel> getPopUp(@QueryMap Map<String, Object> params);

    /**
     * 查询家长权限
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_parent_permission")
    Observable<ParentPermissionResponse> get_parent_permission(@QueryMap Map<String, Object> params);

    /**
     * 修改家长权限
     */
    @POST("https://api-super.vendor.example/api/parent_control/update_parent_permission")
    Observable<BaseApiResponse> update_parent_permission(@QueryMap Map<String, Object> params);


    /*----------------------------------------------------弹窗与权限- end-----------------------------------------------------------*/

    /*----------------------------------------------------通讯录白名单- start---------------------------------------------------------*/

    /**
     * 获取候选列表
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_candidate_list")
    Observable<CandidateResponse> get_candidate_list(@QueryMap Map<String, Object> params);

    /**
     * 获取通讯录白名单
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_device_whitelist")
    Observable<DeviceWhiteResponse> get_device_whitelist(@QueryMap Map<String, Object> params);

    /**
     * 更新通讯录白名单
     */
    @POST("https://api-super.vendor.example/api/parent_control/update_device_whitelist")
    Observable<BaseApiResponse> update_device_whitelist(@QueryMap Map<String, Object> params);

    /*----------------------------------------------------通讯录白名单- end-----------------------------------------------------------*/
    /*----------------------------------------------------灯管理- start---------------------------------------------------------*/

    /**
     * 灯管理- 获取灯信息
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_lamp_info")
    Observable<LampInfoRespone> get_lamp_info(@QueryMap Map<String, Object> params);

    /**
     * 灯管理- 开关灯
     */
    @POST("https://api-super.vendor.example/api/parent_control/set_lamp_switch")
    Observable<BaseApiResponse> set_lamp_switch(@QueryMap Map<String, Object> params);

    /**
     * 灯管理- 调节护眼灯
     */
    @POST("https://api-super.vendor.example/api/parent_control/set_lamp_system")
    Observable<BaseApiResponse> set_lamp_system(@QueryMap Map<String, Object> params);


    /*----------------------------------------------------灯管理- end-----------------------------------------------------------*/

    /*----------------------------------------------------定位- start-----------------------------------------------------------*/

    /**
     * 位置历史
     */
    @GET("https://api-super.vendor.example/api/parent_control/location_history")
    Observable<LocationHistoryResponse> locationHistory(@QueryMap Map<String, Object> params);

    /**
     * 当前位置
     */
    @GET("https://api-super.vendor.example/api/parent_control/location_now")
    Observable<LocationNowResponse> locationNow(@QueryMap Map<String, Object> params);


    /*----------------------------------------------------定位- end-----------------------------------------------------------*/

    /*----------------------------------------------------多功能模式- start-----------------------------------------------------------*/

    /**
     * 设置多功能模式
     */
    @Multipart
    @POST("https://api-super.vendor.example/api/parent_control/add_multi_plan")
    Observable<BaseApiResponse> add_multi_plan(@QueryMap Map<String, Object> params,@Part("plan")RequestBody sessions);

    /**
     * 删除多功能模式
     */
    @POST("https://api-super.vendor.example/api/parent_control/del_multi_plan")
    Observable<BaseApiResponse> del_multi_plan(@QueryMap Map<String, Object> params);

    /**
     * 获取多功能模式
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_multi_plan")
    Observable<MultiPlanResponse> get_multi_plan(@QueryMap Map<String, Object> params);

    /**
     * 手动发送多功能模式
     */
    @Multipart
    @POST("https://api-super.vendor.example/api/parent_control/send_multi_plan")
    Observable<BaseApiResponse> send_multi_plan(@QueryMap Map<String, Object> params,@Part("imei_list")RequestBody sessions);

    /**
     * 其它功能
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_multi_func")
    Observable<MultiFuncResponse> get_multi_func(@QueryMap Map<String, Object> params);

    /*----------------------------------------------------多功能模式- end-----------------------------------------------------------*/


    /*----------------------------------------------------远程安装- start-----------------------------------------------------------*/

    /**
     * 应用 软件添加到 下载列表中
     */
    @POST("https://api-super.vendor.example/api/parent_control/remote_install")
    Observable<AppGroupInstallRemoteModel> postAppInstallRemoteInstallModel(@QueryMap Map<String, Object> params,@Body RequestBody requestBody);

    /**
     * 应用 软件添加到 下载列表中
     */
    @FormUrlEncoded
    @POST("https://api-super.vendor.example/api/parent_control/remote_install")
    Observable<AppGroupInstallRemoteModel> postAppInstallRemoteInstallModel2(@QueryMap Map<String, Object> params, @FieldMap Map<String, Object> fieldMap);

    /**
     * 远程安装
     */
    @GET("https://api-super.vendor.example/api/parent_control/remote_install")
    Observable<AppInstallRemoteInstallModel> getAppInstallRemoteInstallModel(@QueryMap Map<String, Object> params);


    /**
     * 获取 更新列表
     */
    @GET("https://api-super.vendor.example/api/parent_control/remote_update_list")
    Observable<AppInstallUpdateListModel> getAppInstallUpdateListModel(@QueryMap Map<String, Object> params);

    /**
     *  获取 推荐应用列表
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_store_recommend")
    Observable<AppInstallRecommendModel> getAppInstallRecommendModel(@QueryMap Map<String, Object> params);

    /**
     *  获取 获取分类列表
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_store_category")
    Observable<AppInstallCategoryModel> getAppInstallCategoryModel(@QueryMap Map<String, Object> params);

    /**
     *  获取 获取分类列表下的所有应用数据信息
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_category_apps")
    Observable<AppInstallCategoryAppsModel> getAppInstallCategoryAppsModel(@QueryMap Map<String, Object> params);

    /**
     *  点击搜索按钮后 获取到的应用列表
     */
    @GET("https://api-super.vendor.example/api/parent_control/store_search")
    Observable<AppInstallPreSchModel> getAppInstallSchModel(@QueryMap Map<String, Object> params);

    /**
     *  获取 搜索框占位符
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_search_recommend")
    Observable<AppInstallSchRecommendModel> getAppInstallSchRecommendModel(@QueryMap Map<String, Object> params);

    /**
     * 获取 已安装应用列表
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_installed_app")
    Observable<AppInstallInstalledAppsModel> getAppInstallInstalledAppsModel(@QueryMap Map<String, Object> params);

    /**
     *  搜索预查询 获取应用的简要信息
     */
    @GET("https://api-super.vendor.example/api/parent_control/store_pre_search")
    Observable<AppInstallPreSchModel> getAppInstallPreSchModel(@QueryMap Map<String, Object> params);

    /*----------------------------------------------------远程安装-end------------------------------------------------------------*/


    /*----------------------------------------------------双师报告-start------------------------------------------------------------*/

    /**
     *  获取双师报告路径
     */
    @GET("https://double-teacher.vendor.example/parent/report/v2/path")
    Observable<ShuangshiPathResponse> getShuangshiPath(@QueryMap Map<String, Object> params);

    /*----------------------------------------------------双师报告- end------------------------------------------------------------*/

    /*----------------------------------------------------签名系统- start-----------------------------------------------------*/

    /**
     * 获取已签名列表
     */
    @GET("https://api-super.vendor.example/api/parent_control/esign/signed_list")
    Observable<SignListResponse> getSignList(@QueryMap Map<String, Object> params);

    /**
     * 获取签名地址
     */
    @POST("https://api-super.vendor.example/api/parent_control/esign/sign_url")
    Observable<SignUrlResponse> getSignUrl(@QueryMap Map<String, Object> params);

    /*----------------------------------------------------签名系统- end-----------------------------------------------------*/

// ------------------------应用市场相关--------------------------------

    /**
     * 商城 首页查询
     */
    @GET("https://api-super.vendor.example/api/parent_control/store_app_page")
    Observable<StoreResponse> store_app_page(@QueryMap Map<String, Object> params);

    /**
     * 商城 学习精选
     */
    @GET("https://api-super.vendor.example/api/parent_control/store_study_page")
    Observable<StoreResponse> store_study_page(@QueryMap Map<String, Object> params);

    /**
     * 商城 推荐看板
     */
    @GET("https://api-super.vendor.example/api/parent_control/store_recommend_page")
    Observable<StoreResponse> store_recommend_page(@QueryMap Map<String, Object> params);

    /**
     * 商城 排行
     */
    @GET("https://api-super.vendor.example/api/parent_control/store_rank_page")
    Observable<StoreRankResponse> store_rank_page(@QueryMap Map<String, Object> params);

    /**
     * 商城 专题
     */
    @GET("https://api-super.vendor.example/api/parent_control/store_theme_app")
    Observable<StoreThemeResponse> store_theme_app(@QueryMap Map<String, Object> params);

    /**
     * 查看商城应用详情
     */
    @GET("https://api-super.vendor.example/api/parent_control/store_app_detail")
    Observable<StoreDetailResponse> store_app_detail(@QueryMap Map<String, Object> params);


    //----------------------------------保存小红花标签
    @POST("https://api-super.vendor.example/api/parent_control/save_label_flower")
    Observable<BaseApiResponse> save_label_flower(@QueryMap Map<String, Object> params);

    //--------------------------------------截屏历史
    @GET("https://api-super.vendor.example/api/parent_control/screenshot_history")
    Observable<ScreenHisResponse> screenshot_history(@QueryMap Map<String, Object> params);

    /**
     * 远程截屏
     */
    @GET("https://api-super.vendor.example/api/parent_control/screenshot")
    Observable<ScreenShotResponse> screenShot(@QueryMap Map<String, Object> params);

    /**
     * 截屏 周历史
     */
    @GET("https://api-super.vendor.example/api/parent_control/screenshot/week_history")
    Observable<ScreenHisResponse> week_history(@QueryMap Map<String, Object> params);

    /**
     * 截屏 删除历史
     */
    @POST("https://api-super.vendor.example/api/parent_control/screenshot/del_history")
    Observable<BaseApiResponse> del_history(@QueryMap Map<String, Object> params);

    /**
     * 截屏 获取自动上传设置
     */
    @GET("https://api-super.vendor.example/api/parent_control/screenshot/get_auto_upload")
    Observable<ScreenAutoResponse> get_auto_upload(@QueryMap Map<String, Object> params);

    /**
     * 截屏 设置自动上传
     */
    @POST("https://api-super.vendor.example/api/parent_control/screenshot/set_auto_upload")
    Observable<BaseApiResponse> set_auto_upload(@QueryMap Map<String, Object> params);

    /**
     * AI对话
     */
    @POST("https://api-gpt.vendor.example/v1/directive/chat")
    Observable<AiChatResponse> aiChat(@QueryMap Map<String, Object> map, @Body RequestBody requestBody);

    /**
     * 获取家长布置的作业
     */
    @GET("https://api-super.vendor.example/api/parent_control/homework/get_parent_homework")
    Observable<ParentListResponse> getParentHomework(@QueryMap Map<String, Object> map);

    /**
     * 添加自定义作业
     */
    @POST("https://api-super.vendor.example/api/parent_control/homework/add_homework")
    Observable<BaseApiResponse> addCustomHomework(@QueryMap Map<String, Object> map);
    /**
     * Multipart overload of addCustomHomework. Each element of photos becomes one part that
     * carries its own name and headers, and the scalar fields stay in the query string. Null
     * elements are skipped. If the list is empty, or holds only nulls, OkHttp cannot build a
     * multipart body with zero parts and the request fails before sending, so a photo-less
     * submission should use the query-only overload above.
     */
    @Multipart
    @POST("https://api-super.vendor.example/api/parent_control/homework/add_homework")
    Observable<BaseApiResponse> addCustomHomework(@QueryMap Map<String, Object> map,@Part List<MultipartBody.Part> photos);

    /**
     * Form-encoded variant on the same add_homework URL. The fieldMap entries become an
     * application/x-www-form-urlencoded body, and the query map still goes in the URL, so the same
     * key could be sent in both places. A null value in fieldMap makes Retrofit throw; an empty
     * fieldMap is allowed and sends an empty form body.
     */
    @FormUrlEncoded
    @POST("https://api-super.vendor.example/api/parent_control/homework/add_homework")
    Observable<BaseApiResponse> addHomework2(@QueryMap Map<String, Object> map ,@FieldMap Map<String, Object> fieldMap);

    /**
     * 添加作业
     */
    @Multipart
    @POST("https://api-super.vendor.example/api/parent_control/homework/add_homework")
    Observable<BaseApiResponse> addHomework(@PartMap Map<String, RequestBody> params);

    /**
     * 更新作业
     */
    @POST("https://api-super.vendor.example/api/parent_control/homework/update_homework")
    Observable<BaseApiResponse> updateHomework(@QueryMap Map<String, Object> map);

    /**
     * Adds photo parts to updateHomework while the scalar fields stay in the query string. The
     * empty-list rule from addCustomHomework applies here too: with no non-null parts, building
     * the multipart body throws, so the no-photo case needs the query-only overload.
     */
    @Multipart
    @POST("https://api-super.vendor.example/api/parent_control/homework/update_homework")
    Observable<BaseApiResponse> updateHomework(@QueryMap Map<String, Object> map, @Part List<MultipartBody.Part> photos);

    /**
     * Most general update overload: fieldMap entries become named form-data parts, each needing a
     * RequestBody value, and photos become raw parts after them, in that order. A null value in
     * fieldMap throws while the request is built. The request can still be sent with an empty
     * photo list as long as fieldMap holds at least one entry.
     */
    @Multipart
    @POST("https://api-super.vendor.example/api/parent_control/homework/update_homework")
    Observable<BaseApiResponse> updateHomework(@QueryMap Map<String, Object> map, @PartMap Map<String, RequestBody> fieldMap,
                                               @Part List<MultipartBody.Part> photos);

    /**
     * Form-encoded update, the counterpart of addHomework2. Object values are turned into strings
     * before encoding, so an Integer 3 is sent as "3". A null value in fieldMap aborts the request
     * with IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("https://api-super.vendor.example/api/parent_control/homework/update_homework")
    Observable<BaseApiResponse> updateHomeworkFieldMap(@QueryMap Map<String, Object> map,
                                                       @FieldMap Map<String, Object> fieldMap);

    /**
     * 上传作业文件
     */
    @Multipart
    @POST("https://api-super.vendor.example/api/parent_control/homework/upload_file")
    Observable<com.dralatro.rbmanager.mode.response.UploadFileResponse> uploadHomeWorkFile(@QueryMap Map<String, Object> map,
                                                                                         @Part MultipartBody.Part photo);

    /**
     * List form of uploadHomeWorkFile on the same URL, returning the same UploadFileResponse type
     * from the mode.response package, not the type of the same simple name imported from the
     * new_homework package. An empty or all-null photos list leaves the multipart body without
     * parts and fails before any network call.
     */
    @Multipart
    @POST("https://api-super.vendor.example/api/parent_control/homework/upload_file")
    Observable<com.dralatro.rbmanager.mode.response.UploadFileResponse> uploadHomeWorkFiles(@QueryMap Map<String, Object> map,
                                                                                          @Part List<MultipartBody.Part> photos);

    /**
     * 添加用户任务
     */
    @POST("https://api-super.vendor.example/api/parent_control/homework/add_user_task")
    Observable<TaskAddResponse> addUserTask(@QueryMap Map<String, Object> map);

    /**
     * 获取用户任务列表
     */
    @GET("https://api-super.vendor.example/api/parent_control/homework/get_user_task")
    Observable<TaskListResponse> getUserTask(@QueryMap Map<String, Object> map);

    /**
     * 更新用户任务
     */
    @POST("https://api-super.vendor.example/api/parent_control/homework/update_user_task")
    Observable<BaseApiResponse> updateUserTask(@QueryMap Map<String, Object> map);

    /**
     * 删除用户任务
     */
    @POST("https://api-super.vendor.example/api/parent_control/homework/del_user_task")
    Observable<BaseApiResponse> delUserTask(@QueryMap Map<String, Object> map);

    /**
     * 更新专注模式
     */
    @POST("https://api-super.vendor.example/api/parent_control/homework/update_focus_mode")
    Observable<BaseApiResponse> updateFocusMode(@QueryMap Map<String, Object> map);

    /**
     * 更新自动答疑
     */
    @POST("https://api-super.vendor.example/api/parent_control/homework/update_auto_answer")
    Observable<BaseApiResponse> update_auto_answer(@QueryMap Map<String, Object> map);

    /**
     * 更新视频管控
     */
    @POST("https://api-super.vendor.example/api/parent_control/homework/update_control_video")
    Observable<BaseApiResponse> update_control_video(@QueryMap Map<String, Object> map);

    /**
     * 更新家长呼叫设置
     */
    @POST("https://api-super.vendor.example/api/parent_control/homework/update_parent_call")
    Observable<BaseApiResponse> update_video_help(@QueryMap Map<String, Object> map);

    /**
     * 桌面端呼叫推送
     */
    @POST("https://api-super.vendor.example/api/parent_control/homework/desk_call_push")
    Observable<BaseApiResponse> deskCallPush(@QueryMap Map<String, Object> map);

    /**
     * 家长呼叫推送
     */
    @GET("https://api-super.vendor.example/api/parent_control/homework/parent_call_push")
    Observable<BaseApiResponse> parent_call_push(@QueryMap Map<String, Object> map);

    /**
     * 获取声网token
     */
    @GET("https://api-super.vendor.example/api/parent_control/homework/get_sw_token")
    Observable<SWTokenResponse> getSWToken(@QueryMap Map<String, Object> map);

    /**
     * 获取提问数量
     */
    @GET("https://api-super.vendor.example/api/parent_control/homework/get_question_count")
    Observable<QsCountResponse> get_question_count(@QueryMap Map<String, Object> map);

    /**
     * 获取提问详情
     */
    @GET("https://api-super.vendor.example/api/parent_control/homework/get_question_detail")
    Observable<AskDetailResponse> get_question_detail(@QueryMap Map<String, Object> map);

    /**
     * 获取提问列表
     */
    @GET("https://api-super.vendor.example/api/parent_control/homework/get_question_list")
    Observable<AskQusResponse> get_question_list(@QueryMap Map<String, Object> map);

    /**
     * 上传拍照搜题状态
     */
    @POST("https://api-super.vendor.example/api/parent_control/homework/upload_aft_status")
    Observable<BaseApiResponse> upload_aft_status(@QueryMap Map<String, Object> map);

    /**
     * 上传提问回答
     */
    @POST("https://api-super.vendor.example/api/parent_control/homework/upload_question_answer")
    Observable<BaseApiResponse> upload_question_answer(@QueryMap Map<String, Object> map);

    /**
     * Multipart overload of upload_question_answer: the answer's text fields ride in the query
     * string and each image is its own part. Because the name is shared, the argument types decide
     * the endpoint variant. An empty list cannot be sent, because OkHttp rejects a multipart body
     * with no parts, so text-only answers go through the query-only overload.
     */
    @Multipart
    @POST("https://api-super.vendor.example/api/parent_control/homework/upload_question_answer")
    Observable<BaseApiResponse> upload_question_answer(@QueryMap Map<String, Object> map,
                                                       @Part List<MultipartBody.Part> photos);

    /**
     * 减少小红花
     */
    @POST("https://api-super.vendor.example/api/parent_control/reduce_flowers")
    Observable<BaseApiResponse> reduce_flowers(@QueryMap Map<String, Object> map);

    /**
     * 查询作业列表
     */
    @GET("https://double-teacher.vendor.example/homework")
    Observable<NewPlanListResponse> getPlanList(@QueryMap Map<String, Object> map);

    /*----------------------------------------------------浏览器管控-start---------------------------------------------------------*/

    /**
     * 获取网址白名单
     */
    @GET("https://api-super.vendor.example/api/parent_control/browser/get_whitelist")
    Observable<BrowserResponse> getWhiteList(@QueryMap Map<String, Object> map);

    /**
     * 添加网址白名单
     */
    @POST("https://api-super.vendor.example/api/parent_control/browser/add_whitelist")
    Observable<BaseApiResponse> addWhitelist(@QueryMap Map<String, Object> map);

    /**
     * 删除网址白名单
     */
    @POST("https://api-super.vendor.example/api/parent_control/browser/del_whitelist")
    Observable<BaseApiResponse> delWhitelist(@QueryMap Map<String, Object> map);

    /**
     * 获取网址申请
     */
    @GET("https://api-super.vendor.example/api/parent_control/browser/get_site_apply")
    Observable<BrowserResponse> getSiteApply(@QueryMap Map<String, Object> map);

    /**
     * 处理网址申请
     */
    @POST("https://api-super.vendor.example/api/parent_control/browser/handle_site_apply")
    Observable<BaseApiResponse> handleSiteApply(@QueryMap Map<String, Object> map);

    /**
     * 获取浏览历史
     */
    @GET("https://api-super.vendor.example/api/parent_control/browser/get_visit_history")
    Observable<BrowserResponse> getVisitHistory(@QueryMap Map<String, Object> map);

    /*----------------------------------------------------浏览器管控-end-----------------------------------------------------------*/

    /*----------------------------------------------------申请管理员-start---------------------------------------------------------*/

    /**
     * 申请成为平板管理员
     */
    @GET("https://api-super.vendor.example/api/parent_control/admin_apply")
    Observable<AdminApplyResponse> adminApply(@QueryMap Map<String, Object> map);

    /**
     * 调整主管理
     */
    @GET("https://api-super.vendor.example/api/parent_control/admin_transfer")
    Observable<AdminApplyResponse> adminTransfer(@QueryMap Map<String, Object> map);

    /**
     * 主管理员拒绝
     */
    @GET("https://api-super.vendor.example/api/parent_control/admin_refuse")
    Observable<AdminApplyResponse> adminRefuse(@QueryMap Map<String, Object> map);

    /**
     * 离开家庭
     */
    @GET("https://api-super.vendor.example/api/parent_control/admin_quit")
    Observable<AdminApplyResponse> adminQuit(@QueryMap Map<String, Object> map);

    /**
     * 离开家庭 解绑打印机
     */
    @POST("https://api-super.vendor.example/api/parent_control/admin_quit_printer")
    Observable<AdminApplyResponse> adminUnBindPrinter(@QueryMap Map<String, Object> map);

    /**
     * 打印机
     * 主管理转移
     */
    @POST("https://api-super.vendor.example/api/parent_control/printer_transfer_power")
    Observable<AdminApplyResponse> printerAdminTransfer(@QueryMap Map<String, Object> map);

    /**
     * 打印机
     * 打印机解绑
     */
    @POST("https://api-super.vendor.example/api/parent_control/quit_printer")
    Observable<DeviceBindSyncResponse> unBindPrinter(@QueryMap Map<String, Object> map);

    /**
     * 打印机
     * 打印机绑定
     */
    @GET("https://api-super.vendor.example/api/parent_control/bind_printer")
    Observable<DeviceBindSyncResponse> bindPrinter(@QueryMap Map<String, Object> map);

    /**
     * 打印机
     * 允许绑定
     */
    @POST("https://api-super.vendor.example/api/parent_control/printer_allow_bind")
    Observable<BaseApiResponse> setAllowBindPrinter(@QueryMap Map<String, Object> map);

    /**
     * 打印机
     * 设置打印机备注
     */
    @POST("https://api-super.vendor.example/api/parent_control/printer_remark_name")
    Observable<BaseApiResponse> setPrinterRemarkName(@QueryMap Map<String, Object> map);

    /**
     * 打印机
     * 查询打印机配网信息
     */
    @GET("https://api-super.vendor.example/api/parent_control/printer_net")
    Observable<PrinterInfoResponse> getPrinterInfo(@QueryMap Map<String, Object> map);

    /**
     * 打印机
     * 是否允许打印
     */
    @POST("https://api-super.vendor.example/api/parent_control/update_printer_permission")
    Observable<BaseApiResponse> updatePrinterPermission(@QueryMap Map<String, Object> map);

    /**
     * 打印机
     * 打印机配置WIFI信息
     */
    @POST("https://api-super.vendor.example/api/parent_control/save_printer_net")
    Observable<BaseApiResponse> savePrinterInfo(@QueryMap Map<String, Object> map);

    /**
     * 打印机
     * 查询打印机配网权限
     */
    @GET("https://api-super.vendor.example/api/parent_control/printer_permission")
    Observable<PrinterPermissonResponse> getPrinterPermission(@QueryMap Map<String, Object> map);

    /*----------------------------------------------------申请管理员-end-----------------------------------------------------------*/


    /*----------------------------------------------------文件管理-start-----------------------------------------------------------*/

    /**
     * 清空提醒
     */
    @GET("https://api-super.vendor.example/api/parent_control/empty_reminder")
    Observable<NotesData> clearNotesList(@QueryMap Map<String, Object> params);

    /**
     * 获取提醒列表
     */
    @GET("https://api-super.vendor.example/api/parent_control/get_reminder")
    Observable<NotesData> getNotesList(@QueryMap Map<String, Object> params);
    /**
     * Puts the id into the {parent_id} segment. Retrofit URL-encodes it, so a "/" inside the id
     * becomes %2F instead of adding a path level. A null id throws IllegalArgumentException before
     * sending, and Retrofit also rejects a value that resolves to "." or "..". For example, id
     * "42" gives .../files/by_parent/42 with the query map appended.
     */
    @GET("https://ai-file.vendor.example/api/v1/files/by_parent/{parent_id}")
    Observable<FilesResponse> getFilesByParent(@Path("parent_id") String id, @QueryMap Map<String, Object> params);

    /**
     * Uploads one or more files in a single multipart request, where each list element carries its
     * own form-data name and filename. The query map carries the other request parameters. A list
     * with no non-null elements leaves the body without parts, and the call fails when the body is
     * built.
     */
    @Multipart
    @POST("https://ai-file.vendor.example/api/v1/files/upload/file")
    Observable<AiFileUploadFileResponse> aiFileUploadFile(@QueryMap Map<String, Object> params, @Part List<MultipartBody.Part> part);

    @HTTP(method = "DELETE", path = "https://ai-file.vendor.example/api/v1/files/batch", hasBody = true)
    Observable<AiDeleteFileResponse> aiDeleteFilesBatch(@QueryMap Map<String, Object> params, @Body RequestBody requestBody);

    @DELETE("https://ai-file.vendor.example/api/v1/files")
    Observable<AiDeleteFileResponse> aiDeleteFileById(@QueryMap Map<String, Object> params);

    @PUT("https://ai-file.vendor.example/api/v1/files/{id}")
    Observable<AiRenameFileResponse> aiRenameFileNameById(@Path("id") String fileId,
                                                          @QueryMap Map<String, Object> params,
                                                          @Body RequestBody requestBody);

    /*----------------------------------------------------文件管理-end-----------------------------------------------------------*/

    /*----------------------------------------------------打卡-start-----------------------------------------------------------*/

    /**
     * 打卡 日历
     */
    @GET("https://api-super.vendor.example/api/get_month_mark")
    Observable<DakaCalendarBean> getDakaCalendarInfo(@QueryMap Map<String, String> params);

    /**
     * 打卡 获取某一天
     */
    @GET("https://api-super.vendor.example/api/get_day_mark")
    Observable<GetDayMarkBean> getDayMarkData(@QueryMap Map<String, String> params);

    /**
     * 打卡 获取用户活动信息
     */
    @GET("https://api-super.vendor.example/api/get_user_activity")
    Observable<DakaUserBean> getDakaUserInfo(@QueryMap Map<String, String> params);

    /**
     * 打卡
     */
    @Multipart
    @POST("https://api-super.vendor.example/api/add_daily_mark")
    Observable<AddDailyMarkBean> addDialyMark(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part part);

    /**
     * 打卡 获取打卡模版
     */
    @GET("https://api-super.vendor.example/api/get_mark_template")
    Observable<MarkTemplateModel> getMarkTemplate(@QueryMap Map<String, String> params);

    /*----------------------------------------------------打卡-end-----------------------------------------------------------*/

    /*----------------------------------------------------作业-start-----------------------------------------------------------*/

    /**
     * 上传文件
     */
    @Multipart
    @POST("https://double-teacher.vendor.example/common/upload_file")
    Observable<UploadFileResponse> aiUploadFile(@PartMap Map<String, RequestBody> params,
                                                @Part MultipartBody.Part part);

    /**
     * 发布作业
     */
    @POST("https://double-teacher.vendor.example/homework")
    Observable<PostHomeworkResponse> postHomework(@QueryMap Map<String, Object> params,
                                                  @Body RequestBody requestBody);

    /**
     * 更新作业
     */
    @PUT("https://double-teacher.vendor.example/homework")
    Observable<DeleteHomeworkResponse> putHomework(@QueryMap Map<String, Object> params,
                                                   @Body RequestBody requestBody);

    /**
     * 删除作业
     */
    @DELETE("https://double-teacher.vendor.example/homework")
    Observable<DeleteHomeworkResponse> deleteHomework(@QueryMap Map<String, Object> params);

    /**
     * Reads homework types from the same path family as post, put and delete homework, but with a
     * plain GET and only query parameters. Its result parses into HomeworkTypeResponse, a
     * different model from the DeleteHomeworkResponse shared by the write calls.
     */
    @GET("https://double-teacher.vendor.example/homework/type")
    Observable<HomeworkTypeResponse> getHomeworkType(@QueryMap Map<String, Object> params);

    /**
     * 检查作业
     */
    @POST("https://double-teacher.vendor.example/homework/check")
    Observable<DeleteHomeworkResponse> checkHomework(@QueryMap Map<String, Object> params,
                                                     @Body RequestBody requestBody);

    /**
     * 作业通知
     */
    @POST("https://double-teacher.vendor.example/homework/notify")
    Observable<DeleteHomeworkResponse> notifyHomework(@QueryMap Map<String, Object> params,
                                                      @Body RequestBody requestBody);

    /**
     * 获取作业结果
     */
    @GET("https://api-super.vendor.example/api/parent_control/homework/get_homework_result")
    Observable<PlanListResponse> getHomeworkResult(@QueryMap Map<String, Object> params);

    /**
     * 获取作业计划
     */
    @GET("https://api-super.vendor.example/api/parent_control/homework/get_homework_plan")
    Observable<PlanListResponse> getHomeworkPlan(@QueryMap Map<String, Object> params);

    /**
     * 删除作业结果
     */
    @POST("https://api-super.vendor.example/api/parent_control/homework/del_homework_result")
    Observable<BaseApiResponse> delHomeworkResult(@QueryMap Map<String, Object> map);

    /**
     * 删除作业
     */
    @POST("https://api-super.vendor.example/api/parent_control/homework/del_homework")
    Observable<BaseApiResponse> delHomework(@QueryMap Map<String, Object> params);

    /**
     * 上传结果批改
     */
    @POST("https://api-super.vendor.example/api/parent_control/homework/upload_result_check")
    Observable<BaseApiResponse> uploadResultCheck(@QueryMap Map<String, Object> params);

    /*----------------------------------------------------作业-end-----------------------------------------------------------*/

    /**
     * 获取自定义任务
     */
    @GET("https://api-super.vendor.example/api/parent_control/homework/get_custom_task")
    Observable<TaskCustomResponse> getCustomTask(@QueryMap Map<String, Object> params);


    /*----------------------------------------------------维修小能手-start-----------------------------------------------------------*/

    /**
     * 搜索
     */
    @GET("https://api-repair-hub.vendor.example/repair/machine")
    Observable<SearchMachineResponse> searchMachine(@QueryMap Map<String, Object> params);

    /**
     * 首页标签数据
     */
    @GET("https://api-repair-hub.vendor.example/repair/exp_filter")
    Observable<ExpFilterResponse> expFilter(@QueryMap Map<String, Object> params);

    /**
     * 主要内容
     */
    @GET("https://api-pad-feedback.vendor.example/api/faq/list")
    Observable<SelfTestListResponse> getSelfTestList(@QueryMap Map<String, Object> params);

    /**
     * 主要内容细节
     */
    @GET("https://api-pad-feedback.vendor.example/api/faq/detail")
    Observable<SelfTestDetailResponse> getSelfTestDetail(@QueryMap Map<String, Object> params);

    /**
     * 自检分类
     */
    @GET("https://api-pad-feedback.vendor.example/api/faq/category")
    Observable<SelfTestDamageResponse> getSelfTestDamage(@QueryMap Map<String, Object> params);

    /**
     * 自检评价
     */
    @POST("https://api-pad-feedback.vendor.example/api/faq/appraise")
    Observable<SelfTestAppraiseResponse> selfTestAppraise(@QueryMap Map<String, Object> params);

    /*----------------------------------------------------维修小能手-end-----------------------------------------------------------*/

    /*----------------------------------------------------机型分类-start-----------------------------------------------------------*/

    /**
     * 机型分类
     */
    @GET("https://api-pad-feedback.vendor.example/api/faq/machine_type")
    Observable<MachineCategoryResponse> getMachineCategory(@QueryMap Map<String, Object> params);


    /*----------------------------------------------------机型分类- end-----------------------------------------------------------*/

    /*----------------------------------------------------安心维修- start-----------------------------------------------------------*/


    /**
     * 获取故障图片
     * */
    @GET("https://api-repair-hub.vendor.example/repair/fault_equip_info")
    Observable<EquipInfoResponse> getFaultEquipInfo(@QueryMap Map<String, Object> params);


    /**
     * 价格估算
     */
    @GET("https://api-repair-hub.vendor.example/repair/estimate")
    Observable<PriceAccessoryResponse> estimate(@QueryMap Map<String, Object> params);

    /**
     * 配件
     */
    @GET("https://api-repair-hub.vendor.example/repair/accessory")
    Observable<PriceAccessoryResponse> getPriceAccessory(@QueryMap Map<String, Object> params);


    /**
     * 放弃订单
     */
    @POST("https://api-repair-hub.vendor.example/repair/order_abandon")
    Observable<BoolResponse> getRepairGiveNotPay(@QueryMap Map<String, Object> params);

    /**
     * 历史订单
     * history
     */
    @GET("https://api-repair-hub.vendor.example/repair/history")
    Observable<HistoryResponse> getRepairHistory(@QueryMap Map<String, Object> params);

    /**
     * 详情
     */
    @GET("https://api-repair-hub.vendor.example/repair/detail")
    Observable<RepairDetailResponse> getRepairDetail(@QueryMap Map<String, Object> params);

    /**
     * 支付宝
     */
    @POST("https://api-repair-hub.vendor.example/repair/alipay")
    Observable<AliPayResponse> getALiPayInfo(@QueryMap Map<String, Object> params);

    /**
     * 寄修支付宝
     */
    @POST("https://api-repair-hub.vendor.example/repair/ar_alipay")
    Observable<AliPayResponse> getALiPayInfo_Qixiu(@QueryMap Map<String, Object> params);

    /**
     * 微信支付
     */
    @POST("https://api-repair-hub.vendor.example/repair/wxpay")
    Observable<WXPayResponse> getWXPayInfo(@QueryMap Map<String, Object> params);

    /**
     * Counterpart of getALiPayInfo_Qixiu for the other payment method, under the ar_ prefix like
     * that call. This is a POST with no declared body, so Retrofit sends an empty request body and
     * every order field travels in the query string. The reply is parsed into the same
     * WXPayResponse as getWXPayInfo.
     */
    @POST("https://api-repair-hub.vendor.example/repair/ar_wxpay")
    Observable<WXPayResponse> getWXPayInfo_Qixiu(@QueryMap Map<String, Object> params);

    /**
     * 新增维修
     */
    @POST("https://api-repair-hub.vendor.example/repair/add")
    Observable<RepairAddResponse> repairAdd(@QueryMap Map<String, Object> params);

    /**
     * 故障更改
     */
    @POST("https://api-repair-hub.vendor.example/repair/change")
    Observable<RepairChangeResponse> repairChange(@QueryMap Map<String, Object> params);

    /**
     * 地址更改
     */
    @POST("https://api-repair-hub.vendor.example/repair/change_address")
    Observable<ChangeContactResponse> changeAddress(@QueryMap Map<String, Object> params);

    /**
     * 说明
     */
    @GET("https://api-repair-hub.vendor.example/repair/explain")
    Observable<ExplainResponse> getExplain(@QueryMap Map<String, Object> params);

    /**
     * 评价
     */
    @POST("https://api-repair-hub.vendor.example/repair/appraise")
    Observable<AppraiseResponse> appraiseRepair(@QueryMap Map<String, Object> params);

    /**
     * 物流信息
     * logisticInformation
     */
    @GET("https://api-repair-hub.vendor.example/repair/exp_route")
    Observable<LogisticInformationResponse> getLogisticInformation(@QueryMap Map<String, Object> params);

    /**
     * finish
     */
    @POST("https://api-repair-hub.vendor.example/repair/finish")
    Observable<FinishInfoResponse> getFinishInfo(@QueryMap Map<String, Object> params);

    /**
     * add联系人
     * addContact
     */
    @POST("https://api-repair-hub.vendor.example/repair/add_contact")
    Observable<AddContactResponse> addContact(@QueryMap Map<String, Object> params);

    /**
     * modify联系人
     */
    @POST("https://api-repair-hub.vendor.example/repair/update_contact")
    Observable<AddContactResponse> editContact(@QueryMap Map<String, Object> params);

    /**
     * drop联系人
     */
    @POST("https://api-repair-hub.vendor.example/repair/drop_contact")
    Observable<DeleteContactResponse> deleteContact(@QueryMap Map<String, Object> params);

    /**
     * 联系人列表
     */
    @GET("https://api-repair-hub.vendor.example/repair/contacts")
    Observable<ContactListResponse> getContactList(@QueryMap Map<String, Object> params);

    /**
     * cancel
     */
    @GET("https://api-repair-hub.vendor.example/repair/cancel")
    Observable<CancelRepairResponse> cancelRepair(@QueryMap Map<String, Object> params);

    /**
     * ban
     */
    @GET("https://api-repair-hub.vendor.example/repair/ban")
    Observable<BanResponse> getBan(@QueryMap Map<String, Object> params);

    /*----------------------------------------------------身份验证- start-----------------------------------------------------------*/

    /**
     * 身份验证
     */
    @POST("https://api-super.vendor.example/api/parent/identity_verify")
    Observable<BaseApiResponse> identityVerify(@QueryMap Map<String, Object> params);

    /**
     * 身份验证页面信息
     */
    @GET("https://api-super.vendor.example/api/parent/identity_page")
    Observable<IdentityPageResponse> identityPageContent(@QueryMap Map<String, Object> params);

    /*----------------------------------------------------身份验证- end-----------------------------------------------------------*/

    /**
     * 拍照搜题
     */
    @Multipart
    @POST("https://se.afanti100.com/image_search/submit_image_and_get_multi_result_co/")
    Observable<BaseApiResponse> searchAFTQusByPicture(@QueryMap Map<String, Object> params,
                                                      @Part MultipartBody.Part photo);

}
