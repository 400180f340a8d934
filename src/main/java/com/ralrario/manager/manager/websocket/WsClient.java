/*
 * Builds a signing request and hands it to WsInvoker over a websocket. sign rejects blank input,
 * uses the configured websocket URL when no URL is given, and serialises the WsInfo from
 * getContents. That WsInfo wraps the business string with the card password, request id and sign
 * method, all read from WebsocketPropertiesBuilder.
 */
package com.ralrario.manager.manager.websocket;

import com.ralrario.common.manager.websocket.Callback;
import com.ralrario.common.manager.websocket.WsInvoker;
import com.ralrario.common.manager.websocket.entity.WsData;
import com.ralrario.common.manager.websocket.entity.WsInfo;
import com.ralrario.common.utils.JacksonUtils;
import com.ralrario.manager.manager.pay.data.open.websocket.WebsocketPropertiesBuilder;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 
 * @desc  websocket 调用客户端
 */
@Component
public class WsClient {
   private static final Logger logger = LoggerFactory.getLogger(WsClient.class);
    /**
     * 数字签名
     */
    public static void sign(String bizStr, String url, Callback onSuccess, Callback onError) {
        // When the input is blank, sign only writes a log entry and returns, so neither onSuccess
        // nor onError is ever called.
        if(StringUtils.isBlank(bizStr)) {
            logger.error("加签数据串为空");
            return;
        }
        // A blank url, not only a null one, is replaced with the configured default.
        url = StringUtils.isBlank(url) ? WebsocketPropertiesBuilder.instance().getWsUrl() : url;
        String contents = getContentsStr(bizStr);
        WsInvoker.invoke(contents, url, onSuccess, onError);
    }
    
    /**
     * 获取消息内容字符串  
     * @param bizStr
     * @return
     */
    public static String getContentsStr(String bizStr) {
        return JacksonUtils.toJson(getContents(bizStr));
    }
    
    /**
     * 获取消息内容
     * @param bizStr
     * @return
     */
    public static WsInfo getContents(String bizStr) {
        WsInfo info = new WsInfo();
        WsData data = new WsData();
        data.setInData(bizStr);
        data.setPasswd(WebsocketPropertiesBuilder.instance().getOpCardPwd());
        
        // Integer.valueOf throws NumberFormatException if the configured id is not numeric text.
        info.set_id(Integer.valueOf(WebsocketPropertiesBuilder.instance().getId()));
        info.set_method(WebsocketPropertiesBuilder.instance().getCusSignMethod());
        info.setArgs(data);
        return info;
    }
}
