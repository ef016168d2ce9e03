package cn.velmerex.t9;

/**
 * 一次T9匹配的结果：匹配到的一段（在名字或号码中的起始位置和长度），
 * 不连续的匹配由 next() 串起后面的各段。
 */
public final class T9MatchInfo {

    static final T9MatchInfo NOT_FOUND = new T9MatchInfo(false, -1, 0);

    private final boolean found;
    private final int start;
    private final int length;
    private T9MatchInfo next;

    T9MatchInfo(boolean found, int start, int length) {
        this.found = found;
        this.start = start;
        this.length = length;
    }

    /**
     * 是否匹配
     */
    public boolean found() {
        return found;
    }

    /**
     * 本段在文字中的起始位置，未匹配时为 -1
     */
    public int start() {
        return start;
    }

    /**
     * 本段的字符数
     */
    public int length() {
        return length;
    }

    /**
     * 下一段，没有时为 null
     */
    public T9MatchInfo next() {
        return next;
    }

    void setNext(T9MatchInfo next) {
        this.next = next;
    }
}
