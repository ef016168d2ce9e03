package cn.velmerex.t9;

public final class R {
}
