/*
 * Groups an index string with a list of food entries, each holding five String fields, all exposed
 * as public fields without accessors.
 */
package com.garrivan.lelanglife.bean.test;

import java.util.ArrayList;

public class TestBean {

    public String index;

    /**
     * Starts as an empty list, so adding works without a null check unless the public field is
     * reassigned.
     */
    public ArrayList<DataBean> alist=new ArrayList<>();

    public static class  DataBean{
        public String foodIcon;
        public String foodCount;
        public String foodPraise;
        public String foodPrice;
        public String foodName;
    }



}
