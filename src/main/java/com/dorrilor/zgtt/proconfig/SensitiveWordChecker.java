package com.dorrilor.zgtt.proconfig;

/** Refuses a comment that holds one of the words that may not be posted. */
public class SensitiveWordChecker {

    private static final String[] WORDS = {"赌博", "色情", "毒品", "枪支", "诈骗", "代开发票"};

    public static boolean checkSensitive(String text) {
        if (text == null) {
            return false;
        }
        for (String word : WORDS) {
            if (text.contains(word)) {
                return true;
            }
        }
        return false;
    }
}
