/*
 * JAXB request body holding one RouteRequest. Field access binds the routeRequest field itself to
 * the RouteRequest XML element, so the getter and setter are not used for binding.
 */
package com.ralrario.manager.manager.express.sf.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Body {

    @XmlElement(name = "RouteRequest")
    private RouteRequest routeRequest;

    public RouteRequest getRouteRequest() {
        return routeRequest;
    }

    public void setRouteRequest(RouteRequest routeRequest) {
        this.routeRequest = routeRequest;
    }
}
