/*
 * Data-access contract for CusReqRecordEntity, using only the inherited BaseDao operations.
 */
package com.ralrario.manager.dao;

import com.ralrario.manager.entity.CusReqRecordEntity;

import org.springframework.stereotype.Service;

@Service
public interface CusReqRecordDao extends BaseDao<CusReqRecordEntity>{
	
}
