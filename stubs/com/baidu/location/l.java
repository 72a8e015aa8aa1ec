// Stand-in for the Baidu Location SDK's client options (obfuscated name l); the values are only recorded.
package com.baidu.location;

public class l {
    private n mode;
    private String coorType;
    private int scanSpan;
    private boolean needAddress;
    private final boolean[] flags = new boolean[6];

    public void a(n mode) {
        this.mode = mode;
    }

    public void a(String coorType) {
        this.coorType = coorType;
    }

    public void a(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void a(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void b(boolean value) {
        flags[0] = value;
    }

    public void c(boolean value) {
        flags[1] = value;
    }

    public void d(boolean value) {
        flags[2] = value;
    }

    public void e(boolean value) {
        flags[3] = value;
    }

    public void f(boolean value) {
        flags[4] = value;
    }

    public void g(boolean value) {
        flags[5] = value;
    }
}
