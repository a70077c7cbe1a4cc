// Stand-in for the platform's SimpleEmployee, which is not served here: only the id, which the
// API and the stand-in service use.
package com.zalmevel.teams.domain.user;

import lombok.Data;

import java.io.Serializable;

@Data
public class SimpleEmployee implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
}
