/*
 * Builds the HTML page used to show and print questions, with a head holding a viewport meta tag,
 * a font stylesheet and a density-based stylesheet, a body of question blocks, and MathJax plus
 * print script tags at the end. makeQuestionHtml and makeNoIndexQuestionHtml group beans that name
 * each other through relation ids, plus a material question, into QuestionPrint entries.
 * makeQuestionPrintHtml then turns those entries into div blocks. The remaining helpers rewrite
 * question fragments: tex tags become $$-delimited MathJax source, blank tags become bracket gaps,
 * audio tags merge into a button, and option lists become labelled, shuffled or row-grouped
 * markup. The static currentUsePrintList and currentUsePrintMap hold the entries of the last page
 * built, and makeQuestionPrintHtml replaces both on every call. Several fragments are read with
 * the Android XmlPullParser, after bare ampersands are escaped, so that single tags parse.
 */
package com.dralatro.rbmanager.util.paper;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import com.dralatro.rbmanager.mode.entity.QuestionPrint;
import com.dralatro.rbmanager.mode.response.ResponseQuestionDetail;
import com.dralatro.rbmanager.presenter.PrinterHomePresenter;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;

public class QuestionUtils {


    /**
     * Null, "" and the literal text "null" in any letter case (for example "NULL") count as empty.
     * A single space is not empty.
     */
    public static boolean isEmptyValue(String want) {
        return want == null || want.length() < 1 || want.equalsIgnoreCase("null");
    }

    /**
     * Turns every isEmptyValue input into "", so callers can append or compare without a null
     * check. Other strings come back unchanged.
     */
    public static String getStringValue(String want) {
        if (isEmptyValue(want)) return "";
        return want;
    }

    /**
     * The non-greedy "<e>.*?</e>" handles each marked run on its own, so "<e>a</e>b<e>c</e>" gives
     * two spans with "b" between them. The callback strips the e tags from the text it receives
     * and wraps what is left in a span of class 'e'. Because '.' does not cross line breaks, a
     * mark spanning lines is left as is.
     */
    public static String makeUnderPoint(String pointResContent) {
        return RegexStringUtils.replaceAllContainDollarNum(pointResContent, "<e>.*?</e>",
                new AbstractReplaceCallBack() {
                    @Override
                    public String doReplace(String source,int counter, Matcher matcher) {
                        String afterStr = source.replaceAll("<e>", "").replaceAll("</e>", "");
                        return "<span class='e'>" + afterStr + "</span>";
                    }
                });
    }

    /**
     * Chooses the viewport initial-scale from the display density. A null context leaves the
     * density at 0, which falls into the first branch and gives scale 1.0.
     */
    public static String makeMeta(Context context) {
        float deviceScale = 0.0f;
        if (context != null) {
            deviceScale = context.getResources().getDisplayMetrics().density;
        }
        String strMeta = "";
        // Density ranges are: below 1.5 gives 1.0, from 1.5 up to 2.0 gives 2/3, from 2.0 up to
        // 2.5 gives 0.5, and 2.5 or more gives 2/3 again. Example: density 2.0 skips the first two
        // tests and lands on 0.5.
        if (deviceScale < 1.5f) {
            //| MDIP
            strMeta = "<meta name='viewport' content='width=device-width,initial-scale=1.0, minimum-scale=0.5, maximum-scale=2.0, user-scalable=no'>";
        } else if (deviceScale < 2.0f) {
            //| HDIP
            double value = (2 * 1.0) / 3;
            // %f prints six decimals, so 2/3 is written as 0.666667 under a locale that uses a dot
            // for decimals.
            strMeta = String.format("<meta name='viewport' content='width=device-width,initial-scale=%f, minimum-scale=0.5, maximum-scale=2.0, user-scalable=no'>", value);

        } else if (deviceScale < 2.5f) {
            //| XHDIP
            double value = 0.5;
            strMeta = String.format("<meta name='viewport' content='width=device-width,initial-scale=%f, minimum-scale=0.5, maximum-scale=2.0, user-scalable=no'>", value);
        } else {
            double value = (2 * 1.0) / 3;
            strMeta = String.format("<meta name='viewport' content='width=device-width,initial-scale=%f, minimum-scale=0.5, maximum-scale=2.0, user-scalable=no'>", value);
        }
        return strMeta;
    }

    /**
     * SDK_INT > 22 means API 23 and later load tutor_font_droid.css. Older releases load
     * tutor_font.css. Both files come from android_asset/common/css.
     */
    public static String makeFontCss(Context context) {
        String strFontCss = "";
        if (Build.VERSION.SDK_INT > 22) {
            strFontCss = "<link rel='stylesheet' type='text/css' href='file:///android_asset/common/css/tutor_font_droid.css'/>";
        } else {
            strFontCss = "<link rel='stylesheet' type='text/css' href='file:///android_asset/common/css/tutor_font.css'/>";
        }
        return strFontCss;
    }

