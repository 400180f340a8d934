/*
 * Spring service for SMS log records. The CRUD methods and the two code lookups delegate to
 * SysSmsLogDao, while sendSms posts the message to the gateway at sms.url and then stores one log
 * row holding the gateway's answer. The write methods return whatever int the DAO returns.
 */
package com.ralrario.manager.service.impl;

import com.ralrario.common.utils.OkHttpUtils;
import com.ralrario.manager.dao.SysSmsLogDao;
import com.ralrario.manager.entity.SysSmsLogEntity;
import com.ralrario.manager.service.SysSmsLogService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("sysSmsLogService")
public class SysSmsLogServiceImpl implements SysSmsLogService {
	@Autowired
	private SysSmsLogDao sysSmsLogDao;

	//短信网关地址
	@Value("${sms.url}")
	private String smsUrl;
	
	@Override
	public SysSmsLogEntity queryObject(String id){
		return sysSmsLogDao.queryObject(id);
	}
	
	@Override
	public List<SysSmsLogEntity> queryList(Map<String, Object> map){
		return sysSmsLogDao.queryList(map);
	}
	
	@Override
	public int queryTotal(Map<String, Object> map){
		return sysSmsLogDao.queryTotal(map);
	}
	
	@Override
	public int save(SysSmsLogEntity sysSmsLogEntity){
		return sysSmsLogDao.save(sysSmsLogEntity);
	}
	
	@Override
	public int update(SysSmsLogEntity sysSmsLogEntity){
		return sysSmsLogDao.update(sysSmsLogEntity);
	}
	
	@Override
	public int delete(String id){
		return sysSmsLogDao.delete(id);
	}
	
	@Override
	public int deleteBatch(String[] ids){
		return sysSmsLogDao.deleteBatch(ids);
	}

	/**
	 * 发送短信, 网关的返回记入 sendStatus (调用失败时为空), 保存日志
	 */
	@Override
	public SysSmsLogEntity sendSms(SysSmsLogEntity sysSmsLogEntity){
		// Only mobile and content are posted; any other fields set on the entity go into the log
		// row but are not sent.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("mobile", sysSmsLogEntity.getMobile());
		params.put("content", sysSmsLogEntity.getContent());
		String result = OkHttpUtils.post(params, smsUrl, "SSL");
		sysSmsLogEntity.setSendStatus(result);
		// The id is made here, not by the caller: a random UUID with its hyphens removed, which
		// leaves 32 hex characters.
		sysSmsLogEntity.setId(UUID.randomUUID().toString().replace("-", ""));
		sysSmsLogEntity.setStime(new Date());
		// Saving only after the post means the row already holds sendStatus and stime; when the
		// post returns an empty answer, the row is still saved.
		sysSmsLogDao.save(sysSmsLogEntity);
		return sysSmsLogEntity;
	}

	@Override
	public SysSmsLogEntity querySmsCodeByUserId(Long userId){
		return sysSmsLogDao.querySmsCodeByUserId(userId);
	}

	@Override
	public SysSmsLogEntity querySmsCodeByMobile(String mobile){
		return sysSmsLogDao.querySmsCodeByMobile(mobile);
	}
	
}
