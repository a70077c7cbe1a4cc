// Stand-in for the platform's BrowserDataDto, which is not served here: one value chosen in a browser.
package com.zalmevel.common.hrm.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class BrowserDataDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
}
