package com.ralrario.manager.manager.express.sf.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * 路由查询请求, 在 Body 中写作 &lt;RouteRequest/&gt;
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RouteRequest {
}
