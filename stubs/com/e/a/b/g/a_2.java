// Stand-in for the WeChat OpenSDK's pay request (obfuscated name com.e.a.b.g.a_2).
package com.e.a.b.g;

public class a_2 {
    /** appId */
    public String c;
    /** partnerId */
    public String d;
    /** prepayId */
    public String e;
    /** nonceStr */
    public String f;
    /** timeStamp */
    public String g;
    /** packageValue */
    public String h;
    /** sign */
    public String i;
}
