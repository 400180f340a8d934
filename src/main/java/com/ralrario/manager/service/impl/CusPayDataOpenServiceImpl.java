/*
 * Spring bean named cusPayDataOpenService that implements each CusPayDataOpenService method by
 * passing its argument straight to the injected CusPayDataOpenDao. It returns the DAO's result
 * unchanged, and adds no checks, caching or transformation of its own.
 */
package com.ralrario.manager.service.impl;

import com.ralrario.manager.dao.CusPayDataOpenDao;
import com.ralrario.manager.entity.CusPayDataOpenEntity;
import com.ralrario.manager.service.CusPayDataOpenService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("cusPayDataOpenService")
public class CusPayDataOpenServiceImpl implements CusPayDataOpenService {
	/**
	 * Injected by Spring after construction, so it is null if a method runs on an instance built
	 * by hand with new.
	 */
	@Autowired
	private CusPayDataOpenDao cusPayDataOpenDao;
	
	@Override
	public CusPayDataOpenEntity queryObject(Long platformId){
		return cusPayDataOpenDao.queryObject(platformId);
	}
	
	@Override
	public List<CusPayDataOpenEntity> queryList(Map<String, Object> map){
		return cusPayDataOpenDao.queryList(map);
	}
	
	@Override
	public int queryTotal(Map<String, Object> map){
		return cusPayDataOpenDao.queryTotal(map);
	}
	
	@Override
	public int save(CusPayDataOpenEntity cusPayDataOpen){
		return cusPayDataOpenDao.save(cusPayDataOpen);
	}
	
	@Override
	public int update(CusPayDataOpenEntity cusPayDataOpen){
		return cusPayDataOpenDao.update(cusPayDataOpen);
	}
	
	@Override
	public int delete(Long platformId){
		return cusPayDataOpenDao.delete(platformId);
	}
	
	@Override
	public int deleteBatch(Long[] platformIds){
		return cusPayDataOpenDao.deleteBatch(platformIds);
	}

	@Override
	public CusPayDataOpenEntity queryObjectByOrderNo(String orderNo) {
		// Looks up by order number rather than by platformId; the String key goes to the DAO as
		// given.
		return cusPayDataOpenDao. queryObjectByOrderNo( orderNo);
	}


}
