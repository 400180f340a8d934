/*
 * Data-access contract for CusPayDataOpenEntity that adds to the generic BaseDao operations a
 * lookup by order number.
 */
package com.ralrario.manager.dao;

import com.ralrario.manager.entity.CusPayDataOpenEntity;

import org.springframework.stereotype.Service;

@Service
public interface CusPayDataOpenDao extends BaseDao<CusPayDataOpenEntity>{

	CusPayDataOpenEntity queryObjectByOrderNo(String out_trade_no);

}
