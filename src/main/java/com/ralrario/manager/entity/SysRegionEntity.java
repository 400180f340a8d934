/*
 * One node of a region tree: parentId holds the id of the enclosing region, so following parentId
 * upward gives the chain of containing regions.
 */
package com.ralrario.manager.entity;

import java.io.Serializable;

/**
 * 地区
 */
public class SysRegionEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	//id
	private Long id;
	//上级地区id
	private Long parentId;
	//名称
	private String name;

	public void setId(Long id) {
		this.id = id;
	}
	public Long getId() {
		return id;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}
	public Long getParentId() {
		return parentId;
	}

	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
}
