// Stand-in for the platform's TypesBrowserOption, which is not served here: a browser's type option.
package com.zalmevel.common.component.browser.combination;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class TypesBrowserOption implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
}
