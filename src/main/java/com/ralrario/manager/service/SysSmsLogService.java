package com.ralrario.manager.service;

import com.ralrario.manager.entity.SysSmsLogEntity;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 短信日志服务类
 */
@Service
public interface SysSmsLogService {


    /**
     * 依据id查询
     * @param id
     * @return
     */
    SysSmsLogEntity queryObject(String id);

    /**
     * 查询队列
     * @param map
     * @return
     */
    List<SysSmsLogEntity> queryList(Map<String, Object> map);

    /**
     * 总数
     * @param map
     * @return
     */
    int queryTotal(Map<String, Object> map);

    /**
     * 保存
     * @param sysSmsLogEntity
     * @return
     */
    int save(SysSmsLogEntity sysSmsLogEntity);

    /**
     * 更新
     * @param sysSmsLogEntity
     * @return
     */
    int update(SysSmsLogEntity sysSmsLogEntity);

    /**
     * 依据id删除
     * @param id
     * @return
     */
    int delete(String id);

    /**
     * 批量依据id删除
     * @param ids
     * @return
     */
    int deleteBatch(String[] ids);

    /**
     * 发送短信
     * @return
     */
    SysSmsLogEntity sendSms(SysSmsLogEntity sysSmsLogEntity);

    /**
     * 依据usrid查询短信验证码
     * @param userId
     * @return
     */
    SysSmsLogEntity querySmsCodeByUserId(Long userId);

    /**
     * 依据手机号码查询验证码
     * @param mobile
     * @return
     */
    SysSmsLogEntity querySmsCodeByMobile(String mobile);
}
