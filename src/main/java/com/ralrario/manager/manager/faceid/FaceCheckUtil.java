/*
 * Sends a liveness face-recognition request to a configured endpoint and returns the parsed reply.
 * checkLivenessRecognition puts the DTO fields into a sorted map, then wraps that map's JSON with
 * a timestamp and merchId. It signs the wrapper with the MD5 salt from OmsMerchPropertiesBuilder
 * and passes the JSON to buildRequestPost, which posts it to the configured liveness URL. Spring
 * must have initialised the properties singleton before any call.
 */
package com.ralrario.manager.manager.faceid;

import com.ralrario.common.constant.Dict;
import com.ralrario.common.utils.JacksonUtils;
import com.ralrario.common.utils.MD5Sign;
import com.ralrario.common.utils.ResponseData;
import com.ralrario.manager.dto.FaceIdRequestDto;
import com.ralrario.manager.manager.common.OkHttpUtilss;
import com.ralrario.manager.manager.merch.OmsMerchPropertiesBuilder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Request;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FaceCheckUtil {

	private static Logger loggger = LoggerFactory.getLogger(FaceCheckUtil.class);

	/**
	 * 人脸识别
	 * @param faceIdRequestDto
	 * @return
	 */

	public static ResponseData checkLivenessRecognition(FaceIdRequestDto faceIdRequestDto) {

		// TreeMap keeps the keys sorted, so the inner JSON always lists the fields in the same
		// order.
		Map<String, String> sParaTemp = new TreeMap<>();

		sParaTemp.put("idCard",faceIdRequestDto.getIdCard());
		sParaTemp.put("name",faceIdRequestDto.getName());
		sParaTemp.put("videoBase64",faceIdRequestDto.getVideoBase64());
		sParaTemp.put("livenessType",faceIdRequestDto.getLivenessType());
		// livenessType must not be null, because equalsIgnoreCase is called on it; validateData is
		// sent only for non-silent types.
		if(!faceIdRequestDto.getLivenessType().equalsIgnoreCase(Dict.livenessType.item_SILENT.getItem())){
			sParaTemp.put("validateData",faceIdRequestDto.getValidateData());
		}
		sParaTemp.put("merchId",faceIdRequestDto.getMerchId());
		sParaTemp.put("merchName",faceIdRequestDto.getMerchName());
		sParaTemp.put("thirdPartyMerchCode",faceIdRequestDto.getThirdPartyMerchCode());
		sParaTemp.put("thirdPartyMerchName",faceIdRequestDto.getThirdPartyMerchName());

		String params = JacksonUtils.toJson(sParaTemp);

		Map outTempMap = new HashMap<>();
		outTempMap.put("data",params);
		// The timestamp is in whole seconds: integer division turns 12345 ms into 12.
		outTempMap.put("timestamp",System.currentTimeMillis()/1000);
		outTempMap.put("merchId",faceIdRequestDto.getMerchId());

		String md5Salt = OmsMerchPropertiesBuilder.instance().getMd5Salt();

		String sign = MD5Sign.sign(outTempMap, md5Salt);
		// sign is added after signing, so it is not among the signed fields.
		outTempMap.put("sign",sign);


		String requestData = JacksonUtils.toJson(outTempMap);

		String response = buildRequestPost(requestData);

		ResponseData responseData = JacksonUtils.fromStringJson(response, ResponseData.class);

		return responseData;
	}

	/**
	 * Returns null when the post throws an IOException, after printing the stack trace.
	 */
	private static String buildRequestPost(String requestData) {

		String url = OmsMerchPropertiesBuilder.instance().getLivenessRecognitionUrl();
		Request request = OkHttpUtilss.buildRequest(url,requestData);
		String response = null;
		try {
			response = OkHttpUtilss.post(request);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;

	}

}
