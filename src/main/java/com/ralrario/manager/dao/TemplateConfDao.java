/*
 * Data-access contract for TemplateConfVo records that adds a single-record lookup keyed by an
 * Integer type id.
 */
package com.ralrario.manager.dao;

import com.ralrario.manager.entity.pay.TemplateConfVo;

import org.springframework.stereotype.Repository;

@Repository
public interface TemplateConfDao extends BaseDao<TemplateConfVo>{

	TemplateConfVo queryByTypeId (Integer tId);
	
}
