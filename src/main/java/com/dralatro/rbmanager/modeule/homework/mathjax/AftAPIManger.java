/*
 * Posts a photographed question to an image-search service and parses the JSON reply into
 * AFTModel. When the reply holds one or more questions, it re-encodes them as JSON and uploads
 * them to a second endpoint, and a third endpoint returns stored questions for a list of ids.
 * Every request is enqueued on OkHttp, so results reach the nested callback interfaces on OkHttp's
 * background threads. The search derives its submit key with RC4, while upload and lookup both
 * attach the getSn signature and the app version. Separate helpers score text similarity between a
 * search result and question-bank titles.
 */
package com.dralatro.rbmanager.modeule.homework.mathjax;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.dralatro.rbmanager.modeule.homework.model.bean.PageTopicBean;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.dralatro.rbmanager.web.WebNetManger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.apdplat.word.analysis.CosineTextSimilarity;
import org.apdplat.word.analysis.TextSimilarity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**通过拍照搜题
 */
public class AftAPIManger {
    /**
     * Single instance, created lazily by share() and returned unchanged afterward, since nothing
     * in the class clears it.
     */
    private static AftAPIManger manger;
    public static final String URL = "https://se.afanti100.com/image_search/submit_image_and_get_multi_result_co/";
    public static final String COKEY = "";
    public static final String COID = "YOUR_CO_ID";
    public static final String DLS_URL = "https://souti.example/afanti/upload";
    public static final String Find_URL = "https://souti.example/afanti/find";
    /**
     * Client shared by the upload and lookup requests through getClient(); the image search goes
     * through WebNetManger's client instead.
     */
    private static OkHttpClient okHttpClient;
    private static final String TAG = "";

