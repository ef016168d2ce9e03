package cn.velmerex.t9;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 生成名字的T9键。
 * <p>
 * 名字中的每个字符对应键中的一组，顺序与名字相同：
 * 英文字母和数字为一个数字（字母按键盘 2=abc ... 9=wxyz）；
 * 汉字为方括号中的各读音的数字串，用逗号分开，如 "张" 为 "[94264]"；
 * 其他字符为 '_'。例如 "张三 Li" 的键为 "[94264][726]_54"。
 */
public final class T9Utils {

    static final char GROUP_START = '[';
    static final char GROUP_END = ']';
    static final char READING_SEPARATOR = ',';
    static final char NO_DIGIT = '_';

    private static final String LETTER_DIGITS = "22233344455566677778889999";

    private static final Pool<StringBuilder> BUILDER_POOL = new Pool<StringBuilder>(4);

    private T9Utils() {
    }

    public static String buildT9Key(String value, PinyinProvider provider) {
        if (value == null || value.length() == 0) {
            return "";
        }
        StringBuilder sb = BUILDER_POOL.acquire();
        if (sb == null) {
            sb = new StringBuilder();
        }
        try {
            for (int i = 0; i < value.length(); i++) {
                char c = value.charAt(i);
                char digit = toDigit(c);
                if (digit != 0) {
                    sb.append(digit);
                    continue;
                }
                Set<String> readings = new LinkedHashSet<String>();
                if (c > 127) {
                    String[] pinyins = provider.getPinyin(c);
                    if (pinyins != null) {
                        for (String pinyin : pinyins) {
                            String digits = toDigits(pinyin);
                            if (digits.length() > 0) {
                                readings.add(digits);
                            }
                        }
                    }
                }
                if (readings.isEmpty()) {
                    sb.append(NO_DIGIT);
                } else {
                    sb.append(GROUP_START);
                    boolean first = true;
                    for (String reading : readings) {
                        if (!first) {
                            sb.append(READING_SEPARATOR);
                        }
                        sb.append(reading);
                        first = false;
                    }
                    sb.append(GROUP_END);
                }
            }
            return sb.toString();
        } finally {
            sb.setLength(0);
            BUILDER_POOL.release(sb);
        }
    }

    /**
     * 字母或数字在拨号键盘上的数字，其他字符返回 0
     */
    static char toDigit(char c) {
        if (c >= '0' && c <= '9') {
            return c;
        }
        if (c >= 'a' && c <= 'z') {
            return LETTER_DIGITS.charAt(c - 'a');
        }
        if (c >= 'A' && c <= 'Z') {
            return LETTER_DIGITS.charAt(c - 'A');
        }
        return 0;
    }

    private static String toDigits(String pinyin) {
        StringBuilder digits = new StringBuilder(pinyin == null ? 0 : pinyin.length());
        if (pinyin != null) {
            for (int i = 0; i < pinyin.length(); i++) {
                char c = pinyin.charAt(i);
                char digit = (c >= '0' && c <= '9') ? 0 : toDigit(c);
                if (digit != 0) {
                    digits.append(digit);
                }
            }
        }
        return digits.toString();
    }
}
