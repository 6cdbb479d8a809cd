/*
 * Maps a chat-completion style reply, whose text sits at data.choices[i].message.content. Every
 * level is an object that may be null, and choices may be empty. Readers must check data, choices,
 * the chosen element and message before reaching content.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.model;

import java.util.List;

public class AiChatResponse {
    private AiChatResponse.DataBean data;

    public AiChatResponse.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AiChatResponse.DataBean.ChoicesBean> choices;

        public List<AiChatResponse.DataBean.ChoicesBean> getChoices() {
            return choices;
        }

        public static class ChoicesBean {
            private AiChatResponse.DataBean.ChoicesBean.MessageBean message;

            public AiChatResponse.DataBean.ChoicesBean.MessageBean getMessage() {
                return message;
            }

            public static class MessageBean {
                private String content;

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
