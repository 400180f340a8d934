/*
 * Dev subtype of CusProperties with no members of its own.
 */
package com.ralrario.manager.manager.pay.data.open.cus;

import java.io.Serializable;

public class CusDevProperties extends CusProperties implements Serializable {

}
