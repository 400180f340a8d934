/*
 * Declares lookup, map-filtered list and count, and void save, update and delete operations for
 * SysRegionEntity records identified by Long id, singly or in batches.
 */
package com.ralrario.manager.service;

import com.ralrario.manager.entity.SysRegionEntity;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public interface SysRegionService {

    SysRegionEntity queryObject(Long id);

    List<SysRegionEntity> queryList(Map<String, Object> map);

    int queryTotal(Map<String, Object> map);

    void save(SysRegionEntity region);

    void update(SysRegionEntity region);

    void delete(Long id);

    void deleteBatch(Long[] ids);
}
