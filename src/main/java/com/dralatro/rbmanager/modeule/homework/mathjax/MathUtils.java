/*
 * Builds HTML fragments for a homework question from a PageTopicBean, and post-processes a full
 * HTML page. The first makeHtml renders the question, comment, analysis and answer in one block
 * with text headings. makeHtmlQuestion and makeHtmlAnswer split that content into a question part
 * and an answer part, using image headings, and the answer part adds a lock panel. The String
 * overload rewrites class names, injects styles before the closing head tag and widens the result
 * element.
 */
package com.dralatro.rbmanager.modeule.homework.mathjax;

import com.dralatro.rbmanager.modeule.homework.model.bean.PageTopicBean;
import com.dralatro.rbmanager.util.LogCat;

public class MathUtils {
    /**
     * index is zero-based, so the shown number is index + 1; for example, index 0 renders as "1.".
     * When title is null, only an opening "<div>" is kept and the later sections are appended to
     * it.
     */
    public static String makeHtml(PageTopicBean bean, int index) {
        // 获取答案页面内容
        String topicStr = bean.title;
        String s = "<div>";
        if (topicStr != null) {
            s = "<div>" +
                    "<div class='yd-title yd-topic'>【题目】</div>" +
                    "<div class='yd-common'>" + (index + 1) + "." + bean.title + "</div>";
        }
        // Whether the comment and analysis sections appear depends on their title fields, but the
        // text shown comes from the comment and analysis fields.
        if (!Utils.isNullValue(bean.commentTitle)) {
            s += "<div class='yd-title'>【点评】</div>" +
                    "<div class='yd-common'>" + bean.comment + "</div>";
        }
        if (!Utils.isNullValue(bean.analysisTitle)) {
            s += "<div class='yd-title'>【分析】</div>" +
                    "<div class='yd-analys yd-common'>" + bean.analysis + "</div>";
        }
        // The answer section is always appended. A null or empty explain falls back to fixed
        // placeholder text.
        s += "<div class='yd-title yd-answer'>【解答】</div>" +
                "<div class='yd-common'>" +
                "<div>" + (bean.explain != null && bean.explain.length() > 0 ? bean.explain : "略") + "</div> ";
        LogCat.debug("makeHtml", "makeHtml S = " + s);
        return s;
    }

    /**
     * Styles are injected by replacing "</head>", so input without that tag gets no styles. Each
     * replace call changes every occurrence of its pattern.
     */
    public static String makeHtml(String s){
        s=s.replace( "Green_block","avanti_block").replace( "division_linyd-commone","avanti_block");
        String styleLabel="<style type=\"text/css\">\n" +
                "    body {\n" +
                "        background-color: #ffffff;\n" +
                "    }\n" +
                "    .Green_line {\n" +
                "        background-color: #ffffff;   \n" +
                "    }\n" +
                "    .division_line {\n" +
                "        border-bottom-color: #ffffff;\n" +
                "    }\n" +
                "</style>\n" +
                "</head>";
        s=s.replace("</head>",styleLabel);
        // Only matches the attribute value "questionResult" written with double quotes.
        s=s.replace("\"questionResult\"" ,"\"questionResult\"  style=\"width: 100%\"");

        return s;
    }
    /**
     * If title is null, the result is just the opening "<div>".
     */
    public static String makeHtmlQuestion(PageTopicBean bean, int index) {
        // 获取题目页面内容
        String topicStr = bean.title;
        String s = "<div>";
        if (topicStr != null) {
            s = "<div>" +
                    "<div class='yd-title yd-topic'><img class='yd-content-share' height='25' width='71' src='./wzy_title_question.png'/> </div>" +
                    "<div class='yd-common'>" + (index + 1) + "." + bean.title + "</div>";
        }
        return s;
    }
    /**
     * s is overwritten rather than appended when the comment section is present, so the result
     * always starts with a single opening div.
     */
    public static String makeHtmlAnswer(PageTopicBean bean, int index) {
        // 获取答案页面内容
        String s = "<div>";
        if (!Utils.isNullValue(bean.commentTitle)) {
            s = "<div>" + "<div class='yd-title-comment'><img class='yd-content-share' height='25' width='71' src='./wzy_title_comment.png'/> </div>" +
                    "<div class='yd-common'>" + bean.comment + "</div>";
        }
        if (!Utils.isNullValue(bean.analysisTitle)) {
            s += "<div class='yd-title-analyse'><img class='yd-content-share' height='25' width='71' src='./wzy_title_analyse.png'/> </div>" +
                    "<div class='yd-analys yd-common'>" + bean.analysis + "</div>";
        }
        s += "<div class='yd-title-answer'><img class='yd-content-share' height='25' width='71' src='./wzy_title_answer.png'/> </div>" +
                "<div class='yd-common'>" +
                "<div id='yd_content_explain'>" + (bean.explain != null && bean.explain.length() > 0 ? bean.explain : "略") + "</div> " +
                "<div id='yd_content_lock' onclick='onLockStateChanged(" + index + ")'>" +
                "<div>答案已被锁定，查看需家长密码或在家长助手中解锁</div>" +
                "<div class='yd_content_lock-sub'>（再想想？相信自己的解答！）</div>" +
                "<img src='./ic-yd-parent-lock.png' alt='lock'>" +
                "</div>" +
                "</div>";
        return s;
    }
}
