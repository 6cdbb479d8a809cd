/*
 * Loads a JSON array from a file in the app's assets: getJson reads the file into one string and
 * getJSONArray parses it. Read and parse errors are printed, not thrown, so callers get null
 * instead of an exception.
 */
package com.dralatro.rbmanager.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;

public class ReadAssetsJsonUtil {

    public static JSONArray getJSONArray(String fileName, Context context) {//fileName为assets目录下的json文件名
        JSONArray array = null;
        try {
            // If the asset cannot be opened, getJson returns an empty string, which JSONArray
            // rejects, so the method returns null.
            array = new JSONArray(getJson(fileName, context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;
    }

    private static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            // Lines are joined with no separator; JSON treats line breaks as whitespace, so the
            // parsed result is unchanged.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }
}
