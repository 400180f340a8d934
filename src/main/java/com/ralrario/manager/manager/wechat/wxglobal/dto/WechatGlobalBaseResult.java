/*
 * Holds the status fields shared by overseas WeChat Pay replies, named exactly after the reply's
 * XML tags. return_code tells whether the call itself was accepted, and result_code whether the
 * business operation succeeded. err_code and err_code_des explain a business failure. Subclasses
 * add the fields of each specific reply.
 */
package com.ralrario.manager.manager.wechat.wxglobal.dto;

import java.io.Serializable;

/**
 * 微信境外支付 应答的公共返回码
 */
public class WechatGlobalBaseResult implements Serializable {
	private static final long serialVersionUID = 1L;

	//返回状态码
	private String return_code;
	//返回信息
	private String return_msg;
	//业务结果
	private String result_code;
	//错误代码
	private String err_code;
	//错误代码描述
	private String err_code_des;

	public String getReturn_code() {
		return return_code;
	}
	public void setReturn_code(String return_code) {
		this.return_code = return_code;
	}

	public String getReturn_msg() {
		return return_msg;
	}
	public void setReturn_msg(String return_msg) {
		this.return_msg = return_msg;
	}

	public String getResult_code() {
		return result_code;
	}
	public void setResult_code(String result_code) {
		this.result_code = result_code;
	}

	public String getErr_code() {
		return err_code;
	}
	public void setErr_code(String err_code) {
		this.err_code = err_code;
	}

	public String getErr_code_des() {
		return err_code_des;
	}
	public void setErr_code_des(String err_code_des) {
		this.err_code_des = err_code_des;
	}
}
