package com.galnovia;

public final class R {
    private R() {}

    public static final class attr {
        public static final int hl_bottomShow = 2130969614;
        public static final int hl_cornerRadius = 2130969616;
        public static final int hl_cornerRadius_leftBottom = 2130969617;
        public static final int hl_cornerRadius_leftTop = 2130969618;
        public static final int hl_cornerRadius_rightBottom = 2130969619;
        public static final int hl_cornerRadius_rigthTop = 2130969621;
        public static final int hl_dx = 2130969622;
        public static final int hl_dy = 2130969623;
        public static final int hl_isShowShadow = 2130969625;
        public static final int hl_isSym = 2130969626;
        public static final int hl_leftShow = 2130969630;
        public static final int hl_rightShow = 2130969631;
        public static final int hl_selectorMode = 2130969632;
        public static final int hl_shadowBackColor = 2130969633;
        public static final int hl_shadowBackColorClicked = 2130969634;
        public static final int hl_shadowColor = 2130969635;
        public static final int hl_shadowLimit = 2130969641;
        public static final int hl_topShow = 2130969654;
        
        private attr() {
        }
    }

    public static final class color {
        public static final int default_shadow_color = 2131099971;
        public static final int default_shadowback_color = 2131099972;
        
        private color() {
        }
    }

    public static final class dimen {
        public static final int dp_0 = 2131165471;
        public static final int dp_15 = 2131165528;
        public static final int dp_5 = 2131165916;
        
        private dimen() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820979;
        
        private string() {
        }
    }

    public static final class styleable {
        public static final int[] ShadowLayout;
        public static final int ShadowLayout_clickable = 0;
        public static final int ShadowLayout_hl_angle = 1;
        public static final int ShadowLayout_hl_bindTextView = 2;
        public static final int ShadowLayout_hl_bottomShow = 3;
        public static final int ShadowLayout_hl_centerColor = 4;
        public static final int ShadowLayout_hl_cornerRadius = 5;
        public static final int ShadowLayout_hl_cornerRadius_leftBottom = 6;
        public static final int ShadowLayout_hl_cornerRadius_leftTop = 7;
        public static final int ShadowLayout_hl_cornerRadius_rightBottom = 8;
        public static final int ShadowLayout_hl_cornerRadius_rightTop = 9;
        public static final int ShadowLayout_hl_cornerRadius_rigthTop = 10;
        public static final int ShadowLayout_hl_dx = 11;
        public static final int ShadowLayout_hl_dy = 12;
        public static final int ShadowLayout_hl_endColor = 13;
        public static final int ShadowLayout_hl_isShowShadow = 14;
        public static final int ShadowLayout_hl_isSym = 15;
        public static final int ShadowLayout_hl_layoutBackground = 16;
        public static final int ShadowLayout_hl_layoutBackground_clickFalse = 17;
        public static final int ShadowLayout_hl_layoutBackground_true = 18;
        public static final int ShadowLayout_hl_leftShow = 19;
        public static final int ShadowLayout_hl_rightShow = 20;
        public static final int ShadowLayout_hl_selectorMode = 21;
        public static final int ShadowLayout_hl_shadowBackColor = 22;
        public static final int ShadowLayout_hl_shadowBackColorClicked = 23;
        public static final int ShadowLayout_hl_shadowColor = 24;
        public static final int ShadowLayout_hl_shadowHidden = 25;
        public static final int ShadowLayout_hl_shadowHiddenBottom = 26;
        public static final int ShadowLayout_hl_shadowHiddenLeft = 27;
        public static final int ShadowLayout_hl_shadowHiddenRight = 28;
        public static final int ShadowLayout_hl_shadowHiddenTop = 29;
        public static final int ShadowLayout_hl_shadowLimit = 30;
        public static final int ShadowLayout_hl_shadowOffsetX = 31;
        public static final int ShadowLayout_hl_shadowOffsetY = 32;
        public static final int ShadowLayout_hl_shadowSymmetry = 33;
        public static final int ShadowLayout_hl_shapeMode = 34;
        public static final int ShadowLayout_hl_startColor = 35;
        public static final int ShadowLayout_hl_strokeColor = 36;
        public static final int ShadowLayout_hl_strokeColor_true = 37;
        public static final int ShadowLayout_hl_strokeWith = 38;
        public static final int ShadowLayout_hl_text = 39;
        public static final int ShadowLayout_hl_textColor = 40;
        public static final int ShadowLayout_hl_textColor_true = 41;
        public static final int ShadowLayout_hl_text_true = 42;
        public static final int ShadowLayout_hl_topShow = 43;
        
        private styleable() {
        }

        static {
            ShadowLayout = new int[]{2130969193, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616,
                    2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623,
                    2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630,
                    2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637,
                    2130969638, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644,
                    2130969645, 2130969646, 2130969647, 2130969648, 2130969649, 2130969650, 2130969651,
                    2130969652, 2130969653, 2130969654};
        }
    }

}
