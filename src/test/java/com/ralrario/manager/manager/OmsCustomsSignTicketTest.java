/*
 * Integration tests that call several static helpers directly against a shared Spring context and
 * judge them only by returned codes, data and callbacks. The helpers cover face liveness checks,
 * cross-border quota queries with ID card validation, signing through WsClient, sending pay data
 * to customs and reading the answer, ticket layout taken from settings, and XML marshalling of a
 * route request.
 */
package com.ralrario.manager.manager;

import static org.junit.jupiter.api.Assertions.*;

import com.ralrario.common.manager.websocket.WsInvoker;
import com.ralrario.common.manager.websocket.entity.WsInfo;
import com.ralrario.common.utils.JacksonUtils;
import com.ralrario.common.utils.ResponseData;
import com.ralrario.common.utils.print.ticket.item.Goods;
import com.ralrario.common.utils.print.ticket.item.Ticket;
import com.ralrario.common.utils.print.ticket.item.TicketHead;
import com.ralrario.manager.TestSupport;
import com.ralrario.manager.dto.CrossBoundaryQuotalDto;
import com.ralrario.manager.dto.FaceIdRequestDto;
import com.ralrario.manager.entity.CusReqRecordEntity;
import com.ralrario.manager.entity.pay.data.open.PayExInfo;
import com.ralrario.manager.manager.express.sf.request.Body;
import com.ralrario.manager.manager.express.sf.request.RouteRequest;
import com.ralrario.manager.manager.faceid.FaceCheckUtil;
import com.ralrario.manager.manager.print.ticket.TicketPrintUtil;
import com.ralrario.manager.manager.quotalInquiry.CrossBoundaryQuotalInquiryUtil;
import com.ralrario.manager.manager.tocus.CusPayDataSender;
import com.ralrario.manager.manager.websocket.WsClient;

import java.io.StringWriter;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXB;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.CardSignerStandIn;
import standin.OmsStandIn;
import standin.StandIns;

class OmsCustomsSignTicketTest {

	// 校验位正确 / 错误的身份证号
	private static final String ID_CARD = "11010519491231002X";
	private static final String BAD_ID_CARD = "110105194912310021";

	@BeforeAll
	static void start() throws Exception {
		// TestSupport.context() starts StandIns and builds spring-manager.xml only on its first
		// call, so every test class shares one context.
		TestSupport.context();
	}

	@Test
	void livenessNeedsValidateDataUnlessSilent() {
		// SILENT needs no validateData, but ACTION with null validateData is answered with 400.
		assertEquals("200", face("SILENT", null).getCode());
		ResponseData action = face("ACTION", "1234");
		assertEquals("200", action.getCode());
		assertEquals("ACTION", ((Map) action.getData()).get("livenessType"));
		assertEquals("400", face("ACTION", null).getCode());
	}

	@Test
	void quotaLeftAndIdCardCheck() {
		// With 1000.50 registered for ID_CARD, the expected available amount is 24999.50; the two
		// add up to 26000.
		OmsStandIn.use(ID_CARD, new BigDecimal("1000.50"));
		ResponseData quota = quota(ID_CARD, "1");
		assertEquals("200", quota.getCode());
		Map data = (Map) quota.getData();
		// compareTo ignores scale, so 24999.5 and 24999.50 both pass, which BigDecimal.equals
		// would not allow.
		assertEquals(0, new BigDecimal("24999.50").compareTo(new BigDecimal(data.get("availableAmount").toString())));
		// With check flag 1, the bad check digit gives 400; with 0, the same number is not
		// validated and the query succeeds.
		assertEquals("400", quota(BAD_ID_CARD, "1").getCode());
		assertEquals("200", quota(BAD_ID_CARD, "0").getCode());
	}

	@Test
	void signingHandsTheSignatureToOnSuccess() throws Exception {
		List<String> ok = new ArrayList<>(), failed = new ArrayList<>();
		// A null address still reaches the signer, and the Base64 signature arrives through the
		// success callback.
		WsClient.sign("order=1&amount=100", null, ok::add, failed::add);
		assertEquals(Collections.emptyList(), failed);
		// The signature must verify as SHA1withRSA over the UTF-8 bytes of the exact signed
		// string, using the signer's public key.
		Signature verifier = Signature.getInstance("SHA1withRSA");
		verifier.initVerify(CardSignerStandIn.publicKey());
		verifier.update("order=1&amount=100".getBytes(StandardCharsets.UTF_8));
		assertTrue(verifier.verify(Base64.getDecoder().decode(ok.get(0))));

		// Blank content fires neither callback: ok keeps its one entry and failed stays empty.
		WsClient.sign(" ", null, ok::add, failed::add);
		assertEquals(1, ok.size());
		assertEquals(0, failed.size());
	}

