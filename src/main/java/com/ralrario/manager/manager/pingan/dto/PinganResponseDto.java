/*
 * Holds one TLinx reply: errcode and msg for the outcome, data for the encrypted payload, sign for
 * verification, the reply time, the interface that was called, and datajson for the readable
 * payload. The setters store values unchanged, and nothing links data to datajson here, so
 * datajson stays null until a caller decrypts the payload and sets it.
 */
package com.ralrario.manager.manager.pingan.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * TLinx 接口应答: data 为密文, datajson 为验签解密后的明文
 */
public class PinganResponseDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 返回码, 0 为成功
     */
    private String errcode;

    /**
     * 返回提示
     */
    private String msg;

    /**
     * 加密的业务数据
     */
    private String data;

    /**
     * 签名
     */
    private String sign;

    /**
     * 应答时间
     */
    private Date timestamp;

    /**
     * 请求的接口名
     */
    private String reqInterface;

    /**
     * 解密后的业务数据
     */
    private String datajson;

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }


    /**
     * errcode is text, so a success check compares it with the string "0", not with a number.
     */
    public String getErrcode() {
        return this.errcode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public String getMsg() {
        return this.msg;
    }

    public void setData(String data) {
        this.data = data;
    }


    public String getData() {
        return this.data;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }


    public String getSign() {
        return this.sign;
    }

    /**
     * The Date is kept by reference, so changing the instance passed in or returned also changes
     * this reply.
     */
    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }


    public Date getTimestamp() {
        return this.timestamp;
    }

    public void setReqInterface(String reqInterface) {
        this.reqInterface = reqInterface;
    }


    public String getReqInterface() {
        return this.reqInterface;
    }

    public void setDatajson(String datajson) {
        this.datajson = datajson;
    }


    public String getDatajson() {
        return this.datajson;
    }
}
