/*
 * Translates video quality names between a shared index, where 1 is the highest quality group and
 * 3 the lowest, and several naming schemes: engine resolution names, the HD/SD/LD codes, pixel
 * heights and display labels. getQualityShow turns any known name into the index, and the int
 * overloads turn the index back into a Resolution, an HD/SD/LD code or a label, so names convert
 * by passing through the index. The String-taking methods switch on their argument and throw
 * NullPointerException on null.
 */
package com.dralatro.aliyunplayerlib.utils;

import com.ss.ttvideoengine.Resolution;

public class QualityChangeUtil {

    /**
     * Any name outside the nine known ones yields an empty string; for example, "480p" gives "".
     */
    public static String getCurQuality(String curQuality) {
        String str = "";
        switch (curQuality) {
            case "ExtremelyHigh":
            case "HD":
            case "1080p":
                str="蓝光";
                break;
            case "SuperHigh":
            case "SD":
            case "720p":
                str = "超清";
                break;
            case "Standard":
            case "LD":
            case "360p":
                str = "高清";
                break;
        }
        LogUtil.d("--- curQuality "+curQuality+" "+str);
        return str;
    }

    /**
     * For example, "720p" falls in the second group and gives 2; unknown names give 4, which every
     * int-taking method here maps to null.
     */
    public static int getQualityShow(String curQuality) {
        int i = 4;
        switch (curQuality) {
            case "ExtremelyHigh":
            case "HD":
            case "1080p":
                i = 1;
                break;
            case "SuperHigh":
            case "SD":
            case "720p":
                i = 2;
                break;
            case "Standard":
            case "LD":
            case "360p":
                i = 3;
                break;
        }
        return i;
    }


    /**
     * Only indices 1 to 3 are mapped, and anything else returns null, so callers must check the
     * result.
     */
    public static Resolution getVeQualityName(int qualityIndex){
        if (qualityIndex==1){
            return Resolution.ExtremelyHigh;
        }else if (qualityIndex==2){
            return Resolution.SuperHigh;
        }else if (qualityIndex==3){
            return Resolution.Standard;
        }
        return null;
    }

    /**
     * Only pixel heights are recognised; "HD" or "SuperHigh" fall through to Resolution.Auto
     * rather than null.
     */
    public static Resolution getVeQualityName(String qualityIndex){
        switch (qualityIndex){
            case "1080p":
                return Resolution.ExtremelyHigh;
            case "720p":
                return Resolution.SuperHigh;
            case "360p":
                return Resolution.Standard;
            default:
                break;
        }

        return Resolution.Auto;
    }


    public static String getAliQualityName(int qualityIndex){

        if (qualityIndex==1){
            return "HD";
        }else if (qualityIndex==2){
            return "SD";
        }else if (qualityIndex==3){
            return "LD";
        }

        return null;

    }
    /**
     * The labels match getCurQuality, so getQualityName(getQualityShow(x)) equals getCurQuality(x)
     * for every known name.
     */
    public static String getQualityName(int qualityIndex) {
        if (qualityIndex == 1) {
            return "蓝光";
        } else if (qualityIndex == 2) {
            return "超清";
        } else if (qualityIndex == 3) {
            return "高清";
        }
        return null;
    }
}
