/*
 * Declares query, map-filtered count and write operations for SysLogEntity records by Long id;
 * unlike the other services here, every write returns void.
 */
package com.ralrario.manager.service;

import com.ralrario.manager.entity.SysLogEntity;

import java.util.List;
import java.util.Map;

public interface SysLogService {

    SysLogEntity queryObject(Long id);
	
	List<SysLogEntity> queryList(Map<String, Object> map);
	
	int queryTotal(Map<String, Object> map);
	
	void save(SysLogEntity sysLog);
	
	void update(SysLogEntity sysLog);
	
	void delete(Long id);
	
	void deleteBatch(Long[] ids);
}
