/*
 * Queries the OMS cross-border quota for one person by posting a signed JSON envelope and parsing
 * the reply into ResponseData. getCrossBoundaryQuotaQuery builds the inner data and signs it with
 * the MD5 salt, and buildRequestPost sends it to the quota URL. Both read
 * OmsMerchPropertiesBuilder's static instance, which must be ready first.
 */
package com.ralrario.manager.manager.quotalInquiry;

import com.ralrario.common.utils.JacksonUtils;
import com.ralrario.common.utils.MD5Sign;
import com.ralrario.common.utils.ResponseData;
import com.ralrario.manager.dto.CrossBoundaryQuotalDto;
import com.ralrario.manager.manager.common.OkHttpUtilss;
import com.ralrario.manager.manager.merch.OmsMerchPropertiesBuilder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Request;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CrossBoundaryQuotalInquiryUtil {
    private static Logger loggger = LoggerFactory.getLogger(CrossBoundaryQuotalInquiryUtil.class);

    /**
     * 通过OMS的接口查询跨境额度信息
     *
     * @param crossBoundaryQuotalDto
     * @return
     */
    public static ResponseData getCrossBoundaryQuotaQuery(CrossBoundaryQuotalDto crossBoundaryQuotalDto) {

        // A TreeMap orders the keys alphabetically, so the serialized data string always lists
        // fields in the same order, for example idCard before merchId.
        Map<String, String> sParaTemp = new TreeMap<String, String>();
        //商户id
        sParaTemp.put("merchId", crossBoundaryQuotalDto.getMerchId());
        //商户名称
        sParaTemp.put("merchName", crossBoundaryQuotalDto.getMerchName());
        //第三方商户编码
        sParaTemp.put("thirdPartyMerchCode", crossBoundaryQuotalDto.getThirdPartyMerchCode());
        //第三方商户名称
        sParaTemp.put("thirdPartyMerchName", crossBoundaryQuotalDto.getThirdPartyMerchName());
        //身份证
        sParaTemp.put("idCard", crossBoundaryQuotalDto.getIdCard());
        //姓名
        sParaTemp.put("name", crossBoundaryQuotalDto.getName());
        //是否校验身份证
        sParaTemp.put("isCheckIdCard", crossBoundaryQuotalDto.getIsCheckIdCard());

        String params = JacksonUtils.toJson(sParaTemp);
        Map map = new HashMap();
        map.put("data", params);
        // Seconds, truncated by integer division: 12345678 ms becomes 12345.
        map.put("timestamp", System.currentTimeMillis() / 1000);
        map.put("merchId", crossBoundaryQuotalDto.getMerchId());
        String md5Salt = OmsMerchPropertiesBuilder.instance().getMd5Salt();

        // The sign covers data, timestamp and merchId only; it is added after signing, so it is
        // not part of its own input.
        String si = MD5Sign.sign(map, md5Salt);
        map.put("sign", si);
        String requestData = JacksonUtils.toJson(map);
        loggger.info("请求oms跨境额度查询接口参数：" + requestData);
        String response = buildRequestPost(requestData);
        loggger.info("oms跨境额度查询接口返回参数：" + response);
        ResponseData responseData = JacksonUtils.fromStringJson(response, ResponseData.class);
        return responseData;
    }

    private static String buildRequestPost(String requestData) {
        String url = OmsMerchPropertiesBuilder.instance().getQuotaInquiryUrl();
        Request request = OkHttpUtilss.buildRequest(url, requestData);
        String response = null;
        try {
            // An IOException is printed and swallowed, leaving response null for the caller to
            // parse.
            response = OkHttpUtilss.post(request);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }
}
