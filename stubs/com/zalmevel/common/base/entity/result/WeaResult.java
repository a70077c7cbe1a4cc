// Stand-in for the platform's WeaResult, which is not served here: only what the API and the
// stand-in service use.
package com.zalmevel.common.base.entity.result;

import lombok.Data;

import java.io.Serializable;

/**
 * The result of a remote call: status true with data, or false with a message.
 */
@Data
public class WeaResult<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean status;
    private String msg;
    private T data;

    public static <T> WeaResult<T> success(T data) {
        WeaResult<T> result = new WeaResult<>();
        result.setStatus(true);
        result.setData(data);
        return result;
    }

    public static <T> WeaResult<T> fail(String msg) {
        WeaResult<T> result = new WeaResult<>();
        result.setMsg(msg);
        return result;
    }
}
