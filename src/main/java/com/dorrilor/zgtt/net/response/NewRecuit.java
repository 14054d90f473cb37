package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/** NEW_RECRUIT: the new-user gift amounts and the page that explains them. */
public class NewRecuit implements Serializable {
    public String sumProfit;
    public String registProfit;
    public String recruitProfit;
    public String cashProfit;
    public String linkurl;
}
