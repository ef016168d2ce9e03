package com.hh.csipsimple.dial.contact.widget.pinyin;

import com.hh.csipsimple.utils.HanziToPinyin;
import com.hh.csipsimple.utils.HanziToPinyin.Token;

/**
 * 汉字转拼音: the whole text as lower-case pinyin without tones, other characters kept as they are.
 */
public class PinYin {

    public static String getPinYin(String input) {
        StringBuilder sb = new StringBuilder();
        for (Token token : HanziToPinyin.getInstance().get(input)) {
            sb.append(token.target);
        }
        return sb.toString().toLowerCase();
    }
}
