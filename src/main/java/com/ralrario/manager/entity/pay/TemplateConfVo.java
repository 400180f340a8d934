/*
 * Serializable bean that holds a template configuration record: an id, a template type, a template
 * id string and a description, each read and written through plain getters and setters.
 */
package com.ralrario.manager.entity.pay;

import java.io.Serializable;

public class TemplateConfVo implements Serializable {
    private static final long serialVersionUID = 1L;
	
	//id
	private Integer id;
	//消息模板类型
	private Integer templateType;
	
	private String templateId;
	
	public void setId(Integer id) {
		this.id = id;
	}
	/**
	 * 获取：id
	 */
	public Integer getId() {
		return id;
	}
	
	/**
	 * The parameter is named type, but the setter stores it into templateType.
	 */
	public void setTemplateType(Integer type) {
		this.templateType = type;
	}
	public Integer getTemplateType() {
		return templateType;
	}
	
	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}
	public String getTemplateId() {
		return templateId;
	}
	
	 //描述
    private String desc;

	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String getDesc() {
		return desc;
	}

}
