package com.ralrario.manager.manager.pingan.utils;

/**
 * Interface fields are implicitly public static final, so each path string is a compile-time
 * constant copied into the classes that use it.
 */
public interface InterfaceParams {

    //注入中间件回调地址
    String NOTIFY = "notify";
    //公众号配置添加
    String MPCONFIGADD = "mpconfig/add";
    //公众号配置查询
    String MPCONFIGQUERY = "mpconfig/query";
    //支付方式列表查询
    String PAYLIST = "paylist";
    //订单列表
    String ORDERLIST = "order";
    //订单详情
    String ORDERVIEW = "order/view";
    //生成支付订单
    String PAYORDER = "payorder";
    //轮询订单状态
    String QUERYPAYSTATUS = "paystatus";
    //订单取消
    String PAYCANCEL = "paycancel";
    //订单退款
    String PAYREFUND = "payrefund";
    //订单退款查询
    String QUERYPAYREFUND = "payrefundquery";
    //对账单下载
    String DOWNLOADBILL = "bill/downloadbill";
    //根据用户登录信息换取 openid
    String AUTHTOOPEN = "authtoopenid";
}
