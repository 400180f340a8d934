/*
 * Models the request frame sent to the signing websocket. When a getter-based mapper such as
 * Jackson writes it, get_id and get_method yield the keys _id and _method, and args nests a
 * WsData.
 */
package com.ralrario.common.manager.websocket.entity;

import java.io.Serializable;

/**
 * websocket 调用报文: {"_id":1,"_method":"...","args":{...}}
 */
public class WsInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	//调用编号, 应答带回同一编号
	private Integer _id;
	//调用方法
	private String _method;
	//调用参数
	private WsData args;

	public Integer get_id() {
		return _id;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

	public String get_method() {
		return _method;
	}

	public void set_method(String _method) {
		this._method = _method;
	}

	public WsData getArgs() {
		return args;
	}

	public void setArgs(WsData args) {
		this.args = args;
	}
}
