/*
 * Builds an HTML tag string from a Params object. build emits either a start tag, content and end
 * tag, or one self-closing tag, depending on isOpenTag. The start and end pieces can also be
 * fetched separately. Every piece is read from the Params fields at call time.
 */
package com.dralatro.rbmanager.util.paper;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class HtmlTagBuilder {

    public Params params;

    public HtmlTagBuilder(Params params) {
        this.params = params;
    }

    /**
     * Returns "" when params is null or tagName is empty. Example: new
     * Params("div").setId("a").setTagContent("x") gives "<div id='a'>x</div>". With
     * setOpenTag(false) it gives "<div id='a'/>" and the content is dropped.
     */
    public String build() {
        StringBuilder builder = new StringBuilder();
        if (params != null) {
            if (!TextUtils.isEmpty(params.tagName)){
                String tagContent = params.tagContent == null ? "" : params.tagContent;
                if (params.isOpenTag) {
                    builder.append(buildStartTag(true) + tagContent + buildEndTag());
                } else {
                    builder.append(buildStartTag(false));
                }
            }
        }
        return builder.toString();
    }

    public String buildStartTag(boolean isOpenTag) {
        return buildStartTag(isOpenTag, true);
    }

    /**
     * With closeTag false the tag is left unterminated, e.g. "<img src='p'", so a caller can
     * append more before closing it. Attributes with an empty key or value are skipped, and values
     * go between single quotes as given. Their order follows HashMap iteration, not insertion.
     */
    public String buildStartTag(boolean isOpenTag, boolean closeTag) {
        StringBuilder builder = new StringBuilder();
        if (params != null) {
            if (!TextUtils.isEmpty(params.tagName)){
                builder.append("<" + params.tagName);
                if (params.attributes.size() >0) {
                    for (Map.Entry<String, String> entry : params.attributes.entrySet()){
                        String attrKey = entry.getKey();
                        String attrValue = entry.getValue();
                        if (!TextUtils.isEmpty(attrKey) && !TextUtils.isEmpty(attrValue)) {
                            builder.append(" " + attrKey + "='" + attrValue + "'");
                        }
                    }
                }
            }
            if (closeTag) {
                builder.append(isOpenTag ? ">" : "/>");
            }
        }
        return builder.toString();
    }

    public String buildEndTag() {
        return params != null ? "</" + params.tagName + ">" : "";
    }

    public static class Params {
        private String tagName;
        private String tagContent;
        /**
         * setAttributes stores the caller's map itself, so later addAttribute calls write into
         * that same map.
         */
        private HashMap<String, String> attributes = new HashMap<>();
        private boolean isOpenTag = true;

        public Params(String tagName) {
            setTagName(tagName);
        }

        public Params setTagName(String tagName) {
            this.tagName = tagName;
            return this;
        }

        public Params setTagContent(String tagContent) {
            this.tagContent = tagContent;
            return this;
        }

        public Params setAttributes(HashMap<String, String> attributes) {
            this.attributes = attributes;
            return this;
        }

        public Params addAttribute(String attrKey, String attrValue) {
            this.attributes.put(attrKey, attrValue);
            return this;
        }

        public Params setId(String id) {
            return addAttribute("id", id);
        }

        public Params setClass(String classes) {
            return addAttribute("class", classes);
        }

        /**
         * 设置是否有闭合标签
         */
        public Params setOpenTag(boolean isOpenTag) {
            this.isOpenTag = isOpenTag;
            return this;
        }

    }
}
