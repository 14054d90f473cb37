package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/** Posted when a search was counted, so the search screens reload their reward tasks. */
public class SearchmeEvent implements Serializable {
}
