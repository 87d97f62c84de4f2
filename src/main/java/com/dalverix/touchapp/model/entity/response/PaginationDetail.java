package com.dalverix.touchapp.model.entity.response;

import java.io.Serializable;

/**
 * The page data of a list response: last is true on the last page.
 */
public class PaginationDetail implements Serializable {

    private boolean last;

    public boolean isLast() {
        return last;
    }
}
