/*
 * Data-access contract for SysRegionEntity, using only the inherited BaseDao operations.
 */
package com.ralrario.manager.dao;

import com.ralrario.manager.entity.SysRegionEntity;

public interface SysRegionDao extends BaseDao<SysRegionEntity>{
	
}
