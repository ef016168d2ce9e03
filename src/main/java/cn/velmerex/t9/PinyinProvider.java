package cn.velmerex.t9;

/**
 * 根据汉字来返回对应的拼音
 */
public interface PinyinProvider {
    /**
     *
     * @param c 汉字
     */
    public String[] getPinyin(char c);
}
