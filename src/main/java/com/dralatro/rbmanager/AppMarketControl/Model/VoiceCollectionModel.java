/*
 * Response holding data.popup, which describes one popup: background and close-button strings,
 * width and height, an id, and repeat and show_close as ints. Only getters exist and unset
 * references stay null, so getData().getPopup() needs a check at each level.
 */
package com.dralatro.rbmanager.AppMarketControl.Model;

public class VoiceCollectionModel {
    private VoiceCollectionModel.DataBean data;

    public VoiceCollectionModel.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private VoiceCollectionModel.DataBean.PopupBean popup;

        public VoiceCollectionModel.DataBean.PopupBean getPopup() {
            return popup;
        }

        public static class PopupBean {
            private String background;
            private String close_button;
            /**
             * Width and height are bare ints; this class fixes no unit for them.
             */
            private int height;
            private String id;
            private int repeat;
            private int show_close;
            private int width;

            public String getBackground() {
                return background;
            }

            public String getClose_button() {
                return close_button;
            }

            public int getHeight() {
                return height;
            }

            public String getId() {
                return id;
            }

            public int getRepeat() {
                return repeat;
            }

            public int getShow_close() {
                return show_close;
            }

            public int getWidth() {
                return width;
            }
        }
    }
}
