/*
 * Checks that three system properties, pay.wx.env, pay.wx.global.env and redis.env, decide which
 * properties objects the static builders return once spring-manager.xml is loaded. load sets the
 * properties, builds and closes a fresh context, then clears them. The builders keep what that
 * context gave them, and the assertions read those values afterwards.
 */
package com.ralrario.manager.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralrario.manager.manager.merch.OmsMerchPropertiesBuilder;
import com.ralrario.manager.manager.pay.data.open.cus.CusProdProperties;
import com.ralrario.manager.manager.pay.data.open.cus.CusPropertiesBuilder;
import com.ralrario.manager.manager.pay.data.open.websocket.WebsocketPropertiesBuilder;
import com.ralrario.manager.manager.pay.global.CommonWxGlobalPayProdProperties;
import com.ralrario.manager.manager.pay.global.CommonWxGlobalPayPropertiesBuilder;
import com.ralrario.manager.manager.pay.wxpay.CommonWxPayProdProperties;
import com.ralrario.manager.manager.pay.wxpay.CommonWxPayPropertiesBuilder;
import com.ralrario.manager.manager.pay.wxpay.WxPayProdProperties;
import com.ralrario.manager.manager.pay.wxpay.WxPayPropertiesBuilder;
import com.ralrario.manager.manager.pingan.properties.PinganPayProdProperties;
import com.ralrario.manager.manager.pingan.properties.PinganPayPropertiesBuilder;
import com.ralrario.manager.manager.print.ticket.PrintTicketPropertiesBuilder;
import com.ralrario.manager.manager.redis.JedisProdProperties;
import com.ralrario.manager.manager.redis.JedisPropertiesBuilder;

import org.junit.jupiter.api.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Job 1: the env settings choose which beans the builders hand out.
 */
class SettingsSwitchTest {

	@Test
	void buildersHandOutTheSettingsOfTheChosenEnv() {
		// With pay env prod, global dev and redis prod, the Cus, Pingan, CommonWxPay and WxPay
		// builders follow pay.wx.env, Jedis follows redis.env, and the global builder gives its
		// localhost URL.
		load("prod", "dev", "prod");
		assertTrue(CusPropertiesBuilder.instance() instanceof CusProdProperties);
		assertTrue(PinganPayPropertiesBuilder.instance() instanceof PinganPayProdProperties);
		assertTrue(CommonWxPayPropertiesBuilder.instance() instanceof CommonWxPayProdProperties);
		assertTrue(WxPayPropertiesBuilder.instance() instanceof WxPayProdProperties);
		assertTrue(JedisPropertiesBuilder.instance() instanceof JedisProdProperties);
		assertEquals("http://localhost:18080/wxglobal/pay/unifiedorder", CommonWxGlobalPayPropertiesBuilder.instance().getUniformorder());
		// With pay env prod the customs pay-data URL uses https; with dev, as the next block
		// shows, it points at localhost.
		assertTrue(CusPropertiesBuilder.instance().getPayDateUrl().startsWith("https://"));

		// Each env is flipped, so every builder must now give the other variant.
		load("dev", "prod", "dev");
		assertEquals("http://localhost:18080/customs/payExInfo", CusPropertiesBuilder.instance().getPayDateUrl());
		assertEquals("http://localhost:18080/tlinx/", PinganPayPropertiesBuilder.instance().getPayUrl());
		assertTrue(CommonWxGlobalPayPropertiesBuilder.instance() instanceof CommonWxGlobalPayProdProperties);
		assertTrue(!(CommonWxPayPropertiesBuilder.instance() instanceof CommonWxPayProdProperties));
		assertTrue(!(WxPayPropertiesBuilder.instance() instanceof WxPayProdProperties));
		assertTrue(!(JedisPropertiesBuilder.instance() instanceof JedisProdProperties));
		assertEquals("ws://localhost:18081", WebsocketPropertiesBuilder.instance().getWsUrl());
		assertNotNull(OmsMerchPropertiesBuilder.instance().getMd5Salt());
		assertNotNull(PrintTicketPropertiesBuilder.instance().getSummary());

		// The builders keep the last loaded values, so ending on all dev leaves dev settings for
		// whatever runs next in this JVM.
		load("dev", "dev", "dev");
	}

	private static void load(String payEnv, String globalEnv, String redisEnv) {
		// These are set before the context is built, because they are read while it loads.
		System.setProperty("pay.wx.env", payEnv);
		System.setProperty("pay.wx.global.env", globalEnv);
		System.setProperty("redis.env", redisEnv);
		try {
			new ClassPathXmlApplicationContext("spring-manager.xml").close();
		} finally {
			// Clearing them in finally means a failed load cannot leave the properties set for
			// other tests.
			System.clearProperty("pay.wx.env");
			System.clearProperty("pay.wx.global.env");
			System.clearProperty("redis.env");
		}
	}
}