    /**
     * Replaces every tex element in html with its data-latex value between $$ delimiters, which
     * makeQuestionJS configures as inline math. A non-empty textSize wraps each formula in a LaTeX
     * size command. For example, textSize "small" and data-latex "x^2" give \small{ x^2}.
     */
    public static String makeMathFormulaFlag(String html, final String textSize) {
        // The string holds a backslash before each $, the escape a java.util.regex replacement
        // string uses for a literal dollar. The formula's own backslashes are likewise doubled in
        // the returned text.
        String mathJaxDollar = "\\$\\$";
        // Removing spaces after '<' lets the parser see a tag named tex. For example, "< tex
        // data-latex='y'>" becomes "<tex data-latex='y'>".
        html = html.replaceAll("<\\s*tex", "<tex");
        // The non-greedy pattern runs from an opening tex tag to the first closing tex tag, so
        // each element gets its own callback call.
        html = RegexStringUtils.replaceAll(html, "<\\s*?tex.*?<\\s*?/\\s*?tex\\s*?>",
                new AbstractReplaceCallBack() {
                    @Override
                    public String doReplace(String source, int counter, Matcher matcher) {
                        // line stays empty when parsing throws or no tex start tag is read. That
                        // element then turns into an empty pair of delimiters.
                        String line = "";
                        // Angle brackets inside quoted attribute values are escaped first, and a
                        // bare '&' is written as &amp;, so the pull parser can read values such as
                        // data-latex="a<b" or data-latex="a&b".
                        String strResource = transferQuoteContent(source).replaceAll(BARE_AMPERSAND, "&amp;");

                        //-----------------------------------

                        StringReader stringReader = null;
                        try {
                            XmlPullParser parser = Xml.newPullParser();
                            stringReader = new StringReader(strResource);
                            parser.setInput(stringReader);
                            // isDone stops the loop at the first tex start tag or at the first end
                            // tag, so only one element is read per match.
                            boolean isDone = false;
                            int eventType = parser.getEventType();
                            while (eventType != XmlPullParser.END_DOCUMENT) {
                                switch (eventType) {
                                    case XmlPullParser.START_DOCUMENT:

                                        break;
                                    case XmlPullParser.START_TAG:
                                        if ("tex".equals(parser.getName())) {
                                            String latex = parser.getAttributeValue(null, "data-latex");
                                            // textSize is used as a LaTeX command name and is
                                            // given without a backslash, for example "small" or
                                            // "large".
                                            if (!TextUtils.isEmpty(textSize)) {
                                                latex = "\\" + textSize + "{ " + latex + "}";
                                            }
                                            if (!TextUtils.isEmpty(latex)) {
                                                // The parser returns the attribute value with
                                                // entities decoded. Quotes and angle brackets are
                                                // escaped again here before the formula goes back
                                                // into HTML.
                                                line = transferXmlParserTextString(latex);
                                            }
                                            isDone = true;
                                        }
                                        break;
                                    case XmlPullParser.END_TAG:
                                        isDone = true;
                                        break;
                                    case XmlPullParser.TEXT:

                                        break;
                                }
                                if (isDone) break;
                                eventType = parser.next();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // The finally block closes the reader on both success and failure.
                            if (stringReader != null) {
                                stringReader.close();
                                stringReader = null;
                            }
                        }

                        //-----------------------------------

                        return mathJaxDollar + line.replace("\\", "\\\\") + mathJaxDollar;
                    }
                });
        return html;
    }

    /**
     * Returns an underlined gap of ten &nbsp; entities.
     */
    public static String getBlkText() {
        StringBuilder uStr = new StringBuilder();
        uStr.append("<u>");
        for (int i = 0; i < 10; i++) {
            uStr.append("&nbsp;");
        }
        uStr.append("</u>");
        return uStr.toString();
    }

    /**
     * The default gap is a full-width bracket pair holding three ideographic spaces.
     */
    public static String replaceBlk(String resourceContent) {
        String defaultContent = "（　　　）";
        return replaceBlk(resourceContent, defaultContent);
    }

    /**
     * Puts defaultContent in place of one blank. It first tries a blk element, then an empty
     * bracket pair, and otherwise appends the gap at the end of the last paragraph. Only one place
     * in the text is ever replaced.
     */
    public static String replaceBlk(String resourceContent, String defaultContent) {
        String replaceContent = "";
        // split drops trailing empty pieces, so "<p>a</p><p>b</p>" gives ["<p>a", "<p>b"]. An
        // input made only of "</p>" gives an empty array, which is handled by the final else
        // branch. A null input throws here.
        String[] arr = resourceContent.split("</p>");
        // The first alternative takes in the brackets, &nbsp;, escaped &amp;nbsp; and an optional
        // <i> around the blank, so all of it is replaced. The second alternative matches a bare
        // blank.
        String regex = "(?:\\(|（)(?:&nbsp;|\\s|&amp;nbsp;)*(<i>)?<blk.*?>(?:&nbsp;|\\s|&amp;nbsp;)*</\\s*blk>(</i>)?(?:&nbsp;|\\s|&amp;nbsp;)*(?:\\)|）)|<blk.*?>(?:&nbsp;|\\s|&amp;nbsp;)*</\\s*blk>";
        boolean isFind = false;
        if (arr != null && arr.length > 0) {
            //遍历所有字段，若匹配到符合，则中断遍历进行处理
            for (int j = 0; j < arr.length; j++) {
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(arr[j]);
                if (matcher.find()) {
                    isFind = true;
                    arr[j] = replaceLastRegex(regex, arr[j], defaultContent);
                    break;
                }
            }
            //整合若已处理
            if (isFind) {
                for (int k = 0; k < arr.length; k++) {
                    // When pieces are joined, "</p>" follows every piece but the last. The last
                    // piece gets it only if the source ended with "</p>". So "<p>a</p>" is split
                    // into ["<p>a"] and restored with its closing tag.
                    replaceContent = replaceContent + arr[k] + (k < arr.length - 1 || resourceContent.endsWith("</p>") ? "</p>" : "");
                }
            } else {
                // The second pass looks for an empty bracket pair, ASCII or full-width, holding
                // only spaces or &nbsp;. An example is "( )".
                for (int l = 0; l < arr.length; l++) {
                    Pattern pattern = Pattern.compile("(?:\\(|（)(?:&nbsp;|\\s|&amp;nbsp;)*(?:\\)|）)");
                    Matcher matcher = pattern.matcher(arr[l]);
                    if (matcher.find()) {
                        arr[l] = replaceLastRegex("(?:\\(|（)(?:&nbsp;|\\s|&amp;nbsp;)*(?:\\)|）)", arr[l], defaultContent);
                        isFind = true;
                        break;
                    }

                }
                if (isFind) {
                    for (int k = 0; k < arr.length; k++) {
                        replaceContent = replaceContent + arr[k] + (k < arr.length - 1 || resourceContent.endsWith("</p>") ? "</p>" : "");
                    }
                } else {
                    int indexEnd = resourceContent.lastIndexOf("</p>");
                    if (indexEnd > 0) {
                        replaceContent = resourceContent.substring(0, indexEnd);
                        replaceContent = replaceContent + defaultContent + "</p>";
                    } else {
                        replaceContent = "<p>" + resourceContent + defaultContent + "</p>";
                    }
                }
            }
        } else {
            // Reached only when split returned no pieces. The same two patterns are then tried on
            // the whole string.
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(resourceContent);
            //整合若已处理
            if (matcher.find()) {
                isFind = true;
                replaceContent = replaceLastRegex(regex, resourceContent, defaultContent);
            } else {
                Pattern pattern1 = Pattern.compile("(?:\\(|（)(?:&nbsp;|\\s|&amp;nbsp;)*(?:\\)|）)");
                Matcher matcher1 = pattern1.matcher(resourceContent);
                if (matcher1.find()) {
                    isFind = true;
                    replaceContent = replaceLastRegex("(?:\\(|（)(?:&nbsp;|\\s|&amp;nbsp;)*(?:\\)|）)", resourceContent, defaultContent);
                } else {
                    int indexEnd = resourceContent.lastIndexOf("</p>");
                    if (indexEnd > 0) {
                        replaceContent = resourceContent.substring(0, indexEnd);
                        replaceContent = replaceContent + defaultContent + "</p>";
                    } else {
                        replaceContent = "<p>" + resourceContent + defaultContent + "</p>";
                    }
                }
            }
        }
        return replaceContent;
    }

    /**
     * Removes only the first "<p>" and the first "</p>". For example, "<p>A</p><p>B</p>" gives
     * "A<p>B</p>". An opening tag with attributes, such as "<p class='x'>", is not removed.
     */
    public static String removeOptionPTag(String option) {
        String target = option.replaceFirst("<p>", "");
        target = target.replaceFirst("</p>", "");
        return target;
    }


    /**
     * Inserts content right after the opening tag of the first paragraph that has a closing tag.
     * For example, content "1." into "<p class='q'>x</p>" gives "<p class='q'>1.x</p>". With no
     * such paragraph, content goes before resourceContent inside a new p.
     */
    public static String setContentString(String content,String resourceContent) {
        String target = resourceContent;
        try {
            // 匹配出内容第一个<p>标签
            Pattern pattern = Pattern.compile("(<p.*?>).*?</p>");
            Matcher matcher = pattern.matcher(resourceContent);
            String firstP = null;
            if (matcher.find()) {
                firstP = matcher.group(1);
            }
            if (!TextUtils.isEmpty(firstP)) {
                // 获取第一个p标签，在它后面添加 content 内容
                String after = firstP + content;
                // firstP and after are quoted, so the tag and content are taken literally. Any
                // exception returns resourceContent unchanged.
                target = resourceContent.replaceFirst(Pattern.quote(firstP), Matcher.quoteReplacement(after));
            } else {
                target = "<p>" + content + resourceContent + "</p>";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return target;
    }


    /**
     * 替换最后匹配到的指定字符串
     *
     * @param regex       正则字符串
     * @param content     原始字符串
     * @param replacement 替换的目标字符串
     * @return
     */
    private static String replaceLastRegex(String regex, String content, String replacement) {
        // Makes two passes over the content. The first counts the matches into i; after the reset,
        // the second replaces only the i-th match. Earlier matches are copied unchanged by
        // appendReplacement and appendTail. Example: regex "\(.\)" on "(a)(b)" gives i = 2 and
        // replaces only "(b)". With no match, the content comes back unchanged. replacement is a
        // regex replacement string, so any $ or \ in it has special meaning.
        StringBuffer result = new StringBuffer();
        int i = 0, j = 0;
        Pattern pattern = Pattern.compile(regex);
        Matcher m = pattern.matcher(content);
        while (m.find()) {
            i++;
        }
        m.reset();
        while (m.find()) {
            j++;
            if (j == i) {
                m.appendReplacement(result, replacement);
            }
        }
        m.appendTail(result);
        return result.toString();
    }

    /**
     * Strips opening and closing a tags and keeps the text between them, so "<a href='u'>see</a>"
     * becomes "see". "<abbr>" is kept, because "<a" must be followed by whitespace or '>'. Empty
     * and null input come back as is.
     */
    public static String removeATag(String resourceContent) {
        if (TextUtils.isEmpty(resourceContent)) return resourceContent;
        String s = resourceContent.replaceAll("(<a\\s*>|<a\\s+[^>]*>)|<\\s*/\\s*a>", "");
        return s;
    }


    /**
     * Escapes '<' and '>' only when none of the listed markup elements is present, e.g. "1<2"
     * becomes "1&lt;2". One recognised tag anywhere leaves the whole string untouched. Empty and
     * null come back as is.
     */
    public static String formatLtGt(String contentValue) {
        if (!TextUtils.isEmpty(contentValue)) {
            // Each alternative needs an opening and closing pair, or a self-closing img or br. A
            // lone "<b>" without "</b>" therefore does not stop the escaping.
            String regex = "(?:<b.*?>.*?</b>|<i.*?>.*?</i>|<u.*?>.*?</u>|<ruby.*?>.*?</ruby>|<img.*?/>"
                    + "|<audio.*?>.*?</audio>|<sup.*?>.*?</sup>|<sub.*?>.*?</sub>|<br\\s*?/>|<p.*?>.*?</p>|<a.*?>.*?</a>|<e.*?>.*?</e>|<blk.*?>.*?</blk>|<tex.*?>.*?</tex>)";
            Pattern compile = Pattern.compile(regex);
            Matcher matcher = compile.matcher(contentValue);
            if (!matcher.find()) {
                contentValue = contentValue
                        .replaceAll("<", "&lt;")
                        .replaceAll(">", "&gt;");
            }
        }
        return contentValue;
    }

    /**
     * Escapes '<' and '>' and doubles backslashes inside every double-quoted run, e.g.
     * data-latex="a<b" becomes data-latex="a&lt;b". Text outside quotes is kept. Quotes pair up
     * left to right.
     */
    public static String transferQuoteContent(String strTarget) {
        if (!TextUtils.isEmpty(strTarget)) {
            return RegexStringUtils.replaceAll(strTarget, "\".*?\"", new AbstractReplaceCallBack() {
                @Override
                public String doReplace(String source, int counter, Matcher matcher) {
                    String groupValue = source;
                    if (!TextUtils.isEmpty(groupValue)) {
                        groupValue = groupValue.replace(">", "&gt;")
                                .replace("<", "&lt;")
                                .replace("\\", "\\\\");

                    }
                    return groupValue;
                }
            });
        }
        return strTarget;
    }

    /**
     * Escapes ", > and < so that a value read by the parser can go back into markup. For example,
     * a<"b" becomes a&lt;&quot;b&quot;. '&' is not escaped, so an entity already present, such as
     * &amp;, is kept as written.
     */
    public static String transferXmlParserTextString(String resourceContent) {
        if (!TextUtils.isEmpty(resourceContent)) {
            resourceContent = resourceContent.replace("\"", "&quot;")
                    .replace(">", "&gt;")
                    .replace("<", "&lt;");
        }
        return resourceContent;
    }

    /**
     * Builds an answer line per accessory of type 101 or 102. Non-empty options are joined with
     * "→" and the line ends with <br/>. For example, options ["<p>A</p>", "B"] give "A→B<br/>".
     */
    public static String getLinkAnswer(ResponseQuestionDetail.AppQuestionBean bean) {
        StringBuilder answerStr = new StringBuilder();
        if (bean != null) {
            List<ResponseQuestionDetail.AppQuestionBean.AccessoryBean> accessory = bean.getAccessory();
            if (accessory != null) {
                for (int i = 0; i < accessory.size(); i++) {
                    ResponseQuestionDetail.AppQuestionBean.AccessoryBean accessoryBean = accessory.get(i);
                    if (accessoryBean != null) {
                        int type = accessoryBean.getType();
                        if (type == 101 || type == 102) {
                            List<String> options = accessoryBean.getOptions();
                            if (options != null && options.size() > 0) {
                                for (int j = 0; j < options.size(); j++) {
                                    String optionValue = getStringValue(options.get(j));
                                    if (!TextUtils.isEmpty(optionValue)) {
                                        // Only type 101 options pass through formatLtGt, so plain
                                        // text such as "1<2" becomes "1&lt;2". Type 102 options
                                        // are taken as markup.
                                        if (type == 101) optionValue = formatLtGt(optionValue);
                                        optionValue = makeUnderPoint(removeOptionPTag(optionValue));
                                        answerStr.append(optionValue);
                                        // The <br/> is written only after the last option, and
                                        // only when that option is non-empty. If the last option
                                        // is empty, no break follows that accessory.
                                        if (j != options.size() - 1) {
                                            answerStr.append("→");
                                        } else {
                                            answerStr.append(mkBrTag());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return answerStr.toString();
    }

    /**
     * Follows the same steps as getLinkAnswer and yields the same string for the same bean.
     */
    public static String getSortAnswer(ResponseQuestionDetail.AppQuestionBean bean) {
        StringBuilder answerStr = new StringBuilder();
        if (bean != null) {
            List<ResponseQuestionDetail.AppQuestionBean.AccessoryBean> accessory = bean.getAccessory();
            if (accessory != null) {
                for (int i = 0; i < accessory.size(); i++) {
                    ResponseQuestionDetail.AppQuestionBean.AccessoryBean accessoryBean = accessory.get(i);
                    if (accessoryBean != null) {
                        int type = accessoryBean.getType();
                        if (type == 101 || type == 102) {
                            List<String> options = accessoryBean.getOptions();
                            if (options != null && options.size() > 0) {
                                for (int j = 0; j < options.size(); j++) {
                                    String optionValue = getStringValue(options.get(j));
                                    if (!TextUtils.isEmpty(optionValue)) {
                                        if (type == 101) optionValue = formatLtGt(optionValue);
                                        optionValue = makeUnderPoint(removeOptionPTag(optionValue));
                                        answerStr.append(optionValue);
                                        if (j != options.size() - 1) {
                                            answerStr.append("→");
                                        } else {
                                            answerStr.append(mkBrTag());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return answerStr.toString();
    }

    /**
     * Pairs one option's text with the type of the accessory it came from.
     * appendAccessoryToContent uses it to build link option rows.
     */
    public static class OptionInfo {
        private int type;
        private String content;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * @param type
         * @param options
         * @param isNeedTransferHtmlTag 是否转译html标签
         * @return
         */
        public static ArrayList<OptionInfo> transfer(int type, List<String> options, boolean isNeedTransferHtmlTag) {
            // Unlike the answer builders, empty options are kept as entries with "" content, so
            // entry j always matches option j. A null list gives an empty result.
            ArrayList<OptionInfo> optionInfos = new ArrayList<>();
            if (options != null) {
                for (int i = 0; i < options.size(); i++) {
                    OptionInfo optionInfo = new OptionInfo();
                    String strOption = getStringValue(options.get(i));
                    // When no transfer is asked for, the text is only normalised to "" by
                    // getStringValue.
                    if (isNeedTransferHtmlTag) {
                        //转译标签
                        if (type == 101) {
                            strOption = formatLtGt(strOption);
                        }
                        strOption = makeUnderPoint(removeOptionPTag(strOption));
                    }
                    optionInfo.setContent(strOption);
                    optionInfo.setType(type);
                    optionInfos.add(optionInfo);
                }
            }
            return optionInfos;
        }
    }

    /**
     * Divider written before the first question block and after every block in
     * makeQuestionPrintHtml.
     */
    private static final String DIVIDER = "<div class='question-line'></div>";
    /** A '&' that starts no entity or character reference, which the pull parser refuses. */
    private static final String BARE_AMPERSAND = "&(?![a-zA-Z][a-zA-Z0-9]*;|#[0-9]+;|#[xX][0-9a-fA-F]+;)";

    /**
     * Appends accessory markup to questionContent inside a p wrapper of class
     * question-content-extra. Audio buttons go straight into questionHtml as they are met. Options
     * are collected in optionHtml and added after all accessories, and only when isShowOptions is
     * true. mode chooses the option layout, and each accessory's getMode chooses number or letter
     * labels.
     */
    public static String appendAccessoryToContent(String questionContent,
                                                 List<ResponseQuestionDetail.AppQuestionBean.AccessoryBean> accessory,
                                                 int mode, boolean isShowOptions) {
        StringBuilder questionHtml = new StringBuilder(questionContent);

        StringBuilder optionHtml = new StringBuilder();
        String commonClass = "question-content-extra";//div属性
        String titleSpace = "&nbsp;";//选项标题与选项之间距离例如  A.选项  这里就是.与选项间的距离
        // The wrapper is opened here and closed just before return, so both audio buttons and
        // options fall inside it.
        HtmlTagBuilder divTagBuilder = new HtmlTagBuilder(new HtmlTagBuilder.Params("p")
                .setClass(commonClass));
        questionHtml.append(divTagBuilder.buildStartTag(true));
        //拼接选项
        ArrayList<ArrayList<OptionInfo>> linkOptionInfos = null;
        //翻译素材类型,判断选项是判断乱序或连线
        if (accessory != null && accessory.size() > 0) {
            for (int i = 0; i < accessory.size(); i++) {
                ResponseQuestionDetail.AppQuestionBean.AccessoryBean accessoryBean = accessory.get(i);
                if (accessoryBean == null) continue;
                // mode 301 shuffles options and forces number labels. mode 302 collects option
                // lists for link rows. Any other mode lists options in source order.
                boolean isSort = mode == 301;
                boolean isLink = mode == 302;
                int type = accessoryBean.getType();
                int style = accessoryBean.getMode();//素材角标：3为数字标号，其余为字母标号，2按3处理
                String optionClass = "select-option";

                // Styles 2 and 3 give labels "1.", "2." and so on. Every other style gives "A.",
                // "B." and so on.
                if (style == 2) style = 3;
                if (isSort) {
                    optionClass = "sort-option";
                    style = 3;//乱序只能以数字为标记
                }
                if (isLink) optionClass = "link-option";
                switch (type) {
                    case 101://选项
                    case 102://选项
                        // When isShowOptions is false no options are read, so linkOptionInfos
                        // stays null and only audio reaches the output.
                        if (isShowOptions) {
                            List<String> options = accessoryBean.getOptions();
                            if (options != null && options.size() > 0) {
                                //添加乱序
                                if (isSort) {
                                    // Shuffling a copy leaves the accessory's own list in source
                                    // order.
                                    ArrayList<String> sortList = new ArrayList<>();
                                    sortList.addAll(options);
                                    Collections.shuffle(sortList);
                                    options = sortList;
                                }
                                //连线题另外处理，其他题型逐项拼接
                                if (!isLink) {
                                    optionHtml.append("<p>");
                                    // Both counters advance only when an option is written. So
                                    // ["x", "", "y"] are labelled A and B, not A and C.
                                    char a = 'A';
                                    int index = 1;
                                    for (int j = 0; j < options.size(); j++) {
                                        String optionValue = getStringValue(options.get(j));
                                        if (!TextUtils.isEmpty(optionValue)) {
                                            if (type == 101) optionValue = formatLtGt(optionValue);
                                            optionValue = makeUnderPoint(removeOptionPTag(optionValue));
                                            String label = style == 3 ? String.valueOf(index) : String.valueOf(a);
                                            // Example key: "B.&nbsp;y", placed as the content of a
                                            // p with the option class.
                                            String key = label + "." + titleSpace + optionValue;
                                            optionHtml.append(new HtmlTagBuilder(new HtmlTagBuilder.Params("p")
                                                    .setClass(optionClass)
                                                    .setTagContent(key)).build());
                                            a++;
                                            index++;
                                        }
                                    }
                                    optionHtml.append("</p>");
                                } else {
                                    //连线处理
                                    if (linkOptionInfos == null) linkOptionInfos = new ArrayList<>();
                                    // Each accessory adds one list here. The lists are merged into
                                    // rows after the loop.
                                    linkOptionInfos.add(OptionInfo.transfer(type, options, true));
                                }
                            }
                        }
                        break;
                    case 201://听力
                        // Each non-empty speech entry goes through transferStandardAudioLabel on
                        // its own, so each entry becomes its own button.
                        List<String> audios = accessoryBean.getSpeech();
                        if (audios != null && audios.size() > 0) {
                            for (int j = 0; j < audios.size(); j++) {
                                String audioValue = audios.get(j);
                                if (!TextUtils.isEmpty(audioValue)) {
                                    // For src "a.mp3" the label turns into <button class='audio'
                                    // type ="audio/mpeg" srcs="a.mp3," ></button>.
                                    String audioLabel = "<audio src=\"" + audioValue + "\" type=\"audio/mpeg\"></audio>";
                                    questionHtml.append(transferStandardAudioLabel(audioLabel));
                                }
                            }
                        }
                        break;
                    // Types 181, 151 and 301, and any type not listed, add nothing.
                    case 181:
                        break;
                    case 151:
                        break;
                    case 301:
                        break;
                }
            }
        }
        if (linkOptionInfos != null) {
            ArrayList<ArrayList<OptionInfo>> linkRows = new ArrayList<>();
            for (int i = 0; i < linkOptionInfos.size(); i++) {
                ArrayList<OptionInfo> infos = linkOptionInfos.get(i);
                if (infos == null) continue;
                // The first non-null list sets the initial rows. Each later list adds its j-th
                // option to row j, and a later list longer than the first starts new rows.
                // Example: [A1,A2] and [B1,B2] give rows [A1,B1] and [A2,B2].
                if (linkRows.size() == 0) {
                    for (int j = 0; j < infos.size(); j++) {
                        ArrayList<OptionInfo> item = new ArrayList<>();
                        item.add(infos.get(j));
                        linkRows.add(item);
                    }
                    continue;
                }
                for (int j = 0; j < infos.size(); j++) {
                    if (j >= linkRows.size()) linkRows.add(new ArrayList<OptionInfo>());
                    ArrayList<OptionInfo> item = linkRows.get(j);
                    item.add(infos.get(j));
                }
            }
            //最终linkRows每个item都是同一行不同列属性需要整理
            for (int i = 0; i < linkRows.size(); i++) {
                // Shuffling inside a row mixes the entries that came from different accessory
                // lists. The order of the rows stays as built.
                Collections.shuffle(linkRows.get(i));
            }
            if (linkRows.size() > 0) {
                optionHtml.append("<p>");
                HtmlTagBuilder rootTagBuilder = new HtmlTagBuilder(new HtmlTagBuilder.Params("p")
                        .setClass("link-option-root"));
                // The root element is emitted with build(), and the rows are appended after it
                // rather than inside it.
                optionHtml.append(rootTagBuilder.build());
                for (int i = 0; i < linkRows.size(); i++) {
                    // Each row is preceded by its 1-based label, such as 第1列：. A <br/> separates
                    // rows, with none after the last.
                    optionHtml.append("第" + (i + 1) + "列：");
                    ArrayList<OptionInfo> optionInfos = linkRows.get(i);
                    for (int j = 0; j < optionInfos.size(); j++) {
                        String content = "";
                        OptionInfo info = optionInfos.get(j);
                        // A null entry gives an empty link-option div.
                        if (info != null) content = getStringValue(info.getContent());
                        HtmlTagBuilder builder = new HtmlTagBuilder(new HtmlTagBuilder.Params("div")
                                .setClass("link-option")
                                .setTagContent(content));
                        optionHtml.append(builder.build());
                    }
                    if (i != linkRows.size() - 1) {
                        optionHtml.append(mkBrTag());
                    }
                }
                optionHtml.append("</p>");
            }
        }
        // The options are placed after any audio buttons already in questionHtml.
        if (isShowOptions) questionHtml.append(optionHtml.toString());
        questionHtml.append(divTagBuilder.buildEndTag());
        return questionHtml.toString();
    }


    //转半角的函数(DBC case)
    public static String ToDBC(String input) {
        // Input must not be null.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Code 12288 (ideographic space) and code 160 (no-break space) become an ordinary
            // space. Full-width forms 65281 to 65374 move down by 65248; for example, 'Ａ' (65313)
            // becomes 'A' (65).
            if (c[i] == 12288 || c[i] == 160) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        String returnString = new String(c);
        return returnString;
    }

    //半角转全角：
    public static String ToSBC(String input) {
        // Input must not be null.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // The inverse mapping: a space becomes 12288, and codes 33 to 126 move up by 65248, so
            // 'a' (97) becomes 'ａ' (65345). The no-break space is not touched.
            if (c[i] == 32) {
                c[i] = (char) 12288;
                continue;
            }
            if (c[i] > 32 && c[i] < 127)
                c[i] = (char) (c[i] + 65248);
        }
        return new String(c);
    }

    /**
     * Rewrites the letter a and its tone-marked forms with changeCode, but only in text between
     * tags, and never inside entity names. Empty and null input give "".
     */
    public static String correctPinyinChar(String content) {
        if (TextUtils.isEmpty(content)) return "";
        // Group 2 is text between a '>' and the next '<'. Tag names, attributes, and text before
        // the first tag or after the last are not changed.
        String regex = "(>)([^<]+)(<)";
        content = RegexStringUtils.replaceAllContainDollarNum(content, regex, new AbstractReplaceCallBack() {
            @Override
            public String doReplace(String source, int counter, Matcher matcher) {
                String result = matcher.group();
                String matchValue = matcher.group(2);
                if (!TextUtils.isEmpty(matchValue)) {
                    //先将&radic;换成&rbdic;，避免其中的a被changeCode替换
                    matchValue = matchValue.replaceAll("&radic;", "&rbdic;");
                    char[] chars = matchValue.toCharArray();
                    if (chars != null && chars.length > 0) {
                        StringBuilder s = new StringBuilder();
                        // inEntity turns on at '&' and stays on through letters, digits and '#'.
                        // The next other character ends it, so "&amp;a" keeps "amp" and converts
                        // the trailing 'a'.
                        boolean inEntity = false;
                        for (int i = 0; i < chars.length; i++) {
                            char c = chars[i];
                            if (c == '&') {
                                inEntity = true;
                            } else if (inEntity && !((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '#')) {
                                inEntity = false;
                            }
                            if (!inEntity) c = changeCode(c);
                            s.append(c);
                        }
                        matchValue = s.toString();
                    }
                    //再还原回来
                    matchValue = matchValue.replaceAll("&rbdic;", "&radic;");
                    // Groups 1 and 3 put back the '>' and '<' that the match consumed.
                    result = matcher.group(1) + matchValue + matcher.group(3);
                }
                return result;
            }
        });
        return "" + content;
    }

    public static char changeCode(char c) {
        //手动改变字码库
        if (c == 'a') {
            c = '\ue28d';
        } else if (c == 'ā') {
            c = '\ue289';
        } else if (c == 'á') {
            c = '\ue28a';
        } else if (c == 'ǎ') {
            c = '\ue28b';
        } else if (c == 'à') {
            c = '\ue28c';
        }
        return c;
    }


    /**
     * Base URL for files under the app's assets/common folder.
     */
    public static String getAssetCommonUrl() {
        return "file:///android_asset/common/";
    }

    public static String getStandardJsLink(String jsFileName) {
        return "<script type=\"text/javascript\" src=\"" + getAssetCommonUrl() + "js/" + jsFileName + "\"></script>";
    }

    public static String getStandardCSSLink(String cssFileName) {
        return "<link rel=\"stylesheet\" type=\"text/css\" href=\"" + getAssetCommonUrl() + "css/" + cssFileName + "\" />";
    }

    public static String mkDividerTag() {
        return DIVIDER;
    }

    public static String mkBrTag() {
        return "<br/>";
    }

    public static String mkHrTag() {
        return "<hr/>";
    }


    /**
     * Chooses a print stylesheet by density. A null context gives density 0 and mdip.
     */
    public static String makeQuestionCss(Context context) {
        float deviceScale = 0.0f;
        if (context != null) {
            deviceScale = context.getResources().getDisplayMetrics().density;
        }
        String strCss;
        // Below 1.5 gives mdip, below 2.0 gives hdip, below 2.5 gives xhdip, and everything from
        // 2.5 up gives hdip. Example: density 2.75 gives print_css_hdip.css.
        if (deviceScale < 1.5f) {
            strCss = getStandardCSSLink("print_css_" + "mdip.css");
        } else if (deviceScale < 2.0f) {
            strCss = getStandardCSSLink("print_css_" + "hdip.css");
        } else if (deviceScale < 2.5f) {
            strCss = getStandardCSSLink("print_css_" + "xhdip.css");
        } else if (deviceScale < 3.0f) {
            strCss = getStandardCSSLink("print_css_" + "hdip.css");
        } else {
            strCss = getStandardCSSLink("print_css_" + "hdip.css");
        }

        Log.i("QuestionUtils", "makeQuestionCss_deviceScale=" + deviceScale);
        return strCss;
    }

    /**
     * The head holds, in order, a UTF-8 content type, the viewport meta, the font stylesheet, the
     * density stylesheet and the title.
     */
    public static String makeQuestionHead(Context context) {
        return "<head>" + "<meta http-equiv='Content-Type' content='text/html; charset=utf-8' />"
                + makeMeta(context) + makeFontCss(context) + makeQuestionCss(context) + "<title>学海试题" + "</title></head>";
    }

    public static String makeQuestionJS() {
        // MathJax starts only once configured, and its inline delimiters are $$ … $$, the form
        // makeMathFormulaFlag produces. Display math uses $$$ … $$$. "\\\\(" in Java becomes "\\("
        // in the script, which JavaScript reads as \(. The empty parse-error hook is registered
        // before print_js.js is loaded.
        return "<script type='text/javascript' src='file:///android_asset/common/js/mathjax/MathJax.js?config=TeX-AMS-MML_HTMLorMML&delayStartupUntil=configured'></script>"
                + "<script type='text/x-mathjax-config'>MathJax.Hub.Config({showProcessingMessage: false, messageStyle:\"none\"," + "tex2jax: {inlineMath: [['$$','$$'], ['\\\\(','\\\\)']], displayMath: [['$$$','$$$']]},"
                + "'HTML-CSS': { showMathMenu: false , preferredFont: 'TeX', availableFonts: ['TeX'], EqnChunk: 80,EqnChunkDelay: 40, scale: 80},"
                + "jax: ['input/TeX', 'output/HTML-CSS']});</script>"
                + "<script type='text/x-mathjax-config'>MathJax.Hub.Register.MessageHook('TeX Jax - parse error', function (data) {});</script>"
                + getStandardJsLink("print_js.js");
    }


    /**
     * 设置解析mathjax文本尺寸
     */
    public static String makeSolutionMathJaxSize(String strContent) {
        // Shrinks long formulas. It reads data-latex from each tex tag and records where the tag
        // sits in strContent. Formulas longer than 150 characters are then wrapped in place in a
        // LaTeX size command.
        List<CharSequence> mathJaxContents = new ArrayList<>();
        // mathJaxContents and mathJaxRanges always gain one entry together, so index i in both
        // lists refers to the same tag.
        List<int[]> mathJaxRanges = new ArrayList<>();
        boolean isFind = false;
        String regex = "<\\s*?tex.*?<\\s*?/\\s*?tex\\s*?>";
        String dataLatexValue = "";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(strContent);
        if (matcher.find()) {
            try {
                do {
                    String source = matcher.group(0);
                    StringReader stringReader = null;
                    try {
                        XmlPullParser parser = Xml.newPullParser();
                        // A bare '&' in data-latex is written as &amp; so the parser accepts it.
                        stringReader = new StringReader(source.replaceAll(BARE_AMPERSAND, "&amp;"));
                        parser.setInput(stringReader);
                        boolean isDone = false;
                        int eventType = parser.getEventType();
                        while (eventType != XmlPullParser.END_DOCUMENT) {
                            switch (eventType) {
                                case XmlPullParser.START_DOCUMENT:

                                    break;
                                case XmlPullParser.START_TAG:
                                    if ("tex".equals(parser.getName())) {
                                        // The parser returns null for a missing attribute. Such
                                        // null entries are skipped when wrapping.
                                        dataLatexValue = parser.getAttributeValue(null, "data-latex");
                                        mathJaxContents.add(dataLatexValue);
                                        // The matcher offsets refer to strContent as it was before
                                        // any change.
                                        mathJaxRanges.add(new int[]{matcher.start(), matcher.end()});
                                    }
                                    break;
                                case XmlPullParser.END_TAG:
                                    // The loop runs until the first end tag of the fragment.
                                    isDone = true;
                                    break;
                                case XmlPullParser.TEXT:

                                    break;
                            }
                            if (isDone) break;
                            eventType = parser.next();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (stringReader != null) {
                            stringReader.close();
                            stringReader = null;
                        }
                    }
                    //-----------------------------------
                    isFind = true;
                } while (matcher.find());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (isFind) {
            // Processed from last to first so the recorded positions of earlier tags stay valid.
            for (int i = mathJaxContents.size() - 1; i >= 0; i--) {
                CharSequence charSequence = mathJaxContents.get(i);
                if (charSequence != null) {
                    String scale = null;
                    // 公式越长，字号越小
                    if (charSequence.length() > 250) {
                        scale = "scriptsize";
                    } else if (charSequence.length() > 200) {
                        scale = "small";
                    } else if (charSequence.length() > 150) {
                        scale = "normalsize";
                    }
                    if (scale != null) {
                        int[] range = mathJaxRanges.get(i);
                        String formula = charSequence.toString();
                        // The formula is searched for only inside its own tag's range. The
                        // parser's value has entities decoded, so a formula written with &lt; or
                        // &amp; in the source is not found, and that tag stays unchanged.
                        int at = strContent.indexOf(formula, range[0]);
                        if (at >= 0 && at + formula.length() <= range[1]) {
                            // Example: a 260-character formula f becomes \scriptsize{f} in place,
                            // inside the data-latex attribute.
                            strContent = strContent.substring(0, at) + "\\" + scale + "{" + formula + "}" + strContent.substring(at + formula.length());
                        }
                    }
                }
            }
        }
        return strContent;
    }

    /**
     * Merges every audio tag that has a src into one button placed at the front, with all srcs in
     * a single srcs attribute.
     */
    public static String transferStandardAudioLabel(String strContent) {
        if (!TextUtils.isEmpty(strContent)) {
            // 将所有audio标签合并为一个按钮，srcs以逗号分隔
            StringBuilder sb = new StringBuilder();
            // The string that replaceAll returns is discarded. The callback is used only to visit
            // each audio tag and fill sb.
            RegexStringUtils.replaceAll(strContent,
                    "<audio.*?</audio>", new AbstractReplaceCallBack() {
                        @Override
                        public String doReplace(String source, int counter, Matcher matcher) {
                            String result = source;
                            StringReader stringReader = null;
                            try {
                                XmlPullParser parser = Xml.newPullParser();
                                // A bare '&' in a src query string is written as &amp; so the
                                // parser accepts it and returns the original URL.
                                stringReader = new StringReader(source.replaceAll(BARE_AMPERSAND, "&amp;"));
                                parser.setInput(stringReader);
                                int eventType = parser.getEventType();
                                while (eventType != XmlPullParser.END_DOCUMENT) {
                                    switch (eventType) {
                                        case XmlPullParser.START_DOCUMENT:

                                            break;
                                        case XmlPullParser.START_TAG:
                                            // The name check ignores case, but "<audio" in the
                                            // regex is case-sensitive, so an upper-case tag is
                                            // never visited.
                                            if ("audio".equalsIgnoreCase(parser.getName())) {
                                                String srcs = parser.getAttributeValue(null, "src");
                                                String type = parser.getAttributeValue(null, "type");
                                                if (!TextUtils.isEmpty(srcs)) {
                                                    if (TextUtils.isEmpty(type)) {
                                                        type = "audio/mpeg";
                                                    }
                                                    // The first audio with a src opens the button and
                                                    // sets its type. A later tag adds only its src, and
                                                    // its type is ignored.
                                                    if (TextUtils.isEmpty(sb.toString())) {
                                                        sb.append("<button class='audio' type =\"" + type
                                                                + "\" srcs=\"" + srcs + ",");
                                                    } else {
                                                        sb.append(srcs + ",");
                                                    }

                                                }
                                            }
                                            break;
                                        case XmlPullParser.END_TAG:
                                            break;
                                        case XmlPullParser.TEXT:
                                            break;
                                    }
                                    eventType = parser.next();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                if (stringReader != null) {
                                    stringReader.close();
                                    stringReader = null;
                                }
                            }
                            return result;
                        }
                    });
            // Example: audio tags with src "a" and "b" give <button class='audio' type
            // ="audio/mpeg" srcs="a,b," ></button> followed by the rest of the content. Each src,
            // including the last, is followed by a comma.
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append("\" ></button>");
                // Once any src is found, all audio tags are removed, even those without a src.
                // When none has a src, the content comes back unchanged.
                strContent = strContent.replaceAll("<audio.*?</audio>", "");
                strContent = sb.toString() + strContent;
            }
        }
        return strContent;
    }

    public static String makeAttrTextStartTag() {
        // Opening tag that colours the "正确答案：" and "题目解析：" labels in makeQuestionPrintHtml.
        return "<a style='color:#28004D'>";
    }

    public static String makeAttrTextEndTag() {
        return "</a>";
    }

    /**
     * 是否存在MathJaxDollar 即 $$ xxxxxx $$
     *
     * @param content
     * @return
     */
    public static boolean isHaveMathJaxDollar(String content) {
        // Returns true when "$$" occurs at two different positions. "$$x$$" and "$$$" are both
        // true, because in "$$$" the first and last positions are 0 and 1. "$$x" is false.
        if (content != null) {
            String blundleString = "$$";
            int start = content.indexOf(blundleString);
            if (start >= 0) {
                int end = content.lastIndexOf(blundleString);
                if (start != end) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Empty and null input give false. Any other input is judged by TextUtils.isDigitsOnly, so
     * "12" is true and "1.5" is false.
     */
    public static boolean isNumeric(String content) {
        if (TextUtils.isEmpty(content)) return false;
        return TextUtils.isDigitsOnly(content);
    }

    /**
     * A null array gives an empty list. Null elements are copied and skipped later.
     */
    public static String makeQuestionHtml(Context context, ResponseQuestionDetail.AppQuestionBean... args) {
        ArrayList<ResponseQuestionDetail.AppQuestionBean> list = new ArrayList<>();
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                list.add(args[i]);
            }
        }
        return makeQuestionHtml(context, list);
    }

    /**
     * Groups beans into QuestionPrint entries numbered from 1. A bean with relation ids is merged
     * with the related beans found in the input, and also with a material question when its
     * material id has no bean of its own. A bean without relation ids becomes a single entry.
     */
    public static String makeQuestionHtml(Context context, List<ResponseQuestionDetail.AppQuestionBean> args) {
        ArrayList<ResponseQuestionDetail.AppQuestionBean> copy = new ArrayList<>();
        // args must not be null, since addAll throws on null.
        copy.addAll(args);

        ArrayList<QuestionPrint> currentUsePrintList = new ArrayList<>();
        HashMap<String, ResponseQuestionDetail.AppQuestionBean> currentUseQuestionMap = new HashMap<>();

        Iterator<ResponseQuestionDetail.AppQuestionBean> iterator = copy.iterator();
        if (iterator != null) {
            //整理Map
            while (iterator.hasNext()) {
                ResponseQuestionDetail.AppQuestionBean next = iterator.next();
                if (next != null) {
                    // A later bean with the same id replaces an earlier one in the map. The keys
                    // are the ids as text.
                    currentUseQuestionMap.put(next.getId() + "", next);
                }
            }
            int index = 1;
            ArrayList<String> ids = new ArrayList<>();
            Iterator<ResponseQuestionDetail.AppQuestionBean> iterator2 = copy.iterator();
            while (iterator2.hasNext()) {
                ResponseQuestionDetail.AppQuestionBean next = iterator2.next();
                if (next != null) {
                    String id = next.getId() + "";
                    // Beans with id 0 are skipped, and so are ids already claimed, whether by an
                    // earlier bean itself or by an earlier group.
                    if (next.getId() == 0) continue;
                    if (ids.contains(id)) {
                        continue;
                    }
                    next.getRole();
                    next.getType();
                    ids.add(id);

                    List<String> relationIds = next.getRelation();
                    ResponseQuestionDetail.AppQuestionBean.Material material = next.getMaterial();
                    boolean haveMaterial;
                    String mId = "0";
                    if (relationIds != null && relationIds.size() > 0) {
                        ArrayList<String> relaIds = new ArrayList<>();
                        ArrayList<ResponseQuestionDetail.AppQuestionBean> beans = new ArrayList<>();
                        relaIds.addAll(relationIds);

                        if (!relaIds.contains(id)) {
                            relaIds.add(id);
                        }

                        ResponseQuestionDetail.AppQuestionBean mQuestion = null;
                        // The material id joins the group only when it is not empty and not
                        // already among the relation ids.
                        if (material != null && !material.isEmptyId() && !relaIds.contains(material.getId())) {
                            mId = material.getId();
                            relaIds.add(mId);
                        }
                        haveMaterial = false;
                        for (int i = 0; i < relaIds.size(); i++) {
                            String relationId = relaIds.get(i);
                            ResponseQuestionDetail.AppQuestionBean bean = currentUseQuestionMap.get(relationId);
                            if (bean != null) {
                                // The material question is created from the first related bean
                                // found in the map.
                                if (mQuestion == null && material != null && !material.isEmptyId()) {
                                    mQuestion = PrinterHomePresenter.createMaterialQuestion(bean);
                                }
                                beans.add(bean);
                            } else {
                                // mId is the very String object appended to relaIds, so this test
                                // hits at that element. It sets the flag only when that id has no
                                // bean in the map.
                                if (mId == relationId) {
                                    haveMaterial = mQuestion != null && mQuestion.getId() != 0;
                                }
                            }
                            // Every id in the group is claimed, so a related bean later in the
                            // input gets no entry of its own.
                            if (!ids.contains(relationId)) {
                                ids.add(relationId);
                            }
                        }
                        if (haveMaterial) {
                            beans.add(mQuestion);
                        }

                        // Example: bean 5 with relation ["6"] and material "9" gives relaIds ["6",
                        // "5", "9"]. Beans 6 and 5 are found, and the material question is built
                        // from bean 6. "9" is not in the map, so if that question's id is non-zero
                        // it is added last, and the group becomes entry 1.
                        QuestionPrint questionPrint = QuestionPrint.merge(index, beans, true);
                        currentUsePrintList.add(questionPrint);

                    }else {
                        //无关系 单题
                        QuestionPrint questionPrint = QuestionPrint.translate(index, next);
                        currentUsePrintList.add(questionPrint);
                    }
                    // index counts entries written, so a whole group takes one number.
                    index++;
                }
            }
        }
        // makeQuestionPrintHtml stores the same list again.
        QuestionUtils.currentUsePrintList = currentUsePrintList;
        return makeQuestionPrintHtml(context, currentUsePrintList);
    }

    /**
     * Uses the same grouping as makeQuestionHtml, but every entry gets the number -4 instead of a
     * running index.
     */
    public static String makeNoIndexQuestionHtml(Context context, ArrayList<ResponseQuestionDetail.AppQuestionBean> args) {
        ArrayList<ResponseQuestionDetail.AppQuestionBean> copy = new ArrayList<>();
        copy.addAll(args);

        ArrayList<QuestionPrint> currentUsePrintList = new ArrayList<>();
        HashMap<String, ResponseQuestionDetail.AppQuestionBean> currentUseQuestionMap = new HashMap<>();

        Iterator<ResponseQuestionDetail.AppQuestionBean> iterator = copy.iterator();
        if (iterator != null) {
            //整理Map
            while (iterator.hasNext()) {
                ResponseQuestionDetail.AppQuestionBean next = iterator.next();
                if (next != null) {
                    currentUseQuestionMap.put(next.getId() + "", next);
                }
            }
            ArrayList<String> ids = new ArrayList<>();
            for (ResponseQuestionDetail.AppQuestionBean next : copy) {
                if (next != null) {
                    String id = next.getId() + "";
                    if (next.getId() == 0) continue;
                    if (ids.contains(id)) {
                        continue;
                    }
                    next.getRole();
                    next.getType();
                    ids.add(id);

                    List<String> relationIds = next.getRelation();
                    ResponseQuestionDetail.AppQuestionBean.Material material = next.getMaterial();
                    boolean haveMaterial;
                    String mId = "0";
                    if (relationIds != null && relationIds.size() > 0) {
                        ArrayList<String> relaIds = new ArrayList<>();
                        List<ResponseQuestionDetail.AppQuestionBean> beans = new ArrayList<>();
                        relaIds.addAll(relationIds);

                        if (!relaIds.contains(id)) {
                            relaIds.add(id);
                        }

                        ResponseQuestionDetail.AppQuestionBean mQuestion = null;
                        if (material != null && !material.isEmptyId() && !relaIds.contains(material.getId())) {
                            mId = material.getId();
                            relaIds.add(mId);
                        }
                        haveMaterial = false;
                        for (int i = 0; i < relaIds.size(); i++) {
                            String relationId = relaIds.get(i);
                            ResponseQuestionDetail.AppQuestionBean bean = currentUseQuestionMap.get(relationId);
                            if (bean != null) {
                                if (mQuestion == null && material != null && !material.isEmptyId()) {
                                    mQuestion = PrinterHomePresenter.createMaterialQuestion(bean);
                                }
                                beans.add(bean);
                            } else {
                                if (mId == relationId) {
                                    haveMaterial = mQuestion != null && mQuestion.getId() != 0;
                                }
                            }
                            if (!ids.contains(relationId)) {
                                ids.add(relationId);
                            }
                        }
                        if (haveMaterial) {
                            beans.add(mQuestion);
                        }

                        // The same -4 is passed for groups and, below, for single beans.
                        QuestionPrint questionPrint = QuestionPrint.merge(-4, beans, true);
                        currentUsePrintList.add(questionPrint);

                    }else {
                        //无关系 单题
                        QuestionPrint questionPrint = QuestionPrint.translate(-4, next);
                        currentUsePrintList.add(questionPrint);
                    }
                }
            }
        }
        QuestionUtils.currentUsePrintList = currentUsePrintList;
        return makeQuestionPrintHtml(context, currentUsePrintList);
    }

    /**
     * A null array gives an empty list. Null entries are skipped when the page is built.
     */
    public static String makeQuestionPrintHtml(Context context, QuestionPrint... args) {
        ArrayList<QuestionPrint> list = new ArrayList<>();
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                list.add(args[i]);
            }
        }
        return makeQuestionPrintHtml(context, list);
    }

    /**
     * Set by makeQuestionPrintHtml on every call. The map is keyed by each entry's CommonInfo id,
     * or "0" when an entry has none, so later entries with the same key replace earlier ones.
     */
    public static HashMap<String, QuestionPrint> currentUsePrintMap = null;
    public static ArrayList<QuestionPrint> currentUsePrintList = null;

    /**
     * Writes the whole page: the head, one question-root div per non-null entry holding title,
     * content, answer and solution blocks, and the scripts before the closing body tag. A null
     * list gives a page with no question blocks.
     */
    public static String makeQuestionPrintHtml(Context context, ArrayList<QuestionPrint> currentUsePrintList) {
        QuestionUtils.currentUsePrintList = currentUsePrintList;
        HashMap<String, QuestionPrint> currentUsePrintMap = new HashMap<>();
        QuestionUtils.currentUsePrintMap = currentUsePrintMap;
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html>");
        html.append("<html>");
        html.append(makeQuestionHead(context));
        html.append("\n<body>");
        if (currentUsePrintList != null) {

            for (int i = 0; i < currentUsePrintList.size(); i++) {
                QuestionPrint questionPrint = currentUsePrintList.get(i);
                if (questionPrint != null) {
                    QuestionPrint.CommonInfo info = questionPrint.getCommonInfo();

                    String mId = info != null ? getStringValue(info.getId()) : "0";
                    String title = getStringValue(questionPrint.getTitle());
                    String content = getStringValue(questionPrint.getContent());

                    String answer = getStringValue(questionPrint.getAnswer());

                    String solution = getStringValue(questionPrint.getSolution());

                    currentUsePrintMap.put(mId, questionPrint);

                    // An empty answer or solution is shown as "略".
                    if (TextUtils.isEmpty(answer)) answer = "略";
                    if (TextUtils.isEmpty(solution)) solution = "略";

                    // Every "<img" gets class solution-img, so images in answers and solutions can
                    // be styled apart.
                    answer = answer.replace("<img", "<img class='solution-img' ");
                    solution = solution.replace("<img", "<img class='solution-img' ");

                    HtmlTagBuilder.Params params = new HtmlTagBuilder.Params("div").setId("question_" + mId).setClass("question-root");

                    // Relation keys are joined with ';' into a relationIds attribute, and empty or
                    // "0" keys are left out. A separator is still written after a skipped key that
                    // is followed by another, so keys ["0", "7"] give ";7".
                    Set<String> relationIds = info != null ? info.getRelations().keySet() : null;
                    if (relationIds != null && relationIds.size() > 0) {
                        StringBuilder sb = new StringBuilder();
                        Iterator<String> iterator = relationIds.iterator();
                        while (iterator.hasNext()) {
                            String next = iterator.next();
                            if (!TextUtils.isEmpty(next) && !"0".equals(next)) {
                                sb.append(next);
                            }
                            if (iterator.hasNext()) {
                                sb.append(";");
                            }
                        }
                        if (!TextUtils.isEmpty(sb)) {
                            params.addAttribute("relationIds", sb.toString());
                        }

                    }
                    HtmlTagBuilder builder = new HtmlTagBuilder(params);

                    HtmlTagBuilder container = new HtmlTagBuilder(new HtmlTagBuilder.Params("div").setClass("question-container"));

                    html.append(builder.buildStartTag(true));
                    html.append(new HtmlTagBuilder(new HtmlTagBuilder.Params("span")
                            .setClass("select_item")
                            .addAttribute("style", "float: left;")).build());


                    HtmlTagBuilder tagBuilder = new HtmlTagBuilder(new HtmlTagBuilder.Params("div")
                            .setClass("click-element-root")
                            .addAttribute("style", "float: right;")
                            .setTagContent(new HtmlTagBuilder(new HtmlTagBuilder.Params("span")
                                    .setClass("detail-expand")
                                    .addAttribute("style", "float: right;")).build()));
                    html.append(tagBuilder.build());

                    //题目起始先添加分割线
                    if (i == 0) {
                        html.append("\n");
                        html.append(mkDividerTag());
                    }
                    html.append(container.buildStartTag(true));
                    //题目
                    html.append(new HtmlTagBuilder(new HtmlTagBuilder.Params("div")
                            .setClass("question-title")
                            .setTagContent(title)).build());
                    //内容
                    html.append("\n");
                    html.append(new HtmlTagBuilder(new HtmlTagBuilder.Params("div")
                            .setClass("question-content")
                            .setTagContent(content)).build());
                    //正确答案
                    html.append("\n");
                    HtmlTagBuilder attrTag = new HtmlTagBuilder(new HtmlTagBuilder.Params("div")
                            .setClass("question-answer")
                            .setTagContent("<p>" + makeAttrTextStartTag() + "正确答案：" + makeAttrTextEndTag() + answer + "</p>"));
                    html.append(attrTag.build());
                    //题目解析
                    html.append("\n");
                    html.append(new HtmlTagBuilder(new HtmlTagBuilder.Params("div")
                            .setClass("question-solution")
                            .setTagContent("<p>" + makeAttrTextStartTag() + "题目解析：" + makeAttrTextEndTag() + solution + "</p>")).build());
                    html.append("\n");
                    html.append(container.buildEndTag());
                    html.append(builder.buildEndTag());
                    //Divider
                    html.append(mkDividerTag());
                }
            }
        }
        // The MathJax and print scripts come last in the body, after all question markup.
        html.append(QuestionUtils.makeQuestionJS()).append("\n</body>").append("</html>");
        return html.toString();
    }


}
