package com.dralatro.rbmanager.util;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ReadJson {

    /**
     * Returns null if the asset cannot be opened or read. The bytes are decoded as UTF-8, and the
     * whole content is logged at error level.
     */
    public static String doReadJson(Context mContext, String jsonpath){
        ArrayList<String> mArrayList = new ArrayList<>();
        String json = null;
        try {
            // Open the file for reading.
            InputStream is = mContext.getResources().getAssets().open(jsonpath);

            // Get the size of the file in bytes.
            int size = is.available();

            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);

            // Convert the buffer into a string.
            json = new String(buffer,"utf-8");
            Log.e("content", "" + json);
            is.close();
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }

        return json;
    }

}
