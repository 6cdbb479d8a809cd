/*
 * Answers a Flutter call with the ordered question ids of a paper, loads banners, and turns a
 * question list into printable JSON. getTopics stores the pending reply and serial, then requests
 * run in a chain: paper detail, details of the paper's question ids (step 0), and, if those refer
 * to relation or material questions that are missing, a second detail request (step 1).
 * initPaperQuestionEnd merges both batches, numbers the contents, groups them by paper section and
 * replies with comma-joined ids. Each step reads fields the previous one stored. Failures and
 * statuses other than 1 reach the view and the Flutter call as errors.
 */
package com.dralatro.rbmanager.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.dralatro.rbmanager.base.BaseExPresenter;
import com.dralatro.rbmanager.mode.entity.QuestionPrint;
import com.dralatro.rbmanager.mode.response.BannersResponse;
import com.dralatro.rbmanager.mode.response.PaperDetailResponse;
import com.dralatro.rbmanager.mode.response.ResponseQuestionDetail;
import com.dralatro.rbmanager.presenter.view.IPrinterHomeView;
import com.socks.library.KLog;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class PrinterHomePresenter extends BaseExPresenter<IPrinterHomeView> {
    /**
     * Paper entry for each question, keyed by its qid as a string. initPaperQuestion fills it and
     * initQesNumContent reads it to find the question's number.
     */
    private HashMap<String, PaperDetailResponse.AppPaperBean.AppQuestionBeanTiny.QstBean> mPaperPreQesData = new HashMap<>();

    /**
     * Must be set before initQuestionMap runs, because that method reads its children without a
     * null check.
     */
    private PaperDetailResponse.AppPaperBean mPaperData;//初始试卷数据
    private ResponseQuestionDetail mPaperQesData;//普通题，大题，关联大题内容
    /**
     * Stays null when step 1 was not needed.
     */
    private ResponseQuestionDetail mPaperQesData2;//小题、关联小题内容
    /**
     * Question id mapped to its content as it was before initQesNumContent added the number.
     */
    private HashMap<String, String> mQesOrgContentMap = new LinkedHashMap<>();
    /**
     * Paper section id mapped to that section's questions in paper order, with relation questions
     * placed right after their parent. initQuestionMap clears and rebuilds it, and the
     * LinkedHashMap keeps the section order that initPrintQuestionList walks.
     */
    private HashMap<String, List<ResponseQuestionDetail.AppQuestionBean>> questions = new LinkedHashMap<>();
    /**
     * Pending Flutter reply of the current getTopics call. A Flutter result may be answered only
     * once, so replyError and makeQuestionHtml set it to null after answering.
     */
    private MethodChannel.Result mResult;
    /**
     * Serial that getQuestionOne sends with each detail request. getPaperOne uses its own sn
     * parameter instead.
     */
    private String sn;

    public PrinterHomePresenter(IPrinterHomeView view) {
        super(view);
    }

    /**
     * Answers the pending Flutter call with the code as a string and the throwable's message, then
     * drops the reply. A second failure in the same chain therefore does nothing instead of
     * answering twice.
     */
    private void replyError(Throwable e, int code) {
        if (mResult != null) {
            mResult.error(String.valueOf(code), e.getMessage(), null);
            mResult = null;
        }
    }

    /**
     * Runs apart from the paper chain: the response goes to the view, and errors go to the view
     * with code 1 but never to mResult.
     */
    public void getBanners(Map<String, Object> map){
        Log.d("peku", "getBanners----------");
        addSubscription(mApiService.getBanners(map), new Subscriber<BannersResponse>() {
            @Override
            public void onCompleted() {
                Log.d("peku", "getBanners----------onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Log.d("peku", "getBanners----------onError");
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 1);
            }

            @Override
            public void onNext(BannersResponse bannersResponse) {
                Log.d("peku", "getBanners----------onNext");
                mView.onGetBannersInfoSuccess(bannersResponse);
            }
        });
    }

    /**
     * The result and serial must be stored before getPaperOne starts the chain, because the later
     * callbacks read them from fields.
     */
    public void getTopics(long paperId, String sn, final MethodChannel.Result result) {
        mResult = result;
        this.sn = sn;
        getPaperOne(paperId, sn);
    }

    /**
     * Requests the paper by id. Status 1 continues with initPaperQuestion; any other status, or a
     * failed request, is reported to the view and to the Flutter call with code 1.
     */
    public void getPaperOne(long paperId, String sn) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", paperId);
        map.put("sn", sn);
        addSubscription(mApiService.getPaperDetail(map), new Subscriber<PaperDetailResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.onError(e, 1);
                replyError(e, 1);
            }

            @Override
            public void onNext(PaperDetailResponse paperDetailResponse) {

                if (paperDetailResponse.getStatus() == 1) {
                    PaperDetailResponse.AppPaperBean data = paperDetailResponse.getData();

                    initPaperQuestion(data);
                } else {
                    // The server's errmsg becomes the message of the error reply.
                    mView.onError(new Throwable(paperDetailResponse.getErrmsg()), 1);
                    replyError(new Throwable(paperDetailResponse.getErrmsg()), 1);
                }
            }
        });
    }

    /**
     * Stores the paper, records each question's paper entry by qid, and joins the qids in section
     * order. For example, sections [[5, 6], [9]] give "5,6,9". A qid listed twice is joined twice,
     * but the map keeps only the last entry. When no qid is found, no request is sent.
     */
    public void initPaperQuestion(PaperDetailResponse.AppPaperBean data) {
        mPaperData = data;

        StringBuilder newIds = new StringBuilder();
        List<PaperDetailResponse.AppPaperBean.AppQuestionBeanTiny> appQuestions = data.getChildren();
        if (appQuestions != null) {
            for (int i = 0; i < appQuestions.size(); i++) {
                PaperDetailResponse.AppPaperBean.AppQuestionBeanTiny appQuestionTiny = appQuestions.get(i);
                if (appQuestionTiny == null) continue;
                List<PaperDetailResponse.AppPaperBean.AppQuestionBeanTiny.QstBean> qstBeans = appQuestionTiny.getQst();
                if (qstBeans != null) {
                    for (int j = 0; j < qstBeans.size(); j++) {

                        PaperDetailResponse.AppPaperBean.AppQuestionBeanTiny.QstBean qstBean = qstBeans.get(j);
                        if (qstBean == null) continue;
                        String id = qstBean.getQid() + "";
                        if (TextUtils.isEmpty(id)) continue;
                        mPaperPreQesData.put(id, qstBean);
                        // The comma goes before every id except the first, so the list has no
                        // leading or trailing separator.
                        if (!TextUtils.isEmpty(newIds)) {
                            newIds.append(",");
                        }
                        newIds.append(id);
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(newIds)) {
            getQuestionOne(newIds.toString(), 0);
        }
    }

    //step 0 获取题目详情 普通题 当前请求的id 类型为普通题，大题，关联大题
    private void getQuestionOne(String qesIds, final int stepId) {
        // stepId picks the continuation: 0 for the batch of paper qids, any other value for the
        // batch of referenced ids. Both steps use error code 2.
        Map<String, Object> map = new HashMap<>();
        map.put("ids", qesIds);
        map.put("sn", sn);
        addSubscription(mApiService.getQuestionDetail(map), new Subscriber<ResponseQuestionDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.onError(e, 2);
                replyError(e, 2);
            }

            @Override
            public void onNext(ResponseQuestionDetail responseQuestionDetail) {
                if (responseQuestionDetail.getStatus() == 1) {
                    if (stepId == 0) {
                        initPaperQuestionProgress(responseQuestionDetail);
                    } else {
                        initPaperQuestionEnd(responseQuestionDetail);
                    }

                } else {
                    mView.onError(new Throwable(responseQuestionDetail.getErrmsg()), 2);
                    replyError(new Throwable(responseQuestionDetail.getErrmsg()), 2);
                }
            }
        });
    }

    // 0 step 获取题目详情 大题，关联大题 当前请求的id 小题或者关联小题
    public void initPaperQuestionProgress(ResponseQuestionDetail data) {
        // Finds questions referenced but not yet fetched: relation ids of role 1 questions with no
        // small question present, and material ids of small questions with no big question
        // present. They are requested in step 1; if there are none, the chain finishes with null.
        // An id missing for two questions is appended twice. An empty or null data list finishes
        // the chain with null.
        mPaperQesData = data;
        List<ResponseQuestionDetail.AppQuestionBean> appQuestions = data.getData();
        StringBuilder mNewIds = new StringBuilder();
        if (appQuestions != null && appQuestions.size() > 0) {
            // These maps are built only from this response, so the checks below see only step 0
            // questions, including relation lists nested under role 1 questions.
            HashMap<String, ResponseQuestionDetail.AppQuestionBean> bigQuestions = new LinkedHashMap<>();
            HashMap<String, ResponseQuestionDetail.AppQuestionBean> smallQuestions = new LinkedHashMap<>();
            HashMap<String, ResponseQuestionDetail.AppQuestionBean> commonQuestions = new LinkedHashMap<>();
            initPaperQuestionMap(appQuestions, bigQuestions, smallQuestions, commonQuestions);
            for (Map.Entry<String, ResponseQuestionDetail.AppQuestionBean> entry : bigQuestions.entrySet()) {
                ResponseQuestionDetail.AppQuestionBean appQuestionBean = entry.getValue();
                if (appQuestionBean == null) continue;
                List<String> relationIds = appQuestionBean.getRelation();
                if (relationIds == null || relationIds.size() <= 0) {
                    continue;
                }
                for (int j = 0; j < relationIds.size(); j++) {
                    String id = relationIds.get(j);
                    if (TextUtils.isEmpty(id)) continue;
                    ResponseQuestionDetail.AppQuestionBean qesData = smallQuestions.get(id);
                    if (qesData == null) {
                        if (!TextUtils.isEmpty(mNewIds)) {
                            mNewIds.append(",");
                        }
                        mNewIds.append(id);
                    }
                }
            }
            for (Map.Entry<String, ResponseQuestionDetail.AppQuestionBean> entry : smallQuestions.entrySet()) {
                ResponseQuestionDetail.AppQuestionBean appQuestionBean = entry.getValue();
                if (appQuestionBean == null) continue;
                ResponseQuestionDetail.AppQuestionBean.Material material = appQuestionBean.getMaterial();
                if (material == null) {
                    continue;
                }
                String id = material.getId();
                // A material id that is empty or "0" means the small question has no material
                // question to fetch.
                if (TextUtils.isEmpty(id) || "0".equals(id)) {
                    continue;
                }
                ResponseQuestionDetail.AppQuestionBean qesData = bigQuestions.get(id);
                if (qesData == null) {
                    if (!TextUtils.isEmpty(mNewIds)) {
                        mNewIds.append(",");
                    }
                    mNewIds.append(id);
                }
            }
            if (!TextUtils.isEmpty(mNewIds)) {
                // The step 1 response goes to initPaperQuestionEnd, which merges it with the step
                // 0 response kept in mPaperQesData.
                getQuestionOne(mNewIds.toString(), 1);
            } else {
                initPaperQuestionEnd(null);
            }
        } else {
            initPaperQuestionEnd(null);
        }
    }

    /**
     * 生成题目或关联题目设置的对的map
     */
    void initPaperQuestionMap(List<ResponseQuestionDetail.AppQuestionBean> appQuestions,
                              HashMap<String, ResponseQuestionDetail.AppQuestionBean> bigQuestions,
                              HashMap<String, ResponseQuestionDetail.AppQuestionBean> smallQuestions,
                              HashMap<String, ResponseQuestionDetail.AppQuestionBean> commonQuestions) {
        // Sorts questions by role into the three maps, keyed by id string: role 1 to bigQuestions,
        // role 2 to smallQuestions, any other role to commonQuestions. For a role 1 question, its
        // nested relation list is classified first by recursion, and then the question itself is
        // stored. A later entry with the same id replaces an earlier one. Any null argument makes
        // it return with no changes, which also ends the recursion for a null nested list.
        if (appQuestions == null || bigQuestions == null ||
                smallQuestions == null || commonQuestions == null) {
            return;
        }
        for (int i = 0; i < appQuestions.size(); i++) {
            ResponseQuestionDetail.AppQuestionBean qesData = appQuestions.get(i);
            if (qesData == null) continue;
            String id = qesData.getId() + "";
            int role = qesData.getRole();
            HashMap<String, ResponseQuestionDetail.AppQuestionBean> tempMap;
            if (role == 1) {
                tempMap = bigQuestions;
                initPaperQuestionMap(qesData.getRelationQesList(), bigQuestions, smallQuestions, commonQuestions);
            } else if (role == 2) {
                tempMap = smallQuestions;
            } else {
                tempMap = commonQuestions;
            }
            tempMap.put(id, qesData);
        }
    }

    // 01 step 获取题目详情 小题和关联小题 当前一级id为key，值为list 关联小题 题干  由上级3类题，进入2次请求补上
    public void initPaperQuestionEnd(ResponseQuestionDetail data) {
        // data is null when step 1 was skipped. Both batches go into the same three maps, so a
        // step 1 question whose id came in step 0 replaces the earlier one.
        mPaperQesData2 = data;
        LinkedHashMap<String, ResponseQuestionDetail.AppQuestionBean> bigQuestions = new LinkedHashMap<>();
        LinkedHashMap<String, ResponseQuestionDetail.AppQuestionBean> smallQuestions = new LinkedHashMap<>();
        LinkedHashMap<String, ResponseQuestionDetail.AppQuestionBean> commonQuestions = new LinkedHashMap<>();
        // On the getTopics path, initPaperQuestionProgress has already set mPaperQesData before
        // this runs.
        if (mPaperData != null) {
            List<ResponseQuestionDetail.AppQuestionBean> appQuestions = mPaperQesData.getData();
            initPaperQuestionMap(appQuestions, bigQuestions, smallQuestions, commonQuestions);
        }
        if (data != null) {
            List<ResponseQuestionDetail.AppQuestionBean> appQuestions2 = data.getData();
            initPaperQuestionMap(appQuestions2, bigQuestions, smallQuestions, commonQuestions);
        }
        // Each call edits the beans in place, so the section lists built next carry the numbered
        // content.
        initQesNumContent(bigQuestions);
        initQesNumContent(smallQuestions);
        initQesNumContent(commonQuestions);
        initQuestionMap(bigQuestions, smallQuestions, commonQuestions, true);
        initPrintQuestionList(questions);
    }

    /**
     * Flattens the section lists in section order, keeps the first occurrence of each id across
     * all sections, and answers Flutter with the ids joined by commas. For example, {10: [5, 7],
     * 11: [7, 9]} gives "5,7,9", and no questions give an empty string.
     */
    private void initPrintQuestionList(HashMap<String, List<ResponseQuestionDetail.AppQuestionBean>> questions) {

        List<ResponseQuestionDetail.AppQuestionBean> usedQuestionList = new ArrayList<>();
        List<String> usedQuestionId = new ArrayList<>();
        if (questions != null) {
            for (Map.Entry<String, List<ResponseQuestionDetail.AppQuestionBean>> entry : questions.entrySet()) {
                List<ResponseQuestionDetail.AppQuestionBean> appQuestions = entry.getValue();
                if (appQuestions == null) continue;
                for (int i = 0; i < appQuestions.size(); i++) {
                    ResponseQuestionDetail.AppQuestionBean appQuestionBean = appQuestions.get(i);
                    if (appQuestionBean != null) {
                        String key = appQuestionBean.getId() + "";
                        if (!TextUtils.isEmpty(key) && !usedQuestionId.contains(key)) {
                            usedQuestionId.add(key);
                            usedQuestionList.add(appQuestionBean);
                        }
                    }
                }
            }
        }
        StringBuilder ids = new StringBuilder();
        String tempId;
        for (ResponseQuestionDetail.AppQuestionBean appQuestionBean : usedQuestionList) {
            tempId = appQuestionBean.getId() + ",";
            ids.append(tempId);
        }
        // Each id was followed by a comma, so substring cuts off the last one. mResult is read
        // without a null check, so a pending call from getTopics is required.
        mResult.success(ids.length() > 0 ? ids.substring(0, ids.length() - 1) : "");
    }

    /**
     * Prefixes each question's content with its number from the paper entry that has the same id.
     * A question with no paper entry, or whose entry has an empty number, is skipped, and its
     * content is not recorded in mQesOrgContentMap.
     */
    public void initQesNumContent(HashMap<String, ResponseQuestionDetail.AppQuestionBean> appQuestions) {
        for (Map.Entry<String, ResponseQuestionDetail.AppQuestionBean> entry : appQuestions.entrySet()) {
            String courseId = entry.getKey();
            ResponseQuestionDetail.AppQuestionBean appQuestionBean = entry.getValue();
            if (appQuestionBean != null) {
                PaperDetailResponse.AppPaperBean.AppQuestionBeanTiny.QstBean qstBean = mPaperPreQesData.get(courseId);
                if (qstBean == null) {
                    continue;
                }
                String qesNum = qstBean.getNo();
                if (TextUtils.isEmpty(qesNum)) {
                    continue;
                }
                String content = appQuestionBean.getContent();

                String qesNumTag = qesNum;

                // The map key and the bean id are the same string, because initPaperQuestionMap
                // keys by id.
                mQesOrgContentMap.put(appQuestionBean.getId() + "", content);
                if (!TextUtils.isEmpty(content)) {
                    // replaceFirst treats its first argument as a regular expression, where the
                    // backslashes would act as escapes, so the escaped literal is wrapped in
                    // Pattern.quote. That whole prefix is replaced by a plain <p> followed by the
                    // number. Otherwise only the first <p> gets the number after it: number "12"
                    // and "<p>Find x</p>" give "<p>12Find x</p>". Any other content is stored back
                    // unchanged.
                    if (content.startsWith("\\u003cp\\u003e3")) {
                        content = content.replaceFirst(Pattern.quote("\\u003cp\\u003e3"), "<p>" + qesNumTag);
                    } else if (content.startsWith("<p>")) {
                        content = content.replaceFirst("<p>", "<p>" + qesNumTag);
                    }
                }
                appQuestionBean.setContent(content);
            }
        }
    }


    //初始化整个试卷题目，按照标题分类，小题按照原试卷题目顺序排列
    public void initQuestionMap(HashMap<String, ResponseQuestionDetail.AppQuestionBean> bigQuestions,
                                HashMap<String, ResponseQuestionDetail.AppQuestionBean> smallQuestions,
                                HashMap<String, ResponseQuestionDetail.AppQuestionBean> commonQuestions, boolean isNum) {
        // Rebuilds the map with one list per paper section, in paper order, keyed by section id.
        // Each qid is looked up in commonQuestions first, then smallQuestions, then bigQuestions,
        // so a common entry wins when an id is in several maps. A role 1 question is followed by
        // its relation questions, resolved the same way. Duplicates are dropped within a section
        // only. For example, qids [5, 6], where 5 has relations [7, 8], give [5, 7, 8, 6].
        questions.clear();
        // mPaperData must already be set, because its children are read without a null check.
        List<PaperDetailResponse.AppPaperBean.AppQuestionBeanTiny> appQuestions = mPaperData.getChildren();
        List<ResponseQuestionDetail.AppQuestionBean> tempQurstions = new ArrayList<>();
        List<String> questionsList = new ArrayList<>();
        if (appQuestions != null) {
            for (int i = 0; i < appQuestions.size(); i++) {
                ResponseQuestionDetail.AppQuestionBean smallQuestionBean;
                ResponseQuestionDetail.AppQuestionBean questionBean;
                PaperDetailResponse.AppPaperBean.AppQuestionBeanTiny appQuestionTiny = appQuestions.get(i);
                if (appQuestionTiny == null) continue;
                String questionTitle = appQuestionTiny.getName();
                String questionKey = appQuestionTiny.getId() + "";
                // Each section gets a new list, since the previous one is already stored in the
                // map. The id list, by contrast, is cleared and reused.
                tempQurstions = new ArrayList<>();
                List<PaperDetailResponse.AppPaperBean.AppQuestionBeanTiny.QstBean> qstBeans = appQuestionTiny.getQst();
                questionsList.clear();
                if (qstBeans != null) {
                    ResponseQuestionDetail.AppQuestionBean bigQuestionBean;
                    for (int j = 0; j < qstBeans.size(); j++) {
                        PaperDetailResponse.AppPaperBean.AppQuestionBeanTiny.QstBean qstBean = qstBeans.get(j);
                        if (qstBean == null) continue;
                        String key = qstBean.getQid() + "";
                        if (TextUtils.isEmpty(key)) continue;

                        bigQuestionBean = bigQuestions.get(key);
                        smallQuestionBean = smallQuestions.get(key);
                        questionBean = commonQuestions.get(key);

                        if (bigQuestionBean == null) {
                            bigQuestionBean = null;
                        }
                        if (smallQuestionBean == null) {
                            smallQuestionBean = bigQuestionBean;
                        }
                        if (questionBean == null) {
                            questionBean = smallQuestionBean;
                        }

                        if (questionBean != null) {
                            if (!questionsList.contains(questionBean.getId() + "")) {
                                tempQurstions.add(questionBean);
                                questionsList.add(questionBean.getId() + "");
                            }
                            if (questionBean.getRole() == 1) {
                                List<String> relationId = questionBean.getRelation();
                                if (relationId != null) {
                                    for (int k = 0; k < relationId.size(); k++) {
                                        String smallKey = relationId.get(k);
                                        if (smallKey == null) continue;
                                        bigQuestionBean = bigQuestions.get(smallKey);
                                        smallQuestionBean = smallQuestions.get(smallKey);
                                        questionBean = commonQuestions.get(smallKey);
                                        if (bigQuestionBean == null) {
                                            bigQuestionBean = null;
                                        }
                                        if (smallQuestionBean == null) {
                                            smallQuestionBean = bigQuestionBean;
                                        }
                                        if (questionBean == null) {
                                            questionBean = smallQuestionBean;
                                        }
                                        // A relation id with no bean in any of the maps is
                                        // skipped, so missing relation questions leave no gap in
                                        // the list.
                                        if (questionBean != null && !questionsList.contains(questionBean.getId() + "")) {
                                            tempQurstions.add(questionBean);
                                            questionsList.add(questionBean.getId() + "");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // A section with no qst list, or with no question found, still gets an empty list.
                questions.put(questionKey, tempQurstions);
            }
        }
    }

    /**
     * Turns the given questions into a JSON array for Flutter, with one print entry per standalone
     * question or per relation group, and answers mResult with it. The id lookup is built first so
     * relation ids resolve wherever they sit in the list. A later bean with the same id replaces
     * an earlier one in the lookup.
     */
    public void makeQuestionHtml(List<ResponseQuestionDetail.AppQuestionBean> questionList) {
        //question print
        List<ResponseQuestionDetail.AppQuestionBean> usedQuestionList = new ArrayList<>();
        usedQuestionList.addAll(questionList);
        List<QuestionPrint> prints = new ArrayList<>();//对外的结果数据集合
        Map<String, ResponseQuestionDetail.AppQuestionBean> questionId2QuestionBean = new HashMap<>();
        Iterator<ResponseQuestionDetail.AppQuestionBean> it = usedQuestionList.iterator();
        if (it != null) {
            while (it.hasNext()) {
                ResponseQuestionDetail.AppQuestionBean appQuestionBean = it.next();
                if (appQuestionBean != null) {
                    questionId2QuestionBean.put(appQuestionBean.getId() + "", appQuestionBean);
                }
            }
        }


        List<String> usedQuestionId = new ArrayList<>();
        String questionId;
        int row = 1;
        for (ResponseQuestionDetail.AppQuestionBean questionBean : usedQuestionList) {
            if (null == questionBean) {
                continue;
            }
            questionId = questionBean.getId() + "";
            // Id 0 is skipped, and so is any id already consumed, including ids taken into an
            // earlier relation group. This keeps a question from printing twice.
            if (questionBean.getId() == 0 || usedQuestionId.contains(questionId)) {
                continue;
            }
            int questionRole = questionBean.getRole();
            int questionType = questionBean.getType();
            usedQuestionId.add(questionId);
            List<String> selfRelations = questionBean.getRelation();
            ResponseQuestionDetail.AppQuestionBean.Material material = questionBean.getMaterial();
            // A question with relations starts a group made of its relation ids, then its own id,
            // then its material id if that is non-empty and not already listed.
            if (selfRelations != null && selfRelations.size() > 0) {
                //组合关联， 先将合并出所有的组合关联题类

                List<String> relations = new ArrayList<>();//所保存数据全是关联题
                List<ResponseQuestionDetail.AppQuestionBean> relationQuestions = new ArrayList<>();
                relations.addAll(selfRelations);

                String originId = questionId;
                if (!relations.contains(originId)) {//防錯设置，把自己添加进去
                    relations.add(originId);
                }
                String materialId = "0";
                if (material != null && !material.isEmptyId() && !relations.contains(material.getId())) {
                    //有材料题，需要先获得材料题目，以添加到其关联题为父级题的结果列表
                    materialId = material.getId();
                    relations.add(materialId);
                }

                //添加材料题目之后，判断是否有材料题
                boolean hasMaterial = false;
                ResponseQuestionDetail.AppQuestionBean materialQuestion = null;
                ResponseQuestionDetail.AppQuestionBean tempRelationQuestion;
                // Every id in the group is marked used, whether or not it was found, so later
                // members do not start their own entry. Only beans present in the input list join
                // the group, in relation order.
                for (int j = 0; j < relations.size(); j++) {
                    questionId = relations.get(j);
                    tempRelationQuestion = questionId2QuestionBean.get(questionId);
                    if (tempRelationQuestion != null) {
                        // createMaterialQuestion runs once, on the first group member found, and
                        // only when the starting question has a non-empty material.
                        if (materialQuestion == null && material != null && !material.isEmptyId()) {
                            materialQuestion = createMaterialQuestion(tempRelationQuestion);
                        }
                        relationQuestions.add(tempRelationQuestion);
                    } else if (materialId == questionId) {
                        //标记是否有材料题，需要设置其id
                        hasMaterial = materialQuestion != null && materialQuestion.getId() != 0;
                    }
                    if (!usedQuestionId.contains(questionId)) {
                        usedQuestionId.add(questionId);
                    }
                }

                // The material question is appended after the members, so it comes last in the
                // merged group.
                if (hasMaterial) {
                    relationQuestions.add(materialQuestion);
                }
                QuestionPrint questionPrint = QuestionPrint.merge(row, relationQuestions, true);
                prints.add(questionPrint);
            } else {
                //普通题或者材料题，如果没有材料题，则直接按照普通题处理
                QuestionPrint questionPrint = QuestionPrint.translate(row, questionBean);
                prints.add(questionPrint);
            }
            // row grows once per print entry, so a whole group takes a single row. For example, a
            // standalone question followed by a group of three gives rows 1 and 2.
            row++;
        }
        JSONArray jsonArray = new JSONArray();

        // count is the 1-based position in prints and grows even for skipped entries. A
        // non-numeric id becomes that position: the third entry gets id 3 even if the second was
        // skipped.
        int count = 0;
        for (QuestionPrint questionPrint : prints) {
            count++;
            if (null == questionPrint || null == questionPrint.getCommonInfo()) {
                continue;
            }

            try {
                JSONObject questionJson = new JSONObject(questionPrint.getCommonInfo().getJsonString());
                //是否为数字Id
                if (questionPrint.getCommonInfo().isNumericId()) {
                    // optInt also turns a numeric string id into an int; an id it cannot read
                    // becomes 0.
                    questionJson.put("id", questionJson.optInt("id"));
                } else {
                    questionJson.put("id", count);
                }
                jsonArray.put(questionJson);
            } catch (Exception e) {
                e.printStackTrace();
            }

            HashMap<String, String> relation = questionPrint.getCommonInfo().getRelations();
            if (relation == null || relation.size() <= 0) {
                continue;
            }
            // Relation objects follow their group's main object in the array, in the iteration
            // order of the relations map.
            for (String jsonString : relation.values()) {
                try {
                    jsonArray.put(new JSONObject(jsonString));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Clearing mResult after the reply keeps a later call from answering the same Flutter
        // request again.
        mResult.success(jsonArray.toString());
        mResult = null;
    }

    /**
     * 根据现有关联题目，建立一个虚拟材料题。
     * 用来临时创建关联题的材料题目
     */
    public static ResponseQuestionDetail.AppQuestionBean createMaterialQuestion(ResponseQuestionDetail.AppQuestionBean question) {
        // Copies the id, content and accessory list of the given question into a new bean with
        // role 1 and type 0, and builds a matching JSON string for it. Returns null when the
        // question or its material is null.
        ResponseQuestionDetail.AppQuestionBean fakeMaterialQuestion = null;
        if (question != null && question.getMaterial() != null) {
            fakeMaterialQuestion = new ResponseQuestionDetail.AppQuestionBean();
            fakeMaterialQuestion.setId(question.getId());
            fakeMaterialQuestion.setRole(1);
            fakeMaterialQuestion.setType(0);
            fakeMaterialQuestion.setAccessory(question.getAccessory());
            fakeMaterialQuestion.setContent(question.getContent());

            JSONObject json = new JSONObject();
            try {
                json.put("id", question.getId());
                json.put("role", 1);
                json.put("type", 0);
                json.put("content", question.getContent());
                List<ResponseQuestionDetail.AppQuestionBean.AccessoryBean> accessory = question.getAccessory();
                if (accessory != null && accessory.size() > 0) {
                    JSONArray accessoryArray = new JSONArray();
                    for (int i = 0; i < accessory.size(); i++) {
                        ResponseQuestionDetail.AppQuestionBean.AccessoryBean accessoryBean = accessory.get(i);
                        if (accessoryBean != null) {
                            // GsonUtils turns each accessory into JSON text, so the accessory
                            // array holds strings, not nested objects.
                            accessoryArray.put(GsonUtils.toJson(accessoryBean));
                        }
                    }
                    json.put("accessory", accessoryArray);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            fakeMaterialQuestion.setJsonString(json.toString());
        }
        return fakeMaterialQuestion;
    }

}
