/*
 * Spring service for region records that passes each call straight to the injected SysRegionDao.
 * Queries return the DAO's result, while save, update, delete and deleteBatch return nothing, so
 * callers cannot see how many rows changed.
 */
package com.ralrario.manager.service.impl;

import com.ralrario.manager.dao.SysRegionDao;
import com.ralrario.manager.entity.SysRegionEntity;
import com.ralrario.manager.service.SysRegionService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Bean name sysRegionService; injection by name must match this string exactly.
 */
@Service("sysRegionService")
public class SysRegionServiceImpl implements SysRegionService {
	@Autowired
	private SysRegionDao sysRegionDao;
	
	@Override
	public SysRegionEntity queryObject(Long id){
		return sysRegionDao.queryObject(id);
	}
	
	@Override
	public List<SysRegionEntity> queryList(Map<String, Object> map){
		return sysRegionDao.queryList(map);
	}
	
	@Override
	public int queryTotal(Map<String, Object> map){
		return sysRegionDao.queryTotal(map);
	}
	
	@Override
	public void save(SysRegionEntity region){
		sysRegionDao.save(region);
	}
	
	@Override
	public void update(SysRegionEntity region){
		sysRegionDao.update(region);
	}
	
	@Override
	public void delete(Long id){
		sysRegionDao.delete(id);
	}
	
	@Override
	public void deleteBatch(Long[] ids){
		sysRegionDao.deleteBatch(ids);
	}
	
}
