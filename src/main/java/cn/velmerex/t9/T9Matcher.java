package cn.velmerex.t9;

import java.util.ArrayList;
import java.util.List;

/**
 * T9搜索匹配。
 * <p>
 * 名字按 T9Utils 生成的键分成词：连续的字母数字为一个英文词，每个汉字为一个词，其他字符只起分隔作用。
 * 输入的数字从某个词开始，依次匹配相连的各词，每个词匹配它（某个读音）的开头一段，
 * 如 "张三" 可用 "9"、"94"、"97"、"9426472" 等匹配，"John Smith" 可用 "57"、"5646" 等匹配。
 * 结果给出名字中被匹配的字符位置。
 */
public final class T9Matcher {

    private T9Matcher() {
    }

    /**
     * 用输入的数字匹配名字的T9键
     *
     * @param t9Key 名字的T9键（T9Utils.buildT9Key 生成）
     * @param key   输入的数字
     * @return 匹配信息，位置为名字中的字符位置；不匹配时 found() 为 false
     */
    public static T9MatchInfo matches(String t9Key, String key) {
        if (t9Key == null || key == null || key.length() == 0) {
            return T9MatchInfo.NOT_FOUND;
        }
        List<Word> words = parse(t9Key);
        int[] used = new int[words.size()];
        for (int first = 0; first < words.size(); first++) {
            boolean[][] failed = new boolean[words.size() + 1][key.length() + 1];
            if (match(words, first, key, 0, used, failed)) {
                return buildResult(words, first, key.length(), used);
            }
        }
        return T9MatchInfo.NOT_FOUND;
    }

    /**
     * 在号码中查找输入的数字
     *
     * @return 匹配信息，位置为号码中的字符位置；不匹配时 found() 为 false
     */
    public static T9MatchInfo matchesNumber(String number, String key) {
        if (number == null || key == null || key.length() == 0) {
            return T9MatchInfo.NOT_FOUND;
        }
        int index = number.indexOf(key);
        if (index < 0) {
            return T9MatchInfo.NOT_FOUND;
        }
        return new T9MatchInfo(true, index, key.length());
    }

    /**
     * 从第 w 个词开始匹配 key 中 pos 以后的数字；used[i] 记下第 i 个词用去的数字个数
     */
    private static boolean match(List<Word> words, int w, String key, int pos, int[] used,
                                 boolean[][] failed) {
        if (pos == key.length()) {
            return true;
        }
        if (w == words.size() || failed[w][pos]) {
            return false;
        }
        Word word = words.get(w);
        int remaining = key.length() - pos;
        for (String reading : word.readings) {
            for (int n = Math.min(reading.length(), remaining); n > 0; n--) {
                if (key.regionMatches(pos, reading, 0, n)) {
                    used[w] = n;
                    if (match(words, w + 1, key, pos + n, used, failed)) {
                        return true;
                    }
                }
            }
        }
        failed[w][pos] = true;
        return false;
    }

    private static T9MatchInfo buildResult(List<Word> words, int first, int keyLength, int[] used) {
        T9MatchInfo head = null;
        T9MatchInfo tail = null;
        int segStart = -1;
        int segEnd = -1;
        int consumed = 0;
        for (int w = first; consumed < keyLength; w++) {
            Word word = words.get(w);
            consumed += used[w];
            // 英文词按用去的字母数高亮，汉字整个高亮
            int start = word.start;
            int end = word.spelled ? start + used[w] : start + 1;
            if (segStart >= 0 && start == segEnd) {
                segEnd = end;
                continue;
            }
            if (segStart >= 0) {
                T9MatchInfo info = new T9MatchInfo(true, segStart, segEnd - segStart);
                if (head == null) {
                    head = info;
                } else {
                    tail.setNext(info);
                }
                tail = info;
            }
            segStart = start;
            segEnd = end;
        }
        T9MatchInfo info = new T9MatchInfo(true, segStart, segEnd - segStart);
        if (head == null) {
            head = info;
        } else {
            tail.setNext(info);
        }
        return head;
    }

    private static List<Word> parse(String t9Key) {
        List<Word> words = new ArrayList<Word>();
        StringBuilder spelled = null;
        int spelledStart = 0;
        int index = 0;
        int i = 0;
        while (i < t9Key.length()) {
            char c = t9Key.charAt(i);
            if (c >= '0' && c <= '9') {
                if (spelled == null) {
                    spelled = new StringBuilder();
                    spelledStart = index;
                }
                spelled.append(c);
                i++;
            } else {
                if (spelled != null) {
                    words.add(new Word(spelledStart, new String[]{spelled.toString()}, true));
                    spelled = null;
                }
                if (c == T9Utils.GROUP_START) {
                    int end = t9Key.indexOf(T9Utils.GROUP_END, i);
                    if (end < 0) {
                        end = t9Key.length();
                    }
                    String group = t9Key.substring(i + 1, end);
                    words.add(new Word(index, group.split(String.valueOf(T9Utils.READING_SEPARATOR)), false));
                    i = end + 1;
                } else {
                    i++;
                }
            }
            index++;
        }
        if (spelled != null) {
            words.add(new Word(spelledStart, new String[]{spelled.toString()}, true));
        }
        return words;
    }

    /**
     * 名字中的一个词：起始字符位置和可匹配的数字串
     */
    private static final class Word {
        final int start;
        final String[] readings;
        /** 英文词：每个数字对应名字中的一个字符 */
        final boolean spelled;

        Word(int start, String[] readings, boolean spelled) {
            this.start = start;
            this.readings = readings;
            this.spelled = spelled;
        }
    }
}
