/*
 * BaseResp subclass that declares no fields or methods of its own.
 */
package com.talrinex.data.http.response;

import java.io.Serializable;

public class IntResp extends BaseResp implements Serializable {
}
