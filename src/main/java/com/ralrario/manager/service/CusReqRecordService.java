/*
 * Declares single lookup, map-filtered list and count, save, update, and single and batch delete
 * for CusReqRecordEntity records identified by a Long requestId.
 */
package com.ralrario.manager.service;

import com.ralrario.manager.entity.CusReqRecordEntity;

import java.util.List;
import java.util.Map;

public interface CusReqRecordService {
	
	CusReqRecordEntity queryObject(Long requestId);
	
	List<CusReqRecordEntity> queryList(Map<String, Object> map);
	
	int queryTotal(Map<String, Object> map);
	
	int save(CusReqRecordEntity cusReqRecord);
	
	int update(CusReqRecordEntity cusReqRecord);
	
	int delete(Long requestId);
	
	int deleteBatch(Long[] requestIds);
}
