/*
 * Spring bean named cusReqRecordService that fulfils CusReqRecordService by forwarding each call
 * and its arguments to the injected CusReqRecordDao. It returns the DAO's value as is.
 */
package com.ralrario.manager.service.impl;

import com.ralrario.manager.dao.CusReqRecordDao;
import com.ralrario.manager.entity.CusReqRecordEntity;
import com.ralrario.manager.service.CusReqRecordService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("cusReqRecordService")
public class CusReqRecordServiceImpl implements CusReqRecordService {
	/**
	 * Field-injected by Spring; every method reads it, so the class only works when obtained as a
	 * container-managed bean.
	 */
	@Autowired
	private CusReqRecordDao cusReqRecordDao;
	
	@Override
	public CusReqRecordEntity queryObject(Long requestId){
		return cusReqRecordDao.queryObject(requestId);
	}
	
	@Override
	public List<CusReqRecordEntity> queryList(Map<String, Object> map){
		return cusReqRecordDao.queryList(map);
	}
	
	@Override
	public int queryTotal(Map<String, Object> map){
		return cusReqRecordDao.queryTotal(map);
	}
	
	@Override
	public int save(CusReqRecordEntity cusReqRecord){
		return cusReqRecordDao.save(cusReqRecord);
	}
	
	@Override
	public int update(CusReqRecordEntity cusReqRecord){
		return cusReqRecordDao.update(cusReqRecord);
	}
	
	@Override
	public int delete(Long requestId){
		return cusReqRecordDao.delete(requestId);
	}
	
	/**
	 * The whole requestIds array goes to the DAO in one call, and the returned int comes back from
	 * the DAO unchanged.
	 */
	@Override
	public int deleteBatch(Long[] requestIds){
		return cusReqRecordDao.deleteBatch(requestIds);
	}
	
}
