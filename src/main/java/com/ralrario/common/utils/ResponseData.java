package com.ralrario.common.utils;

import java.io.Serializable;

/**
 * OMS 接口的应答: code "200" 为成功, 其余为失败, msg 为说明, data 为业务数据 (JSON 对象读作 Map)。
 */
public class ResponseData implements Serializable {
	private static final long serialVersionUID = 1L;

	//返回码
	private String code;
	//返回说明
	private String msg;
	//业务数据
	private Object data;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
