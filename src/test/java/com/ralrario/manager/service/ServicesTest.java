/*
 * Runs save, query, update and delete for each database service against the Spring context that
 * TestSupport builds, then the template DAO's lookup by type. Every test keys its rows on U, this
 * run's number, so it sees only the rows it saved, and it deletes them again before it ends.
 * sysSmsLog also sends through sendSms to the SMS gateway and expects the gateway's answer to be
 * stored on the row.
 */
package com.ralrario.manager.service;

import static org.junit.jupiter.api.Assertions.*;

import com.ralrario.manager.TestSupport;
import com.ralrario.manager.dao.TemplateConfDao;
import com.ralrario.manager.entity.*;
import com.ralrario.manager.entity.pay.TemplateConfVo;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.ApplicationContext;

/**
 * The database-backed services against the MariaDB of .ci/run; each run uses its own ids and values.
 */
class ServicesTest {

	/**
	 * Built once for the whole class in setUp. Every test takes its service or DAO bean from it.
	 */
	static ApplicationContext ctx;
	// unique per run, so rows of an earlier run never match
	static final long U = System.currentTimeMillis() % 1_000_000_000L;

	@BeforeAll
	static void setUp() throws Exception {
		ctx = TestSupport.context();
	}

	/**
	 * A filter with one condition, the form in which queryList and queryTotal take their
	 * conditions.
	 */
	static Map<String, Object> by(String key, Object value) {
		return Collections.singletonMap(key, value);
	}

	@Test
	void cusPayDataOpen() {
		CusPayDataOpenService s = ctx.getBean(CusPayDataOpenService.class);
		CusPayDataOpenEntity a = new CusPayDataOpenEntity(), b = new CusPayDataOpenEntity();
		a.setOrderNo("PO" + U);
		// Both entities get the same order number on purpose, so the table holds two rows for it.
		// The assertions below check that both rows are counted.
		b.setOrderNo("PO" + U);
		assertEquals(1, s.save(a));
		s.save(b);
		// save writes the generated key back into the entity, and every later lookup in this test
		// depends on that key.
		assertNotNull(a.getPlatformId());
		assertEquals("PO" + U, s.queryObject(a.getPlatformId()).getOrderNo());
		// With two rows for PO+U, the lookup by order number is expected to return the row saved
		// last, which is b.
		assertEquals(b.getPlatformId(), s.queryObjectByOrderNo("PO" + U).getPlatformId());
		assertEquals(2, s.queryList(by("orderNo", "PO" + U)).size());
		assertEquals(2, s.queryTotal(by("orderNo", "PO" + U)));
		// Renaming b leaves a as the only PO row, so the same lookup must now return a.
		b.setOrderNo("PX" + U);
		assertEquals(1, s.update(b));
		assertEquals(a.getPlatformId(), s.queryObjectByOrderNo("PO" + U).getPlatformId());
		assertEquals(1, s.delete(a.getPlatformId()));
		assertNull(s.queryObject(a.getPlatformId()));
		// a is already deleted, so the batch removes only b and returns 1. The count is of rows
		// removed, not of ids passed.
		assertEquals(1, s.deleteBatch(new Long[] { a.getPlatformId(), b.getPlatformId() }));
		assertNull(s.queryObjectByOrderNo("PX" + U));
	}

	@Test
	void cusReqRecord() {
		CusReqRecordService s = ctx.getBean(CusReqRecordService.class);
		CusReqRecordEntity r = new CusReqRecordEntity();
		r.setStatus("20000");
		r.setMessage("m" + U);
		r.setModTime(new Date());
		assertEquals(1, s.save(r));
		assertEquals("m" + U, s.queryObject(r.getRequestId()).getMessage());
		assertEquals(1, s.queryList(by("message", "m" + U)).size());
		r.setStatus("10000");
		assertEquals(1, s.update(r));
		assertEquals(1, s.queryTotal(by("requestId", r.getRequestId())));
		assertEquals("10000", s.queryObject(r.getRequestId()).getStatus());
		assertEquals(1, s.deleteBatch(new Long[] { r.getRequestId() }));
		// The batch already removed this id, so a single delete matches no row and returns 0.
		assertEquals(0, s.delete(r.getRequestId()));
	}

	@Test
	void sysRegion() {
		SysRegionService s = ctx.getBean(SysRegionService.class);
		Long[] ids = new Long[3];
		for (int i = 0; i < 3; i++) {
			SysRegionEntity r = new SysRegionEntity();
			r.setParentId(U);
			r.setName("区" + i);
			s.save(r);
			ids[i] = r.getId();
		}
		assertEquals("区1", s.queryObject(ids[1]).getName());
		// No other row has parentId U, so the three saved rows are the only ones returned. Index 2
		// holding 区2 relies on the list coming back in save order.
		assertEquals("区2", s.queryList(by("parentId", U)).get(2).getName());
		SysRegionEntity r = s.queryObject(ids[0]);
		r.setName("改名");
		s.update(r);
		assertEquals("改名", s.queryObject(ids[0]).getName());
		s.delete(ids[0]);
		assertEquals(2, s.queryTotal(by("parentId", U)));
		s.deleteBatch(new Long[] { ids[1], ids[2] });
		assertEquals(0, s.queryTotal(by("parentId", U)));
	}