	@Test
	void signingErrorsReachOnError() {
		List<String> ok = new ArrayList<>(), failed = new ArrayList<>();
		// The request is built by getContents, given a wrong password and sent straight through
		// WsInvoker, so the signer rejects it and its error text mentions the password (密码).
		WsInfo info = WsClient.getContents("order=1");
		info.getArgs().setPasswd("wrong-pwd");
		WsInvoker.invoke(JacksonUtils.toJson(info), StandIns.setting("ws.wsUrl"), ok::add, failed::add);
		WsClient.sign("order=1", "ws://localhost:1", ok::add, failed::add);
		assertEquals(Collections.emptyList(), ok);
		assertEquals(2, failed.size());
		assertTrue(failed.get(0).contains("密码"), failed.get(0));
	}

	@Test
	void sendAndReadCustomsAnswer() {
		PayExInfo info = new PayExInfo();
		// send fills certNo from the ws.cardNo setting; response maps the answer to status 10000
		// and stamps modTime.
		CusReqRecordEntity record = CusPayDataSender.response(CusPayDataSender.send(info, "c2lnbg=="), new CusReqRecordEntity());
		assertEquals(StandIns.setting("ws.cardNo"), info.getCertNo());
		assertEquals("10000", record.getStatus());
		assertNotNull(record.getModTime());

		// Without a signature value the status is 20000, with a message naming signValue.
		record = CusPayDataSender.response(CusPayDataSender.send(new PayExInfo(), null), new CusReqRecordEntity());
		assertEquals("20000", record.getStatus());
		assertTrue(record.getMessage().contains("signValue"));

		// A JSON answer's code and message are copied unchanged into status and message.
		record = CusPayDataSender.response("{\"code\":\"30001\",\"message\":\"重复申报\"}", new CusReqRecordEntity());
		assertEquals("30001", record.getStatus());
		assertEquals("重复申报", record.getMessage());

		// A blank answer is treated as 20000, and modTime is still set.
		record = CusPayDataSender.response(" ", new CusReqRecordEntity());
		assertEquals("20000", record.getStatus());
		assertNotNull(record.getModTime());
	}

	@Test
	void ticketTakesFontsAndFooterFromSettings() {
		List<Goods> goods = Collections.singletonList(new Goods());
		Ticket ticket = TicketPrintUtil.print(new TicketHead(), goods, null, null);
		// assertSame: the goods list is kept by reference, not copied.
		assertSame(goods, ticket.getGoods());
		// Expected layout: head font size 12, goods title weight 1 and common text weight 0; the
		// footer fields equal the ticket.* settings.
		assertEquals(12, ticket.getTicketHeadFont().getSize());
		assertEquals(1, ticket.getTicketGoodsTitleFont().getWeight());
		assertEquals(0, ticket.getTicketCommonFont().getWeight());
		assertEquals(StandIns.setting("ticket.summary"), ticket.getTicketFoot().getSummary());
		assertEquals(StandIns.setting("ticket.serviceTel"), ticket.getTicketFoot().getServiceTel());
		assertEquals(StandIns.setting("ticket.url1"), ticket.getTicketFoot().getUrl1());
	}

	@Test
	void routeRequestBodyMarshals() {
		Body body = new Body();
		body.setRouteRequest(new RouteRequest());
		StringWriter xml = new StringWriter();
		// The JAXBElement names the root Body explicitly; an empty RouteRequest must come out as a
		// self-closing element.
		JAXB.marshal(new JAXBElement<>(new QName("Body"), Body.class, body), xml);
		assertTrue(xml.toString().contains("<RouteRequest/>"), xml.toString());
	}

	/**
	 * Only livenessType and validateData vary; the ID card, name, video and merchant stay fixed.
	 */
	private static ResponseData face(String livenessType, String validateData) {
		FaceIdRequestDto dto = new FaceIdRequestDto();
		dto.setIdCard(ID_CARD);
		dto.setName("张三");
		dto.setVideoBase64("dmlkZW8=");
		dto.setLivenessType(livenessType);
		dto.setValidateData(validateData);
		dto.setMerchId("M0001");
		return FaceCheckUtil.checkLivenessRecognition(dto);
	}

	private static ResponseData quota(String idCard, String check) {
		CrossBoundaryQuotalDto dto = new CrossBoundaryQuotalDto();
		dto.setIdCard(idCard);
		dto.setName("张三");
		dto.setIsCheckIdCard(check);
		dto.setMerchId("M0001");
		return CrossBoundaryQuotalInquiryUtil.getCrossBoundaryQuotaQuery(dto);
	}
}
