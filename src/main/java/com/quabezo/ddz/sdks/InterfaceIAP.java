/*
 * Contract for a payment plugin: configure it with string pairs, start a purchase from a table of
 * product fields, and query its versions and channel.
 */
package com.quabezo.ddz.sdks;

import java.util.Hashtable;

/*
 * 支付插件接口
 */
public interface InterfaceIAP {

    public void configDeveloperInfo(Hashtable<String, String> cpInfo);

    public void payForProduct(Hashtable<String, String> info);

    public void setDebugMode(boolean debug);

    public String getSDKVersion();

    public String getProductVersion();

    public String getChannelID();
}
