package com.ralrario.manager.dao;

import com.ralrario.manager.entity.SysSmsLogEntity;

/**
 * 短信日志
 */
public interface SysSmsLogDao extends BaseDao<SysSmsLogEntity>{

	/**
	 * 该用户最新的一条短信
	 */
	SysSmsLogEntity querySmsCodeByUserId(Long userId);

	/**
	 * 该手机号码最新的一条短信
	 */
	SysSmsLogEntity querySmsCodeByMobile(String mobile);
}
