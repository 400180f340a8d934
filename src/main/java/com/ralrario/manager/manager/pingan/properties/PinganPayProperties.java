/*
 * Holds one environment's Ping An pay settings: credentials for two separate clients, one named
 * pay and one named plugin, plus endpoint and callback addresses. Every field is a String set
 * through a plain setter and returned unchanged, null until set; nothing here parses, validates or
 * checks that keys are present.
 */
package com.ralrario.manager.manager.pingan.properties;

import java.io.Serializable;

/**
 * @ClassName: PinganPayProperties
 * @Description: 平安支付配置
 */
public class PinganPayProperties implements Serializable {

    /**
     * A fixed value, so the serialization identity of this class does not shift when it is
     * recompiled with changes.
     */
    private static final long serialVersionUID = -5150960165047052585L;

    /**
     * Credential set for the pay client: an id, a key, and a public and private key pair, each
     * held as text.
     */
    private String payOpenId;
    private String payOpenKey;
    private String payPublicKey;
    private String payPrivateKey;
    /**
     * A second credential set for the plugin client, with the same four parts as the pay set; the
     * two are independent, and either may be filled in without the other.
     */
    private String pluginOpenId;
    private String pluginOpenKey;
    private String pluginPublicKey;
    private String pluginPrivateKey;
    /**
     * Endpoint and callback or redirect addresses, stored as raw strings with no format checking.
     */
    private String payUrl;
    private String pluginUrl;
    private String fileUrl;
    private String notifyUrl;
    private String jumpUrl;

    public String getPayOpenId() {
        return payOpenId;
    }

    public void setPayOpenId(String payOpenId) {
        this.payOpenId = payOpenId;
    }

    public String getPayOpenKey() {
        return payOpenKey;
    }

    public void setPayOpenKey(String payOpenKey) {
        this.payOpenKey = payOpenKey;
    }

    public String getPayPublicKey() {
        return payPublicKey;
    }

    public void setPayPublicKey(String payPublicKey) {
        this.payPublicKey = payPublicKey;
    }

    public String getPayPrivateKey() {
        return payPrivateKey;
    }

    public void setPayPrivateKey(String payPrivateKey) {
        this.payPrivateKey = payPrivateKey;
    }

    public String getPluginOpenId() {
        return pluginOpenId;
    }

    public void setPluginOpenId(String pluginOpenId) {
        this.pluginOpenId = pluginOpenId;
    }

    public String getPluginOpenKey() {
        return pluginOpenKey;
    }

    public void setPluginOpenKey(String pluginOpenKey) {
        this.pluginOpenKey = pluginOpenKey;
    }

    public String getPluginPublicKey() {
        return pluginPublicKey;
    }

    public void setPluginPublicKey(String pluginPublicKey) {
        this.pluginPublicKey = pluginPublicKey;
    }

    public String getPluginPrivateKey() {
        return pluginPrivateKey;
    }

    public void setPluginPrivateKey(String pluginPrivateKey) {
        this.pluginPrivateKey = pluginPrivateKey;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getPluginUrl() {
        return pluginUrl;
    }

    public void setPluginUrl(String pluginUrl) {
        this.pluginUrl = pluginUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