    /**
     * Builds a client with default settings on the first call and hands back that same object on
     * every later call.
     */
    public static OkHttpClient getClient(){
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .build();
        }
        return okHttpClient;
    }

    public static AftAPIManger share() {
        if (null == manger) {
            manger = new AftAPIManger();
        }
        return manger;
    }

    /**
     * Reports on aftCallBack: onAftFailure follows a network error, a non-2xx status, an exception
     * while parsing, or a reply without questions. A reply with questions first starts
     * uploadAFTDataToDSL, whose result arrives separately on callBack, and then calls
     * onAftSuccess. A 2xx reply with a null body calls neither method.
     */
    public void searchQuestionByPicture(Context context, File file,AftCallBack aftCallBack,AftUploadCallBack callBack){
        try {
            //生成 UUID 作为请求的随机 id，submit_key 由它加密得到
            UUID uuid = UUID.randomUUID();
            // UUID.toString gives 36 characters in five hyphen-separated hex groups; stripping the
            // four hyphens leaves a 32-character hex id that is sent as is and also fed to RC4.
            String randId = uuid.toString().replaceAll("-", "");
            // RC4 XORs each id character with a keystream value from 0 to 255, so every output
            // character fits one latin1 byte. The 32-character id therefore becomes 32 bytes and
            // 44 Base64 characters, the last being '=' padding, and NO_WRAP keeps them on one
            // line.
            String key = Base64.encodeToString(RC4(randId, COKEY).getBytes("latin1"), Base64.NO_WRAP);
            MediaType MEDIA_TYPE_PNG = MediaType.parse("image/jpeg");
            // OkHttp reads the file from disk only when the call writes its body, so the file must
            // still exist after this method returns.
            RequestBody fileBody = RequestBody.create(MEDIA_TYPE_PNG, file);
            Log.v(TAG, "randId = " + randId);
            Log.v(TAG, "key = " + key);
            //创建请求实体
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("", "", fileBody)
                    .addFormDataPart("", COID)
                    .addFormDataPart("", randId)
                    .addFormDataPart("submit_key", key)
                    .build();
            //构建请求方式
            Request request = new Request.Builder().url(URL)
                    .post(requestBody)
                    .build();
            WebNetManger.getClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e(TAG, "dev__AftTest__searchQuestionByPicture__onFailure");
                    if (aftCallBack != null) aftCallBack.onAftFailure();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    if (response.isSuccessful()) {
                        try {
                            if(response.body() != null) {
                                String result = getResponseBody(response);
                                Gson gson = new Gson();
                                final AFTModel aftModel = gson.fromJson(result, AFTModel.class);
                                Log.e(TAG, "aftModel  = "+aftModel);
                                Log.e(TAG, "result  = "+result);
                                // The upload is only enqueued here, so onAftSuccess runs straight
                                // after without waiting for its reply.
                                if (hasResult(aftModel)){
                                    uploadAFTDataToDSL(aftModel,callBack);
                                    aftCallBack.onAftSuccess(aftModel);
                                }else{
                                    aftCallBack.onAftFailure();
                                }
                            }
                        } catch (Exception e) {
                            // Also catches exceptions thrown from inside onAftSuccess, so a
                            // callback that throws there then receives onAftFailure too.
                            if (aftCallBack != null) aftCallBack.onAftFailure();
                            e.printStackTrace();
                        }
                    }else {
                        if (aftCallBack != null) aftCallBack.onAftFailure();
                    }
                }
            });
        } catch (Exception e) {
            // Reached before any request is sent, when building the key or body throws; the
            // callback then runs on the caller's thread, not an OkHttp thread.
            if (aftCallBack != null) aftCallBack.onAftFailure();
            e.printStackTrace();
        }

    }

    /**
     * 判断是否有搜题结果
     * @param model -
     * @return boolean
     */
    private boolean hasResult(AFTModel model) {
        // A search counts as found only when data, search_result and questions are all non-null
        // and the list has at least one entry; an empty list is treated like a missing one.
        return model != null && model.getData() != null
                && model.getData().getSearch_result() != null
                && model.getData().getSearch_result().getQuestions() != null
                && model.getData().getSearch_result().getQuestions().size() > 0;
    }

    /**
     * 上传搜题结果
     *
     * @param callBack -
     */
    public void uploadAFTDataToDSL(AFTModel model, final AftUploadCallBack callBack) {
        // Sends the aftModelToJson output as a JSON file part named data next to the signature and
        // version, posting to DLS_URL. Network failures and exceptions are only logged, so
        // callBack hears of the upload only when a reply body parses.
        try {
            JSONObject objectJson = aftModelToJson(model);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            //上传的json数据
            Log.e(TAG, "uploadAFTDataToDSL: jsonData = "+objectJson);
            String jsonData = objectJson.toString();
            bos.reset();
            byte[] bytes = jsonData.getBytes("UTF-8");
             bos.write(bytes, 0, bytes.length);
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/json"),bos.toByteArray());
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("", getSn())
                    .addFormDataPart("", getVersion())
                    .addFormDataPart("data", "data", fileBody)
                    .build();
            Request request = new Request.Builder()
                    .url(DLS_URL)
                    .post(body)
                    .build();
            getClient().newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e(TAG, "uploadAFTDataToDSL onFailure: "+e.getMessage() );
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // getResponseBody buffers the whole body and decodes a clone, leaving the
                        // buffer full, so the body().string() call below can still read the same
                        // text.
                        String result = getResponseBody(response);
                        Log.e(TAG, result);
                        Gson gson = new Gson();
                        // No status check is made: any reply whose body Gson parses, error
                        // statuses included, goes to callBack.
                        final ATFUpResponse upResponse = gson.fromJson(response.body().string(),ATFUpResponse.class);
                        Log.e(TAG, "uploadAFTDataToDSL response: "+upResponse);
                        callBack.onAftUploadSuccess(upResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the whole body into okio's buffer and decodes a copy with the charset named in
     * Content-Type. It falls back to UTF-8 when there is no Content-Type or no charset parameter.
     * Because only the copy is consumed, the body stays readable for the later body().string()
     * calls in the upload and lookup handlers. Expects a non-null body.
     */
    public static String getResponseBody(Response response) {
        // 接收内容编码
        final Charset UTF8 = Charset.forName("UTF-8");
        Charset charset = UTF8;
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        try {
            // If this read fails, the exception is only printed and whatever part of the body
            // arrived is decoded.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException e) {
            e.printStackTrace();
        }
        Buffer buffer = source.buffer();
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            try {
                charset = contentType.charset(UTF8);
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
        }
        return buffer.clone().readString(charset);
    }

    /**请求已搜过的题目答案
     * @param aftQuestionsId -
     */
    public void requestATFDataFromDSL(String aftQuestionsId,final AftFindCallBack callBack){
        // Turns a comma-separated id list, with or without brackets and spaces, into
        // {"data":{"ids":[...]}} and posts it with the signature and version to Find_URL. A
        // network error or any exception while handling the reply calls onAftFindError. A null
        // list or other failure while building the request is only printed and calls neither
        // callback.
        try {
            // For example "[12, 34]" splits into "[12" and " 34]", which the cleanup below turns
            // into "12" and "34"; plain "12,34" gives the same pair.
            final String[] ids = aftQuestionsId.split(",");
            JSONObject objectId = new JSONObject();
            JSONArray arrayId = new JSONArray();

            for (String id : ids) {
                id = id.replace(",", "")
                        .replace("[", "")
                        .replace("]", "");
                id = id.replace(" ","");
                // Pieces left empty after cleanup are dropped, so "12,,34" still yields two ids
                // and "[]" sends an empty ids array.
                if (!id.isEmpty()) {
                    arrayId.put(id);
                    LogCat.debug(TAG,"dev__DralatroAftUtils__findDralatroAftQuestions__id = "+id);
                }
            }

            JSONObject dataKey = new JSONObject();
            dataKey.put("ids",arrayId);
            objectId.put("data",dataKey);
            String ids_json_str = objectId.toString();

            LogCat.debug(TAG,"dev__DralatroAftUtils__findDralatroAftQuestions__aftQuestionsId = "+ids_json_str);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            bos.reset();
            byte[] bytes = null;
            try {
                bytes = ids_json_str.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            bos.write(bytes, 0, bytes.length);

            RequestBody fileBody = RequestBody.create(MediaType.parse("application/json"),bos.toByteArray());
            LogCat.debug("requestATFDataFromDSL"
                    ,"fileBody = "+fileBody
                            + "bos.toByteArray() = "+bos.toByteArray());
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("", getSn())
                    .addFormDataPart("", getVersion())
                    .addFormDataPart("data", "data", fileBody)
                    .build();

            Request request = new Request.Builder()
                    .url(Find_URL)
                    .post(body)
                    .build();

            getClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogCat.debug(TAG, "requestATFDataFromDSL onFailure: "+e.getMessage());
                    callBack.onAftFindError();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        String result = getResponseBody(response);
                        LogCat.debug("requestATFDataFromDSL ", result);
                        Gson gson = new Gson();
                        // The buffered body is read a second time here, and the status is not
                        // checked: whatever Gson parses goes to onAftFindSuccess.
                        final AFTFindResponse findResponse = gson.fromJson(response.body().string(), AFTFindResponse.class);
                        LogCat.debug(TAG, "requestATFDataFromDSL response: "+findResponse);
                        callBack.onAftFindSuccess(findResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onAftFindError();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds {"data":{"questions":[...]}} with one object per question holding knowledge_point,
     * subject, answer_html_content, abstract and, when present, unified_label. Within
     * unified_label, the subject, knowledge_point list, ability list and difficulty are each added
     * only if non-null. When the chain to the questions list is broken, an empty object without a
     * data key is returned. A null model throws NullPointerException.
     */
    private JSONObject aftModelToJson(AFTModel model) throws JSONException {
        final JSONObject jsonModel = new JSONObject();
        final JSONObject dataKey = new JSONObject();
        final JSONArray questions = new JSONArray();
        if (model.getData() != null && model.getData().getSearch_result() != null &&
                model.getData().getSearch_result().getQuestions() != null) {
            for (AFTModel.Qus qus : model.getData().getSearch_result().getQuestions()) {
                JSONObject content = new JSONObject();
                // org.json's put removes the key when the value is null, so a question missing a
                // field simply lacks that key.
                content.put("knowledge_point",qus.getKnowledge_point());
                content.put("subject",qus.getSubject());
                content.put("answer_html_content", qus.getAnswer_html_content());
                content.put("abstract",qus.getAbstractX());

                if (qus.getUnified_label() != null) {
                    JSONObject unifiedLabel = new JSONObject();
                    if (qus.getUnified_label().getSubject() != null) {
                        JSONObject subjectJson = new JSONObject();
                        subjectJson.put("", qus.getUnified_label().getSubject().getId());
                        subjectJson.put("name", qus.getUnified_label().getSubject().getName());
                        unifiedLabel.put("subject", subjectJson);
                    }
                    if (qus.getUnified_label().getKnowledge_point() != null) {
                        final JSONArray kjArray = new JSONArray();
                        for (AFTModel.KnowledgePoint kj : qus.getUnified_label().getKnowledge_point()) {
                            JSONObject kjJson = new JSONObject();
                            kjJson.put("", kj.getId());
                            kjJson.put("name", kj.getName());
                            kjArray.put(kjJson);
                        }
                        unifiedLabel.put("knowledge_point", kjArray);
                    }
                    if (qus.getUnified_label().getAbility() != null) {
                        JSONArray abilityArray = new JSONArray();
                        for (AFTModel.Ability ability : qus.getUnified_label().getAbility()) {
                            JSONObject abilityJson = new JSONObject();
                            abilityJson.put("", ability.getId());
                            abilityJson.put("name", ability.getName());
                            abilityArray.put(abilityJson);
                        }
                        unifiedLabel.put("ability", abilityArray);
                    }
                    if (qus.getUnified_label().getDifficulty() != null) {
                        JSONObject difficultyJson = new JSONObject();
                        difficultyJson.put("", qus.getUnified_label().getDifficulty().getId());
                        difficultyJson.put("name", qus.getUnified_label().getDifficulty().getName());
                        unifiedLabel.put("difficulty", difficultyJson);
                    }
                    content.put("unified_label", unifiedLabel);
                }

                questions.put(content);
            }
            dataKey.put("questions",questions);
            jsonModel.put("data",dataKey);
        }
        return jsonModel;
    }

    /**
     * Results of searchQuestionByPicture, called on an OkHttp thread except when building the
     * request fails.
     */
    public interface AftCallBack {
        void onAftFailure();
        void onAftSuccess(AFTModel aftModel);
    }

    /**
     * Only a parsed upload reply is delivered; upload failures are not reported through this
     * interface.
     */
    public interface AftUploadCallBack {
        void onAftUploadSuccess(ATFUpResponse reStr);
    }

    /**查找已存的题目回调
     *
     */
    public interface AftFindCallBack {
        void onAftFindError();
        void onAftFindSuccess(AFTFindResponse findResponse);
    }

    private String getVersion(){
        return Util.getVersionName(UIUtils.getContext());

    }

    /**
     * Builds package-timestamp-random-deviceID-model-sig, where sig is the MD5 of the same five
     * values joined without separators plus getAppSec. The secret therefore enters only the hash,
     * not the plain fields. Hyphens are removed from Build.MODEL so a model such as "AB-12" adds
     * no extra dash-separated field. The millisecond time and a random number from 0 to 99999 vary
     * the value between calls.
     */
    private String getSn(){
        String phoneModel = Build.MODEL.replace("-", "");
        String packageName = getPackageName();
        String appKey = getAppSec();
        String deviceID = getDeviceId();
        long timeStamp = System.currentTimeMillis();
        int random = new SecureRandom().nextInt(100000);
        String sig = MD5Util.getMd5(packageName + timeStamp + random + deviceID + phoneModel + appKey);
        String sn = packageName +"-"+timeStamp +"-"+ random + "-" + deviceID + "-" + phoneModel + "-" + sig;
        Log.e(TAG, "getSn: " + sn);
        return sn;
    }

    private String getPackageName(){
        return "com.dralatro.rbmanager";
    }

    private String getDeviceId() {
        return Util.getTimestamp();
    }


    public String getAppSec() {
        return "";
    }

    /**
     * Stream cipher in three loops. The first fills a 256-entry key array by repeating the key's
     * characters alongside the permutation 0 to 255, the second shuffles that permutation under
     * the key, and the third XORs each data character with the next keystream value. The same key
     * and data always give the same result, and applying RC4 again with the same key restores the
     * data because XOR undoes itself.
     */
    public static String RC4(String data, String key) {

        short[] initialKey = new short[256];

        short[] temp = new short[256];

        for (short i = 0; i < 256; i++) {

            // Key characters repeat cyclically: for key "ab" the entries read a, b, a, b and so on
            // through all 256 slots.
            initialKey[i] = (short) key.charAt((i % key.length()));

            temp[i] = i;

        }

        short b = 0;

        for (short j = 0; j < 256; j++) {

            // Masking with 0xFF keeps b a valid index from 0 to 255 whatever the key characters'
            // values.
            b = (short) ((b + temp[j] + initialKey[j]) & 0xFF);

            short tmp = temp[j];

            // Swapping rather than overwriting keeps temp a permutation of 0 to 255, which the
            // keystream loop relies on.
            temp[j] = temp[b];

            temp[b] = tmp;

        }

        String result = "";

        short a = 0;

        b = 0;

        for (int n = 0; n < data.length(); n++) {

            a = (short) ((a + 1) & 0xFF);

            short tempa = temp[a];

            b = (short) ((b + tempa) & 0xFF);

            // The keystream index is the sum of the two entries being swapped, modulo 256.
            short tempb = (short) ((tempa + temp[b]) & 0xFF);

            temp[a] = temp[b];

            temp[b] = tempa;

            try {

                char[] newData = new char[1];

                char x = data.charAt(n);

                // Keystream values are 0 to 255, so for data characters below 256 each result
                // stays below 256.
                newData[0] = (char) (temp[tempb] ^ x);

                result += new String(newData);

            } catch (Exception e) {

                e.printStackTrace();

            }

        }

        return result;

    }

    private static final char[] slegalChar = ""
                    .toCharArray();

    /**
     * 二进制转为十进制
     * 将每位的ASCII码减去48的差再乘以它所在数位的权的和
     */
    static int binToOct(String b) {
        // Reads a string of '0' and '1' digits as a binary number, most significant first. Each
        // digit adds its value, and the total shifts left after every digit but the last. For
        // "101": 1, shift to 2, add 0, shift to 4, add 1, giving 5. An empty string gives 0.
        char[] source = b.toCharArray();
        int targetValue = 0;

		/*
         * 第一步，提取原来的位权信息。
		 */
        for (int i = 0; i < source.length; i++) {
            targetValue = targetValue + source[i] - 48;
            if (i != source.length - 1) {
                targetValue = targetValue << 1;
            }
        }
        return targetValue;
    }


    /**
     * Bytes become 8-digit binary strings that are joined and zero-padded to a multiple of 6. Each
     * 6-digit group is then mapped through slegalChar, and '=' pads the output to a multiple of 4
     * characters. For the single byte 0x4D, "01001101" gains four zeros and splits into 010011 and
     * 010000 (19 and 16), followed by two '='. Intermediate values are printed to standard output.
     */
    public static String encryptBase64(byte[] s) {
        String out = "";


		/*
         * 第一步，把每个字节转成8位二进制串，依次拼接。
		 */

        for (byte a : s) {
            // Masking with 0xFF turns a negative byte into its unsigned value, so -1 becomes
            // "11111111" rather than 32 binary digits.
            String curChar = Integer.toBinaryString(a & 0xFF);

            String curCharDelLeft = "";

            StringBuilder sb = new StringBuilder(curCharDelLeft);
            for (int i = 0; i < 8 - curChar.length(); i++) {
                sb.append("0");
            }
            curCharDelLeft = sb.toString() + curChar;
            out = out + curCharDelLeft;
        }

        /*
         * 位数不一定能被6整除，不足的部分补0
		 */
        int rest = out.length() % 6;
        if (rest != 0) {
            String addStr = "";
            for (int i = 0; i < 6 - rest; i++) {
                addStr += "0";
            }
            out += addStr;
        }
        System.out.println("" + out);
		/*
         * 现在处理6个6个的字符
         * 第二步，将每组6Bit的二进制码所表示的值代入BASE64字符集
		 */
        int groupCount = out.length() / 6;
        char[] buffer = new char[groupCount];

        System.out.println("groupCount : " + groupCount);

        for (int i = 0; i < groupCount; i++) {
            String currentGroup = out.substring(i * 6, i * 6 + 6);
            System.out.println(i + " : " + currentGroup);
            int targetValue = binToOct(currentGroup);
            System.out.println(i + " : " + targetValue);
            char targetChar = slegalChar[targetValue];
            System.out.println("targetChar : " + targetChar);
            buffer[i] = targetChar;
        }

        String result = new String(buffer);
		/*
         * 字符数补齐到4的倍数，最后加'='即可
		 */
        int rest2 = groupCount % 4;

        if (rest2 != 0) {
            String addStr = "";
            for (int i = 0; i < 4 - rest2; i++) {
                addStr = addStr + '=';
            }
            result = result + addStr;
        }

        return result;
    }


    public interface SimilarityCallBack{
        void onSimilarity(double d);
    }
    /**调用文本相似度工具计算相似度
     * @param bankList 题目题库列表，以此format(题目html,题目图片地址)
     * @param math 搜题结果
     * @param callBack 回调接口
     */
    public void getSimilarity(final Activity context, final ArrayList<PageTopicBean> bankList,
                              final String math, final SimilarityCallBack callBack) {
        // Runs the list overload on a new thread and delivers its score, -1 included, on the
        // activity's UI thread through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final double sim = getSimilarity(bankList,math);
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSimilarity(sim);
                    }
                });
            }
        }).start();
    }

    /**计算搜题结果与当前字典答案距离最近的题目和搜题结果的相似度
     * @param bankList 题目题库列表，以此format(题目html,题目图片地址)
     * @param math 搜题结果
     * @return double
     */
    public double getSimilarity(ArrayList<PageTopicBean> bankList,String math) {
        // Scores math against the plain text of each bank title and keeps the highest cosine
        // score, times 100: scores 0.42 and 0.87 give 87.0. A null or empty list returns 0. If the
        // similarity library's classes are missing, -1 is returned at once without scaling.
        double sim = 0;
        if (bankList != null && !bankList.isEmpty()){
            TextSimilarity textSimilarity = new CosineTextSimilarity();
            for(int i = 0;i < bankList.size();i++){
                PageTopicBean topicBean = bankList.get(i);
                LogCat.debug(TAG,"dev__AnswerActivity__getSimilarity__topicBean.title = "+topicBean.title);
                // Html.fromHtml drops the markup so tags do not count as words in the comparison.
                String mlStr = Html.fromHtml(topicBean.title).toString();
                try {
                    double tempSim = textSimilarity.similarScore(math, mlStr);
                    if(sim < tempSim){
                        sim = tempSim;
                    }
                    LogCat.debug(TAG,"dev__AnswerActivity__getSimilarity__score = "
                            + tempSim + "__from(1-yd) = "
                            + topicBean.from +""+math+"__title = "+mlStr);

                }catch (NoClassDefFoundError | NoSuchMethodError e){
                    //相似度库不可用
                    e.printStackTrace();
                    return -1;
                }
            }
        }
        return sim*100;
    }

    /**计算搜题结果与当前题目答案的相似度
     * @param topicBean 题目题库，以此format(题目html,题目图片地址)
     * @param math 搜题结果
     * @return double
     */
    public double getSimilarity(PageTopicBean topicBean, String math) {
        // Single-title form: the score is multiplied by 100 as above, but any Throwable, a missing
        // library included, yields 0 rather than -1.
        double sim = 0;
        TextSimilarity textSimilarity = new CosineTextSimilarity();
        String mlStr = Html.fromHtml(topicBean.title).toString();
        try {
            sim = textSimilarity.similarScore(math, mlStr);
        }catch (Throwable e) {
            sim = 0;
        }
        return sim*100;
    }
}