	@Test
	void sysLog() {
		SysLogService s = ctx.getBean(SysLogService.class);
		SysLogEntity l = new SysLogEntity();
		l.setUsername("u" + U);
		l.setOperation("登录");
		l.setCreateDate(new Date());
		s.save(l);
		assertEquals("登录", s.queryObject(l.getId()).getOperation());
		assertEquals(l.getId(), s.queryList(by("username", "u" + U)).get(0).getId());
		l.setOperation("退出");
		s.update(l);
		assertEquals(1, s.queryTotal(by("username", "u" + U)));
		assertEquals("退出", s.queryObject(l.getId()).getOperation());
		s.delete(l.getId());
		assertNull(s.queryObject(l.getId()));
		// Saving the deleted entity again puts a row back, so deleteBatch has one to remove. The
		// final total of 0 shows that it removed it.
		s.save(l);
		s.deleteBatch(new Long[] { l.getId() });
		assertEquals(0, s.queryTotal(by("username", "u" + U)));
	}

	@Test
	void sysSmsLog() {
		SysSmsLogService s = ctx.getBean(SysSmsLogService.class);
		// Gives eleven digits because U is below 10^9 and padded to nine. For example, U = 123456
		// gives 13000123456.
		String mobile = "13" + String.format("%09d", U);
		long now = System.currentTimeMillis();
		// The stimes are a minute apart, so both code lookups below must pick the newer row's 2222
		// over 1111.
		SysSmsLogEntity older = sms("o" + U, mobile, "1111", new Date(now - 120_000));
		SysSmsLogEntity newer = sms("n" + U, mobile, "2222", new Date(now - 60_000));
		assertEquals(1, s.save(older));
		s.save(newer);
		assertEquals("2222", s.querySmsCodeByUserId(U).getCode());
		assertEquals("2222", s.querySmsCodeByMobile(mobile).getCode());
		newer.setCode("3333");
		assertEquals(1, s.update(newer));
		assertEquals("3333", s.queryObject("n" + U).getCode());

		// the gateway accepts an 11-digit mobile starting with 1, refuses any other; the row keeps its answer
		SysSmsLogEntity sent = s.sendSms(sms(null, mobile, "4444", null));
		assertTrue(sent.getSendStatus().contains("\"code\":\"0\""), sent.getSendStatus());
		assertEquals(sent.getSendStatus(), s.queryObject(sent.getId()).getSendStatus());
		assertEquals("4444", s.querySmsCodeByMobile(mobile).getCode());
		// Changing only the leading digit keeps eleven digits, so the refusal comes from that
		// digit alone.
		SysSmsLogEntity refused = s.sendSms(sms(null, "2" + mobile.substring(1), "5555", null));
		assertTrue(s.queryObject(refused.getId()).getSendStatus().contains("\"code\":\"1001\""));

		// older, newer, sent and refused all get userId U through sms(), hence four rows.
		assertEquals(4, s.queryList(by("userId", U)).size());
		assertEquals(1, s.delete(refused.getId()));
		assertEquals(3, s.deleteBatch(new String[] { older.getId(), newer.getId(), sent.getId() }));
		assertEquals(0, s.queryTotal(by("userId", U)));
	}

	static SysSmsLogEntity sms(String id, String mobile, String code, Date stime) {
		SysSmsLogEntity e = new SysSmsLogEntity();
		e.setId(id);
		e.setUserId(U);
		e.setMobile(mobile);
		e.setCode(code);
		e.setContent("验证码 " + code);
		e.setStime(stime);
		return e;
	}

	@Test
	void templateConfByType() {
		TemplateConfDao dao = ctx.getBean(TemplateConfDao.class);
		TemplateConfVo t = new TemplateConfVo();
		// U is below 10^9, so the cast to int keeps its value.
		t.setTemplateType((int) U);
		t.setTemplateId("TPL" + U);
		t.setDesc("支付成功通知");
		dao.save(t);
		TemplateConfVo got = dao.queryByTypeId((int) U);
		// The row is deleted before the assertions, so a failed check still leaves no template
		// behind.
		dao.delete(t.getId());
		assertEquals("TPL" + U, got.getTemplateId());
		assertEquals("支付成功通知", got.getDesc());
		assertNull(dao.queryByTypeId((int) U));
	}
}
