package com.garrivan.lelanglife;

import static org.junit.Assert.assertTrue;

import com.garrivan.lelanglife.api2.MemberServices;
import com.garrivan.lelanglife.bean.SubmitOrderReturnBean;

import java.io.IOException;

/** Orders for the tests: placed on the stand-in through the app's API clients, as SubmitOrderActivity places them. */
public final class Orders {
    /** 宫保鸡丁饭, 12.5 yuan plus a 1 yuan box, at the first canteen of Users.SCHOOL (2 yuan freight). */
    public static final String FOOD = "F010201";

    private Orders() {
    }

    /** Places an order of one FOOD for the phone's user (disType "0" delivery, "2" self pick-up) at a new address. */
    public static SubmitOrderReturnBean.DataBean placed(String phone, String disType) throws IOException {
        return placed(phone, disType, FOOD);
    }

    /** Places an order of one of each food (by gid) for the phone's user, as above. */
    public static SubmitOrderReturnBean.DataBean placed(String phone, String disType, String... foods) throws IOException {
        StringBuilder lines = new StringBuilder();
        for (String food : foods) {
            lines.append(lines.length() == 0 ? "[" : ",").append("{\"gid\":\"").append(food).append("\",\"foodCount\":\"1\"}");
        }
        MemberServices member = MemberServices.getInstance();
        member.getRecAddApi().addRecAdd(phone, phone, "0", "张三", "1栋", "101", "B0101", Users.SCHOOL).execute();
        String address = member.getUserRecAddApi().getUserRecAdd(phone).execute().body().getNewAdd().get(0).getGid();
        SubmitOrderReturnBean answer = member.getFoodOrderApi().createFoodOrder(phone, Users.SCHOOL, "", address, "",
                disType, "2", lines + "]", "15.5", null, null, "1.0").execute().body();
        assertTrue(answer.getMessage(), answer.isSuf());
        return answer.getData();
    }
}
