package com.ralrario.manager.dao;

import java.util.List;
import java.util.Map;

/**
 * Generic data access contract that each DAO extends; T is the record type it reads and writes.
 */
public interface BaseDao<T> {
	
	/**
	 * 保存
	 */
	int save(T t);
	
	/**
	 * Unlike save(T), this overload returns no affected-row count.
	 */
	void save(Map<String, Object> map);
	
	/**
	 * 批量保存
	 * @param list
	 */
	void saveBatch(List<T> list);

	/**
	 * 更新
	 * 
	 * @param t
	 */
	int update(T t);
	
	/**
	 * 更新
	 * @param map
	 */
	int update(Map<String, Object> map);
	

	/**
	 * 删除
	 */
	int delete(Object id);
	
	/**
	 * 删除
	 */
	int delete(Map<String, Object> map);
	
	/**
	 * 批量删除
	 */
	int deleteBatch(Object[] id);
	
	/**
	 * 获取一个数据提对象，即一条记录
	 */
	T queryObject(Object id);
	
	/**
	 * 查询并返回POJO集合
	 */
	List<T> queryList(Map<String, Object> map);
	
	/**
	 * 查询并返回POJO集合
	 */
	List<T> queryList(Object id);

	/**
	 * 查询数据总数
	 * 
	 * @param map
	 */
	Integer queryTotal(Map<String, Object> map);
	
	/**
	 * 查询数据总数
	 */
	Integer queryTotal();
}
