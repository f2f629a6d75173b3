/*
 * Groups plain inner classes of public fields for dish entries, combo entries, a full-reduction
 * offer and a payment entry, with no logic; the classes are not static, so creating one needs an
 * enclosing EntityForJsonParser instance.
 */
package com.privaria.hshlife.ui.takeout.orderpay;

public class EntityForJsonParser {

    // 店铺内菜objectList
    public class MenuList {
        public String menuId;
        public int count;
        public String isCombo;
    }

    // 店铺内菜品套餐objectList
    public class HighMenuList {
        public String shoppedId;
        public int number;
        public String bowlNo;
        public String isCombo;
    }

    //满减活动信息
    public class ActiveInfo {
        public String subtractId;
        public String fullPrice;
        public String cutPrice;
        public String subtractName;
    }

    //支付类型
    public class PayInfo {
        public String type;
        public double price;
    }
}
