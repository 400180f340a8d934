/*
 * Sends raw payment data to customs and turns the reply into a request record. send writes the
 * configured cert number and the caller's signature onto the PayExInfo, serialises it as JSON
 * under the key payExInfoStr, and posts it to the configured pay-data URL. The caller then passes
 * the returned string to response, which sets status, message and modification time on the given
 * record and returns that same record.
 */
package com.ralrario.manager.manager.tocus;

import com.ralrario.common.constant.Dict;
import com.ralrario.common.utils.JacksonUtils;
import com.ralrario.common.utils.OkHttpUtils;
import com.ralrario.manager.entity.CusReqRecordEntity;
import com.ralrario.manager.entity.pay.data.open.PayExInfo;
import com.ralrario.manager.entity.pay.data.open.ResponseMsg;
import com.ralrario.manager.manager.pay.data.open.cus.CusPropertiesBuilder;
import com.ralrario.manager.manager.pay.data.open.websocket.WebsocketPropertiesBuilder;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CusPayDataSender {
    private static final Logger logger = LoggerFactory.getLogger(CusPayDataSender.class);
    
    /**
     * 支付原始信息发送海关 返回 code=10000 成功 20000:失败
     * @param payExInfo
     * @return
     */
    public static String send(PayExInfo payExInfo, String signValue) {
        // The caller's PayExInfo is modified in place, so certNo and signValue remain set after
        // the call.
        payExInfo.setCertNo(WebsocketPropertiesBuilder.instance().getCardNo());
        payExInfo.setSignValue(signValue);
        String payExInfoStr = JacksonUtils.toJson(payExInfo);
        logger.debug("payExInfoStr: {}", payExInfoStr);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("payExInfoStr", payExInfoStr);
        // contents exists only for the debug log; the post below sends the map itself.
        String contents = JacksonUtils.toJson(map);
        logger.debug("send pay data: {}", contents);
        String resp = OkHttpUtils.post(map, CusPropertiesBuilder.instance().getPayDateUrl(), "SSL");
        return resp;
    }
    
    /**
     * 解析发送海关返回
     * @param result
     * @param record
     * @return
     */
    public static CusReqRecordEntity response(String result, CusReqRecordEntity record) {
        // A null, empty or whitespace reply is not parsed and is recorded with the failure status
        // item_20000.
        if (StringUtils.isBlank(result)) {
            String str = "发送海关支付原始数据返回空";
            logger.error(str);
            record.setStatus(Dict.cusDateOpenStatus.item_20000.getItem());
            record.setMessage(str);
            record.setModTime(new Date());
            return record;
        }
        ResponseMsg resp = JacksonUtils.fromStringJson(result,  ResponseMsg.class);
        String code = resp.getCode();
        // The check is for the success item 10000; a null code also fails this check and goes to
        // the branch below.
        if (Dict.cusDateOpenStatus.item_10000.getItem().equals(code)) {
            logger.info("发送海关成功，返回消息: {}", result);
            record.setStatus(Dict.cusDateOpenStatus.item_10000.getItem());
            record.setMessage(resp.getMessage());
            record.setModTime(new Date());
            return record;
        }else {
            logger.error("发送海关失败，返回消息: {}", result);
        }
        // Any code other than 10000 is copied straight into the status, so a record can hold codes
        // besides the two dictionary items.
        record.setStatus(code);
        record.setMessage(resp.getMessage());
        record.setModTime(new Date());
        return record;
    }
    
}
