/*
 * Declares reads and writes for CusPayDataOpenEntity records keyed by a Long platformId, with
 * map-filtered listing and counting, plus a second lookup by order number string.
 */
package com.ralrario.manager.service;

import com.ralrario.manager.entity.CusPayDataOpenEntity;

import java.util.List;
import java.util.Map;

public interface CusPayDataOpenService {
	
	CusPayDataOpenEntity queryObject(Long platformId);
	
	List<CusPayDataOpenEntity> queryList(Map<String, Object> map);
	
	int queryTotal(Map<String, Object> map);
	
	int save(CusPayDataOpenEntity cusPayDataOpen);
	
	int update(CusPayDataOpenEntity cusPayDataOpen);
	
	int delete(Long platformId);
	
	int deleteBatch(Long[] platformIds);

	CusPayDataOpenEntity queryObjectByOrderNo(String orderNo);
}
