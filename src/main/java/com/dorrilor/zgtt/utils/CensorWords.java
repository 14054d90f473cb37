/*
 * Loads distinct lines from the raw resource censorwords, read as UTF-8 with one word per line,
 * and exposes them through getWords. loadWords must be called before the list holds anything: the
 * no-argument constructor leaves words null.
 */
package com.dorrilor.zgtt.utils;

import android.content.Context;

import com.dorrilor.zgtt.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/** 
 * 
 * 读取屏蔽词表（res/raw/censorwords），文本中每行声明一个屏蔽词。
 */
public class CensorWords {

    /**读取词表所用的编码*/
    private String encoding = "UTF-8";
    /**用于标记屏蔽词字符*/
    private String maskChar = "*";
    /**标记屏蔽词长度*/
    private int maskLength = 500;
    /**由屏蔽字符组成的字符串*/
    private StringBuilder mask;
    /**屏蔽词表文件名*/
    private String fileName = "CensorWords.txt";
    /**屏蔽词列表*/
    private List<String> words;
    
    public CensorWords() {

    }
    
    /**
     * @param fileName 屏蔽词表文件名
     */
    public CensorWords(String fileName) {
        words = new ArrayList<String>();
        this.fileName = fileName;
    }

    /**
     * 读取屏蔽词
     */
    public void loadWords(Context context) {
        InputStreamReader reader = null;
        BufferedReader bReader = null;

        // Rebuilt on every load as maskLength copies of maskChar, that is 500 asterisks.
        mask = new StringBuilder(maskLength);
        for (int i = 0; i < maskLength; i++) {
            mask.append(maskChar);
        }
        words = new ArrayList<String>();
        try {
            String line = null;
            reader = new InputStreamReader(context.getResources().openRawResource(R.raw.censorwords), encoding);
            bReader = new BufferedReader(reader);
            while ((line = bReader.readLine()) != null) {
                // Keeps the first occurrence of each line in file order; a blank line is kept once
                // like any other. contains scans the whole list, so loading takes time quadratic
                // in the word count.
                if (!words.contains(line)) {
                    words.add(line);
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bReader != null) {
                try {
                    bReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the internal list itself, so changes made by callers affect it. It is null if
     * loadWords was never called after the no-argument constructor.
     */
    public List<String> getWords() {
        return words;
    }
}
