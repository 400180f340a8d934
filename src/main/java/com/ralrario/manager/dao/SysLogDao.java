package com.ralrario.manager.dao;

import com.ralrario.manager.entity.SysLogEntity;

/**
 * 系统日志
 */
public interface SysLogDao extends BaseDao<SysLogEntity>{
	
}
